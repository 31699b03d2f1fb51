package com.dorvanor.simple.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * 量角器：圆心在左边缘中点，刻度从下 0° 到上 180°；两条边可拖动（拖动离手指近的那条），中间显示夹角
 */
public class ProtractorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color, accent;
    private final float d;
    private final float[] arms = {30, 120};
    private int arm;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = getResources().getDisplayMetrics().density;
        color = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK);
        accent = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLUE);
    }

    private float getAngle() {
        return Math.abs(arms[0] - arms[1]);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight() / 2f) - 16 * d;
    }

    private float x(float t, float r) {
        return (float) (r * Math.sin(Math.toRadians(t)));
    }

    private float y(float t, float r) {
        return getHeight() / 2f + (float) (r * Math.cos(Math.toRadians(t)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cy = getHeight() / 2f;
        paint.setColor(color);
        paint.setStrokeWidth(d);
        paint.setTextSize(12 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int t = 0; t <= 180; t++) {
            float len = (t % 10 == 0 ? 24 : t % 5 == 0 ? 16 : 8) * d;
            canvas.drawLine(x(t, r), y(t, r), x(t, r - len), y(t, r - len), paint);
            if (t % 10 == 0) {
                String label = String.valueOf(t);
                canvas.drawText(label, Math.max(x(t, r - 36 * d), paint.measureText(label) / 2 + 2 * d), y(t, r - 36 * d) + 4 * d, paint);
            }
        }
        paint.setColor(accent);
        paint.setStrokeWidth(3 * d);
        for (float t : arms) {
            canvas.drawLine(0, cy, x(t, r), y(t, r), paint);
            canvas.drawCircle(x(t, r * 0.8f), y(t, r * 0.8f), 10 * d, paint);
        }
        paint.setTextSize(32 * d);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.format("%.1f°", getAngle()), r * 0.35f, cy + 12 * d, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float t = (float) Math.toDegrees(Math.atan2(Math.max(event.getX(), 0), event.getY() - getHeight() / 2f));
        if (event.getAction() == MotionEvent.ACTION_DOWN) arm = Math.abs(arms[0] - t) <= Math.abs(arms[1] - t) ? 0 : 1;
        arms[arm] = t;
        invalidate();
        return true;
    }
}
