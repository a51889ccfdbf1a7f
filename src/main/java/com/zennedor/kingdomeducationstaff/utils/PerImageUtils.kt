/*
 * Opens the ImagePreview viewer either for one image or for a list of images starting at a chosen
 * index. In both cases the viewer can be closed by dragging, including dragging upward.
 */
package com.zennedor.kingdomeducationstaff.utils

import android.app.Activity
import cc.shinichi.library.ImagePreview

object PerImageUtils {

    /**
     * 预览单张图片
     */
    fun perviewImg(
        activity: Activity,
        img: String
    ) {
        ImagePreview.getInstance()
            .setContext(activity).setImage(img)
            .setEnableUpDragClose(true).setEnableDragClose(true)
            .start()
    }


    /**
     * 从指定位置预览图片列表
     */
    fun perviewImg(
        activity: Activity,index:Int,
        imgs: List<String>
    ) {

        // setIndex picks which entry of imgs is shown first. It is set before setImageList is
        // called.
        ImagePreview.getInstance()
                .setContext(activity)
                .setIndex(index)
                .setImageList(imgs)
                .setEnableUpDragClose(true).setEnableDragClose(true)
                .start()
    }

}
