/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which Maven Central does not serve
 * here: told the index a WheelView settles on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
