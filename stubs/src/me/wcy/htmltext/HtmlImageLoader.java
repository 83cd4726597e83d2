/*
 * Stand-in for HtmlText's HtmlImageLoader: supplies the pictures of an HTML text. loadImage
 * answers through the Callback; until then the default drawable stands in its place.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest a picture may be drawn, in pixels. */
    int getMaxWidth();

    /** Whether every picture is stretched to getMaxWidth. */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
