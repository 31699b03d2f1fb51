/*
 * Runs a full-screen, landscape piano keyboard whose visible range follows a 0–100 seek bar. The
 * activity registers itself for piano, audio-loading, auto-play, seek bar and click callbacks.
 * Arrow clicks move the seek bar by one visible screen width, and every seek bar change scrolls
 * the keyboard to match. Audio-loading and auto-play events are reported with toasts, and
 * auto-play is released when the activity is destroyed.
 */
package com.dorvanor.simple.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPianoBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements OnPianoListener, OnLoadAudioListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, OnPianoAutoPlayListener {

    /**
     * Seek bar thumb offset in dp. It is negative and is converted to pixels in initActivity.
     */
    private final static float SEEKBAR_OFFSET_SIZE = -20;
    /**
     * Visible keyboard width as a percentage of the full keyboard width, computed on the first
     * arrow click. 0 means it is not known yet.
     */
    private int scrollProgress = 0;
    private boolean isPlay = false;
    private final ArrayList<AutoPlayEntity> litterStarList = new ArrayList<>();

    {
        // "Twinkle, Twinkle, Little Star": each digit is a white key of group 3 (0 is do), and the
        // last note of each seven-note phrase is held twice as long.
        for (int i = 0; i < 42; i++) {
            litterStarList.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, "004455433221104433221443322100445543322110".charAt(i) - '0', i % 7 == 6 ? 1000 : 500));
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        binding.pv.setSoundPollMaxStream(10);
        // At 440 dpi the -20 dp offset becomes -55 px.
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);
        binding.sb.setOnSeekBarChangeListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);
    }

    @Override
    public void loadPianoAudioStart() {
        Toast.makeText(context, "开始加载音频", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioProgress(int progress) {
    }

    @Override
    public void loadPianoAudioFinish() {
        Toast.makeText(context, "加载音频成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioError(Exception e) {
        Toast.makeText(context, "加载音频错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoInitFinish() {
    }

    @Override
    public void onPianoClick(Piano.PianoKeyType pianoKeyType, Piano.PianoVoice pianoVoice, int i, int i1) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Fires both for user drags and for the setProgress calls made by the arrows, so both
        // scroll the keyboard.
        binding.pv.scroll(progress);
    }

    @Override
    protected void onResume() {
        // Landscape is requested before super.onResume, and only when the current request differs,
        // so a later resume does not ask again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//强制为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // With 1000 px visible out of 3000 px, integer division gives 33. If this throws, for
        // example an ArithmeticException on a zero keyboard width, the value stays 0 and is
        // retried on the next click.
        if (scrollProgress == 0) {
            try {
                int playWidth = binding.pv.getLayoutWidth();
                int totalWidth = binding.pv.getPianoWidth();
                scrollProgress = (playWidth * 100) / totalWidth;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        int id = v.getId();
        if (id == R.id.iv_left_arrow) {
            int value = 0;
            // Without a known step the left arrow jumps to 0. Otherwise it steps back one screen
            // and clamps at 0, so 20 - 33 gives 0.
            if (scrollProgress != 0) {
                value = binding.sb.getProgress() - scrollProgress;
                value = value < 0 ? 0 : value;
            }
            binding.sb.setProgress(value);
        } else if (id == R.id.iv_right_arrow) {
            int value = 100;
            // Without a known step the right arrow jumps to 100. Otherwise it steps forward one
            // screen and clamps at 100, so 80 + 33 gives 100.
            if (scrollProgress != 0) {
                value = binding.sb.getProgress() + scrollProgress;
                value = value > 100 ? 100 : value;
            }
            binding.sb.setProgress(value);
        } else if (id == R.id.iv_music) {
            if (!isPlay) {
                isPlay = true;
                binding.pv.autoPlay(litterStarList);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // dp -> px
    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // densityDpi / 160 is the pixels-per-dp factor, so 20 dp at 320 dpi is 40 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, "onPianoAutoPlayStart", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, "onPianoAutoPlayEnd", Toast.LENGTH_SHORT).show();
        isPlay = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Auto-play is released after super.onDestroy has run.
        binding.pv.releaseAutoPlay();
    }
}
