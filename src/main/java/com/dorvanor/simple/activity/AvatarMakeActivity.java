/*
 * Lets the user pick an avatar photo and a decoration image, shows them in image1 and image2, and
 * saves a capture of binding.image as a PNG through the menu. Decorations are read, newest first,
 * from a folder under external storage. If that folder is empty, initActivity requests a share
 * page, builds an address from two values in its script and loads it in the WebView. The WebView's
 * download listener then hands the file address to Download, which fetches the zip with
 * OkDownload, unpacks it on a worker thread and fills the RecyclerView. The save item stays hidden
 * until a photo has been picked.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.AvatarMakeAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAvatarMakeBinding;
import com.dorvanor.simple.databinding.DialogSaveFileBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.utils.ZipUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class AvatarMakeActivity extends BaseActivity<ActivityAvatarMakeBinding> {
    /**
     * Set from the same converted path each time a photo is decoded successfully.
     */
    private File imgPath;
    /**
     * Mutable ARGB_8888 copy of the picked photo, the one shown in image1.
     */
    private Bitmap bitmap = null;
    /**
     * Assigned in onCreateOptionsMenu; the photo picker callback relies on it being set so it can
     * reveal the save item.
     */
    private MenuItem firstMenuItem;

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        binding.toolbar.setTitle("头像加壳");
        binding.toolbar.setSubtitle("给头像加个装饰品");
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar installed just above, so requireNonNull
        // documents that it is present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.rv, 15);

        // 选择图片
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            // A null result (picker cancelled) or a file that cannot be decoded leaves the current
            // photo and menu state unchanged.
            Bitmap picked = result == null ? null : BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, result));
            if (picked != null) {
                imgPath = new File(Objects.requireNonNull(FileUtil.convertUriToFilePath(context, result)));
                bitmap = picked.copy(Bitmap.Config.ARGB_8888, true);
                binding.image1.setImageBitmap(bitmap);
                // The save item becomes visible only after a photo has been decoded.
                firstMenuItem.setVisible(true);
            }
        });
        binding.button1.setOnClickListener(v -> {
            launcher.launch("image/*");
        });

        // 选择素材
        ActivityResultLauncher<String> launcher1 = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            Bitmap picked = result == null ? null : BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, result));
            if (picked != null) {
                // The decoration is decoded the same way but is kept only in image2, not in a
                // field.
                binding.image2.setImageBitmap(picked.copy(Bitmap.Config.ARGB_8888, true));
            }
        });
        binding.button2.setOnClickListener(v -> {
            launcher1.launch("image/*");
        });
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Utils.loadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Download(context, "下载素材", "未检测到素材文件，请点击下载后才能够正常使用", url, "/" + getString(R.string.app_name) + "/", "头像素材.zip");
        });
        // Every navigation is loaded in this same WebView instead of leaving the app, so redirects
        // still end at the download listener above.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Files come back newest first and .nomedia is excluded, so an empty list means no
        // decoration material is installed yet.
        List<File> list = listFileSortByModifyTime(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/头像素材/");
        if (list.size() == 0) {
            Utils.LoadingDialog(context);
            String diskUrl = "https://wwqp.lanzoue.com/ijDZC18fjb1g";
            // The request goes to the share address with each "com/" turned into "com/tp/", and it
            // sends the WebView's default user agent.
            OkHttpUtils
                    .get()
                    .url(diskUrl.replace("com/", "com/tp/"))
                    .addHeader("User-Agent",WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Two script variable values are taken from the page with
                                // Utils.JieQu; their concatenation is the address loaded into the
                                // WebView.
                                String host = Utils.JieQu(context, response, "var vkjxld = '", "';"), file = Utils.JieQu(context, response, "var hyggid = '", "';");
                                // If either value is missing, only the loading dialog is closed,
                                // so no download dialog appears.
                                if (host.isEmpty() || file.isEmpty()) Utils.loadDialog.dismiss();
                                else binding.webview.loadUrl(host + file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Each file's full path is stored under "name", which the click handler reads back.
            for (File i : list) {
                map = new HashMap<>();
                map.put("name", i.toString());
                listmap.add(map);
            }
            AvatarMakeAdapter adapter = new AvatarMakeAdapter(listmap);
            adapter.setOnItemClickListener((view, map, position) -> {
                // Decoding is sampled to a 1024 by 1024 bound, which keeps large decoration files
                // from being loaded at full size.
                binding.image2.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(String.valueOf(map.get("name")), 1024, 1024));
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            });
            binding.rv.setAdapter(adapter);
        }
    }

    // 下载对话框
    public void Download(Context context, String title, String content, String url, String path, String fileName) {
        // Opens a dialog with an editable file name. button1 cancels; button2 checks the name,
        // creates the folder, then downloads url into external storage plus path. On completion
        // the zip is unpacked into the decoration folder and the list is rebuilt.
        DialogSaveFileBinding dialogSaveFileBinding = DialogSaveFileBinding.inflate(LayoutInflater.from(context));
        AlertDialog mDialog = new MaterialAlertDialogBuilder(context)
                .create();
        mDialog.setTitle(title);
        mDialog.setMessage(content);
        mDialog.setView(dialogSaveFileBinding.getRoot());
        mDialog.show();
        dialogSaveFileBinding.textInputEditText.setText(fileName);
        dialogSaveFileBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any earlier "enter a file name" error is cleared as soon as the user edits the
                // name.
                dialogSaveFileBinding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialogSaveFileBinding.button1.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        dialogSaveFileBinding.button2.setOnClickListener(v -> {
            // An empty name keeps the dialog open and shows the error instead of starting a
            // download.
            if (TextUtils.isEmpty(dialogSaveFileBinding.textInputEditText.getText())) {
                dialogSaveFileBinding.textInputLayout.setError("请输入文件名称");
                dialogSaveFileBinding.textInputLayout.setErrorEnabled(true);
            } else {
                dialogSaveFileBinding.button2.setText("请稍等");
                dialogSaveFileBinding.jdt.setVisibility(View.VISIBLE);
                // path starts with "/", so it is appended directly to the storage root, and the
                // folder is created if missing.
                if (!FileUtil.isExistFile(FileUtil.getExternalStorageDir().concat(path))) {
                    FileUtil.makeDir(FileUtil.getExternalStorageDir().concat(path));
                }
                // With pass-if-completed off, a file that was already downloaded under the same
                // name is fetched again rather than skipped.
                new DownloadTask.Builder(url, new File(FileUtil.getExternalStorageDir().concat(path)))
                        .setFilename(String.valueOf(dialogSaveFileBinding.textInputEditText.getText()))
                        .setMinIntervalMillisCallbackProcess(30) // 下载进度回调间隔时间（毫秒）
                        .setPassIfAlreadyCompleted(false)
                        .build()
                        .enqueue(new DownloadListener1() {
                            @Override
                            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                            }

                            @Override
                            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                            }

                            @Override
                            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                            }

                            @Override
                            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                dialogSaveFileBinding.button2.setText("下载中");
                                // A non-positive total (length unknown) leaves the bar
                                // indeterminate. For example, 2,500,000 of 10,000,000 bytes gives
                                // 2,500,000 * 100 / 10,000,000 = 25; multiplying before dividing
                                // in long keeps whole-percent precision.
                                if (totalLength > 0) {
                                    long progress = currentOffset * 100 / totalLength;
                                    dialogSaveFileBinding.jdt.setIndeterminate(false);
                                    dialogSaveFileBinding.jdt.setProgress((int) progress);
                                }
                            }

                            @Override
                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                                // Unpacking is started from taskEnd once the task has completed.
                                if (cause == EndCause.COMPLETED) {
                                    // Any other end cause, such as an error or cancellation,
                                    // leaves the dialog open in its "please wait" state.
                                    dialogSaveFileBinding.jdt.setVisibility(View.GONE);
                                    mDialog.dismiss();
                                    // Unpacking runs on a worker thread, and every view change
                                    // goes back through runOnUiThread.
                                    new Thread(() -> {
                                        try {
                                            // The zip is read from the same place it was saved:
                                            // storage root plus path plus the name typed in the
                                            // dialog.
                                            ZipUtils.UnZipFolder(FileUtil.getExternalStorageDir().concat(path) + dialogSaveFileBinding.textInputEditText.getText(), FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/头像素材/");
                                            // The .nomedia marker is written into the decoration
                                            // folder; getFilesye skips it, so it never appears in
                                            // the list.
                                            FileUtil.writeFile(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/头像素材/" + ".nomedia","");
                                            List<File> list = listFileSortByModifyTime(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/头像素材/");
                                            // If unpacking produced no files, the download dialog
                                            // is offered again.
                                            if (list.size() == 0) {
                                                runOnUiThread(() -> Download(context, "下载素材", "未检测到素材文件，请点击下载后才能够正常使用", url, "/" + getString(R.string.app_name) + "/", "头像素材.zip"));
                                            } else {
                                                for (File i : list) {
                                                    map = new HashMap<>();
                                                    map.put("name", i.toString());
                                                    listmap.add(map);
                                                }
                                                runOnUiThread(() -> {
                                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                    AvatarMakeAdapter adapter = new AvatarMakeAdapter(listmap);
                                                    adapter.setOnItemClickListener((view, map, position) -> binding.image2.setImageBitmap(FileUtil.decodeSampleBitmapFromPath(String.valueOf(map.get("name")), 1024, 1024)));
                                                    binding.rv.setAdapter(adapter);
                                                    // The adapter is set and then notified, so the list
                                                    // shows every entry just added to listmap.
                                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Any failure while unpacking or listing is logged,
                                            // and the download dialog is shown again.
                                            runOnUiThread(() -> Download(context, "下载素材", "未检测到素材文件，请点击下载后才能够正常使用", url, "/" + getString(R.string.app_name) + "/", "头像素材.zip"));
                                        }
                                    }).start();
                                }
                            }
                        });
            }
        });
    }

    // 获取子目录文件
    public static List<File> getFilesye(String strPath, List<File> filelist) {
        // Collects regular files other than .nomedia recursively into filelist and returns that same list. Directories
        // are descended, not added. A missing or unreadable directory yields no entries.
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The same list is passed down, so nested files are flattened into it: a
                    // folder with a.png and sub/b.png yields both files.
                    getFilesye(file.getAbsolutePath(), filelist);
                } else if (!".nomedia".equals(file.getName())) {
                    filelist.add(file);
                }
            }
        }
        return filelist;
    }

    // 文件排序
    public static List<File> listFileSortByModifyTime(String path) {
        List<File> list = getFilesye(path, new ArrayList<>());
        if (list.size() > 0) {
            // The comparator's arguments are swapped, so ordering is descending: files modified at
            // 200 and 100 come out as 200 first.
            list.sort((file, newFile) -> Long.compare(newFile.lastModified(), file.lastModified()));
        }
        return list;
    }

    // 设置右上角
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the value onOptionsItemSelected matches to save the image.
        menu.add(0, 0, 0, "保存图片").setIcon(R.drawable.twotone_save_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        firstMenuItem = menu.findItem(0);
        firstMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                Utils.LoadingDialog(context);
                new Thread(() -> {
                    // The capture is the drawing cache of binding.image, which is then written out
                    // by Utils.SaveImage.
                    binding.image.setDrawingCacheEnabled(true);
                    binding.image.buildDrawingCache(true);
                    // The name holds the date and the time to the millisecond.
                    String path = Utils.SaveImage(context, binding.image.getDrawingCache(), "/" + getString(R.string.app_name) + "/图片/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
                    // A null path skips the media scan and only closes the loading dialog.
                    if (path != null) {
                        // Once the saved file is scanned, the returned uri is broadcast, and the
                        // Snackbar shows the path as Utils.JieQu returns it against the storage
                        // root.
                        MediaScannerConnection.scanFile(context, new String[]{path}, null, (scannedPath, uri) -> {
                            //刷新相册
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                            Utils.loadDialog.dismiss();
                            runOnUiThread(() -> Snackbar.make(binding.getRoot(), "已保存到：" + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Snackbar.LENGTH_LONG)
                                    .setAction("确定", v -> {
                                    })
                                    .show());
                        });
                    } else {
                        Utils.loadDialog.dismiss();
                    }
                }).start();
        }
        // Every item, including the save item, falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
