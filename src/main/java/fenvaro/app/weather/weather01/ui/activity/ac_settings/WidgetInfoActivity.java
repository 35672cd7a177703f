/*
 * Hosts two tabbed settings pages, widget settings and notification settings, under one toolbar.
 * onCreate sets up the toolbar and title, attaches WidgetPagerAdapter to the ViewPager, and links
 * the TabLayout so the tab labels come from getPageTitle. An "isNav" extra set to true selects the
 * notification page, both on first creation and when a new intent reaches an existing instance.
 */
package fenvaro.app.weather.weather01.ui.activity.ac_settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import fenvaro.app.weather.app_base.activity.WeatherActivityBase;

import common.app.weather.ui.page.ActivityHelper;

import common.app.weather.ui.page.component.settings.NotificationSettingsFragment;
import app.settings.pages.WidgetSettingsFragment;

import weather.forecast.alert.storm.radar.R;

public class WidgetInfoActivity extends WeatherActivityBase
{
    public ViewPager pager;
    public TabLayout tabLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_info);
        // Color.TRANSPARENT is 0, so this equals 0x19000000, a faint black tint used for both the
        // toolbar and the status bar.
        findViewById(R.id.include_toolbar).setBackgroundColor(Color.TRANSPARENT + 0x19000000);
        getWindow().setStatusBarColor(Color.TRANSPARENT + 0x19000000);
        ActivityHelper.setupStatusBar(this);
        AppCompatImageView toolbarIvBack = findViewById(R.id.toolbar_normal_iv_back);
        toolbarIvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        
        AppCompatTextView tvTitle = findViewById(R.id.toolbar_normal_tv_title);
        String title = getString(R.string.w01_Widget_title) + " & " + getString(R.string.w01_Settings_notification);
        tvTitle.setText(title);
        
        pager = findViewById(R.id.ViewPager);
        tabLayout = findViewById(R.id.TabLayout);
        
        pager.setAdapter(new WidgetPagerAdapter(this));
        // Linking after setAdapter lets the tabs be built from the adapter's two page titles.
        tabLayout.setupWithViewPager(pager);
        
        // Page 1 holds NotificationSettingsFragment; without the flag the pager stays on page 0,
        // the widget settings.
        if (getIntent() != null && getIntent().getBooleanExtra("isNav", false))
        {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return its extras here and in later calls;
        // without it the check below would read the old intent.
        setIntent(intent);
        if (getIntent() != null && getIntent().getBooleanExtra("isNav", false))
        {
            pager.setCurrentItem(1);
        }
    }

    public static class WidgetPagerAdapter extends FragmentPagerAdapter
    {
        public AppCompatActivity activity;
        
        public WidgetPagerAdapter(AppCompatActivity activity)
        {
            // Behavior value 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
            // only the page on screen is resumed while its neighbour stays at STARTED.
            super(activity.getSupportFragmentManager(), 1);
            this.activity = activity;
        }
        
        @Override
        public CharSequence getPageTitle(int position)
        {
            // Position 1 falls into default and gets the notification title; with getCount at 2,
            // no other position is requested.
            switch (position)
            {
                case 0:
                {
                    String title = activity.getString(R.string.w01_Widget_title);
                    return title;
                }
                default:
                {
                    String title = activity.getString(R.string.w01_Settings_notification);
                    return title;
                }
            }
        }

        @Override
        public Fragment getItem(int position)
        {
            // A new fragment is created on each call, and FragmentPagerAdapter calls this only
            // when no fragment for that position is already attached to the manager.
            switch (position)
            {
                case 0:
                    WidgetSettingsFragment widgetSettingsFragment = new WidgetSettingsFragment();
                    return widgetSettingsFragment;
                case 1:
                    NotificationSettingsFragment notificationSettingsFragment = new NotificationSettingsFragment();
                    return notificationSettingsFragment;
                default:
                    WidgetSettingsFragment widgetSettingsFragment1 = new WidgetSettingsFragment();
                    return widgetSettingsFragment1;
            }
        }
        
        @Override
        public int getCount()
        {
            // Raising this count needs matching cases in getItem and getPageTitle, because for
            // unknown positions both fall back to existing widget or notification content.
            return 2;
        }
    }
}
