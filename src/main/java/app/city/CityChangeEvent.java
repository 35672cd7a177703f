/*
 * Carries one city-list change kind as an integer code from 1 to 6 and turns it into a readable
 * label; any other code prints as unknown followed by the number.
 */
package app.city;

public final class CityChangeEvent {
    public final int type;            // 1=INIT,2=ADD,3=REPLACE,4=DELETE,5=SORT,6=EDIT

    public CityChangeEvent(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "INIT";
            case 2:
                return "ADD";
            case 3:
                return "REPLACE_CITY";
            case 4:
                return "DELETE";
            case 5:
                return "SORT";
            case 6:
                return "EDIT_CITY_INFO";
            default:
                return "unknown:" + this.type;
        }
    }
}
