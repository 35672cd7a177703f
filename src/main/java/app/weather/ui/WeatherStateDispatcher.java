/*
 * Sends update flags, given as a bit mask, to a ForecastListController for type 0 or to a
 * PreviewFragment for any other type. For the forecast list, dispatchFlag refreshes astronomy and
 * nearby-place data for their bits and passes the mask to every holder in expandedKeys.
 * dispatchFlags passes the mask to those holders as an alpha value and, when asked, collects it
 * for a delayed update. For the preview, both methods refresh the cards only when bit 0x200 is
 * set.
 */
package app.weather.ui;

import android.view.View;

import java.util.HashSet;

import app.weather.holder.ForecastListController;
import app.weather.preview.PreviewFragment;

public final class WeatherStateDispatcher {
    
    public final int type;
    public final Object owner;

    public WeatherStateDispatcher(Object owner, int type) {
        this.type=type;
        this.owner = owner;
    }


    public void dispatchFlag(int flag) {
        switch (type) {
            case 0:
                ForecastListController owner = (ForecastListController) this.owner;
                if ((flag & 0x00000008) != 0) {
                    owner.updateAstroInfo();
                }

                // 0x120 tests two bits at once, so either bit alone triggers the nearby-place
                // update.
                if ((flag & 0x00000120) != 0) {
                    owner.updateNearbyPlace();
                }

                // Propagate the flags to all registered item holders.
                HashSet<AbstractItemHolder> elements = (HashSet<AbstractItemHolder>) owner.expandedKeys;
                for (AbstractItemHolder element : elements) {
                    element.setProgressValue(flag);
                }
                break;
            default:
                if ((flag & 0x00000200) != 0) {
                    final int position = PreviewFragment.defaultPosition;
                    PreviewFragment c = (PreviewFragment) this.owner;

                    c.refreshCards();
                }
                break;
        }
    }


    public void dispatchFlags(int flag, boolean b) {
        Object owner = this.owner;
        switch (type) {
            case 0:
                ForecastListController owner1 = (ForecastListController) owner;
                // Propagate the flags to all registered item holders.
                HashSet<AbstractItemHolder> elements = (HashSet<AbstractItemHolder>) owner1.expandedKeys;
                for (AbstractItemHolder element : elements) {
                    element.setAlphaValue(flag);
                }

                // Collect the flags; the pending update is scheduled 10 s ahead when none is pending yet.
                if (b) {
                    // scrollOffset holds the pending mask, and zero means no update is queued, so
                    // only the first flag of a batch starts the 10 s delay and later flags are
                    // just ORed in. For example, flags 0x8 then 0x20 leave 0x28, which
                    // RefreshRunnable's flag branch passes to dispatchUpdate before resetting it
                    // to zero.
                    if (owner1.scrollOffset==0) {
                        View recyclerView = owner1.recyclerView;
                        RefreshRunnable pendingUpdate = owner1.updateRunnable;
                        recyclerView.removeCallbacks(pendingUpdate);
                        recyclerView.postDelayed(pendingUpdate, 10000L);
                    }
                    owner1.scrollOffset|=flag;
                }
                break;
            default:
                if ((flag & 0x00000200) != 0) {
                    final int position = PreviewFragment.defaultPosition;
                    PreviewFragment c = (PreviewFragment) owner;
                    c.refreshCards();

                    // 512 equals the 0x200 bit just tested, so the city is told about that same
                    // update.
                    c.city.dispatchUpdate(512);
                }
                break;
        }
    }
}
