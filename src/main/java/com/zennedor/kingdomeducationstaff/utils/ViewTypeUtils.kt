/*
 * Saves and reads the current view role in shared preferences under "viewType". When nothing has
 * been saved, the role is "teacher".
 */
package com.zennedor.kingdomeducationstaff.utils

import com.common.myapplibrary.utils.SharedPreferencesUtils

object ViewTypeUtils {
    fun setViewType(type:String){
        SharedPreferencesUtils.setParam("viewType",type)
    }
    fun getViewType():String{
        return SharedPreferencesUtils.getParam("viewType","teacher").toString()
    }
    fun isSchoolmaster():Boolean{
        // This is true only when the stored value is exactly "schoolmaster" (the match is
        // case-sensitive).
        return SharedPreferencesUtils.getParam("viewType","teacher").toString() == "schoolmaster"
    }
}
