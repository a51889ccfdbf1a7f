package com.common.myapplibrary.loading;

import android.app.Dialog;
import android.content.Context;

import com.common.myapplibrary.R;

public class LottieProgressDialog extends Dialog {
	/**
	 * Used only while a dialog is being built; it is cleared before the dialog is returned.
	 */
	private static LottieProgressDialog customProgressDialog = null;

	private LottieProgressDialog(Context context) {
		super(context);
	}

	private LottieProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every call builds a new dialog without keeping a shared reference to it. Because it is not
	 * cancelable, the back key cannot close it.
	 */
	public static LottieProgressDialog createDialog(Context context) {
		customProgressDialog = new LottieProgressDialog(context, R.style.dialog_load);
		customProgressDialog.setContentView(R.layout.dialog_load_lottie);
		customProgressDialog.getWindow().getAttributes().gravity = android.view.Gravity.CENTER;
		customProgressDialog.setCancelable(false);
		LottieProgressDialog dialog = customProgressDialog;
		customProgressDialog = null;
		return dialog;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (customProgressDialog == null) {
			return;
		}
	}

}
