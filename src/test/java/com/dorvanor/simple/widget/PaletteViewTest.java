package com.dorvanor.simple.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteViewTest {
    private PaletteView view;

    @Before
    public void setUp() {
        view = new PaletteView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 100, 100);
    }

    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, y, 0));
    }

    private int at(int y) {
        return view.buildBitmap().getPixel(50, y);
    }

    @Test
    public void strokesShowInBitmapAndFollowHistory() {
        view.setPenColor(Color.RED);
        stroke(30);
        stroke(70);
        assertEquals(Color.RED, at(30));
        assertEquals(Color.RED, at(70));
        assertEquals(Color.WHITE, at(50));
        view.undo();
        assertEquals(Color.WHITE, at(70));
        assertEquals(Color.RED, at(30));
        view.redo();
        assertEquals(Color.RED, at(70));
        view.undo();
        view.undo();
        view.undo();
        assertEquals(Color.WHITE, at(30));
        view.redo();
        assertEquals(Color.RED, at(30));
        assertEquals(Color.WHITE, at(70));
        stroke(50);
        view.redo();
        assertEquals(Color.WHITE, at(70));
        assertEquals(Color.RED, at(50));
    }

    @Test
    public void eraserAndClear() {
        view.setPenColor(Color.BLUE);
        stroke(50);
        view.setMode(PaletteView.Mode.ERASER);
        stroke(50);
        assertEquals(Color.WHITE, at(50));
        view.undo();
        assertEquals(Color.BLUE, at(50));
        view.clear();
        assertEquals(Color.WHITE, at(50));
        view.undo();
        view.redo();
        assertEquals(Color.WHITE, at(50));
    }
}
