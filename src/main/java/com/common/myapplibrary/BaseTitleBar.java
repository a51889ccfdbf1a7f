/*
 * A title bar that inflates the head_title layout into itself and reads its XML attributes once,
 * in the constructor. After that, the setters change the title text, the right-side visibility and
 * the click listeners directly on the bound views, overriding what the attributes chose.
 */
package com.common.myapplibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.myapplibrary.databinding.HeadTitleBinding;

/**
 * 通用标题栏（head_title）：左侧返回图标，居中标题，右侧一个图标和一个文字按钮。
 * XML 属性：btTitle 标题，btRightIcon 右侧图标，btRightText 右侧文字；右侧两项只在给了属性时显示。
 * 点击监听设在按钮自身上，所以 onClick 里可按 btn_title_left / btn_title_right / btn_title_right2 区分。
 */
public class BaseTitleBar extends FrameLayout {
    /**
     * Public so callers can reach the title's root layout directly, without going through the
     * binding.
     */
    public FrameLayout layout_title;
    private HeadTitleBinding binding;

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated views become children of this FrameLayout and no
        // addView is needed.
        binding = HeadTitleBinding.inflate(LayoutInflater.from(context), this, true);
        layout_title = binding.layoutTitle;
        // Read with the BaseTitleBar styleable; any attribute left out of the XML comes back as
        // null here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        binding.titleText.setText(a.getString(R.styleable.BaseTitleBar_btTitle));
        Drawable rightIcon = a.getDrawable(R.styleable.BaseTitleBar_btRightIcon);
        binding.btnTitleRight.setImageDrawable(rightIcon);
        // The icon button appears only when the XML gives a drawable; otherwise it takes no space.
        binding.btnTitleRight.setVisibility(rightIcon != null ? View.VISIBLE : View.GONE);
        String rightText = a.getString(R.styleable.BaseTitleBar_btRightText);
        binding.btnTitleRight2.setText(rightText);
        // TextUtils.isEmpty treats both a missing attribute (null) and an empty string as absent,
        // so both hide the text button.
        binding.btnTitleRight2.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        // The TypedArray must be released once every attribute has been read; reading from it
        // after this line is not allowed.
        a.recycle();
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    /**
     * Exposes the TextView so callers can style it beyond what setTitle offers.
     */
    public TextView getTitleText() {
        return binding.titleText;
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        binding.btnTitleLeft.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        binding.btnTitleRight.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener2(View.OnClickListener listener) {
        binding.btnTitleRight2.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, and replaces the choice made from btRightIcon.
     */
    public void setRightLayoutVisibility(int visibility) {
        binding.btnTitleRight.setVisibility(visibility);
    }

    public void setRightLayoutVisibility2(int visibility) {
        binding.btnTitleRight2.setVisibility(visibility);
    }
}
