/*
 * Shows a post's comments one a line, "from回复to: text" or "from: text"; the names and the text
 * are clickable and reported to the onCommentListener.
 */
package com.elmetia.jobpost.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elmetia.jobpost.module.CommunityModule.CommentListBean;

import java.util.List;

public class CommentListTextView extends TextView {
    /**
     * The default 0 is fully transparent, so these colours must be set before setData, or the text
     * they colour cannot be seen.
     */
    private int nameColor, commentColor, talkColor;
    /**
     * Placed between the two names when a comment has a receiver. It is empty by default, so the
     * names run together until setTalkStr is called.
     */
    private String talkStr = "";
    private onCommentListener listener;

    public interface onCommentListener {
        void onNickNameClick(int position, CommentListBean mInfo);

        void onToNickNameClick(int position, CommentListBean mInfo);

        void onCommentItemClick(int position, CommentListBean mInfo);

        void onOtherClick();
    }

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNameColor(int color) {
        nameColor = color;
    }

    public void setCommentColor(int color) {
        commentColor = color;
    }

    public void setTalkStr(String talk) {
        talkStr = talk;
    }

    public void setTalkColor(int color) {
        talkColor = color;
    }

    public void setonCommentListener(onCommentListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the whole text on each call and reads the colours and talkStr now, so later setters
     * take effect only on the next setData. For example, sender A, receiver B, text hi and talkStr
     * 回复 give the line A回复B: hi.
     */
    public void setData(List<CommentListBean> comments) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < comments.size(); i++) {
            CommentListBean bean = comments.get(i);
            if (i > 0) {
                text.append("\n");
            }
            // i is the comment's index in the list; it is handed back to the listener as position.
            append(text, bean.getFromUsername(), nameColor, new Click(0, i, bean));
            if (!TextUtils.isEmpty(bean.getToUsername())) {
                // The joiner is coloured but gets no click span, so tapping it does nothing.
                append(text, talkStr, talkColor, null);
                append(text, bean.getToUsername(), nameColor, new Click(1, i, bean));
            }
            // The ": " separator lies inside the text's clickable span.
            append(text, ": " + bean.getContext(), commentColor, new Click(2, i, bean));
        }
        setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int color, ClickableSpan click) {
        // The spans cover exactly the part just appended, from the old length to the new.
        // EXCLUSIVE_EXCLUSIVE stops later appends from widening them.
        int start = text.length();
        text.append(part);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (click != null) {
            text.setSpan(click, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** A click on the sender (0), the receiver (1) or the text (2) of one comment. */
    private class Click extends ClickableSpan {
        private final int kind, position;
        private final CommentListBean bean;

        Click(int kind, int position, CommentListBean bean) {
            this.kind = kind;
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View widget) {
            // Taps are dropped until setonCommentListener has been called.
            if (listener == null) {
                return;
            }
            if (kind == 0) {
                listener.onNickNameClick(position, bean);
            } else if (kind == 1) {
                listener.onToNickNameClick(position, bean);
            } else {
                listener.onCommentItemClick(position, bean);
            }
        }

        /**
         * The empty override keeps the default link look (link colour and underline) from being
         * applied, so the ForegroundColorSpan colours show unchanged.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
