package com.zennedor.kingdomeducationstaff.utils

import android.view.View
import com.common.myapplibrary.utils.FastDoubleClick

interface IClickListener: View.OnClickListener {

    override fun onClick(v: View?) {
        // onClickView runs only when FastDoubleClick does not report a fast repeat click.
        if (!FastDoubleClick.isFastDoubleClick()) {
            onClickView(v)
        }
    }

    fun onClickView(view: View?);
    companion object{
        var flag = false
    }
}
