/*
 * Ties the activity_music layout to typed references for its root CoordinatorLayout and
 * twenty-nine named child views, among them an app bar, several buttons, a slider, a tab layout
 * and two ViewPager2 pagers. A caller gets an instance from inflate, which builds the tree from
 * R.layout.activity_music and can attach it to a parent, or from bind, which works on a tree that
 * already exists. Both paths end in bind. bind looks up every required ID in a fixed order and
 * either returns a fully populated instance or throws, naming the first ID it could not find. Once
 * built, the instance holds no other state and all of its fields are final.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMusicBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and is reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching R.id, for example appbar for
   * R.id.appbar and bottomLayout for R.id.bottom_layout. bind never constructs an instance while
   * any lookup is null, so none of these fields is null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final MaterialCardView bottomLayout;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final MaterialButton prevButton;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final ConstraintLayout sheetContent;

  @NonNull
  public final AppCompatImageView sheetIcon;

  @NonNull
  public final MaterialCardView sheetIconCard;

  @NonNull
  public final ConstraintLayout sheetLayout;

  @NonNull
  public final MaterialButton sheetListButton;

  @NonNull
  public final AppCompatTextView sheetName;

  @NonNull
  public final ConstraintLayout sheetPlay;

  @NonNull
  public final MaterialButton sheetPlayButton;

  @NonNull
  public final AppCompatTextView sheetSubname;

  @NonNull
  public final ViewPager2 sheetViewpager;

  @NonNull
  public final AppCompatTextView singerName;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the
   * references as given and checks nothing, relying on bind to have rejected nulls.
   */
  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView bottom, @NonNull MaterialCardView bottomLayout,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatImageView imageBack,
      @NonNull MaterialButton listButton, @NonNull AppCompatTextView max,
      @NonNull MaterialButton nextButton, @NonNull FloatingActionButton playFab,
      @NonNull MaterialButton prevButton,
      @NonNull CircularProgressIndicator progressCircular, @NonNull Slider seekbar,
      @NonNull ConstraintLayout sheetContent, @NonNull AppCompatImageView sheetIcon,
      @NonNull MaterialCardView sheetIconCard, @NonNull ConstraintLayout sheetLayout,
      @NonNull MaterialButton sheetListButton, @NonNull AppCompatTextView sheetName,
      @NonNull ConstraintLayout sheetPlay, @NonNull MaterialButton sheetPlayButton,
      @NonNull AppCompatTextView sheetSubname, @NonNull ViewPager2 sheetViewpager,
      @NonNull AppCompatTextView singerName, @NonNull AppCompatTextView songName,
      @NonNull MaterialButton switchButton, @NonNull TabLayout tab, @NonNull AppCompatTextView time,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.ctl = ctl;
    this.imageBack = imageBack;
    this.listButton = listButton;
    this.max = max;
    this.nextButton = nextButton;
    this.playFab = playFab;
    this.prevButton = prevButton;
    this.progressCircular = progressCircular;
    this.seekbar = seekbar;
    this.sheetContent = sheetContent;
    this.sheetIcon = sheetIcon;
    this.sheetIconCard = sheetIconCard;
    this.sheetLayout = sheetLayout;
    this.sheetListButton = sheetListButton;
    this.sheetName = sheetName;
    this.sheetPlay = sheetPlay;
    this.sheetPlayButton = sheetPlayButton;
    this.sheetSubname = sheetSubname;
    this.sheetViewpager = sheetViewpager;
    this.singerName = singerName;
    this.songName = songName;
    this.switchButton = switchButton;
    this.tab = tab;
    this.time = time;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the view a caller places on screen.
   * The binding never replaces it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form uses no parent and no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the view. It also makes inflate return the layout's own root rather
    // than the parent, which bind needs because it casts that root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    // Attaching happens only here. parent must be non-null whenever attachToParent is true,
    // because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required ID is absent the exception is thrown while root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout and which contains all twenty-nine
   * IDs. It is also the path that inflate takes. A root of another type passes every lookup and
   * then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that came
    // back null.
    int id;
    // Each lookup leaves this labeled block as soon as one view is missing. The code after the
    // block is reached only by a break, because the block's last statement returns. The label and
    // the String local below can share the name missingId because Java keeps labels in a separate
    // namespace.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing, because
      // the first null stops the search.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView. If rootView is not a
      // ViewGroup, this lookup returns null and R.id.appbar is the ID reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom;
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // If appbar and bottom were found but this returns null, id stays R.id.bottom_layout after
      // the break. The message is then "Missing required view with ID: " followed by that ID's
      // full resource name.
      id = R.id.bottom_layout;
      MaterialCardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_fab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.prev_button;
      MaterialButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sheet_content;
      ConstraintLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.sheet_icon;
      AppCompatImageView sheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (sheetIcon == null) {
        break missingId;
      }

      id = R.id.sheet_icon_card;
      MaterialCardView sheetIconCard = ViewBindings.findChildViewById(rootView, id);
      if (sheetIconCard == null) {
        break missingId;
      }

      id = R.id.sheet_layout;
      ConstraintLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = R.id.sheet_list_button;
      MaterialButton sheetListButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetListButton == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      AppCompatTextView sheetName = ViewBindings.findChildViewById(rootView, id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheet_play;
      ConstraintLayout sheetPlay = ViewBindings.findChildViewById(rootView, id);
      if (sheetPlay == null) {
        break missingId;
      }

      id = R.id.sheet_play_button;
      MaterialButton sheetPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetPlayButton == null) {
        break missingId;
      }

      id = R.id.sheet_subname;
      AppCompatTextView sheetSubname = ViewBindings.findChildViewById(rootView, id);
      if (sheetSubname == null) {
        break missingId;
      }

      id = R.id.sheet_viewpager;
      ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sheetViewpager == null) {
        break missingId;
      }

      id = R.id.singer_name;
      AppCompatTextView singerName = ViewBindings.findChildViewById(rootView, id);
      if (singerName == null) {
        break missingId;
      }

      id = R.id.song_name;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.switch_button;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past it means every local below is non-null.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The instance is built only once all twenty-nine locals are non-null. The cast is the first
      // point where the type of the root is checked.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, appbar, bottom, bottomLayout,
          ctl, imageBack, listButton, max, nextButton, playFab, prevButton, progressCircular,
          seekbar, sheetContent, sheetIcon, sheetIconCard, sheetLayout, sheetListButton, sheetName,
          sheetPlay, sheetPlayButton, sheetSubname, sheetViewpager, singerName, songName,
          switchButton, tab, time, toolbar, viewPager);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName turns the
    // numeric id into its package:type/entry name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
