/*
 * Shows one term report, fetched by the id in the starting intent: its time, comment text, image
 * and a five-axis radar chart of scores. initView sets up the chart's axes and labels once.
 * getReportInfo requests the report, and show fills the views and gives the chart its data set. A
 * null response leaves the screen as first set up; a failure shows the server's message as a
 * toast.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzClassTermEvaluationInfoBinding
import com.zennedor.kingdomeducationstaff.entity.ReportInfoBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 学期报告详情：报告图片、五项评分的雷达图与评语。
 */
class TermEvaluationInfoActivity : BaseActivity<ActivityXzClassTermEvaluationInfoBinding>() {

    override fun findViewByLayout(): Int = R.layout.activity_xz_class_term_evaluation_info

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
        val lable = listOf(R.string.cp_name1, R.string.cp_name2, R.string.cp_name3, R.string.cp_name4, R.string.cp_name5)
            .map { getString(it) }
        viewBinding.radarChart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            isRotationEnabled = false
            setNoDataText("暂无数据")
            xAxis.valueFormatter = object : ValueFormatter() {
                // The x value is the axis index, so index 0 gets the first label; the modulo keeps
                // any index within the five labels.
                override fun getFormattedValue(value: Float): String = lable[value.toInt() % lable.size]
            }
            // Starting the scale at zero keeps a score of 0 at the centre, instead of letting the
            // chart choose its own minimum.
            yAxis.axisMinimum = 0f
            yAxis.setDrawLabels(false)
        }
    }

    override fun initData() {
        getReportInfo(intent?.extras?.getString("id", "") ?: "")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    private fun getReportInfo(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getReportInfo(map),
            object : MyObserver<ReportInfoBean>(this) {
                override fun onSuccess(data: ReportInfoBean?) {
                    data?.let { show(it) }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    private fun show(bean: ReportInfoBean) {
        viewBinding.tvTitle.text = "学期评价"
        viewBinding.tvTime.text = bean.createTime ?: ""
        viewBinding.tvContent.text = bean.content ?: ""
        ImageLoadUtils.showImageView(this, bean.imgs, viewBinding.ivImg)
        // This order must match the label order in initView, because each entry's position in the
        // list becomes its axis index.
        val scores = listOf(bean.will, bean.interRelat, bean.intePunct, bean.creativity, bean.concentration)
        // Scores arrive as strings; a null or non-numeric score, e.g. "8.5a", is plotted as 0.
        val dataSet = RadarDataSet(scores.map { RadarEntry(it?.toFloatOrNull() ?: 0f) }, "学期评价").apply {
            color = ContextCompat.getColor(this@TermEvaluationInfoActivity, R.color.orange)
            setDrawFilled(true)
            valueFormatter = object : ValueFormatter() {
                // Value labels drop the fraction by truncation, so 7.9 shows as "7".
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }
        }
        viewBinding.radarChart.data = RadarData(dataSet)
        viewBinding.radarChart.invalidate()
    }
}
