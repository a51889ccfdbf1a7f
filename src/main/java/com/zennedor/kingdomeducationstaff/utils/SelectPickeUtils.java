/*
 * Shows option pickers and date pickers from the com.bigkoo pickerview library, all styled alike
 * and built on custom layouts whose own cancel and confirm buttons control the picker. One shared
 * instance keeps a weak reference to the activity passed to the latest getInstance call, and every
 * builder uses that activity, so getInstance(activity) should be called before each show. Each
 * show method stores the picker it builds in a field that the layout's button listeners read.
 * clearOnDismiss clears that field when the same picker is dismissed. Confirm closes the picker
 * and then calls returnData, which hands the selection to the listener passed in.
 */
package com.zennedor.kingdomeducationstaff.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zennedor.kingdomeducationstaff.R;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * T is the item type for the option pickers. The time pickers do not use it.
 */
public class SelectPickeUtils<T> {
    /**
     * Weak, so the shared instance does not keep a finished activity alive. get() gives null once
     * the activity has been collected.
     */
    private static WeakReference<Activity> activityRef;
    /**
     * One raw-typed instance shared by callers of every item type.
     */
    private static SelectPickeUtils picker;
    /**
     * The option picker last shown, or null after it is dismissed. The button listeners read this
     * field when clicked rather than capturing the local picker.
     */
    private OptionsPickerView pvOptions = null;
    /**
     * The time picker last shown, or null after it is dismissed. It is read at click time the same
     * way as pvOptions.
     */
    private TimePickerView pvTime = null;

    private SelectPickeUtils() {
    }

    /**
     * Every call replaces the activity reference, even when the instance already exists, so
     * pickers open in the most recent caller's activity.
     */
    public static SelectPickeUtils getInstance(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (picker == null)
            picker = new SelectPickeUtils();
        return picker;
    }

    /**
     * Single-column picker. The title appears both in the builder and in the layout's select_show
     * text, and view is the container the picker is attached to.
     */
    public OptionsPickerView showPickerView(final String title, final List<T> datas, ViewGroup view, OnOptionsSelectListener listener) {
        pvOptions = new OptionsPickerBuilder(activityRef.get(), listener)
                .setTitleText(title)//标题
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮颜色
                .setSubmitColor(Color.parseColor("#222222"))//确定按钮颜色
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(view)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        // The custom layout has its own title view, so the title passed in is
                        // copied into it here.
                        show.setText(title);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm closes the picker and then asks it to pass the selected
                                // indexes to the listener given to the builder.
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        pvOptions.setPicker(datas);
        // The dismiss hook is registered before show so that every way of closing the picker
        // clears the field.
        clearOnDismiss(pvOptions);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Linked two-column picker. secondDatas.get(i) is the list shown in the second column when
     * item i is selected in the first, so it needs one entry per item in datas.
     */
    public OptionsPickerView showPickerView(final String title, final List<T> datas, final List<List<T>> secondDatas, ViewGroup view, OnOptionsSelectListener listener) {
        pvOptions = new OptionsPickerBuilder(activityRef.get(), listener)
                .setTitleText(title)//标题
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮颜色
                .setSubmitColor(Color.parseColor("#222222"))//确定按钮颜色
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setDecorView(view)
                .setLayoutRes(R.layout.selcet_opition_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText(title);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                                pvOptions.returnData();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.2f)
                .build();
        // Passing both lists links the columns, so the second column changes with the first.
        pvOptions.setPicker(datas, secondDatas);
        clearOnDismiss(pvOptions);
        pvOptions.show();
        return pvOptions;
    }

    /**
     * Month picker that shows only year and month, limited to stratTime through endTime and
     * opening on curTime.
     */
    public void showTimeMothePickerView(OnTimeSelectListener listener, Calendar stratTime, Calendar endTime, Calendar curTime, ViewGroup view) {
        pvTime = new TimePickerBuilder(activityRef.get(), listener)
                .setTitleText("日期")//标题
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮颜色
                .setSubmitColor(Color.parseColor("#2279FE"))//确定按钮颜色
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDecorView(view)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("日期");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                                // For a time picker, returnData passes the chosen date to the
                                // OnTimeSelectListener given to the builder.
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setRangDate(stratTime, endTime)
                .setLineSpacingMultiplier(2.2f)
                .setDate(curTime)
                .build();
        clearOnDismiss(pvTime);
        pvTime.show();
    }

    /**
     * Date picker like showTimeMothePickerView but with the day column added, limited to stratTime
     * through endTime and opening on curTime.
     */
    public void showTimePickerView(OnTimeSelectListener listener, Calendar stratTime, Calendar endTime, Calendar curTime, ViewGroup view) {
        pvTime = new TimePickerBuilder(activityRef.get(), listener)
                .setTitleText("日期")//标题
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.parseColor("#222222"))//设置选中项的颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮颜色
                .setSubmitColor(Color.parseColor("#2279FE"))//确定按钮颜色
                .setContentTextSize(20)
                .setTitleSize(22)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDecorView(view)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLayoutRes(R.layout.selcet_opition_layout_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        TextView select = (TextView) v.findViewById(R.id.select);
                        TextView show = (TextView) v.findViewById(R.id.select_show);
                        show.setText("日期");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                        select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                })
                .setRangDate(stratTime, endTime)
                .setLineSpacingMultiplier(2.2f)
                .setDate(curTime)
                .build();
        clearOnDismiss(pvTime);
        pvTime.show();
    }

    /**
     * Clears a field only if it still holds this picker. For example, if picker A is replaced by
     * picker B in pvOptions before A's dismiss fires, A's dismiss leaves B in place.
     */
    private void clearOnDismiss(final BasePickerView pickerView) {
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (pvOptions == pickerView) pvOptions = null;
                if (pvTime == pickerView) pvTime = null;
            }
        });
    }
}
