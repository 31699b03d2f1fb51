// Replacement for LrcView: parses LRC text, draws the lines and keeps the line of the current time highlighted in the middle.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int currentColor;
    private int current;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        currentColor = MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK);
    }

    /** Lines are "[mm:ss.xx]text", with one or more time tags; lines without a tag are left out. */
    public void loadLrc(String lrcText) {
        TreeMap<Long, String> parsed = new TreeMap<>();
        for (String line : String.valueOf(lrcText).split("\\r?\\n")) {
            Matcher m = TAG.matcher(line);
            int end = 0;
            List<Long> at = new ArrayList<>();
            while (m.find() && m.start() == end) {
                String frac = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
                at.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + Long.parseLong(frac));
                end = m.end();
            }
            for (long t : at) parsed.put(t, line.substring(end).trim());
        }
        times.clear();
        lines.clear();
        for (Map.Entry<Long, String> e : parsed.entrySet()) {
            times.add(e.getKey());
            lines.add(e.getValue());
        }
        current = 0;
        invalidate();
    }

    /** Highlights the last line that starts at or before the time (ms). */
    public void updateTime(long time) {
        int i = 0;
        while (i + 1 < times.size() && times.get(i + 1) <= time) i++;
        if (i != current) {
            current = i;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, step = paint.getTextSize() * 2, middle = getHeight() / 2f;
        if (lines.isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText("暂无歌词", x, middle, paint);
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            float y = middle + (i - current) * step;
            if (y < -step || y > getHeight() + step) continue;
            paint.setColor(i == current ? currentColor : Color.GRAY);
            canvas.drawText(lines.get(i), x, y, paint);
        }
    }
}
