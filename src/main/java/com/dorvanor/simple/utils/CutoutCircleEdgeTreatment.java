package com.dorvanor.simple.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;

/**
 * 边缘正中挖出容纳悬浮按钮的圆形缺口（material 的 BottomAppBar 顶边处理）。参数单位 dp：
 * 按钮直径、缺口与按钮的间距、缺口两侧的圆角半径、按钮的竖直偏移。
 */
public class CutoutCircleEdgeTreatment extends BottomAppBarTopEdgeTreatment {

    public CutoutCircleEdgeTreatment(Resources res, float fabDiameter, float margin, float roundedCornerRadius, float verticalOffset) {
        super(px(res, margin), px(res, roundedCornerRadius), px(res, verticalOffset));
        setFabDiameter(px(res, fabDiameter));
    }

    private static float px(Resources res, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
