package com.zennedor.kingdomeducationstaff.http

import android.content.Context
import com.common.myapplibrary.network.RxHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {
    fun <T> send(context: Context, observable: Observable<T>, observer: Observer<T>){
        observable
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }
}
