/*
 * Shows one class's painting-competition results: the class name, its score, the reason it was
 * chosen and a grid of student works. initData reads the class id from the launching intent,
 * attaches the adapter and then requests the details by that id. onSuccess fills the header views
 * and hands the work list to ClassListAdapter. Tapping a work opens StudentWorksInfoActivity with
 * that work's id.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.square

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareStudentworksSaihuaBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PlatformPaintingInfoBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.StringUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 画画-班级作品
 * */
class ClassStudentWorksSaihuaActivity :BaseActivity<ActivitySquareStudentworksSaihuaBinding>() {

    /**
     * Late-initialised in initData; it must be set before the request is sent, because onSuccess
     * calls setData on it and an unset lateinit throws.
     */
    lateinit var adapter: ClassListAdapter
    /**
     * Class id taken from the intent extras; it stays an empty string when no extras arrive, and
     * the request is still sent with it.
     */
    private var id = ""

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
    }

    override fun initData() {
        intent?.extras?.let {
            id = it.getString("id", "")
            // Temporary title shown until the response arrives; onSuccess replaces it with the
            // class name.
            val title = it.getString("name", "查看班级")
            viewBinding!!.titleBar.setTitle(title)
        }

        adapter = ClassListAdapter()
        viewBinding!!.list.adapter = adapter

        getSchoolPlatformPaintingInfo()

    }

    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    /**
     * Sends the id as the only query field; the failure path only shows the error message and
     * leaves the list empty.
     */
    private fun getSchoolPlatformPaintingInfo() {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolPlatformPaintingInfo(map), object : MyObserver<PlatformPaintingInfoBean>(this) {

            override fun onSuccess(bean: PlatformPaintingInfoBean?) {
                bean?.let {
                    adapter.setData(it.stuWorksList)
                    viewBinding!!.titleBar.setTitle(bean.className?:"查看班级")

                    // The part from the last dot to the end is drawn at size 13 in grey, e.g.
                    // classScore 95.5 gives "95.5 分", where lastIndexOf(".") is 2 and length is 6,
                    // so ".5 分" is restyled.
                    val score = "${bean.classScore} 分"
                    val builder = StringUtils.changePartTextSizeAndColor(this@ClassStudentWorksSaihuaActivity, score, 13, Color.parseColor("#666666"), score.lastIndexOf("."), score.length)
                    viewBinding!!.tvScore.text = builder

                    viewBinding!!.tvReason.text = it.electReason ?: ""
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * Binds each StudentWorkBean to item_layout_square_studentworks, rebinding images, text and
     * the click listener each time a row is shown.
     */
    inner class ClassListAdapter() : CommonRecyclerAdapter<PlatformPaintingInfoBean.StudentWorkBean>(this@ClassStudentWorksSaihuaActivity, R.layout.item_layout_square_studentworks) {

        override fun convert(holder: CommonRecyclerHolder?, bean: PlatformPaintingInfoBean.StudentWorkBean?) {
            val layout = holder?.getView(R.id.layout) as LinearLayout?
            val imageView = holder?.getView(R.id.ivImg) as RoundedImageView?
            ViewHeightUtil.setViewHeight(this@ClassStudentWorksSaihuaActivity, imageView, 46,2,164,182);

            bean?.let {
                val imgs = it.imgs?:""
                // imgs holds comma-separated URLs; only the first one is loaded as the cover, and
                // the image is not set when the field is null or empty.
                if(!TextUtils.isEmpty(imgs)) holder?.setImageByUrl(R.id.ivImg, imgs.split(",")[0])
                holder?.setCircularImageByUrl(R.id.rivHead, it.stuHeadImg)
                holder?.setText(R.id.tvName, it.stuName ?: "")

                // The listener is set on the row layout, so tapping anywhere in the row opens the
                // work's details; a null work id is sent as an empty string.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("id", bean.id ?: "")
                        mystartActivity(StudentWorksInfoActivity::class.java, bundle)
                    }
                })

            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_square_studentworks_saihua;
    }

}
