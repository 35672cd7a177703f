package app.listener;

import java.util.ArrayList;

/**
 * Receives a newly loaded promoted app list, so the "new apps" badge can be updated.
 */
public interface NewCountListener {
    void onNewCountChanged(ArrayList list);
}
