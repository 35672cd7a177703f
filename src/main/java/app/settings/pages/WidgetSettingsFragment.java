package app.settings.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.layoutids.LayoutIds;

/**
 * The widget tab of the settings pagers: the page of the home-screen widget themes
 * (wrv_fragment_widget_theme).
 */
public class WidgetSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.wrv_fragment_widget_theme, container, false);
    }
}
