/*
 * Shows a full-screen clock that keeps the screen on and redraws the time and date every second in
 * a rolling ticker view. A background timer task drives the updates and hands each one to the UI
 * thread. On each tick it reads the toggle group to choose 24-hour or 12-hour time. Tapping the
 * screen shows or hides the control panel. Other buttons resize the ticker text and swap between
 * light and dark colours with animation. The swap relies on the isLightTheme flag, which is set
 * once at startup and then flipped on each tap.
 */
package com.dorvanor.simple.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityTimeBinding;
import com.google.android.material.color.MaterialColors;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeActivity extends BaseActivity<ActivityTimeBinding> {
    /**
     * A single timer thread is created with the activity and drives the once-per-second clock task
     * scheduled in initActivity.
     */
    private final Timer timer = new Timer();
    /**
     * True while the screen shows light colours. It is set from the configuration at startup and
     * flipped by every tap on the colour button, so the next tap animates in the opposite
     * direction.
     */
    private boolean isLightTheme;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The overshoot interpolator makes each digit roll slightly past its target and settle
        // back. The number character list lets the ticker roll between digit glyphs rather than
        // swap them abruptly.
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        binding.tickerView.setCharacterLists(TickerUtils.provideNumberList());
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the view updates are posted
                // to the UI thread.
                runOnUiThread(() -> {
                    // The toggle is read on every tick, so switching modes takes effect within a
                    // second. For example, at 15:04:05 the b1 choice shows "15:04:05", while any
                    // other choice shows "03:04:05" with no AM/PM marker. The date line is the
                    // same in both branches.
                    if (binding.toggle.getCheckedButtonId() == R.id.b1) {
                        binding.tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                        binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    } else {
                        binding.tickerView.setText(new SimpleDateFormat("hh:mm:ss").format(new Date()));
                        binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    }
                });
            }
        };
        // The zero delay draws the time immediately, and then it repeats every 1000 ms at a fixed
        // rate.
        timer.scheduleAtFixedRate(task, 0L, 1000L);
        binding.getRoot().setOnClickListener(view -> {
            // Starting a delayed AutoTransition before changing visibility lets the framework
            // animate the panel sliding in or out, instead of it snapping.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            if (binding.layout.getVisibility() == View.GONE) {
                binding.layout.setVisibility(View.VISIBLE);
            } else {
                binding.layout.setVisibility(View.GONE);
            }
        });
        // Each tap changes the current size by 10 in the units that getTextSize returns. No bound
        // is checked, so repeated taps on either button keep stepping the size.
        binding.add.setOnClickListener(view -> binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10));
        binding.minus.setOnClickListener(view -> binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10));
        int uiMode = getResources().getConfiguration().uiMode;
        // Any uiMode value other than 33 is treated as the light starting state. The icon shown is
        // the one for switching to the other state.
        if (uiMode != 33)  {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            isLightTheme = true;
        } else {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            isLightTheme = false;
        }
        binding.color.setOnClickListener(view -> {
            if (isLightTheme) {
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
                // The "BackgroundColor" property makes ObjectAnimator call setBackgroundColor on
                // the root with each interpolated value. Here it runs from the theme background to
                // the on-background colour over 800 ms.
                ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)), MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
                backgroundColorAnimator.setDuration(800);
                // ArgbEvaluator blends each colour channel separately. Plain int interpolation
                // would pass through unrelated colours between the two endpoints.
                backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
                backgroundColorAnimator.setRepeatMode(ValueAnimator.RESTART);
                backgroundColorAnimator.start();
                // The ticker and date text run the opposite way, from on-background to background,
                // so the text stays in contrast with the darkening backdrop.
                ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(binding.tickerView, "TextColor", MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)));
                backgroundAnimator.setDuration(800);
                backgroundAnimator.setEvaluator(new ArgbEvaluator());
                backgroundAnimator.setRepeatMode(ValueAnimator.RESTART);
                backgroundAnimator.start();
                ObjectAnimator animator = ObjectAnimator.ofInt(binding.textView, "TextColor", MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)));
                animator.setDuration(800);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                isLightTheme = false;
            } else {
                // This mirrors the branch above with every start and end colour swapped, returning
                // the screen to the theme's own colours.
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
                ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)), MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)));
                backgroundColorAnimator.setDuration(800);
                backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
                backgroundColorAnimator.setRepeatMode(ValueAnimator.RESTART);
                backgroundColorAnimator.start();
                ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(binding.tickerView, "TextColor", MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)), MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
                backgroundAnimator.setDuration(800);
                backgroundAnimator.setEvaluator(new ArgbEvaluator());
                backgroundAnimator.setRepeatMode(ValueAnimator.RESTART);
                backgroundAnimator.start();
                ObjectAnimator animator = ObjectAnimator.ofInt(binding.textView, "TextColor", MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)), MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
                animator.setDuration(800);
                animator.setEvaluator(new ArgbEvaluator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
                isLightTheme = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
