package com.dorvanor.simple.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 页面可增删：以 Fragment 本身作为页面 id，删除或插入后页面与 Fragment 仍一一对应。
 */
public class LanZouViewPager2Adapter extends ViewPager2Adapter {

    public LanZouViewPager2Adapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity, fragments);
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }
}
