/*
 * Binds the activity_wwsq layout to typed fields. inflate builds the tree and passes its root to
 * bind, which looks up sixteen required views in a fixed order, casts the root to
 * CoordinatorLayout and hands everything to the private constructor. Besides the app bar, toolbar,
 * linear container and SmartRefreshLayout, the fields form six pairs of a MaterialCardView and a
 * RecyclerView that share a prefix (crdm, rm, tp, tt, xh, zx). A missing view makes bind throw
 * with that view's resource name rather than return a partial object.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWwsqBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; all the public views below are found inside
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView crdmGo;

  @NonNull
  public final RecyclerView crdmRv;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final MaterialCardView rmGo;

  @NonNull
  public final RecyclerView rmRv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView tpGo;

  @NonNull
  public final RecyclerView tpRv;

  @NonNull
  public final MaterialCardView ttGo;

  @NonNull
  public final RecyclerView ttRv;

  @NonNull
  public final MaterialCardView xhGo;

  @NonNull
  public final RecyclerView xhRv;

  @NonNull
  public final MaterialCardView zxGo;

  @NonNull
  public final RecyclerView zxRv;

  /**
   * Private, so instances exist only after bind has found every one of the sixteen views.
   */
  private ActivityWwsqBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView crdmGo, @NonNull RecyclerView crdmRv,
      @NonNull LinearLayoutCompat linear, @NonNull MaterialCardView rmGo,
      @NonNull RecyclerView rmRv, @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialCardView tpGo, @NonNull RecyclerView tpRv, @NonNull MaterialCardView ttGo,
      @NonNull RecyclerView ttRv, @NonNull MaterialCardView xhGo, @NonNull RecyclerView xhRv,
      @NonNull MaterialCardView zxGo, @NonNull RecyclerView zxRv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.crdmGo = crdmGo;
    this.crdmRv = crdmRv;
    this.linear = linear;
    this.rmGo = rmGo;
    this.rmRv = rmRv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tpGo = tpGo;
    this.tpRv = tpRv;
    this.ttGo = ttGo;
    this.ttRv = ttRv;
    this.xhGo = xhGo;
    this.xhRv = xhRv;
    this.zxGo = zxGo;
    this.zxRv = zxRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWwsqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWwsqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent only shapes the root's
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_wwsq, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWwsqBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names the failing view.
      // If several are missing, only the first in this order is reported; for example, with both
      // rm_rv and zx_rv absent, the message names rm_rv.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The resource IDs use underscores while the fields are camel case, so crdmGo is found under
      // crdm_go, and likewise for the other pairs.
      id = R.id.crdm_go;
      MaterialCardView crdmGo = ViewBindings.findChildViewById(rootView, id);
      if (crdmGo == null) {
        break missingId;
      }

      id = R.id.crdm_rv;
      RecyclerView crdmRv = ViewBindings.findChildViewById(rootView, id);
      if (crdmRv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rm_go;
      MaterialCardView rmGo = ViewBindings.findChildViewById(rootView, id);
      if (rmGo == null) {
        break missingId;
      }

      id = R.id.rm_rv;
      RecyclerView rmRv = ViewBindings.findChildViewById(rootView, id);
      if (rmRv == null) {
        break missingId;
      }

      // The refresh layout is looked up by ID like the plain views; its library type needs no
      // special handling here.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tp_go;
      MaterialCardView tpGo = ViewBindings.findChildViewById(rootView, id);
      if (tpGo == null) {
        break missingId;
      }

      id = R.id.tp_rv;
      RecyclerView tpRv = ViewBindings.findChildViewById(rootView, id);
      if (tpRv == null) {
        break missingId;
      }

      id = R.id.tt_go;
      MaterialCardView ttGo = ViewBindings.findChildViewById(rootView, id);
      if (ttGo == null) {
        break missingId;
      }

      id = R.id.tt_rv;
      RecyclerView ttRv = ViewBindings.findChildViewById(rootView, id);
      if (ttRv == null) {
        break missingId;
      }

      id = R.id.xh_go;
      MaterialCardView xhGo = ViewBindings.findChildViewById(rootView, id);
      if (xhGo == null) {
        break missingId;
      }

      id = R.id.xh_rv;
      RecyclerView xhRv = ViewBindings.findChildViewById(rootView, id);
      if (xhRv == null) {
        break missingId;
      }

      id = R.id.zx_go;
      MaterialCardView zxGo = ViewBindings.findChildViewById(rootView, id);
      if (zxGo == null) {
        break missingId;
      }

      id = R.id.zx_rv;
      RecyclerView zxRv = ViewBindings.findChildViewById(rootView, id);
      if (zxRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout; it
      // runs only after all sixteen lookups succeed.
      return new ActivityWwsqBinding((CoordinatorLayout) rootView, appbar, crdmGo, crdmRv, linear,
          rmGo, rmRv, srl, toolbar, tpGo, tpRv, ttGo, ttRv, xhGo, xhRv, zxGo, zxRv);
    }
    // Reached only through a break; getResourceName turns the stored ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
