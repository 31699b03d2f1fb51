package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityVolumeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final TextInputEditText fenshengEdit;

  @NonNull
  public final TextInputEditText haoshengEdit;

  @NonNull
  public final TextInputEditText lifangfenmiEdit;

  @NonNull
  public final TextInputEditText lifanghaomiEdit;

  @NonNull
  public final TextInputEditText lifanglimiEdit;

  @NonNull
  public final TextInputEditText lifangmiEdit;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextInputEditText shengEdit;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityVolumeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull TextInputEditText fenshengEdit,
      @NonNull TextInputEditText haoshengEdit, @NonNull TextInputEditText lifangfenmiEdit,
      @NonNull TextInputEditText lifanghaomiEdit, @NonNull TextInputEditText lifanglimiEdit,
      @NonNull TextInputEditText lifangmiEdit, @NonNull LinearLayoutCompat linear,
      @NonNull TextInputEditText shengEdit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.fenshengEdit = fenshengEdit;
    this.haoshengEdit = haoshengEdit;
    this.lifangfenmiEdit = lifangfenmiEdit;
    this.lifanghaomiEdit = lifanghaomiEdit;
    this.lifanglimiEdit = lifanglimiEdit;
    this.lifangmiEdit = lifangmiEdit;
    this.linear = linear;
    this.shengEdit = shengEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fenshengEdit;
      TextInputEditText fenshengEdit = ViewBindings.findChildViewById(rootView, id);
      if (fenshengEdit == null) {
        break missingId;
      }

      id = R.id.haoshengEdit;
      TextInputEditText haoshengEdit = ViewBindings.findChildViewById(rootView, id);
      if (haoshengEdit == null) {
        break missingId;
      }

      id = R.id.lifangfenmiEdit;
      TextInputEditText lifangfenmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (lifangfenmiEdit == null) {
        break missingId;
      }

      id = R.id.lifanghaomiEdit;
      TextInputEditText lifanghaomiEdit = ViewBindings.findChildViewById(rootView, id);
      if (lifanghaomiEdit == null) {
        break missingId;
      }

      id = R.id.lifanglimiEdit;
      TextInputEditText lifanglimiEdit = ViewBindings.findChildViewById(rootView, id);
      if (lifanglimiEdit == null) {
        break missingId;
      }

      id = R.id.lifangmiEdit;
      TextInputEditText lifangmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (lifangmiEdit == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.shengEdit;
      TextInputEditText shengEdit = ViewBindings.findChildViewById(rootView, id);
      if (shengEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityVolumeBinding((CoordinatorLayout) rootView, appbar, ctl, fenshengEdit,
          haoshengEdit, lifangfenmiEdit, lifanghaomiEdit, lifanglimiEdit, lifangmiEdit, linear,
          shengEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
