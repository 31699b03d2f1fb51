package com.dorvanor.simple.widget;

public interface OnViewPagerListener {
    /** 第一次布局出页面 */
    void onInitComplete();

    /** 页面离开屏幕；isNext 为向后翻页 */
    void onPageRelease(boolean isNext, int position);

    /** 翻页停稳；isBottom 为最后一页 */
    void onPageSelected(int position, boolean isBottom);
}
