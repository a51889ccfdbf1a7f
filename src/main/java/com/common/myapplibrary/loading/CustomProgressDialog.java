/*
 * A non-cancelable loading dialog: a rotating icon, built with centred gravity, plus a message
 * line set later through setMessage.
 */
package com.common.myapplibrary.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.myapplibrary.R;

/**
 * 菊花加载框：旋转的图标和一行提示文字。
 */
public class CustomProgressDialog extends Dialog {

	/**
	 * Private, so createDialog is the only way to build one.
	 */
	private CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every call builds a new dialog. Like LottieProgressDialog it is not cancelable.
	 */
	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.dialog_load);
		dialog.setContentView(R.layout.dialog_load);
		dialog.getWindow().getAttributes().gravity = android.view.Gravity.CENTER;
		dialog.setCancelable(false);
		ImageView image = dialog.findViewById(R.id.loadingImageView);
		// The rotation starts at creation and keeps running while the dialog is shown.
		image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.lib_loading_rotate));
		return dialog;
	}

	public void setMessage(String message) {
		// The view is looked up on each call; this works any time after createDialog, since the
		// content is set there.
		TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
		tvMsg.setText(message);
	}
}
