/*
 * Shows a tabbed list of saved entries, each a name and a link, kept as JSON under the "lanzou"
 * key of the "config" preferences. On start the JSON is parsed into the static lanzou list, and
 * each entry becomes one AppListFragment page (built from its link) plus one tab title (its name),
 * held in mFragments and titles at the same index. The add dialog from the options menu appends to
 * all three lists, and the long-press delete dialog removes from all three by index; each then
 * rewrites the preferences. The three lists must therefore keep the same length and order. When
 * the list is empty the tabs are hidden and a placeholder card is shown in their place.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.LanZouViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLanzouBinding;
import com.dorvanor.simple.databinding.DialogAddLanzouBinding;
import com.dorvanor.simple.fragment.AppListFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {

    /**
     * Public and static, so its contents outlive this activity instance; initActivity replaces it
     * with whatever was parsed from preferences. Each map holds "名称" (the tab title) and "链接" (the
     * link passed to AppListFragment).
     */
    public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
    /**
     * Built over mFragments; every later add or remove on that list is reported to it through a
     * notify call.
     */
    private LanZouViewPager2Adapter mAdapter;
    /**
     * Index i in this list, in titles and in lanzou always refers to the same entry.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The status bar font and navigation icons are dark unless the configuration's uiMode is
        // exactly 33; titleBar keeps the toolbar clear of the transparent status bar.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("蓝奏云软件库");
        binding.ctl.setSubtitle("解析蓝奏云列表 提供便捷下载");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            // A missing preference yields "[]", so a first run parses to an empty list. Malformed
            // JSON throws JsonSyntaxException, which is caught below and skips building the pager.
            // A stored JSON null makes lanzou null, and the isEmpty call then throws
            // NullPointerException, which is also caught.
            lanzou = GsonFactory.getSingletonGson().fromJson(getSharedPreferences("config", Context.MODE_PRIVATE).getString("lanzou", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            if (!lanzou.isEmpty()) {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.VISIBLE);
                binding.card.setVisibility(View.GONE);
                // The limit equals the entry count (for example, 4 entries give a limit of 4), so
                // every page stays built once created instead of being rebuilt while swiping.
                binding.viewpager.setOffscreenPageLimit(lanzou.size());
            } else {
                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                binding.tabs.setVisibility(View.GONE);
                binding.card.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < lanzou.size(); i++) {
                // String.valueOf turns a missing key into the text "null" rather than throwing.
                mFragments.add(new AppListFragment(String.valueOf(lanzou.get(i).get("链接"))));
                titles.add(String.valueOf(lanzou.get(i).get("名称")));
            }
            mAdapter = new LanZouViewPager2Adapter((FragmentActivity) context, mFragments);
            binding.viewpager.setAdapter(mAdapter);
            // The mediator runs this once per page position to set up that tab; attach() creates
            // the tabs from the adapter's current count.
            new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> {
                tab.setText(titles.get(position));
                // Clearing the tooltip stops the default long-press tooltip, which leaves the long
                // press free for the delete dialog.
                tab.view.setTooltipText(null);
                tab.view.setOnLongClickListener(v -> {
                    // Both buttons get null listeners here and are rewired in onShow, so a click
                    // closes the dialog only when the new handler calls dismiss.
                    AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                            .setPositiveButton("确定", null)
                            .setNegativeButton("取消", null)
                            .create();
                    dialog.setTitle("删除分类");
                    dialog.setMessage("确定要删除【" + tab.getText() + "】这个蓝奏云分类吗？");
                    dialog.setOnShowListener(dialogInterface -> {
                        Button PositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button NegativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        // Removes the entry at this tab's position from lanzou, titles and
                        // mFragments together, then drops the tab and notifies the adapter, which
                        // keeps the three lists aligned.
                        PositiveButton.setOnClickListener(v1 -> {
                            dialog.dismiss();
                            lanzou.remove(position);
                            titles.remove(position);
                            mFragments.remove(position);
                            binding.tabs.removeTabAt(position);
                            mAdapter.notifyItemRemoved(position);
                            // Visibility is checked again because removing the last entry must
                            // switch back to the placeholder card.
                            if (!lanzou.isEmpty()) {
                                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                                binding.tabs.setVisibility(View.VISIBLE);
                                binding.card.setVisibility(View.GONE);
                                binding.viewpager.setOffscreenPageLimit(lanzou.size());
                            } else {
                                TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                                binding.tabs.setVisibility(View.GONE);
                                binding.card.setVisibility(View.VISIBLE);
                            }
                            // Saves the whole remaining list so the removal survives a restart;
                            // apply() writes in the background.
                            getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lanzou", GsonFactory.getSingletonGson().toJson(lanzou)).apply();
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        });
                        NegativeButton.setOnClickListener(v12 -> dialog.dismiss());
                    });
                    dialog.show();
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
            }).attach();
        } catch (JsonSyntaxException | NullPointerException e) {
            // Any parse or null failure is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the value onOptionsItemSelected checks to open the add dialog.
        menu.add(0, 0, 0, "添加")
                .setIcon(R.drawable.twotone_add_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            DialogAddLanzouBinding binding1 = DialogAddLanzouBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setTitle("添加分类")
                    .setMessage("请正确输入标题跟蓝奏云文件夹链接，点击确认后即可添加")
                    .setView(binding1.getRoot())
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .setNeutralButton("推荐", null)
                    .create();
            dialog.setOnShowListener(dialogInterface -> {
                Button PositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button NegativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button NeutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                PositiveButton.setOnClickListener(v -> {
                    // Both the name and the link must be non-empty. Otherwise a toast is shown and
                    // the dialog stays open, because this listener replaced the default
                    // dismiss-on-click.
                    if (!TextUtils.isEmpty(binding1.textInputEditText1.getText()) && !TextUtils.isEmpty(binding1.textInputEditText2.getText())) {
                        HashMap<String, Object> config = new HashMap<>();
                        config.put("名称", String.valueOf(binding1.textInputEditText1.getText()));
                        config.put("链接", String.valueOf(binding1.textInputEditText2.getText()));
                        // The entry is appended at the end, so after the two adds below its index
                        // equals the last index of titles and mFragments.
                        lanzou.add(config);
                        // Saved before the UI changes, so a restart keeps the new entry.
                        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("lanzou", GsonFactory.getSingletonGson().toJson(lanzou)).apply();
                        TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition());
                        binding.tabs.setVisibility(View.VISIBLE);
                        binding.card.setVisibility(View.GONE);
                        titles.add(String.valueOf(binding1.textInputEditText1.getText()));
                        mFragments.add(new AppListFragment(String.valueOf(binding1.textInputEditText2.getText())));
                        // For example, with two pages already present the new page is at index 2
                        // (size 3 minus 1), and the pager then jumps to it.
                        mAdapter.notifyItemInserted(mFragments.size() - 1);
                        binding.viewpager.setOffscreenPageLimit(mFragments.size());
                        binding.viewpager.setCurrentItem(mFragments.size() - 1);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, "输入不完整", Toast.LENGTH_SHORT).show();
                    }
                });
                NegativeButton.setOnClickListener(v -> dialog.dismiss());
                // Opens a fixed page through an ACTION_VIEW intent; any failure, such as no app
                // able to handle it, is only logged.
                NeutralButton.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://recommend.example/202008/1113/");
                        intent.setData(content_url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
