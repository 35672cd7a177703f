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
}
