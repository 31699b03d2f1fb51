package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * 刻度尺：沿左边从上往下画刻度，单位 1 为厘米（每格 1 毫米），0 为英寸（每格 1/8 英寸）
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType = 1;
    private float calibration = 2.54f;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, Color.BLACK));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    /** 校准值：屏幕每英寸像素数除以它得到每厘米像素数，2.54 即按系统报告的屏幕密度 */
    public void setPixelsPerUnit(float value) {
        calibration = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float unit = getResources().getDisplayMetrics().ydpi / calibration * (unitType == 1 ? 1 : 2.54f);
        int parts = unitType == 1 ? 10 : 8;
        paint.setStrokeWidth(density);
        for (int i = 0; i * unit / parts <= getHeight(); i++) {
            float y = i * unit / parts;
            float len = (i % parts == 0 ? 32 : i % (parts / 2) == 0 ? 24 : 14) * density;
            canvas.drawLine(0, y, len, y, paint);
            if (i % parts == 0 && i > 0) canvas.drawText(String.valueOf(i / parts), len + 4 * density, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
