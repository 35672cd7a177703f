/*
 * Shows the saved cities and lets the user open one, delete one, add one, or locate the device.
 * Observers on CityManager.getCityList and getLocationState drive the screen: the first refreshes
 * the adapter and title count, the second updates the adapter's location state, the message, the
 * icon and its spin. Tapping a row returns its cityId as RESULT_OK and finishes. The action button
 * re-locates for a location city and otherwise opens a delete confirmation. The add button opens
 * CityAddActivity unless ten non-location cities are already saved.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_city_management;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.app.weather.app_base.activity.LocationWeatherActivityBase;

import weathercore.app.base.data.city.City;

import common.weather.app.data.manager.CityManager;
import common.app.weather.ui.page.ActivityHelper;
import common.weather.app.ui.base.adapter.city.CityManagementAdapter;

import java.util.List;

import weather.forecast.alert.storm.radar.R;

public class CityManagementActivity extends LocationWeatherActivityBase {

    private static final String TAG = CityManagementActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private CityManagementAdapter adapter;
    private View locateButton;
    private AppCompatTextView locateMsgView, titleView;
    /**
     * Spins locateIcon while locating; the location-state observer starts and ends it.
     */
    private ObjectAnimator rotateAnimator;
    private AppCompatImageView locateIcon;
    /**
     * Delete confirmation; at most one is kept showing, and onDestroy dismisses it.
     */
    private Dialog dialog;

    /**
     * Left empty: the screen reacts through the location-state observer instead of these
     * callbacks.
     */
    @Override
    public void onLocationSuccess() {

    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationFailed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_management);
        ActivityHelper.setupActivity(this);
        locateButton = findViewById(R.id.ac_manage_btn_start_locate);
        locateMsgView = findViewById(R.id.tv_locate_msg);
        locateIcon = findViewById(R.id.iv_icon_locate);
        rotateAnimator = ObjectAnimator.ofFloat(locateIcon, "rotation", new float[]{0.0f, 360.0f});
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 is ValueAnimator.INFINITE, so the icon turns once every 1500 ms at
        // a steady speed until it is ended or cancelled.
        rotateAnimator.setRepeatCount(-1);
        locateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ActivityHelper.isFastClick())
                    return;

                startLocating(TAG, true);
            }
        });
        recyclerView = findViewById(R.id.ac_manage_RecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityManagementAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new CityManagementAdapter.ItemListener() {
            @Override
            public void onItemClick(CityManagementAdapter adapter, City city, int position) {
                // The caller gets the chosen city's id under the "cityId" extra.
                setResult(Activity.RESULT_OK, new Intent().putExtra("cityId", city.getCityEntity().getCityId()));
                CityManagementActivity.this.finish();
            }

            @Override
            public void onActionClick(CityManagementAdapter adapter, City city, int position) {
                // A location city's action re-runs locating rather than deleting, so it cannot be
                // removed from this screen.
                if (city.getCityEntity().isLocationCity()) {
                    startLocating(TAG, true);
                } else {
                    showDeleteDialog(city.getCityEntity().getCityId());
                }
            }
        });
        titleView = findViewById(R.id.toolbar_ac_manage_tv_title);


        AppCompatImageView backView = findViewById(R.id.toolbar_ac_manage_iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ActivityHelper.isFastClick())
                    return;
                onBackPressed();
            }
        });
        AppCompatImageView addCityView = findViewById(R.id.toolbar_ac_manage_iv_edit_place);
        addCityView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ActivityHelper.isFastClick())
                    return;

                // Only non-location cities count toward the limit: 10 saved plus 1 location city
                // gives 10, which blocks the add.
                int normalCityCount = 0;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (!adapter.getCity(i).getCityEntity().isLocationCity()) {
                        normalCityCount++;
                    }
                }
                if (normalCityCount >= 10) {
                    Toast.makeText(CityManagementActivity.this, R.string.w01_Manager_max_city_count, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(CityManagementActivity.this, CityAddActivity.class);
                startActivity(intent);
            }
        });

        CityManager.getCityList().h(this, new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> units) {
                // The adapter is refreshed first because updateCityCount reads its items.
                adapter.setNewData(units);
                updateCityCount();
            }
        });
        CityManager.getLocationState().h(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                adapter.setLocationState(integer);

                // States 1 and 2 show the locating progress; 0, 3 and 4 show the idle icon.
                if (integer == 1 || integer == 2) {
                    // end() before start() restarts the spin from 0 degrees when state 1 is
                    // followed by state 2.
                    locateMsgView.setText(R.string.w01_Manager_locating);
                    locateIcon.setImageResource(R.drawable.ic_management_location_updating);
                    rotateAnimator.end();
                    rotateAnimator.start();
                } else {
                    // States 3 and 4 show a toast each time they are observed. Any value other
                    // than 0, 3 or 4 here only resets the icon and keeps the old message.
                    if (integer == 0) {
                        locateMsgView.setText(R.string.w01_find_my_location);
                    } else if (integer == 4) {
                        Toast.makeText(CityManagementActivity.this, R.string.w01_Manager_locate_successful, Toast.LENGTH_SHORT).show();
                        locateMsgView.setText(R.string.w01_Manager_locate_successful);
                    } else if (integer == 3) {
                        Toast.makeText(CityManagementActivity.this, R.string.w01_Manager_locate_failed, Toast.LENGTH_SHORT).show();
                        locateMsgView.setText(R.string.w01_Manager_locate_failed);
                    }
                    locateIcon.setImageResource(R.drawable.ic_city_positioning);
                    rotateAnimator.end();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rotateAnimator != null) {
            // Cancelling matters because the infinite repeat would otherwise keep driving
            // locateIcon.
            rotateAnimator.cancel();
            rotateAnimator.removeAllUpdateListeners();
        }
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    /**
     * With 0 or 1 city the title is plain. Otherwise it shows total/limit, where the limit is 10
     * plus location cities: 1 location and 3 normal gives "(4/11)". The locate button shows only
     * while no location city exists.
     */
    private void updateCityCount() {
        int normalCityCount = 0;
        int locationCityCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getCity(i).getCityEntity().isLocationCity()) {
                locationCityCount++;
            } else {
                normalCityCount++;
            }
        }

        int allCityCount = normalCityCount + locationCityCount;
        if (allCityCount <= 1) {
            titleView.setText(R.string.w01_Manager_LocationManagement);
        } else {
            String title = getString(R.string.w01_Manager_LocationManagement) + "(" + allCityCount + "/" + (locationCityCount + 10) + ")";
            titleView.setText(title);
        }
        locateButton.setVisibility(locationCityCount == 0 ? View.VISIBLE : View.GONE);
    }

    private void showDeleteDialog(final int cityId) {
        // Any showing dialog is dismissed before a new one is built; Cancel only dismisses it
        // unless the activity is finishing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.w01_Manager_delete_city)
                .setMessage(R.string.w01_Manager_delete_city_confirm)
                .setCancelable(true)
                .setNegativeButton(R.string.w01_common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinishing())
                            return;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.w01_common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinishing())
                            return;

                        CityManager manager = null;
                        manager.deleteCity(cityId);
                    }
                })
                .show();
    }

}
