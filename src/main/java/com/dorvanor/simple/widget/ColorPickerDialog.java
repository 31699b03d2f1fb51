package com.dorvanor.simple.widget;

import androidx.fragment.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * 颜色选择对话框，交给 jaredrummler colorpicker 的对话框完成
 */
public class ColorPickerDialog {
    private final com.jaredrummler.android.colorpicker.ColorPickerDialog dialog;

    private ColorPickerDialog(com.jaredrummler.android.colorpicker.ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        dialog.setColorPickerDialogListener(listener);
    }

    public void show(FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }

    public static class Builder {
        private final com.jaredrummler.android.colorpicker.ColorPickerDialog.Builder builder =
                com.jaredrummler.android.colorpicker.ColorPickerDialog.newBuilder();

        public Builder setDialogType(int type) {
            builder.setDialogType(type);
            return this;
        }

        public Builder setAllowPresets(boolean allow) {
            builder.setAllowPresets(allow);
            return this;
        }

        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder setShowAlphaSlider(boolean show) {
            builder.setShowAlphaSlider(show);
            return this;
        }

        public ColorPickerDialog create() {
            return new ColorPickerDialog(builder.create());
        }
    }
}
