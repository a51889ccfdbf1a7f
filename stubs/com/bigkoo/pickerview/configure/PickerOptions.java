/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve
 * here: what a builder collects for the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public int layoutRes;
    public CustomListener customListener;

    // the built-in title bar
    public String textContentTitle = "";
    public int textColorCancel = 0xff057dff;
    public int textColorConfirm = 0xff057dff;
    public int bgColorTitle = 0xfff5f5f5;
    public int textSizeTitle = 18;

    // the wheels
    public int bgColorWheel = 0xffffffff;
    public int textSizeContent = 18;
    public int textColorCenter = 0xff2a2a2a;
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacingMultiplier = 1.6f;

    // the time picker: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels;
    public Calendar startDate, endDate, date;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
