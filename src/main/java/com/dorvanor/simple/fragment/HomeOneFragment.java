/*
 * Builds a banner from the static FirstActivity.hotTools entries and a list of two tools, each
 * with a title, subtitle and icon. Clicks are routed by the item's title to an activity or to
 * ItemOnClick.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.movie.activity.MovieActivity;
import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.ShortVideoActivity;
import com.dorvanor.simple.adapter.BannerAdapter;
import com.dorvanor.simple.adapter.HomeOneAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.databinding.FragmentHomeOneBinding;
import com.dorvanor.simple.utils.BannerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        List<BannerData> list = new ArrayList<>();
        // The banner adapter is recreated on each pass with the growing list, so after the loop it
        // holds every entry; if hotTools is empty, no banner adapter is set.
        for (int i = 0; i < FirstActivity.hotTools.size(); i++) {
            BannerData data = new BannerData();
            data.setImagePath(String.valueOf(FirstActivity.hotTools.get(i).get("img")));
            data.setUrl(String.valueOf(FirstActivity.hotTools.get(i).get("url")));
            data.setTitle(String.valueOf(FirstActivity.hotTools.get(i).get("title")));
            // The entry's "type" value is shown as the banner subtitle.
            data.setSubTitle(String.valueOf(FirstActivity.hotTools.get(i).get("type")));
            list.add(data);

            binding.banner.setAdapter(new BannerAdapter()).create(list);
        }

        HashMap<String, Object> data = new HashMap<>();

        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("title", "短视频解析");
        map3.put("subtitle", "快手/抖音等短视频去水印");
        map3.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_ondemand_video_24));
        listmap.add(map3);

        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("title", "资源嗅探");
        map4.put("subtitle", "嗅探网页的音视频等资源");
        map4.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_language_24));
        listmap.add(map4);

        HomeOneAdapter adapter = new HomeOneAdapter(listmap);
        // Titles are matched exactly. This list holds only "短视频解析" and "资源嗅探", so the other two
        // branches fire only if the adapter supplies those titles.
        adapter.setOnItemClickListener((view, itemData, position) -> {
            String title = String.valueOf(itemData.get("title"));

            if (title.equals("音乐搜索")) {
                startActivity(new Intent(context, MusicActivity.class));
            }

            if (title.equals("短视频解析")) {
                startActivity(new Intent(context, ShortVideoActivity.class));
            }

            if (title.equals("资源嗅探")) {
                // Resource sniffing has no activity here; ItemOnClick.item handles it by title.
                ItemOnClick.item(context, title);
            }

            if (title.equals("影视大全")) {
                startActivity(new Intent(context, MovieActivity.class));
            }
        });

        binding.recyclerView.setItemViewCacheSize(999);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
