package com.dorvanor.simple.activity;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityExtractAudioBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("视频提取音频");
        binding.ctl.setSubtitle("提取视频中的音轨");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), result -> {
                    if (result != null) {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        binding.path.setText(FileUtil.convertUriToFilePath(context, result));
                    }
                });

        binding.button1.setOnClickListener(v -> launcher.launch("video/*"));

        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.path.getText())) {
                Toast.makeText(context, "请选择视频", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                String video = String.valueOf(binding.path.getText());
                new Thread(() -> {
                    String filePath = extract(video, FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name)
                            + "/音频/Audio-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".m4a");
                    if (filePath == null) {
                        Utils.loadDialog.dismiss();
                        runOnUiThread(() -> Toast.makeText(context, "提取失败", Toast.LENGTH_SHORT).show());
                        return;
                    }
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null, (path, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        Utils.loadDialog.dismiss();
                        runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, filePath,
                                FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                    });
                }).start();
            }
        });
    }

    /**
     * 把视频的第一条音轨原样封装进 MP4 容器（不转码），返回保存路径；没有音轨或封装失败返回 null
     */
    private static String extract(String video, String out) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(video);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) track = i;
            }
            if (track < 0) return null;
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            new File(out).getParentFile().mkdirs();
            muxer = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int index = muxer.addTrack(format);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(index, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            new File(out).delete();
            return null;
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}
