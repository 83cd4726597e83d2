/*
 * The layout that holds a post's several pictures.
 */
package com.elmetia.jobpost.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NineGridlayout extends LinearLayout {
    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
