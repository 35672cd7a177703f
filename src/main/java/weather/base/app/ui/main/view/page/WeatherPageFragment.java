/*
 * Shows one saved city's current weather on a scrolling page built in code, with links to the
 * city's detail screens. newInstance stores the City and its id, and getCity restores the City
 * from that id when the fragment is recreated without it. onViewCreated subscribes cityListener,
 * so replaced forecasts or alerts call refresh. refresh reads the hourly, daily and alert data,
 * fills the texts, and pushes the first entries and the scroll offset to a MainWeatherActivity
 * host under this page's position. The listener is removed in onDestroyView, so reloads stop while
 * the page has no view.
 */
package weather.base.app.ui.main.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;

import common.app.weather.data.util.WeatherFormatter;

import fenvaro.app.weather.weather01.ui.activity.ac_air_quality.AirQualityActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_alert.WeatherAlertActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_daily.ListDailyWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_hourly.ListHourlyWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_life_index.LifeIndexActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_main.MainWeatherActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_today.RainFallActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_today.TodayDetailActivity;
import fenvaro.app.weather.weather01.ui.activity.ac_windy_map.WindyMapActivity;

import weatherlib.app.common.base.utils.HourlyWeatherLoader;

import weathercore.app.base.data.city.City;

import weather.forecast.alert.storm.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The older main screen's page of one city: the current temperature and weather, today's high
 * and low, the city's alert, and links to the detail screens. It reports its current hour, day,
 * alert and scroll offset to MainWeatherActivity, which draws the background and alert icon from
 * them, and reloads when the city's forecasts or alerts change.
 */
public class WeatherPageFragment extends Fragment {

    /**
     * The page's index in the pager; set by CityPagerAdapter.
     */
    public int position;
    /**
     * The page's city. It is null after recreation until getCity looks it up from the arguments,
     * so code that may run on a recreated page reads it through getCity.
     */
    public City city;

    /**
     * These views are built in onCreateView; temperatureText stays null before then, which refresh
     * uses to skip a page that has no view yet.
     */
    public NestedScrollView scrollView;
    public TextView temperatureText;
    public TextView weatherText;
    public TextView rangeText;
    public TextView alertText;

    /**
     * City.dispatchChanged calls onChanged only when a refresh task reaches its updated state. A
     * plain state change goes to onReset, which is left empty here, so the page reloads only on
     * new data.
     */
    public final City.CityListener cityListener = new City.CityListener() {
        @Override
        public void onChanged(int reason) {
            refresh();
        }
    };

    /**
     * A page for the city; its id also goes into the arguments for a recreated page.
     */
    public static WeatherPageFragment newInstance(City city) {
        // Both the field and the id in the arguments are set: the field serves this instance at
        // once, and the arguments survive when the system recreates the fragment from saved state.
        WeatherPageFragment fragment = new WeatherPageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("cityId", city.getCityId());
        fragment.setArguments(arguments);
        fragment.city = city;
        return fragment;
    }

    public City getCity() {
        // Missing arguments give id -1, and City.getCity returns null for an id with no saved
        // city, so callers must handle a null city.
        if (city == null && getArguments() != null) {
            city = City.getCity(getArguments().getInt("cityId", -1));
        }
        return city;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16 dp converted to pixels for the current density, e.g. 32 px on a screen with density
        // 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        scrollView = new NestedScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        // The order of these calls is the order of the rows on screen: temperature, weather, high
        // and low, alert, then the links.
        temperatureText = addText(content, 64);
        weatherText = addText(content, 20);
        rangeText = addText(content, 16);
        alertText = addText(content, 16);
        // Opaque amber, so the alert line stands apart from the white texts that addText makes.
        alertText.setTextColor(0xFFFFD54F);
        alertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCity is read at click time, so the id is that of the page's city even after
                // the page was recreated.
                open(WeatherAlertActivity.startActivityIntent(host(), getCity().getCityId()));
            }
        });
        addLink(content, getString(R.string.w01_CurrentWeather_title), 0);
        addLink(content, getString(R.string.w01_Hourly_HourlyForecast), 1);
        addLink(content, getString(R.string.w01_Daily_DailyForecast), 2);
        addLink(content, getString(R.string.w01_data_precipitation), 3);
        addLink(content, getString(R.string.w01_LifeIndex_title), 4);
        addLink(content, getString(R.string.Accu_AirQuality), 5);
        addLink(content, getString(R.string.Wech_wind), 6);
        // Every scroll step reports the offset again, so the main screen's background follows the
        // scroll.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                reportOffset();
            }
        });
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing before the first refresh means any forecast replaced after this point
        // reloads the page. A city removed in the meantime is null, gets no listener, and refresh
        // then returns early.
        if (getCity() != null) {
            getCity().addListener(cityListener);
        }
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the same City instance it was added to; City keeps its
        // listeners per instance, and getCity could return a different instance.
        if (city != null) {
            city.removeListener(cityListener);
        }
        super.onDestroyView();
    }

    /**
     * Reloads the city's data into the page and reports it to the main screen.
     */
    public void refresh() {
        // Returns early before onCreateView, while there are no texts yet, and when the city no
        // longer exists; the adapter calls this on every page, including pages without a view.
        if (temperatureText == null || getCity() == null) {
            return;
        }
        // getCity above has set the field, so city is non-null from here on.
        ArrayList<HourlyWeatherEntity> hourly = HourlyWeatherLoader.loadHourly(city);
        ArrayList<DailyWeatherEntity> daily = HourlyWeatherLoader.loadDaily(city);
        List<WeatherAlertEntity> alerts = city.getAlerts();
        // Only the first entry of each list is shown. An empty list gives null, which shows as
        // "--" for the temperature and as blank text elsewhere; that null is still reported to the
        // host.
        HourlyWeatherEntity hour = hourly.isEmpty() ? null : hourly.get(0);
        DailyWeatherEntity day = daily.isEmpty() ? null : daily.get(0);
        WeatherAlertEntity alert = alerts.isEmpty() ? null : alerts.get(0);
        temperatureText.setText(hour == null ? "--" : WeatherFormatter.formatHourlyTemperature(hour, false));
        weatherText.setText(hour == null ? "" : hour.getDescription());
        rangeText.setText(day == null ? "" : WeatherFormatter.formatTemperature(day.getMaxTemp(), false)
                + " / " + WeatherFormatter.formatTemperature(day.getMinTemp(), false));
        // GONE rather than INVISIBLE, so the links move up when there is no alert.
        alertText.setVisibility(alert == null ? View.GONE : View.VISIBLE);
        alertText.setText(alert == null ? "" : "⚠ " + alert.getTitle());
        // Entries are keyed by position, so the adapter must set position before the page
        // refreshes. A host of any other type gets nothing.
        if (getActivity() instanceof MainWeatherActivity) {
            MainWeatherActivity activity = (MainWeatherActivity) getActivity();
            activity.putHourlyEntity(position, hour);
            activity.putDailyEntity(position, day);
            activity.putAlertEntity(position, alert);
        }
        reportOffset();
    }

    /**
     * Tells the main screen how far the page is scrolled: 0 at the top, 1 after one screen height.
     */
    public void reportOffset() {
        if (scrollView == null || !(getActivity() instanceof MainWeatherActivity)) {
            return;
        }
        int height = scrollView.getHeight();
        // For example, a height of 1000 px with scrollY 250 gives 0.25, and scrollY 1500 is capped
        // at 1. A height of 0, as before layout, gives 0 and avoids dividing by zero.
        float offset = height <= 0 ? 0f : Math.min(1f, scrollView.getScrollY() / (float) height);
        ((MainWeatherActivity) getActivity()).putPageOffset(position, offset);
    }

    private AppCompatActivity host() {
        return (AppCompatActivity) requireActivity();
    }

    private void open(Intent intent) {
        // isAdded is checked first, so requireActivity, which throws when the fragment is
        // detached, runs only while it is attached. A click while the activity is finishing is
        // dropped.
        if (!isAdded() || requireActivity().isFinishing()) {
            return;
        }
        startActivity(intent);
    }

    /**
     * A row that opens a detail screen of the city: 0 current weather, 1 hourly, 2 daily,
     * 3 precipitation, 4 life index, 5 air quality, 6 wind map.
     */
    private void addLink(LinearLayout content, String title, final int target) {
        TextView link = addText(content, 16);
        // 12 dp above and below, so each link row has a larger touch area than the plain texts.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        link.setPadding(0, padding, 0, padding);
        link.setText(title + "  ›");
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cityId = getCity().getCityId();
                switch (target) {
                    case 0:
                        open(TodayDetailActivity.startActivityIntent(host(), cityId));
                        break;
                    case 1:
                        open(ListHourlyWeatherActivity.startActivityIntent(host(), cityId));
                        break;
                    case 2:
                        open(ListDailyWeatherActivity.startActivityIntent(host(), cityId));
                        break;
                    case 3:
                        open(RainFallActivity.startActivityIntent(host(), cityId));
                        break;
                    case 4:
                        open(LifeIndexActivity.startActivityIntent(host(), cityId));
                        break;
                    case 5:
                        open(AirQualityActivity.startActivityIntent(host(), cityId));
                        break;
                    // Covers target 6 and any other value.
                    default:
                        open(WindyMapActivity.startActivityIntent(host(), cityId));
                        break;
                }
            }
        });
    }

    private static TextView addText(LinearLayout parent, float sizeSp) {
        TextView text = new TextView(parent.getContext());
        // The size is in sp, so it follows the user's font scale.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(0xFFFFFFFF);
        parent.addView(text);
        return text;
    }
}
