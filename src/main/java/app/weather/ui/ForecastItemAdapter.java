/*
 * One RecyclerView adapter serves eight kinds of list, chosen by the viewType given at
 * construction rather than the view type RecyclerView passes in. source is the owning dialog,
 * fragment, card or presenter, and each branch casts it to reach item views, item sizes, click
 * listeners, curve helpers and date formats. onCreateViewHolder builds a ClickableViewHolder and
 * styles its curve views once. onBindViewHolder fills the holder from the inherited items list at
 * the given position. onViewRecycled undoes the tab tracking that binding sets up for type 1.
 */
package app.weather.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseItemHolder;
import app.ui.holder.ClickableViewHolder;
import app.task.LayoutIds;
import app.layoutids.ViewIds;
import app.startup.WeatherUtils;
import app.weather.holder.DailyForecastHolder;
import app.weather.holder.HourlyForecastCard;
import app.weather.holder.PrecipitationCard;
import app.weather.holder.WindCard;
import v7.WindBackgroundRes;
import mainui.HolderViewIds;
import model.AlertInfo;
import model.CityInfo;
import model.ForecastItem;
import model.HourlyItem;
import app.model.ListEntry;
import app.weather.preview.DailyListPresenter;
import app.weather.preview.HourlyListPresenter;
import app.util.ClickGuard;
import common.WindForceInfo;
import app.ui.dialog.WindForceDialog;

import fenvaro.app.weather.weather_01.cos_view.MainPrecipitationItemBarView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.cos_view.curve.CurveItemView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.Locale;

/**
 * items, read in onBindViewHolder, is inherited; callers fill it with setItems after creation, as
 * LocationMenuDialog does.
 */
public final class ForecastItemAdapter extends BaseItemHolder {
    /**
     * Selects the branch in every callback: 0 LocationMenuDialog, 1 WeatherPagerFragment, 2
     * WindForceDialog, 3 DailyForecastHolder, 4 PrecipitationCard, 5 HourlyForecastCard, 6
     * WindCard, 7 DailyListPresenter, and any other value HourlyListPresenter.
     */
    public final int viewType;
    /**
     * Its runtime class must match viewType, otherwise the casts in each callback throw
     * ClassCastException.
     */
    public final Object source;

    public ForecastItemAdapter(Object source, int viewType) {
        super(1);
        this.viewType = viewType;
        this.source = source;
    }

    /**
     * The viewType argument is ignored and this.viewType decides, so every row in one adapter gets
     * the same layout. Curve styling and the shared curve helper are set here once per holder, and
     * bind only feeds position and values.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Rows are inflated with the dialog's inflater, and clicks go to the dialog's
                // MultiTypeHandler.
                LocationMenuDialog dialog = (LocationMenuDialog) source;
                View view = dialog.inflater.inflate(LayoutIds._base_dialog_location_menu_item, parent, false);
                ClickableViewHolder viewHolder = new ClickableViewHolder(view);
                viewHolder.setOnItemClickListener(dialog.clickListener);
                return viewHolder;
            }
            case 1: {
                WeatherPagerFragment fragment = (WeatherPagerFragment) source;
                // The tab view comes from the fragment's tabAdapterHolder rather than an inflater;
                // the fragment then wires the new holder in onTabAttached.
                ClickableViewHolder newViewHolder = new ClickableViewHolder((View) fragment.tabAdapterHolder.obtain());
                fragment.onTabAttached(newViewHolder);
                return newViewHolder;
            }
            case 2: {
                // WindForceDialog's binding field is cast to a LayoutInflater here, and these rows
                // get no click listener.
                View view = ((LayoutInflater) ((WindForceDialog) source).binding).inflate(LayoutIds._base_dialog_wind_force_info_item, parent, false);
                return new ClickableViewHolder(view);
            }
            case 3: {
                DailyForecastHolder holder = (DailyForecastHolder) source;
                // The view from obtain() must already carry layout params, because its width and
                // height are overwritten with the holder's item size.
                View itemView = (View) holder.layoutHelper.obtain();
                itemView.getLayoutParams().width = holder.itemWidth;
                itemView.getLayoutParams().height = holder.itemHeight;
                ClickableViewHolder viewHolder = new ClickableViewHolder(itemView);
                viewHolder.setOnItemClickListener(holder.dayClickListener);
                // Both curves share the line width and dot radius. The min curve uses accentColor
                // and lowCurve; the max curve gets -1 in the colour slot and highCurve.
                CurveItemView minCurve = (CurveItemView) viewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_min);
                int accentColor = holder.accentColor;
                float lineWidth = holder.lineWidth;
                minCurve.setCurve(accentColor, lineWidth);
                float dotRadius = holder.dotRadius;
                minCurve.setPoint(true, accentColor, dotRadius);
                minCurve.setCurveHelper(holder.lowCurve);
                CurveItemView maxCurve = (CurveItemView) viewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_max);
                maxCurve.setCurve(-1, lineWidth);
                maxCurve.setPoint(true, -1, dotRadius);
                maxCurve.setCurveHelper(holder.highCurve);
                return viewHolder;
            }
            case 4: {
                PrecipitationCard card = (PrecipitationCard) source;
                View precipitationView = (View) card.precipitationAdapter.obtain();
                // Width comes from card.columns and height from card.itemHeight.
                precipitationView.getLayoutParams().width = card.columns;
                precipitationView.getLayoutParams().height = card.itemHeight;
                // The bar's text pattern is set once here; binding later supplies only the values
                // through setPer.
                ClickableViewHolder viewHolder = new ClickableViewHolder(precipitationView);
                ((MainPrecipitationItemBarView) viewHolder.findViewCached(HolderViewIds.holder_precipitation_item_MainPrecipitationItemBarView)).setText("%.1f%%");
                return viewHolder;
            }
            case 5: {
                HourlyForecastCard card = (HourlyForecastCard) source;
                View hourlyView = (View) card.itemDecoration.obtain();
                hourlyView.getLayoutParams().width = card.itemWidth;
                hourlyView.getLayoutParams().height = card.itemHeight;
                ClickableViewHolder viewHolder = new ClickableViewHolder(hourlyView);
                // Item clicks go to card.refreshTask.
                viewHolder.setOnItemClickListener(card.refreshTask);
                CurveItemView curveView = (CurveItemView) viewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_CurveItemView);
                // Stroke, point and text sizes come from the card's precomputed dimension fields.
                curveView.setCurve(-1, card.twoDp);
                curveView.setPoint(true, -1, card.sixDp);
                curveView.setText(true, -1, card.fifteenDp, card.oneDp, true);
                curveView.setCurveHelper(card.hourTracker);
                return viewHolder;
            }
            case 6: {
                WindCard card = (WindCard) source;
                View windView = (View) card.windItemAdapter.obtain();
                windView.getLayoutParams().width = card.itemWidth;
                windView.getLayoutParams().height = card.chartHeight;
                ClickableViewHolder viewHolder = new ClickableViewHolder(windView);
                // Unlike the hourly card, this curve takes its point size from labelGap and its
                // text sizes from textSize and dotRadius. Its text call passes textColorWhite
                // where the other branches pass -1.
                CurveItemView curveView = (CurveItemView) viewHolder.findViewCached(HolderViewIds.holder_wind_item_CurveItemView);
                curveView.setCurve(-1, card.strokeWidth);
                curveView.setPoint(true, -1, card.labelGap);
                float textSizeSp = card.textSize;
                float textSizeSpOffset = card.dotRadius;
                curveView.setText(true, card.textColorWhite, textSizeSp, textSizeSpOffset, true);
                curveView.setCurveHelper(card.chartAdapter);
                return viewHolder;
            }
            case 7: {
                DailyListPresenter dailyPresenter = (DailyListPresenter) source;
                View dailyView = (View) dailyPresenter.itemViewPool.obtain();
                dailyView.getLayoutParams().width = dailyPresenter.itemWidth;
                dailyView.getLayoutParams().height = dailyPresenter.itemHeight;
                // Setting the background to null, together with hiding bg_ripple below (8 is
                // View.GONE), means these rows draw neither the view's own background nor the
                // ripple view.
                dailyView.setBackground(null);
                ClickableViewHolder dailyViewHolder = new ClickableViewHolder(dailyView);
                dailyViewHolder.setOnItemClickListener(dailyPresenter.itemClickListener);
                CurveItemView curveView = (CurveItemView) dailyViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_min);
                int mainColor = dailyPresenter.curveColor;
                float lineWidth = dailyPresenter.lineWidth;
                curveView.setCurve(mainColor, lineWidth);
                float dotRadius = dailyPresenter.dotRadius;
                curveView.setPoint(true, mainColor, dotRadius);
                // The min curve uses curveColor and lowCurve; the max curve below gets -1 and
                // highCurve, as in type 3.
                curveView.setCurveHelper(dailyPresenter.lowCurve);
                CurveItemView highCurveView = (CurveItemView) dailyViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_max);
                highCurveView.setCurve(-1, lineWidth);
                highCurveView.setPoint(true, -1, dotRadius);
                highCurveView.setCurveHelper(dailyPresenter.highCurve);
                dailyViewHolder.findViewCached(HolderViewIds.bg_ripple).setVisibility(8);
                return dailyViewHolder;
            }
            // Every viewType outside 0 to 7 lands here, so source must then be a
            // HourlyListPresenter.
            default: {
                HourlyListPresenter hourlyPresenter = (HourlyListPresenter) source;
                View hourlyView = (View) hourlyPresenter.itemViewPool.obtain();
                hourlyView.getLayoutParams().width = hourlyPresenter.itemWidth;
                hourlyView.getLayoutParams().height = hourlyPresenter.itemHeight;
                ClickableViewHolder hourlyViewHolder = new ClickableViewHolder(hourlyView);
                hourlyViewHolder.setOnItemClickListener(hourlyPresenter.itemClickListener);
                CurveItemView curveView = (CurveItemView) hourlyViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_CurveItemView);
                curveView.setCurve(-1, hourlyPresenter.lineWidth);
                curveView.setPoint(true, -1, hourlyPresenter.dotRadius);
                float textSizeSpOffset = hourlyPresenter.textPadding;
                curveView.setText(true, -1, hourlyPresenter.textSize, textSizeSpOffset, true);
                curveView.setCurveHelper(hourlyPresenter.curveHelper);
                // The ripple view is hidden with GONE, as in type 7.
                hourlyViewHolder.findViewCached(HolderViewIds.bg_ripple).setVisibility(8);
                return hourlyViewHolder;
            }
        }
    }

    /**
     * Each branch casts items.get(position) to the model its layout expects. Types 0, 3, 5, 7 and
     * the default also store that model in holder.data.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                CityInfo cityInfo = (CityInfo) this.items.get(position);
                // The label prefers displayName and falls back to name when displayName is null or
                // empty; for example, an empty displayName with name "Paris" shows "Paris".
                clickableViewHolder.data = cityInfo;
                ((FontScaleTextView) clickableViewHolder.itemView).setText(TextUtils.isEmpty(cityInfo.displayName) ? cityInfo.name : cityInfo.displayName);
                break;
            }
            case 1: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                WeatherPagerFragment fragment = (WeatherPagerFragment) source;
                // Tab holders are added to fragment.boundHolders while bound and removed in
                // onViewRecycled. The data comes from fragment.pageItems, not this.items.
                fragment.boundHolders.add(clickableViewHolder);
                ListEntry tabEntry = (ListEntry) fragment.pageItems.get(position);
                fragment.bindTabItem(clickableViewHolder, tabEntry);
                break;
            }
            case 2: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                WindForceInfo windBeanItem = (WindForceInfo) this.items.get(position);
                AppCompatTextView windForece = (AppCompatTextView) clickableViewHolder.findViewCached(ViewIds.base_item_wind_force_tv_wind_force);
                // Appending "" turns the int level into its decimal text, for example 7 becomes
                // "7".
                windForece.setText(windBeanItem.level + "");
                AppCompatTextView title = (AppCompatTextView) clickableViewHolder.findViewCached(ViewIds.base_item_wind_force_tv_title);
                title.setText(windBeanItem.title);
                AppCompatTextView subTitle = (AppCompatTextView) clickableViewHolder.findViewCached(ViewIds.base_item_wind_force_tv_sub_title);
                subTitle.setText(windBeanItem.subTitle);
                AppCompatImageView iv = (AppCompatImageView) clickableViewHolder.findViewCached(ViewIds.base_item_wind_force_iv_image);
                int backgroundRes;
                // Levels 1 to 12 each pick their own image. Any other level, including 0,
                // negatives and values above 12, falls back to bg_wind_force_00.
                switch (windBeanItem.level) {
                    case 1:
                        backgroundRes = WindBackgroundRes.bg_wind_force_01;
                        break;
                    case 2:
                        backgroundRes = WindBackgroundRes.bg_wind_force_02;
                        break;
                    case 3:
                        backgroundRes = WindBackgroundRes.bg_wind_force_03;
                        break;
                    case 4:
                        backgroundRes = WindBackgroundRes.bg_wind_force_04;
                        break;
                    case 5:
                        backgroundRes = WindBackgroundRes.bg_wind_force_05;
                        break;
                    case 6:
                        backgroundRes = WindBackgroundRes.bg_wind_force_06;
                        break;
                    case 7:
                        backgroundRes = WindBackgroundRes.bg_wind_force_07;
                        break;
                    case 8:
                        backgroundRes = WindBackgroundRes.bg_wind_force_08;
                        break;
                    case 9:
                        backgroundRes = WindBackgroundRes.bg_wind_force_09;
                        break;
                    case 10:
                        backgroundRes = WindBackgroundRes.bg_wind_force_10;
                        break;
                    case 11:
                        backgroundRes = WindBackgroundRes.bg_wind_force_11;
                        break;
                    case 12:
                        backgroundRes = WindBackgroundRes.bg_wind_force_12;
                        break;
                    default:
                        backgroundRes = WindBackgroundRes.bg_wind_force_00;
                        break;
                }
                iv.setImageResource(backgroundRes);
                // Rows alternate by position: even rows get 0x00000000 (alpha 0, transparent) and
                // odd rows 0xffdddddd. The colour is set on every bind, so a recycled row never
                // keeps the other row's colour.
                clickableViewHolder.itemView.setBackgroundColor(position % 2 == 0 ? 0x00000000 : 0xffdddddd);
                break;
            }
            case 3: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                AlertInfo dailyInfo = (AlertInfo) this.items.get(position);
                clickableViewHolder.data = dailyInfo;
                WeatherIconImageView iconDay = (WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_iv_icon_day);
                // Types 3 and 5 use the two-argument setImageResource; type 7 and the default use
                // the one-argument form.
                iconDay.setImageResource(dailyInfo.dayIcon, true);
                WeatherIconImageView iconNight = (WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_iv_icon_night);
                iconNight.setImageResource(dailyInfo.nightIcon, true);
                ((CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_max)).setPosition(position);
                ((CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_min)).setPosition(position);
                // Both curve views get the adapter position first. The date and weekday labels
                // then format the same dailyInfo.date with the holder's two formatters.
                DailyForecastHolder presenter = (DailyForecastHolder) source;
                String day = presenter.dayFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_date)).setText(day);
                String week = presenter.weekdayFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_week)).setText(week);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_temp_day)).setText(ClickGuard.formatTemperature(dailyInfo.maxTemp, false));
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_temp_night)).setText(ClickGuard.formatTemperature(dailyInfo.minTemp, false));
                TextView precitationDay = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_prec_day);
                Group precitationDayGroup = (Group) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_group_prec_day);
                // Day and night precipitation follow the same rule. At 40 or more the group is
                // shown with formatted text; below 40 the group is INVISIBLE, which still takes
                // layout space, and the text is cleared so a recycled view shows no old value. For
                // example, 39.9 hides the group and 40.0 shows it.
                double dayPrecMm = dailyInfo.dayPrecipitation;
                if (dayPrecMm >= 40) {
                    precitationDayGroup.setVisibility(View.VISIBLE);
                    precitationDay.setText(ClickGuard.formatPrecipitation(dayPrecMm));
                } else {
                    precitationDayGroup.setVisibility(View.INVISIBLE);
                    precitationDay.setText(null);
                }
                TextView precitationNight = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_prec_night);
                Group precitationNightGroup = (Group) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_group_prec_night);
                double nightPrecMm = dailyInfo.nightPrecipitation;
                if (nightPrecMm >= 40) {
                    precitationNightGroup.setVisibility(View.VISIBLE);
                    precitationNight.setText(ClickGuard.formatPrecipitation(nightPrecMm));
                } else {
                    precitationNightGroup.setVisibility(View.INVISIBLE);
                    precitationNight.setText(null);
                }
                break;
            }
            case 4: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                AlertInfo dailyInfo = (AlertInfo) this.items.get(position);
                MainPrecipitationItemBarView barView = (MainPrecipitationItemBarView) clickableViewHolder.findViewCached(HolderViewIds.holder_precipitation_item_MainPrecipitationItemBarView);
                // The bar uses the larger of day and night precipitation against the card's
                // maxValue and minValue; for example, day 12 and night 30 pass 30.
                barView.setPer(Math.max(dailyInfo.dayPrecipitation, dailyInfo.nightPrecipitation), ((PrecipitationCard) source).maxValue, ((PrecipitationCard) source).minValue);
                // hourFormat and dayFormat both format the same dailyInfo.date, one for each
                // label.
                String date = ((PrecipitationCard) source).hourFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_precipitation_item_tv_date)).setText(date);
                String week = ((PrecipitationCard) source).dayFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_precipitation_item_tv_week)).setText(week);
                break;
            }
            case 5: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                HourlyItem hourlyInfo = (HourlyItem) this.items.get(position);
                // The hourly model is kept in holder.data for the card's click listener,
                // refreshTask, to read.
                clickableViewHolder.data = hourlyInfo;
                WeatherIconImageView iconImage = (WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_iv_weather_icon);
                iconImage.setImageResource(hourlyInfo.iconRes, true);

                CurveItemView hourlyChart = (CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_CurveItemView);
                TextView rainfallTv = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_tv_prec);
                Group prec = (Group) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_group_prec);
                AppCompatTextView format = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_tv_time);

                // The time label uses the card's dateFormat on hourlyInfo.time.
                String timeHour = ((HourlyForecastCard) source).dateFormat.format(hourlyInfo.time);
                String playStoreUrl = WeatherAppBase.playStoreUrl;
                format.setText(timeHour);
                double precipitationAccumulationMm = hourlyInfo.precipitation;
                // The precipitation text is always set, but its group is visible only at 40 or
                // more. INVISIBLE keeps its space, so the item layout does not change size.
                rainfallTv.setText(ClickGuard.formatPrecipitation(precipitationAccumulationMm));
                hourlyChart.setPosition(position);
                // The temperature is drawn as text by the curve view itself, not by a separate
                // TextView.
                hourlyChart.setText(ClickGuard.formatTemperature(hourlyInfo.temperature, false), true, false);
                prec.setVisibility(precipitationAccumulationMm >= 40 ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 6: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                AlertInfo hourlyInfo = (AlertInfo) this.items.get(position);
                WindCard windCard = (WindCard) source;
                // The speed comes from the static WindCard.convertWindSpeed. It is formatted with
                // Locale.US to one decimal, so the separator is always a dot whatever the device
                // locale; for example, 3.46 gives "3.5".
                double windSpeed = WindCard.convertWindSpeed(hourlyInfo);
                // The direction is read from hourlyInfo.details with 14; when that entry is null,
                // the direction counts as 0.
                ForecastItem windDirectionEntry = (ForecastItem) hourlyInfo.details.get(14);
                double windDirection = windDirectionEntry != null ? WeatherUtils.parseWeatherValue(windDirectionEntry) : 0.0;
                CurveItemView ph = (CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.holder_wind_item_CurveItemView);
                ph.setPosition(position);
                ph.setText(String.format(Locale.US, "%.1f", windSpeed), true, false);
                // The direction image is rotated by the direction minus 45 degrees; for example,
                // 90 gives 45, and a missing entry gives -45.
                clickableViewHolder.findViewCached(HolderViewIds.holder_wind_item_iv_direction).setRotation((float) windDirection - 45);
                String date = windCard.dateFormat.format(hourlyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_wind_item_tv_date)).setText(date);
                String week = windCard.weekdayFormat.format(hourlyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_wind_item_tv_week)).setText(week);
                break;
            }
            case 7: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                // This matches type 3 except for the one-argument icon calls and the presenter's
                // dateFormat in place of dayFormat.
                AlertInfo dailyInfo = (AlertInfo) this.items.get(position);
                clickableViewHolder.data = dailyInfo;
                ((WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_iv_icon_day)).setImageResource(dailyInfo.dayIcon);
                ((WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_iv_icon_night)).setImageResource(dailyInfo.nightIcon);
                ((CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_max)).setPosition(position);
                ((CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_DailyCurveItemView_min)).setPosition(position);
                DailyListPresenter presenter = (DailyListPresenter) source;
                String day = presenter.dateFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_date)).setText(day);
                String week = presenter.weekdayFormat.format(dailyInfo.date);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_week)).setText(week);
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_temp_day)).setText(ClickGuard.formatTemperature(dailyInfo.maxTemp, false));
                ((AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_temp_night)).setText(ClickGuard.formatTemperature(dailyInfo.minTemp, false));
                TextView precitationDay = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_prec_day);
                Group precitationDayGroup = (Group) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_group_prec_day);
                double dayPrecMm = dailyInfo.dayPrecipitation;
                if (dayPrecMm >= 40) {
                    precitationDayGroup.setVisibility(View.VISIBLE);
                    precitationDay.setText(ClickGuard.formatPrecipitation(dayPrecMm));
                } else {
                    precitationDayGroup.setVisibility(View.INVISIBLE);
                    precitationDay.setText(null);
                }
                TextView precitationNight = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_tv_prec_night);
                Group precitationNightGroup = (Group) clickableViewHolder.findViewCached(HolderViewIds.holder_daily_item_group_prec_night);
                double nightPrecMm = dailyInfo.nightPrecipitation;
                if (nightPrecMm >= 40) {
                    precitationNightGroup.setVisibility(View.VISIBLE);
                    precitationNight.setText(ClickGuard.formatPrecipitation(nightPrecMm));
                } else {
                    precitationNightGroup.setVisibility(View.INVISIBLE);
                    precitationNight.setText(null);
                }
                break;
            }
            default: {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) holder;
                // This matches type 5 except that the time uses the presenter's timeFormat and the
                // icon uses the one-argument setImageResource.
                HourlyItem hourlyInfo = (HourlyItem) this.items.get(position);
                clickableViewHolder.data = hourlyInfo;
                ((WeatherIconImageView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_iv_weather_icon)).setImageResource(hourlyInfo.iconRes);

                CurveItemView hourlyChart = (CurveItemView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_CurveItemView);
                TextView rainfallTv = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_tv_prec);
                Group prec = (Group) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_group_prec);
                AppCompatTextView format = (AppCompatTextView) clickableViewHolder.findViewCached(HolderViewIds.fg_main_page_hourly_tv_time);

                String timeHour = ((HourlyListPresenter) source).timeFormat.format(hourlyInfo.time);
                String playStoreUrl = WeatherAppBase.playStoreUrl;
                format.setText(timeHour);
                double precipitationAccumulationMm = hourlyInfo.precipitation;
                rainfallTv.setText(ClickGuard.formatPrecipitation(precipitationAccumulationMm));
                hourlyChart.setPosition(position);
                hourlyChart.setText(ClickGuard.formatTemperature(hourlyInfo.temperature, false), true, false);
                prec.setVisibility(precipitationAccumulationMm >= 40 ? View.VISIBLE : View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Only the pager-tab type skips the base recycle handling. It just removes the holder from
     * boundHolders, balancing the add in onBindViewHolder; every other type calls super.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 1:
                WeatherPagerFragment fragment = (WeatherPagerFragment) source;
                fragment.boundHolders.remove((ClickableViewHolder) holder);
                break;
            default: {
                super.onViewRecycled(holder);
                break;
            }
        }
    }
}
