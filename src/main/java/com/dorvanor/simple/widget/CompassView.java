package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * 指南针表盘：刻度盘随方向角反向转动，顶部固定指针指向当前朝向
 */
public class CompassView extends View {
    private static final String[] NAMES = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private final int color;
    private float angle;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        color = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK);
    }

    public void setDirectionAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        float d = getResources().getDisplayMetrics().density;
        paint.setColor(color);
        paint.setStrokeWidth(2 * d);
        paint.setTextSize(r / 7);
        pointer.reset();
        pointer.moveTo(cx, cy - r - 4 * d);
        pointer.lineTo(cx - 8 * d, cy - r - 18 * d);
        pointer.lineTo(cx + 8 * d, cy - r - 18 * d);
        pointer.close();
        canvas.drawPath(pointer, paint);
        canvas.save();
        canvas.rotate(-angle, cx, cy);
        for (int i = 0; i < 360; i += 5) {
            canvas.drawLine(cx, cy - r, cx, cy - r + (i % 30 == 0 ? 16 : 8) * d, paint);
            if (i % 90 == 0) {
                paint.setColor(i == 0 ? Color.RED : color);
                canvas.drawText(NAMES[i / 90], cx, cy - r + 20 * d + paint.getTextSize(), paint);
                paint.setColor(color);
            } else if (i % 30 == 0) {
                canvas.drawText(String.valueOf(i), cx, cy - r + 16 * d + paint.getTextSize(), paint);
            }
            canvas.rotate(5, cx, cy);
        }
        canvas.restore();
    }
}
