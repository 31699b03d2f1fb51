/*
 * Inflates or wraps the item_chip_round layout, whose root is itself a Chip, and exposes it
 * through getRoot and the chip field. Both inflate overloads route into bind, where the only
 * checks are the null guard and the cast, since there are no children to find.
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

public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    // A null root is stopped here with the message "rootView", because the cast alone would let
    // null pass into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The chip is the root cast, not a lookup, so getRoot() and chip always refer to the same
    // view.
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
  }
}
