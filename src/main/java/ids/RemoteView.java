package ids;

/**
 * The fixed-layout 2x2 widget kinds: layout A or B, on a background or transparent.
 */
public abstract class RemoteView {
    public static final int WIDGET_2X2_A_BACKGROUND = 0;
    public static final int WIDGET_2X2_A_TRANSPARENT = 1;
    public static final int WIDGET_2X2_B_BACKGROUND = 2;
    public static final int WIDGET_2X2_B_TRANSPARENT = 3;
}
