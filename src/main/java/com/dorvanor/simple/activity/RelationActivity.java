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
import com.dorvanor.simple.databinding.ActivityRelationBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Turns a chain such as "爸爸的哥哥的儿子" into the kinship term. Each step becomes one letter (f 父, m 母,
 * B 兄, b 弟, Z 姐, z 妹, h 夫, w 妻, s 子, d 女); steps that lead back (a sibling's parent, a father's
 * wife, a spouse's spouse) are folded, and the rest is looked up in TERMS.
 */
public class RelationActivity extends BaseActivity<ActivityRelationBinding> {
    private static final String[][] NAMES = {{"", "我|自己"}, {"f", "爸爸|父亲|爸|父"}, {"m", "妈妈|母亲|妈|母"},
            {"B", "哥哥|哥|兄"}, {"b", "弟弟|弟"}, {"Z", "姐姐|姐"}, {"z", "妹妹|妹"}, {"h", "老公|丈夫|夫"},
            {"w", "老婆|妻子|妻"}, {"s", "儿子|儿|子"}, {"d", "女儿|女"}};
    private static final String TERMS = ":自己,f:爸爸,m:妈妈,B:哥哥,b:弟弟,Z:姐姐,z:妹妹,h:老公,w:老婆,s:儿子,d:女儿,"
            + "ff:爷爷,fm:奶奶,fB:伯父,fb:叔叔,f[Zz]:姑妈,mf:外公,mm:外婆,m[Bb]:舅舅,mZ:姨妈,mz:小姨,"
            + "[fm]s:哥哥/弟弟/自己,[fm]d:姐姐/妹妹/自己,Bw:嫂子,bw:弟媳,Zh:姐夫,zh:妹夫,[Bb]s:侄子,[Bb]d:侄女,"
            + "[Zz]s:外甥,[Zz]d:外甥女,hf:公公,hm:婆婆,hB:大伯子,hb:小叔子,hZ:大姑子,hz:小姑子,wf:岳父,wm:岳母,"
            + "wB:大舅子,wb:小舅子,wZ:大姨子,wz:小姨子,sw:儿媳,ss:孙子,sd:孙女,dh:女婿,ds:外孙,dd:外孙女,"
            + "fff:曾祖父,ffm:曾祖母,fBw:伯母,fbw:婶婶,f[Zz]h:姑父,m[Bb]w:舅妈,m[Zz]h:姨父,"
            + "f[Bb]s:堂兄弟,f[Bb]d:堂姐妹,(f[Zz]|m[BbZz])s:表兄弟,(f[Zz]|m[BbZz])d:表姐妹,sss:曾孙,ssd:曾孙女";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("亲戚称呼计算");
        binding.ctl.setSubtitle("用“的”连接关系，算出该怎么称呼");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
                return;
            }
            binding.textInputLayout.setError(null);
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText(term(String.valueOf(binding.textInputEditText.getText())));
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    private static String term(String chain) {
        StringBuilder codes = new StringBuilder();
        next:
        for (String step : chain.trim().split("\\s*的\\s*")) {
            for (String[] name : NAMES) {
                if (step.matches(name[1])) {
                    codes.append(name[0]);
                    continue next;
                }
            }
            return "无法识别：" + step;
        }
        String c = codes.toString(), last;
        do {
            last = c;
            c = c.replaceAll("[BbZz]([fm])", "$1").replace("fw", "m").replace("mh", "f").replaceAll("hw|wh", "");
        } while (!c.equals(last));
        for (String t : TERMS.split(",")) {
            int at = t.lastIndexOf(':');
            if (c.matches(t.substring(0, at))) return t.substring(at + 1);
        }
        return "关系太远，暂未收录";
    }
}
