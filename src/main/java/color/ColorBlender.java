package color;

import androidx.core.graphics.ColorUtils;

/**
 * Mixes two ARGB colours channel by channel.
 */
public final class ColorBlender {

    private ColorBlender() {
    }

    /**
     * from at fraction 0, to at fraction 1, and the channel-wise mix in between.
     */
    public static int blend(int from, int to, float fraction) {
        return ColorUtils.blendARGB(from, to, fraction);
    }
}
