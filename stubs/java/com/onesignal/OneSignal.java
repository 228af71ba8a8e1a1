// Stand-in for the OneSignal push client (its service is not served here): keeps the opened-notification
// handler, the external user id and the subscription; openNotification plays the push service's part.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static NotificationOpenedHandler notificationOpenedHandler;
    private static String externalUserId;
    private static boolean subscribed;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setExternalUserId(String userId) {
        externalUserId = userId;
    }

    public static String getExternalUserId() {
        return externalUserId;
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public static boolean isSubscribed() {
        return subscribed;
    }

    /** Delivers a notification the user opened to the handler registered by init(). */
    public static void openNotification(String title, String body) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenResult(title, body));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        /** No effect here: this stand-in shows no notification while the app is in focus. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** No effect here: notifications are never disabled on this stand-in. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
