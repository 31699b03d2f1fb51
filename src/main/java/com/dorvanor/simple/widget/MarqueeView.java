package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 跑马灯字幕：文字从右向左循环滚动，垂直居中
 */
public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float speed = 12;
    private float x = Float.NaN;
    private long last;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** 单位 sp */
    public void setTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** 每 1/60 秒移动的 dp 数 */
    public void setTextSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float width = paint.measureText(content);
        if (Float.isNaN(x) || x < -width) x = getWidth();
        else x -= speed * getResources().getDisplayMetrics().density * (now - last) / (1000f / 60);
        last = now;
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(content, x, (getHeight() - fm.ascent - fm.descent) / 2, paint);
        postInvalidateOnAnimation();
    }
}
