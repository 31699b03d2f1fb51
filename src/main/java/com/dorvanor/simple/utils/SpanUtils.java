package com.dorvanor.simple.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dorvanor.simple.BrowserActivity;

public class SpanUtils {
    private final Context context;

    private SpanUtils(Context context) {
        this.context = context;
    }

    public static SpanUtils getInstance(Context context) {
        return new SpanUtils(context);
    }

    /**
     * 把文本里的链接改为在应用内浏览器打开
     */
    public void interceptHyperLink(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", span.getURL()));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
