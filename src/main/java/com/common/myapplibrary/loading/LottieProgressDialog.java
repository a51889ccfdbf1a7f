package com.common.myapplibrary.loading;

import android.app.Dialog;
import android.content.Context;

import com.common.myapplibrary.R;

public class LottieProgressDialog extends Dialog {
	/**
	 * Holds only the most recently created dialog, whatever context it was built with.
	 */
	private static LottieProgressDialog customProgressDialog = null;

	private LottieProgressDialog(Context context) {
		super(context);
	}

	private LottieProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every call builds a new dialog and overwrites the shared reference. Because it is not
	 * cancelable, the back key cannot close it.
	 */
	public static LottieProgressDialog createDialog(Context context) {
		customProgressDialog = new LottieProgressDialog(context, R.style.dialog_load);
		customProgressDialog.setContentView(R.layout.dialog_load_lottie);
		customProgressDialog.getWindow().getAttributes().gravity = android.view.Gravity.CENTER;
		customProgressDialog.setCancelable(false);
		return customProgressDialog;
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (customProgressDialog == null) {
			return;
		}
	}

}
