/*
 * Collects text, a text color, a background color and a size, then opens WordBoardShowActivity to
 * display them. The two color fields start as white on black and change only through the color
 * picker dialogs; each dialog opens at the current value and writes the pick back to the field and
 * to its swatch view. The floating button checks that the text is not empty and sends the four
 * values as extras, whose keys must match the ones the display screen reads.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWordBoardBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class WordBoardActivity extends BaseActivity<ActivityWordBoardBinding> {
    /**
     * The defaults match the fallbacks the display screen uses when an extra is absent.
     */
    private int textColor = Color.WHITE, backColor = Color.BLACK;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("打字板");
        binding.ctl.setSubtitle("横屏显示文本内容");
        binding.toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Keeps the floating button 20dp from each edge and raises its bottom margin by the system
        // bottom inset; on a 2x density screen with a 48px inset the sides get 40px and the bottom
        // 88px. The insets are returned unconsumed.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view, windowInsetsCompat, initialPadding) -> {
            ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), windowInsetsCompat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return windowInsetsCompat;
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.selectColor1.setOnClickListener(view -> {
            // Presets are off and the alpha slider is on, so a picked color can be translucent;
            // the dialog opens at the current text color.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(textColor)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    // Stored so the next picker and the launched screen both use this color.
                    textColor = color;
                    binding.textColor.setBackgroundColor(color);
                }

                @Override
                public void onDialogDismissed(int dialogId) {

                }
            });
            // The second argument is the fragment tag the dialog is shown under.
            dialog.show(getSupportFragmentManager(), "选择文本颜色");
        });
        binding.selectColor2.setOnClickListener(view -> {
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
                }

                @Override
                public void onDialogDismissed(int dialogId) {

                }
            });
            dialog.show(getSupportFragmentManager(), "选择背景颜色");
        });
        // Labels drop the fraction of the slider value, e.g. 120.6 reads 120, the same truncation
        // used for the size extra.
        binding.seekbar1.setLabelFormatter(value -> String.valueOf((int) value));
        binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(Slider slider) {

            }
        });
        binding.fab.setOnClickListener(view -> {
            // An empty field shows the error and nothing is launched; the watcher clears it on the
            // next edit.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                Intent intent = new Intent(context, WordBoardShowActivity.class);
                intent.putExtra("nr", String.valueOf(binding.textInputEditText.getText()));
                intent.putExtra("bjys", backColor);
                intent.putExtra("wzys", textColor);
                // The size is sent as a truncated int, and the display screen passes it to
                // setTextSize.
                intent.putExtra("dx", (int) binding.seekbar1.getValue());
                startActivity(intent);
            }
        });
    }
}
