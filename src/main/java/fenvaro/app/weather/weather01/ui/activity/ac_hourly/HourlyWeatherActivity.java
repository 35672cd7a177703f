/*
 * Shows a city's hourly forecast as a swipeable page per hour, paired with a horizontally
 * scrolling strip of hour tabs that each draw a slice of a temperature curve, a weather icon, the
 * time and the rain chance. onCreate resolves the city from the launch intent and runs initViews
 * either at once or, after a slow start, behind a progress view. initViews wires the collapsing
 * app bar, tab styling, pager callbacks and the date labels that float above the tabs, then calls
 * loadHourlyData. loadHourlyData runs again whenever the city reports a data change. setupTab,
 * TabItemBinder, updateDateLabels and loadHourlyData share tabViews, dateLabels, currentLabelKey,
 * selectedIndex and firstTabView.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_hourly;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import weathercore.app.base.data.city.City;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;
import fenvaro.app.weather.app_base.cos_view.ScrollStateCoordinatorLayout;
import fenvaro.app.weather.app_base.cos_view.TabLayoutListeningScroll;
import fenvaro.app.weather.app_base.cos_view.curve.CurveItemViewBase;
import fenvaro.app.weather.app_base.cos_view.curve.CurveViewHelper;
import fenvaro.app.weather.weather01.ui.cos_view.BaseIconView;
import fenvaro.app.weather.weather01.ui.cos_view.CurveItemViewForHourly;

import weatherlib.app.weather.base.report.ErrorReporter;
import weatherlib.app.common.base.utils.HourlyWeatherLoader;
import common.app.weather.data.util.WeatherFormatter;
import common.app.weather.ui.page.ActivityHelper;
import weatherlib.app.weather.main.ui.icon.WeatherIconAnimations;
import weatherlib.app.weather.main.ui.page.hourly.HourlyPagerAdapter;
import weatherlib.app.weather.main.ui.page.hourly.item.HourlyPageItem;

import weather.forecast.alert.storm.radar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HourlyWeatherActivity extends WeatherActivityBase {

    public static final String TAG = HourlyWeatherActivity.class.getSimpleName();

    /**
     * Swapped by onCreate and initViews: the progress view shows only while a delayed initViews is
     * pending.
     */
    public View mainView, progressView;

    public HourlyPagerAdapter adapter;
    public City city;
    /**
     * Hour id taken from the launch intent to open on that hour; -1 means none. It is cleared
     * after the first load so later reloads keep the current page.
     */
    public int pendingHourlyId = -1;
    public List<HourlyPageItem> hourlyPages = new LinkedList<>();

    public ValueAnimator entranceAnimator;
    /**
     * Stays true until the entrance animation starts. While true, loadHourlyData falls back to
     * selecting position 0.
     */
    public boolean entrancePending = true;

    /**
     * Runs every delayed task here on the main thread; onDestroy removes all of them at once.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public TabLayoutListeningScroll tabLayout;
    public ViewPager2 viewPager;
    public AppBarLayout appBarLayout;
    public NestedScrollView nestedScrollView;
    public ScrollStateCoordinatorLayout scrollStateLayout;
    /**
     * 1 when the app bar is fully expanded and the tab curves are visible, 0 when fully collapsed.
     * The offset listener writes it and scrollSnapRunnable reads it.
     */
    public float scrollFraction;
    public View tabLayoutParent, dateAheadView, dateBehindView;
    public AppCompatTextView dateAheadText, dateBehindText;
    public ValueAnimator scrollSyncAnimator;
    public AppCompatTextView titleText;

    /**
     * Elapsed milliseconds for onCreate and initViews, measured with System.nanoTime.
     */
    public float onCreateTime, initTime;

    /**
     * The extras set here are read back in onCreate; a missing cityId makes the activity finish,
     * and hourlyId -1 selects no particular hour.
     */
    public static Intent startActivityIntent(AppCompatActivity context, int cityId, int hourlyId) {
        Intent intent = new Intent(context, HourlyWeatherActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("hourlyId", hourlyId);
        return intent;
    }

    /**
     * Snaps a half-collapsed app bar to the nearer state once nested scrolling stops. More than a
     * third expanded (for example 0.5) animates open; 0.2 animates closed; 0 or 1 does nothing.
     */
    public Runnable scrollSnapRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrollFraction != 0 && scrollFraction != 1) {
                nestedScrollView.scrollBy(0, 0);
                if (scrollFraction > 0.333f) {
                    appBarLayout.setExpanded(true, true);
                } else {
                    appBarLayout.setExpanded(false, true);
                }
            }
        }
    };

    /**
     * Must run after city is set. The date formats and curveHelper are created before
     * loadHourlyData, so tabs bound from the loaded data can use them.
     */
    public final void initViews() {
        long startTime = System.nanoTime();
        mainView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        View toolbarParent = findViewById(R.id.include_toolbar);
        // 0x19000000 is a translucent black; the same tint is used as the background of unselected
        // tabs.
        toolbarParent.setBackgroundColor(0x19000000);
        getWindow().setStatusBarColor(0x19000000);

        AppCompatImageView back = findViewById(R.id.toolbar_normal_iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleText = findViewById(R.id.toolbar_normal_tv_title);
        // Initial title; onPageSelected and the binder of the current tab later replace it with
        // the selected hour's date and time.
        titleText.setText(getString(R.string.w01_Hourly_HourlyForecast) + "·" + city.getCityInfo().getName());

        tabLayout = findViewById(R.id.ac_hourly_TabLayout);
        viewPager = findViewById(R.id.ac_hourly_ViewPager);

        // 等效于 android:nestedScrollingEnabled="false"
        View child = viewPager.getChildAt(0);
        // ViewPager2 keeps its pages in an inner RecyclerView. Turning off nested scrolling there
        // and on the pager keeps horizontal swipes from driving the coordinator and app bar.
        if (child instanceof RecyclerView) {
            child.setNestedScrollingEnabled(false);
        }
        // 等效于 android:nestedScrollingEnabled="false"
        viewPager.setNestedScrollingEnabled(false);
        // 增设预加载个数
        viewPager.setOffscreenPageLimit(2);

        appBarLayout = findViewById(R.id.ac_hourly_AppBarLayout);
        tabLayoutParent = findViewById(R.id.ac_hourly_TabLayout_parent);
        nestedScrollView = findViewById(R.id.ac_hourly_NestedScrollView);
        dateAheadView = findViewById(R.id.hourly_ac_tab_date_ahead);
        dateBehindView = findViewById(R.id.hourly_ac_tab_date_behind);
        dateAheadText = dateAheadView.findViewById(R.id.tv_date);
        dateBehindText = dateBehindView.findViewById(R.id.tv_date);

        // Fades the curves in the tabs as the app bar collapses. Measurements are taken once, when
        // the first tab's custom view exists: maxOffset is the tab height and minOffset removes
        // the curve's height. Giving tabLayoutParent that minimum height means collapsing hides
        // only the curve. Example: a 100 px curve at verticalOffset -25 gives collapsedProgress
        // 0.25, scrollFraction 0.75 and alpha 0.5. Any offset of -50 or beyond gives alpha 0.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public boolean needsInit = true;
            public int minOffset = 1;
            public int maxOffset = 1;
            public float insetPx = 0f;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (needsInit) {
                    TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                    if (firstTab != null && firstTab.getCustomView() != null) {
                        needsInit = false;

                        final View customView = firstTab.getCustomView();
                        final View lineView = customView.findViewById(R.id.line_view);
                        maxOffset = customView.getHeight();
                        minOffset = maxOffset - lineView.getHeight();
                        tabLayoutParent.setMinimumHeight(minOffset);

                        insetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
                    }
                }
                float collapsedProgress = (0f - verticalOffset) / (maxOffset - minOffset);
                scrollFraction = 1 - collapsedProgress;
                float tabAlpha = 1 - collapsedProgress * 2;
                if (tabAlpha > 1) {
                    tabAlpha = 1;
                }
                if (tabAlpha < 0) {
                    tabAlpha = 0;
                }
                // tabViews holds the curve view of every tab bound so far, so tabs bound later
                // appear at full alpha until the next offset change.
                for (View view : tabViews) {
                    view.setAlpha(tabAlpha);
                }
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        adapter = new HourlyPagerAdapter(this);
        // If the adapter cannot be attached, the error is reported and the activity closes before
        // the animators exist; onDestroy's null checks cover this.
        try {
            viewPager.setAdapter(adapter);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
            finish();
            return;
        }
        // With autoRefresh true, the mediator rebuilds the tabs whenever the adapter's data
        // changes and calls setupTab for each position.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                setupTab(tab, position);
            }
        });
        mediator.attach();
        // 禁用 selected 上面那条线的显示
        tabLayout.setSelectedTabIndicator(null);

        // The selected tab gets a clear background, a running icon animation and yellow time text.
        // An unselected tab fades to the translucent tint over 500 ms, pauses its icon and turns
        // white. Tabs whose custom view is not bound yet are skipped, and TabItemBinder applies
        // the same styling when it binds them.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().setBackgroundColor(Color.TRANSPARENT);
                ((BaseIconView) tab.getCustomView().findViewById(R.id.iv_temp)).resumeAnimation();
                ((TextView) tab.getCustomView().findViewById(R.id.tv_time)).setTextColor(Color.YELLOW);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
                ColorDrawable defaultColor = new ColorDrawable(0x19000000);
                TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{transparent, defaultColor});
                tab.getCustomView().setBackground(drawable);
                drawable.startTransition(500);

                ((BaseIconView) tab.getCustomView().findViewById(R.id.iv_temp)).pauseAnimation();
                ((TextView) tab.getCustomView().findViewById(R.id.tv_time)).setTextColor(Color.WHITE);
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });
        // While the pager is being swiped, each scroll step moves the date labels. When it is
        // idle, the tab strip's own scroll listener below does this, so the two sources never both
        // react.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrolling = state != ViewPager2.SCROLL_STATE_IDLE;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageScrolling) {
                    updateDateLabels();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The title shows the full date and hour of the page, formatted in the city's time
                // zone.
                String timeText = fullTimeFormat.format(new Date(adapter.getItem(position).getTime()));
                titleText.setText(timeText);
            }
        });
        tabLayout.setOnScrollChangedListener(new TabLayoutListeningScroll.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int deltaX, int deltaY) {
                if (!pageScrolling) {
                    updateDateLabels();
                }
            }
        });
        // With an effectively endless duration, this animator calls updateDateLabels on every
        // frame for the activity's lifetime. It catches tab positions that neither listener
        // reports. onDestroy cancels it.
        scrollSyncAnimator = ValueAnimator.ofFloat(0, 1);
        scrollSyncAnimator.setDuration(Long.MAX_VALUE);
        scrollSyncAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                updateDateLabels();
            }
        });
        scrollSyncAnimator.start();

        scrollStateLayout = findViewById(R.id.ac_hourly_ScrollStateCoordinatorLayout);
        // Each time scrolling stops, any pending snap is removed before a new one is posted 250 ms
        // later, so only the last stop triggers a snap.
        scrollStateLayout.setOnNestedScrollStateChangeListener(new ScrollStateCoordinatorLayout.OnNestedScrollStateChangeListener() {
            @Override
            public void onNestedScrollStateChanged(boolean scrolling) {
                if (!scrolling) {
                    uiHandler.removeCallbacks(scrollSnapRunnable);
                    uiHandler.postDelayed(scrollSnapRunnable, 250);
                }
            }
        });
        // All three formats use the city's time zone; fullTimeFormat joins the date and hour
        // patterns with a space.
        TimeZone mTimeZone = city.getCityInfo().getTimeZone();
        hourFormat = HourlyWeatherLoader.createHourFormat(mTimeZone);
        dateFormat = HourlyWeatherLoader.createDateFormat(mTimeZone);
        fullTimeFormat = new SimpleDateFormat(dateFormat.toPattern() + " " + hourFormat.toPattern(), Locale.getDefault());
        fullTimeFormat.setTimeZone(mTimeZone);

        // Shared by every tab's curve view: each hour's value on the curve is its temperature
        // after WeatherFormatter conversion.
        curveHelper = new CurveViewHelper<HourlyWeatherEntity>() {

            @Override
            public float getItemValue(HourlyWeatherEntity data) {
                return (float) WeatherFormatter.convertTemperature(data.getTemperature());
            }
        };
        // Registered before the first load so later data changes trigger reloads; onDestroy
        // unregisters it.
        city.addOnCityChangeListener(cityChangeListener);
        loadHourlyData();

        // Entrance: over 750 ms with deceleration, the tabs and date labels slide down and fade
        // in. They are placed at progress 0 right away and the animation starts one second later.
        entranceAnimator = ValueAnimator.ofFloat(0.F, 1.F);
        entranceAnimator.setDuration(750L);
        entranceAnimator.setInterpolator(new DecelerateInterpolator());
        entranceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                applyEntranceProgress(animation.getAnimatedFraction());
            }
        });
        applyEntranceProgress(0);

        entrancePending = true;
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startEntranceAnimation();
            }
        }, 1000L);
        initTime = (System.nanoTime() - startTime) / 1e6f;
    }

    /**
     * Starts the entrance animation at most once; clearing the flag also stops loadHourlyData from
     * defaulting to position 0 on later reloads.
     */
    public void startEntranceAnimation() {
        if (entrancePending && entranceAnimator != null) {
            entrancePending = false;
            entranceAnimator.start();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller may pass its own nanoTime as startTime, so useTime covers the launch as well;
        // without it, useTime measures only this method.
        long startTime = getIntent().getLongExtra("startTime", System.nanoTime());

        // An unknown id (default -1) closes the activity before any layout is set; onDestroy
        // checks city for null for this case.
        city = City.findById(getIntent().getIntExtra("cityId", -1));
        if (city == null) {
            finish();
            return;
        }
        pendingHourlyId = getIntent().getIntExtra("hourlyId", -1);

        setContentView(R.layout.activity_hourly_weather);
        ActivityHelper.setupActivity(this);

        mainView = findViewById(R.id.div_main);
        progressView = findViewById(R.id.div_progressBar);

        float useTime = (System.nanoTime() - startTime) / 1000000F;
        // Slow start: show the progress view first and build the content a little later
        if (useTime > 150) {
            mainView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        initViews();
                    }
                }
            }, Math.min((int) (3 * useTime), 1000));
        } else {
            initViews();
        }
        onCreateTime = (System.nanoTime() - startTime) / 1000000F;
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed initViews, snap, entrance start and tab binders, so none of
        // them run after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        if (city != null) {
            city.removeOnCityChangeListener(cityChangeListener);
        }
        if (scrollSyncAnimator != null) {
            scrollSyncAnimator.cancel();
        }
        if (entranceAnimator != null) {
            entranceAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Progress 0 shifts the tabs and labels up by the tab height and hides them; 1 puts them in
     * place, fully opaque. Example: height 120 and fraction 0.25 give translation -90 and alpha
     * 0.25.
     */
    public final void applyEntranceProgress(float fraction) {
        if (tabLayout != null) {
            float translation = -(1 - fraction) * tabLayout.getHeight();
            tabLayout.setTranslationY(translation);
            tabLayout.setAlpha(fraction);

            dateBehindView.setTranslationY(translation);
            dateBehindView.setAlpha(fraction);

            dateAheadView.setTranslationY(translation);
            dateAheadView.setAlpha(fraction);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setupTab(@NonNull com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // The mediator may ask for positions the adapter no longer has, or for hours with no
        // entity; these tabs are left empty.
        if (position >= adapter.getItemCount()) {
            return;
        }
        HourlyWeatherEntity entity = adapter.getItem(position);
        if (entity == null) {
            return;
        }
        TabItemBinder runnable = new TabItemBinder(tab, position, entity);
        // Tabs far from the selected one are built later
        if (position == 0 || Math.abs(selectedIndex - position) <= 6) {
            runnable.run();
        } else {
            uiHandler.postDelayed(runnable, 1500L);
        }

        // An hour that starts a new day in the city's time zone gets its date as a label, keyed by
        // tab position. Position 0 always gets the "today" label, which replaces any date label
        // there.
        Calendar calendar = Calendar.getInstance(city.getCityInfo().getTimeZone());
        calendar.setTimeInMillis(entity.getTime());
        if (calendar.get(Calendar.HOUR_OF_DAY) == 0) {
            dateLabels.put(position, dateFormat.format(new Date(entity.getTime())));
        }
        if (position == 0) {
            dateLabels.put(position, getString(R.string.w01_Daily_today));
        }
    }

    /**
     * Builds one tab's custom view: curve slice, rain chance, icon and time. It also adds the
     * curve to tabViews for the fading and records the position-0 view, whose width the date-label
     * code uses for every tab.
     */
    public class TabItemBinder implements Runnable {

        public TabLayout.Tab tab;
        public int position;
        public HourlyWeatherEntity entity;

        public TabItemBinder(TabLayout.Tab tab, int position, HourlyWeatherEntity entity) {
            this.tab = tab;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void run() {
            View tabView = getLayoutInflater().inflate(R.layout.item_tab_hour_details, tabLayout, false);
            CurveItemViewBase cv = (CurveItemViewForHourly) tabView.findViewById(R.id.line_view);
            TextView tvRain = tabView.findViewById(R.id.tv_rain_precipitation);
            BaseIconView ivTemp = tabView.findViewById(R.id.iv_temp);
            TextView tvTime = tabView.findViewById(R.id.tv_time);
            cv.setCurveViewHelper(curveHelper);
            cv.setPosition(position);
            cv.setText(WeatherFormatter.formatTemperature(entity, false));
            int precipitation = WeatherFormatter.getPrecipitationProbability(entity);
            // Rain is shown only at 10% or more. INVISIBLE keeps its space so all tabs stay the
            // same height.
            if (precipitation >= 10) {
                tvRain.setText(precipitation + "%");
                tvRain.setVisibility(View.VISIBLE);
            } else {
                tvRain.setVisibility(View.INVISIBLE);
            }
            ivTemp.setAnimation(WeatherIconAnimations.getAnimation(entity.getWeatherCode()));
            tvTime.setText(hourFormat.format(new Date(entity.getTime())));
            // The current page may already be selected before its view exists, so selected styling
            // and the title are applied here; any other tab gets the unselected tint with a paused
            // icon.
            if (position == viewPager.getCurrentItem()) {
                ivTemp.resumeAnimation();
                tabView.setBackgroundColor(Color.TRANSPARENT);
                String timeText = fullTimeFormat.format(new Date(entity.getTime()));
                titleText.setText(timeText);
            } else {
                ivTemp.pauseAnimation();
                tabView.setBackgroundColor(0x19000000);
            }
            tabViews.add(cv);
            if (position == 0) {
                firstTabView = tabView;
            }

            tab.setCustomView(tabView);
        }
    }

    // Keeps the date labels above the tabs in step with the tab scroll position
    public final void updateDateLabels() {
        // currentLabelKey caches what is shown, so label text is set only when it changes. The
        // codes are -1 for no labels, -2 for a single label and -3 for past the last label; any
        // other value is the key of the next label. Here the left edge of tab k is k times the tab
        // width.
        if (tabLayout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            updateDateLabelsRtl();
        else {
            // With no labels, both views move off the left edge by their own width.
            if (dateLabels.size() == 0) {
                if (currentLabelKey != -1) {
                    currentLabelKey = -1;
                    dateAheadView.setTranslationX(-dateAheadView.getWidth());
                    dateBehindView.setTranslationX(-dateBehindView.getWidth());
                }
            } else if (dateLabels.size() == 1) {
                if (currentLabelKey != -2) {
                    currentLabelKey = -2;
                    dateBehindView.setTranslationX(-dateBehindView.getWidth());
                    dateAheadView.setTranslationX(0);
                    dateAheadText.setText(dateLabels.valueAt(0));
                }
            } else {
                int scrollX = tabLayout.getScrollX();
                if (firstTabView == null) {
                    return;
                }
                int tabViewWidth = firstTabView.getWidth();
                // Once the strip has scrolled past the last label's tab, only the ahead view
                // shows, holding the last date.
                if (scrollX > dateLabels.keyAt(dateLabels.size() - 1) * tabViewWidth) {
                    if (currentLabelKey != -3) {
                        currentLabelKey = -3;
                        dateBehindView.setTranslationX(-dateBehindView.getWidth());
                        dateAheadView.setTranslationX(0);
                        dateAheadText.setText(dateLabels.valueAt(dateLabels.size() - 1));
                    }
                    return;
                }
                // Finds the first label whose tab starts right of the scroll position. Behind sits
                // at that tab's edge; ahead is pushed left once behind is within one tab width.
                // Example: width 100, labels at 0 and 18, scrollX 1750 gives distance 50, behind
                // at 50 and ahead at -50. With scrollX 1000, ahead stays at 0.
                for (int i = 1; i < dateLabels.size(); i++) {
                    int key = dateLabels.keyAt(i);
                    int tabPosition = tabViewWidth * key;
                    if (tabPosition > scrollX) {
                        if (key != currentLabelKey) {
                            currentLabelKey = key;
                            dateAheadText.setText(dateLabels.valueAt(i - 1));
                            dateBehindText.setText(dateLabels.valueAt(i));
                        }
                        int distance = tabPosition - scrollX;
                        dateBehindView.setTranslationX(distance);
                        if (distance < tabViewWidth) {
                            dateAheadView.setTranslationX(-(tabViewWidth - distance));
                        } else {
                            dateAheadView.setTranslationX(0);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mirror of updateDateLabels for right-to-left layouts: hidden views move off to the right and
     * translations flip sign.
     */
    public final void updateDateLabelsRtl() {
        if (dateLabels.size() == 0) {
            if (currentLabelKey != -1) {
                currentLabelKey = -1;
                dateAheadView.setTranslationX(dateAheadView.getWidth());
                dateBehindView.setTranslationX(dateBehindView.getWidth());
            }
        } else if (dateLabels.size() == 1) {
            if (currentLabelKey != -2) {
                currentLabelKey = -2;
                dateBehindView.setTranslationX(dateBehindView.getWidth());
                dateAheadView.setTranslationX(0);
                dateAheadText.setText(dateLabels.valueAt(0));
            }
        } else {
            if (firstTabView == null) {
                return;
            }
            int tabViewWidth = firstTabView.getWidth();
            // Scroll distance measured from the start (right) edge
            int scrollX = tabLayout.getTabCount() * tabViewWidth - tabLayout.getWidth() - tabLayout.getScrollX();
            if (scrollX > dateLabels.keyAt(dateLabels.size() - 1) * tabViewWidth) {
                if (currentLabelKey != -3) {
                    currentLabelKey = -3;
                    dateBehindView.setTranslationX(dateBehindView.getWidth());
                    dateAheadView.setTranslationX(0);
                    dateAheadText.setText(dateLabels.valueAt(dateLabels.size() - 1));
                }
                return;
            }

            for (int i = 1; i < dateLabels.size(); i++) {
                int key = dateLabels.keyAt(i);
                int tabPosition = tabViewWidth * key;
                if (tabPosition > scrollX) {
                    if (key != currentLabelKey) {
                        currentLabelKey = key;
                        dateAheadText.setText(dateLabels.valueAt(i - 1));
                        dateBehindText.setText(dateLabels.valueAt(i));
                    }
                    int distance = tabPosition - scrollX;
                    dateBehindView.setTranslationX(-distance);
                    if (distance < tabViewWidth) {
                        dateAheadView.setTranslationX(tabViewWidth - distance);
                    } else {
                        dateAheadView.setTranslationX(0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only flag bit value 4 triggers a reload; state changes and other flags are ignored.
     */
    public final City.OnCityChangeListener cityChangeListener = new City.OnCityChangeListener() {

        @Override
        public void onCityStateChanged(int flags) {
        }

        @Override
        public void onCityChanged(int flags) {
            if ((flags & 4) != 0) {
                loadHourlyData();
            }
        }
    };

    /**
     * Reloads the hourly list and resets the tab state that the mediator rebuilds from it.
     * Selection order: the hour matching pendingHourlyId; otherwise position 0 while the entrance
     * is still pending. If a selection is found, the data is set with it and the pager jumps there
     * without animation. Otherwise, on later reloads, the current page is kept.
     */
    public final void loadHourlyData() {
        ArrayList< HourlyWeatherEntity> dayEntities = HourlyWeatherLoader.loadHourlyList(city);

        tabViews.clear();
        dateLabels.clear();
        // 0 forces the next date-label pass to set the text, because the label search starts at
        // index 1 and never settles on key 0.
        currentLabelKey = 0;
        curveHelper.setItemList(dayEntities);
        selectedIndex = -1;
        if (pendingHourlyId != -1) {
            for (int i = 0; i < dayEntities.size(); i++) {
                HourlyWeatherEntity entranceData = dayEntities.get(i);
                if (entranceData.getId() == pendingHourlyId) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex == -1 && entrancePending) {
            selectedIndex = 0;
        }
        if (selectedIndex >= 0) {
            adapter.setData(dayEntities, selectedIndex);
            viewPager.setCurrentItem(selectedIndex, false);
        } else {
            int currentItem = viewPager.getCurrentItem();
            // Clamped to the new size: page 30 with 24 hours gives 23. An empty list gives -1.
            selectedIndex = currentItem >= dayEntities.size() ? dayEntities.size() - 1 : currentItem;
            adapter.setNewData(dayEntities);
        }
        pendingHourlyId = -1;
    }

    /**
     * True while the pager is dragging or settling; decides which listener moves the date labels.
     */
    public boolean pageScrolling = false;
    public ArrayList<View> tabViews = new ArrayList<>();
    public CurveViewHelper<HourlyWeatherEntity> curveHelper;
    public SimpleDateFormat hourFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat fullTimeFormat;
    public int selectedIndex = -1;

    /**
     * Maps tab position to date label. SparseArray keeps keys in ascending order, which the label
     * search and the last-label check rely on.
     */
    public SparseArray<String> dateLabels = new SparseArray<>();
    /**
     * Key of the label shown as "behind", or -1, -2 or -3 for the special layouts described in
     * updateDateLabels.
     */
    public int currentLabelKey = 0;
    /**
     * Set when tab 0 is bound. Until then, updateDateLabels cannot measure tabs when two or more
     * labels exist.
     */
    public View firstTabView;
}
