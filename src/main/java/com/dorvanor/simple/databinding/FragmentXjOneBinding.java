package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvanor.simple.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentXjOneBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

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

  private FragmentXjOneBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialCardView crdmGo, @NonNull RecyclerView crdmRv,
      @NonNull LinearLayoutCompat linear, @NonNull MaterialCardView rmGo,
      @NonNull RecyclerView rmRv, @NonNull SmartRefreshLayout srl, @NonNull MaterialCardView tpGo,
      @NonNull RecyclerView tpRv, @NonNull MaterialCardView ttGo, @NonNull RecyclerView ttRv,
      @NonNull MaterialCardView xhGo, @NonNull RecyclerView xhRv, @NonNull MaterialCardView zxGo,
      @NonNull RecyclerView zxRv) {
    this.rootView = rootView;
    this.crdmGo = crdmGo;
    this.crdmRv = crdmRv;
    this.linear = linear;
    this.rmGo = rmGo;
    this.rmRv = rmRv;
    this.srl = srl;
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
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXjOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXjOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xj_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXjOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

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

      return new FragmentXjOneBinding((SmartRefreshLayout) rootView, crdmGo, crdmRv, linear, rmGo,
          rmRv, srl, tpGo, tpRv, ttGo, ttRv, xhGo, xhRv, zxGo, zxRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
