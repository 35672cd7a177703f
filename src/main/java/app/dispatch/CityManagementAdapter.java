/*
 * Adapter for the city-management list that binds CityDataManager items into
 * CityManagementViewHolder rows built from pooled views. It must be constructed off the main
 * thread, because construction creates an ItemViewPool, and the exception message says the adapter
 * caches items as a slow operation. Bound holders stay in two sets until RecyclerView recycles
 * them, which lets the owning fragment refresh every visible row. While a drag is in progress, new
 * item lists are ignored.
 */
package app.dispatch;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.q4;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ForecastAdapterBase;
import app.callback.LayerCallback;
import app.city.CityDataManager;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import model.CityUpdateRequest;
import app.util.ItemViewPool;
import app.ui.holder.ClickableViewHolder;
import app.weather.ui.DragCallback;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashSet;

public final class CityManagementAdapter extends ForecastAdapterBase {
    public final ItemViewPool viewPool;
    public final CityManagementFragment fragment;
    public final DragCallback dragCallback;
    public final boolean isFrozen;
    /**
     * Holds the same holders as activeHolders: both are filled in onBindViewHolder and emptied in
     * onViewRecycled.
     */
    public final HashSet boundItems;
    public final HashSet activeHolders;
    public final DispatchHolder sortClickListener;
    public final LayerCallback deleteClickListener;
    public final app.modelloader.DispatchHolder editClickListener;

    public CityManagementAdapter(CityManagementFragment fragment, RecyclerView recyclerView, int i) {
        super(1);
        DragCallback callback = new DragCallback();
        callback.selectedPosition = -1;
        callback.dragging = false;
        this.dragCallback = callback;
        this.isFrozen = true;
        this.boundItems = new HashSet();
        this.activeHolders = new HashSet();
        this.sortClickListener = new DispatchHolder(this, 0);
        this.deleteClickListener = new LayerCallback(this, 7);
        this.editClickListener = new app.modelloader.DispatchHolder(this, 4);
        // The check runs before the pool is built, so a main-thread call creates no views.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("不可以在主线程初始化CityManagementFragmentRvAdapter、此adapter会进行item缓存、这是耗时操作");
        }
        this.fragment = fragment;
        this.viewPool = new ItemViewPool(LayoutIds.fragment_city_management_item, recyclerView, i);
    }

    @Override
    public final void setItems(ArrayList arrayList, boolean z) {
        // Dropping the list during a drag keeps the positions the drag works on stable; the caller
        // gets no signal that the update was skipped.
        if (!this.dragCallback.dragging) {
            super.setItems(arrayList, z);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder cellViewHolder = (ClickableViewHolder) holder;
        CityDataManager dataManager = (CityDataManager) items.get(position);
        CityManagementViewHolder viewHolder = (CityManagementViewHolder) cellViewHolder;
        viewHolder.cityItem = dataManager;
        CityUpdateRequest request = viewHolder.cityItem.request;
        // An empty name falls back to the current-location string resource.
        boolean emptyName = TextUtils.isEmpty(request.name);
        q4 binding = viewHolder.binding;
        String name = request.name;
        if (emptyName) {
            ((MarqueeTextView) binding.g).setText(StringIds.w_Manger_CurrentLocation);
        } else {
            ((MarqueeTextView) binding.g).setText(name);
        }
        String adminArea = request.adminArea;
        String country = request.countryName;
        String locality = request.locality;
        // The subtitle leaves out adminArea when it equals the name: name "A", adminArea "A",
        // locality "B" and country "C" give "B,C", while adminArea "D" gives "D,B,C". adminArea
        // must be non-null, or equals throws.
        if (adminArea.equals(name)) {
            StringBuilder sb = new StringBuilder(locality);
            sb.append(",").append(country);
            ((MarqueeTextView) binding.f).setText(sb.toString());
        } else {
            StringBuilder sb = new StringBuilder(adminArea);
            sb.append(",").append(locality).append(",").append(country);
            ((MarqueeTextView) binding.f).setText(sb.toString());
        }
        String verify = WeatherAppBase.playStoreUrl;
        viewHolder.refreshVisibility();
        // Both are sets, so binding the same holder again keeps a single entry.
        this.activeHolders.add(viewHolder);
        this.boundItems.add(cellViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row takes its view from the pool instead of inflating one.
        Object acquiredObject = this.viewPool.obtain();
        CityManagementViewHolder viewHolder = new CityManagementViewHolder((View) acquiredObject);
        // The listeners are attached per holder; HolderClickListener later picks deleteListener,
        // locateListener or handleListener by its action type.
        viewHolder.handleListener = this.sortClickListener;
        viewHolder.deleteListener = this.editClickListener;
        viewHolder.locateListener = this.deleteClickListener;
        return viewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        CityManagementViewHolder viewHolder = (CityManagementViewHolder) holder;
        // Removing on recycle limits the fragment's refreshes to holders that currently show data.
        this.boundItems.remove(viewHolder);
        this.activeHolders.remove(viewHolder);
    }
}
