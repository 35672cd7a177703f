package radar;

/**
 * Callback of RadarDialog: the DispatchHolder of a radar web view. When a radar source is picked,
 * the dialog's row click reads the web view from this holder, switches it to that source and
 * reloads its URL.
 */
public interface RadarSettingsListener {
}
