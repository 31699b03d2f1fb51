/*
 * Shows a grid of recommended playlists and, on tap, opens the chosen one in the music list page.
 * lazyLoad opens the loading dialog and requests the list ordered by "new". The reply is unwrapped
 * from data.data, a null placeholder is put in front as a full-width header row, and a
 * three-column grid is installed. Tapping any other row switches the host MusicActivity's pager to
 * page 0 and asks its musicListFragment to load that playlist by id.
 */
package com.dorvanor.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.music.adapter.MusicPlayListAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentMusicTwoBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    @Override
    protected void lazyLoad() {
        // Opened here because getPlayList's callbacks dismiss the shared dialog but never open it.
        Utils.LoadingDialog(context);
        getPlayList("new");
    }


    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentMusicTwoBinding binding, @NonNull FragmentActivity activity) {
        // Keeps up to 9999 off-screen rows cached, so grid items are not rebound when scrolled
        // back into view.
        binding.rv.setItemViewCacheSize(9999);
    }

    /**
     * Requests page 1 with up to 99 playlists in the given order, sending the device's default
     * WebView user agent.
     */
    public void getPlayList(String order) {
        OkHttpUtils.get()
                .url("http://wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList?pn=1&rn=99&order=" + order)
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> map2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // A reply without data leaves the grid unchanged; the dialog has already
                        // been dismissed at this point.
                        if (map2 == null) {
                            return;
                        }
                        ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map2.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        if (listmap == null) {
                            return;
                        }
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The null entry becomes the header at position 0, so server item k shows
                        // at position k + 1. The click handler and the span lookup both treat
                        // position 0 specially.
                        listmap.add(0, null);
                        MusicPlayListAdapter adapter = new MusicPlayListAdapter(listmap);
                        adapter.setOnItemClickListener((view, item, position) -> {
                                    // Position 0 holds the null header, so item would be null
                                    // there and the tap is ignored.
                                    if (position != 0) {
                                        ((MusicActivity) requireActivity()).getBinding().viewPager.setCurrentItem(0);
                                        ((MusicActivity) requireActivity()).musicListFragment.getMusicList(String.valueOf(item.get("id")));
                                    }
                                }
                        );
                        GridLayoutManager manager = new GridLayoutManager(context, 3);
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // The header spans all 3 columns and every other position takes 1,
                                // so playlists fill rows of three below it.
                                if (position == 0) {
                                    return 3;
                                } else {
                                    return 1;
                                }
                            }
                        });
                        // Caching span indexes holds here because span size depends only on the
                        // position.
                        manager.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
                        binding.rv.setLayoutManager(manager);
                        binding.rv.setAdapter(adapter);
                    }
                });
    }
}
