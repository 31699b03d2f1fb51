/*
 * Inflates or wraps the item_home_0 layout, a ConstraintLayout holding a BannerViewPager and a
 * MaterialCardView named bannerCard, and exposes both as fields. Both inflate overloads end in
 * bind, which finds the two children by ID, banner first, and throws with the resource name of the
 * first one that is absent.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHome0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MaterialCardView bannerCard;

  private ItemHome0Binding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull MaterialCardView bannerCard) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so parent only contributes the layout
    // parameters. The explicit addView runs only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome0Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if banner is found but bannerCard is not, the message
    // names bannerCard.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerCard;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new ItemHome0Binding((ConstraintLayout) rootView, banner, bannerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
