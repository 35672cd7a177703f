package storage;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock per cache file path, so that a refresh renaming a city's files and a reader of the same
 * files never overlap. The locks are reentrant: a thread holding a file's lock may take it again.
 */
public abstract class CacheFileUtils {
    /**
     * Guards the table of locks.
     */
    public static final Object lock = new Object();
    private static final HashMap<String, ReentrantLock> locks = new HashMap<>();

    /**
     * Blocks until the current thread holds the lock of the file's absolute path.
     */
    public static void lockFile(File file) {
        ReentrantLock fileLock;
        synchronized (lock) {
            String path = file.getAbsolutePath();
            fileLock = locks.get(path);
            if (fileLock == null) {
                fileLock = new ReentrantLock();
                locks.put(path, fileLock);
            }
        }
        fileLock.lock();
    }

    /**
     * Releases one hold of the file's lock; the current thread must hold it.
     */
    public static void unlockFile(File file) {
        ReentrantLock fileLock;
        synchronized (lock) {
            fileLock = locks.get(file.getAbsolutePath());
        }
        fileLock.unlock();
    }
}
