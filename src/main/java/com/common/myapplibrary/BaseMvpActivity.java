/*
 * Activity base for MVP that creates the subclass's presenter in onCreate, binds this activity to
 * it as the view and unbinds it in onDestroy. The view callbacks go to the inherited loading
 * helpers and to ToastUtils.
 */
package com.common.myapplibrary;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.basemvp.BaseMvpPresenter;
import com.common.myapplibrary.basemvp.BaseMvpView;
import com.common.myapplibrary.utils.ToastUtils;

import java.util.Objects;

/**
 * mvp框架结合activity
 */
public abstract class BaseMvpActivity<P extends BaseMvpPresenter, T extends ViewBinding> extends BaseActivity<T>
        implements BaseMvpView{

    private P mPresenter;//Presenter对象

    /**
     * 此方法用于初始化 mPresenter
     *
     * @return 由于每个页面都有不同的 Presenter 对象，要求在此做实例化
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only after super.onCreate returns, so getmPresenter yields null
        // during it; a null result throws NullPointerException with the message below.
        mPresenter = createPresenter();
        Objects.requireNonNull(mPresenter, "亲,Presenter不能为空哦！");
        mPresenter.bindMvpView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.unBindMvpView();

    }

    @Override
    public Context getConetext() {
        return this;
    }

    /**
     * @return 在子类中，通过此方法可以调用到 mPresenter 对象
     */
    public P getmPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        startLoading();
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
