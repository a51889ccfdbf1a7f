/*
 * Asks for confirmation in a dialog that shows the number, and on confirm opens the system dialer
 * with the number filled in through ACTION_DIAL. Each getInstent call makes a new helper around
 * the given context, which both the dialog inflation and the startActivity call use. Either button
 * dismisses the dialog first, and only confirm goes on to dial.
 */
package com.common.myapplibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.common.myapplibrary.BaseDialog;
import com.common.myapplibrary.databinding.AndroidConfirmDialogLayoutBinding;

/**
 * 拨打电话：打开系统拨号盘并填好号码，不需要 CALL_PHONE 运行时权限。
 */
public class CallPhoneUtils {
    private Context context;

    private CallPhoneUtils(Context context) {
        this.context = context;
    }

    public static CallPhoneUtils getInstent(Context context) {
        return new CallPhoneUtils(context);
    }

    /**
     * 先弹确认框，确定后拨号
     */
    public void showDialogPhone(final String phone) {
        AndroidConfirmDialogLayoutBinding binding = AndroidConfirmDialogLayoutBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = BaseDialog.creatDialog(context, binding.getRoot(), Gravity.CENTER);
        binding.tvDialogTitle.setText("拨打电话");
        binding.tvContent.setText(phone);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startCallPhone(phone);
            }
        });
    }

    public void startCallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A context that is not an Activity has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity starts the dialer in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
