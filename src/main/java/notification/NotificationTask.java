package notification;

import android.content.Context;

import java.util.Objects;

/**
 * One notification job of NotificationWorker: type 0 is the weather alert push, any other type the
 * temperature change reminder. Each type posts under its own notification id.
 */
public final class NotificationTask {
    /** 0 for the alert push, otherwise the temperature reminder. */
    public final int type;
    /** The context the notification (and the overlay dialog of an alert) is shown with. */
    public final Context context;
    /** Id of the posted notification, also the request code of its PendingIntent. */
    public final int notificationId;

    public NotificationTask(Context context, int type) {
        this.context = context;
        this.type = type;
        this.notificationId = type == 0
                ? Objects.hash("W2021_NOTIFICATION_ALERT_PUSH")
                : Objects.hash("W2021_NOTIFICATION_TEMP_REMIND");
    }
}
