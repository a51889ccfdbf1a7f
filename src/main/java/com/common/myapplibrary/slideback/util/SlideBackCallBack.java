package com.common.myapplibrary.slideback.util;

/**
 * 滑动返回完成时回调
 */
public interface SlideBackCallBack {
    void onSlideBack();
}
