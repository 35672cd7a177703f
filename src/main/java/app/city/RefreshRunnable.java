/*
 * Applies flag to one of the city's task objects through FlagTask.update, with action choosing
 * which: 0 detail, 1 refresh, 2 city, 3 favorite, 4 search, 5 alarm. Any other value, such as 6 or
 * -1, falls through to listTask.
 */
package app.city;

public final class RefreshRunnable implements Runnable {
    public final CityDataManager city;
    public final boolean flag;
    public final int action;

    public RefreshRunnable(int action, CityDataManager city, boolean flag) {
        this.action = action;
        this.city = city;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FlagTask.update(this.city.detailTask, this.flag);
                return;
            case 1:
                FlagTask.update(this.city.refreshTask, this.flag);
                return;
            case 2:
                FlagTask.update(this.city.cityTask, this.flag);
                return;
            case 3:
                FlagTask.update(this.city.favoriteTask, this.flag);
                return;
            case 4:
                FlagTask.update(this.city.searchTask, this.flag);
                return;
            case 5:
                FlagTask.update(this.city.alarmTask, this.flag);
                return;
            default:
                FlagTask.update(this.city.listTask, this.flag);
        }
    }
}
