/*
 * Gives typed, non-null access to the views of the activity_video_parse_browser layout. inflate
 * builds the layout and passes its root to bind. bind resolves six ids under that root and throws
 * naming the first one it cannot find; the root CoordinatorLayout doubles as the coordinator
 * field.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView tipHide;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat web;

  /**
   * Only bind calls this, after every reference has been found.
   */
  private ActivityVideoParseBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialCardView tipHide, @NonNull ConstraintLayout tipLayout,
      @NonNull AppCompatTextView tipText, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayoutCompat web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.tipHide = tipHide;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent, which bind needs. The
    // parent, if any, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
    // Manual attach; a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids such as tip_hide are stored in id before each search, so after a break id still names
    // the first view missing in the order appbar, tip_hide, tip_layout, tip_text, toolbar, web.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup here: the root is the coordinator, and a root of any other class fails this cast
      // with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.tip_hide;
      MaterialCardView tipHide = ViewBindings.findChildViewById(rootView, id);
      if (tipHide == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayoutCompat web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ActivityVideoParseBrowserBinding((CoordinatorLayout) rootView, appbar, coordinator,
          tipHide, tipLayout, tipText, toolbar, web);
    }
    // Only a break reaches this point. The resource name, ending for example in id/tip_text, makes
    // the failure name the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
