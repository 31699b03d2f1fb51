/*
 * Shows favourites stored as a JSON array under "collect" in the "config" preferences, in a
 * two-column grid. Pull-to-refresh and initial setup run the same steps: parse the preferences,
 * build a StarButtonAdapter, and wire a click handler to ItemOnClick by name plus a long-press
 * dialog that removes the item. Removal rereads the preferences, drops the entry at the clicked
 * position, publishes the list to MainActivity.list, updates the adapter and writes the list back.
 */
package com.dorvanor.simple.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.adapter.StarButtonAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.databinding.DialogPermissionBinding;
import com.dorvanor.simple.databinding.FragmentHomeThreeBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    /**
     * This is reassigned on every refresh. The removal handlers read the field when they run, so
     * they act on the latest adapter.
     */
    private StarButtonAdapter adapter;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(999);

        binding.srl.setOnRefreshListener(refreshLayout -> {
            // The reload below is synchronous, so the refresh indicator is closed at once.
            binding.srl.finishRefresh(true);

            // The default "[]" yields an empty list when nothing has been saved yet.
            adapter = new StarButtonAdapter(GsonFactory. getSingletonGson().fromJson(context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));

            adapter.setOnItemClickListener((view, itemData, position) ->
                    ItemOnClick.item(context, String.valueOf(itemData.get("name"))));

            adapter.setOnLongItemClickListener((view, itemData, position) -> {//长按点击事件
                DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));//加载交互窗Dialog布局

                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setView(dialogBinding.getRoot())
                        .create();
                dialog.show();//显示dialog

                WindowManager.LayoutParams lp = Objects.requireNonNull(dialog.getWindow()).getAttributes();
                // Integer division happens first, giving 80% of the screen width rounded down to a
                // multiple of 8. For example, 1080 becomes 108 and then 864.
                lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
                dialog.getWindow().setAttributes(lp);//限制dialog的窗口大小

                dialogBinding.lottie.setAnimation("file.json");
                dialogBinding.title.setText("取消收藏");
                dialogBinding.subTitle.setText("是否将【 " + itemData.get("name") + "】从收藏夹中移除？");
                dialogBinding.button1.setText("取消");
                dialogBinding.button2.setText("移除");

                dialogBinding.button1.setOnClickListener(v1 -> dialog.dismiss());

                dialogBinding.button2.setOnClickListener(v -> {
                    dialog.dismiss();
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

                    // The list is reparsed from storage instead of taken from the adapter, and
                    // position indexes into it, so stored order must match displayed order.
                    ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson( context.getSharedPreferences("config", Context.MODE_PRIVATE)
                            .getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType() );
                    listmap.remove(position);
                    // Other code reads the updated favourites through this static field.
                    MainActivity.list = listmap;
                    adapter.removeData(position);
                    // apply writes the preferences asynchronously, but later reads in this process
                    // already see the new value.
                    context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("collect", GsonFactory.getSingletonGson().toJson(listmap)).apply() ;
                    Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                });
            });

            // Two columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

            binding.rv.setLayoutManager(layoutManager);

            binding.rv.setAdapter(adapter);
        });

        // Initial load, the same as the refresh path, so the grid is filled before any pull.
        adapter = new StarButtonAdapter(GsonFactory. getSingletonGson().fromJson(context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType()));

        adapter.setOnItemClickListener((view, itemData, position) ->
                ItemOnClick.item(context, String.valueOf(itemData.get("name"))));

        // Same dialog as in the refresh path, bound to this initial adapter.
        adapter.setOnLongItemClickListener((view, itemData, position) -> {//长按点击事件
            DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));//加载交互窗Dialog布局

            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setView(dialogBinding.getRoot())
                    .create();
            dialog.show();//显示dialog

            WindowManager.LayoutParams lp = Objects.requireNonNull(dialog.getWindow()).getAttributes();
            // Sets the dialog to 80% of screen width, computed the same way as above.
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
            dialog.getWindow().setAttributes(lp);//限制dialog的窗口大小

            dialogBinding.lottie.setAnimation("file.json");
            dialogBinding.title.setText("取消收藏");
            dialogBinding.subTitle.setText("是否将【 " + itemData.get("name") + "】从收藏夹中移除？");
            dialogBinding.button1.setText("取消");
            dialogBinding.button2.setText("移除");

            dialogBinding.button1.setOnClickListener(v1 -> dialog.dismiss());

            dialogBinding.button2.setOnClickListener(v -> {
                dialog.dismiss();
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

                ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson( context.getSharedPreferences("config", Context.MODE_PRIVATE)
                        .getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType() );
                // An item is removed by its position in the stored list, as in the refresh path.
                listmap.remove(position);
                MainActivity.list = listmap;
                adapter.removeData(position);
                context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("collect", GsonFactory.getSingletonGson().toJson(listmap)).apply() ;
                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
            });
        });

        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

        binding.rv.setLayoutManager(layoutManager);

        binding.rv.setAdapter(adapter);
    }

    /**
     * Nothing is deferred to lazyLoad; setup happens in onInitView.
     */
    @Override
    protected void lazyLoad() {

    }
}
