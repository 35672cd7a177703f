/*
 * Holds one static ReentrantLock that every user of this class shares.
 */
package app.ui.dialog;

import java.util.concurrent.locks.ReentrantLock;

public abstract class SharedLock {
    public static final ReentrantLock lock = new ReentrantLock();
}
