/*
 * Shows an SVG icon passed in through the intent and lets the user recolor it and save it as a
 * PNG. The "svg" extra is parsed once at start, and each later redraw reparses either that raw
 * markup or a copy rewritten by setColor with the chosen color. The toggle group decides which of
 * the two is shown, and the color picker only redraws while the color-on button is checked. Saving
 * renders the displayed drawable to a bitmap on a background thread, writes it, then hands the
 * file to the media scanner before dismissing the loading dialog.
 */
package com.dorvanor.simple;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityIconMakerBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class IconMakerActivity extends BaseActivity<ActivityIconMakerBinding> {

    /**
     * The raw markup from the "svg" extra; it is never modified, so turning color off can always
     * restore the original look.
     */
    private String svgString;
    /**
     * ARGB color, black until the user picks one; it persists across picker openings and is
     * applied whenever the color-on button gets checked.
     */
    private int imageColor = Color.BLACK;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar font and navigation icons are used unless the configuration's uiMode
        // equals exactly 33.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.linear,10);
        binding.nameEdit.setText(getIntent().getStringExtra("title"));
        svgString = getIntent().getStringExtra("svg");
        try {
            // A missing "svg" extra makes requireNonNull throw NullPointerException, which this
            // catch for SVGParseException does not handle.
            SVG svg = SVG.getFromString(Objects.requireNonNull(svgString));
            binding.img.setSVG(svg);
        } catch (
                SVGParseException e) {
            e.printStackTrace();
        }
        binding.chooseColor.setOnClickListener(v -> {
            // The picker opens on the current imageColor, so reopening it starts from the last
            // pick; the alpha slider is shown, but setColor drops alpha.
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(imageColor)
                    .setShowAlphaSlider(true)
                    .create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    imageColor = color;
                    binding.imageColor.setBackgroundColor(color);
                    // With color off, the pick is only stored and the swatch updated; it takes
                    // effect when color-on is later checked.
                    if (binding.colorGroup.getCheckedButtonId() == R.id.color_on) {
                        try {
                            SVG svg = SVG.getFromString(setColor(Objects.requireNonNull(svgString), imageColor));
                            binding.img.setSVG(svg);
                        } catch (SVGParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "选择颜色");
        });
        // The listener fires for both checking and unchecking, so each branch also tests isChecked
        // to react only to the newly checked button.
        binding.colorGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if (checkedId == R.id.color_off && isChecked) {
                    try {
                        SVG svg = SVG.getFromString(Objects.requireNonNull(svgString));
                        binding.img.setSVG(svg);
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                    }
                    // The transition must begin before the visibility change so the hide is
                    // animated as a slide.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.END));
                    binding.chooseColor.setVisibility(View.GONE);
                }
                if (checkedId == R.id.color_on && isChecked) {
                    try {
                        SVG svg = SVG.getFromString(setColor(Objects.requireNonNull(svgString), imageColor));
                        binding.img.setSVG(svg);
                    } catch (SVGParseException e) {
                        e.printStackTrace();
                    }
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new Slide(Gravity.START));
                    binding.chooseColor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "保存图片").setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 is the save item added in onCreateOptionsMenu.
        if (item.getItemId() == 0) {
            Utils.LoadingDialog(context);
            // Bitmap rendering and file writing run off the main thread; the loading dialog shown
            // just before must be dismissed on both outcomes below.
            new Thread(() -> {
                // The cast requires the view's current drawable to be a PictureDrawable.
                Bitmap bmp = Utils.pictureDrawable2Bitmap(((PictureDrawable) binding.img.getDrawable()));
                // The name holds the date and the time to the millisecond.
                @SuppressLint("SimpleDateFormat") String path = Utils.SaveImage(context, bmp, "/" + getString(R.string.app_name) + "/图片/", "Image-" + (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")).format(new Date()) + ".png");
                // A null path means the save failed, so only the dialog is dismissed and no toast
                // appears.
                if (path != null)
                    MediaScannerConnection.scanFile(context, new String[]{path}, null, (path1, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        Utils.loadDialog.dismiss();
                        // The toast is posted to the UI thread because this callback is not run on
                        // it by this code.
                        this.runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                    });
                else Utils.loadDialog.dismiss();
            }).start();
        }
        // The superclass result is returned even for the save item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Splits the markup on "<path". Each path's existing fill value is replaced with the color as
     * six hex digits, dropping the alpha byte. For example, 0xFF3366CC becomes "#3366cc". A path
     * with no fill gets one inserted after "<path".
     */
    private String setColor(String origin, int color) {
        // Pieces after the first are rebuilt here, and the text before the first "<path" is
        // prepended at the end; markup with no "<path" comes back unchanged.
        StringBuilder out = new StringBuilder();
        String[] strings = String.valueOf(origin).split("<path");
        for (int i = 1; i < strings.length; i++) {
            // replaceAll treats the extracted text as a regular expression and swaps every
            // occurrence in this piece, not only the one inside fill.
            if (strings[i].contains("fill=\""))
                out.append("<path").append(strings[i].replaceAll(Utils.JieQu(context, strings[i], "fill=\"", "\""), "#" + String.format("%06x", color & 0xFFFFFF)));
            else
                out.append("<path fill=\"#").append(String.format("%06x", color & 0xFFFFFF)).append("\"").append(strings[i]);
        }
        // Example: "<svg><path d='M0'/>" with 0xFF3366CC gives prefix "<svg>" plus "<path
        // fill=\"#3366cc\" d='M0'/>".
        out = new StringBuilder(strings[0] + out);
        return String.valueOf(out);
    }
}
