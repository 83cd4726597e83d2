/*
 * A GridView that takes the height of all its rows instead of scrolling: MyGridView under the
 * name the publish screen uses.
 */
package com.elmetia.jobpost.test;

import android.content.Context;
import android.util.AttributeSet;

import com.elmetia.jobpost.util.MyGridView;

public class NoScrollGridView extends MyGridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
