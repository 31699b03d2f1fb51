/*
 * Provides an online translation screen. It posts the entered text with the chosen source and
 * target language codes to a web service and shows the "by" field of the JSON reply. The result
 * can then be spoken aloud or copied to the clipboard. Two popup lists pick the languages and
 * store the codes in the left and right fields, which every later request reads. A translate
 * button sends the typed text, and the input's end icon pastes the clipboard and sends it at once.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityTranslationBinding;
import com.dorvanor.simple.utils.CutoutCircleEdgeTreatment;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.yuedu.quanben.ai.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {
    private TextToSpeech tts;
    /**
     * The source language code starts as "auto", and the target language code starts as "zh". They
     * change only through the two popup lists.
     */
    private String left = "auto";
    private String right = "zh";
    private ListPopupWindow listPopupWindow,listPopupWindow1;
    /**
     * froms and lefts are parallel arrays, and so are tos and rights. A list position picks the
     * label from one array and the code from the other, so each pair must stay the same length and
     * order. The target lists have no automatic entry.
     */
    private String[] froms = {"自动",  "简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private String[] lefts = {"auto", "zh", "en", "jp", "kor", "fra", "ru", "vie"};
    private String[] tos = { "简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private String[] rights = { "zh", "en", "jp", "kor", "fra", "ru", "vie"};
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used for every uiMode except 33, the same test
        // TimeActivity uses to choose its light state.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("在线翻译");
        binding.ctl.setSubtitle("支持多种语言的相互翻译");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        CutoutCircleEdgeTreatment cutoutCircleEdgeTreatment = new CutoutCircleEdgeTreatment(getResources(), 56, 12, 24, 0);
        // All four corners are rounded by 20 dp, and the top edge is drawn by the cutout edge
        // treatment. The resulting shape, filled with the surface-variant colour, becomes the
        // background of the linear layout.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, Utils.dp2px(context, 20)).setTopRightCorner(CornerFamily.ROUNDED, Utils.dp2px(context, 20)).setBottomLeftCorner(CornerFamily.ROUNDED, Utils.dp2px(context, 20)).setBottomRightCorner(CornerFamily.ROUNDED, Utils.dp2px(context, 20)).setTopEdge(cutoutCircleEdgeTreatment).build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSurfaceVariant, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_surfaceVariant))));
        ViewCompat.setBackground(binding.linear, materialShapeDrawable);
        // The speech engine uses the application context and no init listener.
        tts = new TextToSpeech(getApplicationContext(), null);

        binding.fab.setOnClickListener(view -> {
            // Empty input only shows a toast, so no loading dialog opens and no request is sent.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                // The source code goes into both sgid and sbid, and the target code into both egid
                // and ebid. The values are read when the tap happens, so the current popup choices
                // apply.
                OkHttpUtils.post()
                        .url("https://translate-api-fykz.xiangtatech.com/translation/webs/index")
                        .addParams("appid",    "YOUR_APP_ID"
                        ).addParams("sgid",     left
                        ).addParams("sbid",     left
                        ).addParams("egid",     right
                        ).addParams("ebid",     right
                        ).addParams("content",  String.valueOf(binding.textInputEditText.getText())
                        ).addParams("type",     "2"
                        ).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Failures close the loading dialog, clear the result view and
                                // show a toast.
                                Utils.loadDialog.dismiss();
                                binding.textview.setText("");
                                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Utils.loadDialog.dismiss();
                                try {
                                    // Gson returns null for an empty body, which makes map.get
                                    // throw NullPointerException. That case and malformed JSON are
                                    // both caught and only logged. If the "by" key is absent,
                                    // String.valueOf shows the text "null".
                                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() { }.getType());
                                    binding.textview.setText(String.valueOf(map.get("by")));
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                });
            }
        });
        // The clipboard text replaces the input and is sent straight away. Unlike the translate
        // button, this path does not check for empty input.
        binding.textInputLayout.setEndIconOnClickListener(view -> {
            binding.textInputEditText.setText(Utils.paste(context));
            Utils.LoadingDialog(context);
            OkHttpUtils.post()
                    .url("https://translate-api-fykz.xiangtatech.com/translation/webs/index")
                    .addParams("appid",    "YOUR_APP_ID"
                    ).addParams("sgid",     left
                    ).addParams("sbid",     left
                    ).addParams("egid",     right
                    ).addParams("ebid",     right
                    ).addParams("content",  String.valueOf(binding.textInputEditText.getText())
                    ).addParams("type",     "2"
                    ).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                    binding.textview.setText("");
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() { }.getType());
                        binding.textview.setText(String.valueOf(map.get("by")));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        binding.volume.setOnClickListener(view -> {
            // QUEUE_ADD places each new utterance after any speech still playing, so repeated taps
            // queue up instead of interrupting.
            tts.speak(binding.textview.getText().toString(), TextToSpeech.QUEUE_ADD, null);
        });
        binding.copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the current result text is copied, as plain text with the label "clipboard".
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText())));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
        listPopupWindow = new ListPopupWindow(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, froms);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setAnchorView(binding.button1);
        // Choosing an item closes the popup, shows its label on the button and stores the code at
        // the same index. For example, position 2 shows "英语" and sets left to "en".
        listPopupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            listPopupWindow.dismiss();
            binding.button1.setText(froms[i]);
            left = lefts[i];
        });
        binding.button1.setOnClickListener(view -> listPopupWindow.show());
        listPopupWindow1 = new ListPopupWindow(context);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, tos);
        listPopupWindow1.setAdapter(adapter1);
        listPopupWindow1.setAnchorView(binding.button2);
        // The target list has no "auto" entry, so its indices are shifted by one from the source
        // list. For example, position 1 shows "英语" and sets right to "en".
        listPopupWindow1.setOnItemClickListener((adapterView, view, i, l) -> {
            listPopupWindow1.dismiss();
            binding.button2.setText(tos[i]);
            right = rights[i];
        });
        binding.button2.setOnClickListener(view -> listPopupWindow1.show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Speech in progress is stopped and the engine is shut down when the screen is destroyed.
        tts.stop();
        tts.shutdown();
    }
}
