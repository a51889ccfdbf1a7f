package com.common.myapplibrary.basemvp;

/**
 * The view is held only between bindMvpView (the page's onCreate) and unBindMvpView (its
 * onDestroy); it is null outside that span.
 */
public abstract class BaseMvpPresenter<V extends BaseMvpView> {

    protected V mvpView;

    public void bindMvpView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void unBindMvpView() {
        this.mvpView = null;
    }
}
