/*
 * Drives the city search screen. onCreate styles the window, wires the toolbar and a selected city
 * folder button that targets CityFolderActivity, and attaches click, text and editor listeners to
 * the search field and its clear button. It then opens the keyboard and fills a vertical list
 * through CitySearchAdapter, which also serves as the inherited searchHelper. A popup built last
 * shows loading messages for five seconds, and cancelPendingWork hides it.
 */
package fenvaro.app.weather.weather_01.fragment.city_management;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.ListScrollListener;

import app.layoutids.ColorIds;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

import app.weather.ui.CallbackDispatcher;
import app.weather.ui.CitySearchClickListener;
import app.weather.ui.CitySearchTextWatcher;
import app.weather.ui.SearchEditorActionListener;

import app.dispatch.CitySearchAdapter;
import app.weather.preview.ActivityDelegate;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

public class CitySearchActivity extends CitySearchActivityBase {

    public static final int ZERO_VALUE = 0;
    /**
     * Assigned at the end of onCreate; cancelPendingWork and showLoadingMessage use it without a
     * null check, so they depend on onCreate having finished.
     */
    public ActivityDelegate tipPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(ColorIds.bg_color_grey));
        getWindow().setBackgroundDrawableResource(MainActivity.isFirstLaunch ? DrawableIds.background_day_blur : DrawableIds.background_night_blur);
        setContentView(LayoutIds.ac_city_search);

        // The CitySearchClickListener instances differ only by their integer: 2 on the back
        // button, 0 on the input area and 1 on the clear button.
        findViewById(ViewIds.toolbar_btn_back).setOnClickListener(new CitySearchClickListener(this, 2));
        ((AppCompatTextView) findViewById(ViewIds.toolbar_tv_title)).setText(StringIds.w_Manager_tap_to_add);
        selectedCityContainer = findViewById(ViewIds.btn_search_city_folder);
        selectedCityLabel = findViewById(ViewIds.tv_search_city_folder);
        // The container, label and target class are inherited fields set before
        // updateSelectedCityView runs. CityFolderActivity, the target, reads its city from this
        // base class's static selectedCity.
        targetClass = CityFolderActivity.class;
        updateSelectedCityView();

        View searchEidttextLayout = findViewById(ViewIds.ac_city_search_div_input);
        searchInput = findViewById(ViewIds.ac_city_search_EditText);
        searchIcon = findViewById(ViewIds.ac_city_search_btn_clear);

        searchEidttextLayout.setOnClickListener(new CitySearchClickListener(this, ZERO_VALUE));

        // Lets the soft keyboard open when the field takes focus. showKeyboard is called only
        // after every listener on the field is attached.
        searchInput.setShowSoftInputOnFocus(true);

        // monitor search input
        searchInput.addTextChangedListener(new CitySearchTextWatcher(this, ZERO_VALUE));

        // monitor search input action
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // clear button listener
        searchIcon.setOnClickListener(new CitySearchClickListener(this, 1));

        showKeyboard();

        RecyclerView recyclerView = findViewById(ViewIds.ac_city_search_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CitySearchAdapter adapter = new CitySearchAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        // The adapter doubles as searchHelper, so the setItems call below fills the list from the
        // inherited results.
        searchHelper = adapter;
        // Keeping the list unfocusable leaves focus, and the keyboard, with the search field.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addOnScrollListener(new ListScrollListener(this, 2));
        searchHelper.setItems(results, false);

        tipPopup = new ActivityDelegate(this);
        // The dispatcher is attached after construction and receives this activity and the code 2.
        tipPopup.requestManager = new CallbackDispatcher(this, 2);
    }


    @Override
    public final void cancelPendingWork() {
        tipPopup.hide();
    }

    @Override
    public final void showLoadingMessage(String message) {
        ((AppCompatTextView) tipPopup.messageView).setText(message);
        tipPopup.show();
        // The text is set before show, and the popup is scheduled to hide after 5000 ms.
        // cancelPendingWork can hide it sooner.
        tipPopup.hideDelayed(5000L);
    }
}
