/*
 * Stand-in for Baidu Mobile Statistics' StatService: a plain stand-in that records nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onEvent(Context context, String eventId, String label) {
    }
}
