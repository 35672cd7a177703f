package fenvaro.app.weather.weather_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.StringIds;
import app.daily.CurrentWeatherFragment;
import app.earthquake.OpenWeatherMapper;
import app.earthquake.WeatherMapper;
import app.daily.DailyDetailsFragment;
import app.daily.DailyListFragment;
import app.daily.HourlyDetailsFragment;
import app.daily.HourlyForecastFragment;
import app.daily.HourlyListViewHolder;
import app.layoutids.ViewIds;
import app.precipitation.PrecipitationFragment;
import app.ui.BaseLoadingFragment;
import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;
import app.weather.holder.WindCard;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import model.HourlyItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The forecast details that the main screen's cards open for the city: current weather,
 * the hourly list and an hour's details, the daily list and a day's details, precipitation, and
 * the wind direction and wind force dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    @After
    public void finish() {
        TestHost.finish();
    }

    /** Sixteen wind directions of 22.5 degrees each, north centred on 0. */
    @Test
    public void windDirectionsFallInSixteenEqualSectors() {
        assertEquals("NNE", OpenWeatherMapper.degreesToCompass(15));
        assertEquals("E", OpenWeatherMapper.degreesToCompass(80));
        assertEquals("NNW", OpenWeatherMapper.degreesToCompass(340));
        assertEquals(RuntimeEnvironment.getApplication().getString(StringIds.Yahoo_weather_north_north_east), WeatherMapper.windDirection(15));
    }

    @Test
    public void cardsOpenTheCitysForecastDetails() {
        TestHost.startServices();
        TestHost.pastFirstRun();
        TestHost.addCity();
        MainActivity activity = TestHost.startMain(null);
        MainFragment main = (MainFragment) activity.mainFragment;
        CityDataManager city = (CityDataManager) CityListManager.getCities().get(0);
        String name = city.request.name;
        TestHost.idleUntil(() -> !main.adapter.attachedPages.isEmpty());
        ForecastListController page = main.adapter.attachedPages.iterator().next();
        RecyclerView cards = page.recyclerView;
        TestHost.idleUntil(() -> card(cards, 0) != null);
        ((View) page.binding.headerLayout).performClick();

        // the current weather card opens the current weather, with the top card's temperature
        String temp = text(card(cards, 0).findViewById(ViewIds.holder_top_tv_temp));
        View current = open(activity, more(cards, "Current weather"), CurrentWeatherFragment.class);
        assertEquals("Current weather\u00b7" + name, text(current.findViewById(ViewIds.toolbar_tv_title)));
        assertEquals(temp, text(current.findViewById(ViewIds.fg_current_tv_temp)));
        back(activity);

        // the hourly card opens the hourly list, each day under its weekday and date; an hour
        // opens that hour's details
        View hourly = open(activity, more(cards, "Hourly forecast"), HourlyForecastFragment.class);
        assertEquals("Hourly forecast\u00b7" + name, text(hourly.findViewById(ViewIds.toolbar_tv_title)));
        RecyclerView hours = hourly.findViewById(ViewIds.fg_hourly_list_RecyclerView);
        HourlyItem first = (HourlyItem) ((HourlyListViewHolder) hours.findViewHolderForAdapterPosition(0)).data;
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        weekday.setTimeZone(city.cityInfo.timeZone);
        assertEquals(weekday.format(first.time), text(hours.getChildAt(0).findViewById(ViewIds.fg_hourly_list_title_tv_week)));
        HourlyListViewHolder second = (HourlyListViewHolder) hours.findViewHolderForAdapterPosition(1);
        View hour = open(activity, second.itemView, HourlyDetailsFragment.class);
        View hourShown = shownPage(hour.findViewById(ViewIds.fg_hourly_ViewPager));
        assertEquals(((HourlyItem) second.data).description, text(hourShown.findViewById(ViewIds.fg_hourly_page_tv_des)));
        back(activity);
        back(activity);

        // the daily card opens the daily list; a day opens that day's details
        View daily = open(activity, more(cards, "Daily forecast"), DailyListFragment.class);
        assertEquals("Daily forecast\u00b7" + name, text(daily.findViewById(ViewIds.toolbar_tv_title)));
        RecyclerView days = daily.findViewById(ViewIds.fg_daily_list_RecyclerView);
        app.ui.holder.ClickableViewHolder row = (app.ui.holder.ClickableViewHolder) days.findViewHolderForAdapterPosition(1);
        model.AlertInfo dayData = (model.AlertInfo) row.data;
        View day = open(activity, row.itemView, DailyDetailsFragment.class);
        View shown = shownPage(day.findViewById(ViewIds.fg_daily_ViewPager));
        assertEquals(dayData.dayTitle, text(shown.findViewById(ViewIds.fg_daily_page_tv_summary)));
        back(activity);
        back(activity);

        // the top card's precipitation opens the precipitation screen
        View rain = open(activity, clickable(card(cards, 0), ViewIds.holder_top_div_prec), PrecipitationFragment.class);
        assertEquals("Precipitation\u00b7" + name, text(rain.findViewById(ViewIds.toolbar_tv_title)));
        back(activity);

        // the top card's wind (direction and speed) shows the wind direction dialog with the hour's wind
        String wind = text(card(cards, 0).findViewById(ViewIds.holder_top_tv_wind));
        tap(clickable(card(cards, 0), ViewIds.holder_top_div_wind));
        assertEquals(wind, text(activity.findViewById(ViewIds.dialog_wind_direction_tv_dir)) + " " + text(activity.findViewById(ViewIds.dialog_wind_direction_tv_spd)));
        // Back closes the dialog and leaves the main page under it
        pressBack(activity);
        assertNull(activity.findViewById(ViewIds.dialog_wind_direction_tv_dir));
        assertFalse(activity.isFinishing());

        // the wind card's icon shows the wind force scale, calm to hurricane
        WindCard windCard = (WindCard) holder(cards, WindCard.class);
        tap((View) windCard.binding.iconView);
        RecyclerView scale = activity.findViewById(ViewIds.dialog_wind_force_info_RecyclerView);
        assertEquals(13, scale.getAdapter().getItemCount());
        View calm = scale.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0", text(calm.findViewById(ViewIds.base_item_wind_force_tv_wind_force)));
        assertEquals("Calm", text(calm.findViewById(ViewIds.base_item_wind_force_tv_title)));
    }

    /** Clicks the view and waits until the screen it opens has built its content; its view. */
    private static View open(MainActivity activity, View click, Class<? extends BaseLoadingFragment> screen) {
        tap(click);
        TestHost.idleUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(screen.getName());
            return fragment != null && fragment.isVisible() && ((BaseLoadingFragment) fragment).ready;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity.getSupportFragmentManager().findFragmentByTag(screen.getName()).getView();
    }

    /** Taps the view a second after the last tap (the app drops double taps), and idles. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Presses and releases the Back key, as the user does, and idles. */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The card at the position, scrolled into view; null until it is bound. */
    private static View card(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView cards, Class<?> kind) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            card(cards, i);
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            if (kind.isInstance(holder)) {
                return holder;
            }
        }
        return null;
    }

    /** The "more" button of the card with the title. */
    private static View more(RecyclerView cards, String title) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            TextView titleView = card(cards, i).findViewById(ViewIds.holder_tv_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return card(cards, i).findViewById(ViewIds.btn_more);
            }
        }
        return null;
    }

    /** The view with the id under root that takes clicks (the card's root may share the id). */
    private static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The page that a details pager shows (its neighbours are laid out too). */
    private static View shownPage(androidx.viewpager2.widget.ViewPager2 pages) {
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView;
    }
}
