/*
 * Holds a lyrics view from the lrcview library and exposes it to other code; the fragment itself
 * loads nothing.
 */
package com.dorvanor.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentLrcBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<FragmentLrcBinding> {

    /**
     * Stays null until onInitView assigns the bound view, so callers must wait for the view to
     * exist before using it.
     */
    public LrcView lrcView;

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentLrcBinding binding, @NonNull FragmentActivity activity) {
        lrcView = binding.lrcview;
    }

    @Override
    protected void lazyLoad() {

    }

    @SuppressLint("CheckResult")
    public void setLrcView(String id) {

    }
}
