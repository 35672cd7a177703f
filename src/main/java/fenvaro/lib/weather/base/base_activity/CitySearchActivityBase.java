/*
 * Base for a city search screen. On creation it queues two city-tree loads and draws edge to edge.
 * startWeatherUpdate cancels any running UpdateRequest, hides the keyboard, shows a
 * subclass-supplied loading message and stores the city in pendingCity before asking
 * CityListManager for the update, with updateCallback as receiver. A city picked in
 * CityFolderActivityBase comes back through its static pendingCityResult on request 101. onDestroy
 * hides the keyboard, runs the subclass's cancelPendingWork, cancels the update and clears the
 * static selectedCity.
 */
package fenvaro.lib.weather.base.base_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.city.StringIds;

import tasks.TaskExecutor;

import app.weather.ui.CitySearchResultHandler;
import app.weather.ui.CitySearchActivityHolder;

import model.CityInfo;

import app.bridge.TaggedDelegate;

import app.dispatch.CitySearchAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.city.CityListManager;
import app.city.CityNode;
import app.city.CityRepository;
import app.city.CityTreeLoadTask;
import app.city.UpdateRequest;
import app.city.WeatherContext;

public abstract class CitySearchActivityBase extends AppCompatActivity {

    public Class targetClass;
    public AppCompatEditText searchInput;
    public AppCompatImageView searchIcon;
    public View selectedCityContainer;
    public AppCompatTextView selectedCityLabel;
    public CitySearchAdapter searchHelper;
    public CityInfo pendingCity;
    public String savedText;
    /**
     * Static and shared by every instance; it decides whether selectedCityContainer is shown and
     * is reset to null in onDestroy.
     */
    public static CityNode selectedCity;
    public final ArrayList results = new ArrayList<>();

    public UpdateRequest weatherTask;
    public final CitySearchResultHandler cityCallback = new CitySearchResultHandler(this, 1);
    public final CitySearchActivityHolder weatherCallback = new CitySearchActivityHolder(this);

    public Toast emptyResultToast;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reading the field initialises CityRepository
        HashMap cities = CityRepository.cache;
        TaskExecutor executor = WeatherContext.executor;
        // Two loads tagged 1 and 0, one per callback; the tasks hold the callbacks only through
        // weak references.
        executor.execute(new CityTreeLoadTask(1, new WeakReference<>(cityCallback)));
        executor.execute(new CityTreeLoadTask(0, new WeakReference<>(weatherCallback)));

        // 设置状态栏透明
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * Called from onDestroy after the keyboard is hidden and before the weather update is
     * cancelled.
     */
    public abstract void cancelPendingWork();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        hideKeyboard();

        cancelPendingWork();

        // Null when no update was ever started.
        if (weatherTask != null) weatherTask.cancel();
        // Cleared so the next instance starts with no city selected.
        selectedCity = null;
    }

    public abstract void showLoadingMessage(String message);


    public final void startWeatherUpdate(CityInfo city) {
        if (weatherTask != null) {
            // If cancelling the running request fails, no new update starts; pendingCity and the
            // screen stay as they were.
            if (!weatherTask.cancel()) {
                return;
            }
        }
        String message = getString(StringIds.w_common_updating_weather);
        // hideKeyboard dereferences searchInput, so the subclass must have set it before an update
        // starts or the activity is destroyed.
        hideKeyboard();
        showLoadingMessage(message);
        pendingCity = city;
        // pendingCity is assigned first so it already holds the city when updateCallback receives
        // the result.
        weatherTask = CityListManager.requestUpdate(city, null, false, false, 0, updateCallback);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        hasWindowFocus();
        searchInput.isFocused();
        imm.isActive(searchInput);
        // Hides the keyboard for the input's window, then drops focus so it doesn't reopen on its
        // own.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        hasWindowFocus();
        searchInput.isFocused();
        imm.isActive(searchInput);
        // With focus already present the keyboard is shown; otherwise this call only requests
        // focus and does not show it.
        if (searchInput.isFocused()) {
            imm.showSoftInput(searchInput, 0);
        } else {
            searchInput.requestFocus();
        }
    }

    public final void updateSelectedCityView() {
        if (selectedCityContainer == null) return;

        selectedCityContainer.setVisibility(selectedCity == null ? View.GONE : View.VISIBLE);
        if (selectedCityLabel != null) {
            // With no city the label keeps its old text, but the container is already GONE.
            if (selectedCity != null)
                selectedCityLabel.setText(selectedCity.name);
        }

        // A new listener is set on every call, replacing the previous one.
        selectedCityContainer.setOnClickListener(new c_2(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK counts; the static slot is cleared before the update so
        // the same city isn't used twice.
        if (requestCode == 101
                && resultCode == RESULT_OK) {
            CityInfo city = CityFolderActivityBase.pendingCityResult;
            if (city != null) {
                CityFolderActivityBase.pendingCityResult = null;
                startWeatherUpdate(city);
            }
        }
    }

    /**
     * Receives the result of the request started in startWeatherUpdate.
     */
    public final TaggedDelegate updateCallback = new TaggedDelegate(this, 21);

    public final CitySearchResultHandler searchCallback = new CitySearchResultHandler(this, 0);


    public final void showNoResultToast() {
        String noResultText = getString(StringIds.w_Manager_search_no_result);
        String checkSpellText = getString(StringIds.w_Manager_search_check_spell);
        String message = noResultText + "\n" + checkSpellText;
        // Cancelling the previous toast keeps repeated empty searches from queueing toasts; the
        // message is two lines, no result and a spelling hint.
        if (emptyResultToast != null) emptyResultToast.cancel();
        emptyResultToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        emptyResultToast.setText(message);
        emptyResultToast.show();
    }
}
