/*
 * Runs three kinds of song lookups against remote endpoints and shows the result in one
 * RecyclerView: a paged keyword search, a song list by id and a chart by id. Each request opens
 * the shared loading dialog, parses the JSON reply with Gson, replaces the listmap field and
 * installs a fresh adapter. A row click turns the whole current listmap into playable media items,
 * hands them and the clicked index to MusicCache, and starts playback through MediaControllerUtil.
 * The more button passes the song id to Utils.downMusic. Only the keyword search turns on paging,
 * and it appends further pages to the same list.
 */
package com.dorvanor.music.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.music.adapter.MusicAdapter;
import com.dorvanor.music.adapter.MusicBangListAdapter;
import com.dorvanor.music.notification.MediaControllerUtil;
import com.dorvanor.music.notification.MusicCache;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentMusicListBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

@SuppressLint("NotifyDataSetChanged")
public class MusicListFragment extends BaseFragment<FragmentMusicListBinding> {

    /**
     * Page asked for by the latest search or load-more. SearchSong resets it to 0, each load-more
     * raises it by one, and a failed load-more lowers it again, so a retry asks for the same page.
     */
    private int pageNumber = 0;
    /**
     * The rows on screen and the source of the play queue. Each request replaces it with a new
     * list, load-more appends to it, and a row click publishes it as MusicActivity.playList.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentMusicListBinding binding, @NonNull FragmentActivity activity) {
        // Lets the RecyclerView keep up to 9999 off-screen item views instead of recycling them,
        // so rows scrolled back into view are not rebound; this costs memory on long lists.
        binding.rv.setItemViewCacheSize(9999);
    }

    /**
     * Starts a fresh keyword search at page 0 with 30 rows per page, with the name URI-encoded
     * into the query. The reply's abslist array becomes the new listmap and adapter, and load-more
     * is switched on for further pages of the same name.
     */
    public void SearchSong(String name) {
        Utils.LoadingDialog(context);
        pageNumber = 0;
        OkHttpUtils.get()
                .url("https://search.kuwo.cn/r.s?client=kt&pn=" + pageNumber + "&rn=30&all=" + Uri.encode(name) + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1")
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // Gson returns null for an empty body, so map.get then throws a
                            // NullPointerException. The catch below only logs it, and the old list
                            // stays on screen.
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // Writing abslist back to JSON and parsing it again turns Gson's
                            // untyped nested value into the declared list-of-maps type. If abslist
                            // is missing, toJson gives "null" and the result is a null list.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // Started before the adapter is swapped, so the change of rows is
                            // animated.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            MusicAdapter adapter = new MusicAdapter(listmap);
                            // The handler reads the listmap field at click time, not when it is
                            // built, so songs appended by load-more join the queue and position
                            // indexes straight into it.
                            adapter.setOnItemClickListener((vie, item, position) -> {
                                // 将播放列表提供给 MusicCache 音频缓存管理器
                                ArrayList<MediaBrowserCompat.MediaItem> mediaItemList = new ArrayList<>();
                                for (HashMap<String, Object> data : listmap) {
                                    // A missing key turns into the text "null" through
                                    // String.valueOf instead of failing.
                                    MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat.Builder()
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(data.get("SONGNAME")))//设置曲名
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(data.get("ARTIST")))//设置歌手
                                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, Utils.JieQu(context, String.valueOf(data.get("MUSICRID")), "MUSIC_", ""))//设置歌曲ID
                                            .build();
                                    MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
                                    mediaItemList.add(mediaItem);
                                }
                                // Queue first, then index, then play, so the index is given as a
                                // position in the queue just handed over.
                                MusicCache.getInstance().setMusicList(mediaItemList);
                                MusicActivity.playList = listmap;
                                MusicCache.getInstance().setCurrentIdx(position);
                                // 播放
                                MediaControllerUtil.getInstance().getController().getTransportControls().play();
                            });
                            // The download id goes through the same Utils.JieQu call as the media
                            // id. The cast requires the host activity to be MusicActivity; any
                            // other host throws a ClassCastException on tap.
                            adapter.setOnMoreClickListener((view, item, position) -> Utils.downMusic(context, Utils.JieQu(context, String.valueOf(item.get("MUSICRID")), "MUSIC_", ""), (((MusicActivity) requireActivity()).getBinding().getRoot())));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Load-more is enabled only here. The listener captures name, so each further page
        // continues this search until another SearchSong call registers a new listener.
        binding.srl.setEnableLoadMore(true);
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request and steps back if the request fails.
            pageNumber = pageNumber + 1;
            OkHttpUtils.get()
                    .url("https://search.kuwo.cn/r.s?client=kt&pn=" + pageNumber + "&rn=30&all=" + Uri.encode(name) + "&vipver=1&ft=music&encoding=utf8&rformat=json&mobi=1")
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Steps back so the next pull asks for the same page again, and
                            // reports the failure to the refresh layout.
                            pageNumber = pageNumber - 1;
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                ArrayList<HashMap<String, Object>> listmap2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // New rows go into the same list object the adapter was built
                                // with, so an insert notification is enough and no new adapter is
                                // needed.
                                listmap.addAll(listmap2);
                                // Example: 30 rows shown plus 30 new gives size 60, so the insert
                                // starts at 60 - 30 = 30 and covers 30 rows.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap2.size(), listmap2.size());
                                binding.srl.finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // A page without abslist parses to null and makes addAll throw a
                                // NullPointerException. It lands here and is undone like a network
                                // error.
                                pageNumber = pageNumber - 1;
                                binding.srl.finishLoadMore(false);
                            }
                        }
                    });
        });
    }

    /**
     * The argument is the song list id. One request from pn=0 fetches up to 1000 rows, so paging
     * is switched off. Songs sit under data and then musiclist, and carry name, artist and rid.
     */
    public void getMusicList(String name) {
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("https://mobilist.kuwo.cn/list.s?type=songlist&id=" + name + "&pn=0&rn=1000")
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
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map2.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            MusicAdapter adapter = new MusicAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                // 将播放列表提供给 MusicCache 音频缓存管理器
                                ArrayList<MediaBrowserCompat.MediaItem> mediaItemList = new ArrayList<>();
                                // Unlike the search path, rid is used unchanged as the media id.
                                for (HashMap<String, Object> song : listmap) {
                                    MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat.Builder()
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(song.get("name")))//设置曲名
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(song.get("artist")))//设置歌手
                                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.get("rid")))//设置歌曲ID
                                            .build();
                                    MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
                                    mediaItemList.add(mediaItem);
                                }
                                MusicCache.getInstance().setMusicList(mediaItemList);
                                MusicActivity.playList = listmap;
                                MusicCache.getInstance().setCurrentIdx(position);
                                // 播放
                                MediaControllerUtil.getInstance().getController().getTransportControls().play();
                            });
                            // Download uses the same rid value as the media id.
                            adapter.setOnMoreClickListener((view, item, position) -> Utils.downMusic(context, String.valueOf(item.get("rid")), (((MusicActivity) requireActivity()).getBinding().getRoot())));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Runs right after the request is queued, before any reply, so load-more left over from an
        // earlier search stays off for this list.
        binding.srl.setEnableLoadMore(false);
    }

    /**
     * Loads a chart by id, up to 1000 rows, over plain http and shows it with
     * MusicBangListAdapter. Songs sit at the top-level musiclist key and are identified by id
     * rather than rid.
     */
    public void getBangList(String name) {
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("http://kbangserver.kuwo.cn/ksong.s?from=pc&type=bang&id=" + name + "&pn=0&rn=1000")
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int j) {
                        Utils.loadDialog.dismiss();
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("musiclist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            MusicBangListAdapter adapter = new MusicBangListAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                // 将播放列表提供给 MusicCache 音频缓存管理器
                                ArrayList<MediaBrowserCompat.MediaItem> mediaItemList = new ArrayList<>();
                                for (HashMap<String, Object> song : listmap) {
                                    MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat.Builder()
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(song.get("name")))//设置曲名
                                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(song.get("artist")))//设置歌手
                                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(song.get("id")))//设置歌曲ID
                                            .build();
                                    MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
                                    mediaItemList.add(mediaItem);
                                }
                                MusicCache.getInstance().setMusicList(mediaItemList);
                                MusicActivity.playList = listmap;
                                MusicCache.getInstance().setCurrentIdx(position);
                                // 播放
                                MediaControllerUtil.getInstance().getController().getTransportControls().play();
                            });
                            // Download uses the same id field as the media id.
                            adapter.setOnMoreClickListener((view, item, position) -> Utils.downMusic(context, String.valueOf(item.get("id")), (((MusicActivity) requireActivity()).getBinding().getRoot())));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Paging stays off for charts, as for song lists.
        binding.srl.setEnableLoadMore(false);
    }

}
