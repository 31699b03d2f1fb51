/*
 * Builds a tabbed playlist browser from a tag list. One request fetches the tag groups. Each tag
 * of the second group becomes a PlayListFragment page given the tag id, and a vertical list of tag
 * buttons selects the page. Pages and buttons are built from the same list in the same order, so
 * button position and page index match. lazyLoad starts the request.
 */
package com.dorvanor.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.movie.adapter.MovieButtonAdapter;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentPlaylistAllBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class PlayListAllFragment extends BaseFragment<FragmentPlaylistAllBinding> {
    /**
     * Pages in tag order. They are only appended to, so each getRcmTagList call adds its tags
     * after any already present.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tag names, kept in the same order as fragments.
     */
    private ArrayList<String> strings = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        getRcmTagList();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getRcmTagList() {
        // Opens the shared loading dialog; both callbacks dismiss it before anything else.
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("https://wapi.kuwo.cn/api/pc/classify/playlist/getTagList")
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()))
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
                            // The top-level data is an array of tag groups.
                            ArrayList<HashMap<String, Object>> listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            // Index 1 picks the second group, so the reply must hold at least two
                            // groups. Its own data array is the tag list used for both the pages
                            // and the buttons.
                            ArrayList<HashMap<String, Object>> listmap2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listmap.get(1).get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            for (int i = 0; i < listmap2.size(); i++) {
                                Bundle data = new Bundle();
                                // Each page receives its tag id under the key "id"; a missing id
                                // becomes the text "null".
                                data.putString("id", String.valueOf(listmap2.get(i).get("id")));
                                PlayListFragment fragment = new PlayListFragment();
                                fragment.setArguments(data);
                                fragments.add(fragment);
                                strings.add(String.valueOf(listmap2.get(i).get("name")));
                            }
                            ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(requireActivity(), fragments);
                            // Keeps up to 3 pages on each side of the current one alive, so
                            // switching between nearby tags does not recreate them.
                            binding.viewPager.setOffscreenPageLimit(3);
                            binding.viewPager.setAdapter(viewPager2Adapter);
                            // Swiping is disabled, so pages change only through the tag buttons.
                            binding.viewPager.setUserInputEnabled(false);

                            MovieButtonAdapter adapter = new MovieButtonAdapter(listmap2);
                            // Highlights the tapped button and shows the page with the same index.
                            adapter.setOnItemClickListener((v, m, position) -> {
                                adapter.setSelection(position);
                                binding.viewPager.setCurrentItem(position);
                            });
                            // The pager starts on page 0, so the first button starts highlighted
                            // to match.
                            adapter.setSelection(0);
                            LinearLayoutManager manager = new LinearLayoutManager(context);
                            TransitionManager.beginDelayedTransition(binding.flRv, new AutoTransition());
                            binding.flRv.setLayoutManager(manager);
                            binding.flRv.setAdapter(adapter);

                        } catch (JsonSyntaxException | NullPointerException e) {
                            // A malformed reply or a missing key ends here, and no pages or
                            // buttons are installed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentPlaylistAllBinding binding, @NonNull FragmentActivity activity) {

    }

}
