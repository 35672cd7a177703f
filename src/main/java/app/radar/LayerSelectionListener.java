/*
 * Callback that receives the radar layer item the user picked.
 */
package app.radar;

public interface LayerSelectionListener {
    void onLayerSelected(RadarLayerItem purchaseObserver);
}
