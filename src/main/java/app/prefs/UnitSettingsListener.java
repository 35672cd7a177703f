/*
 * Declares one no-argument callback, onUnitSettingsChange, the type held in
 * UnitSettings.unitListeners.
 */
package app.prefs;

public interface UnitSettingsListener {

    void onUnitSettingsChange();
}
