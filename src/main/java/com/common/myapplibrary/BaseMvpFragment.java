/*
 * Fragment base for MVP: the presenter is created and bound in onCreate, which runs before
 * BaseFrament's onCreateView calls initView, initData and addListener, so those hooks can use
 * getmPresenter. It is unbound in onDestroy.
 */
package com.common.myapplibrary;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.myapplibrary.basemvp.BaseMvpPresenter;
import com.common.myapplibrary.basemvp.BaseMvpView;
import com.common.myapplibrary.utils.ToastUtils;

import java.util.Objects;

/**
 * 在mvp模式下的fragment
 *
 * @param <T>
 * @param <P>
 */
public abstract class BaseMvpFragment<P extends BaseMvpPresenter, T extends ViewBinding> extends BaseFrament<T>
        implements BaseMvpView {

    protected abstract P createPresenter();

    private P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // A null presenter throws NullPointerException carrying this message.
        Objects.requireNonNull(mPresenter, "亲,Presenter不能为空哦！");
        mPresenter.bindMvpView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.unBindMvpView();
    }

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

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getConetext() {
        return getActivity();
    }
}
