/*
 * Abstract ForecastAdapterBase subclass that only forwards its int to the superclass.
 */
package app.ui.holder;

import recycler.ForecastAdapterBase;

public abstract class BaseItemHolder extends ForecastAdapterBase {

    public BaseItemHolder(int i) {
        super(i);
    }
}
