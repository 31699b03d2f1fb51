package com.dorvanor.simple.hide.chiguawang;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityCgwBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;

public class CgwActivity extends BaseActivity<ActivityCgwBinding> {
    public static String cdn;
    public String data;
    @Override
    protected void initActivity(Bundle saveInstanceState) {

        //自定义硬件沉浸、暗黑模式自适应
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 0x21))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 0x21))
                .init();
        binding.toolbar.setTitle("吃瓜网");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.one) {
                binding.viewPager.setCurrentItem(0);
            } else if (itemId == R.id.two) {
                binding.viewPager.setCurrentItem(1);
            }
            return true;
        });
        Utils.LoadingDialog(context);
        OkHttpUtils
                .postString()
                .url("https://2tuhjw.com/front/system/cdnline/getCdnLineByMerAcct")
                .addHeader("ver", "2131")
                .addHeader("os", "1")
                .addHeader("versioncode", "9")
                .addHeader("versionname", "v1.0.9")
                .addHeader("token", MainActivity.cgw_token)
                .addHeader("macct", "sf07")
                .addHeader("language", "zh")
                .addHeader("devicesinfo", "{\"manufacturer\":\"samsung\",\"sdkVersionCode\":22,\"isRooted\":false,\"model\":\"SM-N960F\",\"androidID\":\"2cbd8295afaa7597\"}")
                .content("{}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        byte[] aesKey = android.util.Base64.decode("R2CwryLYYGLdDKNsLVQGutv6qOoiF7GMDNn4MLPvRIC=", android.util.Base64.DEFAULT);
                        byte[] iv = android.util.Base64.decode("bnVsbA==", android.util.Base64.DEFAULT);
                        String s = decrypt(Utils.JieQu(context, response, "\"", "\""), aesKey, iv);
                        Gson gson = GsonFactory.getSingletonGson();
                        HashMap<String, Object> data1 = gson.fromJson(s, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        ArrayList<HashMap<String, Object>> cdnList = gson.fromJson(GsonFactory.getSingletonGson().toJson(data1.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        cdn = String.valueOf(cdnList.get(0).get("cdnLine"));
                        OkHttpUtils
                                .postString()
                                .url("https://2tuhjw.com/front/media/category/listAllCategory")
                                .addHeader("ver", "2131")
                                .addHeader("os", "1")
                                .addHeader("versioncode", "9")
                                .addHeader("versionname", "v1.0.9")
                                .addHeader("token", MainActivity.cgw_token)
                                .addHeader("macct", "sf07")
                                .addHeader("language", "zh")
                                .addHeader("devicesinfo", "{\"manufacturer\":\"samsung\",\"sdkVersionCode\":22,\"isRooted\":false,\"model\":\"SM-N960F\",\"androidID\":\"2cbd8295afaa7597\"}")
                                .content("{}")
                                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Utils.loadDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Utils.loadDialog.dismiss();
                                        byte[] aesKey = android.util.Base64.decode("R2CwryLYYGLdDKNsLVQGutv6qOoiF7GMDNn4MLPvRIC=", android.util.Base64.DEFAULT);
                                        byte[] iv = android.util.Base64.decode("bnVsbA==", android.util.Base64.DEFAULT);
                                        data = decrypt(Utils.JieQu(context, response, "\"", "\""), aesKey, iv);
                                        Gson gson = GsonFactory.getSingletonGson();
                                        HashMap<String, Object> data1 = gson.fromJson(data, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        gson = GsonFactory.getSingletonGson();
                                        ArrayList<HashMap<String, Object>> listmap = gson.fromJson(GsonFactory.getSingletonGson().toJson(data1.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        ArrayList<Fragment> list = new ArrayList<>();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("data", GsonFactory.getSingletonGson().toJson(listmap));
                                        CgwOneFragment cgwFragment = new CgwOneFragment();
                                        cgwFragment.setArguments(bundle);
                                        list.add(cgwFragment);
                                        CgwTwoFragment two = new CgwTwoFragment();
                                        two.setArguments(bundle);
                                        list.add(two);
                                        ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, list);
                                        binding.viewPager.setAdapter(adapter);
                                        binding.viewPager.setUserInputEnabled(false);
                                    }
                                });
                    }
                });
    }

    public static String decrypt(String encryptedText, byte[] aesKey, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 使用ECB模式和PKCS5Padding填充
            SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decryptedBytes = cipher.doFinal(android.util.Base64.decode(encryptedText, android.util.Base64.DEFAULT));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
