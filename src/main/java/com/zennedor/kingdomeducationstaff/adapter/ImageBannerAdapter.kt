/*
 * Shows each MyBannerBean in a banner as an image, with a play icon over video items.
 * onCreateHolder inflates one banner cell. onBindView chooses the image URL for the cell and sets
 * a tap handler. A tap builds a list of every entry in mDatas and opens ImagePreviewActivity at
 * the tapped position.
 */
package com.zennedor.kingdomeducationstaff.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.entity.MyBannerBean
import com.zennedor.kingdomeducationstaff.preview.ImagePreviewActivity
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.lzy.ninegrid.ImageInfo
import com.youth.banner.adapter.BannerAdapter
import java.io.Serializable

class ImageBannerAdapter(context: Context, mDatas: List<MyBannerBean>) : BannerAdapter<MyBannerBean, CommonRecyclerHolder>(mDatas) {

    private var context: Context? = null

    init {
        this.context = context
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CommonRecyclerHolder? {
        // Inflates the cell without attaching it to parent, so the banner's RecyclerView can add
        // the view itself.
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_banner_image, parent, false)
        return CommonRecyclerHolder(context, view)
    }

    override fun onBindView(holder: CommonRecyclerHolder?, data: MyBannerBean?, position: Int, size: Int) {
        val iconPlay = holder?.getView<ImageView>(R.id.iconPlay)
        // Only the exact string "video" counts as a video; any other type, or a null one, is shown
        // as a plain image.
        if("video"==data?.type) {
            iconPlay?.visibility = View.VISIBLE
            // Appends an OSS video-snapshot query so that the loader fetches a still frame instead
            // of the video file.
            holder?.setImageByUrl(R.id.ivImg,"${data?.url}?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto")
        }else {
            iconPlay?.visibility = View.GONE
            holder?.setImageByUrl(R.id.ivImg,data?.url)
        }
        holder?.getView<FrameLayout>(R.id.layout)?.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                val imgList: MutableList<ImageInfo> = ArrayList()
                // Builds the preview list from all items and uses the same URL for both the large
                // image and the thumbnail; video items keep their plain URL, not the snapshot URL.
                for (mData in mDatas) {
                    val imageInfo = ImageInfo()
                    imageInfo.bigImageUrl = mData.url
                    imageInfo.thumbnailUrl =  mData.url
                    imgList.add(imageInfo)
                }
                //图片点击
                val intent = Intent(context, ImagePreviewActivity::class.java)
                val bundle = Bundle()
                // The list goes under IMAGE_INFO and the tapped position under CURRENT_ITEM;
                // ArrayList is Serializable, so this cast succeeds.
                bundle.putSerializable("IMAGE_INFO", imgList as Serializable)
                bundle.putInt("CURRENT_ITEM", position)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
        })

    }
}
