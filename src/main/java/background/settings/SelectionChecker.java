/*
 * Declares one callback mapping an int and a reverse flag to an int.
 */
package background.settings;

public interface SelectionChecker {
    int select(int v, boolean reverse);
}
