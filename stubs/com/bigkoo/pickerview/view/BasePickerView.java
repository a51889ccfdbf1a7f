/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve
 * here: a bottom dialog holding the wheels. With a layout from setLayoutRes the wheels are the
 * WheelViews of that layout, found by their id names, and the layout's own buttons call
 * dismiss/returnData; without one it builds a title bar (cancel, title, confirm) and the wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected TextView tvTitle;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the content and returns its wheels in the order of the names; a missing one is null. */
    protected WheelView[] initViews(String... wheelNames) {
        PickerOptions o = mPickerOptions;
        Context context = o.context;
        WheelView[] wheels = new WheelView[wheelNames.length];
        View content;
        if (o.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(o.layoutRes, null, false);
            for (int i = 0; i < wheelNames.length; i++) {
                int id = context.getResources().getIdentifier(wheelNames[i], "id", context.getPackageName());
                if (id != 0) wheels[i] = content.findViewById(id);
            }
            if (o.customListener != null) o.customListener.customLayout(content);
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(o.bgColorTitle);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText("取消", o.textColorCancel);
            cancel.setOnClickListener(v -> dismiss());
            tvTitle = barText(o.textContentTitle, 0xff000000);
            tvTitle.setGravity(Gravity.CENTER);
            TextView submit = barText("确定", o.textColorConfirm);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            LinearLayout row = new LinearLayout(context);
            row.setBackgroundColor(o.bgColorWheel);
            for (int i = 0; i < wheels.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(bar);
            root.addView(row);
            content = root;
        }
        for (WheelView wheel : wheels) {
            if (wheel == null) continue;
            wheel.setCyclic(false);
            wheel.setTextSize(o.textSizeContent);
            wheel.setTextColorCenter(o.textColorCenter);
            wheel.setDividerColor(o.dividerColor);
            wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return wheels;
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(mPickerOptions.context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mPickerOptions.context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(mPickerOptions.textSizeTitle);
        return tv;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The listener gets this picker once its dialog has closed. */
    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        dialog.setOnDismissListener(d -> listener.onDismiss(this));
        return this;
    }

    /** Hands the current choice to the builder's listener. */
    public abstract void returnData();
}
