/*
 * Robolectric test that sends the same broadcast to CustomActionReceiver twice. The first delivery
 * must post one notification titled with the app name whose tap intent opens AppActivity; the
 * second, sent straight after, must post nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.apponly.pianotiles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomActionReceiverTest {

    @Test
    public void postsReminderAtMostOnceAnHour() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Intent reminder = new Intent(app, CustomActionReceiver.class);
        app.sendBroadcast(reminder);
        // The broadcast is delivered on the main looper, so the receiver only runs once the looper
        // is idled; without this, the count would still be zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());

        // Clearing the first notification means the zero count below can only mean the second
        // broadcast posted nothing, not that something was left over.
        nm.cancelAll();
        app.sendBroadcast(reminder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }
}
