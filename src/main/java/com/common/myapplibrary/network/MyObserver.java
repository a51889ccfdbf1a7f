/*
 * Adds an offline check and a loading dialog to the result observer. On subscription it reports
 * UnknownHostException if there is no connection; otherwise it shows a Wating dialog when a
 * context was given. Completion hides the dialog, while errors dispose the subscription and hide
 * the dialog before reporting. The no-argument constructor gives the same handling without any
 * dialog.
 */
package com.common.myapplibrary.network;

import android.content.Context;

import com.common.myapplibrary.loading.Wating;
import com.common.myapplibrary.utils.NetworkUtils;

import java.net.UnknownHostException;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T>{

    private Wating wating=null;
    private Disposable d;
    private Context context;
    public MyObserver(Context context){
        this.context=context;
        wating=new Wating();
    }

    public MyObserver(){
      this(null);
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        this.d=d;
        // With no network the request is disposed here, before the dialog is ever shown, and
        // reported through onError.
        if(!NetworkUtils.getInstance().isConnected()){
            onError(new UnknownHostException());
            return;
        }
        if(null!=context){
            if(null!=wating){
                wating.startProgressDialog(context);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if(null!=context){
            if(null!=wating){
                wating.stopProgressDialog();
            }
        }
    }




    @Override
    public void onError(Throwable e) {
        // Disposing before super.onError means the subclass's onFailure runs after the request is
        // stopped and the dialog is hidden.
        cancleRequest();
        super.onError(e);
    }

    /**
     * Can also be called from outside to abort a request; a second call skips disposal because d
     * is already disposed.
     */
    public void cancleRequest(){
        if(null!=d){
            if(!d.isDisposed()){
                d.dispose();
            }
        }
        if(null!=context){
            if(null!=wating){
                wating.stopProgressDialog();
            }
        }
    }


}
