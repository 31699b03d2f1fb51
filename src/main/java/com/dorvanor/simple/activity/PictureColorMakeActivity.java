package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureColorMakeBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class PictureColorMakeActivity extends BaseActivity<ActivityPictureColorMakeBinding> {
    private int color = Color.BLACK;
    private Bitmap bitmap;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("纯色图制作");
        binding.ctl.setSubtitle("生成指定颜色和尺寸的图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.color.setBackgroundColor(color);
        binding.seekbar1.addOnChangeListener((slider, value, fromUser) -> draw());
        binding.seekbar2.addOnChangeListener((slider, value, fromUser) -> draw());
        binding.selectColor.setOnClickListener(v -> {
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(color)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int c) {
                    color = c;
                    binding.color.setBackgroundColor(c);
                    draw();
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            dialog.show(getSupportFragmentManager(), "选择颜色");
        });
        draw();
    }

    /** seekbar1 为宽、seekbar2 为高（像素） */
    private void draw() {
        bitmap = Bitmap.createBitmap((int) binding.seekbar1.getValue(), (int) binding.seekbar2.getValue(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        binding.img.setImageBitmap(bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "保存图片").setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) PictureTool.save(this, bitmap);
        return super.onOptionsItemSelected(item);
    }
}
