package settings;

/**
 * Told when a full-screen ad or promotion that was shown over the screen has closed.
 */
public interface OnCloseListener {
    void onClose();
}
