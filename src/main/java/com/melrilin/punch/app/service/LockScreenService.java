/*
 * Runs as a started service that puts itself in the foreground and listens for unlock and screen
 * broadcasts. startForegroundNotification runs from onCreate and again on every onStartCommand.
 * Based on CloudConfigManager eligibility, it posts either a blank notification that is withdrawn
 * after half a second or a lasting custom notification that opens the app's launch activity. The
 * screen receiver is registered in onCreate and unregistered in onDestroy. START_STICKY asks the
 * system to restart the service after it is killed.
 */
package com.melrilin.punch.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jiph.answer.king.R;
import com.melrilin.punch.app.App;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.Logger;

public class LockScreenService extends Service {

    /**
     * Fetched lazily in createChannel and reused afterwards.
     */
    public NotificationManager notificationManager;

    public NotificationChannel channel;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates the Default channel only once and only on Android O or later, where notifications
     * posted to a channel need that channel to exist; it has high importance, no sound or
     * vibration, and lights on.
     */
    public final void createChannel() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(false);
                channel.enableLights(true);
                channel.setSound(null, null);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }

    }

    public final void startForegroundNotification() {
        // Not eligible: a bare notification satisfies startForeground, then stopForeground(true)
        // drops both the foreground state and the notification 500 ms later.
        if (!CloudConfigManager.getInstance().isEligible()) {
            try {
                createChannel();
                startForeground(32505874,
                        new NotificationCompat.Builder(this, "Default").build());
                // Handler() binds to the calling thread's looper, which for service callbacks is
                // the main thread, so the delayed stop runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);
                    }
                }, 500);
            } catch (Exception e) {
                // An exception here is only logged, and the method still returns without posting
                // the eligible-path notification.
                Logger.error(e.toString());
            }

            return;
        }

        createChannel();
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_bar);
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Tags launches from this notification with from=from_notification.
        launchIntentForPackage.putExtra("from", "from_notification");
        // Both branches use the same id, so a later call replaces the notification rather than
        // adding one; FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with
        // request code 11452.
        startForeground(32505874,
                new NotificationCompat.Builder(this, "Default")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContent(remoteViews)
                        .setContentIntent(PendingIntent.getActivity(this, 11452, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT))
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .build());

        AnalyticsManager.getInstance().trackEvent("charge_common_notification_bar_show");
    }

    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("LS receive broadcast " + intent.getAction());

            String intentAction = intent.getAction();

            // Only the unlock broadcast does more than log; screen-on, app_foreground and
            // app_background stop after the log line above.
            if (TextUtils.equals(intentAction, Intent.ACTION_USER_PRESENT)) {
                AnalyticsManager.getInstance().trackEvent("receive_present_bc");
                // After 400 ms this only writes a log line and starts nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("LockScreenLaunchActivity need launch " + intentAction);
                    }
                }, 400);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets the shared App flag to false each time the service is created.
        App.splashFromBackEnabled = false;
        startForegroundNotification();
        IntentFilter screenActionFilter = new IntentFilter();
        screenActionFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenActionFilter.addAction("app_foreground");
        screenActionFilter.addAction("app_background");
        screenActionFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Paired with unregisterReceiver in onDestroy; the receiver field lives as long as the
        // service does.
        registerReceiver(screenReceiver, screenActionFilter);
        IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();

        // START_STICKY asks the system to recreate the service after killing it, and each later
        // start posts the notification again.
        return START_STICKY;
    }
}
