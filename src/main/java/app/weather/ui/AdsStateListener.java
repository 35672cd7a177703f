/*
 * Reacts to a change in ad state by refreshing the owner it was built for; type picks both the
 * owner's class and the reaction. Type 0 rebuilds one forecast list. Type 1 creates or removes
 * toolbar ads. Type 2 posts a task on the ads view only when ads are present. Any other type
 * rebuilds every forecast list attached to the main fragment's adapter. A mismatched owner fails
 * with a ClassCastException the first time the callback fires.
 */
package app.weather.ui;

import fenvaro.lib.weather.base.base_view.ads.ToolbarAdsView;
import fenvaro.lib.weather.base.base_view.ads._BaseAdsView;

import java.util.HashSet;

import app.runner.TaskRunner;
import app.startup.AdsPurchaseManager;
import app.startup.AdsStateCallback;
import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;

public final class AdsStateListener implements AdsStateCallback {
    
    public final int type;
    public final Object owner;

    public AdsStateListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdsStateChanged(boolean hasAds) {
        switch (type) {
            case 0:
                ForecastListController owner = (ForecastListController) this.owner;
                owner.rebuildItems();
                break;
            case 1:
                ToolbarAdsView owner1 = (ToolbarAdsView) this.owner;
                // The hasAds argument is ignored in this branch; the decision is read from the
                // purchase manager each time the callback runs.
                boolean b = AdsPurchaseManager.shouldShowAds();
                if (b) {
                    owner1.createAdsInternal();
                } else {
                    owner1.destroyAdsInternal();
                }
                break;
            case 2:
                if (hasAds) {
                    ((_BaseAdsView) this.owner).post(new TaskRunner(this,5));
                }
                break;
            default:
                MainFragment c = (MainFragment) this.owner;
                HashSet<ForecastListController> controllers = (HashSet<ForecastListController>) c.adapter.attachedPages;
                for (ForecastListController it : controllers) {
                    it.rebuildItems();
                }
                break;
        }
    }
}
