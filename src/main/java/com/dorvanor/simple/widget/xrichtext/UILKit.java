package com.dorvanor.simple.widget.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * 图文混排的图片加载器，用 Glide 同步取图
 */
public class UILKit {
    private static UILKit loader;
    private final Context context;

    private UILKit(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        loader = new UILKit(context);
    }

    public static UILKit getLoader() {
        return loader;
    }

    /** 子线程调用，失败返回 null */
    public Bitmap loadImageSync(String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
