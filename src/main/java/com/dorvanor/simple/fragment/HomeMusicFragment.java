/*
 * Shows a music list and plays the chosen track in a bottom player bar. On start it loads a fixed
 * playlist id into the RecyclerView, and a search from the search view replaces that list with
 * results. Clicking a row sends a second request to resolve a stream URL, then calls play. play
 * reuses the single MediaPlayer, prepares it asynchronously, and once it is ready starts playback,
 * shows the download card and begins polling progress through the shared handler and runnable.
 * Utils.loadDialog is shown on each click and dismissed by every error or prepared path. onDestroy
 * stops polling and releases the player.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.adapter.HomeMusicAdapter;
import com.dorvanor.simple.adapter.HomeMusicSearchAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHomeMusicBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Shixin;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class HomeMusicFragment extends BaseFragment<FragmentHomeMusicBinding> {
    /**
     * Created once in onInitView, reused for every track through reset in play, and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Bound to the looper of the thread that builds the fragment; requireNonNull throws if that
     * thread has no looper.
     */
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    // Updates the progress bar once per second while playing
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself every 1000 ms whether or not the player is playing, so
            // polling stops only through removeCallbacks on pause, on completion and in onDestroy.
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                // The position is in milliseconds, the same unit as the bar's max, which play sets
                // from getDuration.
                binding.progressBar.setProgressCompat((int) currentPosition, true);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeMusicBinding binding, FragmentActivity activity) {
        // Both listeners return the insets with every system window inset set to zero, so these
        // two views get no system-bar insets.
        binding.searchView.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(0, 0, 0, 0));
        binding.bottom.setOnApplyWindowInsetsListener((v, insets) -> insets.replaceSystemWindowInsets(0, 0, 0, 0));

        // The bottom bar's background uses the theme's colorBackground, falling back to
        // md_theme_background when the attribute does not resolve.
        Utils.setShape(context, binding.bottom, MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)), 0, 3, 0, 24, 24, 0, 0);
        // The initial list is fetched asynchronously; it fills the RecyclerView only if the
        // request and parsing succeed.
        getMusicList("3311533511");

        binding.rv.setItemViewCacheSize(9999);

        mediaPlayer = new MediaPlayer();

        // The action hides the search view and searches only when text is present, but it always
        // returns true, so the editor action is consumed even for empty input.
        binding.searchView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            binding.searchView.hide();
            if (!TextUtils.isEmpty(binding.searchView.getText())) {
                // The query text is URL-encoded with Uri.encode before it is appended, so spaces
                // and non-ASCII input stay valid in the URL.
                OkHttpUtils
                        .get()
                        .url("https://search.kuwo.cn/r.s?pn=0&rn=30&all=" + Uri.encode(String.valueOf(binding.searchView.getText())) + "&ft=music&newsearch=1&alflac=1&itemset=web_2013&client=kt&cluster=0&vermerge=1&rformat=json&encoding=utf8&show_copyright_off=1&pcmp4=1&ver=mbox&plat=pc&vipver=MUSIC_9.1.1.2_BCS2&devid=38668888&newver=1&issubtitle=1&pcjson=1")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // A null or empty response gives a null map, so map.get throws
                                    // a NullPointerException, which the catch below absorbs.
                                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());

                                    // The nested "abslist" value comes back as generic Gson types,
                                    // so it is serialized again and reparsed with a concrete
                                    // list-of-maps TypeToken.
                                    ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());

                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                    // A new search adapter replaces whichever adapter is showing,
                                    // the playlist one included.
                                    HomeMusicSearchAdapter adapter = new HomeMusicSearchAdapter(list);

                                    adapter.setOnItemClickListener((view, itemData, position) -> {
                                        adapter.setSelection(position);

                                        // The dialog opened here is closed by whichever path ends
                                        // the request: onError, the catch block, or play's error,
                                        // prepared or IOException handling.
                                        Utils.LoadingDialog(context);
                                        // The rid is MUSICRID passed through Utils.JieQu with the
                                        // markers "MUSIC_" and ""; the whole query string then
                                        // goes through Shixin.shixin and is sent as the q
                                        // parameter.
                                        OkHttpUtils.get().url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=" + new Shixin().shixin("orp=kuwo&p2p=1&type=convert_url2&format=mp3&rid=" + Utils.JieQu(context, String.valueOf(itemData.get("MUSICRID")), "MUSIC_", ""))).build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id1) {
                                                Utils.loadDialog.dismiss();
                                            }

                                            @Override
                                            public void onResponse(String response1, int id1) {
                                                try {
                                                    // The stream URL is the result of Utils.JieQu on the
                                                    // response with "url=" and "\n". The artwork is the
                                                    // drawable already shown in the clicked row's image
                                                    // view.
                                                    play(String.valueOf(itemData.get("SONGNAME")), String.valueOf(itemData.get("ARTIST")), Utils.JieQu(context, response1, "url=", "\n"), ((AppCompatImageView) view.findViewById(R.id.image)).getDrawable());
                                                } catch (JsonSyntaxException | NullPointerException e) {
                                                    e.printStackTrace();
                                                    Utils.loadDialog.dismiss();
                                                }
                                            }
                                        });
                                    });

                                    binding.rv.setAdapter(adapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Only a network or HTTP error shows this Snackbar; parse failures
                                // in onResponse are logged silently.
                                Snackbar.make(binding.getRoot(), "搜索失败", Snackbar.LENGTH_LONG).show();
                            }
                        });
            }
            return true;
        });
    }

    /**
     * Follows the same flow as the search handler, but reads the "musiclist" key and the item keys
     * "id", "name" and "artist", and uses HomeMusicAdapter.
     */
    private void getMusicList(String pid) {
        OkHttpUtils.get().url("http://nplserver.kuwo.cn/pl.svc?op=getlistinfo&pid=" + pid + "&pn=0&rn=1000&encode=utf8&keyset=pl2012&vipver=MUSIC_9.1.1.2_BCS2&newver=1").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

                    HomeMusicAdapter adapter = new HomeMusicAdapter(list);

                    adapter.setOnItemClickListener((view, itemData, position) -> {
                        adapter.setSelection(position);

                        Utils.LoadingDialog(context);

                        // Unlike the search path, the item's "id" is used directly as the rid,
                        // with no Utils.JieQu step.
                        OkHttpUtils.get().url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=" + new Shixin().shixin("orp=kuwo&p2p=1&type=convert_url2&format=mp3&rid=" + itemData.get("id"))).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Utils.loadDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    play(String.valueOf(itemData.get("name")), String.valueOf(itemData.get("artist")), Utils.JieQu(context, response, "url=", "\n"), ((AppCompatImageView) view.findViewById(R.id.image)).getDrawable());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                    Utils.loadDialog.dismiss();
                                }
                            }
                        });
                    });

                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows a failure Snackbar only on network or HTTP error.
                Snackbar.make(binding.getRoot(), "加载失败", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Every path here ends by dismissing Utils.loadDialog, so callers must have shown it first.
     */
    public void play(String title, String subTitle, String url, Drawable drawable) {
        binding.nameOne.setText(title);
        binding.nameTwo.setText(subTitle);
        // Reuses the row's drawable at its original size and cross-fades it into the bar icon.
        Glide.with(context).load(drawable).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.icon);

        try {
            // reset returns the player to the idle state, so a new data source can be set even
            // while an earlier track is loaded or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Returning false from the error listener makes MediaPlayer call the completion
            // listener next, which resets the play icon and stops polling.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Utils.loadDialog.dismiss();
                return false;
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                Utils.loadDialog.dismiss();

                TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
                // The download card appears only after a successful prepare. Its click listener is
                // replaced on each prepare, so it always captures the current track's url, title
                // and subTitle.
                binding.downCard.setVisibility(View.VISIBLE);
                binding.downCard.setOnClickListener(view1 -> {
                    // The download is queued with Aria to the external storage directory, under
                    // app_name/音频/, named "title-subTitle.mp3".
                    Aria
                            .download(context)
                            .load(url)
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField("音频")
                            .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/" + title + "-" + subTitle + ".mp3")
                            .create();

                    // The Snackbar is anchored to the bottom bar so it shows above it, and its
                    // action opens DownloadActivity.
                    Snackbar
                            .make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                            .setAnchorView(binding.bottom)
                            .setAction("前往", view -> startActivity(new Intent(context, DownloadActivity.class)))
                            .show();
                });

                binding.play.setImageResource(R.drawable.twotone_pause_24);

                mp.start();

                // The max is the duration in milliseconds, so the runnable's positions map
                // straight onto the bar. For example, a 180000 ms track with the position at 90000
                // shows half full.
                binding.progressBar.setMax(mp.getDuration());
                binding.progressBar.setProgress(0);

                // This assumes the bottom bar sits in a CoordinatorLayout with a
                // HideBottomViewOnScrollBehavior; slideUp brings the bar back if scrolling had
                // hidden it.
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) ((CoordinatorLayout.LayoutParams) binding.bottom.getLayoutParams()).getBehavior();
                behavior.slideUp(binding.bottom, true);

                // Polling starts on each successful prepare.
                handler.post(runnable);

                // The play card toggles between pause and resume, keeping the runnable and the
                // icon in step with the player state.
                binding.playCard.setOnClickListener(v -> {
                    if (mp.isPlaying()) {
                        mp.pause();
                        handler.removeCallbacks(runnable);
                        binding.play.setImageResource(R.drawable.twotone_play_arrow_24);
                    } else {
                        mp.start();
                        handler.post(runnable);
                        binding.play.setImageResource(R.drawable.twotone_pause_24);
                    }
                });
            });
            // On completion the progress bar keeps its last value; only the icon and polling are
            // reset.
            mediaPlayer.setOnCompletionListener(mp -> {
                binding.play.setImageResource(R.drawable.twotone_play_arrow_24);
                handler.removeCallbacks(runnable);
            });
        } catch (IOException e) {
            // setDataSource can throw IOException; dismissing here closes the dialog opened by the
            // click.
            e.printStackTrace();
            Utils.loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release, so a queued runnable cannot call isPlaying on a
        // released player.
        handler.removeCallbacks(runnable);
        if (mediaPlayer != null) mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Nothing is deferred to lazyLoad; all setup runs in onInitView.
     */
    @Override
    protected void lazyLoad() {

    }
}
