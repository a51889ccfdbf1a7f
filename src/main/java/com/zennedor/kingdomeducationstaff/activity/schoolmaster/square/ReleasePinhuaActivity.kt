/*
 * Collects the settings for a painting-evaluation event and posts them to the server as one form
 * map. At start the courseware list is loaded. Picking a courseware fetches that courseware's
 * classes into the adapter, and tapping a class row toggles its id in selectClassIds. The judge
 * pickers are started for a result, and the chosen judges are read back from the two shared
 * companion lists of "name:id" strings, which onActivityResult joins into comma-separated names
 * and ids. releasePainting validates everything and submits it, and onDestroy empties the shared
 * lists.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.square

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzSquareReleasepinhuaBinding
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.SelectPickeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.DateUtils
import com.common.myapplibrary.utils.TimeUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil

import java.util.Calendar
import java.util.Date

/**
 * 发布评画
 */
class ReleasePinhuaActivity : BaseActivity<ActivityXzSquareReleasepinhuaBinding>(),IClickListener {
    /**
     * Assigned in initData. getPaintingClassListByCwId calls setData on it, so it must exist
     * before any courseware can be picked.
     */
    lateinit var adapter: ClassListAdapter
    /**
     * Courseware choices for the picker. The list stays empty until
     * getSchoolPaintingEvaluationList succeeds, so opening the picker earlier shows no options.
     */
    var datasKejian = ArrayList<CourseBean>()
    /**
     * Ids of the ticked classes. The adapter reads this list to draw each checkbox and edits it on
     * every row tap, getPaintingClassListByCwId empties it, and releasePainting joins it into
     * classIds.
     */
    private var selectClassIds = ArrayList<String>()

    /**
     * Shared across all instances of this screen. This class only reads and clears the lists. Each
     * entry must contain a ":" because onActivityResult and releasePainting take part 1 after
     * splitting on it; an entry without one throws IndexOutOfBoundsException.
     */
    companion object {
        /**
         * 已选的主评委、评委（名称:id）
         */
        val judgesMianList = ArrayList<String>()
        val judgesList = ArrayList<String>()
    }

    override public fun onClick(view: View?) {
        super.onClick(view)
    }

    /**
     * Form values captured by releasePainting just before they are checked and put into the
     * request map.
     */
    private var startTime = ""
    private var endTime = ""
    private var name = ""
    private var cwId = ""
    private var classIds = ""
    /**
     * Stays "1", the average method, until the radio group reports a change; "2" means the
     * main-judge weighted method.
     */
    private var scoreMethod = "1"
    /**
     * Comma-joined judge ids, rebuilt by onActivityResult each time a judge picker returns.
     */
    private var judgeIds = ""
    private var mainJudgeIds = ""
    private var customValue = ""
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        adapter = ClassListAdapter()
        viewBinding.rcList.setAdapter(adapter)
        // Fetched during setup so that btnKj has choices to show.
        getSchoolPaintingEvaluationList()
    }


    override fun addListener() {
        viewBinding.let {
            // Switching methods only shows or hides the ratio field and the main-judge row. It
            // does not clear mainJudgeIds or customValue, but releasePainting sends those two only
            // when scoreMethod is "2".
            it.group.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbAverage -> {
                        it.tvTips.setText("总评委打分数÷评委人数")
                        it.etPercent.visibility = View.GONE
                        it.layoutMainJudges.visibility = View.GONE
                        it.line.visibility = View.GONE
                        scoreMethod = "1"
                    }
                    R.id.rbMain -> {
                        it.tvTips.setText("（主评委打分数÷主评委人数×占比）+（评委打分数÷评委人数×占比）")
                        it.etPercent.visibility = View.VISIBLE
                        it.layoutMainJudges.visibility = View.VISIBLE
                        it.line.visibility = View.VISIBLE
                        scoreMethod = "2"
                    }
                }
            }
            it.titleBar.setLeftLayoutClickListener(this)
            it.btnStartTime.setOnClickListener(this)
            it.btnEndTime.setOnClickListener(this)
            it.btnKj.setOnClickListener(this)
            it.layoutMainJudges.setOnClickListener(this)
            it.layoutJudges.setOnClickListener(this)
            it.btnSubmit.setOnClickListener(this)
            // Restricts the ratio field to at most three integer digits, two decimals and a
            // maximum of 100.
            setTextListener(it.etPercent)
        }
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btn_title_left -> {
                finish()
            }
            R.id.btnStartTime -> {//开始时间
                setSelectTime(viewBinding.tvStartTime)
            }
            R.id.btnEndTime -> {//结束时间
                setSelectTime(viewBinding.tvEndTime)
            }
            R.id.btnKj -> {//课件
                selectKejian(datasKejian)
            }
            R.id.layoutMainJudges -> {//主评委
                var bundle = Bundle()
                // "main" and "fu" tell the picker which role is being chosen. Request codes 100
                // and 101 are what onActivityResult matches on.
                bundle.putString("type", "main")
                mystartActivityForResult(ChooseSchoolActivity::class.java, bundle,100)
            }
            R.id.layoutJudges -> {//评委
                var bundle = Bundle()
                bundle.putString("type", "fu")
                mystartActivityForResult(ChooseSchoolActivity::class.java, bundle,101)
            }
            R.id.btnSubmit -> {//发布
                releasePainting()
            }
        }
    }

    /**
     * 选择时间
     */
    private fun setSelectTime(view: TextView) {
        // calMin keeps the current moment and calMax is set to 31 December 2099, because Calendar
        // months are zero-based and 11 is December. The three values are passed to the picker as
        // its bounds and initial value.
        var calMin = Calendar.getInstance() //最小值
        var calMax = Calendar.getInstance() //最大值
        var calNow = Calendar.getInstance() //当前选中值
        calMax.set(2099, 11, 31)
        var time = view.text.toString().trim()
        // Reopening the picker starts from the date already shown. The text must be year-month-day
        // split by "-": for a month of "03", index 2 is set. Text with a dash but fewer than three
        // numeric parts throws.
        if (!TextUtils.isEmpty(time) && time.indexOf("-") >= 0) {
            var split = time.split("-")
            calNow.set(Calendar.YEAR, split[0].toInt())
            calNow.set(Calendar.MONTH, split[1].toInt() - 1)
            calNow.set(Calendar.DAY_OF_MONTH, split[2].toInt())
        }
        SelectPickeUtils.getInstance(this)
                .showTimePickerView(object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        // The date is written back into the same TextView that releasePainting
                        // later reads as startTime or endTime.
                        view.text = TimeUtils.getFormatTime(date, "yyyy-MM-dd")
                    }
                }, calMin, calMax, calNow, viewBinding.layoutRoot)
    }

    /**
     * 选择课件
     */
    private fun selectKejian(datas: List<CourseBean>) {
        SelectPickeUtils.getInstance(this)
                .showPickerView("选择课件", datas, viewBinding.layoutRoot, object : OnOptionsSelectListener {
                    // Only options1 is used, because the courseware list is a single level.
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) { //返回的分别是三个级别的选中位置
                        viewBinding.tvKjName.text = datas.get(options1)?.name ?: ""
                        // A null id becomes "", which releasePainting rejects as no courseware
                        // selected.
                        cwId = datas.get(options1)?.id ?: ""
                        // Choosing a courseware replaces the class list, and the classes chosen,
                        // with the classes for that courseware.
                        getPaintingClassListByCwId(datas.get(options1)?.id ?: "")

                    }
                })
    }

    /**
     * Results are handled only when resultCode is 101. Request 100 rebuilds the main judges from
     * judgesMianList and request 101 rebuilds the ordinary judges from judgesList. For entries
     * "A:7" and "B:9" the names become "A,B" and the ids become "7,9". An empty list leaves both
     * names and ids empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (100 == requestCode && 101 == resultCode) {
            //主评委
            var names = ""
            // Reset before the rebuild so that judges dropped in the picker are not submitted.
            mainJudgeIds = ""
            for (item in judgesMianList) {
                val split = item.split(":")
                if (TextUtils.isEmpty(names)) {
                    names = split[0]
                    mainJudgeIds = split[1]
                } else {
                    names = names + "," + split[0]
                    mainJudgeIds = mainJudgeIds + "," + split[1]
                }
            }
            viewBinding.tvMainJudges.text = names
        } else if (101 == requestCode && 101 == resultCode) {
            //评委
            var names = ""
            judgeIds = ""
            for (item in judgesList) {
                val split = item.split(":")
                if (TextUtils.isEmpty(names)) {
                    names = split[0]
                    judgeIds = split[1]
                } else {
                    names = names + "," + split[0]
                    judgeIds = judgeIds + "," + split[1]
                }
            }
            viewBinding.tvJudges.text = names
        }
    }


    /**
     * 获取课件列表
     */
    private fun getSchoolPaintingEvaluationList() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().getPaintingCoursewareList(), object : MyObserver<List<CourseBean>>(this@ReleasePinhuaActivity) {

            override fun onSuccess(data: List<CourseBean>?) {
                // A null response keeps the previous list.
                data?.let {
                    datasKejian.clear()
                    datasKejian.addAll(it)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 获取课件对应的班级
     */
    private fun getPaintingClassListByCwId(id: String) {
        var map = HashMap<String, String>()
        map["cwId"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getPaintingClassListByCwId(map), object : MyObserver<List<ClassBean>>(this@ReleasePinhuaActivity) {

            override fun onSuccess(data: List<ClassBean>?) {
                data?.let {
                    // The old selection is cleared before new rows arrive so that class ids from
                    // the previous courseware are not submitted. A null response keeps both the
                    // old rows and the old selection.
                    selectClassIds.clear()
                    adapter.setData(it)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 发布评画
     */
    private fun releasePainting() {
        // The checks below run in a fixed order, and the first failure shows its toast and stops
        // the submit.
        startTime = viewBinding.tvStartTime.text.toString()
        endTime = viewBinding.tvEndTime.text.toString()
        name = viewBinding.etInputTitle.text.toString()
        customValue = viewBinding.etPercent.text.toString()
        // Rebuilt on each submit. For the selection ["3","8"], classIds becomes "3,8".
        classIds = ""
        for (item in selectClassIds) {
            if (TextUtils.isEmpty(classIds)) {
                classIds = item
            } else {
                classIds = classIds + "," + item
            }
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast("请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast("请选择结束时间")
            return
        }
        // A false result from compareDate2 is reported to the user as the start date being later
        // than the end date.
        if (!DateUtils.compareDate2(startTime, endTime, "yyyy-MM-dd")) {
            ToastUtils.showToast("开始时间不能大于结束时间")
            return
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写活动名称")
            return;
        }
        if (TextUtils.isEmpty(cwId)) {
            ToastUtils.showToast("请选择课件")
            return;
        }
        if (TextUtils.isEmpty(classIds)) {
            ToastUtils.showToast("请选择参赛班级")
            return;
        }
        // Under the main-judge method, the ratio and the main judges are checked before the
        // ordinary judges.
        if ("2" == scoreMethod) {
            if (TextUtils.isEmpty(customValue)) {
                ToastUtils.showToast("请输入主评委比例")
                return;
            }
            if (TextUtils.isEmpty(mainJudgeIds)) {
                ToastUtils.showToast("请选择主评委")
                return;
            }
        }
        if (TextUtils.isEmpty(judgeIds)) {
            ToastUtils.showToast("请选择评委")
            return;
        }
        var map = HashMap<String, String>()
        map.put("classIds", classIds);
        map.put("cwId", cwId);
        map.put("endTime", endTime);
        map.put("judgeIds", judgeIds);
        map.put("name", name);
        map.put("startTime", startTime);
        map.put("scoreMethod", scoreMethod);
        // Repeats the main-judge checks, then adds the overlap check. The two extra keys are added
        // only for method "2".
        if ("2" == scoreMethod) {
            if (TextUtils.isEmpty(customValue)) {
                ToastUtils.showToast("请输入主评委比例")
                return;
            }
            if (TextUtils.isEmpty(mainJudgeIds)) {
                ToastUtils.showToast("请选择主评委")
                return;
            }
            // Rejects the form when any ordinary judge's id is one of the main judge ids.
            for (item in judgesList) {
                val split = item.split(":")
                // Ids are compared as exact strings. If mainJudgeIds is "7,9", the entry "C:9" is
                // rejected but "C:79" is not.
                if (mainJudgeIds.split(",").contains(split[1])) {
                    ToastUtils.showToast("主副评委人不能同时存在")
                    return;
                }
            }
            map.put("mainJudgeIds", mainJudgeIds);
            map.put("customValue", customValue)
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().releasePainting(map), object : MyObserver<Any>(this@ReleasePinhuaActivity) {

            override fun onSuccess(data: Any?) {
                ToastUtils.showToast("操作成功！")
                // Hands result code 101 back to the caller before closing.
                setResult(101)
                finish();

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * The shared lists outlive this screen, so they are emptied here to stop a later instance from
     * starting with these judges.
     */
    override fun onDestroy() {
        super.onDestroy()
        judgesMianList.clear()
        judgesList.clear()
    }

    /**
     * 参赛班级列表
     */
    inner class ClassListAdapter() : CommonRecyclerAdapter<ClassBean>(this@ReleasePinhuaActivity, R.layout.item_xz_layout_school) {

        override fun convert(holder: CommonRecyclerHolder?, bean: ClassBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            val ivImg = holder?.getView<ImageView>(R.id.ivImg)
            val ctvBox = holder?.getView<CheckedTextView>(R.id.ctvBox)
            ViewHeightUtil.setViewSize(this@ReleasePinhuaActivity, ivImg, 60, 3, 100, 100)
            bean?.let {
                holder?.setImageByUrl(R.id.ivImg, bean?.imgs)
                holder?.setText(R.id.tvName, bean?.name ?: "")
                // Views are recycled, so the check state is set from selectClassIds on every bind
                // rather than trusted from the view.
                ctvBox?.isChecked = selectClassIds.contains(bean?.id ?: "")
                // A tap anywhere on the row flips the checkbox, and the id is added or removed to
                // match. remove drops only the first matching id.
                layout?.setOnClickListener {
                    ctvBox?.isChecked = !(ctvBox?.isChecked ?: false)
                    val checked = ctvBox != null && ctvBox.isChecked
                    if (checked) {
                        selectClassIds.add(bean?.id ?: "")
                    } else {
                        selectClassIds.remove(bean?.id ?: "")
                    }
                }
            }
        }
    }

    /**
     * 判断小数点后两位
     */
    private fun setTextListener(edt: EditText) {
        // Maximum number of digits allowed before the decimal point.
        var formats = 3//不含小数点

        edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each setText call here fires this watcher again with the corrected text, so a fix
            // can cascade. For example, "1234" is cut to "123", the nested call turns that into
            // "100", and the outer call's own check on 1234 sets "100" again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var s = s
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().contains(".")) {
                        // Counts the digits after the point: in "12.345" that is 6 - 1 - 2 = 3, so
                        // the text is cut to its first 5 characters, "12.34".
                        if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3)
                            edt.setText(s)
                            edt.setSelection(s.length)
                        }
                        //判断小数点前数量(默认整数3位)
                        var temp = s.split(".")
                        if (temp[0].length > formats) {
                            edt.setText(s.subSequence(0, formats).toString() + "." + temp[1])
                            edt.setSelection(edt.text.length)
                        }
                    } else {
                        if (s!!.length > formats) {
                            edt.setText(s.subSequence(0, formats).toString())
                            edt.setSelection(edt.text.length)
                        }
                    }
                    //第一个字符如果是小数点
                    if (s.toString().trim().startsWith(".")) {
                        s = "0" + s
                        edt.setText(s)
                        edt.setSelection(2)
                    }
                    //如果第一个字符是0
                    if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
                        if (s.toString().substring(1, 2) != ".") {
                            val subSequence = s.subSequence(0, 1).toString()
                            edt.setText(subSequence)
                            edt.setSelection(1)
                            return
                        }
                    }
                    //判断大小
                    var f = s.toString().toFloat()
                    if (f > 100) {
                        edt.setText("100")
                        edt.setSelection(3)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_square_releasepinhua
    }
}
