package net.fenvaro.android.xmlparser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the promotion SDK's launch screen. The SDK shows its splash, guide pages and
 * permission prompts and then calls onLaunch; their artwork is not available, so the stand-in
 * goes straight on: it sets the launch state, calls onLaunch once and closes.
 */
public abstract class AbstractLaunchActivity extends AppCompatActivity {

    /**
     * The splash mode chosen by initLaunchState.
     */
    public int launchState;
    public boolean launched;

    /**
     * Whether the SDK's guide pages would be shown before launching.
     */
    public abstract boolean shouldShowGuide();

    /**
     * The screen the launch leads to.
     */
    public abstract Class<?> getMainActivityClass();

    /**
     * The permissions the SDK would ask for before launching.
     */
    public abstract String[] getPermissions();

    /**
     * Sets launchState.
     */
    public abstract void initLaunchState();

    /**
     * Starts the app's screens.
     */
    public abstract void onLaunch();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLaunchState();
        onLaunchClick();
    }

    /**
     * The start button of the SDK's splash: launches once and closes this screen.
     */
    public void onLaunchClick() {
        if (launched) {
            return;
        }
        launched = true;
        onLaunch();
        finish();
    }
}
