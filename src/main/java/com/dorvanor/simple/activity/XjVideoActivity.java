/*
 * Plays a vertically paged feed of short videos through one shared VideoView. getVideos fetches a
 * page of rows, appends them to the list the adapter holds and notifies the inserted range; the
 * layout manager's callbacks then drive startPlay, which requests each row's play address and
 * moves the player into the selected page's container. mCurPos records the last requested page and
 * is checked in the async callbacks, so a late reply for a page the user has left is dropped. The
 * lifecycle callbacks pause, resume and release that same player.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.TikTokAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjVideoBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.OnViewPagerListener;
import com.dorvanor.simple.widget.TikTokController;
import com.dorvanor.simple.widget.TikTokRenderViewFactory;
import com.dorvanor.simple.widget.ViewPagerLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class XjVideoActivity extends BaseActivity<ActivityXjVideoBinding> {
    private TikTokAdapter adapter;
    /**
     * The same list instance is given to the adapter, so rows appended here appear once the
     * inserted range is notified.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently fetched page, used to size the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private ViewPagerLayoutManager manager;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Position of the page whose play address was requested last; starts at 0.
     */
    private int mCurPos;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        Utils.setBottomViewPadding(binding.rv, 0);
        adapter = new TikTokAdapter(listmap);
        binding.rv.setAdapter(adapter);
        binding.rv.setItemViewCacheSize(9999);
        manager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        binding.rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first page starts here because onPageSelected returns early for position 0
                // while mCurPos is still 0.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page holding the player releases it; releasing any other page leaves
                // playback alone.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Prefetches when the selection reaches the third-last row, e.g. index 7 of 10
                // rows; the check is by equality, so only that exact index triggers it.
                if (position == listmap.size() - 3) getVideos();
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
        mVideoView = new VideoView(context);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(context);
        mVideoView.setVideoController(mController);
        getVideos();
    }

    private void startPlay(int position) {
        View itemView = binding.rv.getChildAt(0);
        TikTokAdapter.VideoHolder videoHolder = (TikTokAdapter.VideoHolder) itemView.getTag();
        mVideoView.release();
        mController.addControlComponent(videoHolder.mTikTokView, true);
        // The row's vodrow value is written back to JSON and parsed again so it can be read as a
        // HashMap for its title and play_url.
        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listmap.get(position).get("vodrow")), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        videoHolder.title.setText(String.valueOf(map.get("title")));
        // The play_url path is appended to the fixed host and sent with an auth cookie; the reply
        // is a JSON object whose data.httpurl field is the stream address.
        OkHttpUtils.get().url("https://ios.bxguwen.com" + map.get("play_url")).addHeader("cookie", "xxx_api_auth=YOUR_API_AUTH").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (position != mCurPos) return;
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                HashMap<String, Object> responseMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                responseMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // Parsing happens first, but the player is touched only if this page is still
                // current; e.g. after a swipe from page 3 to page 4, the late reply for page 3
                // returns here.
                if (position != mCurPos) return;
                mVideoView.setUrl(String.valueOf(responseMap.get("httpurl")));
                // The one VideoView is detached from its previous page before it becomes the first
                // child of this page's container.
                Utils.removeViewFormParent(mVideoView);
                videoHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
            }
        });
        // Set right after the request is queued and before any reply, so the callbacks compare
        // against the newest selection.
        mCurPos = position;
    }

    private void getVideos() {
        OkHttpUtils.get().url("https://ios.bxguwen.com/minivod/reqlist").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<String, Object> responseMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                responseMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap.get("rows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                listmap.addAll(listmap1);
                // The new rows sit at the end: with 10 rows before and 10 fetched, the size is 20
                // and the range starts at 20 - 10 = 10 with a count of 10.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player follows the activity lifecycle: paused here, resumed in onResume and
        // released in onDestroy.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }
}
