/*
 * Shows a vertically paged feed of full-screen videos, with one shared VideoView that moves into
 * whichever page is current. Every list entry holds the same source URL, the endpoint currently
 * chosen, so paging mostly changes which holder hosts the player. Callbacks from the layout
 * manager drive playback: init starts page 0, selection moves the player, release stops it, and
 * nearing the end appends 99 more entries. A toggle group swaps the endpoint, rewrites every entry
 * and restarts the current page, while the lifecycle callbacks pause, resume and release the
 * player.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.BeautyVideoAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjVideoBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.OnViewPagerListener;
import com.dorvanor.simple.widget.TikTokController;
import com.dorvanor.simple.widget.TikTokRenderViewFactory;
import com.dorvanor.simple.widget.ViewPagerLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class BeautyVideoActivity extends BaseActivity<ActivityXjVideoBinding> {

    /**
     * Position of the page that now holds the player; selection and release positions are compared
     * with it to skip redundant restarts and releases of other pages.
     */
    private int mCurPos;
    private TikTokController mController;
    private VideoView mVideoView;
    private BeautyVideoAdapter adapter;
    private ViewPagerLayoutManager manager;
    /**
     * Each entry is a map with a single "url" key; the list is changed in place and the adapter is
     * notified of each change.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String apiUrl = "https://www.mnapi.cn/dd.php?type=video";

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        Utils.setBottomViewPadding(binding.rv, 0);

        // Seeds 99 identical entries that point at the default endpoint.
        for (int i = 0; i < 99; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("url", apiUrl);
            listmap.add(map);
        }
        adapter = new BeautyVideoAdapter(listmap);
        binding.rv.setAdapter(adapter);
        binding.rv.setItemViewCacheSize(9999);
        manager = new ViewPagerLayoutManager(context, RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(manager);

        manager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                //Automatically play when initialization is complete
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page being released is the one holding it, so
                // releasing a neighbouring page does not stop playback.
                if (mCurPos == position) mVideoView.release();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Three pages before the end the list is extended with 99 more entries from the
                // current apiUrl.
                if (position == listmap.size() - 3) {
                    // With 99 entries, selecting position 96 records start 99 and grows the list
                    // to 198, so the next extension happens at position 195.
                    int start = listmap.size();
                    for (int i = 0; i < 99; i++) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("url", apiUrl);
                        listmap.add(map);
                    }
                    adapter.notifyItemRangeInserted(start, 99);
                }
                // Reselecting the page that already holds the player does nothing.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
        mVideoView = new VideoView(context);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(false);
        mController = new TikTokController(context);
        mVideoView.setVideoController(mController);

        // The toggle group calls this for the unchecked button as well as the checked one, so
        // getVideos runs on both calls, but playback restarts only on the checked call.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) apiUrl = "https://www.mnapi.cn/dd.php?type=video";
            if (checkedId == R.id.b2 && isChecked) apiUrl = "https://www.mnapi.cn/yz.php?type=video";
            if (checkedId == R.id.b3 && isChecked) apiUrl = "https://www.mnapi.cn/sl.php?type=video";
            getVideos(apiUrl);
            if (isChecked) startPlay(mCurPos);
        });
    }

    /**
     * Start playing
     */
    private void startPlay(int position) {
        // Takes the first attached child as the current page; the adapter must have stored a
        // VideoHolder as that view's tag, or the cast fails.
        View itemView = binding.rv.getChildAt(0);
        BeautyVideoAdapter.VideoHolder holder = (BeautyVideoAdapter.VideoHolder) itemView.getTag();
        // Stops the previous playback before the controller component and URL are switched.
        mVideoView.release();
        mController.addControlComponent(holder.mTikTokView, true);
        holder.title.setText("美女短视频");
        mVideoView.setUrl(String.valueOf(listmap.get(position).get("url")));
        // Detaches the player from the previous page's container, since adding a view that still
        // has a parent throws IllegalStateException; index 0 puts it beneath the page's other
        // children.
        Utils.removeViewFormParent(mVideoView);
        holder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }

    /**
     * Keeps the list length but replaces every entry with one for the new endpoint, then refreshes
     * the whole adapter; for example, 198 entries stay 198.
     */
    private void getVideos(String apiUrl) {
        int size = listmap.size();
        listmap.clear();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("url", apiUrl);
            listmap.add(map);
        }
        Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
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
