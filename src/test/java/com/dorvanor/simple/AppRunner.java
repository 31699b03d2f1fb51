package com.dorvanor.simple;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.dorvanor.simple.click.ItemOnClick;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start (README): the launcher activity under Robolectric, on to the screens it starts; optionally a tool by its
 *  name through ItemOnClick.item (-Dapp.tool=名称); prints the view tree and saves a PNG of the last screen. */
public class AppRunner {
    public static void main(String[] args) {
        if ("".equals(System.getProperty("simple.web"))) System.clearProperty("simple.web");
        Result r = new JUnitCore().run(Session.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test public void run() throws Exception {
            Context ctx = RuntimeEnvironment.getApplication();
            Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity a = follow(start(launch), 6000);
            String tool = System.getProperty("app.tool", "");
            if (!tool.isEmpty()) {
                ItemOnClick.item(a, tool);
                a = follow(a, 6000);
            }
            View root = a.getWindow().getDecorView();
            System.out.println("screen: " + a.getClass().getName());
            dump(root, "");
            save(root, a.getClass().getSimpleName() + ".png");
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                dump(d.getWindow().getDecorView(), "dialog ");
                save(d.getWindow().getDecorView(), "dialog.png");
            }
        }

        static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        }

        /** Lets the main looper run (network replies arrive on it) and follows each activity the screen starts. */
        static Activity follow(Activity a, long ms) throws Exception {
            for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() != null) a = start(next);
            }
            return a;
        }

        static void save(View v, String name) throws Exception {
            File out = new File(System.getProperty("app.out", "target/app-run"), name);
            out.getParentFile().mkdirs();
            Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            // a cross-fade starts at its first frame: draw again when it has run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            v.draw(new Canvas(b));
            try (FileOutputStream o = new FileOutputStream(out)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            System.out.println("screenshot: " + out);
        }

        static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = "";
            try { if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
