/*
 * Stand-in for HtmlText: a small working builder that hands the HTML on to android.text.Html,
 * places its pictures with the HtmlImageLoader's default drawable and reports taps on pictures and links to the
 * OnTagClickListener.
 */
package me.wcy.htmltext;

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
                // In this stub the Callback has no methods, so a picture the loader fetches is
                // never drawn: each image keeps the default drawable and getErrorDrawable is never
                // called. In HtmlText, the loaded picture replaces the placeholder, or the error
                // drawable does if loading fails.
                imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                });
                Drawable drawable = imageLoader.getDefaultDrawable();
                if (drawable != null) {
                    int w = Math.max(1, drawable.getIntrinsicWidth());
                    int width = imageLoader.fitWidth() || w > imageLoader.getMaxWidth() ? imageLoader.getMaxWidth() : w;
                    drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight() * width / w);
                }
                return drawable;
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
}
