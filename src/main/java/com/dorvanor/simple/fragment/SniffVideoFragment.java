/*
 * Shows a list of sniffed video links and offers, for a tapped row, a dialog to open it in
 * BrowserActivity, download it with Aria, or copy it. onInitView builds a SniffVideoAdapter over
 * listmap and sets the tap handler. Other code fills the list through addImages and clears it
 * through removeDataAll. Both forward to the adapter, so onInitView must have run before either is
 * called.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.adapter.SniffVideoAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentSniffVideoBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffVideoFragment extends BaseFragment<FragmentSniffVideoBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private SniffVideoAdapter adapter;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffVideoBinding binding, FragmentActivity activity) {
        // A cache size of 9999 keeps nearly every off-screen row view alive instead of rebinding
        // it, trading memory for smoother scrolling.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        adapter = new SniffVideoAdapter(listmap);
        adapter.setOnItemClickListener((v, map, position) -> {
            // The builder gets null listeners and the real ones are set in the show listener. A
            // listener set through getButton replaces the automatic dismiss, so each handler
            // dismisses the dialog itself.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();

            // A missing link entry becomes the text "null" through String.valueOf. The title is
            // the name guessed from the link's last path segment.
            dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("链接")), null, null));
            dialog.setMessage(String.valueOf(map.get("链接")));

            dialog.setOnShowListener(dialogInterface -> {
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                positive.setOnClickListener(view -> {
                    dialog.dismiss();
                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("链接"))));
                });
                negative.setOnClickListener(view -> {
                    dialog.dismiss();
                    // The file goes into the app-name folder under 视频, named Video- plus a
                    // yyyy-MM-dd-HH-mm-ss-SSS timestamp and always ending in .mp4. Two downloads
                    // started in the same millisecond would get the same path. The extend field
                    // here is the fixed text 视频 and not the link.
                    Aria.download(context).load(String.valueOf(map.get("链接"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频").setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4").create();
                    // The Snackbar's action opens DownloadActivity to follow the queued task.
                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> {
                        startActivity(new Intent(context, DownloadActivity.class));
                    }).show();
                });
                neutral.setOnClickListener(view -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(map.get("链接")));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });

            dialog.show();
        });
        binding.rv.setAdapter(adapter);
    }

    public void addImages(HashMap<String, Object> hashMap) {
        adapter.addData(hashMap);
    }

    public void removeDataAll() {
        adapter.removeDataAll();
    }

    @Override
    protected void lazyLoad() {

    }
}
