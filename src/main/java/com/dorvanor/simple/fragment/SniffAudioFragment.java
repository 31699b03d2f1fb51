/*
 * Lists audio links that other code adds one at a time through addImages and clears through
 * removeDataAll. The adapter is made once in onInitView around listmap, so both public methods
 * need the view to be set up first. Each row opens a dialog to open the link in BrowserActivity,
 * queue it with Aria as an .mp3 download, or copy it. A Runnable on handler reschedules itself
 * every second and, while the MediaPlayer is playing and updateProgress is true, moves seekBar to
 * the playback position; onDestroy cancels it and releases the player.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.adapter.SniffAudioAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentSniffAudioBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffAudioFragment extends BaseFragment<FragmentSniffAudioBinding> {

    /**
     * Backing list passed to the adapter; entries carry the link under the "链接" key.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private SniffAudioAdapter adapter;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * While false, the progress task leaves the slider where it is.
     */
    private boolean updateProgress = true;
    /**
     * Bound to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Repeats every 1000 ms once posted, even while playback is paused.
     */
    private Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentTime = mediaPlayer.getCurrentPosition();
                if(updateProgress)seekBar.setValue((int)currentTime);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffAudioBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);

        // One player per view; onDestroy releases it and sets the field to null.
        mediaPlayer = new MediaPlayer();

        adapter = new SniffAudioAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setNeutralButton("复制", null)
                    .setNegativeButton("下载", null)
                    .setPositiveButton("打开", null)
                    .create();
            // The title is a file name guessed from the link alone, with no content-disposition or
            // MIME type.
            dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("链接")),null,null));
            dialog.setMessage(String.valueOf(map.get("链接")));
            dialog.setOnShowListener(dialog2 -> {
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                positive.setOnClickListener(p -> {
                    dialog.dismiss();
                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("链接"))));
                });
                negative.setOnClickListener(p -> {
                    dialog.dismiss();
                    // Permission and file-occupancy checks are skipped, and "音频" is stored as the
                    // task's extend field.
                    Aria.download(context).load(String.valueOf(map.get("链接")))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField("音频")
                            .setFilePath(FileUtil.getExternalStorageDir()+"/"+getString(R.string.app_name)+"/音频/Audio-"+new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())+".mp3")
                            .create();
                    // The snackbar's action opens DownloadActivity.
                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v -> startActivity(new Intent(context, DownloadActivity.class))).show();
                });
                neutral.setOnClickListener(p -> {
                    dialog.dismiss();
                    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(map.get("链接")));
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
        });
        binding.rv.setAdapter(adapter);

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before the release so the task cannot touch a released player.
        handler.removeCallbacks(runnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Forwards one row to the adapter; it needs onInitView to have run first, or adapter is still
     * null.
     */
    public void addImages(HashMap<String,Object> map) {
        adapter.addData(map);
    }

    public void removeDataAll() {
        adapter.removeDataAll();
    }

    /**
     * Formats a position as minutes and seconds, e.g. 75000 ms gives "01:15"; the minute field
     * wraps at 60, so 3675000 ms also gives "01:15".
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(date);
    }
}
