/*
 * Lets the user find a city and add it to the saved list. onCreate binds the views and calls
 * initContent, which wires the search field, clear button and list, then calls loadCities to fetch
 * top cities on AppConfig.executor, move those matching the device's country to the front, and
 * show them. Pressing the search key runs a query on the same executor, and the result replaces
 * the list. Background jobs post their results back through mainHandler, which also dismisses the
 * shared progressDialog. Tapping a row calls addCity, which rejects a city key that is already
 * saved and finishes once CityManager accepts the city.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_city_management;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.CityEntity;

import citylib.core.data.store.CityRepository;
import weathercore.app.base.data.city.City;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import shared.app.weather.base.AppConfig;
import common.weather.app.data.manager.CityManager;
import common.weather.app.data.search.CitySearcher;
import common.app.weather.ui.page.ActivityHelper;
import common.weather.app.ui.base.adapter.city.CityListAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import weather.forecast.alert.storm.radar.R;

public class CityAddActivity extends WeatherActivityBase {

    private static final String TAG = CityAddActivity.class.getSimpleName();

    /**
     * Screen bounds of this view decide in dispatchTouchEvent whether a tap landed outside the
     * search area.
     */
    View inputContainer;
    private RecyclerView cityRecyclerView;
    private CityListAdapter cityAdapter;
    private ImageView clearButton;
    private EditText searchInput;
    /**
     * Visible only while the list holds the top cities; hidden for search results or when no top
     * cities could be loaded.
     */
    private View topCitiesView;
    /**
     * Cached top cities, so emptying the search text can restore them without another load; it is
     * only changed inside a runnable posted to the main thread.
     */
    private final ArrayList<CityEntity> cities = new ArrayList<>();
    /**
     * Created in initContent, so loadCities, searchCities and onDestroy all rely on initContent
     * having run.
     */
    private ProgressDialog progressDialog;
    /**
     * Retry prompt from loadCities; a showing one is dismissed before a new one is built, so at
     * most one is on screen.
     */
    private Dialog networkDialog;

    /**
     * Bound to the main looper so results from executor threads touch views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Clears the input method manager's references to views of the given context.
    private static void fixInputMethodLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        // Fields are tried in this order; a null or non-View value is skipped, but the loop stops
        // at the first View owned by another context or at any reflection failure, such as a
        // missing field, leaving the later fields untouched.
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Needs cityRecyclerView and topCitiesView already set by onCreate, and must create
     * progressDialog before the final loadCities call uses it.
     */
    private void initContent() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        cityRecyclerView.setLayoutManager(layoutManager);
        // Every row, whether a top city or a search result, goes through addCity and its duplicate
        // check.
        cityAdapter = new CityListAdapter(this) {
            @Override
            public void onCityClick(int i, CityEntity cityEntity) {
                addCity(cityEntity);
            }
        };
        cityRecyclerView.setAdapter(cityAdapter);
        searchInput = findViewById(R.id.et_search);

        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.getText().clear();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only toggles the clear button; it does not search. Deleting back to empty
                // restores the cached top cities, for example after a search for "Par".
                clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    topCitiesView.setVisibility(View.VISIBLE);
                    showCities(cities);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isFinishing())
                    return false;

                // Only the IME search action starts a query; returning false lets the editor still
                // run its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCities();
                }
                return false;
            }
        });
        progressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
        // Back closes the dialog, but outside taps do not; the background job keeps running either
        // way and only dismisses the dialog if it is still showing.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        loadCities();
    }

    private void loadCities() {
        // Offline: builds a non-cancelable prompt. "Try again" re-enters loadCities, which checks
        // the network again; "Cancel" just closes it and leaves the list empty.
        if (!isNetworkAvailable()) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            networkDialog = new AlertDialog.Builder(CityAddActivity.this)
                    .setMessage(getString(R.string.w01_common_network_error))
                    .setCancelable(false)
                    .setPositiveButton(R.string.w01_common_try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isFinishing())
                                return;

                            loadCities();
                        }
                    })
                    .setNegativeButton(R.string.w01_common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            return;
        }

        // The job is queued before the dialog is shown. Its posted runnable cannot run until this
        // main-thread call returns, so show always comes before dismiss.
        AppConfig.executor.execute(new Runnable() {
            @Override
            public void run() {
                List<CityEntity> topCityEntity = CityRepository.getTopCities();
                // A null result hides the top-cities header, then focuses the field and raises the
                // keyboard so the user can search by hand.
                if (topCityEntity == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            topCitiesView.setVisibility(View.GONE);

                            if (isFinishing())
                                return;

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showKeyboard(CityAddActivity.this, CityAddActivity.this.searchInput);
                        }
                    });
                    return;
                }

                while (topCityEntity.remove(null));

                // Collections.sort is stable: with country "DE", [Paris FR, Berlin DE, Rome IT,
                // Munich DE] becomes [Berlin, Munich, Paris, Rome], and the non-matching cities
                // keep their order.
                Collections.sort(topCityEntity, new Comparator<CityEntity>() {
                    final String countryCode = Locale.getDefault().getCountry();

                    @Override
                    public int compare(CityEntity first, CityEntity second) {
                        boolean b1 = countryCode.equals(first.getCountryCode());
                        boolean b2 = countryCode.equals(second.getCountryCode());
                        if (b1 && b2)
                            return 0;

                        if (b1)
                            return -1;

                        if (b2)
                            return 1;

                        return 0;
                    }
                });

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cache and the list are updated before the isFinishing check, so they
                        // stay consistent even when the page is closing.
                        cities.clear();
                        cities.addAll(topCityEntity);
                        topCitiesView.setVisibility(View.VISIBLE);
                        showCities(cities);

                        if (isFinishing())
                            return;

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        showKeyboard(CityAddActivity.this, CityAddActivity.this.searchInput);
                    }
                });
            }
        });
        progressDialog.setMessage(getString(R.string.w01_common_loading));
        progressDialog.show();
    }

    /**
     * Focuses the field first so it is the view the input method serves, then asks for the soft
     * keyboard both directly and through toggleSoftInput.
     */
    private static void showKeyboard(Context mContext, EditText mEditText) {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void searchCities() {
        if (isFinishing()) {
            return;
        }

        if (!isNetworkAvailable()) {
            Toast.makeText(this, R.string.w01_common_network_error, Toast.LENGTH_LONG).show();
            return;
        }

        // The query is not trimmed, so TextUtils.isEmpty passes a whitespace-only query such as "
        // " through to the search.
        final String query = searchInput.getText().toString();
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, R.string.w01_Manager_search_check_spell, Toast.LENGTH_LONG).show();
            return;
        }

        // The keyboard is hidden before the progress dialog appears, so the dialog is not drawn
        // under it.
        hideKeyboard(this, searchInput);
        progressDialog.setMessage(getString(R.string.w01_common_loading));
        progressDialog.show();
        AppConfig.executor.execute(new Runnable() {
            @Override
            public void run() {
                CitySearcher cs = null;
                final List<CityEntity> result = cs.search(query);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results replace the list and hide the top-cities header; clearing the
                        // text later brings the cached top cities back.
                        topCitiesView.setVisibility(View.GONE);
                        showCities(result);
                        if (isFinishing())
                            return;

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Shared sink for both top cities and search results; the adapter takes the whole list each
     * time.
     */
    void showCities(List<CityEntity> cities) {
        cityAdapter.setNewData(cities);
    }

    private static void hideKeyboard(Context context, EditText input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Hides only when the input method reports this field as active, so it does nothing if
        // another view holds the keyboard.
        boolean active = imm.isActive(input);
        if (active) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Reused on every touch to avoid allocating a buffer per event.
     */
    private int[] locationOnScreen = new int[2];

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are compared with the container's bounds. With the container at
        // (0,200) and size 1080x150, a tap at y=400 is below bottom 350, so the keyboard hides and
        // focus is dropped; the event still reaches super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && searchInput.isFocused()) {
            float x = ev.getRawX();
            float y = ev.getRawY();
            inputContainer.getLocationOnScreen(locationOnScreen);
            float left = locationOnScreen[0];
            float top = locationOnScreen[1];
            float right = left + inputContainer.getWidth();
            float bottom = top + inputContainer.getHeight();
            boolean hide = y < top || y > bottom || x < left || x > right;
            if (hide) {
                hideKeyboard(this, searchInput);
                searchInput.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_add);
        ActivityHelper.setupActivity(this);

        AppCompatTextView titleView = findViewById(R.id.toolbar_normal_tv_title);
        titleView.setText(R.string.w01_Manager_tap_to_add);

        AppCompatImageView ivBack = findViewById(R.id.toolbar_normal_iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isFastClick())
                    return;
                onBackPressed();
            }
        });
        // These views must be assigned before initContent, which reads them.
        inputContainer = findViewById(R.id.rl_input);
        topCitiesView = findViewById(R.id.ll_top_cities);
        cityRecyclerView = findViewById(R.id.ac_city_add_RecyclerView);
        initContent();
    }

    @Override
    public void onDestroy() {
        // progressDialog is not null-checked because onCreate always creates it through
        // initContent.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
        hideKeyboard(this, searchInput);
        // Runs after hideKeyboard so the input method manager has let go of the field before its
        // references are cleared.
        fixInputMethodLeak(this);
        CityRepository.clear();
        super.onDestroy();
    }

    /**
     * Guards, in order: the activity is finishing, the network is offline, or the city key is
     * already saved; each stops without adding.
     */
    void addCity(CityEntity cityEntity) {
        if (isFinishing()) {
            return;
        }

        if (!isNetworkAvailable()) {
            Toast.makeText(this, R.string.w01_common_network_error, Toast.LENGTH_LONG).show();
            return;
        }

        hideKeyboard(this, searchInput);
        List<City> data = City.getAllCities();

        for (City city : data) {
            // Duplicates are matched by city key, not by object, so the same city from search and
            // from top cities counts as already saved.
            if (city.getCityEntity().getCityKey().equals(cityEntity.getCityKey())) {
                Toast.makeText(this, R.string.w01_Manager_already_exist, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A non-null return is treated as success and closes the page back to its caller; null
        // keeps the page open with a failure toast.
        if (CityManager.addCity(cityEntity) != null) {
            finish();
        } else {
            Toast.makeText(this, R.string.w01_common_update_data_failed, Toast.LENGTH_LONG).show();
        }
    }
}
