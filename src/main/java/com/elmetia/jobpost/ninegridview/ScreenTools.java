/*
 * The screen width and dp to pixel conversion of a context.
 */
package com.elmetia.jobpost.ninegridview;

import android.content.Context;

public class ScreenTools {
    private Context mContext;

    private ScreenTools(Context context) {
        mContext = context;
    }

    /**
     * Each call wraps the context in a new instance; nothing is cached or shared between calls.
     */
    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int getScreenWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.0, so 5 px.
     */
    public int dip2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
