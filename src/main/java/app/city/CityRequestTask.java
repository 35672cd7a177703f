package app.city;

/**
 * Removes a city that left the list, or a new one that was not kept, from the saved cities (kind
 * 1). Runs on the executor.
 */
public final class CityRequestTask implements Runnable {
    public final model.CityUpdateRequest request;
    public final int kind;

    public CityRequestTask(model.CityUpdateRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        CityListManager.dataSource.database.dao().delete(request.id);
    }
}
