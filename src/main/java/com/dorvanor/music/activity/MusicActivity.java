/*
 * Hosts the music screen: a three-tab pager of track lists, plus a bottom-sheet player whose
 * collapsed bar fades into a cover-and-lyrics pager as the sheet is dragged up. Playback runs in
 * MediaService, which the activity starts and then connects to through a MediaBrowserCompat in
 * onStart. On connection it builds a MediaControllerCompat and stores it in the
 * MediaControllerUtil singleton. Controller callbacks drive the UI: metadata changes refill
 * titles, artwork, lyrics and the seek slider and rebind the transport buttons, while
 * playback-state changes start or stop a one-second handler loop that moves the progress views.
 * The search and playlist menu entries open input sheets whose text is handed to the list
 * fragment.
 */
package com.dorvanor.music.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dorvanor.music.fragment.ImageFragment;
import com.dorvanor.music.fragment.LrcFragment;
import com.dorvanor.music.fragment.MusicListFragment;
import com.dorvanor.music.fragment.MusicTwoFragment;
import com.dorvanor.music.fragment.PlayListAllFragment;
import com.dorvanor.music.notification.MediaControllerUtil;
import com.dorvanor.music.notification.MediaService;
import com.dorvanor.music.notification.MusicCache;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.application.Application;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityMusicBinding;
import com.dorvanor.simple.databinding.DialogLottieBinding;
import com.dorvanor.simple.databinding.DialogSheetEditBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @noinspection ConstantConditions
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    /**
     * Static, so one list is shared by every instance of the activity and outlives any single
     * instance.
     */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();
    public static List<MediaBrowserCompat.MediaItem> mediaItemList = new ArrayList<>();
    /**
     * Behavior of the player sheet; the slide callback reads its offset and onBackPressed reads
     * its state to decide between collapsing and finishing.
     */
    private BottomSheetBehavior<MaterialCardView> bottomSheetBehavior;
    /**
     * Pages of the main tab pager; index i here must match index i in titles, because the tab
     * mediator labels tab i with titles.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pages of the sheet's own pager, in the order they were added: cover image first, lyrics
     * second.
     */
    private List<Fragment> fragments1 = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    public LrcFragment lrcFragment;
    public ImageFragment imageFragment;
    /**
     * Set by the slider's change listener whenever the latest value change came from a touch.
     * updateUI skips moving the thumb while it is true, and the stop-touch handler clears it after
     * seeking.
     */
    private boolean fromUser;
    public MusicListFragment musicListFragment;
    public MusicTwoFragment musicTwoFragment;
    public PlayListAllFragment playListAllFragment;
    /**
     * Created in initActivity but only connected in onStart and disconnected in onStop, so the
     * controller link follows visibility.
     */
    private MediaBrowserCompat mediaBrowser;
    /**
     * Builds the whole screen once: system bars, the tab pager and its labels, the sheet pager,
     * the sheet's fade behavior, and the service connection object. Connecting is left to onStart.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 = 夜间模式 | 普通设备类型
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .navigationBarColor(R.color.md_theme_background)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("音乐搜索");
        binding.ctl.setSubtitle("免费下载付费会员歌曲");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Each title is added next to its fragment so both lists keep the same order; position 1
        // shows "热门推荐" over musicTwoFragment, for example.
        musicListFragment = new MusicListFragment();
        titles.add("播放列表");
        fragments.add(musicListFragment);

        musicTwoFragment = new MusicTwoFragment();
        titles.add("热门推荐");
        fragments.add(musicTwoFragment);

        playListAllFragment = new PlayListAllFragment();
        titles.add("歌单大全");
        fragments.add(playListAllFragment);

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
        // The limit equals the page count (3), so no tab's fragment is torn down when the user
        // switches tabs; the menu handlers call musicListFragment directly and rely on it staying
        // alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size()); //缓存页面数
        binding.viewPager.setAdapter(viewPager2Adapter);
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();

        // Page 0 of the sheet pager is the cover and page 1 the lyrics, because that is the
        // insertion order.
        imageFragment = new ImageFragment();
        fragments1.add(imageFragment);

        lrcFragment = new LrcFragment();
        fragments1.add(lrcFragment);
        ViewPager2Adapter viewPager2Adapter1 = new ViewPager2Adapter((FragmentActivity) context, fragments1);
        binding.sheetViewpager.setOffscreenPageLimit(fragments1.size());
        binding.sheetViewpager.setAdapter(viewPager2Adapter1);

        // BottomSheetBehavior.from throws unless binding.bottom is a CoordinatorLayout child that
        // carries a bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottom);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Cross-fades the mini bar and the full player. At offset 0 (collapsed) the bar is
                // opaque and the content invisible; at 0.5 both are half visible; at 1 (expanded)
                // only the content shows.
                binding.sheetLayout.setAlpha(1.0f - slideOffset);
                binding.sheetContent.setAlpha(slideOffset);
            }
        });

        // Tapping the collapsed bar opens the full player.
        binding.sheetLayout.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        // Starting the service as well as binding it keeps playback going after the browser
        // disconnects in onStop, since a started service is not destroyed when its clients unbind.
        startService(new Intent(this, MediaService.class));
        mediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MediaService.class),
                connectionCallback,
                null);

        // The audio folder is created only when all-files access has already been granted;
        // otherwise nothing is written here.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(com.qq.e.R.string.app_name) + "/音频/");
        }
    }

    /**
     * Item IDs 0, 1 and 2 are the keys onOptionsItemSelected switches on; the first two sit in the
     * toolbar and the third goes to the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "搜索歌曲")
                .setIcon(R.drawable.twotone_search_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, "歌单大全")
                .setIcon(R.drawable.twotone_format_list_numbered_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 2, 0, "下载管理")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each ID opens its own flow. 0 is a search sheet, 1 is a sheet that binds a playlist ID, and
     * 2 opens the download screen. The call to super still runs at the end.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == 0) {
            DialogSheetEditBinding bind = DialogSheetEditBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            bottomSheetDialog.setContentView(bind.getRoot());
            bind.title.setText("搜索歌曲");
            bind.subTitle.setText("请输入您要搜索的歌曲/歌手关键字");
            bind.textInputEditText1.setHint("请输入歌曲/歌手名");
            bind.button1.setText("取消");
            bind.button2.setText("搜索");
            bind.button1.setOnClickListener(v -> bottomSheetDialog.dismiss());
            bind.button2.setOnClickListener(v -> {
                // TextUtils.isEmpty treats null and zero length as empty, so a query made only of
                // spaces still passes and is searched.
                if (TextUtils.isEmpty(bind.textInputEditText1.getText())) {
                    Toast.makeText(context, "输入不完整", Toast.LENGTH_SHORT).show();
                } else {
                    bottomSheetDialog.dismiss();
                    // Results land in the list fragment, so the pager jumps to tab 0 to show them.
                    musicListFragment.SearchSong(String.valueOf(bind.textInputEditText1.getText()));
                    binding.viewPager.setCurrentItem(0);
                }
            });
            // Expanding on show keeps the input field and buttons above the peek height instead of
            // partly hidden.
            bottomSheetDialog.setOnShowListener(dialog -> {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            bottomSheetDialog.show();
            // requireNonNull throws if the dialog has no window; the animation style is set on the
            // shown dialog's window.
            Objects.requireNonNull(bottomSheetDialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
        }
        if (id == 1) {
            DialogSheetEditBinding bind = DialogSheetEditBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            bottomSheetDialog.setContentView(bind.getRoot());
            bind.title.setText("绑定歌单");
            bind.subTitle.setText("请输入酷我歌单分享链接中的歌单ID，例如：https://m.kuwo.cn/newh5app/playlist_detail/3509476056?t=plantform&from=ar中的3509476056就是歌单ID");
            bind.textInputEditText1.setHint("请输入歌单ID");
            // Prefills the last bound ID from the "config" preferences, falling back to the
            // built-in default when none was saved.
            bind.textInputEditText1.setText(getSharedPreferences("config", MODE_PRIVATE).getString("歌单ID", "3509476056"));
            bind.button1.setText("取消");
            bind.button2.setText("绑定");
            bind.button1.setOnClickListener(v -> bottomSheetDialog.dismiss());
            bind.button2.setOnClickListener(v -> {
                if (TextUtils.isEmpty(bind.textInputEditText1.getText())) {
                    Toast.makeText(context, "输入不完整", Toast.LENGTH_SHORT).show();
                } else {
                    bottomSheetDialog.dismiss();
                    // The ID is saved before loading so it becomes the prefill the next time this
                    // sheet opens; apply writes it asynchronously.
                    SharedPreferences preferences2 = getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = preferences2.edit();
                    editor2.putString("歌单ID", String.valueOf(bind.textInputEditText1.getText()));
                    editor2.apply();
                    binding.viewPager.setCurrentItem(0);
                    musicListFragment.getMusicList(String.valueOf(bind.textInputEditText1.getText()));
                }
            });
            bottomSheetDialog.setOnShowListener(dialog -> {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            bottomSheetDialog.show();
            Objects.requireNonNull(bottomSheetDialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
        }
        if (id == 2) {
            // Opens the separate download management screen.
            startActivity(new Intent(context, DownloadActivity.class));
        }
        if (id == 3) {
            Utils.joinQQGroup(context, String.valueOf(FirstActivity.config.get("群KEY")));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Connects to the service, and if a controller already exists from an earlier connection,
     * feeds its current metadata and state through the same callback. That repaints the UI at once
     * instead of waiting for the next change event. The callback itself is registered only in
     * onConnected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mediaBrowser.connect();
        if (MediaControllerUtil.getInstance().getController() != null) {
            mediaControllerCallback.onMetadataChanged(MediaControllerUtil.getInstance().getController().getMetadata());
            mediaControllerCallback.onPlaybackStateChanged(MediaControllerUtil.getInstance().getController().getPlaybackState());
        }
    }

    /**
     * Detaches in reverse of onStart: it unregisters the controller callback, drops the browser
     * connection and stops the one-second loop, so no view updates run while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaBrowser != null) {
            if (MediaControllerUtil.getInstance().getController() != null) {
                MediaControllerUtil.getInstance().getController().unregisterCallback(mediaControllerCallback);
            }
            mediaBrowser.disconnect();
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Repeats the onStop teardown. Unregistering, disconnecting and removing callbacks again after
     * onStop has run are tolerated calls here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaBrowser != null) {
            if (MediaControllerUtil.getInstance().getController() != null) {
                MediaControllerUtil.getInstance().getController().unregisterCallback(mediaControllerCallback);
            }
            mediaBrowser.disconnect();
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Exposes the activity's view binding to other classes.
     */
    public ActivityMusicBinding getBinding() {
        return binding;
    }

    /**
     * Runs each time the browser connects, which happens on every onStart.
     */
    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();
            final String mediaId = mediaBrowser.getRoot();
            // Dropping the root subscription before subscribing means each reconnect leaves one
            // active subscription for the root.
            mediaBrowser.unsubscribe(mediaId);
            mediaBrowser.subscribe(mediaId, subscriptionCallback);
            // The controller is built on the application context and the browser's session token,
            // then attached to this activity. It is also stored in the singleton so other code can
            // reach the same controller.
            MediaControllerCompat mediaController = new MediaControllerCompat(Application.getContext(), mediaBrowser.getSessionToken());
            MediaControllerCompat.setMediaController((Activity) context, mediaController);
            MediaControllerUtil.getInstance().setController(mediaController);
            // This registration is what onStop and onDestroy undo.
            mediaController.registerCallback(mediaControllerCallback);
        }
    };

    /**
     * Hands every child list the service publishes under the root to MusicCache; this callback
     * keeps no copy of its own.
     */
    private final MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaBrowserCompat.SubscriptionCallback() {
        @Override
        public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
            super.onChildrenLoaded(parentId, children);
            MusicCache.getInstance().setMusicList(children);
        }
    };

    /**
     * Bound to the looper of the thread constructing the activity, which is the main thread, so
     * the runnable may touch views; requireNonNull throws on a thread with no looper.
     */
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
    /**
     * Self-rescheduling tick: it reads the last reported playback position, pushes it into
     * updateUI, and posts itself again 1000 ms later. It is posted only from the playback
     * callback, after a controller exists, and is removed on pause, none, stop and destroy.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateUI(MediaControllerUtil.getInstance().getController().getPlaybackState().getPosition());
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Maps session events onto the views; onStart also calls it directly to replay the current
     * state.
     */
    private final MediaControllerCompat.Callback mediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(@Nullable PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            // NONE and PAUSED are handled the same way: stop ticking and show the play icon.
            // States not listed here, such as buffering, leave the icons and the loop untouched.
            if (state.getState() == PlaybackStateCompat.STATE_NONE) {
                handler.removeCallbacks(runnable);
                binding.sheetPlayButton.setIconResource(R.drawable.twotone_play_arrow_24);
                binding.playFab.setImageResource(R.drawable.twotone_play_arrow_24);
            } else if (state.getState() == PlaybackStateCompat.STATE_PAUSED) {
                handler.removeCallbacks(runnable);
                binding.sheetPlayButton.setIconResource(R.drawable.twotone_play_arrow_24);
                binding.playFab.setImageResource(R.drawable.twotone_play_arrow_24);
            } else if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // Removing before posting keeps a single tick chain. Without it, two PLAYING
                // events in a row would start two loops and update twice per second.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                binding.sheetPlayButton.setIconResource(R.drawable.twotone_pause_24);
                binding.playFab.setImageResource(R.drawable.twotone_pause_24);
            }
        }

        // Rebuilds everything tied to the current track: texts, artwork, lyrics, the progress
        // range, the blurred background, and all button and slider listeners.
        @Override
        public void onMetadataChanged(@Nullable MediaMetadataCompat metadata) {
            if (metadata == null) {
                return;
            }
            binding.songName.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
            binding.singerName.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
            binding.sheetName.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
            binding.sheetSubname.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
            binding.sheetIcon.setImageBitmap(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON));
            // The fragments' views may not exist yet, for example before their pages are created;
            // the resulting NullPointerException is caught so the rest of the update still runs.
            try {
                imageFragment.setImage(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON));
                lrcFragment.lrcView.loadLrc(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The duration is in milliseconds, narrowed to int for the circle's maximum; a 215000
            // ms track gives a max of 215000, matching the positions updateUI sets.
            binding.progressCircular.setMax((int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
            // Loads the same icon bitmap through Glide with a blur of radius 25 and sampling 1 at
            // original size, and writes the result straight into the background image.
            Glide.with(context)
                    .asBitmap()
                    .load(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON))
                    .apply(RequestOptions
                            //设置模糊参数值越大越模糊
                            .bitmapTransform(new BlurTransformation(25, 1))
                            //设置以原始宽高显示
                            .override(Target.SIZE_ORIGINAL)
                    )
                    //设置优先级为立即加载
                    .priority(Priority.IMMEDIATE)
                    .into(new BitmapImageViewTarget(binding.imageBack) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            binding.imageBack.setImageBitmap(resource);
                        }
                    });
            // Rebound on every metadata change. Each click reads the controller's state at that
            // moment: NONE or PAUSED sends play, PLAYING sends pause, and any other state does
            // nothing.
            binding.sheetPlayButton.setOnClickListener(v -> {
                if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().play();
                } else if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().play();
                } else if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().pause();
                }
            });
            binding.playFab.setOnClickListener(v -> {
                if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_NONE) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().play();
                } else if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().play();
                } else if (MediaControllerUtil.getInstance().getController().getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                    MediaControllerUtil.getInstance().getController().getTransportControls().pause();
                }
            });
            binding.nextButton.setOnClickListener(v -> MediaControllerUtil.getInstance().getController().getTransportControls().skipToNext());
            binding.prevButton.setOnClickListener(v -> MediaControllerUtil.getInstance().getController().getTransportControls().skipToPrevious());
            // The lambda captures this metadata's media ID, which is why the listener is replaced
            // on each track change; it downloads the track current at the time it was bound.
            binding.switchButton.setOnClickListener(v -> Utils.downMusic(context, metadata.getDescription().getMediaId(), binding.getRoot()));
            binding.sheetListButton.setOnClickListener(v -> Utils.downMusic(context, metadata.getDescription().getMediaId(), binding.getRoot()));
            binding.listButton.setOnClickListener(v -> Toast.makeText(context, "技术不到位", Toast.LENGTH_SHORT).show());


            // Value is reset to 0 before the new end is set, so the old position cannot sit
            // outside a shorter track's range. Range errors the Slider raises as
            // IllegalStateException, such as a 0 duration giving an empty range, are caught.
            try {
                binding.seekbar.setValueFrom(0);
                binding.seekbar.setValue(0);
                binding.seekbar.setValueTo(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
                binding.seekbar.setLabelFormatter(value -> Utils.timeParse((int) value));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            binding.max.setText(Utils.timeParse((int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)));
            // Clearing first stops listeners from piling up, since this method adds a new pair for
            // every track.
            binding.seekbar.clearOnChangeListeners();
            binding.seekbar.clearOnSliderTouchListeners();
            // Records only whether the latest change came from touch; the value itself is read
            // from the slider when the touch ends.
            binding.seekbar.addOnChangeListener((slider, value, fromUser) -> MusicActivity.this.fromUser = fromUser);
            binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                @Override
                @SuppressLint("RestrictedApi")
                public void onStartTrackingTouch(@NonNull Slider slider) {
                }

                @Override
                @SuppressLint("RestrictedApi")
                public void onStopTrackingTouch(@NonNull Slider slider) {
                    if (fromUser) {
                        MediaControllerUtil.getInstance().getController().getTransportControls().seekTo((int) slider.getValue());
                        fromUser = false;
                    }
                }
            });
        }
    };

    /**
     * The first back press from an expanded sheet collapses it; from any other sheet state the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
        }
    }

    /**
     * Called once a second with a millisecond position. It drives the circle, the elapsed-time
     * label, the slider (unless the user is dragging) and the lyric highlight. Math.toIntExact
     * throws ArithmeticException for positions beyond Integer.MAX_VALUE, about 24.8 days.
     */
    private void updateUI(long position) {
        binding.progressCircular.setProgress(Math.toIntExact(position), true);
        binding.time.setText(Utils.timeParse(position));
        if (!fromUser) {
            try {
                // A position past the slider's valueTo, for example a tick arriving before the new
                // track's range is set, raises IllegalStateException and is caught so the other
                // views still update.
                binding.seekbar.setValue(position);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Advances the lyric view to the same position.
        lrcFragment.lrcView.updateTime(position);
        if (MediaControllerUtil.getInstance().getController() != null) {
            MediaControllerUtil.getInstance().getController().getMetadata();
        }

    }

    private void getPermission() {
        DialogLottieBinding bind = DialogLottieBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        bottomSheetDialog.setContentView(bind.getRoot());
        bind.title.setText("权限申请");
        bind.subTitle.setText(HtmlCompat.fromHtml("尊敬的用户，本软件部分功能使用过程中需要申请<font color=\"#3663A7\">【储存权限】</font>与<font color=\"#3663A7\">【通知权限】</font>后才能够正常运行，该权限仅用于音乐下载与音乐通知栏，您可放心授权", 63));
        bind.button1.setText("取消");
        bind.button2.setText("授权");
        bind.button2.setBackgroundColor(MaterialColors.getColor(context, com.kwad.sdk.R.attr.colorPrimary, ContextCompat.getColor(context, R.color.md_theme_primary)));
        bind.lottie.setAnimation("dialog_file.json");
        bind.button1.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            finishAffinity();
        });
        bind.button2.setOnClickListener(v -> XXPermissions.with(context)
                .permission(Permission.POST_NOTIFICATIONS)
                .request((permissions, all) -> {
                    if (all) {
                        bottomSheetDialog.dismiss();
                        Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
                        FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(com.qq.e.R.string.app_name) + "/音频/");
                    } else {
                        Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                }));
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        bottomSheetDialog.show();
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
    }
}
