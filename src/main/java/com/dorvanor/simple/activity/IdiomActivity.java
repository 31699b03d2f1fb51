package com.dorvanor.simple.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.ExpressAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityIdiomBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Looks an idiom up in the idiom service and shows its meaning, source and an example as
 * label/value rows, the way DictionaryActivity shows a character.
 */
public class IdiomActivity extends BaseActivity<ActivityIdiomBinding> {
    private static final String[] LABELS = {"成语", "释义", "出处", "例句"};
    private static final String[] KEYS = {"word", "explanation", "derivation", "example"};

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("成语词典");
        binding.ctl.setSubtitle("查询成语的释义、出处和例句");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.fab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
                return;
            }
            binding.textInputLayout.setError(null);
            Utils.LoadingDialog(context);
            OkHttpUtils.get().url("http://api.tools.example/idiom?word=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                    Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                        for (int i = 0; i < LABELS.length; i++) {
                            HashMap<String, Object> row = new HashMap<>();
                            row.put("context", LABELS[i]);
                            row.put("time", String.valueOf(data.get(KEYS[i])));
                            list.add(row);
                        }
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setAdapter(new ExpressAdapter(list));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        Toast.makeText(context, "未找到该成语", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }
}
