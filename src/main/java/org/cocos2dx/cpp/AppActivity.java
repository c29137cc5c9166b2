package org.cocos2dx.cpp;

import android.app.Activity;

/** A stand-in for the game's cocos2d-x activity. */
public class AppActivity extends Activity {
    public static final String NEXT_NOTIFICATION_TIME_KEY = "next_notification_time";
}
