/*
 * Shows and hides one loading dialog per instance, choosing between the spinner dialog and the
 * Lottie dialog by type. A dialog is created on first start, reused while held, and released by
 * stop so the next start builds a new one.
 */
package com.common.myapplibrary.loading;

import android.content.Context;

public class Wating {

	/**
	 * 使用方式相同，指定应用展示加载样式
	 * 1：菊花加载
	 * 2：Lottie动画
	 */
	public int type=1;
	public CustomProgressDialog progressDialog = null;
	public LottieProgressDialog lottieProgressDialog = null;

	public void startProgressDialog(Context con){
		switch(type){
			case 1:
				if (null == progressDialog) {
					progressDialog = CustomProgressDialog.createDialog(con);
				}
				progressDialog.show();
				break;
			case 2:
				if (null == lottieProgressDialog) {
					lottieProgressDialog = LottieProgressDialog.createDialog(con);
				}
				lottieProgressDialog.show();
				break;
		}

	}

	/**
	 * Always uses the spinner dialog whatever the type, and sets the message only when the dialog
	 * is created here.
	 */
	public void startProgressDialog(Context con,String message){
		if (null == progressDialog) {
			progressDialog = CustomProgressDialog.createDialog(con);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	public void stopProgressDialog(){
		// Stop only acts on the dialog matching the current type, so type must not change between
		// start and stop; a held dialog that is not showing is kept.
		if(1==type){
			if (null != progressDialog) {// 关闭loading 加载框
				if (progressDialog.isShowing()){
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		}
		if(2==type){
			if (null != lottieProgressDialog) {// 关闭loading 加载框
				if (lottieProgressDialog.isShowing()){
					lottieProgressDialog.dismiss();
					lottieProgressDialog = null;
				}
			}
		}
	}

}
