/*
 * Lists the weather alerts of one city and shows a detail pane for a tapped alert. Opening details
 * slides the list left by its width, slides the divider in from the right, and moves the detail
 * icon from the tapped row to its own spot. Back plays the same animator in reverse. A city change
 * listener reloads the list, and the activity closes when no alerts remain. On open it also
 * cancels a posted notification by a fixed id.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_alert;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.WeatherAlertEntity;

import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import common.app.weather.data.prefs.CityPrefs;
import common.app.weather.ui.page.ActivityHelper;
import shared.app.weather.ui.common.pages.alert.AlertAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weather.forecast.alert.storm.radar.R;

public class WeatherAlertActivity extends WeatherActivityBase {
    /**
     * Resolved from the "cityId" extra in onCreate; when it is null the activity finishes before
     * any view is set up.
     */
    public City city;

    public RecyclerView recyclerView;
    public AlertAdapter adapter;
    /**
     * Built in onCreate in the city's own time zone, so start and end times show local time at the
     * city.
     */
    public SimpleDateFormat dateFormat;

    public AppCompatTextView titleText;
    public View detailsDivider;
    public AppCompatImageView iconView;
    public AppCompatTextView areaKeyText;
    public AppCompatTextView areaValueText;
    public AppCompatTextView startKeyText;
    public AppCompatTextView startValueText;
    public AppCompatTextView endKeyText;
    public AppCompatTextView endValueText;
    public AppCompatTextView sourceKeyText;
    public AppCompatTextView sourceValueText;
    public AppCompatTextView summaryKeyText;
    public AppCompatTextView summaryValueText;
    public AppCompatTextView bodyKeyText;
    public AppCompatTextView bodyValueText;
    public NestedScrollView bodyScrollView;

    /**
     * One animator serves both directions: start plays 0 to 1 to expand, reverse plays 1 to 0 to
     * collapse.
     */
    public ValueAnimator slideAnimator;
    /**
     * Set by captureClickPosition on each tap. Collapsing reuses the last tapped row, which exists
     * because a collapse only follows an expand.
     */
    public View clickedView;
    public float clickCenterX;
    public float clickCenterY;
    public float iconCenterX;
    public float iconCenterY;

    /**
     * Flipped before the animator runs, so finishAnimation lays out the target state.
     */
    public boolean isDetailShown = false;

    public WeatherAlertActivity() {

    }

    public static Intent startActivityIntent(AppCompatActivity activity, int cityId) {
        Intent intent = new Intent(activity, WeatherAlertActivity.class);
        intent.putExtra("cityId", cityId);
        return intent;
    }

    /**
     * Back is ignored on fast repeats or while sliding. Otherwise it closes the details if they
     * are open, and only then leaves the activity.
     */
    @Override
    public void onBackPressed() {
        // Forbid the double clicks to the back button.
        if (!ActivityHelper.isFastClick()) {
            // Do not allow back when the animation is running.
            if (slideAnimator.isStarted()) {
                return;
            }
            if (isDetailShown) {
                collapseDetails();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int cityId = getIntent().getIntExtra("cityId", -1);
        city = City.getCity(cityId);
        if (city == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_weather_alert);
        // An ARGB color with alpha 0x19 out of 0xFF, giving the toolbar and status bar a faint
        // black tint.
        findViewById(R.id.include_toolbar).setBackgroundColor(0x19000000);
        getWindow().setStatusBarColor(0x19000000);

        ActivityHelper.setupWindow(this);
        AppCompatImageView imageView = findViewById(R.id.toolbar_normal_iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleText = findViewById(R.id.toolbar_normal_tv_title);
        titleText.setText(getString(R.string.w01_Alert_SevereWeatherAlerts) + "·" + city.getInfo().getName());

        // Use the time zone of this city
        dateFormat = new SimpleDateFormat(CityPrefs.getDatePattern() + " " + (CityPrefs.is24HourFormat() ? "HH:mm" : "hh:mm a"), Locale.US);
        dateFormat.setTimeZone(city.getInfo().getTimeZone());

        recyclerView = findViewById(R.id.ac_alert_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AlertAdapter(this) {

            @Override
            public void onAlertClick(WeatherAlertEntity alert, View clickView) {
                // Positions are captured before the details are bound and the slide starts,
                // because the first animation frame already uses them.
                captureClickPosition(clickView);
                showDetails(WeatherAlertActivity.this, alert);
                onExpandRequest(WeatherAlertActivity.this);
            }

        };
        recyclerView.setAdapter(adapter);

        detailsDivider = findViewById(R.id.ac_alert_div_details);

        iconView = findViewById(R.id.ac_alert_details_iv_icon);

        areaKeyText = findViewById(R.id.ac_alert_details_tv_key_area);
        areaValueText = findViewById(R.id.ac_alert_details_tv_value_area);

        startKeyText = findViewById(R.id.ac_alert_details_tv_key_start);
        startValueText = findViewById(R.id.ac_alert_details_tv_value_start);

        endKeyText = findViewById(R.id.ac_alert_details_tv_key_end);
        endValueText = findViewById(R.id.ac_alert_details_tv_value_end);

        sourceKeyText = findViewById(R.id.ac_alert_details_tv_key_source);
        // The greedy pattern removes everything from the first "{" to the last "}"; for example,
        // "Posted by {source}" becomes "Posted by ".
        sourceKeyText.setText(getString(R.string.w01_Alert_PostedBy).replaceAll("\\{.*\\}", ""));
        sourceValueText = findViewById(R.id.ac_alert_details_tv_value_source);

        summaryKeyText = findViewById(R.id.ac_alert_details_tv_key_summary);
        summaryValueText = findViewById(R.id.ac_alert_details_tv_value_summary);

        bodyKeyText = findViewById(R.id.ac_alert_details_tv_key_text);
        bodyKeyText.setText(getString(R.string.w01_Alert_source).replaceAll("\\{.*\\}", ""));
        bodyValueText = findViewById(R.id.ac_alert_details_tv_value_text);
        bodyScrollView = findViewById(R.id.ac_alert_details_tv_value_text_NestedScrollView);
        // Registered after the views exist, since a change reloads the adapter; onDestroy removes
        // it.
        city.addListener(cityListener);

        // Setup Animations
        slideAnimator = ValueAnimator.ofFloat(0, 1);
        slideAnimator.setDuration(350L);

        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction rises during start and falls during reverse. With a click center x
                // of 100 and an icon center x of 300, tx is -200 at 0, -100 at 0.5 and 0 at 1, so
                // the icon glides from the row to its own place.
                float fraction = animation.getAnimatedFraction();

                recyclerView.setTranslationX(-recyclerView.getWidth() * fraction);
                detailsDivider.setTranslationX(detailsDivider.getWidth() * (1 - fraction));
                float tx = (clickCenterX - iconCenterX) * (1 - fraction);
                float ty = (clickCenterY - iconCenterY) * (1 - fraction);
                iconView.setTranslationX(tx);
                iconView.setTranslationY(ty);
            }
        });

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shows both panes for the slide and hides the tapped row, so the icon appears to
                // leave it.
                prepareAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both settle the views, so cancelling mid-slide never leaves panes
                // half translated.
                finishAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        collapseDetails();
        // May finish the activity at once if the city has no alerts.
        loadAlerts();


        // Clear the notification
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != manager) {
            // Clears the alert notification with this fixed id, because the alerts are now being
            // viewed.
            manager.cancel(300605356);
        }
    }

    @Override
    public void onDestroy() {
        // city is null when onCreate finished early, and then no listener was added.
        if (city != null) {
            city.removeListener(cityListener);
        }
        super.onDestroy();
    }

    public final City.OnChangeListener cityListener = new City.OnChangeListener() {
        @Override
        public void onChanged(int flags) {
            // Only changes carrying bit 0x40 reload the alerts; other flags are ignored.
            if ((flags & 0x40) != 0) {
                onCityChanged(WeatherAlertActivity.this);
            }
        }

        @Override
        public void onStateChanged(int updateFlags) {

        }
    };

    public static void onCityChanged(WeatherAlertActivity activity) {
        activity.loadAlerts();
    }

    public static void onExpandRequest(WeatherAlertActivity activity) {
        activity.expandDetails();
    }

    public static void showDetails(WeatherAlertActivity activity, WeatherAlertEntity alert) {
        activity.bindDetails(alert);
    }

    public void prepareAnimation() {
        recyclerView.setVisibility(View.VISIBLE);
        detailsDivider.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        clickedView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows only the pane matching isDetailShown, makes the tapped row visible again and zeroes
     * every translation.
     */
    public void finishAnimation() {
        if (isDetailShown) {
            recyclerView.setVisibility(View.INVISIBLE);
            detailsDivider.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            detailsDivider.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.INVISIBLE);
        }
        clickedView.setVisibility(View.VISIBLE);

        iconView.setTranslationX(0);
        iconView.setTranslationY(0);

        recyclerView.setTranslationX(0);
        detailsDivider.setTranslationX(0);
    }

    /**
     * Cancelling first makes a new expand restart from 0 even during a running reverse.
     */
    public final void expandDetails() {
        if (!isDetailShown) {
            isDetailShown = true;

            slideAnimator.cancel();
            slideAnimator.start();
        }
    }

    /**
     * Reverse the animation if it is expanded
     */
    public final void collapseDetails() {
        if (isDetailShown) {
            isDetailShown = false;
            titleText.setText(getString(R.string.w01_Alert_SevereWeatherAlerts) + "·" + city.getInfo().getName());

            slideAnimator.cancel();
            slideAnimator.reverse();
        }
    }

    public final void bindDetails(WeatherAlertEntity alert) {
        // Resets the body scroll, so a newly chosen alert starts at its top.
        bodyScrollView.scrollTo(0, 0);

        titleText.setText(alert.getTitle() + "·" + city.getInfo().getName());
        // A missing or malformed color string throws; it is ignored, and the icon keeps its
        // previous tint.
        try {
            iconView.setColorFilter(Color.parseColor(alert.getColor()));
        } catch (Exception ignored) {
        }

        // An alert without an area falls back to the city name.
        String area = TextUtils.isEmpty(alert.getArea()) ? city.getInfo().getName() : alert.getArea();
        areaValueText.setText(area);

        long startTime = alert.getStartTime();
        // A time of 0 means none was given, and the label and value are both hidden.
        if (startTime != 0) {
            String startTimeStr = dateFormat.format(new Date(startTime));
            startValueText.setText(startTimeStr);
            startValueText.setVisibility(View.VISIBLE);
            startKeyText.setVisibility(View.VISIBLE);
        } else {
            startValueText.setVisibility(View.GONE);
            startKeyText.setVisibility(View.GONE);
        }
        long endTime = alert.getEndTime();
        if (endTime != 0) {
            String endTimeStr = dateFormat.format(new Date(endTime));
            endValueText.setText(endTimeStr);
            endValueText.setVisibility(View.VISIBLE);
            endKeyText.setVisibility(View.VISIBLE);
        } else {
            endValueText.setVisibility(View.GONE);
            endKeyText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(alert.getSource())) {
            sourceValueText.setText(alert.getSource());
            sourceValueText.setVisibility(View.VISIBLE);
            sourceKeyText.setVisibility(View.VISIBLE);
        } else {
            sourceValueText.setVisibility(View.GONE);
            sourceKeyText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(alert.getSummary())) {
            summaryValueText.setText(alert.getSummary());
            summaryValueText.setVisibility(View.VISIBLE);
            summaryKeyText.setVisibility(View.VISIBLE);
        } else {
            summaryValueText.setVisibility(View.GONE);
            summaryKeyText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(alert.getDescription())) {
            // Keeps line breaks but collapses other whitespace runs. For example, "Heavy
            // rain\n\tcoast" becomes "Heavy rain\n coast", since only the ends are trimmed.
            String formatText = alert.getDescription().replace("\n", "8NnN")
                    .replaceAll("\\s+", " ")
                    .replace("8NnN", "\n")
                    .trim();
            bodyValueText.setText(formatText);
            bodyScrollView.setVisibility(View.VISIBLE);
            bodyKeyText.setVisibility(View.VISIBLE);
        } else {
            bodyScrollView.setVisibility(View.GONE);
            bodyKeyText.setVisibility(View.GONE);
        }
    }

    public void captureClickPosition(View clickView) {
        // Ends a running slide first so that it restores the row it hid.
        slideAnimator.cancel();
        clickedView = clickView;

        int[] tmp = new int[2];
        clickedView.getLocationOnScreen(tmp);
        // Screen-space center of the tapped row; for example, left 40 and width 60 give x = 70.
        clickCenterX = tmp[0] + clickedView.getWidth() / 2f;
        clickCenterY = tmp[1] + clickedView.getHeight() / 2f;
        // Current position of the icon
        iconView.getLocationOnScreen(tmp);
        iconCenterX = tmp[0] + iconView.getWidth() / 2f;
        iconCenterY = tmp[1] + iconView.getHeight() / 2f;
    }

    /**
     * Shows the city's alerts and marks unread ones as read; finishes when there are none.
     */
    public final void loadAlerts() {
        // Marking happens after the list is handed to the adapter.
        final List<WeatherAlertEntity> list = city.getAlerts();
        if (list.isEmpty()) {
            finish();
        } else {
            adapter.setNewData(list);

            for (WeatherAlertEntity alert : list) {
                if (!alert.isRead()) {
                    city.markAlertRead(alert.getId());
                }
            }
        }
    }
}
