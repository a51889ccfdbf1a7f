/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which Maven Central does not serve
 * here: an item that gives the wheel its own text instead of toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
