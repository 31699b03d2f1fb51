package com.dorvanor.simple.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.IconMakerActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.IconSearchActivity;
import com.dorvanor.simple.activity.PictureClarityActivity;
import com.dorvanor.simple.activity.PictureColorActivity;
import com.dorvanor.simple.activity.PictureColorMakeActivity;
import com.dorvanor.simple.activity.PictureCompressActivity;
import com.dorvanor.simple.activity.PictureGreyActivity;
import com.dorvanor.simple.activity.PictureHideActivity;
import com.dorvanor.simple.activity.PictureNineActivity;
import com.dorvanor.simple.activity.PictureSketchActivity;
import com.dorvanor.simple.activity.PictureWaterActivity;
import com.dorvanor.simple.activity.StickerSearchActivity;
import com.dorvanor.simple.activity.WallpaperOneActivity;
import com.dorvanor.simple.activity.WallpaperTwoActivity;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;

import standin.WebServer;

/** The picture tools: a picked image comes in through the ActivityResult path; each tool shows and saves its result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    private static File png(int w, int h, IntBinaryOperator color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) b.setPixel(x, y, color.applyAsInt(x, y));
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static int grey(int g) {
        return Color.rgb(g, g, g);
    }

    /** Clicks the button that opens the picker and answers it with the file, as the system would. */
    private static void pick(Activity a, int button, File f) {
        click(a, button);
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private static File[] saved(Activity a) {
        File[] files = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/图片/").listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /** The save has ended: its message shows. */
    private static boolean saveShown() {
        return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到：");
    }

    private static Bitmap savedBitmap(Activity a) throws InterruptedException {
        waitFor(() -> saved(a).length == 1 && saveShown());
        return BitmapFactory.decodeFile(saved(a)[0].getPath());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void noImage(Activity a, int saveButton, String message) {
        click(a, saveButton);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sketchOfAFileThatIsNoImageAsksForAnImage() throws Exception {
        Activity a = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        pick(a, R.id.button1, File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir()));
        waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(com.dorvanor.simple.utils.Utils.loadDialog.isShowing());
    }

    @Test
    public void greyKeepsLuminance() throws Exception {
        Activity a = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        noImage(a, R.id.button2, "请选择图片");
        pick(a, R.id.button1, png(4, 4, (x, y) -> Color.rgb(200, 100, 50)));
        waitFor(() -> a.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        assertEquals(grey(124), shown(a, R.id.img).getPixel(1, 1));
        click(a, R.id.button2);
        assertEquals(grey(124), savedBitmap(a).getPixel(2, 2));
    }

    @Test
    public void sketchWhitensFlatAreasAndDrawsEdges() throws Exception {
        Activity a = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        noImage(a, R.id.button2, "请选择图片");
        pick(a, R.id.button1, png(40, 40, (x, y) -> grey(x < 20 ? 128 : 255)));
        waitFor(() -> a.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        Bitmap b = shown(a, R.id.img);
        assertEquals(Color.WHITE, b.getPixel(2, 20));
        assertEquals(Color.WHITE, b.getPixel(30, 20));
        assertTrue(Color.red(b.getPixel(19, 20)) < 200);
    }

    @Test
    public void claritySharpensEdgesAndSaves() throws Exception {
        Activity a = Robolectric.buildActivity(PictureClarityActivity.class).setup().get();
        noImage(a, R.id.button2, "请选择图片");
        pick(a, R.id.button1, png(8, 8, (x, y) -> grey(x < 4 ? 100 : 200)));
        click(a, R.id.button2);
        Bitmap b = savedBitmap(a);
        assertEquals(grey(100), b.getPixel(1, 4));
        assertEquals(grey(0), b.getPixel(3, 4));
        assertEquals(grey(255), b.getPixel(4, 4));
        assertEquals(grey(0), shown(a, R.id.img).getPixel(3, 4));
    }

    @Test
    public void nineSavesNineTilesInRows() throws Exception {
        Activity a = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        noImage(a, R.id.button2, "请选择图片");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.WHITE, Color.GRAY};
        // 96 wide, 90 high: the centred 90×90 square is cut into 30×30 tiles
        pick(a, R.id.button1, png(96, 90, (x, y) -> x < 3 || x >= 93 ? Color.DKGRAY : colors[y / 30 * 3 + (x - 3) / 30]));
        waitFor(() -> a.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        click(a, R.id.button2);
        waitFor(() -> saved(a).length == 9 && saveShown());
        for (int i = 0; i < 9; i++) {
            Bitmap tile = BitmapFactory.decodeFile(saved(a)[i].getPath());
            assertEquals(30, tile.getWidth());
            assertEquals(colors[i], tile.getPixel(0, 0));
            assertEquals(colors[i], tile.getPixel(29, 29));
        }
    }

    @Test
    public void hideShowsFrontOnWhiteAndBackOnBlack() throws Exception {
        Activity a = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        pick(a, R.id.button1, png(4, 4, (x, y) -> grey(200)));
        noImage(a, R.id.button3, "请选择两张图片");
        pick(a, R.id.button2, png(8, 8, (x, y) -> grey(100)));
        waitFor(() -> a.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        int c = shown(a, R.id.img).getPixel(1, 1), alpha = Color.alpha(c), onBlack = Color.red(c) * alpha / 255;
        assertEquals(50, onBlack, 3);
        assertEquals(228, onBlack + 255 - alpha, 3);
        click(a, R.id.button3);
        assertEquals(4, savedBitmap(a).getWidth());
    }

    @Test
    public void waterDrawsTextAtBottomRight() throws Exception {
        Activity a = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        click(a, R.id.button2);
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
        ((EditText) a.findViewById(R.id.text_input_edit_text)).setText("水印");
        noImage(a, R.id.button2, "请选择图片");
        pick(a, R.id.button1, png(360, 100, (x, y) -> Color.BLACK));
        click(a, R.id.button2);
        Bitmap b = savedBitmap(a);
        assertEquals(Color.BLACK, b.getPixel(5, 5));
        boolean text = false;
        for (int y = 50; y < 100; y++) for (int x = 250; x < 360; x++) text |= Color.red(b.getPixel(x, y)) > 128;
        assertTrue(text);
    }

    @Test
    public void compressWritesJpegAtChosenQuality() throws Exception {
        Activity a = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        noImage(a, R.id.button2, "请选择图片");
        File f = png(64, 64, (x, y) -> Color.rgb(x * 4, y * 4, (x * y) % 256));
        pick(a, R.id.button1, f);
        assertTrue(text(a, R.id.txt1).startsWith("原图：64×64"));
        ((Slider) a.findViewById(R.id.seekbar1)).setValue(10);
        click(a, R.id.button2);
        waitFor(() -> saved(a).length == 1 && saveShown());
        File jpg = saved(a)[0];
        assertTrue(jpg.getName().endsWith(".jpg"));
        assertTrue(jpg.length() < f.length());
        assertEquals(64, BitmapFactory.decodeFile(jpg.getPath()).getWidth());
        assertTrue(text(a, R.id.txt2).contains("质量 10"));
    }

    @Test
    public void colorMakeSavesSizeFromSliders() throws Exception {
        Activity a = Robolectric.buildActivity(PictureColorMakeActivity.class).setup().get();
        ((Slider) a.findViewById(R.id.seekbar1)).setValue(30);
        ((Slider) a.findViewById(R.id.seekbar2)).setValue(20);
        assertEquals(20, shown(a, R.id.img).getHeight());
        shadowOf(a).clickMenuItem(0);
        Bitmap b = savedBitmap(a);
        assertEquals(30, b.getWidth());
        assertEquals(20, b.getHeight());
        assertEquals(Color.BLACK, b.getPixel(10, 10));
    }

    @Test
    public void colorReadsPixelUnderTouchUntilLocked() throws Exception {
        Activity a = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        noImage(a, R.id.copy, "请选择图片");
        pick(a, R.id.xztp, png(100, 100, (x, y) -> x < 50 ? Color.RED : Color.BLUE));
        ImageView img = a.findViewById(R.id.mImageView1);
        shadowOf(Looper.getMainLooper()).idle();
        RectF r = new RectF(0, 0, img.getDrawable().getIntrinsicWidth(), img.getDrawable().getIntrinsicHeight());
        img.getImageMatrix().mapRect(r);
        touch(img, r.left + r.width() / 4, r.centerY());
        assertEquals("#FFFF0000", text(a, R.id.mTVc));
        click(a, R.id.copy);
        assertEquals("#FFFF0000", String.valueOf(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
        click(a, R.id.suo);
        touch(img, r.right - r.width() / 4, r.centerY());
        assertEquals("#FFFF0000", text(a, R.id.mTVc));
        click(a, R.id.suo);
        touch(img, r.right - r.width() / 4, r.centerY());
        assertEquals("#FF0000FF", text(a, R.id.mTVc));
    }

    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + v.getPaddingLeft(), y + v.getPaddingTop(), 0));
    }

    /** Starts the stand-in web server for the screens that fetch. */
    private static HttpServer web() throws Exception {
        HttpServer s = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + s.getAddress().getPort());
        return s;
    }

    @Test
    public void wallpaperCategoryOpensItsWallpapers() throws Exception {
        HttpServer s = web();
        try {
            Activity a = Robolectric.buildActivity(WallpaperOneActivity.class).setup().get();
            RecyclerView rv = a.findViewById(R.id.rv);
            waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
            assertEquals(8, rv.getAdapter().getItemCount());
            rv.getChildAt(0).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WallpaperTwoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("风景", next.getStringExtra("bt"));
            assertEquals("000000000000000000000001", next.getStringExtra("id"));
        } finally {
            System.clearProperty("simple.web");
            s.stop(0);
        }
    }

    private static void search(Activity a, String keyword) {
        EditText edit = a.findViewById(R.id.text_input_edit_text);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void iconSearchOpensIconMaker() throws Exception {
        HttpServer s = web();
        try {
            ActivityController<IconSearchActivity> c = Robolectric.buildActivity(IconSearchActivity.class).setup();
            Activity a = c.get();
            search(a, "");
            assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
            search(a, "星");
            waitFor(() -> a.findViewById(R.id.rv) != null && ((RecyclerView) a.findViewById(R.id.rv)).getChildCount() > 0);
            RecyclerView rv = a.findViewById(R.id.rv);
            assertEquals(24, rv.getAdapter().getItemCount());
            rv.getChildAt(0).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(IconMakerActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("星图标1", next.getStringExtra("title"));
            assertTrue(next.getStringExtra("svg").startsWith("<svg"));
            Activity b = c.recreate().get();
            waitFor(() -> b.findViewById(R.id.rv) != null && ((RecyclerView) b.findViewById(R.id.rv)).getChildCount() > 0);
            ((RecyclerView) b.findViewById(R.id.rv)).getChildAt(0).performClick();
            assertEquals("星图标1", shadowOf(b).getNextStartedActivity().getStringExtra("title"));
        } finally {
            System.clearProperty("simple.web");
            s.stop(0);
        }
    }

    @Test
    public void stickerSearchListsResults() throws Exception {
        HttpServer s = web();
        try {
            // not made visible: the sticker images come from the real image host, so the grid is not drawn
            Activity a = Robolectric.buildActivity(StickerSearchActivity.class).create().start().resume().get();
            search(a, "");
            assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
            search(a, "猫");
            waitFor(() -> a.findViewById(R.id.rv) != null && ((RecyclerView) a.findViewById(R.id.rv)).getAdapter() != null);
            assertEquals(100, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        } finally {
            System.clearProperty("simple.web");
            s.stop(0);
        }
    }
}
