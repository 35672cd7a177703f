/*
 * Coordinates one add-city request between DataUpdateTask, a thread waiting in awaitResult, and
 * the search screen. A user cancel and the worker's requestCancel race on this object's monitor,
 * and whichever runs first shuts the other out. Either cancel or complete then sets readyFlag and
 * wakes the waiter; when a holder exists, it also posts an UpdateResultNotifier.
 */
package app.city;

import app.bridge.TaggedDelegate;

public final class UpdateRequest {
    public final TaggedDelegate activityHolder;
    public final model.CityInfo cityInfo;
    /**
     * A one-element array that serves both as the ready flag and as the monitor that awaitResult
     * waits on.
     */
    public final boolean[] readyFlag;
    public final android.os.Handler handler;
    public CityDataManager result;
    public boolean cancelRequested;
    public boolean finished;

    /**
     * Refused once requestCancel has claimed the request. Otherwise it marks the request finished,
     * posts action 0, and wakes awaitResult.
     */
    public boolean cancel() {
        synchronized (this) {
            if (this.cancelRequested) {
                return false;
            } else {
                this.finished = true;
                if (this.activityHolder != null) {
                    android.os.Handler handler = this.handler;
                    UpdateResultNotifier runnable = new UpdateResultNotifier(this, 0);
                    handler.post(runnable);
                }

                synchronized (this.readyFlag) {
                    this.readyFlag[0] = true;
                    this.readyFlag.notifyAll();
                    return true;
                }
            }
        }
    }

    public static boolean isFinished(UpdateRequest request) {
        synchronized (request) {
            return request.finished;
        }
    }

    /**
     * Returns null after a cancel, after a rejected add, or on an interrupt before either side
     * finished.
     */
    public CityDataManager awaitResult() {
        synchronized (this.readyFlag) {
            if (!this.readyFlag[0]) {
                try {
                    this.readyFlag.wait();
                } catch (InterruptedException ignored) {
                }
            }

            return this.result;
        }
    }

    public UpdateRequest(model.CityInfo cityInfo, TaggedDelegate activityHolder) {
        this.readyFlag = new boolean[1];
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.activityHolder = activityHolder;
        this.cityInfo = cityInfo;
    }

    /**
     * Does nothing after cancel; otherwise it stores result, where null means failure, and posts
     * action 1.
     */
    public static void complete(UpdateRequest request, CityDataManager result) {
        synchronized (request) {
            if (request.finished) {
                return;
            }

            request.result = result;
            if (request.activityHolder != null) {
                request.handler.post(new UpdateResultNotifier(request, 1));
            }

            synchronized (request.readyFlag) {
                request.readyFlag[0] = true;
                request.readyFlag.notifyAll();
            }
        }
    }

    public static boolean requestCancel(UpdateRequest request) {
        synchronized (request) {
            if (!request.finished) {
                request.cancelRequested = true;
                return true;
            } else {
                return false;
            }
        }
    }
}
