/*
 * Binds a layout whose root is a MaterialCardView and keeps one typed, final reference to each of
 * its 25 child views that have an ID. The children include buttons, a floating action button, a
 * Slider, two progress indicators, text views, image views inside cards, nested ConstraintLayouts
 * and an LrcView. Both inflate methods end in bind, and bind can also be called on a root that
 * already exists. bind looks up every child before the private constructor runs, so a binding
 * exists only when all lookups succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

import me.wcy.lrcview.LrcView;

/**
 * Holds the root card and the 25 children of R.layout.sheet_main. Instances come only from bind,
 * so no public field is ever null once a caller holds one.
 */
public final class SheetMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its MaterialCardView type
   * instead of plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final LrcView lrcview;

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
  public final AppCompatImageView sheetImage;

  @NonNull
  public final MaterialCardView sheetImageCard;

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
  public final LinearProgressIndicator sheetProgressBar;

  @NonNull
  public final AppCompatTextView sheetSubname;

  @NonNull
  public final AppCompatTextView singerName;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final AppCompatTextView time;

  private SheetMainBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton listButton, @NonNull LrcView lrcview, @NonNull AppCompatTextView max,
      @NonNull MaterialButton nextButton, @NonNull FloatingActionButton playFab,
      @NonNull MaterialButton prevButton,
      @NonNull CircularProgressIndicator progressCircular, @NonNull Slider seekbar,
      @NonNull ConstraintLayout sheetContent, @NonNull AppCompatImageView sheetIcon,
      @NonNull MaterialCardView sheetIconCard, @NonNull AppCompatImageView sheetImage,
      @NonNull MaterialCardView sheetImageCard, @NonNull ConstraintLayout sheetLayout,
      @NonNull MaterialButton sheetListButton, @NonNull AppCompatTextView sheetName,
      @NonNull ConstraintLayout sheetPlay, @NonNull MaterialButton sheetPlayButton,
      @NonNull LinearProgressIndicator sheetProgressBar, @NonNull AppCompatTextView sheetSubname,
      @NonNull AppCompatTextView singerName, @NonNull AppCompatTextView songName,
      @NonNull MaterialButton switchButton, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.listButton = listButton;
    this.lrcview = lrcview;
    this.max = max;
    this.nextButton = nextButton;
    this.playFab = playFab;
    this.prevButton = prevButton;
    this.progressCircular = progressCircular;
    this.seekbar = seekbar;
    this.sheetContent = sheetContent;
    this.sheetIcon = sheetIcon;
    this.sheetIconCard = sheetIconCard;
    this.sheetImage = sheetImage;
    this.sheetImageCard = sheetImageCard;
    this.sheetLayout = sheetLayout;
    this.sheetListButton = sheetListButton;
    this.sheetName = sheetName;
    this.sheetPlay = sheetPlay;
    this.sheetPlayButton = sheetPlayButton;
    this.sheetProgressBar = sheetProgressBar;
    this.sheetSubname = sheetSubname;
    this.singerName = singerName;
    this.songName = songName;
    this.switchButton = switchButton;
    this.time = time;
  }

  /**
   * Satisfies ViewBinding with a covariant return, so callers get the card type without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes are not
   * turned into layout params until some later parent adds it.
   */
  @NonNull
  public static SheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so parent only supplies layout params. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException. The
   * result always passes through bind, so a layout missing any ID fails here rather than later.
   */
  @NonNull
  public static SheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_main, parent, false);
    // The root is attached by hand after inflation because inflating with attach set to true would
    // return the parent, not the new root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block missingId, and the first
   * lookup that returns null breaks out. Only when all 25 are found is the binding built. The root
   * itself must be a MaterialCardView, or the final cast throws ClassCastException.
   */
  @NonNull
  public static SheetMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and identifies the view
    // that was not found.
    int id;
    missingId: {
      // Example: if bottom_layout is found but list_button is not, id already holds
      // R.id.list_button when that null check breaks out, and the exception below names
      // list_button.
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById searches the views under the root and returns null when
      // none has the ID. That null is the only way this block is left early.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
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

      id = R.id.sheet_image;
      AppCompatImageView sheetImage = ViewBindings.findChildViewById(rootView, id);
      if (sheetImage == null) {
        break missingId;
      }

      id = R.id.sheet_image_card;
      MaterialCardView sheetImageCard = ViewBindings.findChildViewById(rootView, id);
      if (sheetImageCard == null) {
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

      id = R.id.sheet_progressBar;
      LinearProgressIndicator sheetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetProgressBar == null) {
        break missingId;
      }

      id = R.id.sheet_subname;
      AppCompatTextView sheetSubname = ViewBindings.findChildViewById(rootView, id);
      if (sheetSubname == null) {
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the layout's root element
      // is a MaterialCardView.
      return new SheetMainBinding((MaterialCardView) rootView, bottomLayout, listButton, lrcview,
          max, nextButton, playFab, prevButton, progressCircular, seekbar, sheetContent, sheetIcon,
          sheetIconCard, sheetImage, sheetImageCard, sheetLayout, sheetListButton, sheetName,
          sheetPlay, sheetPlayButton, sheetProgressBar, sheetSubname, singerName, songName,
          switchButton, time);
    }
    // Turns the numeric ID of the failed lookup back into its resource name so the message says
    // which view is absent. getResourceName throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout missing a view fails at bind time instead of
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
