/*
 * Base for fragments bound to the ViewBinding type argument: the first onCreateView inflates the
 * binding and calls onInitView, later calls reuse the same root view, and lazyLoad runs only on
 * the first onResume.
 */
package com.dorvanor.simple.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected FragmentActivity context;
    protected View mRootView;
    protected T binding;

    private boolean isFirstLoad = true;//是否第一次加载

    protected abstract void onInitView(Bundle savedInstanceState, T binding,
                                       FragmentActivity activity);

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // onInitView runs only once per fragment instance. Later onCreateView calls return the
        // cached root view, and binding stays the binding of that view.
        if (mRootView == null) {
            binding = ViewBindingUtils.create(getClass(), inflater, container);
            mRootView = binding.getRoot();
            context = this.requireActivity();
            onInitView(savedInstanceState, binding, this.requireActivity());
        }
        // Reassigned on every call, including when the cached view is returned, so context follows
        // the activity the fragment is currently attached to.
        context = this.requireActivity();
        return mRootView;
    }

    /**
     * 此方法只触发一次
     * 第一次显示该界面的时候被调用
     */
    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        //数据的懒加载
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }
}
