/*
 * Holds a mutable static retry counter and one shared ValueHolder built with 2.
 */
package app.constants;

public abstract class AppConstants {

    public static int retryCount = 0;

    public static final common.ValueHolder defaultHolder = new common.ValueHolder(2);
}
