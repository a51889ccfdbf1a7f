package com.zennedor.kingdomeducationstaff.activity.teacher.square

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
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareStudentworksPinhuaBinding
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean.ScoredJudgeBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupScore
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.StringUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus

class ClassStudentWorksPinhuaActivity : BaseActivity<ActivitySquareStudentworksPinhuaBinding>() {


    private lateinit var adapter: ClassListAdapter
    private lateinit var popupScore: PopupScore

    private var paintId: String = ""
    /**
     * Holds the chosen score as text. It stays empty until a grade is picked in the popup, and an
     * empty value blocks submission.
     */
    private var score: String = ""
    private val defList = ArrayList<ScoredJudgeBean>()
    private val allList = ArrayList<ScoredJudgeBean>()
    private lateinit var evaluateListAdapter: EvaluateListAdapter
    override fun initView() {
        setImmerseLayout(true, ContextCompat.getColor(this, R.color.color_f2))
        // Styles the title from index 4 to the end of the view's current text, with size 12 and
        // the orange color.
        viewBinding.tv1.text = StringUtils.changePartTextSizeAndColor(
            this,
            "教师打分（满分100分）", 12, ContextCompat.getColor(this, R.color.orange),
            4, viewBinding.tv1.text.length
        )

    }

    override fun initData() {
        popupScore = PopupScore(this)
        adapter = ClassListAdapter()
        viewBinding.list.adapter = adapter

        evaluateListAdapter = EvaluateListAdapter()
        viewBinding.rcPjList.adapter = evaluateListAdapter

        // Without extras, paintId stays "" and the info request is still sent with it.
        intent?.extras?.let { bundle ->
            paintId = bundle.getString("id", "")
            val name = bundle.getString("name", "查看班级")
            viewBinding.titleBar.setTitle(name)
        }
        getPaintingClassInfo()
    }

    override fun addListener() {
        viewBinding.titleBar
            .setLeftLayoutClickListener { finish() }
        viewBinding.btnScore.setOnClickListener {
            popupScore.showPopupWindow()
        }
        // Validates locally before asking for confirmation, so the dialog only appears once both a
        // grade and a reason exist.
        viewBinding.btnSubmit.setOnClickListener {
            val reason = viewBinding.etInput.text.toString()
            if (TextUtils.isEmpty(score)) {
                ToastUtils.showToast("请选择评分等级")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast("请输入评分理由")
                return@setOnClickListener
            }

            showDialog()

        }

        popupScore.setOnselectListener(object : PopupScore.OnselectListener {
            override fun onResults(grade: String?, sc: Int) {
                // Rendered the same way as a stored score: the number in orange, then "分" in grey,
                // both small.
                score = sc.toString()
                viewBinding.tvLevel.text = grade.toString()
                val string =
                    "<font color='#FFBB00'><small>" + score + "</small></font>" + "<font color='#999999'><small>" + "分" + "</small></font>"
                viewBinding.tvScore?.text = Html.fromHtml(string)
            }
        })


        viewBinding.btnExpan.setOnClickListener {
            // The button's own text holds the expand state: "展开" means the list is currently
            // collapsed to defList.
            if ("展开" == viewBinding.btnExpan.text.toString()) {
                viewBinding.btnExpan.text = "收起"
                evaluateListAdapter.setData(allList)
                val upDrawable = getDrawable(R.drawable.icon_up)
                viewBinding.btnExpan.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    upDrawable, null
                )
            } else {
                viewBinding.btnExpan.text = "展开"
                evaluateListAdapter.setData(defList)

                val upDrawable = getDrawable(R.drawable.icon_down)
                viewBinding.btnExpan.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    upDrawable, null
                )
            }

        }

    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_square_studentworks_pinhua
    }

    /**
     * One card per student work. Tapping it opens StudentWorksInfoActivity with the work's id.
     */
    inner class ClassListAdapter() :
        CommonRecyclerAdapter<PaintingClassInfoBean.WorksBean?>(
            this@ClassStudentWorksPinhuaActivity, R.layout.item_layout_square_studentworks
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: PaintingClassInfoBean.WorksBean?
        ) {
            val llMain = holder?.getView(R.id.layout) as LinearLayout?
            val ivImg = holder?.getView(R.id.ivImg) as RoundedImageView?
            ViewHeightUtil.setViewHeight(this@ClassStudentWorksPinhuaActivity, ivImg, 46, 2, 164, 182)
            bean?.let {
                val img = it.imgs ?: ""
                if (!TextUtils.isEmpty(img)) {
                    // imgs is a comma-separated list, and only the first entry is shown as the
                    // cover. An empty value skips loading.
                    holder?.setImageByUrl(R.id.ivImg, img.split(",")[0])
                }
                holder?.setCircularImageByUrl(R.id.rivHead, it.stuHeadImg)
                holder?.setText(R.id.tvName, it.stuName ?: "")
                llMain?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("id", it.id ?: "")
                        mystartActivity(StudentWorksInfoActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    /**
     * Loads the activity's time range, works, scoring state and judges' evaluations for paintId.
     * On failure, only the server message is toasted.
     */
    private fun getPaintingClassInfo() {
        val params: HashMap<String, String> = HashMap()
        params["paintId"] = paintId
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getPaintingClassInfo(params),
            object : MyObserver<PaintingClassInfoBean>() {
                override fun onSuccess(data: PaintingClassInfoBean?) {
                    data?.let {
                        viewBinding.tvTime.text = StringBuilder()
                            .append(it.actStartTime ?: "")
                            .append(" - ")
                            .append(it.actEndTime ?: "")
                            .toString(

                            )
                        adapter.setData(it.worksList)
                        // commentState drives the scoring panel: "0" hides it, "1" shows it for
                        // input, and "2" shows it read-only with the stored score. Any other value
                        // leaves the panel as it is.
                        when (it.commentState) {
                            "0" -> {
                                viewBinding.layoutPj.visibility = View.GONE
                            }
                            "1" -> {
                                viewBinding.layoutPj.visibility = View.VISIBLE
                            }
                            "2" -> {
                                viewBinding.layoutPj.visibility = View.VISIBLE
                                viewBinding.btnSubmit.visibility = View.GONE
                                viewBinding.btnScore.isEnabled = false
                                viewBinding.etInput.isEnabled = false

                                viewBinding.tvLevel.text = it.currentScoreText.toString()
                                val string =
                                    "<font color='#FFBB00'><small>" + it.currentScore + "</small></font>" + "<font color='#999999'><small>" + "分" + "</small></font>"
                                viewBinding.tvScore?.text = Html.fromHtml(string)
                                viewBinding.etInput.setText(it.currentScoreReason ?: "暂无评分理由")

                                // In state "2" the panel is hidden again when no reason was
                                // stored, even though the input was just given a placeholder.
                                if (TextUtils.isEmpty(it.currentScoreReason)) {
                                    viewBinding.layoutPj.visibility = View.GONE
                                }

                            }
                            else -> {}
                        }
                        // allList always receives the full list so that expanding can show it.
                        // defList is only rebuilt when there are more than three entries, which is
                        // also the only case where the expand button is visible.
                        it.scoredJudgeList?.let {
                            // Only the first three evaluations are shown until the list is expanded
                            if (it.size > 3) {
                                defList.clear()
                                defList.addAll(it.subList(0, 3))
                                allList.clear()
                                allList.addAll(it)

                                evaluateListAdapter.setData(defList)
                                viewBinding.btnExpan.visibility = View.VISIBLE
                            } else {
                                allList.clear()
                                allList.addAll(it)
                                evaluateListAdapter.setData(it)
                                viewBinding.btnExpan.visibility = View.GONE

                            }
                        }
                    }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Confirmation step before submitting. Only the OK button calls commentPaint, and both buttons
     * dismiss the dialog first.
     */
    private fun showDialog() {
        val dialog =
            BaseDialog.creatDialog(this, R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        tvTitle.text = "确认提交评画分数?"
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                dialog.dismiss()
                commentPaint()
            }
        })
    }


    /**
     * Checks are repeated here because the reason is read again from the input at confirmation
     * time, and this method is public.
     */
    fun commentPaint() {
        val reason = viewBinding.etInput.text.toString()
        if (TextUtils.isEmpty(score)) {
            ToastUtils.showToast("请选择评分等级")
            return
        }

        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请输入评分理由")
            return
        }

        val params: HashMap<String, String> = HashMap()
        params["paintId"] = paintId
        params["score"] = score
        params["scoreReason"] = reason
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().commentPaint(params),
            object : MyObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("操作成功！")
                    // Posts "CMD_PH" with this paintId so that subscribers can react to the
                    // submitted score before the screen closes.
                    EventBus.getDefault()
                        .post(MessageEvent("CMD_PH", paintId))
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    private inner class EvaluateListAdapter :
        CommonRecyclerAdapter<ScoredJudgeBean?>(
            this@ClassStudentWorksPinhuaActivity,
            R.layout.item_layout_square_pinhua_content
        ) {
        override fun convert(holder: CommonRecyclerHolder?, bean: ScoredJudgeBean?) {
            val llMain = holder?.getView(R.id.layout) as LinearLayout?
            val tvScore = holder?.getView(R.id.tvScore) as TextView?
            val tvName = holder?.getView(R.id.tvName) as TextView?
            bean?.let {
                holder?.setCircularImageByUrl(R.id.rivHead, it.headImg)
                holder?.setText(R.id.tvName, it.name ?: "")
                holder?.setText(R.id.tvGrade, it.scoreText ?: "")
                holder?.setText(R.id.tvContent, it.scoreReason ?: "暂无评分理由")

                val string =
                    "<font color='#FFBB00'><small>" + it.score + "</small></font>" +
                            "<font color='#999999'><small>" + "分" + "</small></font>"
                tvScore?.text = Html.fromHtml(string)

                // Judges' names are shown only to the schoolmaster
                if (ViewTypeUtils.isSchoolmaster()) {
                    tvName?.text = it.name ?: ""
                } else {
                    tvName?.text = "匿名"
                }
            }
        }
    }
}
