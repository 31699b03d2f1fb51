/*
 * Binds a layout whose root is itself the only bound view, a MaterialSwitch, so getRoot and the
 * color field refer to the same object. inflate builds the layout and passes its root to bind,
 * which casts the root instead of searching for children.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  @NonNull
  public final MaterialSwitch color;

  private SwitchItemBinding(@NonNull MaterialSwitch rootView, @NonNull MaterialSwitch color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs that would fail first. A cast of null succeeds, so
    // without this check both @NonNull fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    MaterialSwitch color = (MaterialSwitch) rootView;

    return new SwitchItemBinding((MaterialSwitch) rootView, color);
  }
}
