package androidx.coordinatorlayout.widget;

import app.city.CityDataManager;

import java.util.Comparator;

/**
 * Comparators of the app, picked by kind. Kind 15 orders CityDataManagers by the sortIndex of
 * their requests, lowest first.
 */
public final class i_2 implements Comparator {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 15:
                return Integer.compare(((CityDataManager) first).request.sortIndex,
                        ((CityDataManager) second).request.sortIndex);
            default:
                throw new IllegalArgumentException("unknown comparator kind " + kind);
        }
    }
}
