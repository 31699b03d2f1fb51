package com.dorvanor.simple.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ImageUtils {

    /**
     * 文字矩阵图：按 fontSize 大小的格子依次写 text 的字符，颜色取原图格子中心的像素。
     */
    public static Bitmap getTextBitmap(Bitmap src, int backColor, String text, int fontSize) {
        return grid(src, backColor, text, fontSize);
    }

    /**
     * 马赛克：每个 blockSize 大小的方块填原图方块中心的颜色。
     */
    public static Bitmap getBlockBitmap(Bitmap src, int blockSize) {
        return grid(src, Color.TRANSPARENT, null, blockSize);
    }

    private static Bitmap grid(Bitmap src, int backColor, String text, int size) {
        int w = src.getWidth(), h = src.getHeight(), k = 0;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        for (int y = 0; y < h; y += size) {
            for (int x = 0; x < w; x += size) {
                paint.setColor(src.getPixel(Math.min(x + size / 2, w - 1), Math.min(y + size / 2, h - 1)));
                if (text == null) {
                    canvas.drawRect(x, y, x + size, y + size, paint);
                } else {
                    canvas.drawText(text, k, k + 1, x, y - paint.ascent(), paint);
                    k = (k + 1) % text.length();
                }
            }
        }
        return out;
    }
}
