package com.common.myapplibrary.sortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.myapplibrary.databinding.ItemChoiceCityBinding;

import java.util.List;

/**
 * Rows of item_choice_city; the first row of each letter group shows the letter above the name.
 * The list must already be sorted by letter.
 */
public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemChoiceCityBinding binding;
        if (convertView == null) {
            binding = ItemChoiceCityBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemChoiceCityBinding) convertView.getTag();
        }
        SortModel model = list.get(position);
        String letter = model.getSortLetters();
        if (position == getPositionForSection(letter.charAt(0))) {
            binding.catalog.setVisibility(View.VISIBLE);
            binding.catalog.setText(letter);
        } else {
            binding.catalog.setVisibility(View.GONE);
        }
        binding.tvCityName.setText(model.getName());
        return binding.getRoot();
    }

    /**
     * 首字母为 section 的第一行的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
