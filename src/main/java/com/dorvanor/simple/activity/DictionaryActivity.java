/*
 * Looks up a Chinese character. The button sends the typed text to a dictionary web API, and the
 * "result" object in the JSON reply becomes six label/value rows shown in the RecyclerView through
 * ExpressAdapter. The rows live in the listmap field, which each successful response clears and
 * refills before a new adapter is set over it. Typing clears the input error, and an empty input
 * sets it instead of sending anything.
 */
package com.dorvanor.simple.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.ExpressAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDictionaryBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
    /**
     * Rows for the adapter. Each map holds a "context" label and a "time" value, in the fixed
     * order of words, radical, stroke count, pinyin, detailed explanation and basic explanation.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("字典");
        binding.ctl.setSubtitle("查询汉字的解释和用例");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears any "input cannot be empty" error as soon as the text starts to change.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // While Utils reports a VPN connection, the click does nothing: no dialog and no
                // request.
                if (!Utils.isVPNConnected(this)) {
                    Utils.LoadingDialog(context);
                    // the input is encoded so characters like & or # stay part of the query value
                    OkHttpUtils.get().url("https://api.oioweb.cn/api/txt/dict?text=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request only dismisses the loading dialog, and the previous
                            // rows stay.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                // Parses the whole body to a map, then re-serializes the "result"
                                // value and parses it again so it is also a map. If "result" is
                                // absent, Gson turns the null into "null" and back into null, so
                                // the re.get calls throw NullPointerException, which the catch
                                // below prints. Malformed JSON ends there as JsonSyntaxException.
                                Map<String, Object> rsponse = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                HashMap<String, Object> re = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(rsponse.get("result")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The list is cleared before refilling so repeated lookups do not
                                // append to earlier rows. A missing key still yields a row, and
                                // String.valueOf makes its value read "null".
                                listmap.clear();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("context", "组词");
                                map.put("time", String.valueOf(re.get("words")));
                                listmap.add(map);
                                HashMap<String, Object> map1 = new HashMap<>();
                                map1.put("context", "部首");
                                map1.put("time", String.valueOf(re.get("bushou")));
                                listmap.add(map1);
                                HashMap<String, Object> map2 = new HashMap<>();
                                map2.put("context", "笔画");
                                map2.put("time", String.valueOf(re.get("bihua")));
                                listmap.add(map2);
                                HashMap<String, Object> map3 = new HashMap<>();
                                map3.put("context", "拼音");
                                map3.put("time", String.valueOf(re.get("pinyin")));
                                listmap.add(map3);
                                HashMap<String, Object> map4 = new HashMap<>();
                                map4.put("context", "详细说明");
                                map4.put("time", String.valueOf(re.get("detail_explain")));
                                listmap.add(map4);
                                HashMap<String, Object> map5 = new HashMap<>();
                                map5.put("context", "基本解释");
                                map5.put("time", String.valueOf(re.get("basic_explain")));
                                listmap.add(map5);
                                // Animates the list change, then replaces the adapter rather than
                                // notifying the old one. The item click listener is empty, so
                                // tapping a row does nothing.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                ExpressAdapter adapter = new ExpressAdapter(listmap);
                                adapter.setOnItemClickListener((itemView, data, position) -> {
                                });
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // Empty input shows the error on the layout and sends no request.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }
}
