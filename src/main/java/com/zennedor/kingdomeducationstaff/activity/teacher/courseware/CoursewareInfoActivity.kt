/*
 * Shows one course: it reads "id", "type" and "name" from the launching extras, fetches the course
 * by id and fills the cover, intro text and chapter list from the reply. Tapping a chapter opens a
 * chapter screen, and `type` decides which one. `initView` also loads the campus image of the
 * stored user into the shared `schoolLogoBitmap`. `initData` creates the adapter before it sends
 * the request, because the success callback writes into that lateinit adapter.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.courseware

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityCoursewareInfoBinding
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.PerImageUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil

class CoursewareInfoActivity : BaseActivity<ActivityCoursewareInfoBinding>() {

    lateinit var adapter: CourseListAdapter
    var type = ""
    private var id=""

    override fun initView() {
        setImmerseLayout(viewBinding!!.titleBar.layout_title, true)
        ViewHeightUtil.setViewHeight(
            this,
            viewBinding!!.ivCover,
            30,
            1,
            345,
            194
        )
        // The user is stored as a JSON string under "userInfo", with "" when absent, so the parsed
        // value may be null and `campusImgs` is read with a safe call.
        val userInfo = SharedPreferencesUtils.getParam(
            "userInfo",
            ""
        )
        val gsonJson = GsonUtils.gsonJson<LoginBeanEntity.UserBean>(userInfo?.toString(), LoginBeanEntity.UserBean::class.java)
        val options: RequestOptions = RequestOptions()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // This target keeps the decoded image in the companion field instead of a view, so other
        // code can read it without this instance. The field stays as it was until loading
        // finishes.
        Glide.with(this).asBitmap().load(gsonJson?.campusImgs).apply(options).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                schoolLogoBitmap = resource
            }
        })
    }
    override fun initData() {
        if(intent!=null){
            if(intent.extras!=null){
                // Missing keys fall back to "". With no extras at all, `id` stays "", and the
                // request below is still sent with an empty id.
                id = intent.extras!!.getString("id","")
                type = intent.extras!!.getString("type","")
                viewBinding!!.titleBar.setTitle(intent.extras!!.getString("name",""))
            }
        }
        // This has to happen before `getCourseInfo`, since `onSuccess` calls `adapter.setData` and
        // an unassigned lateinit property throws when read.
        adapter = CourseListAdapter()
        viewBinding!!.rcList.adapter = adapter
        getCourseInfo()
    }
    override fun addListener() {
        viewBinding!!.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }
    override fun findViewByLayout(): Int {
        return R.layout.activity_courseware_info
    }

    /**
     * Posts {"id": id}. A null body leaves the screen untouched, and a failure only shows the
     * error message as a toast.
     */
    private fun getCourseInfo(){
        val params = HashMap<String,String>()
        params["id"] = id
        HttpRequest.send(this,RetrofitUtils.getApiServer().getCourseInfo(params),object : MyObserver<CourseBean>(this){
            override fun onSuccess(data: CourseBean?) {
                if(data!=null){
                    ImageLoadUtils.showImageView(this@CoursewareInfoActivity,data.imgs,viewBinding!!.ivCover)
                    viewBinding!!.tvIntro.text = data.brief ?: ""
                    adapter.setData(data.ctList)
                    // The preview handler is attached only once data has arrived, so tapping the
                    // cover earlier does nothing. A null image path is previewed as "".
                    viewBinding!!.ivCover.setOnClickListener(object : IClickListener {
                        override fun onClickView(view: View?) {
                            PerImageUtils.perviewImg(this@CoursewareInfoActivity, data.imgs ?: "")
                        }

                    })
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }

        })
    }

    /**
     * Declared `inner` so each click can read the activity's current `type` and call its
     * `mystartActivity`.
     */
    inner class CourseListAdapter: CommonRecyclerAdapter<CourseBean.ChapterBean>(this,
        R.layout.item_layout_courseware_training_chapter) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseBean.ChapterBean?) {
            val layout = holder?.getView<LinearLayout>(R.id.layout)
            if (bean != null) {
                holder?.setText(R.id.tvName,bean.name?:"")
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // `type` is read when the item is tapped, not when it is bound. "官方培训"
                        // passes only the chapter id. "校内课件" and "标准课件" also pass the type on. Any
                        // other value, "" included, opens nothing.
                        when(type){
                            "官方培训"->{
                                val bundle = Bundle()
                                bundle.putString("id", bean.id ?: "")
                                mystartActivity(CoursewareTrainingChapterInfoActivity::class.java,bundle)
                            }
                            "校内课件","标准课件"->{
                                val bundle = Bundle()
                                bundle.putString("type",type)
                                bundle.putString("id", bean.id ?: "")
                                mystartActivity(CoursewareChapterInfoActivity::class.java,bundle)
                            }
                        }
                    }

                })
            }
        }

    }

    /**
     * Static holder that outlives this activity. Each `initView` run starts a new load, which
     * overwrites it.
     */
    companion object{
        var schoolLogoBitmap: Bitmap?=null
    }
}
