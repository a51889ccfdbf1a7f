/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), which Maven Central does not serve here:
 * the tags of a TagFlowLayout and the positions selected when they are (re)built.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selectedList = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    public Set<Integer> getSelectedList() {
        return selectedList;
    }

    // null clears the selection
    public void setSelectedList(Set<Integer> set) {
        selectedList.clear();
        if (set != null) selectedList.addAll(set);
        notifyDataChanged();
    }
}
