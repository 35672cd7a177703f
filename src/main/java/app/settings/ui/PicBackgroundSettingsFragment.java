/*
 * Shows a three-column grid of theme backgrounds. onCreateView inflates a layout whose root is
 * itself the RecyclerView, gives it a grid layout manager and attaches a ThemeAdapter from the
 * background.settings package.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import background.settings.ThemeAdapter;
import app.layoutids.LayoutIds;

public class PicBackgroundSettingsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // The cast holds only because the inflated layout's root is a RecyclerView. attachToRoot
        // is false, so the fragment manager adds the view to the container.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(LayoutIds._base_activity_pic_background_settings,
                container, false);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        FragmentActivity activity = getActivity();
        recyclerView.setAdapter(new ThemeAdapter());
        return recyclerView;
    }
}
