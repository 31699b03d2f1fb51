package com.dorvanor.simple.service;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvanor.simple.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 悬浮时间：悬浮窗里显示带秒的当前时间，可拖动，松手后吸附到最近的左右边缘
 */
public class FloatingTimeService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private TextView textView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            textView.setText(format.format(new Date()));
            handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = getResources().getDisplayMetrics().heightPixels / 4;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(Utils.dp2px(this, 8));
        textView = new TextView(this);
        textView.setBackground(background);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(18);
        textView.setPadding(Utils.dp2px(this, 12), Utils.dp2px(this, 6), Utils.dp2px(this, 12), Utils.dp2px(this, 6));
        textView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        params.x = startX + (int) (event.getRawX() - downX);
                        params.y = startY + (int) (event.getRawY() - downY);
                        windowManager.updateViewLayout(textView, params);
                        break;
                    case MotionEvent.ACTION_UP:
                        int width = getResources().getDisplayMetrics().widthPixels;
                        ValueAnimator animator = ValueAnimator.ofInt(params.x, params.x + v.getWidth() / 2 < width / 2 ? 0 : width - v.getWidth());
                        animator.addUpdateListener(a -> {
                            params.x = (int) a.getAnimatedValue();
                            if (textView.isAttachedToWindow()) windowManager.updateViewLayout(textView, params);
                        });
                        animator.start();
                        break;
                }
                return true;
            }
        });
        windowManager.addView(textView, params);
        handler.post(tick);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        windowManager.removeView(textView);
        super.onDestroy();
    }
}
