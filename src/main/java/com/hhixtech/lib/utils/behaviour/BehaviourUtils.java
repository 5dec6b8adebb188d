/*
 * Event tracking that only writes the event name to the info log.
 */
package com.hhixtech.lib.utils.behaviour;

import android.util.Log;

/**
 * 行为统计：记录事件名到日志
 */
public class BehaviourUtils {
    private static final String TAG = "BehaviourUtils";

    public static void track(String event) {
        Log.i(TAG, "track: " + event);
    }
}
