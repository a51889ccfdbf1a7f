/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which Maven Central does not serve
 * here: the items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
