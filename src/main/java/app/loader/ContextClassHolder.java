/*
 * Abstract class that forwards a context and a class to the g0 constructor.
 */
package app.loader;

import android.content.Context;

import androidx.appcompat.app.g0;

public abstract class ContextClassHolder extends g0 {

    public ContextClassHolder(Context base, Class packageName) {
        super(base, packageName);
    }
}
