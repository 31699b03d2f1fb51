package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 取色标记：视图中心的圆环和十字，黑白双线在任何底色上都看得见
 */
public class SelectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.6f;
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            paint.setColor(i == 0 ? Color.WHITE : Color.BLACK);
            paint.setStrokeWidth((i == 0 ? 3 : 1) * d);
            canvas.drawCircle(cx, cy, r, paint);
            canvas.drawLine(cx, cy - r * 1.6f, cx, cy - r / 2, paint);
            canvas.drawLine(cx, cy + r / 2, cx, cy + r * 1.6f, paint);
            canvas.drawLine(cx - r * 1.6f, cy, cx - r / 2, cy, paint);
            canvas.drawLine(cx + r / 2, cy, cx + r * 1.6f, cy, paint);
        }
    }
}
