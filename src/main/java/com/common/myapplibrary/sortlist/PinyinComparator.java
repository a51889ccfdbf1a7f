package com.common.myapplibrary.sortlist;

import java.util.Comparator;

/**
 * By letter group A–Z with "#" last, then by pinyin inside a group.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = o1.getSortLetters().compareTo(o2.getSortLetters());
        return byLetter != 0 ? byLetter : o1.getPingyin().compareToIgnoreCase(o2.getPingyin());
    }
}
