/*
 * Builds and drives one of two page scenes over shared fields: a weather alert list with alert or
 * earthquake details, or a daily life index list. The constructor used fixes which one and stores
 * it in sceneType. Every lifecycle and data method switches on that value and casts the
 * Object-typed fields views, adapterOrBackCallback, backCallbackOrAdapter and dateFormat to the
 * types that constructor put there. Construction inflates the layout, checks its required views
 * and wires the RecyclerView, adapter and fade animator; onStart registers the back callback and
 * onStop ends the fade and detaches it. setWeatherData and update look up the city through
 * CityListManager, refill items and notify the adapter.
 */
package app.weather.scene;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.d0_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.MultiTypeAdapter;
import animator.AnimatorController;
import animation.ActionAnimatorListener;
import app.weather.binding.SceneViews;
import cards.BaseCardHolder;
import app.city.CityDataManager;
import app.city.CityListManager;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.weather.ui.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import lifeindex.FadeInAnimatorListener;
import lifeindex.LifeIndexDiffCallback;
import data.AlertData;
import model.DailyIndexInfo;
import model.EarthquakeInfo;
import app.prefs.UnitSettings;
import app.util.ItemViewPool;
import app.callback.LayerCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

/**
 * LifeIndexSceneHelper和AlertSceneHelper的融合类。
 */

public final class LifeIndexAlertSceneHelper extends BaseCardHolder {
    // 0：AlertSceneHelper；1：LifeIndexSceneHelper
    public final int sceneType;

    // _________________________________公用__________________________________

    public final AnimatorController fadeAnimator = new AnimatorController(1);
    /**
     * Taken from the parent's context; both constructors throw if it is not a FragmentActivity.
     * The layout inflater and the back dispatcher come from it, and loadLifeIndex shows its toast
     * on it.
     */
    public final FragmentActivity activity;
    /**
     * Passed as-is to CityListManager.findCityById by both loaders, and update() reloads only when
     * its own dayIndex equals this value.
     */
    public int dayIndex;
    /**
     * This and the next two fields keep the last values given to applyTextStyle; each is stored
     * before any view is styled.
     */
    public int textColor;
    public int secondaryTextColor;
    /**
     * Starts at 1, so until applyTextStyle runs nothing is scaled away from the 15 and 13 dip
     * sizes that method uses.
     */
    public float textScale = 1F;
    // AlertSceneHelper中为ScenePresenter
    public Object presenter;


    /**
     * Both constructors leave this false. showEarthquake and showAlertDetail set it true before
     * they read it to choose visibilities.
     */
    public boolean showingDetails = false;

    // AlertSceneHelper中为SceneViews，LifeIndexSceneHelper中为d0_2
    public final Object views;
    /**
     * Holds AlertData and EarthquakeInfo entries in the alert scene and DailyIndexInfo entries in
     * the life index scene. It is cleared and refilled in place by the loaders, never replaced.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Pool built for the scene's item layout and its RecyclerView; the life index scene passes 10
     * and the alert scene passes 1.
     */
    public final ItemViewPool itemLayout;
    // AlertSceneHelper中为返回键回调，LifeIndexSceneHelper中为列表Adapter
    public final Object adapterOrBackCallback;
    // AlertSceneHelper中为列表Adapter，LifeIndexSceneHelper中为返回键回调
    public final Object backCallbackOrAdapter;
    // AlertSceneHelper中为SimpleDateFormat，LifeIndexSceneHelper中为保存文本View的LayerCallback
    public final Object dateFormat;

    // _________________________________公用__________________________________

    public LifeIndexAlertSceneHelper(ViewGroup parent) {
        // Life index scene: dateFormat gets a LayerCallback, adapterOrBackCallback the adapter and
        // backCallbackOrAdapter the back callback, matching every cast in the default branches
        // below.
        sceneType = 1;
        dateFormat = new LayerCallback(19);
        adapterOrBackCallback = new MultiTypeAdapter(this, 5);
        backCallbackOrAdapter = new DetailsBackCallback(this, 4);

        // Checking before the cast means a wrong context fails with a message naming the actual
        // context, not with a ClassCastException.
        if (!(parent.getContext() instanceof FragmentActivity)) {
            throw new IllegalArgumentException("_LifeIndexSceneHelper:parent.getContext()必须是FragmentActivity，实际=" + parent.getContext());
        }
        activity = (FragmentActivity) parent.getContext();

        // 使用指定的layout
        View rootView = activity.getLayoutInflater().inflate(LayoutIds._base_view_life_index_page, parent, false);
        // Inflating with attachToRoot false returns the layout's own root, which is added to
        // parent explicitly and later cast to _HelperRootView. A root of any other class would
        // throw there.
        parent.addView(rootView);
        // 初始化
        AppCompatImageView base_life_index_detail_iv_icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_detail_iv_icon);
        AppCompatTextView base_life_index_detail_tv_des = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_detail_tv_des);
        AppCompatTextView base_life_index_detail_tv_key = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_detail_tv_key);
        AppCompatTextView base_life_index_detail_tv_value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_detail_tv_value);
        ContentLoadingProgressBar base_life_index_ProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_ProgressBar);
        RecyclerView base_life_index_RecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.base_life_index_RecyclerView);
        Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.guidelineCenter);

        // 检查绑定的View不能为空，报告第一个缺失的View
        int missingId = 0;
        // The checks run in a fixed order and only the first missing view is reported. 0 works as
        // the nothing-missing marker because Android resource IDs are never 0. guidelineCenter is
        // required here although it is not stored afterwards.
        if (base_life_index_detail_iv_icon == null) {
            missingId = ViewIds.base_life_index_detail_iv_icon;
        } else if (base_life_index_detail_tv_des == null) {
            missingId = ViewIds.base_life_index_detail_tv_des;
        } else if (base_life_index_detail_tv_key == null) {
            missingId = ViewIds.base_life_index_detail_tv_key;
        } else if (base_life_index_detail_tv_value == null) {
            missingId = ViewIds.base_life_index_detail_tv_value;
        } else if (base_life_index_ProgressBar == null) {
            missingId = ViewIds.base_life_index_ProgressBar;
        } else if (base_life_index_RecyclerView == null) {
            missingId = ViewIds.base_life_index_RecyclerView;
        } else if (guidelineCenter == null) {
            missingId = ViewIds.guidelineCenter;
        }
        if (missingId != 0) {
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }

        // 全部绑定到d0_2
        d0_2 lifeIndexViews = new d0_2(0);
        // applyTextStyle and loadLifeIndex read these fields back with the same casts, so any
        // change to what goes where must be made in all three places.
        lifeIndexViews.a = base_life_index_detail_iv_icon;
        lifeIndexViews.b = base_life_index_detail_tv_des;
        lifeIndexViews.c = base_life_index_detail_tv_key;
        lifeIndexViews.d_3 = base_life_index_detail_tv_value;
        lifeIndexViews.e_3 = base_life_index_ProgressBar;
        lifeIndexViews.f = base_life_index_RecyclerView;
        views = lifeIndexViews;

        // 使用_HelperRootView托管View。
        setRootView((_HelperRootView) rootView);

        // 初始化Views
        base_life_index_RecyclerView.setLayoutManager(new LinearLayoutManager(base_life_index_RecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The pool is created from the RecyclerView before the adapter is attached.
        itemLayout = new ItemViewPool(LayoutIds._base_view_life_index_page_item, base_life_index_RecyclerView, 10);
        // With no item animator, the changes DiffUtil dispatches in loadLifeIndex apply without
        // RecyclerView's default change animations.
        base_life_index_RecyclerView.setItemAnimator(null);
        //添加Adapter
        base_life_index_RecyclerView.setAdapter((RecyclerView.Adapter) adapterOrBackCallback);

        // 添加文本
        HashSet texts = (HashSet) ((LayerCallback) dateFormat).views;
        // The key, value and description text views join the set held by the LayerCallback stored
        // in dateFormat for this scene. Being a HashSet, adding the same view twice keeps one
        // entry.
        texts.add(base_life_index_detail_tv_key);
        texts.add(base_life_index_detail_tv_value);
        texts.add(base_life_index_detail_tv_des);

        // 初始化动画。
        fadeAnimator.addStep(new FadeInAnimatorListener(this), 0, 400, new DecelerateInterpolator());

        // Both scenes attach an ActionAnimatorListener to fadeAnimator.animator only after their
        // fade steps are added; this scene passes 9 and the alert scene passes 6.
        ActionAnimatorListener actionAnimatorListener = new ActionAnimatorListener(this, 9);
        fadeAnimator.animator.addListener(actionAnimatorListener);
        showingDetails = false;
    }

    /**
     * Registers whichever field the constructor filled with a DetailsBackCallback, with the
     * activity as lifecycle owner. onStop pairs with this by detaching the same object.
     */
    @Override
    public final void onStart() {
        switch (sceneType) {
            case 0:
                activity.getOnBackPressedDispatcher().addCallback(activity, (DetailsBackCallback) adapterOrBackCallback);
                break;

            default:
                activity.getOnBackPressedDispatcher().addCallback(activity, (DetailsBackCallback) backCallbackOrAdapter);
                break;
        }
    }

    /**
     * In both scenes any running fade is ended before the back callback is detached.
     */
    @Override
    final public void onStop() {
        switch (sceneType) {
            case 0:
                fadeAnimator.animator.end();
                ((DetailsBackCallback) adapterOrBackCallback).detach();
                break;

            default:
                fadeAnimator.animator.end();
                ((DetailsBackCallback) backCallbackOrAdapter).detach();
                break;
        }
    }

    // ________________________AlertDetailsSceneHelper________________________
    // __________________________附加方法__________________________

    @Override
    final public void applyTextStyle(float textScale, int textColor, int secondaryTextColor) {
        // Stores the style, then sets sizes in dip as base size times textScale. With textScale
        // 1.2, the 15 dip texts become 18 and the 13 dip ones 15.6. The alert branch colors key
        // labels with the secondary color and values, title and empty text with the main color,
        // then passes the same style to the presenter.
        switch (sceneType) {
            case 0: {
                this.textColor = textColor;
                this.secondaryTextColor = secondaryTextColor;

                this.textScale = textScale;

                SceneViews alertViews = (SceneViews) views;

                ((AppCompatTextView) alertViews.title).setTextColor(textColor);
                ((AppCompatTextView) alertViews.noData).setTextColor(textColor);

                ((AppCompatTextView) alertViews.keyArea).setTextColor(secondaryTextColor);
                ((AppCompatTextView) alertViews.keyStart).setTextColor(secondaryTextColor);
                ((AppCompatTextView) alertViews.keyEnd).setTextColor(secondaryTextColor);
                ((AppCompatTextView) alertViews.keySummary).setTextColor(secondaryTextColor);
                ((AppCompatTextView) alertViews.keySource).setTextColor(secondaryTextColor);
                ((AppCompatTextView) alertViews.keyText).setTextColor(secondaryTextColor);

                ((AppCompatTextView) alertViews.valueArea).setTextColor(textColor);
                ((AppCompatTextView) alertViews.valueStart).setTextColor(textColor);
                ((AppCompatTextView) alertViews.valueEnd).setTextColor(textColor);
                ((AppCompatTextView) alertViews.valueSummary).setTextColor(textColor);
                ((AppCompatTextView) alertViews.valueSource).setTextColor(textColor);
                ((AppCompatTextView) alertViews.valueText).setTextColor(textColor);

                ((AppCompatTextView) alertViews.title).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) alertViews.noData).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);

                ((AppCompatTextView) alertViews.keyArea).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.keyStart).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.keySource).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.keyEnd).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.valueArea).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.valueStart).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.valueEnd).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.valueSource).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);
                ((AppCompatTextView) alertViews.keySummary).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) alertViews.keyText).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) alertViews.valueSummary).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) alertViews.valueText).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);

                ((ScenePresenter) presenter).applyTextStyle(textScale, textColor, secondaryTextColor);
                break;
            }

            // Life index: the views bound from tv_key and tv_value get 15 dip and the main color,
            // tv_des gets 13 dip and the secondary color. The progress bar is tinted white
            // whatever colors are passed.
            default: {
                this.textColor = textColor;
                this.secondaryTextColor = secondaryTextColor;

                this.textScale = textScale;

                d0_2 lifeIndexViews = (d0_2) views;

                ((AppCompatTextView) lifeIndexViews.c).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) lifeIndexViews.d_3).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
                ((AppCompatTextView) lifeIndexViews.b).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * textScale);

                ((AppCompatTextView) lifeIndexViews.c).setTextColor(textColor);
                ((AppCompatTextView) lifeIndexViews.d_3).setTextColor(textColor);
                ((AppCompatTextView) lifeIndexViews.b).setTextColor(secondaryTextColor);

                ((ContentLoadingProgressBar) lifeIndexViews.e_3).setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
                break;
            }
        }
    }

    /**
     * Records the index and reloads at once. The alert scene reloads its own list before
     * forwarding the same index to the presenter.
     */
    @Override
    final public void setWeatherData(int dayIndex) {
        switch (sceneType) {
            case 0:
                this.dayIndex = dayIndex;
                loadAlerts();
                ((ScenePresenter) presenter).setWeatherData(dayIndex);
                break;

            default:
                this.dayIndex = dayIndex;
                loadLifeIndex();
                break;
        }
    }

    /**
     * Reloads only for the current index and only when the scene's bit is set in state: 0x20 for
     * alerts, 0x10 for life index. For example, state 0x30 reloads either scene and 0x01 neither.
     * The alert presenter gets every update, including those for other indexes.
     */
    @Override
    final public void update(int dayIndex, int state, boolean reload) {
        switch (sceneType) {
            case 0:
                if (dayIndex == this.dayIndex && (state & 0x20) != 0) {
                    loadAlerts();
                }

                ((ScenePresenter) presenter).update(dayIndex, state, reload);

                break;

            default:
                if (dayIndex == this.dayIndex && (state & 0x10) != 0) {
                    loadLifeIndex();
                }
                break;
        }
    }
    // __________________________附加方法__________________________

    // ________________________AlertDetailsSceneHelper________________________

    public void showEarthquake(EarthquakeInfo earthquakeInfo, boolean instant) {
        // showingDetails is set before the non-instant branch reads it. In that branch details are
        // therefore always shown, while the list and the empty text are hidden.
        showingDetails = true;
        // Every cast here assumes the alert scene; in the life index scene views holds a d0_2, so
        // calling this there throws ClassCastException.
        SceneViews alertViews = (SceneViews) views;
        ((ConstraintLayout) alertViews.detailsEarthquake).setVisibility(View.VISIBLE);
        ((ConstraintLayout) alertViews.detailsAlert).setVisibility(View.GONE);

        ((ScenePresenter) presenter).showEarthquake(earthquakeInfo);

        ((RecyclerView) alertViews.recyclerView).stopScroll();
        // When instant is true, visibility is left to the fade animator. Otherwise the views
        // switch immediately and the back callback is disabled.
        if (instant) {
            fadeAnimator.animator.start();
        } else {
            ((ConstraintLayout) alertViews.details).setVisibility(showingDetails ? View.VISIBLE : View.GONE);
            ((RecyclerView) alertViews.recyclerView).setVisibility(showingDetails ? View.GONE : View.VISIBLE);
            ((AppCompatTextView) alertViews.noData).setVisibility(!showingDetails ? View.VISIBLE : View.GONE);
            ((DetailsBackCallback) adapterOrBackCallback).enable(false);
        }
    }

    /**
     * Fills the alert pane and switches to it as showEarthquake does. Times use dateFormat, whose
     * time zone loadAlerts last set from the city or the device default. A start or end time of 0
     * counts as absent and leaves that field empty.
     */
    public void showAlertDetail(AlertData alert, boolean instant) {
        // Set first so the non-instant branch below shows the details and hides both the list and
        // the empty text.
        showingDetails = true;
        SceneViews alertViews = (SceneViews) views;
        SimpleDateFormat format = (SimpleDateFormat) dateFormat;
        ((ConstraintLayout) alertViews.detailsAlert).setVisibility(View.VISIBLE);
        ((ConstraintLayout) alertViews.detailsEarthquake).setVisibility(View.GONE);
        ((AppCompatTextView) alertViews.title).setText(alert.title);
        ((AppCompatTextView) alertViews.valueArea).setText(alert.area);
        ((AppCompatTextView) alertViews.valueStart).setText(alert.startTime == 0 ? null : format.format(new Date(alert.startTime)));
        ((AppCompatTextView) alertViews.valueEnd).setText(alert.endTime == 0 ? null : format.format(new Date(alert.endTime)));
        ((AppCompatTextView) alertViews.valueSource).setText(alert.source);
        ((AppCompatTextView) alertViews.valueSummary).setText(alert.summary);
        ((AppCompatTextView) alertViews.valueText).setText(alert.text);

        // 是否显示标签
        if (((AppCompatTextView) alertViews.valueArea).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keyArea).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueArea).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keyArea).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueArea).setVisibility(View.GONE);
        }
        // Each label is shown only together with a non-empty value. For example, startTime 0 sets
        // valueStart to null, its text length is 0, and both keyStart and valueStart become GONE.
        if (((AppCompatTextView) alertViews.valueStart).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keyStart).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueStart).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keyStart).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueStart).setVisibility(View.GONE);
        }
        // setText(null) on a TextView leaves empty text, so a null string from the alert hides its
        // row just as a zero time does.
        if (((AppCompatTextView) alertViews.valueEnd).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keyEnd).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueEnd).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keyEnd).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueEnd).setVisibility(View.GONE);
        }
        // Source, summary and text follow the same rule, so an alert carrying only a title shows
        // no labeled rows at all.
        if (((AppCompatTextView) alertViews.valueSource).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keySource).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueSource).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keySource).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueSource).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) alertViews.valueSummary).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keySummary).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueSummary).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keySummary).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueSummary).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) alertViews.valueText).getText().length() != 0) {
            ((AppCompatTextView) alertViews.keyText).setVisibility(View.VISIBLE);
            ((AppCompatTextView) alertViews.valueText).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) alertViews.keyText).setVisibility(View.GONE);
            ((AppCompatTextView) alertViews.valueText).setVisibility(View.GONE);
        }

        ((RecyclerView) alertViews.recyclerView).stopScroll();
        ((NestedScrollView) alertViews.valueTextScrollView).scrollTo(0, 0);
        // Before switching, the list's scrolling is stopped and the long text is scrolled back to
        // its top, so a previous alert's scroll position does not carry over into this one.
        if (instant) {
            fadeAnimator.animator.start();
        } else {
            ((ConstraintLayout) alertViews.details).setVisibility(showingDetails ? View.VISIBLE : View.GONE);
            ((RecyclerView) alertViews.recyclerView).setVisibility(showingDetails ? View.GONE : View.VISIBLE);
            ((AppCompatTextView) alertViews.noData).setVisibility(!showingDetails ? View.VISIBLE : View.GONE);
            ((DetailsBackCallback) adapterOrBackCallback).enable(false);
        }
    }

    /**
     * Rebuilds items from the city found by dayIndex: its alerts first, then the earthquakes that
     * pass the filter. With no city, the date format falls back to the device time zone and items
     * ends up empty.
     */
    public void loadAlerts() {
        CityDataManager w = CityListManager.findCityById(dayIndex);
        ((SimpleDateFormat) dateFormat).setTimeZone(w != null ? w.request.timeZone : TimeZone.getDefault());
        // Clearing before refilling means a missing city or null lists leave the adapter with
        // nothing, not stale entries.
        items.clear();
        ArrayList<AlertData> currentAlerts = w == null ? null : w.getLocationCities();
        if (currentAlerts != null) {
            items.addAll(currentAlerts);
        }

        ArrayList<EarthquakeInfo> earthquakes = w == null ? null : w.getRecentCopy();
        if (earthquakes != null) {
            long now = System.currentTimeMillis();
            for (EarthquakeInfo v : earthquakes) {
                // w is non-null here because earthquakes is only non-null when w is. An earthquake
                // is kept when distanceTo gives under 700000, its magnitude is at least 4.5 and it
                // happened less than 86,400,000 ms (24 h) ago. Magnitude 4.5 from 10 h ago at
                // 300000 passes; 4.4 never does. The int product 86,400,000 fits in an int before
                // it is added to the long time.
                if (v.distanceTo(w.request) < 700000 && v.magnitude >= 4.5 && v.time + (1000 * 60 * 60 * 24) > now) {
                    items.add(v);
                }
            }
        }

        // In this scene the adapter sits in backCallbackOrAdapter. notifyDataSetChanged rebinds
        // the whole list, so no diff is computed.
        MultiTypeAdapter alertAdapter = (MultiTypeAdapter) backCallbackOrAdapter;
        alertAdapter.notifyDataSetChanged();
        SceneViews alertViews = (SceneViews) views;
        // An empty adapter gets the empty-list string and any other count clears it; whether
        // noData is visible is decided by the details switch, not here.
        if (alertAdapter.getItemCount() == 0) {
            ((AppCompatTextView) alertViews.noData).setText(StringIds.Wech_edgemode_provider_severe_empty);
        } else {
            ((AppCompatTextView) alertViews.noData).setText(null);
        }

        // With exactly one entry, its details open straight away without the fade; with two or
        // more the list stays. The instanceof checks choose between the alert pane and the
        // earthquake pane.
        if (alertAdapter.getItemCount() == 1) {
            Object o = items.get(0);
            if (o instanceof AlertData) {
                showAlertDetail((AlertData) o, false);
            } else if (o instanceof EarthquakeInfo) {
                showEarthquake((EarthquakeInfo) o, false);
            }
        }
    }

    /**
     * Alert scene: the two Object fields swap roles compared with the life index constructor. The
     * back callback goes in adapterOrBackCallback, the adapter in backCallbackOrAdapter, and
     * dateFormat becomes a SimpleDateFormat. lifecycleOwner is used only for the ScenePresenter
     * built at the end.
     */
    public LifeIndexAlertSceneHelper(ViewGroup parent, Lifecycle lifecycleOwner) {
        sceneType = 0;
        adapterOrBackCallback = new DetailsBackCallback(this, 1);
        backCallbackOrAdapter = new MultiTypeAdapter(this, 4);
        if (!(parent.getContext() instanceof FragmentActivity)) {
            throw new IllegalArgumentException("_AlertSceneHelper:parent.getContext()必须是FragmentActivity，实际=" + parent.getContext());
        }
        activity = (FragmentActivity) parent.getContext();

        // 使用指定的layout
        View rootView = activity.getLayoutInflater().inflate(LayoutIds._base_view_alert_page, parent, false);
        parent.addView(rootView);
        // 初始化
        Barrier base_alert_details_Barrier = (Barrier) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_Barrier);
        AppCompatImageView base_alert_details_iv_icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_iv_icon);
        AppCompatTextView base_alert_details_tv_key_area = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_area);
        AppCompatTextView base_alert_details_tv_key_end = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_end);
        AppCompatTextView base_alert_details_tv_key_source = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_source);
        AppCompatTextView base_alert_details_tv_key_start = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_start);
        AppCompatTextView base_alert_details_tv_key_summary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_summary);
        AppCompatTextView base_alert_details_tv_key_text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_key_text);
        AppCompatTextView base_alert_details_tv_title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_title);
        AppCompatTextView base_alert_details_tv_value_area = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_area);
        AppCompatTextView base_alert_details_tv_value_end = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_end);
        AppCompatTextView base_alert_details_tv_value_source = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_source);
        AppCompatTextView base_alert_details_tv_value_start = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_start);
        AppCompatTextView base_alert_details_tv_value_summary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_summary);
        AppCompatTextView base_alert_details_tv_value_text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_text);
        NestedScrollView base_alert_details_tv_value_text_NestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_details_tv_value_text_NestedScrollView);
        ConstraintLayout base_alert_div_details = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_div_details);
        ConstraintLayout base_alert_div_details_alert = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_div_details_alert);
        ConstraintLayout base_alert_div_details_earthquake = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_div_details_earthquake);
        RecyclerView base_alert_RecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_RecyclerView);
        AppCompatTextView base_alert_tv_no_data = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.base_alert_tv_no_data);

        // 检查绑定的View不能为空，报告第一个缺失的View
        int missingId = 0;
        // Same first-missing-view check as the life index constructor. The Barrier and icon are
        // required here but are not passed on to SceneViews.
        if (base_alert_details_Barrier == null) {
            missingId = ViewIds.base_alert_details_Barrier;
        } else if (base_alert_details_iv_icon == null) {
            missingId = ViewIds.base_alert_details_iv_icon;
        } else if (base_alert_details_tv_key_area == null) {
            missingId = ViewIds.base_alert_details_tv_key_area;
        } else if (base_alert_details_tv_key_end == null) {
            missingId = ViewIds.base_alert_details_tv_key_end;
        } else if (base_alert_details_tv_key_source == null) {
            missingId = ViewIds.base_alert_details_tv_key_source;
        } else if (base_alert_details_tv_key_start == null) {
            missingId = ViewIds.base_alert_details_tv_key_start;
        } else if (base_alert_details_tv_key_summary == null) {
            missingId = ViewIds.base_alert_details_tv_key_summary;
        } else if (base_alert_details_tv_key_text == null) {
            missingId = ViewIds.base_alert_details_tv_key_text;
        } else if (base_alert_details_tv_title == null) {
            missingId = ViewIds.base_alert_details_tv_title;
        } else if (base_alert_details_tv_value_area == null) {
            missingId = ViewIds.base_alert_details_tv_value_area;
        } else if (base_alert_details_tv_value_end == null) {
            missingId = ViewIds.base_alert_details_tv_value_end;
        } else if (base_alert_details_tv_value_source == null) {
            missingId = ViewIds.base_alert_details_tv_value_source;
        } else if (base_alert_details_tv_value_start == null) {
            missingId = ViewIds.base_alert_details_tv_value_start;
        } else if (base_alert_details_tv_value_summary == null) {
            missingId = ViewIds.base_alert_details_tv_value_summary;
        } else if (base_alert_details_tv_value_text == null) {
            missingId = ViewIds.base_alert_details_tv_value_text;
        } else if (base_alert_details_tv_value_text_NestedScrollView == null) {
            missingId = ViewIds.base_alert_details_tv_value_text_NestedScrollView;
        } else if (base_alert_div_details == null) {
            missingId = ViewIds.base_alert_div_details;
        } else if (base_alert_div_details_alert == null) {
            missingId = ViewIds.base_alert_div_details_alert;
        } else if (base_alert_div_details_earthquake == null) {
            missingId = ViewIds.base_alert_div_details_earthquake;
        } else if (base_alert_RecyclerView == null) {
            missingId = ViewIds.base_alert_RecyclerView;
        } else if (base_alert_tv_no_data == null) {
            missingId = ViewIds.base_alert_tv_no_data;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }

        // 全部绑定到SceneViews
        views = new SceneViews((_HelperRootView) rootView,
                base_alert_details_tv_key_area, base_alert_details_tv_key_end, base_alert_details_tv_key_source,
                base_alert_details_tv_key_start, base_alert_details_tv_key_summary, base_alert_details_tv_key_text,
                base_alert_details_tv_title, base_alert_details_tv_value_area, base_alert_details_tv_value_end,
                base_alert_details_tv_value_source, base_alert_details_tv_value_start, base_alert_details_tv_value_summary,
                base_alert_details_tv_value_text, base_alert_details_tv_value_text_NestedScrollView,
                base_alert_div_details, base_alert_div_details_alert, base_alert_div_details_earthquake,
                base_alert_RecyclerView, base_alert_tv_no_data);
        // views is final and typed Object, so a typed local is taken for the setup below.
        SceneViews alertViews = (SceneViews) views;

        // 使用_HelperRootView托管View。
        setRootView((_HelperRootView) alertViews.root);

        // 初始化Views
        RecyclerView recyclerView = (RecyclerView) alertViews.recyclerView;
        // As in the life index scene, the item animator is removed and the list is vertical;
        // setItemAnimator comes before the layout manager here, and the pool gets 1 instead of 10.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        itemLayout = new ItemViewPool(LayoutIds._base_view_alert_page_item, recyclerView, 1);
        //添加Adapter
        recyclerView.setAdapter((RecyclerView.Adapter) backCallbackOrAdapter);

        // The pattern is read once from UnitSettings: the full date pattern, a space, then HH:mm
        // or h:mm a. For example, 13:05 prints as 13:05 in 24-hour mode and 1:05 PM otherwise,
        // with Locale.US fixing the AM/PM marker on any device. Later setting changes do not reach
        // this instance.
        @SuppressLint("SimpleDateFormat") String format = UnitSettings.getFullDateFormat() + " " + (UnitSettings.is24HourFormat() ? "HH:mm" : "h:mm a");
        dateFormat = new SimpleDateFormat(format, Locale.US);

        // 初始化动画。
        fadeAnimator.addStep(new AlertFadeAnimation(this, 0), 0, 400, new AccelerateInterpolator());
        // The second step's offset of 200 falls inside the first step's 0 to 400 span, so the two
        // fades overlap; the first accelerates and the second decelerates.
        fadeAnimator.addStep(new AlertFadeAnimation(this, 1), 200, 600, new DecelerateInterpolator());

        ActionAnimatorListener actionAnimatorListener = new ActionAnimatorListener(this, 6);
        fadeAnimator.animator.addListener(actionAnimatorListener);
        showingDetails = false;

        // Built last, once the earthquake pane exists. In the alert scene, applyTextStyle,
        // setWeatherData, update and showEarthquake all cast this field and call it; in the life
        // index scene it stays null and no branch uses it.
        presenter = new ScenePresenter((ConstraintLayout) alertViews.detailsEarthquake, lifecycleOwner);
    }

    // ________________________LifeIndexSceneHelper________________________

    public void loadLifeIndex() {
        // Shows the city's life indexes that are valid at this moment. With no city it toasts the
        // stale-data string. With a city but no usable indexes it calls dispatchUpdate(16) on it;
        // 16 equals 0x10, the bit update() tests before calling this method.
        CityDataManager w = CityListManager.findCityById(dayIndex);
        ArrayList<DailyIndexInfo> indexes = w == null ? null : w.getTopCopy();
        // With no indexes at all the method returns before touching items, so whatever list was
        // shown stays.
        if (indexes == null || indexes.isEmpty()) {
            if (w == null) {
                Toast.makeText(activity, StringIds.Wech_display_stale_data_toast, Toast.LENGTH_SHORT).show();
            } else {
                w.dispatchUpdate(16);
            }
            return;
        }

        long now = System.currentTimeMillis();
        ArrayList<Object> latest = new ArrayList<>();
        // An entry counts as current when now lies in [date, date + 86,400,000 ms). With date at
        // midnight, 23:59 of that day is in and midnight of the next day is out.
        for (int i = 0; i < indexes.size(); i += 1) {
            DailyIndexInfo info = indexes.get(i);
            if (now >= info.date && now < info.date + (1000 * 60 * 60 * 24)) {
                latest.add(info);
            }
        }

        // Having indexes but none covering the current moment asks for them like having no data,
        // and the stale list is then cleared below, so the progress bar shows until they come.
        if (latest.isEmpty()) {
            if (w == null) {
                Toast.makeText(activity, StringIds.Wech_display_stale_data_toast, Toast.LENGTH_SHORT).show();
            } else {
                w.dispatchUpdate(16);
            }
        }

        // Here the adapter is in adapterOrBackCallback. The local items refers to the same list as
        // the field.
        MultiTypeAdapter lifeIndexAdapter = (MultiTypeAdapter) adapterOrBackCallback;
        ArrayList<Object> items = this.items;
        // The removal range uses the size taken before clearing; if the list was already empty, an
        // empty range is reported.
        if (latest.isEmpty()) {
            int size = items.size();
            items.clear();
            lifeIndexAdapter.notifyItemRangeRemoved(0, size);
        } else {
            // The diff is calculated while this.items still holds the previous entries, and is
            // dispatched only after the swap, so the adapter sees the new contents when notified.
            // detectMoves is true, so reordered indexes are reported as moves.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LifeIndexDiffCallback(this, latest), true);
            items.clear();
            items.addAll(latest);
            diffResult.dispatchUpdatesTo(lifeIndexAdapter);
        }

        d0_2 lifeIndexViews = (d0_2) views;
        // The progress bar shows whenever the adapter is empty, which includes the cleared case
        // above, and hides once entries arrive.
        if (lifeIndexAdapter.getItemCount() == 0) {
            ((ContentLoadingProgressBar) lifeIndexViews.e_3).setVisibility(View.VISIBLE);
        } else {
            ((ContentLoadingProgressBar) lifeIndexViews.e_3).setVisibility(View.GONE);
        }
    }
    // ________________________LifeIndexSceneHelper________________________

    // 计算View中心点在根布局中的坐标，结果写入out[0]、out[1]
    public static void getCenterInWindow(View view, float[] out) {
        // Adds up the layout positions (getLeft, getTop) of the view and of each ViewGroup
        // ancestor; scroll offsets and translations are not included. Example: a view at left 10,
        // top 20, sized 100 by 40, inside a root at left 5, top 7, gives centerX = 10 + 50 + 5 =
        // 65 and centerY = 20 + 20 + 7 = 47.
        float left = view.getLeft();
        float centerX = view.getWidth() / 2.0F + left;
        float top = view.getTop();
        // centerY starts at half the height. Each pass adds the current view's top, so the top of
        // the last ViewGroup reached is counted too.
        float centerY = view.getHeight() / 2.0F;
        while (true) {
            centerY += top;
            // The climb stops when the parent is not a ViewGroup, such as a null parent for a
            // detached view; that view's left and top have already been added by then.
            if (!(view.getParent() instanceof ViewGroup)) {
                break;
            }

            view = (View) view.getParent();
            centerX += (float) view.getLeft();
            top = view.getTop();
        }
        // out receives x then y and must hold at least two elements.
        out[0] = centerX;
        out[1] = centerY;
    }

}
