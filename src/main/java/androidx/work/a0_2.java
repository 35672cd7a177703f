/*
 * Groups static int resource identifiers used as defaults for system services and test
 * configuration; the private constructor blocks instantiation.
 */
package androidx.work;

public final class a0_2 {
    public static int enable_system_alarm_service_default = 2131034114;
    public static int enable_system_foreground_service_default = 2131034115;
    public static int enable_system_job_service_default = 2131034116;
    public static int workmanager_test_configuration = 2131034120;

    private a0_2() {
    }

}
