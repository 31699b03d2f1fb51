/*
 * Lets the user pick an image, enter text, choose a font size on a slider and a background colour,
 * then renders a new image from them on a worker thread. ConvertThread decodes the chosen file
 * again, asks ImageUtils for the output bitmap, writes it as a PNG to a time-stamped file under
 * external storage, and posts the PNG bytes to the handler with what set to 1. The handler runs on
 * the main thread and shows the result, closes the loading dialog and has MediaScanner index the
 * saved file. Null bytes mean the conversion failed. The picker sets imgPath and bitmap, and the
 * convert button needs both before it starts a thread.
 */
package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureTextBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.ImageUtils;
import com.dorvanor.simple.utils.MediaScanner;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.google.android.material.slider.LabelFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {
    /**
     * Background colour handed to each new ConvertThread. It starts as black and the colour picker
     * replaces it.
     */
    private int color = Color.BLACK;
    /**
     * Used only for the preview and as the "image chosen" check. The worker thread decodes imgPath
     * itself rather than using this copy.
     */
    private Bitmap bitmap = null;
    private String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    // 文件
    private File imgPath;
    // 是否转换完成
    private boolean isFinish = false;
    private ConvertThread convertThread;
    private MediaScanner mediaScanner;
    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs on
     * the UI thread. Only messages with what equal to 1 are handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1){
                // Null comes from convert() when it catches an exception, for example when
                // getOutputFile() returned null.
                byte[] bytes = (byte[]) msg.obj;
                if (bytes == null){
                    Utils.loadDialog.dismiss();
                    Toast.makeText(context,"转换失败",Toast.LENGTH_SHORT).show();
                }else {
                    isFinish = true;
                    // The preview is decoded from the same PNG bytes that were written to the
                    // file, so the screen shows what was saved.
                    binding.img.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    Utils.loadDialog.dismiss();
                    // 使用实际写入的文件，避免时间变化导致文件名不一致
                    File savedFile = Objects.requireNonNull(convertThread.out);
                    Toast.makeText(context, "已保存到：" + savedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    // The scanner is created on the first successful conversion and reused after
                    // that.
                    if(mediaScanner == null)
                        mediaScanner = new MediaScanner(context);
                    mediaScanner.scanFile(savedFile.getAbsolutePath(), "image/*");
                }
            }
        }
    };

    /**
     * 初始化活动
     *
     * @param savedInstanceState
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33：夜间模式且为普通界面类型
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        // 使用自定义的Toolbar :
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片文字化");
        binding.ctl.setSubtitle("将图片转成文字矩阵图");
        binding.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // 文件选择器
        ActivityResultLauncher<String> getJpg = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    // Handle the returned Uri
                    if (uri != null) {
                        // Animates the result card as it becomes visible once an image has been
                        // picked.
                        TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        // The pick is rejected if FileUtil cannot map the content URI to a file
                        // path or the file cannot be decoded.
                        String path = FileUtil.convertUriToFilePath(context, uri);
                        Bitmap picked = path == null ? null : BitmapFactory.decodeFile(path);
                        if (picked == null) {
                            Toast.makeText(context,"请选择图片",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        imgPath = new File(path);
                        // The copy gives a mutable ARGB_8888 bitmap for the preview.
                        bitmap = (picked.copy(Bitmap.Config.ARGB_8888, true));
                        binding.img.setImageBitmap(bitmap);
                    }
                });
        // 选择文件按钮
        binding.button1.setOnClickListener(view -> getJpg.launch("image/*"));
        // 转换按钮
        binding.button2.setOnClickListener(view -> {
            // 提示输入文字
            if (TextUtils.isEmpty(binding.textInputEditText.getText())){
                // Text is checked before the image, so if both are missing only the text error is
                // shown.
                binding.textInputLayout.setError("请输入文字内容");
                binding.textInputLayout.setErrorEnabled(true);
            }
            // 选择图片
            else if (bitmap == null){
                Toast.makeText(context,"请选择图片",Toast.LENGTH_SHORT).show();
            }else {
                // The dialog opened here is closed by the handler on both success and failure.
                Utils.LoadingDialog(PictureTextActivity.this);
                // This can be null if the folder cannot be created. The thread then fails inside
                // convert() and the handler reports the failure.
                File  outPath = getOutputFile();
                // The slider's float value is cut down to an int font size, so 12.7 becomes 12.
                convertThread = new ConvertThread(handler,imgPath, outPath,color,
                        String.valueOf(binding.textInputEditText.getText()), (int) binding.seekbar1.getValue());
                convertThread.start();
            }
        });

        // 设置滑块标签
        binding.seekbar1.setLabelFormatter(new LabelFormatter() {
            @NonNull
            @Override
            public String getFormattedValue(float value) {
                // Shows the slider label as a whole number to match the truncated font size.
                return String.valueOf((int)value);
            }
        });

        // 颜色选择
        binding.selectColor.setOnClickListener(v -> {
            // Builds a picker with dialog type 0, presets off and the alpha slider on, opened at
            // the current colour.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(color)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int i, int i1) {
                    // The second argument is the chosen colour. Alpha can be included because the
                    // alpha slider is shown.
                    color = i1;
                    binding.backColor.setBackgroundColor(color);
                }

                @Override
                public void onDialogDismissed(int i) {
                }
            });
            dialog.show(getSupportFragmentManager(), "选择背景颜色");
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Clears the empty-text error as soon as the user types.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入文字时移除错误提醒
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    // 获取文件位置
    private File getOutputFile(){
        // The folder is <external storage>/<app_name>/图片, created together with any missing parent
        // folders.
        File dir = new File(SDCARD + File.separator + getString(R.string.app_name) + File.separator +"图片");
        if (!dir.exists()){
            if (!dir.mkdirs()){
                return null;
            }
        }
        // The name holds the date and the time down to milliseconds, so each run gets its own
        // file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        String fileName = "Image" + "-" + dateFormat.format(new Date()) + ".png";
        return new File(dir,fileName);
    }


    /**
     * Each conversion runs on its own thread object. The handler reads the out field of the latest
     * one to find the saved file.
     */
    private class ConvertThread extends Thread{
        private Handler handler;
        private File in;
        private File out;
        private String text;
        private int fontSize;
        /**
         * Picks the renderer. The text constructor sets 0 (ImageUtils.getTextBitmap) and the other
         * constructor sets 1 (ImageUtils.getBlockBitmap).
         */
        private int style;
        private int backColor;

        public ConvertThread(Handler handler, File in, File out, int backColor,String text, int fontSize) {
            this.handler = handler;
            this.in = in;
            this.out = out;
            this.text = text;
            this.fontSize = fontSize;
            style = 0;
            this.backColor = backColor;
        }

        /**
         * For style 1 text stays null and backColor stays 0, because only getBlockBitmap is
         * called.
         */
        public ConvertThread(Handler handler,  File in, File out, int fontSize) {
            this.handler = handler;
            this.in = in;
            this.out = out;
            this.fontSize = fontSize;
            style = 1;
        }

        @Override
        public void run() {
            // One message is always posted, holding either the PNG bytes or null.
            byte[] picBytes = convert(in, out, text, fontSize);
            // The what value of 1 is the only one the handler acts on.
            Message message = handler.obtainMessage(1,picBytes);
            handler.sendMessage(message);
        }

        private byte[] convert(File inputFile, File outputFile, String inPuttext, int fontSize)  {
            FileOutputStream fos = null;
            ByteArrayOutputStream baos = null;
            try {
                // Decodes the original file at full size and does not use the preview bitmap.
                Bitmap inBitmap = BitmapFactory.decodeFile(inputFile.getAbsolutePath());
                Bitmap outBitmap = null;
                if (style == 0){
                    outBitmap = ImageUtils.getTextBitmap(inBitmap,backColor, inPuttext, fontSize);
                }else {
                    outBitmap = ImageUtils.getBlockBitmap(inBitmap, fontSize);
                }
                fos = new FileOutputStream(outputFile);
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value has no effect. Encoding once into memory
                // lets the same bytes go to the file and back to the UI.
                outBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytearray = baos.toByteArray();
                fos.write(bytearray, 0, bytearray.length);
                fos.flush();
                return bytearray;
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            } finally {
                // Both streams are closed in finally so the file handle is released on every path.
                // Closing the byte stream has no effect but is harmless.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }


}
