/*
 * Renders a mixed list of CityNode and CityInfo items with one item layout, showing each item's
 * name. getItemViewType turns a node into its level and a city into -2. onCreateViewHolder uses
 * that type to indent and fade node rows and to indent city rows, so the type carries the layout
 * choice while onBindViewHolder only sets text. Padding and text direction are read from the
 * activity once and kept in fields shared by later holder creations.
 */
package app.dispatch;

import androidx.viewbinding.ViewBindings;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityNode;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import model.CityInfo;
import app.modelloader.DispatchHolder;
import app.ui.holder.BaseItemHolder;
import app.ui.holder.ClickableViewHolder;
import app.weather.animation.CityFolderItemBinding;
import fenvaro.app.weather.weather_01.fragment.city_management.CityFolderActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class CityFolderAdapter extends BaseItemHolder {
    public final CityFolderActivity activity;
    /**
     * Largest node view type seen so far by onCreateViewHolder; city rows are indented by this
     * many padding steps.
     */
    public int maxPosition;
    /**
     * Zero means not yet computed; onCreateViewHolder fills it with 16dp in pixels on first use.
     */
    public int itemPaddingPx;
    public boolean isRtl;
    public final DispatchHolder itemClickHandler;

    public CityFolderAdapter(CityFolderActivity activity) {
        super(1);
        this.activity = activity;
        this.maxPosition = 0;
        this.itemClickHandler = new DispatchHolder(this, 3);
    }

    @Override
    public final int getItemViewType(int position) {
        // A positive result is a node level, so any type above zero selects the node styling in
        // onCreateViewHolder; -2 and 0 take the other branch.
        Object item = items.get(position);
        if (item instanceof CityInfo) {
            return -2;
        } else if (item instanceof CityNode) {
            return ((CityNode) item).level;
        } else {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder clickableHolder = (ClickableViewHolder) holder;
        Object item = items.get(position);
        // holder.data gets every item, but an item of neither type gets no text, so its row keeps
        // whatever name the holder last showed.
        clickableHolder.data = item;
        if (item instanceof CityNode) {
            CityFolderItemBinding binding = (CityFolderItemBinding) clickableHolder.tag;
            binding.name.setText(((CityNode) item).name);
        }
        if (item instanceof CityInfo) {
            CityFolderItemBinding binding = (CityFolderItemBinding) clickableHolder.tag;
            String cityName = ((CityInfo) item).name;
            binding.name.setText(cityName);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the padding is tested for zero, so isRtl is computed along with it and both stay
        // fixed for the adapter's life.
        if (this.itemPaddingPx == 0) {
            this.itemPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, this.activity.getResources().getDisplayMetrics());
            this.isRtl = this.activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        View view = LayoutInflater.from(this.activity).inflate(LayoutIds.fragment_city_folder_item, parent, false);
        int nameId = ViewIds.tv_city_folder_name;
        FontScaleTextView nameTextView = (FontScaleTextView) ViewBindings.findChildViewById(view, nameId);
        // A layout without the name view fails here with that view's resource name, instead of
        // leaving a null in the binding.
        if (nameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(nameId)));
        } else {
            ConstraintLayout rootView = (ConstraintLayout) view;
            CityFolderItemBinding binding = new CityFolderItemBinding(rootView, nameTextView);
            ClickableViewHolder holder = new ClickableViewHolder(rootView);
            holder.tag = binding;

            // For viewType 3, level is 2: alpha becomes 1 - 0.3 = 0.7 and the start padding is
            // twice 16dp. viewType 1 keeps full alpha and no padding. The start side is the left,
            // or the right when isRtl.
            if (viewType > 0) {
                this.maxPosition = Math.max(this.maxPosition, viewType);
                int level = viewType - 1;
                rootView.setAlpha(1.0f - (level * 0.15f));
                int padding = this.itemPaddingPx * level;
                rootView.setPadding(this.isRtl ? 0 : padding, 0, this.isRtl ? padding : 0, 0);
                nameTextView.getPaint().setFakeBoldText(true);
            } else {
                // City rows take maxPosition steps, one more than the deepest node level seen,
                // e.g. maxPosition 3 gives 48dp against 32dp for level-2 nodes; the value counts
                // only node holders created before this call.
                int padding = this.itemPaddingPx * this.maxPosition;
                rootView.setPadding(this.isRtl ? 0 : padding, 0, this.isRtl ? padding : 0, 0);
            }

            holder.setOnItemClickListener(itemClickHandler);
            return holder;
        }
    }
}
