package com.dorvanor.music.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.music.adapter.PlayListAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentMusicTwoBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 歌单大全的一页：参数 id 对应分类下的歌单，点开一个歌单在播放列表页加载它的歌曲。
 */
public class PlayListFragment extends BaseFragment<FragmentMusicTwoBinding> {
    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentMusicTwoBinding binding, @NonNull FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    protected void lazyLoad() {
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("http://wapi.kuwo.cn/api/pc/classify/playlist/getTagPlayList?pn=1&rn=99&id=" + requireArguments().getString("id"))
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            HashMap<String, Object> map2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map2.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            PlayListAdapter adapter = new PlayListAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                ((MusicActivity) requireActivity()).getBinding().viewPager.setCurrentItem(0);
                                ((MusicActivity) requireActivity()).musicListFragment.getMusicList(String.valueOf(item.get("id")));
                            });
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
