/*
 * Binds Aria download tasks, single downloads and group downloads, to list rows, and turns taps on
 * those rows back into Aria calls. mPositions maps each task key (URL for a single download, group
 * hash for a group) to its row index. updateState and setProgress use it to find a row, replace
 * the entity and redraw that row. handleProgress draws a row from the entity's state and sizes,
 * and wires both the action button (BtClickListener → start, resume, stop or open file) and a
 * long-press delete dialog (removeRow then cancel). Every removal rebuilds mPositions from the
 * list, so the map stays in the same order as the data.
 */
package com.dorvanor.simple.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemDownBinding;
import com.dorvanor.simple.utils.AppUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.kwad.sdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownAdapter extends BaseAdapter<AbsEntity> {
    //任务key与列表位置的对应关系
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();


    /**
     * The cast needs the caller to pass an ArrayList; any other List type throws
     * ClassCastException. Rows are indexed in list order, so [a, b, c] gives a→0, b→1, c→2. When
     * two entries share a key, the later index wins.
     */
    public DownAdapter(List<AbsEntity> data) {
        //给集合赋值
        super((ArrayList<AbsEntity>) data);
        int i = 0;
        for (AbsEntity datum : data) {
            mPositions.put(getKey(datum), i);
            i++;
        }
    }

    /**
     * Every row inflates the same ItemDownBinding whatever viewType is passed, which matches the
     * constant view type below.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemDownBinding.class;
    }

    /**
     * All drawing is delegated to handleProgress; position and holderData are not used here.
     */
    @Override
    public void onBindView(ViewBinding binding, AbsEntity model, int position, int viewType, ArrayList<AbsEntity> holderData) {
        handleProgress(binding, model);
    }


    /**
     * Any entity that is neither a DownloadEntity nor a DownloadGroupEntity gets the empty key, so
     * all such entities share one slot in mPositions.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    /*
     * 更新数据状态
     */
    public synchronized void updateState(AbsEntity entity) {
        // For state 7 the entity is taken out of the list and the map is reindexed, and the whole
        // list is redrawn because every later row moves up by one. For any other state, only the
        // row found by key gets the new entity and is redrawn. An unknown key (-1) or an index at
        // or beyond the list size is ignored.
        if (entity.getState() == 7) {
            //防止重复，重新排序
            removeRow(entity);
            notifyDataSetChanged();
        } else {
            final String key = getKey(entity);
            int i = indexItem(key);
            if (i == -1 || i >= data.size()) {
                return;
            }
            data.set(i, entity);
            notifyItemChanged(i);
        }
    }

    /**
     * Same find-and-replace as the non-removal path of updateState, but the lookup key comes from
     * entity.getKey(), so a row is only found when that value equals the URL or group hash stored
     * in mPositions. The entity is also passed to notifyItemChanged as a change payload.
     */
    public synchronized void setProgress(AbsEntity entity) {
        int i = indexItem(entity.getKey());
        if (i == -1 || i >= data.size()) {
            return;
        }
        data.set(i, entity);
        notifyItemChanged(i, entity);


    }

    /**
     * Scans every key with equals instead of a direct map lookup, so the cost grows with the
     * number of tasks. Returns -1 when no key matches, including when key is null.
     */
    private synchronized int indexItem(final String key) {
        for (String mKey : mPositions.keySet()) {
            if (mKey.equals(key)) {
                return mPositions.get(mKey);
            }
        }
        return -1;
    }

    /**
     * 处理进度条
     *
     * @param binding    ViewBinding
     * @param entityBase AbsEntity，任务实体基类
     */
    private void handleProgress(ViewBinding binding, AbsEntity entityBase) {
        // The cast relies on onCreateView handing out ItemDownBinding for this adapter.
        ItemDownBinding b = (ItemDownBinding) binding;
        int state = entityBase.getState();
        String text = "";
        // The bar is made visible on every bind because rows are reused, and an earlier state-1
        // bind may have hidden it.
        b.progressBar.setVisibility(View.VISIBLE);
        // The state only picks the button label here; any state not listed keeps the empty label.
        // BtClickListener switches on the same state values to choose the click action.
        switch (state) {
            case 3:
                text = "等待中";
                break;
            case -1:
            case 0:
                text = "开始";
                break;
            case 1:
                // This 100 is overwritten by the computed percentage further down, but the bar
                // stays hidden for state 1 anyway.
                b.progressBar.setProgress(100);
                b.progressBar.setVisibility(View.INVISIBLE);

                // 普通任务
                String path;
                // A group has no single file path, so its alias is handed to the media scanner
                // instead.
                if (isSimpleDownload(entityBase)) {
                    path = ((DownloadEntity) entityBase).getFilePath();
                } else {
                    path = ((DownloadGroupEntity) entityBase).getAlias();
                }
                // Runs on every bind of a state-1 row. When the scan finishes, the callback
                // broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the URI it got back. The context
                // must be an Activity, or the cast throws.
                MediaScannerConnection.scanFile(((Activity) context), new String[]{path}, null,
                        (path1, uri) -> {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);

                        });
                text = "打开";
                break;
            case 5:
            case 6:
            case 4:
                text = "暂停";
                break;
            case 2: {
                text = "恢复";
                break;
            }
        }

        long len = entityBase.getFileSize();
        long current = entityBase.getCurrentProgress();
        // Integer percentage of bytes done; a zero length gives 0 instead of dividing by zero.
        // Example: current 300 and len 1200 give 300*100/1200 = 25. The product is computed in
        // long before the int cast.
        int p = len == 0 ? 0 : (int) (current * 100 / len);
        b.button.setText(text);
        b.progressBar.setProgress(p);
        // 加载图标
        try {
            // getStr() either holds one of the markers 音频 or 视频, which choose a tinted built-in
            // icon on a primary-coloured card, or anything else, which Glide loads as an image
            // source. If getStr() returns null, the exception is caught and printed, and the icon
            // keeps whatever the reused row showed last.
            if (entityBase.getStr().equals("音频")) {
                b.imageview1.setPadding(Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14));
                b.iconCard.setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_primary)));
                b.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_background)));
                Glide.with(context)
                        .load(com.dorvanor.simple.R.drawable.twotone_music_video_24)
                        .into(b.imageview1);
            } else if (entityBase.getStr().equals("视频")) {
                b.imageview1.setPadding(Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14));
                b.iconCard.setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_primary)));
                b.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_background)));
                Glide.with(context)
                        .load(com.dorvanor.simple.R.drawable.twotone_ondemand_video_24)
                        .into(b.imageview1);
            } else {
                // Padding, card colour and tint are reset explicitly because a reused row may
                // still carry the audio or video styling.
                b.imageview1.setPadding(Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0));
                b.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_background));
                b.imageview1.setImageTintList(null);
                Glide.with(context)
                        .load(entityBase.getStr())
                        .into(b.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 设置按钮事件
        BtClickListener listener = new BtClickListener(entityBase);
        // A new listener is created on each bind and captures this entity, so a tap acts on the
        // state as of the last bind. updateState and setProgress keep it current by replacing the
        // entity and redrawing the row.
        b.button.setOnClickListener(listener);

        // 设置下载信息
        String fileName;
        // The row title is the file name for a single download and the alias for a group.
        if (isSimpleDownload(entityBase)) {
            fileName = ((DownloadEntity) entityBase).getFileName();
        } else {
            fileName = ((DownloadGroupEntity) entityBase).getAlias();
        }
        b.name.setText(fileName);
        // The completion date is formatted on every bind but only made visible when the label is
        // 打开; otherwise the text is set and kept invisible.
        Date completeTime = new Date(entityBase.getCompleteTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        b.speed.setText(simpleDateFormat.format(completeTime));
        // Rows labelled 打开 show only the total size. Every other row shows current/total, with a
        // negative current shown as 0.
        if (text.equals("打开")) {
            b.fileSize.setText(CommonUtil.formatFileSize(entityBase.getFileSize()));
            b.speed.setVisibility(View.VISIBLE);
        } else {
            b.fileSize.setText(covertCurrentSize(current) + "/" + CommonUtil.formatFileSize(len));
            b.speed.setVisibility(View.INVISIBLE);
        }


        // A long press asks whether to delete only the task (positive button) or the task and its
        // files (negative button). The buttons start with null listeners, and the real ones are
        // attached in the show listener, because getButton returns the buttons only once the
        // dialog is shown. Each button dismisses the dialog, removes the row, redraws the list,
        // then cancels the Aria task, passing true only for the negative button. Returning false
        // leaves the long click unconsumed.
        b.cardview.setOnLongClickListener(view -> {
            AlertDialog alertDialog2 = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("仅删除任务", null)
                    .setNegativeButton("删除任务与文件", null)
                    .create();
            alertDialog2.setTitle("温馨提示");
            alertDialog2.setMessage("确定要删除该任务吗？");
            alertDialog2.setOnShowListener(dialog -> {
                Button btnPositive = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPositive.setOnClickListener(v -> {
                    alertDialog2.dismiss();
                    removeRow(entityBase);
                    notifyDataSetChanged();
                    cancel(entityBase, false);
                });
                Button btn = alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE);
                btn.setOnClickListener(v -> {
                    alertDialog2.dismiss();
                    removeRow(entityBase);
                    notifyDataSetChanged();
                    cancel(entityBase, true);
                });
            });
            // Window features have to be requested before show() builds the dialog content.
            alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
            alertDialog2.show();
            return false;
        });
    }

    /**
     * A negative progress value is shown as 0 rather than formatted.
     */
    private String covertCurrentSize(long current) {
        if (current < 0) {
            return "0";
        }
        return CommonUtil.formatFileSize(current);
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    /**
     * Removes the entity by equals and then rebuilds the whole map, because every row after it
     * shifts down. Example: a, b, c at 0, 1, 2; removing b leaves a→0, c→1. It is synchronized on
     * the adapter, as are updateState, setProgress and indexItem, so a lookup cannot run while the
     * map is being rebuilt.
     */
    private synchronized void removeRow(AbsEntity entity) {
        data.remove(entity);
        mPositions.clear();
        int i = 0;
        for (AbsEntity datum : data) {
            mPositions.put(getKey(datum), i);
            i++;
        }
    }

    /**
     * Does nothing unless AppUtil.chekEntityValid accepts the entity. Otherwise the task type
     * picks the Aria loader (loadFtp for 3, loadFtpDir for 4, load for 1 and 7, loadGroup for 2)
     * and cancels the task by id, passing removeFile through. Any other type is ignored.
     */
    private void cancel(AbsEntity entity, boolean removeFile) {
        if (!AppUtil.chekEntityValid(entity)) {
            return;
        }

        int taskType = entity.getTaskType();

        if (taskType == 3) {
            Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions()
                    .cancel(removeFile);
        } else if (taskType == 4) {
            Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions()
                    .cancel(removeFile);
        } else if (taskType == 1 || taskType == 7) {
            Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions()
                    .cancel(removeFile);
        } else if (taskType == 2) {
            Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions()
                    .cancel(removeFile);
        }
    }

    /**
     * Same type-to-loader dispatch as cancel, without the validity check, resuming the task by id
     * with true passed to resume.
     */
    private void resume(AbsEntity entity) {
        int taskType = entity.getTaskType();

        if (taskType == 3) {
            Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions()
                    .resume(true);
        } else if (taskType == 4) {
            Aria.download(context)
                    .loadFtpDir(entity.getId())
                    .ignoreCheckPermissions()
                    .resume(true);
        } else if (taskType == 1 || taskType == 7) {
            Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions()
                    .resume(true);
        } else if (taskType == 2) {
            Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions()
                    .resume(true);
        }
    }

    /**
     * Called by the click listener when the entity id is negative. It creates a task from the
     * entity key, or for a group from its URL list; type 4 and unknown types do nothing.
     */
    private void start(AbsEntity entity) {
        int taskType = entity.getTaskType();
        if (taskType == 3) {//FTP下载
            Aria.download(context)
                    .loadFtp(entity.getKey())
                    .ignoreCheckPermissions()
                    .create();
        } else if (taskType == 4) {//FTP文件夹下载
        } else if (taskType == 1 || taskType == 7) {//普通下载
            Aria.download(context)
                    .load(entity.getKey())
                    .ignoreCheckPermissions()
                    .create();
        } else if (taskType == 2) {//组合下载
            Aria.download(context)
                    .loadGroup(((DownloadGroupEntity) entity).getUrls())
                    .ignoreCheckPermissions()
                    .create();
        }
    }

    /**
     * Stops the task by id after the same validity check as cancel. Type 4 has an empty branch, so
     * stop does nothing for it.
     */
    private void stop(AbsEntity entity) {
        if (!AppUtil.chekEntityValid(entity)) {
            return;
        }

        int taskType = entity.getTaskType();

        if (taskType == 3) {
            Aria.download(context)
                    .loadFtp(entity.getId())
                    .ignoreCheckPermissions()
                    .stop();
        } else if (taskType == 4) {
        } else if (taskType == 1 || taskType == 7) {
            Aria.download(context)
                    .load(entity.getId())
                    .ignoreCheckPermissions()
                    .stop();
        } else if (taskType == 2) {
            Aria.download(context)
                    .loadGroup(entity.getId())
                    .ignoreCheckPermissions()
                    .stop();
        }
    }

    //按钮事件
    private class BtClickListener implements View.OnClickListener {
        /**
         * The entity captured at bind time; its state decides what a tap does.
         */
        private final AbsEntity entity;


        BtClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // States 3, -1, 0, 2, 5 and 6 start or resume the task, choosing start when the id is
            // negative. State 4 stops it, and state 1 opens the download. Any other state does
            // nothing.
            int state = entity.getState();
            switch (state) {
                case 3:
                case -1:
                case 0:
                case 2:
                case 5:
                case 6: {
                    if (entity.getId() < 0) {
                        start(entity);
                    } else {
                        resume(entity);
                    }
                    break;
                }
                case 4: {
                    stop(entity);
                    break;
                }
                case 1: {
                    // 普通任务
                    String path;
                    if (isSimpleDownload(entity)) {
                        path = ((DownloadEntity) entity).getFilePath();
                    } else {
                        // A group opens its directory path, while the row title and the media scan
                        // use its alias.
                        path = ((DownloadGroupEntity) entity).getDirPath();
                    }

                    Utils.openFileNew(context, path);
                    break;
                }
            }
        }
    }

    /**
     * One view type for all rows, matching the single binding class from onCreateView.
     */
    @Override
    public int getItemViewType(int position, AbsEntity content) {
        //此适配器不重写
        return 0;
    }
}
