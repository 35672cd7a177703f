package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Stand-in for the promotion SDK's gift button, which switches between the promoted apps' icons.
 * The SDK's icon art is not available, so while playing the button pulses with its own drawable;
 * with no gift to promote it does not play.
 */
public final class GiftSwitchView extends ImageView {
    private ArrayList gifts;
    private boolean playing;

    public GiftSwitchView(Context context) {
        super(context);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The promoted apps to switch between; null counts as none. */
    public void setGift(ArrayList gifts) {
        this.gifts = gifts;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts switching; does nothing without gifts. */
    public void play() {
        if (gifts == null || gifts.isEmpty()) {
            return;
        }
        playing = true;
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    /** Stops switching. */
    public void stop() {
        playing = false;
        clearAnimation();
    }
}
