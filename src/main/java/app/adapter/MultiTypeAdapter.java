/*
 * One RecyclerView adapter serves five lists, choosing its behaviour from the kind code given at
 * construction and casting the shared data object to the owner that kind expects. Kind 0 shows tab
 * items for a TabRecyclerView whose tab adapter leads to a WeatherPagerFragment. Kind 1 shows
 * forecast cards from a ForecastListController, kind 2 shows four fixed guide pages for a
 * GuideFragment, kind 3 shows daily air quality rows, and kind 4 shows alert or earthquake rows;
 * any other kind shows life index rows. For kinds 0 and 1, binding adds the holder to the owner's
 * tracking collections and recycling removes it again. If data does not match the kind, the casts
 * throw ClassCastException.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.tab_view.TabRecyclerView;
import fenvaro.lib.weather.ui_helper.cos_view._DashBarView;
import fenvaro.lib.weather.ui_helper.cos_view._DashCurveView;
import fenvaro.lib.weather.ui_helper.cos_view._MarqueeTextView;

import app.weather.ui.PagerFragmentCallback;
import app.weather.ui.WeatherPagerFragment;
import app.weather.ui.AbstractItemHolder;
import app.weather.ui.MainHolderProvider;
import app.weather.ui.WeatherMainFragment;
import app.weather.ui.IndexHolder;
import app.weather.binding.WeatherCardBinding;
import app.weather.holder.ForecastListController;
import app.weather.scene.LifeIndexAlertSceneHelper;
import app.list.ReportHolder;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.weatherbase.BaseViewIds;
import app.ui.holder.ClickableViewHolder;
import app.guide.WelcomeViewHolder;
import app.guide.GuideFragment;
import app.airquality.AirQualityDaily;
import app.weather.model.DailyItem;
import model.DailyIndexInfo;
import app.model.ListEntry;
import data.AlertData;
import model.EarthquakeInfo;
import app.ui.handler.DelayedAction;
import app.callback.LayerCallback;
import app.dispatch.DispatchHolder;

import java.util.Date;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the list behaviour; 0 to 4 each have their own branch, and any other value falls to
     * the life index branch, while getItemViewType only treats kind 1 specially.
     */
    public final int kind;

    /**
     * Owner of the list contents, cast on each call to the type the kind needs: TabRecyclerView,
     * ForecastListController, GuideFragment, AirQualityDaily or LifeIndexAlertSceneHelper.
     */
    public final Object data;

    public MultiTypeAdapter(Object data, int kind) {
        super();
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                TabRecyclerView tabRecyclerView = (TabRecyclerView) data;
                // The tab list stays empty until a tab adapter is set; after that the count comes
                // from mTabCount, not from the adapter itself.
                return tabRecyclerView.mTabAdapter == null ? 0 : tabRecyclerView.mTabCount;
            case 1:
                ForecastListController forecastListController = (ForecastListController) data;
                // A lastIndex of -1 marks the controller as not ready, so the list reports zero
                // even when items already holds entries.
                return forecastListController.lastIndex == -1 ? 0 : forecastListController.items.size();
            case 2:
                // The guide always has exactly four pages, matching the four positions handled
                // when binding.
                return 4;
            case 3:
                AirQualityDaily airQualityDaily = (AirQualityDaily) data;
                return airQualityDaily.items.size();
            case 4:
            // Kind 4 and any unknown kind both count the helper's items, because both read from a
            // LifeIndexAlertSceneHelper.
            default:
                LifeIndexAlertSceneHelper lifeIndexAlertSceneHelper = (LifeIndexAlertSceneHelper) data;
                return lifeIndexAlertSceneHelper.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 1:
                ForecastListController forecastListController = (ForecastListController) data;
                // For the forecast list, the view type is the index stored in each IndexHolder
                // item, and onCreateViewHolder uses that value as the key for the screen's holder
                // providers.
                return ((IndexHolder) forecastListController.items.get(position)).index;
            default:
                // Other kinds use the single default view type, so their creation branches never
                // look at viewType.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                PagerFragmentCallback pagerCallback = (PagerFragmentCallback) ((TabRecyclerView) data).mTabAdapter;
                WeatherPagerFragment pagerFragment = pagerCallback.fragment;
                // The holder joins boundHolders before it is bound, so the fragment can reach
                // every bound tab; onViewRecycled removes it again.
                pagerFragment.boundHolders.add(clickableViewHolder);
                // Positions index pageItems directly, so pageItems must hold at least mTabCount
                // entries.
                ListEntry listEntry = (ListEntry) pagerFragment.pageItems.get(position);
                pagerFragment.bindTabItemAt(clickableViewHolder, position, listEntry);
                break;
            case 1:
                AbstractItemHolder itemHolder = (AbstractItemHolder) holder;
                ForecastListController forecastListController = (ForecastListController) data;
                // A holder already in expandedKeys was bound again without being recycled; it is
                // first deselected and removed from both tracking collections, so the steps below
                // start from a clean state.
                if (forecastListController.expandedKeys.contains(itemHolder)) {
                    new IllegalStateException("onHolderAttachToUi（onBindViewHolder）重复执行:position=" + position + ", type=" + itemHolder.getItemViewType());
                    itemHolder.setSelectedState(false);
                    forecastListController.expandedKeys.remove(itemHolder);
                    forecastListController.screen.attachedHolders.remove(itemHolder);
                }

                int index = itemHolder.getItemViewType();
                // The holder's view type is passed as a one-element array, and the resolved value
                // is dispatched to the shared location before the holder is recorded and bound.
                int offset = forecastListController.location.resolveFlags(new int[]{itemHolder.getViewType()});
                forecastListController.location.dispatchUpdate(offset);
                // While the holder is bound it sits in both expandedKeys and the screen's
                // attachedHolders; the duplicate check above and onViewRecycled both depend on
                // this pairing.
                forecastListController.expandedKeys.add(itemHolder);
                forecastListController.screen.attachedHolders.add(itemHolder);

                IndexHolder indexHolder = (IndexHolder) forecastListController.items.get(position);
                // The holder is bound with the controller's shared location object, not with the
                // item at this position.
                itemHolder.bind(forecastListController.location);
                break;
            case 2:
                ImageView imageView = (ImageView) ((WelcomeViewHolder) holder).itemView.findViewById(ViewIds.fg_guiding_ivBg);
                // Positions 0 to 3 each get their own background image; any other position would
                // leave the previous image, but getItemCount's fixed four keeps positions inside
                // that range.
                switch (position) {
                    case 0:
                        imageView.setImageResource(DrawableIds.img_guide_pg1);
                        break;
                    case 1:
                        imageView.setImageResource(DrawableIds.img_guide_pg2);
                        break;
                    case 2:
                        imageView.setImageResource(DrawableIds.img_guide_pg3);
                        break;
                    case 3:
                        imageView.setImageResource(DrawableIds.img_guide_pg4);
                        break;
                }
                break;
            case 3:
                ReportHolder reportHolder = (ReportHolder) holder;
                AirQualityDaily airQualityDaily = (AirQualityDaily) data;
                // Each row's timestamp is formatted twice from the same millisecond value, once
                // with the owner's dateFormat for descriptionText and once with its timeFormat for
                // marqueeText.
                DailyItem item = (DailyItem) airQualityDaily.items.get(position);
                // The binding was built once in onCreateViewHolder and stored as holder data, so
                // binding needs no view lookups.
                WeatherCardBinding binding = (WeatherCardBinding) reportHolder.data;
                binding.descriptionText.setText(airQualityDaily.dateFormat.format(new Date(item.timeMillis)));
                String time = airQualityDaily.timeFormat.format(new Date(item.timeMillis));
                binding.marqueeText.setText(time);
                // The rest of the per-row binding goes through this static helper, which receives
                // the whole owner and the holder.
                AirQualityDaily.bindHolderExtras(airQualityDaily, reportHolder);
                break;
            case 4:
                ReportHolder reportHolder2 = (ReportHolder) holder;
                LifeIndexAlertSceneHelper alertSceneHelper = (LifeIndexAlertSceneHelper) data;
                // The item is kept on the holder as its data and then read back for the type
                // checks below.
                reportHolder2.data = alertSceneHelper.items.get(position);
                TextView tv_title = (AppCompatTextView) reportHolder2.findView(BaseViewIds.base_alert_item_tv_title);
                TextView tv_des = (AppCompatTextView) reportHolder2.findView(BaseViewIds.base_alert_item_tv_des);
                Object itemData = reportHolder2.data;
                // Alert items show their description, or the summary when the description is null
                // or empty; earthquake items show title and description as they are; any other
                // item type leaves both texts as the recycled holder last showed them.
                if (itemData instanceof AlertData) {
                    AlertData alertData = (AlertData) itemData;
                    tv_title.setText(alertData.title);
                    tv_des.setText(TextUtils.isEmpty(alertData.description) ? alertData.summary : alertData.description);
                } else if (itemData instanceof EarthquakeInfo) {
                    EarthquakeInfo earthquakeInfo = (EarthquakeInfo) itemData;
                    tv_title.setText(earthquakeInfo.title);
                    tv_des.setText(earthquakeInfo.description);
                }
                break;
            default:
                ReportHolder reportHolder3 = (ReportHolder) holder;
                LifeIndexAlertSceneHelper alertSceneHelper2 = (LifeIndexAlertSceneHelper) data;
                // The default kind expects every item to be a DailyIndexInfo; any other type
                // throws ClassCastException here.
                DailyIndexInfo info = (DailyIndexInfo) alertSceneHelper2.items.get(position);
                reportHolder3.data = info;
                ImageView iv_icon = (AppCompatImageView) reportHolder3.findView(BaseViewIds.base_view_life_index_item_iv_icon);
                TextView tv_key = (AppCompatTextView) reportHolder3.findView(BaseViewIds.base_view_life_index_item_tv_key);
                TextView tv_value = (AppCompatTextView) reportHolder3.findView(BaseViewIds.base_view_life_index_item_tv_value);
                iv_icon.setImageResource(info.iconResId);
                tv_key.setText(info.name);
                tv_value.setText(info.value);
                break;
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                PagerFragmentCallback callback = (PagerFragmentCallback) ((TabRecyclerView) data).mTabAdapter;
                WeatherPagerFragment pagerFragment = callback.fragment;
                // Tab views are obtained from the fragment's pageAdapterHolder instead of being
                // inflated against parent.
                ClickableViewHolder clickableViewHolder = new ClickableViewHolder((View) pagerFragment.pageAdapterHolder.obtain());
                pagerFragment.onTabDetached(clickableViewHolder);
                clickableViewHolder.setOnItemClickListener(new DelayedAction(this, 12));
                return clickableViewHolder;
            case 1:
                ForecastListController forecastListController = (ForecastListController) data;
                WeatherMainFragment weatherMainFragment = forecastListController.screen;
                // viewType is the IndexHolder index returned by getItemViewType and serves as the
                // key into the screen's holders; each entry there must be a MainHolderProvider
                // that creates an AbstractItemHolder.
                AbstractItemHolder ah = (AbstractItemHolder) ((MainHolderProvider) forecastListController.screen.holders.get(viewType)).createHolder();
                return ah;
            case 2:
                GuideFragment guideFragment = (GuideFragment) data;
                // attachToRoot is false, because RecyclerView attaches the item view itself;
                // parent only supplies the layout parameters.
                View view = ((WeatherActivityBase) guideFragment.activity).getLayoutInflater().inflate(LayoutIds.fragment_guiding_page, parent, false);
                return new WelcomeViewHolder(view);
            case 3:
                AirQualityDaily airQualityDaily = (AirQualityDaily) data;
                ReportHolder reportHolder = new ReportHolder((View) airQualityDaily.itemLayout.obtain());
                View inflate = reportHolder.itemView;
                // Each required child is looked up by id in turn, and a missing one fails at once,
                // with its resource name in the message, before any styling is done.
                int id = BaseViewIds.base_air_quality_daily_DashBarView_max;

                View inflate0 = ViewBindings.findChildViewById(inflate, id);
                if (inflate0 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
                _DashBarView barMax = (_DashBarView) inflate0;
                id = BaseViewIds.base_air_quality_daily_DashBarView_min;

                inflate0 = ViewBindings.findChildViewById(inflate, id);
                if (inflate0 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
                _DashBarView barMin = (_DashBarView) inflate0;
                id = BaseViewIds.base_air_quality_daily_DashCurveView;

                inflate0 = ViewBindings.findChildViewById(inflate, id);
                if (inflate0 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
                _DashCurveView dashCurveView = (_DashCurveView) inflate0;
                id = BaseViewIds.base_air_quality_daily_tv_date;

                inflate0 = ViewBindings.findChildViewById(inflate, id);
                if (inflate0 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
                AppCompatTextView tvDate = (AppCompatTextView) inflate0;
                id = BaseViewIds.base_air_quality_daily_tv_week;

                inflate0 = ViewBindings.findChildViewById(inflate, id);
                if (inflate0 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                }
                _MarqueeTextView tvWeek = (_MarqueeTextView) inflate0;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                WeatherCardBinding binding = new WeatherCardBinding(
                        barMax, barMin, dashCurveView, tvDate, tvWeek
                );
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the base 12 dp is scaled by textScale;
                // a textScale of 1.25 gives 15 dp.
                tvDate.setTextSize(1, airQualityDaily.textScale * 12f);
                tvWeek.setTextSize(1, airQualityDaily.textScale * 12f);
                tvDate.setTextColor(airQualityDaily.textColor);
                tvWeek.setTextColor(airQualityDaily.secondaryTextColor);
                // Both bars get the main text color at a fixed scale of 1.0, while the curve
                // follows the owner's textScale.
                barMax.setTextStyle(airQualityDaily.textColor, 1.0f);
                barMin.setTextStyle(airQualityDaily.textColor, 1.0f);
                dashCurveView.setTextStyle(airQualityDaily.textColor, airQualityDaily.textScale);
                // The two bars share the first weight of 0.125 and differ only in the second: one
                // third for the maximum bar and two thirds for the minimum bar.
                barMax.setBarWeight(0.125f, 0.33333334f);
                barMin.setBarWeight(0.125f, 0.6666667f);
                // onBindViewHolder's kind 3 branch casts this stored binding back, so it must be
                // set before the holder is returned.
                reportHolder.data = binding;
                return reportHolder;
            case 4:
                LifeIndexAlertSceneHelper alertSceneHelper0 = (LifeIndexAlertSceneHelper) data;
                View view2 = (View) alertSceneHelper0.itemLayout.obtain();
                ReportHolder alertHolder = new ReportHolder(view2);
                alertHolder.setOnItemClickListener(new LayerCallback(this, 13));
                AppCompatTextView tvTitle = (AppCompatTextView) alertHolder.findView(BaseViewIds.base_alert_item_tv_title);
                AppCompatTextView tvDes = (AppCompatTextView) alertHolder.findView(BaseViewIds.base_alert_item_tv_des);
                // The title is 15 dp and the description 13 dp, both before textScale; the title
                // takes the secondary color and the description the main color.
                tvTitle.setTextSize(1, 15.0f * alertSceneHelper0.textScale);
                tvDes.setTextSize(1, 13.0f * alertSceneHelper0.textScale);
                tvTitle.setTextColor(alertSceneHelper0.secondaryTextColor);
                tvDes.setTextColor(alertSceneHelper0.textColor);
                // The divider gets a fixed color constant that does not follow the owner's colors.
                alertHolder.findView(BaseViewIds.base_alert_item_line).setBackgroundColor(1308622847);
                return alertHolder;
            default:
                LifeIndexAlertSceneHelper alertSceneHelper1 = (LifeIndexAlertSceneHelper) data;
                View inflate3 = (View) alertSceneHelper1.itemLayout.obtain();
                ReportHolder lifeHolder = new ReportHolder(inflate3);
                lifeHolder.setOnItemClickListener(new DispatchHolder(this, 16));
                AppCompatTextView lifeKey = (AppCompatTextView) lifeHolder.findView(BaseViewIds.base_view_life_index_item_tv_key);
                AppCompatTextView lifeValue = (AppCompatTextView) lifeHolder.findView(BaseViewIds.base_view_life_index_item_tv_value);
                // The key is the smaller 13 dp text in the secondary color and the value the
                // larger 15 dp text in the main color, both scaled by textScale.
                lifeKey.setTextSize(1, alertSceneHelper1.textScale * 13.0f);
                lifeValue.setTextSize(1, alertSceneHelper1.textScale * 15.0f);
                lifeKey.setTextColor(alertSceneHelper1.secondaryTextColor);
                lifeValue.setTextColor(alertSceneHelper1.textColor);
                return lifeHolder;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (kind) {
            case 0:
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                PagerFragmentCallback pagerCallback = (PagerFragmentCallback) ((TabRecyclerView) data).mTabAdapter;
                WeatherPagerFragment pagerFragment = pagerCallback.fragment;
                // This reverses the add made in onBindViewHolder, so boundHolders keeps only tabs
                // that are still bound.
                pagerFragment.boundHolders.remove(clickableViewHolder);
                break;
            case 1:
                AbstractItemHolder itemHolder = (AbstractItemHolder) holder;
                int index = itemHolder.getItemViewType();
                // The holder is deselected and removed from both collections, so when it is bound
                // again the duplicate check in onBindViewHolder treats it as new.
                itemHolder.setSelectedState(false);
                ForecastListController forecastListController = (ForecastListController) data;
                forecastListController.expandedKeys.remove(itemHolder);
                forecastListController.screen.attachedHolders.remove(itemHolder);
                break;
            case 2:
            case 3:
            default:
                // These kinds keep no per-holder state in their owners, so only the base class
                // handling runs.
                super.onViewRecycled(holder);
                break;
        }
    }
}
