/*
 * Stand-in for PageIndicatorView: a small working view that draws one dot per page in a row,
 * the current page filled and the others as rings of the stroke width, and follows the pages
 * of the ViewPager it is given.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, spacing;
    private int count;
    private int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        paint.setStrokeWidth(density);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        requestLayout();
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = this.count == 0 ? 0 : selected % this.count;
        requestLayout();
        invalidate();
    }

    /** Selects the dot of each page the pager settles on (positions past the count wrap round). */
    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = count == 0 ? 0 : position % count;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = 2 * radius + paint.getStrokeWidth();
        int w = (int) Math.ceil(count * dot + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dot) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = 2 * radius + paint.getStrokeWidth();
        float total = count * dot + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - total) / 2 + dot / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            paint.setColor(i == selected ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += dot + spacing;
        }
    }
}
