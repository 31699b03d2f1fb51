package com.dorvanor.simple.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.PaletteView;
import com.google.android.material.textfield.TextInputLayout;
import com.robinhood.ticker.TickerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.WebServer;

/** The first commit's text and device tools, each opened by its name as the home list does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity a;
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("simple.web");
    }

    private void web() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private Activity open(String name) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).create().get();
        ItemOnClick.item(home, name);
        return start(shadowOf(home).getNextStartedActivity());
    }

    private Activity start(Intent i) throws Exception {
        return a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    private void type(int id, String text) {
        EditText edit = a.findViewById(id);
        touch(edit, MotionEvent.ACTION_DOWN, 1, 1);
        edit.setText(text);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private String click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.textview) == null ? "" : text(R.id.textview);
    }

    private String text(int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private View root() {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String clip() {
        return String.valueOf(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    /** The texts a view draws (legacy canvas records them). */
    private static String drawn(View v) {
        Canvas c = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888));
        v.draw(c);
        ShadowLegacyCanvas s = Shadow.extract(c);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.getTextHistoryCount(); i++) sb.append(s.getDrawnTextEvent(i).text).append('|');
        return sb.toString();
    }

    @Test
    public void base64EncodesAndDecodes() throws Exception {
        open("Base64加解密");
        type(R.id.textInputEditText, "你好abc");
        assertEquals("5L2g5aW9YWJj\n", click(R.id.button2));
        type(R.id.textInputEditText, "5L2g5aW9YWJj");
        assertEquals("你好abc", click(R.id.button1));
        type(R.id.textInputEditText, "YWJjZ");
        assertEquals("解密失败", click(R.id.button1));
        type(R.id.textInputEditText, "");
        click(R.id.button2);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translationSendsTheChosenLanguagesAndSpeaksTheResult() throws Exception {
        web();
        open("在线翻译");
        a.findViewById(R.id.button2).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        assertEquals("英语", text(R.id.button2));
        type(R.id.textInputEditText, "你好");
        a.findViewById(R.id.fab).performClick();
        await(() -> !text(R.id.textview).isEmpty());
        assertEquals("[auto→en] 你好", text(R.id.textview));
        a.findViewById(R.id.volume).performClick();
        assertEquals("[auto→en] 你好", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "早上好"));
        ((TextInputLayout) a.findViewById(R.id.textInputLayout)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        await(() -> text(R.id.textview).endsWith("早上好"));
        assertEquals("[auto→en] 早上好", text(R.id.textview));
    }

    @Test
    public void dictionaryListsSixRows() throws Exception {
        web();
        open("字典");
        a.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ((TextInputLayout) a.findViewById(R.id.textInputLayout)).getError());
        type(R.id.textInputEditText, "好");
        a.findViewById(R.id.fab).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null);
        assertEquals(6, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("组词", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("好心、好意、一好", ((TextView) first.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void jsonFormatIndentsAndSurvivesATrailingBackslash() throws Exception {
        open("Json格式化");
        type(R.id.textInputEditText, "{\"a\": [1,2], \"b\":\"x\\\"y\"}");
        a.findViewById(R.id.button2).performClick();
        await(() -> !text(R.id.textview).isEmpty());
        assertEquals("{\n    \"a\": [\n        1,\n        2\n    ],\n    \"b\": \"x\\\"y\"\n}", text(R.id.textview));
        type(R.id.textInputEditText, "{\"a\":\"b\\");
        a.findViewById(R.id.button2).performClick();
        await(() -> text(R.id.textview).endsWith("\\"));
        assertEquals("{\n    \"a\": \"b\\", text(R.id.textview));
    }

    @Test
    public void phoneAttributionShowsTheServiceFields() throws Exception {
        web();
        open("手机号归属地查询");
        click(R.id.button2);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.textInputEditText, "138 1234 5678");
        click(R.id.button2);
        await(() -> !text(R.id.textview).isEmpty());
        assertTrue(text(R.id.textview), text(R.id.textview).matches("归属地：.+\n号段：1381234\n卡类型：手机号码\n运营商：中国移动\n通信标准：4G/5G"));
        click(R.id.copy);
        assertEquals(text(R.id.textview), clip());
    }

    @Test
    public void timeScreenTicksAndResizes() throws Exception {
        open("时间屏幕");
        TickerView ticker = a.findViewById(R.id.tickerView);
        await(() -> ticker.getText() != null && !ticker.getText().isEmpty());
        assertTrue(ticker.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(R.id.textView).matches("\\d{4}年\\d\\d月\\d\\d日"));
        int shown = a.findViewById(R.id.layout).getVisibility();
        root().performClick();
        assertTrue(shown != a.findViewById(R.id.layout).getVisibility());
        float size = ticker.getTextSize();
        a.findViewById(R.id.add).performClick();
        assertEquals(size + 10, ticker.getTextSize(), 0.01);
        a.finish();
    }

    @Test
    public void ledAndWordBoardShowTheTextFullScreen() throws Exception {
        open("跑马灯字幕");
        click(R.id.button);
        assertEquals("输入不能为空", ((TextInputLayout) a.findViewById(R.id.textInputLayout)).getError());
        type(R.id.textInputEditText, "欢迎光临");
        click(R.id.button);
        Intent led = shadowOf(a).getNextStartedActivity();
        assertEquals(120, led.getIntExtra("dx", 0));
        assertEquals(12, led.getIntExtra("sd", 0));
        start(led);
        View mv = a.findViewById(R.id.mv);
        assertEquals(Color.BLACK, ((ColorDrawable) mv.getBackground()).getColor());
        assertEquals("欢迎光临|", drawn(mv));
        open("打字板");
        type(R.id.textInputEditText, "接机：张三");
        click(R.id.fab);
        start(shadowOf(a).getNextStartedActivity());
        TextView txt = a.findViewById(R.id.txt);
        assertEquals("接机：张三", txt.getText().toString());
        assertEquals(Color.WHITE, txt.getCurrentTextColor());
        assertEquals(120 * a.getResources().getDisplayMetrics().scaledDensity, txt.getTextSize(), 0.5);
    }

    @Test
    public void lengthConvertsFromTheTouchedField() throws Exception {
        open("长度单位换算");
        type(R.id.miEdit, "2");
        assertEquals("0.002", text(R.id.kmiEdit));
        assertEquals("200.0", text(R.id.limiEdit));
        assertEquals("2.0E9", text(R.id.namiEdit));
        type(R.id.haomiEdit, "5");
        assertEquals("0.005", text(R.id.miEdit));
    }

    @Test
    public void rulerSavesTheCalibrationOnRelease() throws Exception {
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putFloat("刻度尺", 4f).commit();
        open("刻度尺");
        View ruler = a.findViewById(R.id.rulerView), slider = a.findViewById(R.id.seekbar);
        int marks = drawn(ruler).split("\\|").length;
        touch(slider, MotionEvent.ACTION_DOWN, 1, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, 1, slider.getHeight() / 2f);
        assertEquals(1f, app.getSharedPreferences("config", Context.MODE_PRIVATE).getFloat("刻度尺", 0), 0.01);
        assertTrue(drawn(ruler).split("\\|").length < marks);
    }

    @Test
    public void compassNamesTheHeading() throws Exception {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(orientation);
        open("指南针");
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{50.4f, 0, 0}).build());
        assertEquals("东北 - 50°", text(R.id.direction));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{350f, 0, 0}).build());
        assertEquals("北 - 350°", text(R.id.direction));
    }

    @Test
    public void protractorMeasuresTheDraggedArm() throws Exception {
        open("量角器");
        View p = a.findViewById(R.id.protractorView);
        assertTrue(drawn(p).endsWith("90.0°|"));
        float r = Math.min(p.getWidth(), p.getHeight() / 2f) - 16 * p.getResources().getDisplayMetrics().density;
        touch(p, MotionEvent.ACTION_DOWN, (float) (r * Math.sin(Math.toRadians(40))), (float) (p.getHeight() / 2f + r * Math.cos(Math.toRadians(40))));
        touch(p, MotionEvent.ACTION_MOVE, r, p.getHeight() / 2f);
        assertTrue(drawn(p), drawn(p).endsWith("30.0°|"));
    }

    @Test
    public void decibelAsksForRecordingFirst() throws Exception {
        open("分贝仪");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(a.isFinishing());
        ShadowDialog.reset();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowToast.reset();
        open("分贝仪");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawUndoesRedoesErasesClearsAndSaves() throws Exception {
        open("简易画板");
        PaletteView pv = a.findViewById(R.id.paletteView);
        Runnable stroke = () -> {
            touch(pv, MotionEvent.ACTION_DOWN, 10, 50);
            touch(pv, MotionEvent.ACTION_MOVE, 100, 50);
            touch(pv, MotionEvent.ACTION_UP, 200, 50);
        };
        stroke.run();
        assertEquals(Color.BLACK, pv.buildBitmap().getPixel(100, 50));
        a.findViewById(R.id.card1).performClick();
        assertEquals(Color.WHITE, pv.buildBitmap().getPixel(100, 50));
        a.findViewById(R.id.card2).performClick();
        assertEquals(Color.BLACK, pv.buildBitmap().getPixel(100, 50));
        a.findViewById(R.id.card4).performClick();
        stroke.run();
        assertEquals(Color.WHITE, pv.buildBitmap().getPixel(100, 50));
        a.findViewById(R.id.card3).performClick();
        stroke.run();
        a.findViewById(R.id.card5).performClick();
        assertEquals(Color.WHITE, pv.buildBitmap().getPixel(100, 50));
        stroke.run();
        shadowOf(a).clickMenuItem(2);
        await(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String message = ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        assertTrue(message, message.matches("保存成功:\n/" + a.getString(R.string.app_name) + "/图片/Image-[-\\d]+\\.png"));
        assertFalse(Utils.loadDialog.isShowing());
        File saved = new File(FileUtil.getExternalStorageDir() + message.substring("保存成功:\n".length()));
        assertEquals(Color.BLACK, android.graphics.BitmapFactory.decodeFile(saved.getPath()).getPixel(100, 50));
    }

    @Test
    public void pianoLoadsItsSoundsAndScrolls() throws Exception {
        open("电子琴");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        await(() -> "加载音频成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载音频成功", ShadowToast.getTextOfLatestToast());
        SeekBar sb = a.findViewById(R.id.sb);
        a.findViewById(R.id.iv_right_arrow).performClick();
        assertTrue(sb.getProgress() > 0 && sb.getProgress() < 100);
        a.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(0, sb.getProgress());
        a.findViewById(R.id.iv_music).performClick();
        assertEquals("onPianoAutoPlayStart", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertEquals("onPianoAutoPlayEnd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialTextWithItsEmptyStylesDropsSpacesAndCopies() throws Exception {
        open("特殊文本生成");
        type(R.id.textInputEditText, "a b c");
        assertEquals("abc", click(R.id.button2));
        click(R.id.copy);
        assertEquals("abc", clip());
    }

    @Test
    public void brainsShowsARiddleAndItsAnswer() throws Exception {
        web();
        open("脑筋急转弯");
        await(() -> !text(R.id.textInputEditText1).isEmpty());
        String q = text(R.id.textInputEditText1);
        assertTrue(q, q.matches("树上有\\d+只鸟.+"));
        click(R.id.button2);
        int n = Integer.parseInt(q.replaceAll("\\D", ""));
        assertEquals("一只也不剩，其余" + (n - 1) + "只都被吓飞了", text(R.id.textInputEditText2));
    }

    @Test
    public void screenTestCyclesColoursThenCloses() throws Exception {
        open("屏幕坏点检测");
        View root = root();
        for (int c : new int[]{0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF}) {
            root.performClick();
            assertEquals(c, ((ColorDrawable) root.getBackground()).getColor());
        }
        assertFalse(a.isFinishing());
        root.performClick();
        assertTrue(a.isFinishing());
    }
}
