package common.weather.app.ui.base.adapter.city;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of found places: the name, with region and country below. A tap is passed to onCityClick.
 */
public abstract class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    public final Context context;
    public final ArrayList<CityEntity> cities = new ArrayList<>();

    public CityListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The row at position was tapped.
     */
    public abstract void onCityClick(int position, CityEntity cityEntity);

    /**
     * Replaces all rows.
     */
    public void setNewData(List<CityEntity> data) {
        cities.clear();
        if (data != null) {
            cities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTextColor(0xFFFFFFFF);
        TextView detail = new TextView(context);
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        detail.setTextColor(0xB3FFFFFF);
        row.addView(name);
        row.addView(detail);
        return new CityHolder(row, name, detail);
    }

    @Override
    public void onBindViewHolder(@NonNull final CityHolder holder, int position) {
        final CityEntity city = cities.get(position);
        holder.nameText.setText(city.getName());
        ArrayList<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(city.adminArea)) {
            parts.add(city.adminArea);
        }
        if (!TextUtils.isEmpty(city.countryName)) {
            parts.add(city.countryName);
        }
        holder.detailText.setText(TextUtils.join(", ", parts));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    onCityClick(index, cities.get(index));
                }
            }
        });
    }

    /**
     * One place row.
     */
    public static class CityHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView detailText;

        public CityHolder(View itemView, TextView nameText, TextView detailText) {
            super(itemView);
            this.nameText = nameText;
            this.detailText = detailText;
        }
    }
}
