package com.dorvanor.simple.hide.xiangjiao;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentXjTwoBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.OnViewPagerListener;
import com.dorvanor.simple.widget.TikTokController;
import com.dorvanor.simple.widget.TikTokRenderViewFactory;
import com.dorvanor.simple.widget.ViewPagerLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Vertical full-screen pager of short videos. One shared VideoView is moved into whichever page is
 * selected.
 */
public class XjTwoFragment extends BaseFragment<FragmentXjTwoBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private VideoView mVideoView;
    private TikTokController mController;
    private TikTokAdapter adapter;
    private ViewPagerLayoutManager manager;
    private int mCurPos;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentXjTwoBinding binding, FragmentActivity activity) {
        // The adapter is bound to listmap at the start, so rows that getVideos appends to that
        // list appear after its notify.
        adapter = new TikTokAdapter(listmap);
        binding.rv.setAdapter(adapter);
        binding.rv.setItemViewCacheSize(9999);
        manager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        binding.rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts the first page only after the layout manager reports its first layout.
                // Before that there is no child view to hold the player.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page leaving is the one playing, so a
                // neighbour being released does not stop playback.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Prefetches at the third-from-last item: with 10 items, selecting position 7
                // requests more. The check is exact equality, so jumping past that position does
                // not trigger it.
                if (position == listmap.size() - 3) {
                    getVideos();
                }
                // Reselecting the page that is already playing does not restart it.
                if (mCurPos == position) return;
                startPlay(position);
            }

        });
        mVideoView = new VideoView(context);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // Looping is on, so a clip repeats until the page changes.
        mVideoView.setLooping(true);
        mController = new TikTokController(context);
        mVideoView.setVideoController(mController);
    }

    /**
     * Plays listmap[position] inside the holder of child 0. This expects the selected page to be
     * the first attached child.
     */
    private void startPlay(int position) {
        TikTokAdapter.VideoHolder videoHolder = (TikTokAdapter.VideoHolder) binding.rv.getChildAt(0).getTag();
        mVideoView.release();
        mController.addControlComponent(videoHolder.mTikTokView, true);
        HashMap<String, Object> vodrow = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listmap.get(position).get("vodrow")), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        videoHolder.title.setText(String.valueOf(vodrow.get("title")));
        // play_url is a path. Fetching it with the cookie from FirstActivity.config yields the
        // stream address in data.httpurl.
        OkHttpUtils.get().url("https://ios.bxguwen.com" + vodrow.get("play_url")).addHeader("cookie", "xxx_api_auth=" + FirstActivity.config.get("香蕉视频")).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                if (position != mCurPos) return;
                mVideoView.setUrl(String.valueOf(data.get("httpurl")));
                // The shared VideoView must leave its old page first, because a view can have only
                // one parent. Index 0 puts it beneath the holder's other children.
                Utils.removeViewFormParent(mVideoView);
                videoHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (position != mCurPos) return;
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        // mCurPos is set before the stream address arrives, so a selection made during the request
        // is compared with the new position.
        this.mCurPos = position;
    }

    @Override
    protected void lazyLoad() {
        getVideos();
    }

    /**
     * Sends no page parameter, so each call appends whatever reqlist returns. A failed request shows
     * 加载失败.
     */
    private void getVideos() {
        OkHttpUtils.get().url("https://ios.bxguwen.com/" + "minivod/reqlist").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("rows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                listmap.addAll(listmap1);
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards against a pause that arrives before onInitView has created the player.
        if (mVideoView == null) return;
        mVideoView.pause();
    }
}
