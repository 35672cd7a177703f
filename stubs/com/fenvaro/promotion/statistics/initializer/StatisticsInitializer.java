package com.fenvaro.promotion.statistics.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the promotion SDK's statistics start-up component: usage statistics are recorded
 * nowhere, so starting it sets nothing up.
 */
public final class StatisticsInitializer implements Initializer<Object> {

    @Override
    public Object create(Context context) {
        return this;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
