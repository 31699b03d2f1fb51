/*
 * Binds the home category cards. Each row's map supplies a title, a subtitle, an icon and a "name"
 * string of feature names separated by "|", and each name becomes one chip. A chip click opens
 * that feature through ItemOnClick.item. A long press asks whether to add the feature to the
 * shared MainActivity.list favourites, which are then saved as JSON under "collect" in the
 * "config" preferences. Each card keeps its expanded state in the "sp" preferences, keyed by its
 * title, and a click on the card toggles that state with an animated transition on the fragment
 * root.
 */
package com.dorvanor.simple.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.databinding.DialogPermissionBinding;
import com.dorvanor.simple.databinding.FragmentHomeTwoBinding;
import com.dorvanor.simple.databinding.ItemHomeTwoBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

//主页清单适配器
public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Fragment root binding, used only as the scene root for the expand and collapse transition.
     */
    FragmentHomeTwoBinding fragmentHomeTwoBinding;

    public HomeTwoAdapter(FragmentHomeTwoBinding binding, ArrayList<HashMap<String, Object>> list) {
        super(list);
        this.fragmentHomeTwoBinding = binding;
    }

    /**
     * Scans MainActivity.list from the start and matches on each Map entry's "name" value. Entries
     * that are not Maps are skipped, and an entry without "name" compares as the text "null".
     */
    private static boolean isCollected(String name) {
        for (Object item : MainActivity.list) {
            if (item instanceof Map && name.equals(String.valueOf(((Map<?, ?>) item).get("name")))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int type, ArrayList<HashMap<String, Object>> list) {
        ItemHomeTwoBinding viewbinding = (ItemHomeTwoBinding) viewBinding;
        viewbinding.title.setText(String.valueOf(data.get("title")));
        viewbinding.subTitle.setText(String.valueOf(data.get("subtitle")));
        viewbinding.icon.setImageDrawable((Drawable) data.get("icon"));
        // The split pattern is an escaped pipe, because a bare | in a regex matches the empty
        // string. "A|B|C" yields three parts, so the label reads "3个功能". split drops trailing
        // empty parts, so "A|B|" counts 2.
        viewbinding.text.setText(String.valueOf(data.get("name")).split("\\" + "|").length + "" +
                "个功能");
        // Chips from an earlier bind are removed first; otherwise each rebind would append a
        // second set.
        viewbinding.group.removeAllViews();
        for (String name : String.valueOf(data.get("name")).split("\\" + "|")) {
            // context must be an Activity here, because the cast is needed to reach its layout
            // inflater. The chip is inflated without being attached, then added at the end of the
            // loop body.
            Chip chip = (Chip) ((Activity) context).getLayoutInflater().inflate(R.layout.item_chip, viewbinding.group, false);
            chip.setText(name);
            chip.setOnClickListener(v -> {
                ItemOnClick.item(context, String.valueOf(chip.getText()));
            });
            chip.setOnLongClickListener(v -> {
                DialogPermissionBinding dialogMusicBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setView(dialogMusicBinding.getRoot())
                        .create();
                dialog.show();
                // The width is set after show() to eight tenths of the screen width. For example,
                // 1080 px gives 108 * 8 = 864 px; the division is done in integers first, so 1085
                // px also gives 864.
                WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
                params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                dialog.getWindow().setAttributes(params);
                dialogMusicBinding.lottie.setAnimation("file.json");
                dialogMusicBinding.title.setText("添加收藏");
                dialogMusicBinding.subTitle.setText("是否将【 " + chip.getText() + "】添加至收藏夹？");
                dialogMusicBinding.button1.setText("取消");
                dialogMusicBinding.button2.setText("添加");
                dialogMusicBinding.button1.setOnClickListener(v2 -> dialog.dismiss());
                dialogMusicBinding.button2.setOnClickListener(v2 -> {
                    dialog.dismiss();
                    //检测收藏中是否存在
                    if (isCollected(String.valueOf(chip.getText()))) {
                        Toast.makeText(context, "功能已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("name", String.valueOf(chip.getText()));
                        // A new favourite goes to the front of the list. The whole list is then
                        // serialized again with the shared Gson instance, and apply writes it
                        // without blocking.
                        MainActivity.list.add(0, hashMap);
                        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("collect", GsonFactory.getSingletonGson().toJson(MainActivity.list)).apply();
                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    }

                });
                // Returning true consumes the long press, so the chip's click does not follow it.
                return true;
            });
            viewbinding.group.addView(chip);
        }

        //按保存的展开状态显示，默认展开
        if (context.getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean(String.valueOf(data.get("title")),
                true)) {
            viewbinding.groupCard.setVisibility(View.VISIBLE);
            viewbinding.text.setVisibility(View.VISIBLE);
            viewbinding.img.setVisibility(View.GONE);
            context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get("title")), true).apply();
        } else {
            viewbinding.groupCard.setVisibility(View.GONE);
            viewbinding.text.setVisibility(View.GONE);
            viewbinding.img.setVisibility(View.VISIBLE);
            context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get("title")), false).apply();
        }

        // The click decides from groupCard's current visibility rather than the stored flag. It
        // then saves the new state, so the next bind shows the card the same way.
        viewbinding.cardview.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(fragmentHomeTwoBinding.getRoot(), new AutoTransition());
            if (viewbinding.groupCard.getVisibility() == View.VISIBLE) {
                viewbinding.groupCard.setVisibility(View.GONE);
                viewbinding.text.setVisibility(View.GONE);
                viewbinding.img.setVisibility(View.VISIBLE);
                context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get("title")), false).apply();
            } else {
                viewbinding.groupCard.setVisibility(View.VISIBLE);
                viewbinding.text.setVisibility(View.VISIBLE);
                viewbinding.img.setVisibility(View.GONE);
                context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(data.get("title")), true).apply();
            }
        });

    }
}
