/*
 * Reports whether a URL names a video by comparing the extension from FileUtils.getExtension,
 * ignoring case, against six dotted suffixes. A null URL gives false.
 */
package com.zennedor.kingdomeducationstaff.utils

import com.common.myapplibrary.utils.FileUtils

object Urlutils {

    fun isVideo(url:String?):Boolean{
        if (url!= null){
            var extension = FileUtils.getExtension(url)
            // The dot is part of each comparison, so an extension of ".MP4" matches.
            if (".mp4".equals(extension, ignoreCase = true) || ".mov".equals(extension, ignoreCase = true) || ".flv".equals(extension, ignoreCase = true) || ".avi".equals(extension, ignoreCase = true) || ".rm".equals(extension, ignoreCase = true) || ".rmvb".equals(extension, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
