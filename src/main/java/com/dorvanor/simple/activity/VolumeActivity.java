package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityVolumeBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;

public class VolumeActivity extends BaseActivity<ActivityVolumeBinding> {
    /** 各单位是多少毫升的 10 的几次方：m³、dm³、cm³、mm³、L、dL、mL */
    private static final int[] EXPONENT = {6, 3, 0, -3, 3, 2, 0};
    private EditText[] edits;
    /** 最后输入的输入框作为换算来源 */
    private int source;
    /** 换算写入其它输入框时为 false，免得它们的监听再次换算 */
    private boolean isConvert = true;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("体积单位换算");
        binding.ctl.setSubtitle("体积单位换算工具");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        edits = new EditText[]{binding.lifangmiEdit, binding.lifangfenmiEdit, binding.lifanglimiEdit,
                binding.lifanghaomiEdit, binding.shengEdit, binding.fenshengEdit, binding.haoshengEdit};
        for (int i = 0; i < edits.length; i++) {
            int unit = i;
            edits[i].setOnTouchListener((view, motionEvent) -> {
                source = unit;
                return false;
            });
            edits[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (isConvert) {
                        source = unit;
                        convert();
                    }
                }
            });
        }
    }

    private void convert() {
        try {
            BigDecimal value = new BigDecimal(edits[source].getText().toString());
            isConvert = false;
            for (int i = 0; i < edits.length; i++) {
                if (i != source) {
                    edits[i].setText(value.scaleByPowerOfTen(EXPONENT[source] - EXPONENT[i]).stripTrailingZeros().toPlainString());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        isConvert = true;
    }
}
