/*
 * Home screen of a video section, shown only while a file named by the "任务标题" config entry exists
 * in the app's files directory. A pull-to-refresh layout posts to an index endpoint and splits the
 * JSON reply into six horizontal lists: newest, most viewed, and the first four category groups.
 * Every item click opens WwPlayerActivity with the item's "videoUrl" and "videoName" as on-demand
 * playback. Every "more" button opens WwCategoryActivity without extras. An automatic refresh at
 * the end of setup loads the first data without a user gesture.
 */
package com.dorvanor.simple.hide.wowoshequ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWwsqBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class WwsqActivity extends BaseActivity<ActivityWwsqBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 is Configuration.UI_MODE_TYPE_NORMAL (1) plus UI_MODE_NIGHT_YES (32), so dark status
        // and navigation icons are used unless the whole uiMode equals that night-mode value.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode!=33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33)
                .init();
        // finish() does not return from this method; the toolbar, listeners and first refresh
        // below are still set up.
        if (!FileUtil.isFile(context.getFilesDir()+"/"+FirstActivity.config.get("任务标题"))){
            finish();
        }

        binding.toolbar.setTitle("窝窝社区");
        setSupportActionBar(binding.toolbar);
        // With no action bar set, requireNonNull throws here rather than at the next call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // All six header buttons start the same category screen and pass no extras.
        binding.ttGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });

        binding.zxGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });

        binding.xhGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });

        binding.tpGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });

        binding.crdmGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });

        binding.rmGo.setOnClickListener(view -> {
            startActivity(new Intent(context,WwCategoryActivity.class));
        });
        // Each refresh sends a POST with no parameters; every list below is rebuilt from the new
        // reply rather than merged with the old one.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            OkHttpUtils.post().url("http://api.xmdsyey.com/openapi/indexInfo").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On network failure the spinner stops as failed and the lists keep whatever
                    // adapters they had.
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The spinner stops and the list container is shown before the reply is
                    // checked, so a reply that fails the checks below still reveals the container.
                    binding.srl.finishRefresh(true);
                    TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
                    binding.linear.setVisibility(View.VISIBLE);
                    // A null result or a missing "data" key ends handling, leaving all six lists
                    // as they were.
                    HashMap h1 = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<HashMap<String,Object>>(){}.getType());
                    if (h1 == null || h1.get("data") == null) return;
                    // Gson parses nested objects as its own map type, so "data" is written back to
                    // JSON and read again to get a HashMap keyed by String.
                    HashMap data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(h1.get("data")),new TypeToken<HashMap<String,Object>>(){}.getType());
                    if (data == null) return;
                    // Same round trip for the newest list; each element becomes a HashMap from
                    // which "videoUrl" and "videoName" are read on click.
                    ArrayList newVideoList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("newVideoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter = new WwOneListAdapter(newVideoList);
                    // String.valueOf turns a missing key into the text "null" instead of failing,
                    // and "islive" is always false here.
                    wwOneListAdapter.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.ttRv.setAdapter(wwOneListAdapter);

                    // The most-viewed list feeds the second row, zxRv, with the same click
                    // behaviour.
                    ArrayList mostVideoList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("mostVideoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter2 = new WwOneListAdapter(mostVideoList);
                    wwOneListAdapter2.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.zxRv.setAdapter(wwOneListAdapter2);

                    ArrayList classifyListCollect = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("classifyListCollect")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                    // At least four category groups are needed for the fixed indexes 0 to 3; with
                    // three groups only the first two rows are refreshed and the four category
                    // rows keep their old data.
                    if (classifyListCollect == null || classifyListCollect.size() < 4) return;
                    // Group 0 fills the xhRv row; groups 1, 2 and 3 below fill tpRv, crdmRv and
                    // rmRv, so group order in the reply decides which row shows which group.
                    ArrayList classifyVideoList0 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) classifyListCollect.get(0)).get("videoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter3 = new WwOneListAdapter(classifyVideoList0);
                    wwOneListAdapter3.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.xhRv.setAdapter(wwOneListAdapter3);

                    ArrayList classifyVideoList1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) classifyListCollect.get(1)).get("videoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter4 = new WwOneListAdapter(classifyVideoList1);
                    wwOneListAdapter4.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.tpRv.setAdapter(wwOneListAdapter4);

                    ArrayList classifyVideoList2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) classifyListCollect.get(2)).get("videoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter5 = new WwOneListAdapter(classifyVideoList2);
                    wwOneListAdapter5.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.crdmRv.setAdapter(wwOneListAdapter5);

                    ArrayList classifyVideoList3 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) classifyListCollect.get(3)).get("videoList")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

                    WwOneListAdapter wwOneListAdapter6 = new WwOneListAdapter(classifyVideoList3);
                    wwOneListAdapter6.setOnItemClickListener((view, item, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("url",String.valueOf(item.get("videoUrl")));
                        intent.putExtra("title",String.valueOf(item.get("videoName")));
                        intent.putExtra("islive",false);
                        intent.setClass(context,WwPlayerActivity.class);
                        startActivity(intent);
                    });
                    binding.rmRv.setAdapter(wwOneListAdapter6);

                }
            });
        });
        // A zero delay starts the refresh animation and fires the listener above at once, loading
        // the first data when the screen opens.
        binding.srl.autoRefresh(0);
    }
}
