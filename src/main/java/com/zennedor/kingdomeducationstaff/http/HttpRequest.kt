package com.zennedor.kingdomeducationstaff.http

import android.content.Context
import com.common.myapplibrary.network.HttpResult
import com.common.myapplibrary.network.RxHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {
    /**
     * The service declares its results with assorted nullabilities; T is the data type the
     * observer expects.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> send(context: Context, observable: Observable<*>?, observer: Observer<HttpResult<T>>){
        (observable as Observable<HttpResult<T>>)
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }
}
