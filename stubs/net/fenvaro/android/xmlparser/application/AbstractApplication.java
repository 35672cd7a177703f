package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import features.AppFeatures;

import java.util.ArrayList;

/**
 * Stand-in for the promotion SDK's application base class (the SDK itself can't be had): the app
 * describes itself through AppFeatures; the SDK adds no configuration activities of its own.
 */
public abstract class AbstractApplication extends Application implements AppFeatures {

    @Override
    public ArrayList getConfigurationActivities() {
        return new ArrayList();
    }

    /**
     * The entry key of group in the SDK's configuration (ad unit ids, promotion texts). The
     * configuration comes from the promotion server, which this build has no access to, so every
     * entry reads as empty.
     */
    public String getConfigString(int group, int key) {
        return "";
    }
}
