/*
 * Lists every download task Aria knows of and keeps the rows current. The activity registers with
 * Aria so its task events reach the handlers at the end of the class through the generated
 * listener proxy. Each handler passes the task's entity to DownAdapter, either to redraw its state
 * or, for running tasks, its progress. An options-menu item removes all tasks and empties the
 * list.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.dorvanor.simple.adapter.DownAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDownloadBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
    private DownAdapter mAdapter;
    private List<AbsEntity> mData = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("下载管理");
        binding.ctl.setSubtitle("软件内所有的下载任务");
        binding.toolbar.setNavigationOnClickListener((v) -> this.onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);

        // 注册 DownloadReceiver
        Aria.download(context).register();

        // 设置 rv 的缓存数量
        binding.rv.setItemViewCacheSize(9999);

        List<AbsEntity> totalTaskList = Aria.download(this).getTotalTaskList();
        // A null or empty result leaves mData empty, so the reverse below does nothing and the
        // list starts blank.
        if (totalTaskList != null && !totalTaskList.isEmpty()) {
            mData.addAll(totalTaskList);
        }
        // Reverses in place, so rows appear in the opposite order to the one getTotalTaskList
        // returns.
        Collections.reverse(mData);

        // 创建适配器对象
        mAdapter = new DownAdapter(mData);

        // 创建列表布局管理器
        binding.rv.setLayoutManager(new LinearLayoutManager(context));

        // 设置适配器
        binding.rv.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id matched in onOptionsItemSelected; showAsAction 0 keeps the item in
        // the overflow menu rather than on the toolbar.
        menu.add(0, 0, 0, "清空任务列表").setShowAsAction(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Tasks are removed from Aria first, then the local list is cleared and the attached
            // adapter is told to rebind every row.
            Aria.download(this).removeAllTask(false);
            mData.clear();
            Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

// =========================================================
//  下载事件监听集合
// =========================================================

    void onPre(DownloadTask task) {
        AbsEntity entity = task.getEntity();
        mAdapter.updateState(entity);
    }

    void onWait(DownloadTask task) {
        AbsEntity entity = task.getEntity();
        mAdapter.updateState(entity);
    }

    void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    void taskFail(DownloadTask task) {
        // Failure callbacks may carry no task or no entity; those are skipped so updateState is
        // never given null.
        if (task == null || task.getEntity() == null)
            return;
        mAdapter.updateState(task.getEntity());
    }

    void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    void taskRunning(DownloadTask task) {
        // Only running events go to setProgress; every other event goes through updateState.
        mAdapter.setProgress(task.getEntity());
    }
}
