package notification;

import java.util.HashSet;

import app.prefs.NotifySettings;

/**
 * The listener sets of NotifySettings under the names the splash and city pages read; both fields
 * hold the same set objects, so registrations made through either name are seen by both.
 */
public final class NotificationSettings {
    /**
     * NotifySettings.listeners: told when a notification setting changes.
     */
    public static final HashSet listeners = NotifySettings.listeners;
    /**
     * NotifySettings.alertHandlers: waiting for the privacy consent.
     */
    public static final HashSet registered = NotifySettings.alertHandlers;

    private NotificationSettings() {
    }
}
