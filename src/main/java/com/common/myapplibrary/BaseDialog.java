/*
 * Static helpers that build an overlay and show it at once. creatToast shows a full-screen
 * custom-view toast through one shared Toast. The creatDialog overloads give an AlertDialog the
 * caller's layout, pinned to the top, centre or bottom at full width. The creatPopupWindow helpers
 * drop a popup below an anchor through showAsDropDown, which sets the popup's height on API 24 and
 * later.
 */
package com.common.myapplibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

public class BaseDialog {

    /**
     * Created on first use and reused after that, so a later call swaps the view of the same Toast
     * instead of stacking a second one.
     */
    private static Toast mToast;

    public static void creatToast(int mview) {
        Context mContext = BaseApplication.getContext();
        // Inflated with the static application context from BaseApplication, with no parent, so
        // the root tag's layout_ attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(mview, null);
        if (mToast == null) {
            mToast = new Toast(mContext);
        }
        // FILL stretches the toast over the whole screen, so the custom layout places its own
        // content.
        mToast.setGravity(Gravity.FILL, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        mToast.show();
    }

    /**
     * Only TOP, CENTER and BOTTOM are kept as they are; any other value, including combined flags
     * such as TOP|CENTER_HORIZONTAL, falls back to CENTER. The dialog returned is already showing
     * and closes on an outside touch.
     */
    public static AlertDialog creatDialog(Context mContext, int layout, int mGravity) {
        int gravity;
        switch (mGravity) {
            case Gravity.TOP:
                gravity = Gravity.TOP;
                break;
            case Gravity.CENTER:
                gravity = Gravity.CENTER;
                break;
            case Gravity.BOTTOM:
                gravity = Gravity.BOTTOM;
                break;
            default:
                gravity = Gravity.CENTER;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // show() comes first because AlertDialog installs its own content when it is first shown;
        // setting the content view afterwards replaces that content.
        dialog.show();
        // Clearing this flag lets text fields in the custom layout bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        // A transparent window lets the layout's own background and corners show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Only bottom dialogs get the slide animation; the others keep the theme's animation.
        if (gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.AnimBottom);
        }
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Same steps as the layout-id version, but takes a View the caller has already built; a View
     * that already has a parent cannot be set as content.
     */
    public static AlertDialog creatDialog(Context mContext, View layout, int mGravity) {
        int gravity;
        switch (mGravity) {
            case Gravity.TOP:
                gravity = Gravity.TOP;
                break;
            case Gravity.CENTER:
                gravity = Gravity.CENTER;
                break;
            case Gravity.BOTTOM:
                gravity = Gravity.BOTTOM;
                break;
            default:
                gravity = Gravity.CENTER;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.AnimBottom);
        }
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Themed variant: unrecognised gravities fall back to BOTTOM rather than CENTER, and no
     * transparent background or bottom animation is set, so both come from the theme unless bg is
     * true.
     */
    public static AlertDialog creatDialog(Context mContext, int layout, int mGravity, int theme, boolean bg) {
        int gravity;
        switch (mGravity) {
            case Gravity.TOP:
                gravity = Gravity.TOP;
                break;
            case Gravity.CENTER:
                gravity = Gravity.CENTER;
                break;
            case Gravity.BOTTOM:
                gravity = Gravity.BOTTOM;

                break;
            default:
                gravity = Gravity.BOTTOM;
        }

        AlertDialog dialog = new AlertDialog.Builder(mContext, theme).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // bg true gives the window the platform dark colour, full opacity and the maximum
        // dimAmount of 1.
        if (bg) {
            window.setBackgroundDrawableResource(android.R.color.background_dark);
            params.alpha = 1f;
            params.dimAmount = 1f;
        }
        window.setAttributes(params);
        return dialog;
    }

    /**
     * View-based twin of the themed variant, with the same BOTTOM fallback and bg handling.
     */
    public static AlertDialog creatDialog(Context mContext, View layout, int mGravity, int theme, boolean bg) {
        int gravity;
        switch (mGravity) {
            case Gravity.TOP:
                gravity = Gravity.TOP;
                break;
            case Gravity.CENTER:
                gravity = Gravity.CENTER;
                break;
            case Gravity.BOTTOM:
                gravity = Gravity.BOTTOM;

                break;
            default:
                gravity = Gravity.BOTTOM;
        }

        AlertDialog dialog = new AlertDialog.Builder(mContext, theme).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (bg) {
            window.setBackgroundDrawableResource(android.R.color.background_dark);
            params.alpha = 1f;
            params.dimAmount = 1f;
        }

        window.setAttributes(params);
        return dialog;
    }

    /**
     * Returns a focusable popup sized to its content that is already showing below mview, so the
     * caller only wires its views and dismissal.
     */
    public static PopupWindow creatPopupWindow(View mview, int layout, Context mContext) {
        LayoutInflater inflaterDl = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflaterDl.inflate(layout, null);
        // 创建 PopupWindow 对象
        PopupWindow popupWindow = new PopupWindow(view);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        showAsDropDown(popupWindow, mview, 0, 0);
        return popupWindow;
    }

    /**
     * Differs from creatPopupWindow only in width, which is MATCH_PARENT.
     */
    public static PopupWindow creatPopupWindow1(View mview, int layout, Context mContext) {
        LayoutInflater inflaterDl = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View view = inflaterDl.inflate(layout, null);
        // 创建 PopupWindow 对象
        PopupWindow popupWindow = new PopupWindow(view);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popmenu_animation);

        showAsDropDown(popupWindow, mview, 0, 0);
        return popupWindow;
    }

    /**
     * On API 24 and later the height is set to the screen space left below the anchor: on a
     * 1920-pixel-high display, with the anchor's visible bottom at 300, the popup is 1620 pixels
     * high.
     */
    public static void showAsDropDown(final PopupWindow pw, final View anchor, final int xoff, final int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            final int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * On API 24 and later this places the popup with showAtLocation: an anchor at window y 200,
     * 100 high, with yoff 10, puts the popup's top at 310, and x is xoff alone rather than
     * relative to the anchor.
     */
    static class SupportPopupWindow extends PopupWindow {

        public SupportPopupWindow(Context context) {
            super(context, (AttributeSet) null);
        }

        public SupportPopupWindow(View contentView) {
            super(contentView, 0, 0);
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
            } else {
                super.showAsDropDown(anchor, xoff, yoff);
            }
        }

        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }


}
