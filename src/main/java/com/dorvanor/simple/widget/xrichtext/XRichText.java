package com.dorvanor.simple.widget.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排：显示 HTML，&lt;img&gt; 在子线程由 imageDownloader 下载后插入，图片和链接可点击
 */
public class XRichText extends AppCompatTextView {
    public enum Style {LEFT, CENTER, RIGHT}

    public interface ImageDownloader {
        /** 子线程调用，失败返回 null */
        Bitmap download(String source);
    }

    public static class BaseClickCallback {
        public void onImageClick(List<String> urlList, int position) {
        }

        /** 图片显示前调整宽高和对齐 */
        public void onFix(ImageHolder holder) {
        }

        /** 返回 true 表示已处理，否则交给系统打开 */
        public boolean onLinkClick(String url) {
            return false;
        }
    }

    public static class ImageHolder {
        private final int position;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Style style = Style.CENTER;

        ImageHolder(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setStyle(Style style) {
            this.style = style;
        }

        /** 像素，或 MATCH_PARENT(-1) 占满一行、WRAP_CONTENT(-2) 原图大小 */
        public void setWidth(int width) {
            this.width = width;
        }

        /** 像素，负数为按宽度等比 */
        public void setHeight(int height) {
            this.height = height;
        }
    }

    private BaseClickCallback callback = new BaseClickCallback();
    private ImageDownloader downloader;
    private SpannableStringBuilder current;

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText callback(BaseClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public XRichText imageDownloader(ImageDownloader downloader) {
        this.downloader = downloader;
        return this;
    }

    public void text(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            int position = i;
            urls.add(images[i].getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    callback.onImageClick(urls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new URLSpan(link.getURL()) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!callback.onLinkClick(getURL())) super.onClick(widget);
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.removeSpan(link);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        current = text;
        setText(text);
        new Thread(() -> {
            for (int i = 0; i < images.length; i++) {
                Bitmap bitmap = downloader.download(urls.get(i));
                int position = i;
                if (bitmap != null) post(() -> showImage(text, images[position], position, bitmap));
            }
        }).start();
    }

    private void showImage(SpannableStringBuilder text, ImageSpan old, int position, Bitmap bitmap) {
        if (text != current) return;
        ImageHolder holder = new ImageHolder(position);
        callback.onFix(holder);
        int max = getWidth() - getPaddingLeft() - getPaddingRight();
        if (max <= 0) max = getResources().getDisplayMetrics().widthPixels;
        int w = holder.width == ViewGroup.LayoutParams.MATCH_PARENT ? max
                : holder.width == ViewGroup.LayoutParams.WRAP_CONTENT ? Math.min(bitmap.getWidth(), max) : holder.width;
        int h = holder.height < 0 ? w * bitmap.getHeight() / bitmap.getWidth() : holder.height;
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, w, h);
        int start = text.getSpanStart(old), end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(new ImageSpan(drawable, old.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AlignmentSpan.Standard(holder.style == Style.LEFT ? Layout.Alignment.ALIGN_NORMAL
                : holder.style == Style.CENTER ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_OPPOSITE),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
