package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityIdCardBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Reads an 18-digit resident ID number on the device: province from the first two digits, birth
 * date, sex from the 17th digit, and the check digit (GB 11643, weights 2^(17-i) mod 11).
 */
public class IdCardActivity extends BaseActivity<ActivityIdCardBinding> {
    private static final String REGIONS = ",11北京市,12天津市,13河北省,14山西省,15内蒙古自治区,21辽宁省,22吉林省,23黑龙江省,"
            + "31上海市,32江苏省,33浙江省,34安徽省,35福建省,36江西省,37山东省,41河南省,42湖北省,43湖南省,44广东省,"
            + "45广西壮族自治区,46海南省,50重庆市,51四川省,52贵州省,53云南省,54西藏自治区,61陕西省,62甘肃省,63青海省,"
            + "64宁夏回族自治区,65新疆维吾尔自治区,71台湾省,81香港特别行政区,82澳门特别行政区,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("身份证归属地");
        binding.ctl.setSubtitle("查询身份证号的归属地、生日和性别");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            String id = String.valueOf(binding.textInputEditText.getText()).toUpperCase();
            if (!id.matches("\\d{17}[\\dX]")) {
                binding.textInputLayout.setError(TextUtils.isEmpty(id) ? "输入不能为空" : "请输入18位身份证号");
                return;
            }
            binding.textInputLayout.setError(null);
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
            char check = "10X98765432".charAt(sum % 11);
            int at = REGIONS.indexOf("," + id.substring(0, 2));
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText("归属地：" + (at < 0 ? "未知" : REGIONS.substring(at + 3, REGIONS.indexOf(',', at + 1)))
                    + "\n出生日期：" + id.substring(6, 10) + "年" + id.substring(10, 12) + "月" + id.substring(12, 14) + "日"
                    + "\n性别：" + ((id.charAt(16) - '0') % 2 == 1 ? "男" : "女")
                    + "\n校验码：" + (id.charAt(17) == check ? "正确" : "错误，应为" + check));
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
