/*
 * Shows a painting's class details so that a schoolmaster can recommend the class. On start it
 * reads the paint id and title from the launching intent, fetches the class info once, and fills
 * in the activity time, class grade and score, a grid of student works and a list of judge scores.
 * Judge entries are kept in two lists, so the expand button only swaps which list the adapter
 * shows. Submitting needs a non-empty reason, then a confirmation dialog, then the recommend
 * request. On success it posts an EventBus event and closes the screen.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.square

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzSquareStudentworksTuixuanBinding
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean.ScoredJudgeBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus

class ClassStudentWorksTuixuanActivity : BaseActivity<ActivityXzSquareStudentworksTuixuanBinding?>() {
    private lateinit var adapter: ClassListAdapter
    /**
     * Stays "" when the intent has no extras or no "id" key, and is then sent as-is in both
     * requests.
     */
    private var paintId = ""
    /**
     * Holds the first three judges. It is filled only when the server returns more than three,
     * which is also the only case where the expand button is made visible.
     */
    private val defList: ArrayList<ScoredJudgeBean?> = ArrayList()
    /**
     * Holds every judge from the last response and is what the expand button switches to.
     */
    private val allList: ArrayList<ScoredJudgeBean?> = ArrayList()
    private lateinit var evaluateListAdapter: EvaluateListAdapter

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_square_studentworks_tuixuan
    }

    override fun initView() {
        //沉浸式状态栏 并设置状态栏颜色
        setImmerseLayout(true, ContextCompat.getColor(this, R.color.color_f2))
    }

    override fun initData() {
        // Both adapters are created and attached before the request starts, because onSuccess
        // calls setData on these lateinit fields.
        adapter = ClassListAdapter()
        getViewBinding()!!.list.adapter = adapter
        evaluateListAdapter = EvaluateListAdapter()
        getViewBinding()!!.rcPjList.adapter = evaluateListAdapter
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                paintId = bundle.getString("id", "")
                val name = bundle.getString("name", "查看班级")
                getViewBinding()!!.titleBar.setTitle(name)
            }
        }
        // Runs after paintId is read, so the request carries the id from the intent.
        getPaintingClassInfo()
    }

    override fun addListener() {
        getViewBinding()!!.titleBar.setLeftLayoutClickListener { finish() }
        getViewBinding()!!.btnSubmit.setOnClickListener {
            // This checks the reason before the dialog opens; recommendPaint checks it again
            // because it can also be called on its own.
            if (TextUtils.isEmpty(getViewBinding()!!.etInput.text.toString())) {
                ToastUtils.showToast("请输入推选理由")
                return@setOnClickListener
            }
            showDialog()
        }
        getViewBinding()!!.btnExpan.setOnClickListener {
            // As on the teacher's scoring screen: "展开" shows every judge, "收起" the first three.
            if ("展开" == getViewBinding()!!.btnExpan.text.toString()) {
                getViewBinding()!!.btnExpan.text = "收起"
                evaluateListAdapter.setData(allList)
                getViewBinding()!!.btnExpan.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_up), null)
            } else {
                getViewBinding()!!.btnExpan.text = "展开"
                evaluateListAdapter.setData(defList)
                getViewBinding()!!.btnExpan.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.icon_down), null)
            }
        }
    }

    //画作班级详情
    private fun getPaintingClassInfo() {
        val map = HashMap<String, String>()
        map["paintId"] = paintId
        HttpRequest.send(this, RetrofitUtils.getApiServer().getPaintingClassInfo(map),
            object : MyObserver<PaintingClassInfoBean?>() {
                override fun onSuccess(data: PaintingClassInfoBean?) {
                    if (data == null) {
                        return
                    }
                    // A missing time becomes an empty string. For example, a start of "09:00" with
                    // no end shows "09:00 - ".
                    getViewBinding()!!.tvTime.text =
                        (data.actStartTime ?: "") + " - " + (data.actEndTime ?: "")
                    adapter.setData(data.worksList)
                    getViewBinding()!!.tvLevel.text = data.classScoreText.toString()
                    //设置分数样式
                    val scoreText =
                        "<font color='#FFBB00'><small>" + data.classScore + "</small></font><font color='#999999'><small>分</small></font>"
                    getViewBinding()!!.tvScore.text = Html.fromHtml(scoreText)
                    val scoredJudgeList = data.scoredJudgeList
                    // With no judge list, the judge adapter, both lists and the button's
                    // visibility keep whatever they had before.
                    if (scoredJudgeList == null) {
                        return
                    }
                    val size = scoredJudgeList.size
                    // With 5 judges, defList gets indexes 0 to 2 and allList gets all 5. The list
                    // starts collapsed with the button visible. With 3 or fewer, everything is
                    // shown and the button is hidden.
                    if (size > 3) {
                        defList.clear()
                        // addAll copies the elements out of the subList view, so defList does not
                        // depend on the server list afterwards.
                        defList.addAll(scoredJudgeList.subList(0, 3))
                        allList.clear()
                        allList.addAll(scoredJudgeList)
                        evaluateListAdapter.setData(defList)
                        getViewBinding()!!.btnExpan.visibility = View.VISIBLE
                    } else {
                        allList.clear()
                        allList.addAll(scoredJudgeList)
                        // This branch passes the server list itself to the adapter rather than
                        // allList.
                        evaluateListAdapter.setData(scoredJudgeList)
                        getViewBinding()!!.btnExpan.visibility = View.GONE
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }


    //显示推荐确认对话框
    private fun showDialog() {
        // Uses the shared dialog layout, which must contain tvTitle, btnCancel and btnOk, or the
        // lookups below return null.
        val dialog = BaseDialog.creatDialog(
            this@ClassStudentWorksTuixuanActivity,
            R.layout.layout_dialog,
            Gravity.CENTER
        )
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        tvTitle.text = "确认推荐此班级?"
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View) {
                // The dialog is dismissed before the request starts, so a second tap on the dialog
                // cannot fire it again.
                dialog.dismiss()
                recommendPaint()
            }
        })
    }

    //推举画作
    fun recommendPaint() {
        val content = getViewBinding()!!.etInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入推荐理由")
            return
        }
        // Any state other than rbIn being checked, including nothing checked, sends "2".
        val electType = if (getViewBinding()!!.rbIn.isChecked) "1" else "2"
        val map = HashMap<String, String>()
        map["paintId"] = paintId
        map["electType"] = electType
        map["electReason"] = content
        HttpRequest.send(this, RetrofitUtils.getApiServer().recommendPaint(map),
            object : MyObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("操作成功！")
                    // Posts "CMD_TJ" with the paint id before finishing, so screens that listen
                    // can react to this painting being recommended.
                    EventBus.getDefault().post(MessageEvent("CMD_TJ", paintId))
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }


    //班级学生作品列表
    inner class ClassListAdapter : CommonRecyclerAdapter<WorksBean?>(
        this@ClassStudentWorksTuixuanActivity,
        R.layout.item_layout_square_studentworks
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: WorksBean?
        ) {
            // The image is sized before the null check, so every row gets the same dimensions even
            // when its bean is null.
            val layout = holder?.getView(R.id.layout) as LinearLayout?
            val ivImg = holder?.getView(R.id.ivImg) as RoundedImageView?
            ViewHeightUtil.setViewHeight(
                this@ClassStudentWorksTuixuanActivity,
                ivImg,
                46,
                2,
                164,
                182
            )
            if (bean == null) {
                return
            }
            // imgs is a comma-separated list and only the first entry is loaded. For example,
            // "a.jpg,b.jpg" loads "a.jpg". An empty or null value leaves the image untouched.
            val imgs = bean.imgs ?: ""
            if (!TextUtils.isEmpty(imgs)) {
                holder?.setImageByUrl(R.id.ivImg, imgs.split(",").toTypedArray()[0])
            }
            holder?.setCircularImageByUrl(R.id.rivHead, bean.stuHeadImg)
            holder?.setText(R.id.tvName, bean.stuName ?: "")
            // The listener is set on every bind and replaces the previous one. It opens the work's
            // detail screen with its id under "id", or "" when the id is null.
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View) {
                    val bundle = Bundle()
                    bundle.putString("id", bean.id ?: "")
                    mystartActivity(StudentWorksInfoActivity::class.java, bundle)
                }
            })
        }
    }

    /**
     * Lists the judges' scores. Its data comes from either defList or allList, depending on the
     * expand state.
     */
    private inner class EvaluateListAdapter : CommonRecyclerAdapter<ScoredJudgeBean?>(
        this@ClassStudentWorksTuixuanActivity,
        R.layout.item_layout_square_pinhua_content
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: ScoredJudgeBean?
        ) {
            val layout = holder?.getView(R.id.layout) as? LinearLayout
            val tvName = holder?.getView(R.id.tvName) as TextView?
            val tvScore = holder?.getView(R.id.tvScore) as TextView?
            if (bean == null) {
                return
            }
            holder?.setCircularImageByUrl(R.id.rivHead, bean.headImg)
            holder?.setText(R.id.tvName, bean.name ?: "")
            holder?.setText(R.id.tvGrade, bean.scoreText ?: "")
            // A null reason shows the placeholder text instead of an empty line.
            holder?.setText(R.id.tvContent, bean.scoreReason ?: "暂无评分理由")
            //设置分数样式
            val scoreText =
                "<font color='#FFBB00'><small>" + bean.score + "</small></font><font color='#999999'><small>分</small></font>"
            tvScore?.text = Html.fromHtml(scoreText)
            //校长显示评分人姓名，其他身份显示匿名
            if (ViewTypeUtils.isSchoolmaster()) {
                tvName?.text = bean.name ?: ""
            } else {
                tvName?.text = "匿名"
            }
        }
    }
}
