package in.rg.rgvtrack.oneSignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import in.rg.rgvtrack.ui.login.LoginActivity;

/**
 * Opening a push notification opens the app at its launcher screen, which moves a logged-in user
 * on to the main screen.
 */
public class CustomNotificationOpening implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    public CustomNotificationOpening(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Started from the application context, outside any activity, so it needs its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
