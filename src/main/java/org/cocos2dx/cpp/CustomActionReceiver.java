/*
 * Posts a reminder notification when a broadcast arrives, but at most once per hour. The throttle
 * is a deadline in epoch seconds, stored through APOUtil and shared with AppActivity's key;
 * onReceive checks and advances that deadline before sendNotification builds a notification that
 * opens AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.apponly.apponly_lib.APOUtil;
import com.apponly.pianotiles.R;

public class CustomActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        int nextNotificationTime = APOUtil.getIntByKey(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY);
        // Seconds since the epoch, narrowed to int so it compares in the same unit as the stored
        // deadline.
        int curTime = (int) (System.currentTimeMillis() / 1000);
        // The comparison is strict, so with a stored deadline of 5000 a broadcast at second 5000
        // sends nothing and one at 5001 sends.
        if (curTime > nextNotificationTime) {
            // Allow at most one notification per hour
            APOUtil.setValue(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY, curTime + 60 * 60);
            sendNotification(ctx);
        }
    }

    private void sendNotification(Context ctx) {
        Bitmap btm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx)
                        .setSmallIcon(R.drawable.icon)
                        .setContentTitle(ctx.getString(R.string.app_name))
                        .setContentText("Play fun games, have a good day!");

        mBuilder.setTicker("it's time to relax quotes.");
        mBuilder.setLargeIcon(btm);
        mBuilder.setAutoCancel(true);

        Intent resultIntent = new Intent(ctx, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls instead of
        // creating another.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        ctx,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one rather than stack.
        mNotificationManager.notify(0, mBuilder.build());
    }

}
