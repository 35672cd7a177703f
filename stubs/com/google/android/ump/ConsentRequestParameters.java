package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's parameters of a consent update request; this build
 * sets none.
 */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /** Builds the parameters. */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
