/*
 * Builds a preview screen for one city that shows current, hourly and daily weather from three
 * sources, keyed 2, 3 and 4, and lets the user tick one source in each section. createContentView
 * resolves the city from the "cityId" argument, binds every required view and throws if one is
 * missing, then wires three tick groups, six list presenters and a section-picker dialog, and
 * starts on the current-weather section. onShow registers the listener with the city and fills
 * every card through refreshCards and bindCard. onHide unregisters it and dismisses the dialog.
 * shouldRetry compares the ticked source with the active one and, when they differ, starts a
 * background switch.
 */
package app.weather.preview;

import android.os.BaseBundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ViewAttachTracker;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.DeferredCallTask;
import app.city.WeatherContext;
import model.AlertInfo;
import model.CityUpdateRequest;
import model.ForecastItem;
import model.HourlyItem;
import app.data.WeatherData;
import app.util.ClickGuard;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import app.prefs.UnitSettings;
import app.startup.AdsPurchaseManager;
import app.startup.WeatherUtils;
import app.ui.BaseFrameLayout;
import app.weather.animation.FragmentPreviewBinding;
import app.weather.animation.ChildViewFinder;
import app.weather.animation.ForecastCardBinding;
import app.weather.animation.ToolbarBinding;
import app.weather.animation.WeatherCardBinding;
import app.weather.ui.ActivityBoundFragment;
import app.weather.ui.WeatherStateDispatcher;

import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import java.util.ArrayList;

/**
 * Screen state lives in fields that createContentView fills, so onShow, onHide and refreshCards
 * rely on it having returned a view.
 */
public class PreviewFragment extends ActivityBoundFragment {
    /**
     * Section index passed to setForecastType on creation; 0 is the current-weather section.
     */
    public static final int defaultPosition = 0;
    /**
     * Added to the city in onShow and removed in onHide, so the two calls must stay paired.
     */
    public final WeatherStateDispatcher listener = new WeatherStateDispatcher(this, 1);
    public FragmentPreviewBinding binding;
    /**
     * Each group has option values 2, 3 and 4, bound in createContentView; these are the same keys
     * refreshCards reads from the city's data.
     */
    public final RadioGroupController currentTickGroup = new RadioGroupController(this, 0);
    public final RadioGroupController hourlyTickGroup = new RadioGroupController(this, 1);
    /**
     * Assigned only at the very end of a successful createContentView; onHide dismisses it.
     */
    public ActivityDelegate typeDialog;
    public final RadioGroupController dailyTickGroup = new RadioGroupController(this, 2);
    /**
     * One hourly presenter per source, created in createContentView and handed to bindCard
     * together with that source's data.
     */
    public HourlyListPresenter worldWeatherOnlineAdapter;
    public HourlyListPresenter weatherBitAdapter;
    public HourlyListPresenter openWeatherAdapter;
    /**
     * One daily presenter per source, paired with the hourly presenter of the same source in each
     * bindCard call.
     */
    public DailyListPresenter worldWeatherOnlineChartAdapter;
    public DailyListPresenter weatherBitChartAdapter;
    public DailyListPresenter openWeatherChartAdapter;
    /**
     * Resolved from the arguments in createContentView; onShow, onHide, refreshCards and bindCard
     * all read it.
     */
    public CityDataManager city;

    @Override
    public final void onShow() {
        // Registering first and then refreshing draws the cards from the city's present data at
        // once, rather than leaving them blank until the next callback.
        city.addCallback(listener);
        refreshCards();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        BaseBundle bundle = getArguments();
        // With no arguments bundle the lookup uses id 0.
        city = CityListManager.findCityById(bundle == null ? 0 : bundle.getInt("cityId"));
        if (city == null) {
            // No view is built and no binding, presenters or dialog are created in this case.
            return null;
        } else {
            city.dispatchUpdate(512);
            View root = inflater.inflate(LayoutIds.fragment_preview, container, false);

            // Required child views are looked up in order; the first missing one is reported after the block
            int id = ViewIds.BannerAdsLayout;
            // Before each lookup, id is set to the view being looked up, so a break leaves id
            // pointing at the failed one. Any lookup added here must assign id first, or the error
            // will name the wrong view.
            missingView:
            {
                if ((ExpandBannerAdsLayout) ChildViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = ViewIds.FitsNavigationBarView;
                if ((FitsNavigationBarView) ChildViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = ViewIds.FitsStatusBarView;
                if ((FitsStatusBarView) ChildViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = ViewIds.current_OpenWeather;
                View currentOpenWeatherView = ChildViewFinder.findChildViewById(id, root);
                if (currentOpenWeatherView == null) {
                    break missingView;
                }
                // A card binding is built only after its root view is confirmed present.
                WeatherCardBinding currentOpenWeather = WeatherCardBinding.bind(currentOpenWeatherView);
                id = ViewIds.current_WeatherBit;
                View currentWeatherBitView = ChildViewFinder.findChildViewById(id, root);
                if (currentWeatherBitView == null) {
                    break missingView;
                }
                WeatherCardBinding currentWeatherBit = WeatherCardBinding.bind(currentWeatherBitView);
                id = ViewIds.current_WorldWeatherOnline;
                View currentWorldWeatherOnlineView = ChildViewFinder.findChildViewById(id, root);
                if (currentWorldWeatherOnlineView == null) {
                    break missingView;
                }
                WeatherCardBinding currentWorldWeatherOnline = WeatherCardBinding.bind(currentWorldWeatherOnlineView);
                id = ViewIds.daily_OpenWeather;
                View dailyOpenWeatherView = ChildViewFinder.findChildViewById(id, root);
                if (dailyOpenWeatherView == null) {
                    break missingView;
                }
                ForecastCardBinding dailyOpenWeather = ForecastCardBinding.bind(dailyOpenWeatherView);
                id = ViewIds.daily_WeatherBit;
                View dailyWeatherBitView = ChildViewFinder.findChildViewById(id, root);
                if (dailyWeatherBitView == null) {
                    break missingView;
                }
                ForecastCardBinding dailyWeatherBit = ForecastCardBinding.bind(dailyWeatherBitView);
                id = ViewIds.daily_WorldWeatherOnline;
                View dailyWorldWeatherOnlineView = ChildViewFinder.findChildViewById(id, root);
                if (dailyWorldWeatherOnlineView == null) {
                    break missingView;
                }
                ForecastCardBinding dailyWorldWeatherOnline = ForecastCardBinding.bind(dailyWorldWeatherOnlineView);
                id = ViewIds.fg_preview_btn_ok;
                FontScaleTextView okButton = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                if (okButton == null) {
                    break missingView;
                }
                id = ViewIds.fg_preview_btn_type;
                ConstraintLayout typeButton = (ConstraintLayout) ChildViewFinder.findChildViewById(id, root);
                if (typeButton == null) {
                    break missingView;
                }
                id = ViewIds.fg_preview_tv_type;
                FontScaleTextView typeText = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                if (typeText == null) {
                    break missingView;
                }
                id = ViewIds.hourly_OpenWeather;
                View hourlyOpenWeatherView = ChildViewFinder.findChildViewById(id, root);
                if (hourlyOpenWeatherView == null) {
                    break missingView;
                }
                ForecastCardBinding hourlyOpenWeather = ForecastCardBinding.bind(hourlyOpenWeatherView);
                id = ViewIds.hourly_WeatherBit;
                View hourlyWeatherBitView = ChildViewFinder.findChildViewById(id, root);
                if (hourlyWeatherBitView == null) {
                    break missingView;
                }
                ForecastCardBinding hourlyWeatherBit = ForecastCardBinding.bind(hourlyWeatherBitView);
                id = ViewIds.hourly_WorldWeatherOnline;
                View hourlyWorldWeatherOnlineView = ChildViewFinder.findChildViewById(id, root);
                if (hourlyWorldWeatherOnlineView == null) {
                    break missingView;
                }
                ForecastCardBinding hourlyWorldWeatherOnline = ForecastCardBinding.bind(hourlyWorldWeatherOnlineView);
                id = ViewIds.toolbar;
                View toolbarView = ChildViewFinder.findChildViewById(id, root);
                if (toolbarView == null) {
                    break missingView;
                }
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

                // The binding field is assigned only once every lookup has succeeded, so no
                // partial binding is ever stored.
                binding = new FragmentPreviewBinding((ConstraintLayout) root, currentOpenWeather, currentWeatherBit,
                        currentWorldWeatherOnline, dailyOpenWeather, dailyWeatherBit, dailyWorldWeatherOnline, okButton,
                        typeButton, typeText, hourlyOpenWeather, hourlyWeatherBit, hourlyWorldWeatherOnline, toolbar);
                bindRetryButton(binding.toolbar.imageView);
                // Index 0 selects the OK action of the shared click listener class; the type
                // button below uses index 1.
                binding.okButton.setOnClickListener(new PreviewClickListener(this, 0));
                // The toolbar title comes from the city's update request, not from a string
                // resource.
                binding.toolbar.titleView.setText(city.request.cityName);

                // In every section, World Weather Online, Weather Bit and Open Weather get values
                // 2, 3 and 4. These match the sparse array keys used in refreshCards.
                currentTickGroup.bindOption(2, binding.currentWorldWeatherOnline.tickButton, binding.currentWorldWeatherOnline.selectArea);
                currentTickGroup.bindOption(3, binding.currentWeatherBit.tickButton, binding.currentWeatherBit.selectArea);
                currentTickGroup.bindOption(4, binding.currentOpenWeather.tickButton, binding.currentOpenWeather.selectArea);

                hourlyTickGroup.bindOption(2, binding.hourlyWorldWeatherOnline.tickButton, binding.hourlyWorldWeatherOnline.selectArea);
                hourlyTickGroup.bindOption(3, binding.hourlyWeatherBit.tickButton, binding.hourlyWeatherBit.selectArea);
                hourlyTickGroup.bindOption(4, binding.hourlyOpenWeather.tickButton, binding.hourlyOpenWeather.selectArea);

                dailyTickGroup.bindOption(2, binding.dailyWorldWeatherOnline.tickButton, binding.dailyWorldWeatherOnline.selectArea);
                dailyTickGroup.bindOption(3, binding.dailyWeatherBit.tickButton, binding.dailyWeatherBit.selectArea);
                dailyTickGroup.bindOption(4, binding.dailyOpenWeather.tickButton, binding.dailyOpenWeather.selectArea);

                // ARGB colours: the ticked colour has alpha 0xFF (opaque), while the unticked one
                // has alpha 0x4D, making it a translucent white.
                int selectedColor = 0xFFFF9800;
                int deselectedColor = 0x4DFFFFFF;

                binding.currentWorldWeatherOnline.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.currentWeatherBit.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.currentOpenWeather.tickButton.setBgColor(selectedColor, deselectedColor);

                binding.hourlyWorldWeatherOnline.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.hourlyWeatherBit.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.hourlyOpenWeather.tickButton.setBgColor(selectedColor, deselectedColor);

                binding.dailyWorldWeatherOnline.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.dailyWeatherBit.tickButton.setBgColor(selectedColor, deselectedColor);
                binding.dailyOpenWeather.tickButton.setBgColor(selectedColor, deselectedColor);

                // All three groups start on the active data source. This lets shouldRetry find no
                // difference until the user ticks something else.
                currentTickGroup.setSelectedValue(CityListManager.getDataSource());
                hourlyTickGroup.setSelectedValue(CityListManager.getDataSource());
                dailyTickGroup.setSelectedValue(CityListManager.getDataSource());

                // The localized source label is used as a prefix. For example, the World Weather
                // Online card shows that label followed directly by the provider name.
                String info = ((WeatherActivityBase) activity).getString(StringIds.w_Alert_source);

                binding.currentWorldWeatherOnline.sourceText.setText(info + "World Weather Online");
                binding.currentWeatherBit.sourceText.setText(info + "Weather Bit");
                binding.currentOpenWeather.sourceText.setText(info + "Open Weather");

                binding.hourlyWorldWeatherOnline.sourceText.setText(info + "World Weather Online");
                binding.hourlyWeatherBit.sourceText.setText(info + "Weather Bit");
                binding.hourlyOpenWeather.sourceText.setText(info + "Open Weather");

                binding.dailyWorldWeatherOnline.sourceText.setText(info + "World Weather Online");
                binding.dailyWeatherBit.sourceText.setText(info + "Weather Bit");
                binding.dailyOpenWeather.sourceText.setText(info + "Open Weather");

                // Each presenter gets its card's recycler view, progress bar and select area, and
                // is later driven by bindCard.
                worldWeatherOnlineAdapter = new HourlyListPresenter((WeatherActivityBase) activity, binding.hourlyWorldWeatherOnline.recyclerView, binding.hourlyWorldWeatherOnline.progressBar, binding.hourlyWorldWeatherOnline.selectArea);
                weatherBitAdapter = new HourlyListPresenter((WeatherActivityBase) activity, binding.hourlyWeatherBit.recyclerView, binding.hourlyWeatherBit.progressBar, binding.hourlyWeatherBit.selectArea);
                openWeatherAdapter = new HourlyListPresenter((WeatherActivityBase) activity, binding.hourlyOpenWeather.recyclerView, binding.hourlyOpenWeather.progressBar, binding.hourlyOpenWeather.selectArea);

                worldWeatherOnlineChartAdapter = new DailyListPresenter((WeatherActivityBase) activity, binding.dailyWorldWeatherOnline.recyclerView, binding.dailyWorldWeatherOnline.progressBar, binding.dailyWorldWeatherOnline.selectArea);
                weatherBitChartAdapter = new DailyListPresenter((WeatherActivityBase) activity, binding.dailyWeatherBit.recyclerView, binding.dailyWeatherBit.progressBar, binding.dailyWeatherBit.selectArea);
                openWeatherChartAdapter = new DailyListPresenter((WeatherActivityBase) activity, binding.dailyOpenWeather.recyclerView, binding.dailyOpenWeather.progressBar, binding.dailyOpenWeather.selectArea);

                // Hourly lists are tracked by one tracker and daily lists by another, so the two
                // sections are never grouped together.
                ViewAttachTracker hourlyListAttachTracker = new ViewAttachTracker();
                hourlyListAttachTracker.track(binding.hourlyWorldWeatherOnline.recyclerView);
                hourlyListAttachTracker.track(binding.hourlyWeatherBit.recyclerView);
                hourlyListAttachTracker.track(binding.hourlyOpenWeather.recyclerView);

                ViewAttachTracker dailyListAttachTracker = new ViewAttachTracker();
                dailyListAttachTracker.track(binding.dailyWorldWeatherOnline.recyclerView);
                dailyListAttachTracker.track(binding.dailyWeatherBit.recyclerView);
                dailyListAttachTracker.track(binding.dailyOpenWeather.recyclerView);
                binding.typeButton.setOnClickListener(new PreviewClickListener(this, 1));
                // Shows only the current-weather cards and sets the type label to match.
                setForecastType(defaultPosition);

                // The picker dialog is built on each createContentView and gets a back-reference
                // to this fragment for its actions.
                ActivityDelegate dialog = new ActivityDelegate(activity, 0);
                dialog.previewFragment = this;
                LayoutInflater dialogInflater = dialog.inflater;
                ViewGroup dialogContainer = dialog.container;
                View dialogView = dialogInflater.inflate(LayoutIds.fragment_preview_type_dialog, dialogContainer, false);
                // The view was inflated without attaching, so it is added to the dialog container
                // explicitly.
                dialogContainer.addView(dialogView);

                // Same reporting scheme as the main layout: dialogId always holds the view being
                // looked up, so a break names the missing one.
                int dialogId = ViewIds.fg_preview_btn_type_current;
                missingDialogView:
                {
                    View currentButton = (FontScaleTextView) ChildViewFinder.findChildViewById(dialogId, dialogView);
                    if (currentButton == null) {
                        break missingDialogView;
                    }
                    dialogId = ViewIds.fg_preview_btn_type_daily;
                    View dailyButton = (FontScaleTextView) ChildViewFinder.findChildViewById(dialogId, dialogView);
                    if (dailyButton == null) {
                        break missingDialogView;
                    }
                    dialogId = ViewIds.fg_preview_btn_type_hourly;
                    View hourlyButton = (FontScaleTextView) ChildViewFinder.findChildViewById(dialogId, dialogView);
                    if (hourlyButton == null) {
                        break missingDialogView;
                    }
                    LinearLayout dialogRoot = (LinearLayout) dialogView;
                    // Listener indices 0, 1 and 2 stand for current, hourly and daily, in the same
                    // order as the section numbers in setForecastType. The lookups above find
                    // daily before hourly, but that does not affect which index each button gets.
                    currentButton.setOnClickListener(new TypeDialogClickListener(dialog, 0));
                    hourlyButton.setOnClickListener(new TypeDialogClickListener(dialog, 1));
                    dailyButton.setOnClickListener(new TypeDialogClickListener(dialog, 2));
                    // Stored only after all three dialog buttons are wired, right before the view
                    // is returned.
                    typeDialog = dialog;

                    return binding.root;
                }
                // A failed dialog lookup is reported with the name from the dialog view's
                // resources.
                String dialogResourceName = dialogView.getResources().getResourceName(dialogId);
                throw new NullPointerException("Missing required view with ID: ".concat(dialogResourceName));
            }
            // A failed lookup in the main layout is reported with the name of the id left by the
            // last assignment before the break.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final boolean shouldRetry() {
        // The three groups tick the same source, so the current-weather group's choice is the one
        // compared and applied here.
        if (currentTickGroup.selectedValue != CityListManager.getDataSource()) {
            // Nothing happens while the ticked value equals the active source. Otherwise an ad or
            // jump is shown, the loading flag is raised, and the switch task is queued.
            AdsPurchaseManager.showAdOrJump(activity, null, true);
            int dataSource = currentTickGroup.selectedValue;
            // The flag is set before the task is submitted, so it is already true by the time the
            // executor runs the task.
            CityListManager.loading = true;
            // The task receives the ticked value, which is 2, 3 or 4.
            WeatherContext.executor.execute(new DeferredCallTask(dataSource));
        }
        // Always returns false, whether or not a switch was started.
        return false;
    }

    @Override
    public final void onHide() {
        // Undoes the registration from onShow. It also needs typeDialog, which createContentView
        // sets.
        city.removeCallback(listener);
        typeDialog.dismiss();
    }

    /**
     * For type 1, the label reads the hourly title and only the three hourly cards stay visible. A
     * value outside 0 to 2 leaves the label unchanged and hides all nine cards.
     */
    public final void setForecastType(int type) {
        switch (type) {
            case 0:
                binding.typeText.setText(StringIds.w_CurrentWeather_title);
                break;
            case 1:
                binding.typeText.setText(StringIds.w_Hourly_HourlyForecast);
                break;
            case 2:
                binding.typeText.setText(StringIds.w_Daily_DailyForecast);
                break;
        }
        // GONE removes hidden cards from layout, so the visible section takes their space.
        binding.currentWorldWeatherOnline.root.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.currentWeatherBit.root.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.currentOpenWeather.root.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.hourlyWorldWeatherOnline.root.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.hourlyWeatherBit.root.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.hourlyOpenWeather.root.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.dailyWorldWeatherOnline.root.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.dailyWeatherBit.root.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.dailyOpenWeather.root.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    public final void refreshCards() {
        // The data is read through cloneSparse, with one entry per source key.
        SparseArray<WeatherData> sparseArray = city.cloneSparse();

        // Each call fills a source's current card and also its hourly and daily lists. A key with
        // no entry gives null, so that source's current card shows the loading state and its
        // hourly and daily lists show their empty views.
        bindCard(sparseArray.get(2), binding.currentWorldWeatherOnline, worldWeatherOnlineAdapter, worldWeatherOnlineChartAdapter);
        bindCard(sparseArray.get(3), binding.currentWeatherBit, weatherBitAdapter, weatherBitChartAdapter);
        bindCard(sparseArray.get(4), binding.currentOpenWeather, openWeatherAdapter, openWeatherChartAdapter);

    }

    /**
     * A null w means no data for this source: placeholders are shown and both lists get their
     * empty views. A non-null w with missing lists gives empty lists instead.
     */
    public final void bindCard(WeatherData w, WeatherCardBinding cardBinding, HourlyListPresenter hourlyListPresenter, DailyListPresenter dailyListPresenter) {

        HourlyItem cw = w == null ? null : w.getCurrent();
        // The temperature range comes from the first non-empty daily item. Leading empty items are
        // skipped, and the result is null if all are empty or there are none.
        AlertInfo ds = (w == null || w.dailyItems == null) ? null : w.dailyItems.stream().filter(item -> !item.isEmpty()).findFirst().orElse(null);

        // The hourly list has three cases: null when there is no data at all, empty when the
        // hourly list is missing or every item is empty, and otherwise a window that starts at the
        // first non-empty item.
        final ArrayList<HourlyItem> hs;
        if (w == null) {
            hs = null;
        } else if (w.hourlyItems == null) {
            hs = new ArrayList<>(0);
        } else {
            ArrayList<HourlyItem> hourlyItems = w.hourlyItems;
            int startIndex = -1;
            for (int i = 0; i < hourlyItems.size(); i++) {
                if (!hourlyItems.get(i).isEmpty()) {
                    startIndex = i;
                    break;
                }
            }

            if (startIndex >= 0) {
                // The subList end index is exclusive. For example, with 48 items and the first
                // non-empty one at index 2, the end is min(25, 47) = 25, giving indices 2 through
                // 24, which is 23 hours. Empty items after the start are kept.
                int endIndex = Math.min(startIndex + 23, hourlyItems.size() - 1);
                hs = new ArrayList<>(hourlyItems.subList(startIndex, endIndex));
            } else {
                hs = new ArrayList<>(0);
            }
        }

        // The daily list follows the same three cases as the hourly one.
        final ArrayList<AlertInfo> ds2;
        if (w == null) {
            ds2 = null;
        } else if (w.dailyItems == null) {
            ds2 = new ArrayList<>(0);
        } else {
            ArrayList<AlertInfo> dailyItems = w.dailyItems;
            int startIndex = -1;
            for (int i = 0; i < dailyItems.size(); i++) {
                if (!dailyItems.get(i).isEmpty()) {
                    startIndex = i;
                    break;
                }
            }

            if (startIndex >= 0) {
                // With 15 items and the first non-empty one at index 1, the end is min(10, 14) =
                // 10, giving indices 1 through 9, which is 9 days.
                int endIndex = Math.min(startIndex + 9, dailyItems.size() - 1);
                ds2 = new ArrayList<>(dailyItems.subList(startIndex, endIndex));
            } else {
                ds2 = new ArrayList<>(0);
            }
        }


        WeatherIconImageView iv_icon = cardBinding.weatherIcon;
        FontScaleTextView tv_temperature = cardBinding.temperatureText;
        FontScaleTextView tv_location = cardBinding.descriptionText;

        if (cw != null) {
            tv_location.setText(cw.description);

            // Takes the icon from w.getCurrent() again, the same object already held in cw, and
            // passes true as the second argument.
            iv_icon.setImageResource(w.getCurrent().iconRes, true);

            // Temperature formatting, like the range below, goes through ClickGuard with false as
            // the flag.
            tv_temperature.setText(ClickGuard.formatTemperature(cw.temperature, false));

            ArrayList<ForecastItem> items = cw.getDetailItems();
            // Rows are filled in order until either the detail items or the container's children
            // run out. Extra children keep whatever they showed before.
            for (int i = 0; i < items.size(); i++) {
                ViewGroup vg_cur = cardBinding.dataContainer;
                if (i >= vg_cur.getChildCount()) {
                    break;
                }
                View view = vg_cur.getChildAt(i);
                ForecastItem item = items.get(i);
                // Each row in dataContainer must contain the icon, key and value views, because
                // the results are used without null checks.
                AppCompatImageView iv_curIcon = view.findViewById(ViewIds.fg_preview_data_iv_icon);
                iv_curIcon.setImageResource(item.iconRes);

                AppCompatTextView tv_key = view.findViewById(ViewIds.fg_preview_data_tv_key);
                tv_key.setText(item.label);

                String value = WeatherUtils.formatWeatherValue(item);

                AppCompatTextView tv_value = view.findViewById(ViewIds.fg_preview_data_tv_value);
                tv_value.setText(value);
            }
        } else {

            // Only the description, temperature and icon are reset here; the detail rows keep
            // their earlier contents.
            tv_location.setText(StringIds.w_common_loading);

            tv_temperature.setText("--");

            iv_icon.setImageResource(DrawableIds.ic_weather_code_00_unknown);
        }

        FontScaleTextView tv_temperatureRange = cardBinding.temperatureRange;
        if (ds == null) {
            // The range falls back to "--" independently of whether current data exists.
            tv_temperatureRange.setText("--");
        } else {
            tv_temperatureRange.setText(ClickGuard.formatTemperatureRange(ds.low, ds.high, false));
        }

        CityUpdateRequest cityUpdateRequest = city.request;
        View recyclerView = hourlyListPresenter.contentView;
        View emptyView = hourlyListPresenter.emptyView;
        // The hourly list is shown only when there is at least one item. The time zone and pattern
        // are set before setItems, so the new items are formatted with this city's zone and the
        // user's time format.
        if (hs != null && !hs.isEmpty()) {
            // set data
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            hourlyListPresenter.timeFormat.setTimeZone(cityUpdateRequest.timeZone);
            hourlyListPresenter.timeFormat.applyPattern(UnitSettings.getShortTimeFormat());
            hourlyListPresenter.adapter.setItems(hs, true);
            hourlyListPresenter.curveHelper.setData(hs, true);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's space in the card while the empty view
            // is shown.
            recyclerView.setVisibility(View.INVISIBLE);
        }


        CityUpdateRequest dailyCityRequest = city.request;
        View dailyRecyclerView = dailyListPresenter.contentView;
        View dailyEmptyView = dailyListPresenter.emptyView;

        // The daily list follows the same rule as the hourly one: shown only when it has at least
        // one day.
        if (ds2 != null && !ds2.isEmpty()) {
            dailyEmptyView.setVisibility(View.GONE);
            dailyRecyclerView.setVisibility(View.VISIBLE);

            dailyListPresenter.dateFormat.applyPattern(UnitSettings.getMonthDayFormat());
            dailyListPresenter.dateFormat.setTimeZone(dailyCityRequest.timeZone);
            dailyListPresenter.weekdayFormat.setTimeZone(dailyCityRequest.timeZone);

            // The scan finds the highest high and the lowest low over all days. For example, highs
            // 20, 25, 22 and lows 10, 8, 12 give 25 and 8. ds2 is non-empty here, so get(0) is
            // safe.
            double maxValue = ds2.get(0).high;
            double minValue = ds2.get(0).low;
            for (AlertInfo d : ds2) {
                maxValue = Math.max(maxValue, d.high);
                minValue = Math.min(minValue, d.low);
            }
            // Both curves receive the same max and min, so they are plotted on one shared vertical
            // range.
            dailyListPresenter.highCurve.setData(ds2, maxValue, minValue);
            dailyListPresenter.lowCurve.setData(ds2, maxValue, minValue);
            dailyListPresenter.adapter.setItems(ds2);
        } else {
            dailyEmptyView.setVisibility(View.VISIBLE);
            dailyRecyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
