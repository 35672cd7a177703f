/*
 * Lists the child entries of the city picked on the search screen. onCreate reads that city from
 * the static CitySearchActivityBase.selectedCity and finishes when it is null. Otherwise it titles
 * the toolbar with the city's name and shows the city's children in a vertical RecyclerView
 * through CityFolderAdapter.
 */
package fenvaro.app.weather.weather_01.fragment.city_management;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityNode;
import app.dispatch.CityFolderAdapter;
import app.layoutids.ColorIds;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.base.base_activity.CityFolderActivityBase;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

import java.util.ArrayList;

public class CityFolderActivity extends CityFolderActivityBase {

    public static final int ZERO_VALUE = 0;

    public CityNode selectedCity;
    /**
     * Raw list owned by this activity and handed to the adapter; it is filled only once, in
     * onCreate.
     */
    public final ArrayList cityList = new ArrayList();
    public final CityFolderAdapter cityFolderAdapter = new CityFolderAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The city arrives through a static field rather than the intent, so the opener must set
        // it before launching. The local copy keeps this screen's city fixed even if the static
        // field changes later.
        selectedCity = CitySearchActivityBase.selectedCity;
        if (selectedCity == null) {
            finish();
            return;
        }

        getWindow().setStatusBarColor(getResources().getColor(ColorIds.bg_color_grey));
        getWindow().setBackgroundDrawableResource(MainActivity.isFirstLaunch ? DrawableIds.background_day_blur : DrawableIds.background_night_blur);
        setContentView(LayoutIds.fragment_city_folder);

        findViewById(ViewIds.toolbar_btn_back).setOnClickListener(v -> finish());
        ((AppCompatTextView) findViewById(ViewIds.toolbar_tv_title)).setText(selectedCity.name);

        RecyclerView recycler = findViewById(ViewIds.rv_search_result);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(cityFolderAdapter);

        // The adapter receives cityList, a separate list holding copies of the child references,
        // not selectedCity.children itself.
        cityList.addAll(new ArrayList(selectedCity.children));
        cityFolderAdapter.setItems(cityList);

    }
}
