/*
 * Full-screen-styled dialog that offers three fixed radar sources, ids 1 to 3, each with a name
 * and logo, in a vertical list. It needs callback set before showing, otherwise it dismisses
 * itself without building a view; the opener also passes saveRadar from the web view's
 * getSaveRadar(). The window is centred at 80% of screen width with wrapped height.
 */
package app.radar;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.model.c_2;

import app.layoutids.DrawableIds;
import common.Styles;
import app.city.RadarLogo;
import app.weather.holder.ActionClickListener;
import app.dispatch.DispatchHolder;
import radar.RadarSettingsListener;
import background.settings.ThemeAdapter;

import java.util.ArrayList;

public class RadarDialog extends DialogFragment {
    public c_2 binding;
    public RadarSettingsListener callback;
    public final ThemeAdapter adapter = new ThemeAdapter(this, 4);
    public final ArrayList sources = new ArrayList();

    public int saveRadar;
    public final DispatchHolder dismissCallback = new DispatchHolder(this, 18);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, Styles.DialogFullScreen);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().setGravity(17);
        // Same sizing as the layer dialog: gravity 17 centres the window, -2 wraps its height, and
        // width is 80% of the screen.
        onCreateDialog.getWindow().setLayout((int) (((float) getResources().getDisplayMetrics().widthPixels) * 0.8f), -2);
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without a callback a choice could not be reported, so the dialog closes and onCreateView
        // returns null.
        if (this.callback == null) {
            dismiss();
            return null;
        }
        c_2 inflatedBinding = c_2.h(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        ((RecyclerView) inflatedBinding.c).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) this.binding.c).setAdapter((ThemeAdapter) this.adapter);
        // Entries are added in id order 1, 2, 3, which is the order the list shows them.
        this.sources.add(new RadarLogo(1, "MSN", DrawableIds._base_logo_msn));
        this.sources.add(new RadarLogo(2, "Windy", DrawableIds._base_logo_windy));
        this.sources.add(new RadarLogo(3, "GoWeatherRadar", DrawableIds._base_logo_go_weather_radar));
        this.adapter.setItems(this.sources);
        ((CardView) this.binding.b).setOnClickListener(new ActionClickListener(this, 8));
        return (CardView) this.binding.b;
    }
}
