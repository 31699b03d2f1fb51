package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * 水平仪：圆形刻度内的气泡，向高的一侧偏移；两个方向都在 1° 以内时气泡变绿
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private float angleX, angleY;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        color = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK);
    }

    /** 左右、前后的倾角（度），向右、向上一侧抬起为正 */
    public void setAngle(float x, float y) {
        angleX = x;
        angleY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, b = r / 6;
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, b * 1.3f, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        float dx = Math.max(-1, Math.min(1, angleX / 45f)), dy = Math.max(-1, Math.min(1, angleY / 45f));
        float len = (float) Math.hypot(dx, dy), k = len > 1 ? 1 / len : 1;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Math.abs(angleX) < 1 && Math.abs(angleY) < 1 ? 0xCC4CAF50 : 0xCCFF9800);
        canvas.drawCircle(cx + dx * k * (r - b), cy - dy * k * (r - b), b, paint);
    }
}
