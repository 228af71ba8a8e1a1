/*
 * Runs one-time setup when the Android application is created: it stores itself for static access,
 * starts logging, configures OneSignal push handling with a custom open handler, and creates the
 * Picasso helper.
 */
package in.rg.rgvtrack.app;

import android.app.Application;

import com.onesignal.OneSignal;

import in.rg.rgvtrack.oneSignal.CustomNotificationOpening;
import in.rg.rgvtrack.utils.AppLogger;
import in.rg.rgvtrack.utils.PicassoUtil;

/**
 * Base application class to perform any initializations.
 */
public class RgvtrackApp extends Application {
    private static RgvtrackApp context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getContext() returns this instance during the initialisation below;
        // before onCreate runs it returns null.
        context = this;

        //initialize logger
        AppLogger.init();

        // initialize OneSignal push notifications
        OneSignal.startInit( this )
                .inFocusDisplaying( OneSignal.OSInFocusDisplayOption.Notification )
                .setNotificationOpenedHandler(new CustomNotificationOpening( this ))
                .unsubscribeWhenNotificationsAreDisabled( true )
                .init();

        setPicassoInstance();
    }

    public static RgvtrackApp getContext() {
        return context;
    }

    private void setPicassoInstance() {
        PicassoUtil.get();
    }

}
