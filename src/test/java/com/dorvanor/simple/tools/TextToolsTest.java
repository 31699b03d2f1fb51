package com.dorvanor.simple.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.AbbreviationActivity;
import com.dorvanor.simple.activity.IdCardActivity;
import com.dorvanor.simple.activity.IdiomActivity;
import com.dorvanor.simple.activity.MiniEnglishActivity;
import com.dorvanor.simple.activity.MorseActivity;
import com.dorvanor.simple.activity.RandomActivity;
import com.dorvanor.simple.activity.Rc4Activity;
import com.dorvanor.simple.activity.RelationActivity;
import com.dorvanor.simple.activity.RubbishActivity;
import com.dorvanor.simple.activity.TextReplaceActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextToolsTest {
    private BaseActivity<?> a;
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("simple.web");
    }

    private void open(Class<? extends BaseActivity<?>> c) {
        a = Robolectric.buildActivity(c).setup().get();
    }

    private void web() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the button and returns the result text. */
    private String click(int button) {
        a.findViewById(button).performClick();
        return result();
    }

    private String result() {
        return String.valueOf(((TextView) a.findViewById(R.id.textview)).getText());
    }

    private CharSequence error(int layout) {
        return ((TextInputLayout) a.findViewById(layout)).getError();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String row(int position, int text) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        return String.valueOf(((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(text)).getText());
    }

    @Test
    public void morseEncodesAndDecodes() {
        open(MorseActivity.class);
        type(R.id.textInputEditText, "SOS hi");
        assertEquals("... --- ... / .... ..", click(R.id.button2));
        type(R.id.textInputEditText, "... --- ... / .... ..");
        assertEquals("SOS HI", click(R.id.button1));
        type(R.id.textInputEditText, "..--..--..--");
        assertEquals("解码失败", click(R.id.button1));
    }

    @Test
    public void rc4EncryptsToHexAndBack() {
        open(Rc4Activity.class);
        type(R.id.textInputEditText1, "Plaintext");
        type(R.id.textInputEditText2, "Key");
        assertEquals("bbf316e8d940af0ad3", click(R.id.button2));
        type(R.id.textInputEditText1, "BBF316E8D940AF0AD3");
        assertEquals("Plaintext", click(R.id.button1));
        type(R.id.textInputEditText1, "xyz");
        assertEquals("解密失败", click(R.id.button1));
        type(R.id.textInputEditText2, "");
        click(R.id.button2);
        assertEquals("输入不能为空", error(R.id.textInputLayout2));
    }

    @Test
    public void randomStaysInRange() {
        open(RandomActivity.class);
        type(R.id.textInputEditText1, "-2");
        type(R.id.textInputEditText2, "2");
        for (int i = 0; i < 20; i++) {
            int n = Integer.parseInt(click(R.id.button));
            assertTrue(n >= -2 && n <= 2);
        }
        type(R.id.textInputEditText1, "9");
        click(R.id.button);
        assertEquals("最大值不能小于最小值", error(R.id.textInputLayout2));
        type(R.id.textInputEditText1, "");
        click(R.id.button);
        assertEquals("输入不能为空", error(R.id.textInputLayout1));
    }

    @Test
    public void randomTakesWholeNumbersPastInt() {
        open(RandomActivity.class);
        type(R.id.textInputEditText1, "3000000000");
        type(R.id.textInputEditText2, "3000000000");
        assertEquals("3000000000", click(R.id.button));
        type(R.id.textInputEditText1, "9223372036854775807");
        type(R.id.textInputEditText2, "9223372036854775807");
        assertEquals("9223372036854775807", click(R.id.button));
    }

    @Test
    public void textReplaceReplacesEveryMatch() {
        open(TextReplaceActivity.class);
        type(R.id.textInputEditText1, "a-b-c");
        type(R.id.textInputEditText2, "-");
        type(R.id.textInputEditText3, "+");
        assertEquals("a+b+c", click(R.id.button2));
        type(R.id.textInputEditText2, "");
        click(R.id.button2);
        assertEquals("输入不能为空", error(R.id.textInputLayout2));
    }

    @Test
    public void miniEnglishUsesSmallCapitals() {
        open(MiniEnglishActivity.class);
        type(R.id.textInputEditText, "Hi 2");
        assertEquals("ʜɪ 2", click(R.id.button2));
        type(R.id.textInputEditText, "");
        click(R.id.button2);
        assertEquals("输入不能为空", error(R.id.textInputLayout));
    }

    @Test
    public void relationFollowsTheChain() {
        open(RelationActivity.class);
        type(R.id.textInputEditText, "爸爸的哥哥");
        assertEquals("伯父", click(R.id.button2));
        type(R.id.textInputEditText, "妈妈的妹妹的儿子");
        assertEquals("表兄弟", click(R.id.button2));
        type(R.id.textInputEditText, "我的哥哥的爸爸的老婆");
        assertEquals("妈妈", click(R.id.button2));
        type(R.id.textInputEditText, "爸爸的朋友");
        assertEquals("无法识别：朋友", click(R.id.button2));
    }

    @Test
    public void idCardReadsRegionBirthSexAndCheckDigit() {
        open(IdCardActivity.class);
        type(R.id.textInputEditText, "330106199003071236");
        assertEquals("归属地：浙江省\n出生日期：1990年03月07日\n性别：男\n校验码：正确", click(R.id.button2));
        type(R.id.textInputEditText, "330106199003071230");
        assertTrue(click(R.id.button2).endsWith("校验码：错误，应为6"));
        type(R.id.textInputEditText, "3301");
        click(R.id.button2);
        assertEquals("请输入18位身份证号", error(R.id.textInputLayout));
    }

    @Test
    public void rubbishAsksTheService() throws Exception {
        web();
        open(RubbishActivity.class);
        click(R.id.button2);
        assertEquals("输入不能为空", error(R.id.textInputLayout));
        type(R.id.textInputEditText, "电池");
        click(R.id.button2);
        await(() -> result().length() > 0);
        assertTrue(result().matches("名称：电池\n分类：(可回收物|有害垃圾|厨余垃圾|其他垃圾)\n投放要求：.+"));
    }

    @Test
    public void abbreviationAndIdiomListTheServiceRows() throws Exception {
        web();
        open(AbbreviationActivity.class);
        a.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", error(R.id.textInputLayout));
        type(R.id.textInputEditText, "yyds");
        a.findViewById(R.id.fab).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getAdapter() != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("一一的是", row(0, R.id.text));
        open(IdiomActivity.class);
        type(R.id.textInputEditText, "画蛇添足");
        a.findViewById(R.id.fab).performClick();
        RecyclerView rows = a.findViewById(R.id.rv);
        await(() -> rows.getAdapter() != null);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("画蛇添足", row(0, R.id.content));
    }
}
