// Replacement for PianoView: a scrollable keyboard of 7 octaves that plays a generated tone for each touched key.
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;

import java.util.ArrayDeque;
import java.util.List;

public class PianoView extends View {
    private static final int GROUPS = 7, RATE = 22050;
    /** Semitone of each white key in a group, and the white key each black key follows. */
    private static final int[] WHITE = {0, 2, 4, 5, 7, 9, 11}, BLACK_AFTER = {0, 1, 3, 4, 5};
    private final float whiteWidth = 48 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<AudioTrack> playing = new ArrayDeque<>();
    private short[][] tones;
    private int maxStreams, offset, pressed = -1;
    private OnPianoListener pianoListener;
    private OnPianoAutoPlayListener autoPlayListener;
    private OnLoadAudioListener loadAudioListener;

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(this::load);
    }

    public void setSoundPollMaxStream(int max) {
        maxStreams = max;
    }

    public void setPianoListener(OnPianoListener listener) {
        pianoListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        loadAudioListener = listener;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getPianoWidth() {
        return (int) (GROUPS * 7 * whiteWidth);
    }

    /** Shows the part of the keyboard at progress (0..100) of its scrollable width. */
    public void scroll(int progress) {
        offset = Math.max(0, getPianoWidth() - getWidth()) * progress / 100;
        invalidate();
    }

    /** Plays the keys one after another; a null list plays nothing. */
    public void autoPlay(List<AutoPlayEntity> list) {
        if (list == null) return;
        autoPlayListener.onPianoAutoPlayStart();
        long delay = 0;
        for (AutoPlayEntity e : list) {
            handler.postDelayed(() -> press(e.type, e.group, e.position), delay);
            delay += e.breakMs;
        }
        handler.postDelayed(() -> {
            pressed = -1;
            invalidate();
            autoPlayListener.onPianoAutoPlayEnd();
        }, delay);
    }

    public void releaseAutoPlay() {
        handler.removeCallbacksAndMessages(null);
        for (AudioTrack track : playing) track.release();
        playing.clear();
    }

    /** Makes the tone of every key off the main thread, reporting progress. */
    private void load() {
        pianoListener.onPianoInitFinish();
        loadAudioListener.loadPianoAudioStart();
        new Thread(() -> {
            short[][] made = new short[GROUPS * 12][];
            for (int n = 0; n < made.length; n++) {
                double f = 440 * Math.pow(2, (n + 24 - 69) / 12.0), t;
                made[n] = new short[RATE * 6 / 10];
                for (int i = 0; i < made[n].length; i++) {
                    t = (double) i / RATE;
                    made[n][i] = (short) (12000 * Math.min(1, t * 200) * Math.exp(-4 * t) * Math.sin(2 * Math.PI * f * t));
                }
                int progress = (n + 1) * 100 / made.length;
                handler.post(() -> loadAudioListener.loadPianoAudioProgress(progress));
            }
            handler.post(() -> {
                tones = made;
                loadAudioListener.loadPianoAudioFinish();
            });
        }).start();
    }

    private void press(Piano.PianoKeyType type, int group, int position) {
        int white = type == Piano.PianoKeyType.WHITE ? position : BLACK_AFTER[position];
        pressed = group * 12 + WHITE[white] + (type == Piano.PianoKeyType.WHITE ? 0 : 1);
        invalidate();
        if (tones != null) {
            short[] s = tones[pressed];
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, s.length * 2, AudioTrack.MODE_STREAM);
            track.play();
            track.write(s, 0, s.length);
            playing.add(track);
            while (playing.size() > maxStreams) playing.poll().release();
        }
        pianoListener.onPianoClick(type, Piano.PianoVoice.values()[white], group, position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() + offset;
            int edge = Math.round(x / whiteWidth), before = (edge - 1) % 7;
            if (event.getY() < getHeight() * 0.6f && Math.abs(x - edge * whiteWidth) < whiteWidth * 0.3f && edge > 0 && edge < GROUPS * 7) {
                for (int p = 0; p < 5; p++) {
                    if (BLACK_AFTER[p] == before) {
                        press(Piano.PianoKeyType.BLACK, (edge - 1) / 7, p);
                        return true;
                    }
                }
            }
            int w = (int) (x / whiteWidth);
            if (w < GROUPS * 7) press(Piano.PianoKeyType.WHITE, w / 7, w % 7);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = -1;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), half = whiteWidth * 0.3f;
        canvas.translate(-offset, 0);
        for (int w = 0; w < GROUPS * 7; w++) {
            float left = w * whiteWidth;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(w / 7 * 12 + WHITE[w % 7] == pressed ? Color.LTGRAY : Color.WHITE);
            canvas.drawRect(left, 0, left + whiteWidth, h, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, 0, left + whiteWidth, h, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int g = 0; g < GROUPS; g++) {
            for (int p = 0; p < 5; p++) {
                float center = (g * 7 + BLACK_AFTER[p] + 1) * whiteWidth;
                paint.setColor(g * 12 + WHITE[BLACK_AFTER[p]] + 1 == pressed ? Color.DKGRAY : Color.BLACK);
                canvas.drawRect(center - half, 0, center + half, h * 0.6f, paint);
            }
        }
    }
}
