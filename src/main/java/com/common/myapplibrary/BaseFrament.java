/*
 * Base fragment that builds its view, runs the subclass's setup hooks and reports changes in
 * visibility. onCreateView inflates through the ViewBinding class named in the concrete class's
 * generic superclass. When that reflection fails, it inflates the layout id and binds it with
 * ButterKnife, then calls initView, initData and addListener in that order. onCreateView and
 * setUserVisibleHint share the view, hasCreateView and isFragmentVisible fields to decide when
 * onFragmentVisibleChange fires.
 */
package com.common.myapplibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.myapplibrary.loading.Wating;
import com.common.myapplibrary.statusbar.StatuBarUtils;
import com.common.myapplibrary.utils.LogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFrament<T extends ViewBinding> extends RxFragment {
    private Context context;
    private View view;
    private Unbinder unbinder;//绑定butterKnife
    private T viewBinding = null;//绑定viewBing

    /**
     * Any non-zero value selects this class's own view building; 0 hands onCreateView to the
     * superclass and skips the three hooks.
     */
    protected abstract int findViewByLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    private Wating wating = new Wating();//转圈圈

    private boolean isFragmentVisible;//当前窗口是否可见
    /**
     * Becomes true only when setUserVisibleHint arrives with a view in place; while it is false,
     * onCreateView reports the first visible page itself.
     */
    private boolean hasCreateView;//View是否创建完毕

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startLoading and the mystartActivity helpers use this context, so they need onCreate to
        // have run.
        context = getActivity();
        initVariable();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (findViewByLayout() != 0) {
            // 通过泛型参数中的 ViewBinding 类反射调用 inflate，失败时退回到布局 id + ButterKnife
            ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            Class<T> bindingClass = null;
            switch (actualTypeArguments.length) {
                case 1:
                    bindingClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
                    break;
                case 2:
                    bindingClass = (Class<T>) parameterizedType.getActualTypeArguments()[1];
                    break;
                default:
                    break;
            }
            try {
                // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
                // attach false, since the fragment manager attaches the returned root itself.
                Method inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                viewBinding = (T) inflate.invoke(null, inflater, container, false);
                view = viewBinding.getRoot();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
                e.printStackTrace();
                // On this path viewBinding stays null and getViewBinding returns null, so
                // subclasses must use their ButterKnife fields.
                if (view == null) {
                    view = inflater.inflate(findViewByLayout(), null);
                    unbinder = ButterKnife.bind(this, view);
                }
            }
            // The hooks run only after view is set, so initView can look up views.
            initView();
            initData();
            addListener();
            // 由于加载顺序为先onCreateView再setUserVisibleHint,而且此时view还未创建,无法进行回调
            // 因此需要对第一个页面进行初始化…… 后续页面均为在setUserVisibleHint变为可见时再初始化
            if (!hasCreateView && getUserVisibleHint()) {
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
            return view;

        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    private void initVariable() {
        /**
         * 初始化fragment是否对用户可见的相关标志位
         */
        isFragmentVisible = false;
        hasCreateView = false;
    }


    /**
     * Returns this class's own field, which is null before onCreateView and again after
     * onDestroyView.
     */
    @Nullable
    @Override
    public View getView() {
        return view;
    }

    /**
     * Each call with true reports visible again, even if the page is already visible; false
     * reports a hide only after a show. Calls made before the view exists are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("BaseFrament", "setUserVisibleHint() -> isVisibleToUser: " + isVisibleToUser);
        if (view == null)
            return;

        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    protected void startLoading() {
        wating.startProgressDialog(context);
    }

    protected void stopLoading() {
        wating.stopProgressDialog();
    }


    /**
     * @param activityClass 实现Activity切换
     */
    public void mystartActivity(Class<?> activityClass) {
        mystartActivity(activityClass, null);
    }

    /**
     * @param activityClass 实现Activity切换
     */
    public void mystartActivity(Class<?> activityClass, Bundle bd) {
        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivity(intent);
    }

    /**
     * 有返回值的跳转
     *
     * @param activityClass
     * @param requestCode
     */
    protected void mystartActivityForResult(Class<?> activityClass, int requestCode) {
        mystartActivityForResult(activityClass, null, requestCode);
    }

    /**
     * 有返回值的跳转
     *
     * @param activityClass
     * @param requestCode
     */
    public void mystartActivityForResult(Class<?> activityClass, Bundle bd, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, activityClass);
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转进入系统其他对应的界面
     *
     * @param action 在文件 AndroidManifest 中注册的 action
     * @param uri
     */
    protected void mystartActivity(String action, Uri uri) {
        startActivity(new Intent(action, uri));
    }


    /**
     * Fragment 可见状态变化的回调
     *
     * @param isVisible 当前 Fragment 是否可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        LogUtil.e("BaseFrament", "onFragmentVisibleChange -> isVisible: " + isVisible);
    }

    /**
     * 设置沉浸式
     *
     * @param needOffsetView 需要向下移动的布局
     * @param isDarkFont     是否黑色字体
     */
    protected void setImmerseLayout(View needOffsetView, boolean isDarkFont) {
        StatuBarUtils.setImmerseLayout(getActivity(), needOffsetView, isDarkFont);
    }

    /**
     * 设置沉浸式
     *
     * @param isDarkFont 是否黑色字体
     */
    protected void setImmerseLayout(boolean isDarkFont) {
        StatuBarUtils.setImmerseLayout(getActivity(), isDarkFont);
    }

    /**
     * 设置沉浸式
     *
     * @param isDarkFont     是否黑色字体
     * @param backgroundView 顶部状态栏背景颜色
     */
    protected void setImmerseLayout(boolean isDarkFont, int backgroundView) {
        StatuBarUtils.setImmerseLayout(getActivity(), isDarkFont, backgroundView);
    }

    /**
     * ButterKnife is unbound only if the fallback path bound it; clearing view makes later
     * visibility hints do nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        view = null;
    }

    /**
     * 获取viewBinding
     *
     * @return 绑定的布局
     */
    public T getViewBinding() {
        return viewBinding;
    }

    /**
     * Ends whichever action is running, after an 800 ms delay. It returns false only for a null
     * layout, and true even when nothing was running.
     */
    protected boolean closeRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null){
            return false;
        }
        switch (refreshLayout.getState()) {
            case Refreshing:
                refreshLayout.finishRefresh(800);
                break;
            case Loading:
                refreshLayout.finishLoadMore(800);
                break;
        }
        return true;
    }
}
