/*
 * Wraps the activity_video_parsse layout, exposing its views as typed, final, non-null fields.
 * inflate creates the layout and forwards its root to bind, and bind may also be called on a view
 * that already carries this layout. bind searches sixteen ids under the root in a fixed order and
 * throws on the first one missing, so a usable instance always has every field set. Ids such as
 * appbar, fab and toolbar also appear in the other layouts, but each lookup searches only this
 * root, so the same id cannot pick up a view from another screen.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoParsseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  /**
   * Unlike the translation layout's fab, this one is an ExtendedFloatingActionButton. The type of
   * the receiving field decides which class the view must have.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialCardView helpCard;

  @NonNull
  public final AppCompatImageView imageHelp;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final RecyclerView moviesRv;

  @NonNull
  public final AppCompatTextView textHelp;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Comes from the xyz.doikki player library and is bound like any other view; bind only checks
   * that it is present and of this class.
   */
  @NonNull
  public final VideoView videoview;

  @NonNull
  public final MaterialCardView web;

  /**
   * Reachable only from bind, which passes non-null references found under the same root.
   */
  private ActivityVideoParsseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull CoordinatorLayout coordinator,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
      @NonNull MaterialCardView helpCard, @NonNull AppCompatImageView imageHelp,
      @NonNull LinearLayoutCompat layout, @NonNull LinearLayoutCompat linear,
      @NonNull RecyclerView moviesRv, @NonNull AppCompatTextView textHelp,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull VideoView videoview,
      @NonNull MaterialCardView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.fab = fab;
    this.helpCard = helpCard;
    this.imageHelp = imageHelp;
    this.layout = layout;
    this.linear = linear;
    this.moviesRv = moviesRv;
    this.textHelp = textHelp;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.videoview = videoview;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-specific layout parameters and no attaching; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParsseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent. The parent is
    // still used to build fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_video_parsse, parent, false);
    // Attaching happens here instead, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParsseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every search, so on a break it holds the id that failed. The search
    // order follows the field order, so with both movies_rv and web absent the message names
    // movies_rv.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root itself serves as the coordinator. Handing bind a non-CoordinatorLayout view fails
      // this cast before the later lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The ids here use underscores, such as help_card, while the fields use camel case, such as
      // helpCard. A changed id in the layout must be changed here too, or this lookup returns
      // null.
      id = R.id.help_card;
      MaterialCardView helpCard = ViewBindings.findChildViewById(rootView, id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.image_help;
      AppCompatImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.movies_rv;
      // A view with this id that is not a RecyclerView makes the generic assignment throw
      // ClassCastException rather than yield null.
      RecyclerView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      id = R.id.text_help;
      AppCompatTextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.web;
      MaterialCardView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views. The root is cast once more, giving
      // the same object as coordinator.
      return new ActivityVideoParsseBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          coordinator, ctl, fab, helpCard, imageHelp, layout, linear, moviesRv, textHelp,
          textInputEditText, textInputLayout, toolbar, videoview, web);
    }
    // Reached only by a break. The full resource name, ending for example in id/videoview, names
    // the missing entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so bind's @NonNull promise holds and a partly bound
    // screen never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
