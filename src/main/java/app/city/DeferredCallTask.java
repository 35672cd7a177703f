/*
 * When run, passes the stored city id to CityListManager.setDataSource.
 */
package app.city;

public final class DeferredCallTask implements Runnable {
    public final int cityId;

    public DeferredCallTask(int id) {
        this.cityId = id;
    }

    @Override
    public void run() {
        CityListManager.setDataSource(this.cityId);
    }
}
