package com.dorvanor.simple.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.MusicKwAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLrcSearchBinding;
import com.dorvanor.simple.utils.Shixin;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.internal.ViewUtils;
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
 * 歌词搜索：按歌曲/歌手搜索，点一首取它的 LRC 歌词显示，可复制。歌词接口与播放服务相同。
 */
public class LrcSearchActivity extends BaseActivity<ActivityLrcSearchBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("歌词搜索");
        binding.ctl.setSubtitle("搜索歌曲的LRC歌词");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 88);
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, padding) -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            layoutParams.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20),
                    insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return insets;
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
        binding.fab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
                return;
            }
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://search.kuwo.cn/r.s?client=kt&pn=0&rn=30&all=" + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1")
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                            Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                MusicKwAdapter adapter = new MusicKwAdapter(listmap);
                                adapter.setOnItemClickListener((view, item, position) -> getLrc(item));
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
    }

    private void getLrc(HashMap<String, Object> item) {
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=" + new Shixin().shixin("type=lyric&rid=" + Utils.JieQu(context, String.valueOf(item.get("MUSICRID")), "MUSIC_", "")))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        Toast.makeText(context, "获取歌词失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        Utils.CopyDialog(context, item.get("SONGNAME") + " - " + item.get("ARTIST"), response);
                    }
                });
    }
}
