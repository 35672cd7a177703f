/*
 * Serves as one RecyclerView adapter for five unrelated lists, with the layout chosen once by the
 * viewType field rather than per item: 0 is the background theme grid, 1 and 2 are report pages, 3
 * is a radar layer dialog and any other value a radar logo dialog. The owner is cast to the class
 * each type expects, so owner and viewType must come as a matching pair. For types 1 and 2 each
 * bound holder is added to the owner's holders collection and removed again when its view is
 * recycled.
 */
package background.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView;

import app.callback.LayerCallback;
import app.dispatch.DispatchHolder;
import app.radar.LayerDialog;
import app.radar.RadarDialog;
import app.radar.RadarLayerItem;
import app.city.RadarLogo;
import recycler.ForecastAdapterBase;
import app.list.ReportHolder;
import app.ui.handler.DelayedAction;
import com.bumptech.glide.util.Preconditions;
import app.weather.binding.JmaDetailBinding;
import app.weather.binding.RadarLayerBinding;
import app.weather.jma.EarthquakeItem;
import app.weather.jma.ReportItem;
import app.weather.scene2.JmaReportPageHolder;
import maps.VolcanoEarthquakePageHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import weather.uihelper.R;

public final class ThemeAdapter extends ForecastAdapterBase {
    /**
     * The background theme grids in use (the Background and the Theme tab each have one), so that a
     * pick in one moves the check mark in all.
     */
    public static final Set<ThemeAdapter> themeGrids = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Fixed for the adapter's life and used in place of the per-position view type in every
     * callback.
     */
    public final int viewType;
    public final Object owner;

    /**
     * Does not fill items or join themeGrids; only the no-argument constructor builds the theme
     * grid.
     */
    public ThemeAdapter(Object owner, int viewType) {
        super(0);

        this.viewType = viewType;
        this.owner = owner;
    }

    public ThemeAdapter() {
        super(0);

        viewType = 0;

        // The owner becomes the DelayedAction that onCreateViewHolder later sets as callback on
        // every theme cell.
        this.owner = new DelayedAction(this, 28);
        themeGrids.add(this);
        // Sorts a copy, so the shared ALL_THEMES keeps its id order.
        ArrayList<BackgroundTheme> list = new ArrayList<>(BackgroundTheme.ALL_THEMES);
        Collections.sort(list, new app.city.ListOrderComparator(11));
        setItems(list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the adapter's own viewType, not on the holder, so every position in one
        // adapter binds the same way.
        switch (viewType) {
            case 0:
                ReportHolder bgHolder = (ReportHolder) viewHolder;
                BackgroundTheme theme = (BackgroundTheme) items.get(position);
                // The label becomes co_theme_default only when the item is the same instance as
                // PicBackgroundView.THEME_DEFAULT, compared by reference; any other theme shows
                // its descRes string.
                bgHolder.data = theme;
                ((AppCompatTextView) bgHolder.findView(R.id.wrv_fg_theme_item_name))
                        .setText(theme == PicBackgroundView.THEME_DEFAULT ?
                                R.string.co_theme_default : theme.descRes);
                ((AppCompatImageView) bgHolder.findView(R.id.wrv_fg_theme_item_icon))
                        .setImageResource(theme.iconRes);
                // The check mark uses equals, so it shows (0, View.VISIBLE) on the entry whose
                // themeId matches the current theme and hides (8, View.GONE) on the rest;
                // rebinding after a theme change moves it.
                bgHolder.findView(R.id.wrv_fg_theme_item_iv_check_mark)
                        .setVisibility(theme.equals(PicBackgroundView.getTheme()) ? 0 : 8);
                break;
            case 1:
                ReportHolder holder1 = (ReportHolder) viewHolder;
                EarthquakeItem item = (EarthquakeItem) items.get(position);
                JmaDetailBinding binding1 = (JmaDetailBinding) holder1.data;
                // Reuses the binding made in onCreateViewHolder and restyles it with the owner's
                // current colors and slide offset on every bind.
                holder1.item = item;
                JmaReportPageHolder reportPage = (JmaReportPageHolder) this.owner;
                JmaReportPageHolder.applyItemStyle(binding1, reportPage.textColor, reportPage.secondaryTextColor, reportPage.slideOffset);
                // Entries are numbered from 1: position 0 with title Alert shows 1.Alert.
                binding1.tvTitle.setText((position + 1) + "." + item.title);
                binding1.tvTime.setText(item.time);
                // The description is hidden for this type, unlike case 2, which fills it.
                binding1.tvDescription.setVisibility(8);
                // Undone by the removal in onViewRecycled.
                reportPage.holders.add(holder1);
                break;
            case 2:
                ReportHolder holder = (ReportHolder) viewHolder;
                ReportItem item2 = (ReportItem) items.get(position);
                JmaDetailBinding binding2 = (JmaDetailBinding) holder.data;
                holder.item = item2;
                VolcanoEarthquakePageHolder holder2 = (VolcanoEarthquakePageHolder) this.owner;
                VolcanoEarthquakePageHolder.applyItemStyle(binding2, holder2.textColor, holder2.secondaryTextColor, holder2.slideOffset);
                binding2.tvTitle.setText((position + 1) + "." + item2.title);
                // Unlike case 1, the time passes through ReportItem.formatTime and the description
                // is shown.
                binding2.tvTime.setText(ReportItem.formatTime(item2.time));
                binding2.tvDescription.setText(item2.description);
                holder2.holders.add(holder);
                break;
            case 3:
                ReportHolder holder4 = (ReportHolder) viewHolder;
                RadarLayerBinding binding4 = (RadarLayerBinding) holder4.data;
                RadarLayerItem item4 = (RadarLayerItem) items.get(position);
                holder4.item = item4;
                binding4.tvLayerName.setText(item4.name);
                LayerDialog layerDialog = (LayerDialog) owner;
                // The selected mark shows when the item's key equals the dialog's
                // selectedLayerKey.
                binding4.ivSelected.setVisibility(item4.key.equals(layerDialog.selectedLayerKey) ? View.VISIBLE : View.GONE);
                Context context = layerDialog.getContext();
                // Throws NullPointerException with this message when the dialog has no context,
                // before Glide.with uses it.
                Preconditions.checkNotNull(context,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                com.bumptech.glide.Glide.with(layerDialog).load(item4.iconUrl).into(binding4.ivLayerIcon);
                break;
            // Any viewType outside 0 to 3 binds a RadarLogo row; the mark shows when its id equals
            // the dialog's saveRadar.
            default:
                ReportHolder holder3 = (ReportHolder) viewHolder;
                RadarLayerBinding binding3 = (RadarLayerBinding) holder3.data;
                RadarLogo item3 = (RadarLogo) items.get(position);
                holder3.item = item3;
                binding3.tvLayerName.setText(item3.name);
                binding3.ivSelected.setVisibility(item3.id == ((RadarDialog) owner).saveRadar ? View.VISIBLE : View.GONE);
                binding3.ivLayerIcon.setImageResource(item3.iconRes);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the viewType parameter and builds the holder kind for this.viewType, each with
        // its own click callback.
        switch (this.viewType) {
            case 0:
                ReportHolder holder = new ReportHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout._base_activity_pic_background_settings_item, parent, false), new int[0]);
                // Every theme cell shares the one DelayedAction from the no-argument constructor,
                // so this case needs that constructor.
                holder.setCallback((DelayedAction) owner);
                return holder;
            case 1:
                // The row view comes from the owner's itemAdapter.obtain() instead of being
                // inflated here, and its binding is kept in holder.data for onBindViewHolder.
                JmaDetailBinding binding1 = JmaDetailBinding.bind((View) ((JmaReportPageHolder) this.owner).itemAdapter.obtain());
                ReportHolder holder1 = new ReportHolder(binding1.rootView, new int[0]);
                holder1.data = binding1;
                holder1.setCallback(new DispatchHolder(this, 14));
                return holder1;
            case 2:
                JmaDetailBinding binding2 = JmaDetailBinding.bind((View) ((VolcanoEarthquakePageHolder) this.owner).itemAdapter.obtain());
                ReportHolder holder2 = new ReportHolder(binding2.rootView, new int[0]);
                holder2.data = binding2;
                holder2.setCallback(new LayerCallback(this, 16));
                return holder2;
            case 3:
                LayerDialog dialog1 = (LayerDialog) this.owner;
                RadarLayerBinding binding3 = RadarLayerBinding.inflate(LayoutInflater.from(dialog1.getContext()), parent);
                ReportHolder holder3 = new ReportHolder(binding3.rootView, new int[0]);
                holder3.data = binding3;
                // Both dialog types use the dialog's dismissCallback as the row callback.
                holder3.setCallback(dialog1.dismissCallback);
                return holder3;
            default:
                RadarDialog dialog = (RadarDialog) this.owner;
                RadarLayerBinding binding4 = RadarLayerBinding.inflate(LayoutInflater.from(dialog.getContext()), parent);
                ReportHolder holder4 = new ReportHolder(binding4.rootView, new int[0]);
                holder4.data = binding4;
                holder4.setCallback(dialog.dismissCallback);
                return holder4;

        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Types 1 and 2 only drop the holder from the owner's collection and return without
        // calling super; other types go to the base class.
        switch (this.viewType) {
            case 1:
                ((JmaReportPageHolder) this.owner).holders.remove(viewHolder);
                return;
            case 2:
                ((VolcanoEarthquakePageHolder) this.owner).holders.remove(viewHolder);
                return;
            default:
                super.onViewRecycled(viewHolder);
        }
    }
}
