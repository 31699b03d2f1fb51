/*
 * Hosts a simple drawing board built on a PaletteView canvas, with bottom cards for undo, redo,
 * draw mode, eraser mode and clearing, and toolbar menu actions for pen size, pen colour and
 * saving. The activity keeps the current pen colour and size in its own fields, applies them to
 * the canvas when a dialog confirms, and uses them to pre-fill the next dialog. Saving runs on a
 * worker thread: the canvas is rendered to a bitmap, written as a PNG, then handed to the media
 * scanner, and the result is reported back on the UI thread.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDrawBinding;
import com.dorvanor.simple.databinding.DialogSeekbarBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.dorvanor.simple.widget.PaletteView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.yuedu.quanben.ai.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawActivity extends BaseActivity<ActivityDrawBinding> {
    /**
     * Last colour chosen in the picker; it seeds the picker's starting colour and is pushed to the
     * canvas on each selection.
     */
    private int textColor = Color.BLACK;//线条颜色
    /**
     * Last confirmed pen size, read from the slider as a truncated int, then used to preset the
     * slider next time it opens.
     */
    private int hbdx = 6;//画笔大小
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly night-yes
        // combined with normal type.
        ImmersionBar.with(this).transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode !=
                        (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode !=
                        (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();
        binding.toolbar.setTitle("简易画板");
        binding.toolbar.setSubtitle("简易的绘画涂鸦板");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
       // Draw mode is the starting selection, so its card is highlighted from the start.
       binding.card3.setCardBackgroundColor(
                MaterialColors.getColor(context, R.attr.colorSurfaceVariant, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_surfaceVariant)));
        binding.card1.setOnClickListener(view -> {
            binding.paletteView.undo();
        });
        binding.card2.setOnClickListener(view -> {
            binding.paletteView.redo();
        });
        // Cards 3 and 4 act as a two-way toggle: selecting one highlights it, clears the other's
        // background, and switches the canvas mode.
        binding.card3.setOnClickListener(view -> {
            binding.card3.setCardBackgroundColor(MaterialColors
                    .getColor(context, R.attr.colorSurfaceVariant, com.dorvanor.simple.R.color.md_theme_surfaceVariant));
            binding.card4.setCardBackgroundColor(Color.TRANSPARENT);
            binding.paletteView.setMode(PaletteView.Mode.DRAW);
        });
        binding.card4.setOnClickListener(view -> {
            binding.card4.setCardBackgroundColor(MaterialColors
                    .getColor(context, R.attr.colorSurfaceVariant, com.dorvanor.simple.R.color.md_theme_surfaceVariant));
            binding.card3.setCardBackgroundColor(Color.TRANSPARENT);
            binding.paletteView.setMode(PaletteView.Mode.ERASER);
        });
        binding.card5.setOnClickListener(view -> {
            binding.paletteView.clear();
        });
        Utils.setShape(context, binding.bottom, MaterialColors
                .getColor(context, android.R.attr.colorBackground, com.dorvanor.simple.R.color.md_theme_background),
                0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.bottom, 0);
        Utils.setBottomViewPadding(binding.linear, 0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0, 1 and 2 are the values that onOptionsItemSelected branches on.
        menu.add(0,0,0,"画笔大小").setIcon(com.dorvanor.simple.R.drawable.twotone_hdr_strong_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0,1,0,"画笔颜色").setIcon(com.dorvanor.simple.R.drawable.twotone_color_lens_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0,2,0,"保存图片").setIcon(com.dorvanor.simple.R.drawable.twotone_save_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int k = item.getItemId();
        if(k == 0){
            DialogSeekbarBinding dialogBinding = DialogSeekbarBinding.inflate(LayoutInflater.from(context));
            AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定",null)
                    .setNegativeButton("取消", null).setView(dialogBinding.getRoot()).create();
            alertDialog.setTitle("画笔大小");
            // Button click listeners are attached in the show callback because the dialog's
            // buttons are created only when it is shown. Overriding the positive button lets it
            // read the slider before the dialog closes.
            alertDialog.setOnShowListener(dialog -> {
                Button positionButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positionButton.setOnClickListener(view -> {
                    alertDialog.dismiss();
                    // The slider gives a float that is truncated, so a value of 6.7 would become a
                    // pen size of 6.
                    hbdx = (int) dialogBinding.seekbar.getValue();
                    binding.paletteView.setPenRawSize(hbdx);
                });
                negativeButton.setOnClickListener(view -> alertDialog.dismiss());
            });
            alertDialog.show();
            // The slider value and label format are set after show, so the slider opens at the
            // current hbdx and labels whole numbers.
            dialogBinding.seekbar.setValue(hbdx);
            dialogBinding.seekbar.setLabelFormatter(v -> ((int)v)+"");
        }
        if(k == 1){
            // The alpha slider is enabled, so the chosen colour may include transparency. Presets
            // are turned off, and the dialog opens on the current pen colour.
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false).setColor(textColor).setShowAlphaSlider(true).create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    textColor = color;
                    binding.paletteView.setPenColor(textColor);
                }
                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "设置画笔颜色");
        }
        if(k == 2){
            // A loading dialog covers the save. Every path below dismisses it: success, a null
            // path, and any exception.
            Utils.LoadingDialog(context);
            new Thread(()-> {
                try {
                    // Rendering, file writing and scanning all run off the UI thread, so the UI
                    // stays responsive during a large save.
                    Bitmap bitmap = binding.paletteView.buildBitmap();
                    String PATH = "/"+context.getString(com.dorvanor.simple.R.string.app_name)+"/图片/";
                    // The timestamp goes down to milliseconds, so two saves within the same second
                    // still get different file names.
                    String FileName = "Image-"+new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
                            .format(new Date())+".png";
                    // A null result means the image was not written. That branch only closes the
                    // loading dialog and shows no message.
                    String path = Utils.SaveImage(context,bitmap,PATH,FileName);
                    if (path != null) {
                        // The scan registers the new file with the media store. Its callback gives
                        // the content uri, which is then broadcast as a scan request.
                        MediaScannerConnection.scanFile(context,new String[]{path}, null,
                                (path1, uri) -> {
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
                                    // The scanner callback is not on the UI thread, so the
                                    // Snackbar is posted through runOnUiThread. The message shows
                                    // the saved path cut relative to the external storage
                                    // directory.
                                    Utils.loadDialog.dismiss();
                                    ((Activity) context).runOnUiThread(()->
                                            Snackbar.make(binding.getRoot(),"保存成功:\n"+
                                                    Utils.JieQu(context,path,
                                                            FileUtil.getExternalStorageDir(),""),
                                                    Snackbar.LENGTH_LONG)
                                                    .setAnchorView(binding.bottom)
                                                    .setAction("确定", v -> {})
                                                    .show()
                                    );
                                });
                    } else {
                        Utils.loadDialog.dismiss();
                    }
                }catch (Exception e){
                    // Any failure while building, writing or scanning lands here. The error toast
                    // is posted to the UI thread.
                    e.printStackTrace();
                    Utils.loadDialog.dismiss();
                    ((Activity)context).runOnUiThread(()->Toast.makeText(context,"保存失败",
                            Toast.LENGTH_SHORT).show());
                }
            }).start();
        }
        // Every item, handled or not, falls through to the superclass result rather than returning
        // true.
        return super.onOptionsItemSelected(item);
    }
}
