package com.dorvanor.simple.utils.sound;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 从麦克风录音到文件，供分贝仪读取振幅
 */
public class MyMediaRecorder {
    private MediaRecorder recorder;
    private File file;

    public void setRecAudioFile(File file) {
        this.file = file;
    }

    public boolean startRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            return false;
        }
        recorder.start();
        return true;
    }

    public float getMaxAmplitude() {
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }

    /**
     * 停止并释放录音，删除文件
     */
    public void delete() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        if (file != null) file.delete();
    }
}
