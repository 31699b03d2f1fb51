package com.dorvanor.simple.hide.chiguawang;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityCgw1Binding;
import com.dorvanor.simple.databinding.DialogEditBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Cgw1Activity extends BaseActivity<ActivityCgw1Binding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();
    @Override
    protected void initActivity(Bundle saveInstanceState) {
        //自定义硬件沉浸、暗黑模式自适应
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 0x21))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 0x21))
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.LoadingDialog(context);
        OkHttpUtils
                .get()
                .url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/channels/list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        Gson gson = GsonFactory.getSingletonGson();
                        HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        gson = GsonFactory.getSingletonGson();
                        listmap = gson.fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        for (int i = 0; i < 5 && i < listmap.size(); i++) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf((int) Math.round(Double.parseDouble(String.valueOf(listmap.get(i).get("id"))))));
                            CgwOneList1Fragment cyyFragment = new CgwOneList1Fragment();
                            cyyFragment.setArguments(bundle);
                            fragments.add(cyyFragment);
                            strings.add(String.valueOf(listmap.get(i).get("name")));
                        }
                        ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
                        binding.viewPager.setOffscreenPageLimit(3);
                        binding.viewPager.setAdapter(adapter);
                        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(strings.get(position))).attach();
                    }
                });
    }

    //添加菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "搜索")
                .setIcon(R.drawable.twotone_search_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    //菜单监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                DialogEditBinding inflate = DialogEditBinding.inflate(LayoutInflater.from(context));
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                        .setTitle("搜索资源")
                        .setMessage("请输入你要查找的资源关键字")
                        .setView(inflate.getRoot())
                        .setPositiveButton("搜索", null)
                        .setNegativeButton("取消", null)
                        .create();
                alertDialog.setOnShowListener(dialog -> {
                    Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    positiveButton.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(inflate.textInputEditText.getText())) {
                            inflate.textInputLayout.setError("输入不能为空");
                            inflate.textInputLayout.setErrorEnabled(true);
                        } else {
                            alertDialog.dismiss();
                            context.startActivity(new Intent(context, CgwSearchActivity.class).putExtra("name", String.valueOf(inflate.textInputEditText.getText())));
                        }
                    });
                    negativeButton.setOnClickListener(v -> alertDialog.dismiss());
                });
                alertDialog.show();
                inflate.textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        inflate.textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                inflate.textInputLayout.setHint("请输入关键字");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
