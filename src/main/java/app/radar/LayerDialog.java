/*
 * Full-screen-styled dialog that lists radar layers vertically and scrolls to the one whose key
 * matches the saved selection. The opener must fill layers, selectedLayerKey and listener before
 * showing it, as the radar click handler does; otherwise onCreateView dismisses at once. The
 * window is centred, 80% of screen width, with wrapped height.
 */
package app.radar;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.model.c_2;

import common.Styles;
import app.modelloader.DispatchHolder;
import app.weather.holder.ActionClickListener;
import recycler.ForecastAdapterBase;
import background.settings.ThemeAdapter;

import java.util.ArrayList;

public class LayerDialog extends DialogFragment {
    public c_2 binding;
    public final ThemeAdapter adapter = new ThemeAdapter(this, 3);
    public final ArrayList layers = new ArrayList();
    public LayerSelectionListener listener;
    public String selectedLayerKey;

    public final DispatchHolder dismissCallback = new DispatchHolder(this, 20);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, Styles.DialogFullScreen);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // 17 is Gravity.CENTER and -2 below is WRAP_CONTENT; on a 1080 px wide screen the width
        // becomes (int)(1080 * 0.8) = 864 px.
        onCreateDialog.getWindow().setGravity(17);
        onCreateDialog.getWindow().setLayout((int) (((float) getResources().getDisplayMetrics().widthPixels) * 0.8f), -2);
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With no layers, no selected key or no listener there is nothing to show or report to, so
        // the dialog closes and no view is built.
        if (this.layers.isEmpty() || TextUtils.isEmpty(this.selectedLayerKey) || this.listener == null) {
            dismiss();
            return null;
        }
        c_2 inflatedBinding = c_2.h(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        ((RecyclerView) inflatedBinding.c).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) this.binding.c).setAdapter((ThemeAdapter) this.adapter);
        ForecastAdapterBase forecastAdapterBase = this.adapter;
        forecastAdapterBase.setItems(this.layers);
        // Linear search for the first layer whose key equals selectedLayerKey; if none matches,
        // the loop ends at the list size and the list stays at the top.
        int position = 0;
        while (true) {
            if (position < this.layers.size()) {
                if (((RadarLayerItem) this.layers.get(position)).key.equals(this.selectedLayerKey)) {
                    ((RecyclerView) this.binding.c).scrollToPosition(position);
                    break;
                }
                position++;
            } else {
                break;
            }
        }
        ((CardView) this.binding.b).setOnClickListener(new ActionClickListener(this, 7));
        return (CardView) this.binding.b;
    }
}
