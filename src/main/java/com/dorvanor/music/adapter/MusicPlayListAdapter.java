/*
 * Builds the playlist page. Position 0 is a header that fetches chart categories over HTTP and
 * shows them in a nested list driven by MusicPlayListTwoAdapter. Every later position is a
 * playlist card with a name, a formatted listen count and a cover. Clicks switch the pager of the
 * hosting MusicActivity: the header button goes to page 2, and a nested chart item goes to page 0
 * and asks the activity's musicListFragment to load that chart by its sourceid.
 */
package com.dorvanor.music.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicHeaderBinding;
import com.dorvanor.simple.databinding.ItemMusicSonglistBinding;
import com.dorvanor.simple.utils.NumberFormatUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> mData) {
        super(mData);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // View type equals position, so only row 0 gets the header layout; position 3, for
        // example, has type 3 and gets the playlist card.
        if (viewType == 0) return ItemMusicHeaderBinding.class;
        return ItemMusicSonglistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        if (viewType == 0) {
            ItemMusicHeaderBinding itemBinding = (ItemMusicHeaderBinding) binding;
            // Casting context to MusicActivity throws ClassCastException if the adapter is shown
            // in any other activity.
            itemBinding.newGo.setOnClickListener(v -> ((MusicActivity) context).getBinding().viewPager.setCurrentItem(2));
            // The request is sent on every bind of the header. Errors are shown as a toast, and
            // the nested list is left without an adapter.
            OkHttpUtils.get().url("http://wapi.kuwo.cn/api/pc/bang/list").addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is parsed into an untyped map, and its "child" value is serialised
                    // back to JSON and parsed again to get a typed list of maps; the same round
                    // trip is then done on the first entry's "child" list.
                    HashMap<String, Object> baseMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> baseList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(baseMap.get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Only the first category's children are shown, and an empty top-level list
                    // makes get(0) throw inside the callback.
                    ArrayList<HashMap<String, Object>> nowList = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(baseList.get(0).get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

                    MusicPlayListTwoAdapter musicPlayListTwoAdapter = new MusicPlayListTwoAdapter(nowList);
                    // sourceid is passed on as text through String.valueOf, so whatever type Gson
                    // gave that value decides the string the fragment receives.
                    musicPlayListTwoAdapter.setOnItemClickListener((View view, HashMap<String, Object> itemData1, int index) -> {
                        ((MusicActivity) context).getBinding().viewPager.setCurrentItem(0);
                        ((MusicActivity) context).musicListFragment.getBangList(String.valueOf(itemData1.get("sourceid")));
                    });

                    // Keeps up to 99 off-screen item views of the nested list so they are not
                    // rebound while scrolling back and forth.
                    itemBinding.rv.setItemViewCacheSize(99);
                    itemBinding.rv.setAdapter(musicPlayListTwoAdapter);
                }
            });
        } else {
            ItemMusicSonglistBinding itemBinding = (ItemMusicSonglistBinding) binding;
            itemBinding.name.setText(String.valueOf(itemData.get("name")));
            // parseInt needs listencnt's text to be a plain integer; a missing key gives "null"
            // and throws NumberFormatException.
            itemBinding.listencnt.setText(NumberFormatUtils.formatNum(Integer.parseInt(String.valueOf(itemData.get("listencnt"))), false));
            Glide.with(context).load(String.valueOf(itemData.get("img"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
        }
    }


    /**
     * Returning the position gives every row its own type, which is how row 0 is told apart from
     * the cards; rows at different positions never share recycled views.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        return position;
    }
}
