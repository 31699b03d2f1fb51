/*
 * Looks up where a phone number is registered through a web API and shows the result as five
 * labelled lines. The query button sends the typed number. The clear button empties both the field
 * and the result, and the copy button puts whatever the result view holds on the clipboard. The
 * loading dialog opened before the request is closed in both callbacks.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPhoneAttributionBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class PhoneAttributionActivity extends BaseActivity<ActivityPhoneAttributionBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Activity状态栏设置
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // 设置标题，副标题
        binding.ctl.setTitle("手机号归属地");
        binding.ctl.setSubtitle("查询手机号归属地信息");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Clearing runs inside a transition, so the emptied result view animates.
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            // An empty field shows a toast instead of sending a request.
            if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Utils.LoadingDialog(context);
                // The number is percent-encoded into the query string, so "+86 138" is sent as
                // "%2B86%20138".
                OkHttpUtils
                        .get()
                        .url("https://tenapi.cn/v2/phone?tel=" + Uri.encode(String.valueOf(binding.textInputEditText.getText())))
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Utils.loadDialog.dismiss();
                                // The exception text is shown through CopyDialog, with an empty
                                // string as its second argument.
                                Utils.CopyDialog(context, "", e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The body is parsed to a map, and its "data" value is
                                // re-serialized and parsed again to reach the inner fields. A key
                                // missing from data is written as "null" in the result text.
                                Utils.loadDialog.dismiss();
                                try {
                                    // 添加到集合内
                                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // 再次将其中的data取出从新放入集合中
                                    HashMap<String, Object> map_data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    if (map_data == null) {
                                        Utils.CopyDialog(context, "", response);
                                        return;
                                    }
                                    // 设置Transition：AutoTransition
                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                    // 设置文本
                                    binding.textview.setText("归属地：" + map_data.get("local") + "\n号段：" + map_data.get("num") + "\n卡类型：" + map_data.get("type") + "\n运营商：" + map_data.get("isp") + "\n通信标准：" + map_data.get("std"));
                                } catch (Exception e) {
                                    Utils.CopyDialog(context, "", e.toString());
                                }
                            }
                        });
            } else {
                Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            }
        });
        binding.copy.setOnClickListener(v -> {
            // Copies the current result text even when it is empty. "clipboard" is only the
            // ClipData label.
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里
            ClipData clipData = ClipData.newPlainText("clipboard", binding.textview.getText().toString());
            manager.setPrimaryClip(clipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
