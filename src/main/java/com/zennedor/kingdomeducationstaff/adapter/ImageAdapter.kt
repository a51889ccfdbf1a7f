/*
 * Shows picked image paths as a grid of square cells, three per row, and allows at most nine
 * images. The constructor sets the cell size from the screen width. convert binds a cell and its
 * delete button, and selectedImg opens a multi-picker and appends the chosen paths. perviewImg
 * shows a list full-screen. Deleting and appending both set the visibility of the RecyclerView
 * that holds the grid, so it is hidden once no image is left.
 */
package com.zennedor.kingdomeducationstaff.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.zennedor.kingdomeducationstaff.R
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.selectimage.SelectPicUtils
import com.common.myapplibrary.utils.DisplayUtil
import com.common.myapplibrary.utils.ScreenUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class ImageAdapter(context: Context, recList: RecyclerView, margin: Int) : CommonRecyclerAdapter<String>(context, R.layout.layout_item_selected_img) {
    /**
     * Upper limit on the number of images; selectedImg asks the picker for only the slots still
     * free.
     */
    private val MAX = 9
    private var recList: RecyclerView? = null
    private var imgWidth = 0

    init {
        this.recList = recList
        val dip = DisplayUtil.dip2px(context, margin.toFloat())
        // Cell side in pixels: the first value of getScreenSize minus the margin converted by
        // dip2px, split three ways with integer division; for example, 1080 px minus 100 px gives
        // 980 / 3 = 326.
        imgWidth = (ScreenUtil.getScreenSize(context)[0] - dip) / 3
    }

    override fun convert(holder: CommonRecyclerHolder?, t: String?) {
        val layout = holder?.getView<LinearLayout>(R.id.layout)
        // Width and height both take imgWidth, so every cell is square.
        layout?.layoutParams?.width = imgWidth
        layout?.layoutParams?.height = imgWidth
        val btnDel = holder?.getView<ImageView>(R.id.btnDel)
        holder?.setImageByUrl(R.id.ivImg, t)
        btnDel?.setOnClickListener {
            // Removes the entry at the holder's current position, then hides the list if nothing
            // remains.
            removeData(holder?.listPosition)
            recList?.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        }
    }

    fun selectedImg() {
        val selectMedia: MutableList<LocalMedia> = ArrayList()
        // Asks the picker for only the remaining capacity; with 4 images already held, it allows 5
        // more.
        SelectPicUtils.getInstance(mContext).openMultiplePictureSelector(MAX - data.size, null,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (result != null) {
                            selectMedia.addAll(result)
                            // Chooses one path per item: the compressed file if compression ran,
                            // otherwise the Android 10+ path on those versions, otherwise the raw
                            // path.
                            val imgUrl = selectMedia.map {
                                when {
                                    it.isCompressed -> {
                                        it.compressPath
                                    }
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                        it.androidQToPath
                                    }
                                    else -> {
                                        it.path
                                    }
                                }
                            }
                            // New paths go after the existing ones, and the whole grid is then
                            // redrawn.
                            data.addAll(data.size, imgUrl)
                            notifyDataSetChanged()
                            recList?.visibility = if (data.size > 0) View.VISIBLE else View.GONE
                        }
                    }

                    // Cancelling leaves the current images unchanged.
                    override fun onCancel() {
                    }
                })
    }

    fun perviewImg(index: Int, imgs: MutableList<String>) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(index)
                .setImageList(imgs)
                .setEnableUpDragClose(true) // 上拉或者下拉关闭
                .setEnableDragClose(true)
                .start()
    }

}
