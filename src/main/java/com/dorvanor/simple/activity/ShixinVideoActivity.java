/*
 * Lists video sources from the static FirstActivity.shixinVideo without any network call, after
 * the same bar styling and app-file check as the live screens. Tapping an item opens
 * ShixinVideoListActivity, passing the item's "链接", "标题" and "副标题" values as the url, title and
 * subtitle extras. A search action is always shown in the toolbar; choosing it only shows a short
 * toast.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.ShixinVideoAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityShixinVideoBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class ShixinVideoActivity extends BaseActivity<ActivityShixinVideoBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is night mode with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();

        if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            finish();
        }

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);

        // Animates the list as the adapter fills it.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        // The data is the static FirstActivity.shixinVideo, filled elsewhere, so what this screen
        // shows depends on it being loaded before this screen opens.
        ShixinVideoAdapter adapter = new ShixinVideoAdapter(FirstActivity.shixinVideo);
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(context, ShixinVideoListActivity.class);
            // String.valueOf turns a missing key into the text "null", so the next screen always
            // receives a non-null string for each extra.
            intent.putExtra("url", String.valueOf(item.get("链接")));
            intent.putExtra("title", String.valueOf(item.get("标题")));
            intent.putExtra("subtitle", String.valueOf(item.get("副标题")));
            startActivity(intent);
        });
        binding.rv.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is given id 0, the id that onOptionsItemSelected checks for.
        menu.add(0, 0, 0, "搜索").setIcon(R.drawable.twotone_search_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only id 0 shows the toast; every item still goes to the superclass, so the back arrow
        // and other items keep their default handling.
        if (item.getItemId() == 0) {
            Toast.makeText(context, "暂未完工", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
