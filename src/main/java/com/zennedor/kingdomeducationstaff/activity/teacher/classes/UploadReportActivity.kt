/*
 * Lets a teacher fill in or edit one student's class report and send it to the server; the report
 * holds five performance scores, an image of the student's work and a written comment. On start,
 * initData reads stuId, classId and repId from the intent. A real repId loads the saved report to
 * prefill every field; otherwise only the student's scores are fetched. Tapping the image opens
 * SelectWorksActivity with request code 101, and onActivityResult stores the returned URL in
 * imgUrl, which uploadReport needs along with all scores and the comment. Each score field gets a
 * watcher that limits input to three integer digits, two decimals and a maximum of 100.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.classes

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassReportBinding
import com.zennedor.kingdomeducationstaff.entity.ReportInfoBean
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils

/**
 * 添加学生上课报告
 */
class UploadReportActivity : BaseActivity<ActivityClassReportBinding>(), IClickListener {
    /**
     * Empty means no image is chosen. It is set by onActivityResult or getReportInfo and cleared
     * by btnDel, and uploadReport will not send while it is empty.
     */
    private var imgUrl: String = ""
    private var stuId: String = ""
    private var classId = ""

    /**
     * 报告id
     */
    private var repId = ""

    override fun initView() {
        setImmerseLayout(true, ContextCompat.getColor(this, R.color.color_f2))
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_class_report
    }

    override fun initData() {
        intent?.extras?.let {
            stuId = it.getString("stuId", "")
            classId = it.getString("classId", "")
            repId = it.getString("repId", "")
        }
        // Both a missing extra ("") and "0" count as no saved report, so only the scores are
        // fetched and the image and comment start blank.
        if ("" != repId && "0" != repId) {
            getReportInfo()
        } else {
            getStudentScore()
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.btnDel.setOnClickListener(this)
        viewBinding.ivImg.setOnClickListener(this)
        // The same watcher is attached to each of the five score fields, so all of them share the
        // same format and range rules.
        viewBinding.layout.etScore1.setTextListener()
        viewBinding.layout.etScore2.setTextListener()
        viewBinding.layout.etScore3.setTextListener()
        viewBinding.layout.etScore4.setTextListener()
        viewBinding.layout.etScore5.setTextListener()
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()

            }
            R.id.btnSubmit -> {
                uploadReport()
            }
            R.id.btnDel -> {
                // Restores the placeholder image and clears imgUrl, so submitting is blocked until
                // a new image is picked; INVISIBLE keeps the button's space in the layout.
                viewBinding.btnDel.visibility = View.INVISIBLE
                viewBinding.ivImg.setImageResource(R.drawable.img_upload)
                imgUrl = ""
            }
            R.id.ivImg -> {
                val bundle = Bundle().apply {
                    putString("stuId", stuId)
                    putString("classId", classId)
                }
                // Request code 101 must match the check in onActivityResult, or the chosen image
                // is ignored.
                mystartActivityForResult(SelectWorksActivity::class.java, bundle, 101)
            }
        }
    }

    /**
     * Written as an EditText extension so the watcher can rewrite its own field through
     * this@setTextListener. Each setText inside onTextChanged fires the watcher again with the new
     * text, so every rewrite is checked again.
     */
    private fun EditText.setTextListener() {
        val bitNum = 3
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var str = s
                if (TextUtils.isEmpty(str)) {
                    return
                }
                if (str.toString().contains(".")) {
                    // Keeps at most two decimals: for "12.345", length 6 minus 1 minus dot index 2
                    // gives 3, which is more than 2, so the text is cut to dot index plus 3,
                    // giving "12.34".
                    if (str!!.length - 1 - str.toString().indexOf(".") > 2) {
                        str = str.toString().subSequence(
                            0,
                            str.toString().indexOf(".") + 3
                        )
                        this@setTextListener.setText(str)
                        this@setTextListener.setSelection(str.length)
                    }
                    // If the part before the dot is longer than bitNum, its first three characters
                    // are kept with the same decimals, so "1234.5" becomes "123.5".
                    val arr = str.split(".")
                    if (arr[0].length > bitNum) {
                        this@setTextListener.setText("${str.subSequence(0, bitNum)}.${arr[1]}")
                        this@setTextListener.setSelection(this@setTextListener.text.length)
                    }
                } else {
                    // With no dot, anything longer than three digits is cut to three, so "1234"
                    // becomes "123".
                    if (str!!.length > bitNum) {
                        this@setTextListener.setText(str.subSequence(0, bitNum).toString())
                        this@setTextListener.setSelection(this@setTextListener.text.length)
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only when the text is
                // exactly "."; it becomes "0." with the cursor after the dot.
                if (str.toString().trim().substring(0) == ".") {
                    str = "0$str"
                    this@setTextListener.setText(str)
                    this@setTextListener.setSelection(2)
                }

                // A leading zero followed by anything but a dot, such as "05", is cut back to "0",
                // and the method returns before the range check.
                if (str.toString().startsWith("0") && str.toString().trim().length > 1) {
                    if (str.toString().substring(1, 2) != ".") {
                        this@setTextListener.setText(str.subSequence(0, 1).toString())
                        this@setTextListener.setSelection(1)
                        return
                    }
                }

                // Anything above 100, such as "123" or "100.5", is replaced with "100" and the
                // cursor is put at the end.
                val money = str.toString().toFloat()
                if (money > 100) {
                    // 判断输入框的内容是否大于规定的值
                    this@setTextListener.setText("100")
                    this@setTextListener.setSelection(3)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only result code 101 for request 101; the image URL comes from the "img" extra
        // and is shown at once in ivImg.
        if (101 == requestCode && 101 == resultCode) {
            viewBinding.btnDel.visibility = View.VISIBLE
            data?.extras?.let {
                imgUrl = it.getString("img", "")
                ImageLoadUtils.showImageView(this, imgUrl, viewBinding.ivImg)
            }
        }
    }

    /**
     * 添加作业（报告）
     */
    private fun uploadReport() {
        val inputContent = viewBinding.etInputContent.text.toString()
        val score0 = viewBinding.layout.etScore1.text.toString()
        val score1 = viewBinding.layout.etScore2.text.toString()
        val score2 = viewBinding.layout.etScore3.text.toString()
        val score3 = viewBinding.layout.etScore4.text.toString()
        val score4 = viewBinding.layout.etScore5.text.toString()

        // The checks run in order: scores, then image, then comment. The first one that fails
        // shows its toast and stops the upload; all five scores must be non-empty.
        if (!TextUtils.isEmpty(score0) && !TextUtils.isEmpty(score1)
            && !TextUtils.isEmpty(score2)  && !TextUtils.isEmpty(score3) && !TextUtils.isEmpty(score4)
        ) {
        } else {
            ToastUtils.showToast("请完善上课表现打分")
            return
        }

        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.showToast("请选择学生作品图片")
            return
        }
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.showToast("请添加教师评语")
            return
        }

        // The map keys are the server's field names for each score; the scores are sent as the
        // strings the watcher left in the fields.
        val map = HashMap<String, String>()
        map["will"] = score0
        map["interRelat"] = score1
        map["intePunct"] = score2
        map["creativity"] = score3
        map["concentration"] = score4
        map["classId"] = classId
        map["stuId"] = stuId
        map["classId"] = classId
        map["content"] = inputContent
        map["imgs"] = imgUrl

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().uploadReport(map),
            object : MyObserver<Any?>(this) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("添加成功")
                    // Result code 101 tells the screen that opened this one that a report was
                    // added, and then this screen closes.
                    setResult(101)
                    finish()
                }

                // On failure the screen stays open with every input kept, so the teacher can
                // submit again.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * 获取教师打分
     */
    private fun getStudentScore(){
        val map = HashMap<String, String>()
        map["stuId"] = stuId
        map["classId"] = classId

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getStudentScore(map),
            object : MyObserver<WorksBean>(this) {
                // A missing score falls back to "0", and null data leaves the fields unchanged.
                // Because setText runs the watcher, server values are also checked against the
                // format and the 100 limit.
                override fun onSuccess(data: WorksBean?) {
                    data?.let {
                        viewBinding.layout.etScore1.setText(it.will ?: "0")
                        viewBinding.layout.etScore2.setText(it.interRelat ?: "0")
                        viewBinding.layout.etScore3.setText(it.intePunct ?: "0")
                        viewBinding.layout.etScore4.setText(it.creativity ?: "0")
                        viewBinding.layout.etScore5.setText(it.concentration ?: "0")
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }

    /**
     * 获取报告详情
     */
    private fun getReportInfo() {
        val map = HashMap<String, String>()
        map["id"] = repId

        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getReportInfo(map),
            object : MyObserver<ReportInfoBean>(this) {
                // Prefills the scores, image and comment from the saved report. imgUrl is set from
                // imgs so the report can be submitted again without picking a new image.
                override fun onSuccess(data: ReportInfoBean?) {
                    data?.let {
                        viewBinding.layout.etScore1.setText(it.will ?: "0")
                        viewBinding.layout.etScore2.setText(it.interRelat ?: "0")
                        viewBinding.layout.etScore3.setText(it.intePunct ?: "0")
                        viewBinding.layout.etScore4.setText(it.creativity ?: "0")
                        viewBinding.layout.etScore5.setText(it.concentration ?: "0")
                        imgUrl = it.imgs ?: ""
                        ImageLoadUtils.showImageView(
                            this@UploadReportActivity, imgUrl, viewBinding.ivImg
                        )
                        viewBinding.etInputContent.setText(it.content ?: "")
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }

            })
    }
}
