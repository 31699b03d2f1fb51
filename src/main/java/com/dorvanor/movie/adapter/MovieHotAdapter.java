/*
 * Renders one row per category map, each with a title and a nested list. Binding a row queries
 * Douban's subject search with that row's title as the tag. The response callback parses the
 * subjects array into maps, wraps them in a fresh MovieItemAdapter and sets it on the row's nested
 * list. Tapping an item there opens MovieSearchActivity with the item's title under the name
 * extra.
 */
package com.dorvanor.movie.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.movie.activity.MovieSearchActivity;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMovieHotBinding;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

@SuppressWarnings("rawtypes")
public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieHotAdapter(ArrayList<HashMap<String, Object>> listmap) {
        super(listmap);

    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieHotBinding.class;
    }

    @Override
    public void onBindView(ViewBinding t, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> lists) {
        final ItemMovieHotBinding binding = (ItemMovieHotBinding) t;
        // Keeps up to 99 offscreen item views of the nested list cached instead of recycling them.
        binding.rv.setItemViewCacheSize(99);
        binding.newGo.setOnClickListener(view -> {

                }
        );
        // Starts as movie, so a type matching neither label leaves the title text unset and still
        // queries movies.
        String type = "movie";
        // The first label shows the title with the type appended and queries movie; the second
        // label shows the title alone and switches the query to tv.
        if (String.valueOf(map.get("type")).equals("电影")) {
            binding.title.setText("" + map.get("title") +  map.get("type"));
            type = "movie";

        } else if (String.valueOf(map.get("type")).equals("电视剧")) {
            binding.title.setText(String.valueOf(map.get("title")));
            type = "tv";
        }

        // Every bind sends a new request carrying the device's default WebView user agent, asks
        // for nine subjects starting at offset 0, and passes the row title as the tag.
        OkHttpUtils
                .get()
                .url("https://movie.douban.com/j/search_subjects?type=" + type + "&tag=" + map.get("title") + "&page_limit=9&page_start=0" )
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ArrayList< HashMap<String,Object> > listmap;
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            if (map == null) {
                                return;
                            }
                            // subjects comes back as a generic Object, so it is serialized to JSON
                            // again and reparsed as a typed list of maps; a missing subjects key
                            // yields a null list, which the check below returns on.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("subjects")), new TypeToken<ArrayList< HashMap<String,Object> >>(){}.getType());
                        } catch (JsonParseException e) {
                            return;
                        }
                        if (listmap == null) {
                            return;
                        }
                        // Animates the nested list as the new adapter replaces whatever it showed
                        // before.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        MovieItemAdapter movieOneAdapter = new MovieItemAdapter(listmap);
                        movieOneAdapter.setOnItemClickListener((v, m, p) -> {
                            context.startActivity(new Intent(context, MovieSearchActivity.class).putExtra("name",String.valueOf(m.get("title"))));
                        });
                        binding.rv.setAdapter(movieOneAdapter);
                    }
                });


    }

    /**
     * Returning the position gives every row its own view type, so a row's view is only ever
     * reused for that same position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return position;
    }

}
