/*
 * RecyclerView adapter for city search results. Each row view comes from an ItemViewPool built on
 * the ac_city_search_item layout and is wrapped in a ClickableViewHolder keyed by the two text
 * view ids. The row is filled from a CityInfo at bind time, and all holders share one
 * itemClickListener.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.app.weather.weather_01.fragment.city_management.CitySearchActivity;

import model.CityInfo;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.ui.holder.BaseItemHolder;
import app.ui.holder.ClickableViewHolder;
import app.util.ItemViewPool;

final public class CitySearchAdapter extends BaseItemHolder
{
    public final DispatchHolder itemClickListener = new DispatchHolder(this, 1);
    public final CitySearchActivity activity;
    public final ItemViewPool viewFactory;

    public CitySearchAdapter(CitySearchActivity activity, RecyclerView rv)
    {
        super(1);
        this.activity = activity;
        this.viewFactory = new ItemViewPool(LayoutIds.ac_city_search_item, rv, 10);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type)
    {
        View view = (View) viewFactory.obtain();

        // The same two ids are later looked up with findViewCached in onBindViewHolder.
        ClickableViewHolder holder = new ClickableViewHolder(view, ViewIds.ac_city_search_item_tv_city_name, ViewIds.ac_city_search_item_tv_city_sub);

        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ClickableViewHolder holder1 = (ClickableViewHolder) holder;

        // items comes from the base class and must hold CityInfo entries at these positions, or
        // this cast fails; the item is also kept in tag on the holder.
        CityInfo item = (CityInfo) items.get(position);
        holder1.tag = item;

        AppCompatTextView tvCityName = (AppCompatTextView) holder1.findViewCached(ViewIds.ac_city_search_item_tv_city_name);
        tvCityName.setText(item.name);

        AppCompatTextView tvCitySub = (AppCompatTextView) holder1.findViewCached(ViewIds.ac_city_search_item_tv_city_sub);
        // Example: adminArea "Bavaria" and countryName "Germany" give "Bavaria, Germany"; a null
        // field prints as "null".
        tvCitySub.setText(item.adminArea + ", " + item.countryName);
    }
}
