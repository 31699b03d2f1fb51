/*
 * Shows a random article fetched as HTML. get() downloads the page, uses Utils.JieQu to cut out
 * the article block, and fills the collapsing toolbar title, the subtitle and the body text from
 * pieces of that block. get() runs once at start and again each time the refresh menu item with id
 * 0 is chosen. Each call first shows the loading dialog from Utils, and both callbacks dismiss it.
 */
package com.dorvanor.simple.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDayReadBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class DayReadActivity extends BaseActivity<ActivityDayReadBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly the night flag
        // combined with the normal type.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // Title and subtitle stay empty until a response fills them.
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 20);
        get();
    }

    private void get() {
        // Nothing is requested while Utils reports a VPN connection, so no dialog shows either.
        if (!Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils.get().url("https://m.dushu.com/meiwen/random/").addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // Every later extraction works on this block rather than on the full page.
                        // An exception from parsing or binding is caught and printed, and it can
                        // leave the title, subtitle and text only partly updated.
                        String jq = Utils.JieQu(context, response, "<div class=\"article-detail\">", "</div></div>");
                        binding.ctl.setTitle(Utils.JieQu(context, jq, "<h1>", "</h1>"));
                        binding.ctl.setSubtitle("作者：" + Utils.JieQu(context, jq, "<span class=\"border-right\">", "</span></div>"));
                        binding.linear.setText(HtmlCompat.fromHtml(Utils.JieQu(context, jq, "<div class=\"text\">", ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        // Scrolls back to the top and expands the app bar, so a refreshed article
                        // starts at its heading.
                        binding.nsv.smoothScrollTo(0, 0);
                        binding.appbar.setExpanded(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "刷新").setIcon(R.drawable.twotone_refresh_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 0 matches the single refresh item added in onCreateOptionsMenu.
        if (item.getItemId() == 0) get();
        return super.onOptionsItemSelected(item);
    }
}
