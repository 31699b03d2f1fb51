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

import com.caverock.androidsvg.SVGImageView;
import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityIconMakerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView chooseColor;

  @NonNull
  public final MaterialButtonToggleGroup colorGroup;

  @NonNull
  public final MaterialButton colorOff;

  @NonNull
  public final MaterialButton colorOn;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final View imageColor;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityIconMakerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView chooseColor,
      @NonNull MaterialButtonToggleGroup colorGroup, @NonNull MaterialButton colorOff,
      @NonNull MaterialButton colorOn, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull View imageColor, @NonNull SVGImageView img, @NonNull LinearLayoutCompat linear,
      @NonNull TextInputEditText nameEdit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chooseColor = chooseColor;
    this.colorGroup = colorGroup;
    this.colorOff = colorOff;
    this.colorOn = colorOn;
    this.ctl = ctl;
    this.imageColor = imageColor;
    this.img = img;
    this.linear = linear;
    this.nameEdit = nameEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icon_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconMakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.choose_color;
      MaterialCardView chooseColor = ViewBindings.findChildViewById(rootView, id);
      if (chooseColor == null) {
        break missingId;
      }

      id = R.id.color_group;
      MaterialButtonToggleGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.color_off;
      MaterialButton colorOff = ViewBindings.findChildViewById(rootView, id);
      if (colorOff == null) {
        break missingId;
      }

      id = R.id.color_on;
      MaterialButton colorOn = ViewBindings.findChildViewById(rootView, id);
      if (colorOn == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image_color;
      View imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      id = R.id.img;
      SVGImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_edit;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIconMakerBinding((CoordinatorLayout) rootView, appbar, chooseColor,
          colorGroup, colorOff, colorOn, ctl, imageColor, img, linear, nameEdit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
