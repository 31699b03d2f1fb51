/*
 * Shows a single bitmap that callers pass in through setImage; the lazy-load and view-init hooks
 * do no work.
 */
package com.dorvanor.music.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentImageBinding;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {


    /**
     * Draws straight into the bound image view, so it relies on the binding that BaseFragment
     * supplies.
     */
    public void setImage(Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentImageBinding binding, @NonNull FragmentActivity activity) {

    }

}
