/*
 * Shows one city's daily forecast as a horizontally paged ViewPager2 under a scrollable TabLayout
 * of custom tabs, each tab holding weekday, date, precipitation, day and night icons and a slice
 * of shared max/min temperature curves. onCreate resolves the city from the intent and either runs
 * setupViews at once or, when the elapsed time from startTime to just after window setup passes
 * 150 ms, shows a progress view and defers it. setupViews wires the tabs, the app bar scroll
 * behaviour, the curve helpers and the date formats, then registers the city listener and calls
 * loadData. loadData fills the adapter, applies the requested day and gives both curves one shared
 * temperature range. App bar offsets drive the tab collapse through updateTabOffsets, and
 * onDestroy clears pending tasks, the listener and the animator.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_daily;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import weathercore.app.base.data.city.City;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;
import fenvaro.app.weather.app_base.cos_view.ScrollStateCoordinatorLayout;
import fenvaro.app.weather.app_base.cos_view.curve.CurveViewHelper;
import fenvaro.app.weather.weather01.ui.cos_view.BaseIconView;
import fenvaro.app.weather.weather01.ui.cos_view.CurveViewForDuoCurve;

import shared.app.weather.base.AppConfig;
import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import weatherlib.app.common.base.utils.WeatherUtils;
import common.app.weather.ui.page.ActivityHelper;
import weatherlib.app.common.ui.page.adapter.daily.DailyWeatherAdapter;
import weatherlib.app.common.ui.page.icon.AnimationLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import weather.forecast.alert.storm.radar.R;

public class DailyWeatherActivity extends WeatherActivityBase {
    private static final String TAG = DailyWeatherActivity.class.getSimpleName();

    /**
     * The cityId and dailyId extras are read back in onCreate under the same keys; no startTime
     * extra is set here, so onCreate falls back to the current time.
     */
    public static Intent startActivityIntent(AppCompatActivity activity, int cityId, int dailyId) {
        Intent intent = new Intent(activity, DailyWeatherActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("dailyId", dailyId);
        return intent;
    }

    /**
     * Every delayed task in this screen is posted here: deferred setup, scroll snapping, the entry
     * fade and the offscreen limit. onDestroy drops them all with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    private Runnable scrollSettleTask;
    private City city;
    /**
     * A value of -1 means no requested day; the intent value is consumed by one loadData call and
     * then reset.
     */
    private int pendingDailyId = -1;
    private AppBarLayout appBarLayout;
    private ScrollStateCoordinatorLayout scrollStateLayout;
    private NestedScrollView nestedScrollView;
    private View tabLayoutParent;
    private View anchorEndView;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private DailyWeatherAdapter adapter;
    private CurveViewHelper<DailyWeatherEntity> maxCurveHelper, minCurveHelper;
    private SimpleDateFormat dateFormat, weekFormat;
    private View mainView, progressView;
    private ValueAnimator animator;

    /**
     * Written by the app bar offset listener and read by the snap task. It is 1 at offset 0 and 0
     * when the offset equals hiddenTotal; for example, offset -50 against hiddenTotal -200 gives 1
     * - 0.25 = 0.75.
     */
    private float scrollFraction;

    /**
     * Both timings are in milliseconds, computed as a nanosecond difference divided by 1,000,000.
     */
    private float createTime;
    private float loadTime;
    /**
     * Stays true until startAnimation first runs. While it is true, loadData selects the first day
     * when no dailyId matches.
     */
    private boolean shouldAnimate = true;
    private final City.CityListener cityListener = new City.CityListener() {
        @Override
        public void onReset(int reason) {

        }

        @Override
        public void onChanged(int reason) {
            // Only a reason with the bit value 8 set triggers a reload; onReset is ignored.
            if ((reason & 8) != 0) {
                loadData();
            }
        }
    };

    private void loadData() {
        ArrayList<DailyWeatherEntity> dailyList = HourlyWeatherLoader.loadDaily(city);

        // 选中指定日期数据。
        int selectItem = -1;
        // Linear search for the requested day; the first matching dailyId wins, and no match
        // leaves selectItem at -1.
        if (pendingDailyId != -1) {
            for (int i = 0; i < dailyList.size(); i++) {
                if (dailyList.get(i).getDailyId() == pendingDailyId) {
                    selectItem = i;
                    break;
                }
            }
        }
        // Once the entry fade has started, a reload with no pending id takes the setNewData branch
        // and leaves the pager's current page untouched.
        if (selectItem == -1 && shouldAnimate) {
            // 未指定日期时，首次加载默认选中第一项。
            selectItem = 0;
        }

        if (selectItem >= 0) {
            adapter.setDataAndSelect(dailyList, selectItem);
            // The jump is not smooth, so the requested day shows at once instead of scrolling past
            // the earlier days.
            viewPager.setCurrentItem(selectItem, false);
        } else {
            adapter.setNewData(dailyList);
        }

        // The highest max and lowest min across all days are found on raw values and converted
        // once, so both curves share one vertical scale. Example: maxes 20, 25, 22 and mins 10, 8,
        // 12 give the range 25 to 8 before conversion.
        if (!dailyList.isEmpty()) {
            double max = dailyList.get(0).getMaxTemp();
            double min = dailyList.get(0).getMinTemp();
            for (DailyWeatherEntity entity : dailyList) {
                if (max < entity.getMaxTemp()) {
                    max = entity.getMaxTemp();
                }
                if (min > entity.getMinTemp()) {
                    min = entity.getMinTemp();
                }
            }
            max = WeatherUtils.toDisplayTemp(max);
            min = WeatherUtils.toDisplayTemp(min);
            maxCurveHelper.setItemList(dailyList, (float) max, (float) min);
            minCurveHelper.setItemList(dailyList, (float) max, (float) min);
        } else {
            // An empty list gets no explicit range.
            maxCurveHelper.setItemList(dailyList);
            minCurveHelper.setItemList(dailyList);
        }

        // 应用pending dailyId后清理。
        pendingDailyId = -1;
    }

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        long startTime = System.nanoTime();

        mainView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        View includeToolbar = this.findViewById(R.id.include_toolbar);
        includeToolbar.setBackgroundColor(0x19000000);

        getWindow().setStatusBarColor(0x19000000);

        AppCompatImageView backImageView = findViewById(R.id.toolbar_normal_iv_back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppCompatTextView titleTextView = findViewById(R.id.toolbar_normal_tv_title);
        titleTextView.setText(getString(R.string.w01_Daily_DailyForecast) + "·" + city.getInfo().getName());

        tabLayout = findViewById(R.id.ac_daily_TabLayout);
        viewPager = findViewById(R.id.ac_daily_ViewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        adapter = new DailyWeatherAdapter(this);
        // If the adapter cannot be attached, the error is logged and the activity closes. The
        // early return leaves animator null, and startAnimation and onDestroy both check for that.
        try {
            viewPager.setAdapter(adapter);
        } catch (Throwable e) {
            AppConfig.Logger.logError(e);
            finish();
            return;
        }
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The first child of ViewPager2 is its internal RecyclerView. Disabling nested scrolling
        // on it and on the pager keeps horizontal paging out of the coordinator's vertical nested
        // scrolling.
        RecyclerView rv = (RecyclerView) viewPager.getChildAt(0);
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(false);
        viewPager.setNestedScrollingEnabled(false);
        // With autoRefresh set to true, the mediator rebuilds the tabs whenever adapter data
        // changes, calling bindTab for each position.
        new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                bindTab(tab, position);
            }
        }).attach();
        // The default indicator is removed; selection is shown only by the holder styling below.
        // These two branches must match the ones in bindTab.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    DailyTabHolder h = (DailyTabHolder) v.getTag();
                    h.highlightBackground.setVisibility(View.INVISIBLE);
                    h.weekText.setTextColor(getResources().getColor(R.color.text_color_main_yellow));
                    h.dateText.setTextColor(getResources().getColor(R.color.text_color_main_yellow));
                    h.iconDay.resumeAnimation();
                    h.iconNight.resumeAnimation();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    DailyTabHolder h = (DailyTabHolder) v.getTag();
                    h.highlightBackground.setVisibility(View.VISIBLE);
                    h.weekText.setTextColor(getResources().getColor(R.color.text_color_main));
                    h.dateText.setTextColor(getResources().getColor(R.color.text_color_main_dark));
                    h.iconDay.pauseAnimation();
                    h.iconNight.pauseAnimation();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        anchorEndView = findViewById(R.id.ac_daily_TabLayout_anchor_end);
        tabLayoutParent = findViewById(R.id.ac_daily_TabLayout_parent);
        // These children are hidden so the anchor view measures to the collapsed tab height. That
        // height is the reference used by the offset listener and by updateTabOffsets.
        anchorEndView.findViewById(R.id.item_daily_ac_tab_CurveItemViewForMaxMin).setVisibility(View.GONE);
        anchorEndView.findViewById(R.id.item_daily_ac_tab_iv_umbrella_night).setVisibility(View.GONE);
        anchorEndView.findViewById(R.id.item_daily_ac_tab_tv_prec_night).setVisibility(View.GONE);
        anchorEndView.findViewById(R.id.item_daily_ac_tab_iv_icon_night).setVisibility(View.GONE);

        nestedScrollView = findViewById(R.id.ac_daily_NestedScrollView);
        appBarLayout = findViewById(R.id.ac_daily_AppBarLayout);
        // 滚动停止后，若AppBar处于半展开状态，则吸附到展开或收起。
        scrollSettleTask = new Runnable() {
            @Override
            public void run() {
                // Only a partly open bar is snapped. Above one third it expands, otherwise it
                // collapses; for example, 0.5 expands and 0.2 collapses.
                if (scrollFraction != 0 && scrollFraction != 1) {
                    // 模拟一次空滚动。
                    nestedScrollView.scrollBy(0, 0);
                    if (scrollFraction > 0.333f) {
                        appBarLayout.setExpanded(true, true);
                    } else {
                        appBarLayout.setExpanded(false, true);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isFirst = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The minimum height is set once, on the first offset callback, when the anchor
                // view has been laid out and has a real height.
                if (isFirst) {
                    isFirst = false;
                    tabLayoutParent.setMinimumHeight(anchorEndView.getHeight());
                }
                int hiddenTotal = anchorEndView.getHeight() - tabLayoutParent.getHeight();
                scrollFraction = 1 - (offset + 0f) / hiddenTotal;
                // The offset is negative while collapsing, so this moves the tab strip down by the
                // same amount the app bar moves up, keeping it in place on screen.
                tabLayoutParent.setTranslationY(-offset);
                updateTabOffsets(scrollFraction);
            }
        });
        scrollStateLayout = findViewById(R.id.ac_daily_ScrollStateCoordinatorLayout);
        scrollStateLayout.setOnNestedScrollStateChangeListener(new ScrollStateCoordinatorLayout.OnNestedScrollStateChangeListener() {
            @Override
            public void onNestedScrollStateChanged(boolean scrolling) {
                // 滚动停止后延迟执行吸附。
                if (!scrolling) {
                    // Removing before posting debounces the snap, so several stops within 250 ms
                    // lead to only one snap.
                    handler.removeCallbacks(scrollSettleTask);
                    handler.postDelayed(scrollSettleTask, 250);
                }
            }
        });

        // Both helpers map an entity to a display temperature. This matches the toDisplayTemp
        // conversion of the range in loadData, so the values and the bounds share one unit.
        maxCurveHelper = new CurveViewHelper<DailyWeatherEntity>() {
            @Override
            public float getItemValue(DailyWeatherEntity dailyWeatherEntity) {
                return (float) WeatherUtils.toDisplayTemp(dailyWeatherEntity.getMaxTemp());
            }
        };
        minCurveHelper = new CurveViewHelper<DailyWeatherEntity>() {
            @Override
            public float getItemValue(DailyWeatherEntity dailyWeatherEntity) {
                return (float) WeatherUtils.toDisplayTemp(dailyWeatherEntity.getMinTemp());
            }
        };
        // The formats and helpers must exist before loadData runs, because new adapter data makes
        // the attached mediator call bindTab, which reads them.
        dateFormat = HourlyWeatherLoader.createDateFormat(city.getInfo().getTimeZone());
        // "EE" gives the short weekday name in the default locale, shown in the city's time zone
        // taken from dateFormat.
        weekFormat = new SimpleDateFormat("EE", Locale.getDefault());
        weekFormat.setTimeZone(dateFormat.getTimeZone());

        city.addListener(cityListener);
        loadData();

        // Fades and slides the tab strip in over 750 ms, with deceleration, through applyTabsFade.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(750);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float per = animation.getAnimatedFraction();
                applyTabsFade(per);
            }
        });
        // The tabs start fully transparent and shifted up by their own height. shouldAnimate is
        // set to true again so the fade posted for 1 s later runs once.
        applyTabsFade(0);
        shouldAnimate = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offscreen page limit is raised only 2 s after setup, so nearby pages are
                // built after the first page is on screen.
                viewPager.setOffscreenPageLimit(2);
            }
        }, 2000);

        createTime = (System.nanoTime() - startTime) / 1000000f;
    }

    /**
     * Runs the fade at most once; clearing shouldAnimate also changes the default selection in
     * later loadData calls.
     */
    public void startAnimation(){
        if (shouldAnimate && animator!=null){
            shouldAnimate = false;
            animator.start();
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a startTime extra this is the current time, so the cost measures only this
        // method's own work up to window setup.
        long startTime = getIntent().getLongExtra("startTime", System.nanoTime());
        // A missing extra becomes -1. An unknown city closes the activity before any layout, which
        // is why onDestroy checks city for null.
        city = City.findById(getIntent().getIntExtra("cityId", -1));
        if (city == null) {
            finish();
            return;
        }
        pendingDailyId = getIntent().getIntExtra("dailyId", -1);
        setContentView(R.layout.activity_daily_weather);

        ActivityHelper.setupWindow(this);

        mainView = findViewById(R.id.div_main);
        progressView = findViewById(R.id.div_progressBar);

        // Example: a cost of 200 ms delays setup by min(600, 1000) = 600 ms, and a cost of 400 ms
        // is capped at 1000 ms.
        float cost = (System.nanoTime() - startTime) / 1000000f;
        // 以容器控件的初始化耗时预估页面初始化耗时。
        if (cost > 150) {
            // 放置一个ProgressBar，等待限定时长再加载完整的布局。
            mainView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may already be closing when the deferred setup fires; in that
                    // case the views are never built.
                    if (!isFinishing()) {
                        setupViews();
                    }
                }
            }, Math.min((int) (cost * 3), 1000));
        } else {
            // 没有大幅耗时。
            setupViews();
        }

        loadTime = (System.nanoTime() - startTime) / 1000000f;
    }

    @Override
    public void onDestroy() {
        // Removes every pending runnable and message at once, including the deferred setup, the
        // snap, the fade start and the page limit change.
        handler.removeCallbacksAndMessages(null);
        if (city != null) {
            city.removeListener(cityListener);
        }
        if (animator!=null){
            animator.cancel();
        }
        super.onDestroy();
    }

    private void applyTabsFade(float per) {
        if (tabLayout != null) {
            // At per 0 the tabs sit a full height up and are transparent; at 1 they are in place
            // and opaque. Example: per 0.5 and a height of 100 px give translationY -50 and alpha
            // 0.5.
            float translationY = -((1 - per) * tabLayout.getHeight());
            tabLayout.setTranslationY(translationY);
            tabLayout.setAlpha(per);
        }
    }

    /**
     * Called by the mediator for each position. It inflates a tab view against tabLayout without
     * attaching it and keeps the holder as the view's tag, where the selection listener and
     * updateTabOffsets find it.
     */
    private void bindTab(TabLayout.Tab tab, int position) {
        DailyWeatherEntity daily = adapter.getItem(position);
        View tabView = getLayoutInflater().inflate(R.layout.item_rv_daily_ac_tab, tabLayout, false);
        DailyTabHolder holder = new DailyTabHolder(tabView, daily, weekFormat, dateFormat, position, maxCurveHelper, minCurveHelper);
        tabView.setTag(holder);
        tab.setCustomView(tabView);
        // The height is forced to WRAP_CONTENT after setCustomView and set again, so the tab sizes
        // to its content.
        tabView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabView.setLayoutParams(tabView.getLayoutParams());

        // The initial style follows the pager's current page, because rebuilt tabs get no
        // selection callback.
        if (position == viewPager.getCurrentItem()) {
            holder.highlightBackground.setVisibility(View.INVISIBLE);
            holder.weekText.setTextColor(getResources().getColor(R.color.text_color_main_yellow));
            holder.dateText.setTextColor(getResources().getColor(R.color.text_color_main_yellow));
            holder.iconDay.resumeAnimation();
            holder.iconNight.resumeAnimation();
        } else {
            holder.highlightBackground.setVisibility(View.VISIBLE);
            holder.weekText.setTextColor(getResources().getColor(R.color.text_color_main));
            holder.dateText.setTextColor(getResources().getColor(R.color.text_color_main_dark));
            holder.iconDay.pauseAnimation();
            holder.iconNight.pauseAnimation();
        }
    }

    /**
     * Binds one day's data into a tab view when it is built. Its view fields are read later to
     * restyle, pause or resume the tab and to move its children.
     */
    private static class DailyTabHolder {
        public View highlightBackground;
        private AppCompatTextView weekText, dateText, precipDayText, precipNightText;
        private AppCompatImageView umbrellaIconDay, umbrellaIconNight;
        private BaseIconView iconDay, iconNight;
        private CurveViewForDuoCurve curveView;

        @SuppressLint("SetTextI18n")
        DailyTabHolder(View holderView, DailyWeatherEntity daily,
                       SimpleDateFormat weekFormat, SimpleDateFormat dateFormat, int position,
                       CurveViewHelper maxHelper, CurveViewHelper minHelper) {
            weekText = holderView.findViewById(R.id.item_daily_ac_tab_tv_week);
            weekText.setText(weekFormat.format(new Date(daily.getTimeMillis())));

            dateText = holderView.findViewById(R.id.item_daily_ac_tab_tv_date);
            dateText.setText(dateFormat.format(new Date(daily.getTimeMillis())));

            umbrellaIconDay = holderView.findViewById(R.id.item_daily_ac_tab_iv_umbrella);
            precipDayText = holderView.findViewById(R.id.item_daily_ac_tab_tv_prec);
            int dayPrecip = WeatherUtils.getDayPrecip(daily);
            // Precipitation is shown only at 10 or more; INVISIBLE keeps the space, so the rows
            // line up across tabs.
            if (dayPrecip >= 10) {
                precipDayText.setText(dayPrecip + "%");
                precipDayText.setVisibility(View.VISIBLE);
                umbrellaIconDay.setVisibility(View.VISIBLE);
            } else {
                precipDayText.setVisibility(View.INVISIBLE);
                umbrellaIconDay.setVisibility(View.INVISIBLE);
            }
            umbrellaIconNight = holderView.findViewById(R.id.item_daily_ac_tab_iv_umbrella_night);
            precipNightText = holderView.findViewById(R.id.item_daily_ac_tab_tv_prec_night);
            int nightPrecip = WeatherUtils.getNightPrecip(daily);
            if (nightPrecip >= 10) {
                precipNightText.setText(nightPrecip + "%");
                precipNightText.setVisibility(View.VISIBLE);
                umbrellaIconNight.setVisibility(View.VISIBLE);
            } else {
                precipNightText.setVisibility(View.INVISIBLE);
                umbrellaIconNight.setVisibility(View.INVISIBLE);
            }
            iconDay = holderView.findViewById(R.id.item_daily_ac_tab_iv_icon_day);
            iconDay.setAnimation(AnimationLoader.getAnimation(daily.getDayWeatherCode()));
            iconNight = holderView.findViewById(R.id.item_daily_ac_tab_iv_icon_night);
            iconNight.setAnimation(AnimationLoader.getAnimation(daily.getNightWeatherCode()));
            curveView = holderView.findViewById(R.id.item_daily_ac_tab_CurveItemViewForMaxMin);
            // The curve view gets both shared helpers and its own position, so each tab draws its
            // slice of one continuous max and min curve.
            curveView.setHelperYellow(maxHelper);
            curveView.setHelperBlue(minHelper);
            curveView.setPosition(position, WeatherUtils.formatTemp(daily.getMaxTemp(), false), WeatherUtils.formatTemp(daily.getMinTemp(), false));
            highlightBackground = holderView.findViewById(R.id.item_rv_daily_ac_tab_bg_highlight);
        }
    }

    private void updateTabOffsets(float per) {
        // scroll is minus half of 16 dp, so up to 8 dp upward.
        float scroll = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()) / 2;
        int anchorHeight = anchorEndView.getHeight();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab t = tabLayout.getTabAt(i);
            if (t != null && t.getCustomView() != null) {
                ConstraintLayout v = (ConstraintLayout) t.getCustomView();
                DailyTabHolder h = (DailyTabHolder) v.getTag();
                for (int j = 0; j < v.getChildCount(); j++) {
                    View c = v.getChildAt(j);
                    // Every child except the highlight moves. Children reaching below the anchor
                    // height fade with per and slide up by their overflow times (1 - per); the
                    // others slide up to 8 dp. Example: anchor 300, child bottom 360, per 0.5
                    // gives alpha 0.5 and translationY -30.
                    if (c != h.highlightBackground) {
                        if (c.getBottom() > anchorHeight) {
                            float trans = anchorHeight - c.getBottom();
                            c.setAlpha(per);
                            c.setTranslationY(trans * (1 - per));
                        } else {
                            c.setTranslationY(scroll * (1 - per));
                        }
                    }
                }
            }
        }
    }
}
