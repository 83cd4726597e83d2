/*
 * Stand-in for HtmlText: a small working builder that hands the HTML on to android.text.Html,
 * fills its pictures through the HtmlImageLoader and reports taps on pictures and links to the
 * OnTagClickListener.
 */
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener tagClickListener;

    private HtmlText(String source) {
        this.source = source == null ? "" : source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter getter = imageLoader == null ? null : new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                final Slot slot = new Slot();
                slot.show(imageLoader.getDefaultDrawable());
                imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap) {
                        slot.show(new BitmapDrawable(textView.getResources(), bitmap));
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadFailed() {
                        slot.show(imageLoader.getErrorDrawable());
                        textView.setText(textView.getText());
                    }
                });
                return slot;
            }
        };
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source, getter, null));
        if (tagClickListener != null) {
            final List<String> images = new ArrayList<>();
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                final int position = images.size();
                images.add(span.getSource());
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        tagClickListener.onImageClick(widget.getContext(), images, position);
                    }
                });
            }
            for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                replace(text, span, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        tagClickListener.onLinkClick(widget.getContext(), span.getURL());
                    }
                });
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /** Puts click over the range of span; a URLSpan is removed so the link does not open itself. */
    private static void replace(SpannableStringBuilder text, Object span, ClickableSpan click) {
        int start = text.getSpanStart(span), end = text.getSpanEnd(span);
        if (span instanceof URLSpan) {
            text.removeSpan(span);
        }
        text.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The drawable Html places for a picture; it shows whatever the loader has handed over so far. */
    private class Slot extends Drawable {
        private Drawable inner;

        void show(Drawable drawable) {
            inner = drawable;
            if (drawable == null) {
                return;
            }
            int maxWidth = imageLoader.getMaxWidth();
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            if (maxWidth > 0 && (imageLoader.fitWidth() || w > maxWidth)) {
                h = h * maxWidth / w;
                w = maxWidth;
            }
            drawable.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
