/*
 * Lets the user compose a scrolling LED caption, previews it live in binding.mv, then opens
 * LedShowActivity full screen with the chosen settings. Text edits, the two color pickers and the
 * two sliders each push their value straight into the preview. textColor and backColor hold the
 * current colors, so each picker reopens on the last choice and the launch intent can carry them.
 * The launch button reads the text and slider values at the moment of the tap and packs them as
 * extras under the keys LedShowActivity reads back.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLedBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class LedActivity extends BaseActivity<ActivityLedBinding> {

    /**
     * Current caption color, shared by the preview, the picker's starting color and the "wzys"
     * extra; starts white.
     */
    private int textColor = Color.WHITE;
    /**
     * Current background color, used the same way for the preview, its picker and the "bjys"
     * extra; starts black.
     */
    private int backColor = Color.BLACK;


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Status and navigation bar icons are dark unless the configuration's uiMode is exactly
        // 33; the toolbar is pushed below the transparent status bar.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode!=33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("LED字幕");
        binding.ctl.setSubtitle("支持横屏滚动的跑马灯字幕");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        // Seeds the preview before any input, so it shows placeholder text with the initial colors
        // and slider values.
        binding.mv.setContent("请输入文本内容");
        binding.mv.setTextColor(textColor);
        // The preview gets half the slider value (cast to int, then shifted right one bit), while
        // the full-screen view gets the whole value: a slider at 120 gives preview size 60 and
        // full-screen size 120.
        binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
        binding.mv.setTextSpeed(binding.seekbar2.getValue());
        binding.mv.setBackgroundColor(backColor);

        // Mirrors every edit into the preview, including an empty string when the field is
        // cleared; a second watcher registered below only clears the input error.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.mv.setContent(editable.toString());
            }
        });
        //选择文本颜色
        binding.selectColor1.setOnClickListener(view->{
            // A new dialog is built on each click and seeded with the current textColor; the alpha
            // slider is shown, so the stored color may be translucent.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(textColor)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    // Stored first so the next dialog and the launch intent see the same color;
                    // the swatch view and the preview are then updated together.
                    textColor = color;
                    binding.textColor.setBackgroundColor(color);
                    binding.mv.setTextColor(textColor);
                }

                @Override
                public void onDialogDismissed(int dialogId) {}
            });
            dialog.show(getSupportFragmentManager(), "选择文本颜色");
        });
        //选择背景颜色
        binding.selectColor2.setOnClickListener(view->{
            // Same flow as the text color picker, but seeded with and writing back to backColor.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(backColor)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    backColor = color;
                    binding.backColor.setBackgroundColor(color);
                    binding.mv.setBackgroundColor(backColor);
                }

                @Override
                public void onDialogDismissed(int dialogId) {}
            });
            dialog.show(getSupportFragmentManager(), "选择背景颜色");
        });
        //设置SeekBar
        binding.seekbar1.setLabelFormatter(value -> String.valueOf((int) value));
        binding.seekbar2.setLabelFormatter(value -> String.valueOf((int) value));
        // Size and speed are applied only when the finger lifts, so the preview changes once per
        // drag gesture rather than continuously.
        binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
            }
        });
        binding.seekbar2.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // The preview gets the float slider value here, while the launch intent sends it
                // truncated to int.
                binding.mv.setTextSpeed(binding.seekbar2.getValue());
            }
        });
        //输入框监听
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke hides the error that the button sets for empty input.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //点击显示
        binding.button.setOnClickListener(view->{
            // isEmpty treats both null and zero-length text as empty; whitespace-only text passes
            // and is sent.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())){
                binding.textInputLayout.setError("输入不能为空");
                binding.textInputLayout.setErrorEnabled(true);
            }else {
                Intent intent=new Intent(context,LedShowActivity.class);
                // These keys must match the ones LedShowActivity reads: "nr" text, "bjys"
                // background, "wzys" text color, "sd" speed, "dx" size.
                intent.putExtra("nr",String.valueOf(binding.textInputEditText.getText()));
                intent.putExtra("bjys",backColor);
                intent.putExtra("wzys",textColor);
                // The float slider values are truncated toward zero, e.g. 12.7 becomes 12.
                intent.putExtra("sd",(int)binding.seekbar2.getValue());
                intent.putExtra("dx",(int)binding.seekbar1.getValue());
                startActivity(intent);
            }

        });
    }
}
