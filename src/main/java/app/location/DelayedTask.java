package app.location;

/**
 * Runnable posted by {@link ReverseGeocodeTask} when it finishes, with or
 * without a result; updates the state of {@link LocationService}.
 */
public final class DelayedTask implements Runnable {

    /**
     * 0 reports failure; any other value reports success.
     */
    public final int taskCode;
    public final ReverseGeocodeTask task;

    public DelayedTask(ReverseGeocodeTask gt, int taskCode) {
        this.taskCode = taskCode;
        this.task = gt;
    }

    @Override
    public final void run() {
        switch (taskCode) {
            default:
                // Skipped once the task is marked cancelled, so a geocode finishing after
                // LocationService.stop() does not overwrite state 0.
                if (!task.cancelled) {
                    // Geocoding finished with a result
                    LocationService.setState(3);
                    // Location finding is stopped and dropped on both paths before the task is
                    // released.
                    LocationFinder p = LocationService.provider;
                    if (p != null) {
                        p.stopAll();
                        LocationService.provider = null;
                    }
                    LocationService.finishTask();
                }
                break;
            case 0:
                if (!task.cancelled) {
                    // Geocoding finished without a result
                    LocationService.setState(4);
                    LocationFinder p = LocationService.provider;
                    if (p != null) {
                        p.stopAll();
                        LocationService.provider = null;
                    }
                    LocationService.finishTask();
                }
                break;
        }
    }
}
