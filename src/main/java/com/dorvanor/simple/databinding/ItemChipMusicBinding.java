/*
 * Inflates or wraps the item_chip_music layout, whose only view is a Chip root, so there is no
 * child ID to resolve and no missing-view case. Both inflate overloads end in bind, which casts
 * that root and keeps it as both the root and the chip field.
 */
package com.dorvanor.simple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.R;
import com.google.android.material.chip.Chip;

public final class ItemChipMusicBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipMusicBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipMusicBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because the cast below accepts null and would otherwise
    // store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here, so a root that is not a Chip fails with ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemChipMusicBinding((Chip) rootView, chip);
  }
}
