/*
 * Shows the background themes as a three-column grid: the fragment's whole view is one inflated
 * RecyclerView, driven by a ThemeAdapter made with its no-argument constructor.
 */
package background.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weather.uihelper.R;

public class BackgroundSettingsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView view
                = (RecyclerView) inflater.inflate(R.layout._base_activity_pic_background_settings, container, false);
        getContext();
        view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        view.setAdapter(new ThemeAdapter());
        
        return view;
    }
}
