/*
 * Stand-in for HtmlText's HtmlImageLoader: supplies the pictures of an HTML text; the default
 * drawable stands in each picture's place.
 */
package me.wcy.htmltext;

import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest a picture may be drawn, in pixels. */
    int getMaxWidth();

    /** Whether every picture is stretched to getMaxWidth. */
    boolean fitWidth();

    /** Where a loader hands a loaded picture. */
    interface Callback {
    }
}
