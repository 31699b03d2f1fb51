package com.dorvanor.simple.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.ExtractAudioActivity;
import com.dorvanor.simple.activity.FolderCleanActivity;
import com.dorvanor.simple.activity.FontSizeActivity;
import com.dorvanor.simple.activity.LevelActivity;
import com.dorvanor.simple.activity.LuckyWheelActivity;
import com.dorvanor.simple.activity.VolumeActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.service.FloatingTimeService;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceToolsTest {
    private BaseActivity<?> a;

    private <T extends BaseActivity<?>> T open(Class<T> c) {
        T activity = Robolectric.buildActivity(c).setup().get();
        a = activity;
        return activity;
    }

    private String text(int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private void type(int id, String text) {
        EditText edit = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        edit.setText(text);
    }

    private String click(int button) {
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void volumeConvertsFromTheTouchedUnit() {
        open(VolumeActivity.class);
        type(R.id.lifangmiEdit, "1.5");
        assertEquals("1500", text(R.id.shengEdit));
        assertEquals("1500000000", text(R.id.lifanghaomiEdit));
        type(R.id.haoshengEdit, "250");
        assertEquals("0.00025", text(R.id.lifangmiEdit));
        assertEquals("2.5", text(R.id.fenshengEdit));
        type(R.id.haoshengEdit, ".");
        assertEquals("2.5", text(R.id.fenshengEdit));
    }

    @Test
    public void luckyWheelPicksOneOfTheOptions() {
        open(LuckyWheelActivity.class);
        type(R.id.textInputEditText, "火锅\n烧烤、面条");
        for (int i = 0; i < 10; i++) {
            click(R.id.button1);
            assertTrue(List.of("火锅", "烧烤", "面条").contains(text(R.id.textview)));
        }
        type(R.id.textInputEditText, " ");
        click(R.id.button1);
        assertEquals("输入不能为空", ((TextInputLayout) a.findViewById(R.id.textInputLayout)).getError());
    }

    @Test
    public void folderCleanDeletesTheEmptyFoldersItFinds() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File keep = new File(root, "c/keep.txt");
        assertTrue(new File(root, "a/b").mkdirs() && new File(root, "c/d").mkdirs() && keep.createNewFile());
        open(FolderCleanActivity.class);
        assertEquals("没有可清理的空文件夹，请先扫描", click(R.id.button2));
        click(R.id.button1);
        for (int i = 0; i < 250 && text(R.id.textview).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text(R.id.textview), text(R.id.textview).startsWith("共找到 3 个空文件夹"));
        click(R.id.button2);
        assertFalse(new File(root, "a").exists());
        assertFalse(new File(root, "c/d").exists());
        assertTrue(keep.exists());
    }

    @Test
    public void levelShowsTheTiltOfAFedSensorEvent() {
        LevelActivity level = open(LevelActivity.class);
        level.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0, 4.9f, 8.487049f}).build());
        assertEquals("X：0.0°   Y：30.0°", text(R.id.angle));
    }

    @Test
    public void floatingTimeAddsAndRemovesItsOverlay() {
        ServiceController<FloatingTimeService> controller = Robolectric.buildService(FloatingTimeService.class).create();
        ShadowWindowManagerImpl wm = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        assertEquals(1, views.size());
        assertTrue(((TextView) views.get(0)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        controller.destroy();
        assertTrue(wm.getViews().isEmpty());
    }

    @Test
    public void fontSizeWritesTheSystemScaleOnlyWithPermission() {
        open(FontSizeActivity.class);
        ((Slider) a.findViewById(R.id.seekbar)).setValue(1.3f);
        assertEquals("设置成功", click(R.id.button1));
        assertEquals(1.3f, Settings.System.getFloat(a.getContentResolver(), Settings.System.FONT_SCALE, 1f), 0.001f);
        shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertEquals("请授予相关权限后才能够使用", click(R.id.button2));
        assertEquals(1.3f, Settings.System.getFloat(a.getContentResolver(), Settings.System.FONT_SCALE, 1f), 0.001f);
    }

    @Test
    public void extractAudioAsksForAVideoFirst() {
        open(ExtractAudioActivity.class);
        assertEquals("请选择视频", click(R.id.button2));
    }
}
