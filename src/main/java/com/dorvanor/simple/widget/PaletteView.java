package com.dorvanor.simple.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指绘画，橡皮擦，撤销/重做，清空。画布为白色，橡皮擦擦回白色。
 */
public class PaletteView extends View {
    public enum Mode {DRAW, ERASER}

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private Mode mode = Mode.DRAW;
    private int penSize = 6;
    private int penColor = Color.BLACK;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenRawSize(int size) {
        penSize = size;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public synchronized void undo() {
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public synchronized void redo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    /** 清空画布和撤销记录 */
    public synchronized void clear() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    /** 可在子线程调用 */
    public Bitmap buildBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(bitmap), null);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        render(canvas, current);
    }

    private synchronized void render(Canvas canvas, Stroke extra) {
        canvas.drawColor(Color.WHITE);
        int layer = canvas.saveLayer(null, null);
        for (Stroke s : strokes) canvas.drawPath(s.path, s.paint);
        if (extra != null) canvas.drawPath(extra.path, extra.paint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(mode == Mode.ERASER, mode == Mode.ERASER ? penSize * 3 : penSize, penColor);
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                current.path.lineTo(x, y);
                synchronized (this) {
                    strokes.add(current);
                    undone.clear();
                }
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(boolean eraser, int width, int color) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            if (eraser) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }
}
