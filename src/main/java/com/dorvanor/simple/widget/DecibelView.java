package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * 分贝表盘：0–120 dB，240° 刻度弧，指针平滑转到设定值
 */
public class DecibelView extends View {
    private static final int MAX = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ServantListener listener;
    private float shown;
    private int target;
    private boolean moving;

    public interface ServantListener {
        /** 指针停在 setPointerDecibel 设定的值上 */
        void onPointerSettled();
    }

    public DecibelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setServantListener(ServantListener listener) {
        this.listener = listener;
    }

    public void setPointerDecibel(int decibel) {
        target = Math.max(0, Math.min(MAX, decibel));
        moving = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        float d = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * d);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 150, 240, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 9);
        for (int db = 0; db <= MAX; db += 2) {
            double a = Math.toRadians(150 + db * 2);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a), len = (db % 10 == 0 ? 14 : 7) * d;
            canvas.drawLine(cx + r * cos, cy + r * sin, cx + (r - len) * cos, cy + (r - len) * sin, paint);
            if (db % 20 == 0) {
                float t = r - len - paint.getTextSize();
                canvas.drawText(String.valueOf(db), cx + t * cos, cy + t * sin + paint.getTextSize() / 3, paint);
            }
        }
        shown += (target - shown) * 0.3f;
        if (Math.abs(target - shown) < 0.5f) shown = target;
        double a = Math.toRadians(150 + shown * 2);
        paint.setStrokeWidth(4 * d);
        canvas.drawLine(cx, cy, cx + r * 0.75f * (float) Math.cos(a), cy + r * 0.75f * (float) Math.sin(a), paint);
        canvas.drawCircle(cx, cy, 6 * d, paint);
        paint.setTextSize(r / 4);
        canvas.drawText((int) shown + " dB", cx, cy + r * 0.6f, paint);
        if (shown != target) postInvalidateOnAnimation();
        else if (moving) {
            moving = false;
            if (listener != null) listener.onPointerSettled();
        }
    }
}
