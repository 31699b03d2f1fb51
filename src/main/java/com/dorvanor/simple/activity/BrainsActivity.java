/*
 * Fetches a page chosen by random numeric id and fills two text fields from it, the second only
 * when asked. Each call to get shows the loading dialog, picks a new id, and requests the page on
 * a worker thread through Gb2312StringCallback. On response the fields are updated on the UI
 * thread, and the second button is rebound so it reads the latest page.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityBrainsBinding;
import com.dorvanor.simple.utils.Gb2312StringCallback;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Random;

import okhttp3.Call;

public class BrainsActivity extends BaseActivity<ActivityBrainsBinding> {

    private Random random;
    private int min ;
    private int max ;
    private int currentId;

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("脑筋急转弯");
        binding.ctl.setSubtitle("大众化的文字游戏");

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        random = new Random();
        // Ids are drawn from min up to max - 1.
        min = 0;
        max = 3642;

        get();

        binding.button1.setOnClickListener(v -> {
            get();
        });
    }

    private void get() {

        Utils.LoadingDialog(context);

        // nextInt(3642) gives 0 to 3641, and with min 0 the modulus is 3643, larger than any draw,
        // so currentId equals num; for example 1500 stays 1500.
        int num = random.nextInt(max);
        currentId = num % (max - min + 1) + min;

        new Thread(() -> {
            try {
                OkHttpUtils.get().url("http://jzw.m.supfree.net/xbox.asp?id=" + currentId).build().execute(new Gb2312StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            runOnUiThread(() -> {
                                // The first field gets the text Utils.JieQu takes from the
                                // response with the td markers, and the second is cleared so text
                                // from the previous page does not linger.
                                binding.textInputEditText1.setText(Utils.JieQu(context, response,"<td>","</td>"));
                                binding.textInputEditText2.setText("");
                                // Rebound on every response, so the button always reads from the
                                // response that filled the first field.
                                binding.button2.setOnClickListener(v -> {
                                    binding.textInputEditText2.setText(Utils.JieQu(context, response,"\"display:none\">","</div>"));
                                });
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
