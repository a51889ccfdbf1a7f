/*
 * Shows four labeled file sections for a course change record, each listing the files from one
 * comma-separated field of the record passed in the arguments. initData reads the
 * RecordProcessBean, keeps its four file fields only when altState is "3", and attaches an outer
 * adapter over the fixed types list. Each outer row builds a nested FileListAdapter whose icon
 * depends on the row's category, so the order of types links row index, field and icon together.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentPersonalRecordinfoFileBinding
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordInfoBean
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.utils.FileUtils
import com.common.myapplibrary.view.MyRecyclerView

class RecordInfoFileFragment : BaseFrament<FragmentPersonalRecordinfoFileBinding>() {

    /**
     * Order matters: indexes 0 to 3 select the video, text, courseware and student-work fields in
     * TypeListAdapter and the matching icons in FileListAdapter.
     */
    private var types = arrayListOf("视频参考", "文本参考", "导师课件", "学生作品")

    //视频参考
    private var videoTeachRefer = ""

    //文本参考
    private var textTeachRefer = ""

    //导师课件
    private var guidedCourseware = ""

    //学生作品
    private var studentWorks = ""

    override fun initData() {
        arguments?.let {
            val serializable = it.getSerializable("data")
            serializable?.let {
                // The cast is unchecked, so any other Serializable stored under "data" throws
                // here.
                val data = it as CourseFixRecordInfoBean.RecordProcessBean
                // For any altState other than "3", the method returns before an adapter is
                // attached, so the list stays empty.
                when (data.altState){
                    "3"->{
                        videoTeachRefer = data.videoTeachRefer?:""
                        textTeachRefer = data.textTeachRefer?:""
                        guidedCourseware = data.guidedCourseware?:""
                        studentWorks = data.studentWorks?:""
                    }
                    else->{
                        return
                    }
                }
                val adapter = TypeListAdapter()
                viewBinding.rcList.adapter = adapter
                adapter.setData(types)
            }
        }
    }

    override fun initView() {
    }

    override fun addListener() {
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_personal_recordinfo_file
    }


    private inner class TypeListAdapter :
        CommonRecyclerAdapter<String>(requireActivity(), R.layout.item_layout_personal_recordinfo_file) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: String?
        ) {
            val tvTitle = holder?.getView<TextView>(R.id.tvTitle)
            val fileList = holder?.getView<MyRecyclerView>(R.id.fileList)
            tvTitle?.text = types[holder?.listPosition ?: 0]
            // A new nested adapter is created on every bind and labeled with this row's category
            // name.
            val adapter = FileListAdapter(types[holder?.listPosition ?: 0])
            fileList?.adapter = adapter
            val newList = arrayListOf<String>()
            val position = holder?.layoutPosition
            when (position) {
                0 -> {
                    // The empty check matters because splitting "" gives one empty entry;
                    // "a.mp4,b.mp4" gives two file rows.
                    if (!TextUtils.isEmpty(videoTeachRefer)) {
                        newList.addAll(videoTeachRefer.split(","))
                    }
                }

                1 -> {
                    if (!TextUtils.isEmpty(textTeachRefer)) {
                        newList.addAll(textTeachRefer.split(","))
                    }
                }

                2 -> {
                    if (!TextUtils.isEmpty(guidedCourseware)) {
                        newList.addAll(guidedCourseware.split(","))
                    }
                }

                3 -> {
                    if (!TextUtils.isEmpty(studentWorks)) {
                        newList.addAll(studentWorks.split(","))
                    }
                }
            }
            adapter.setData(newList)
        }
    }

    private inner class FileListAdapter(
        type: String
    ) : CommonRecyclerAdapter<String>(requireActivity(), R.layout.item_layout_personal_recordinfo_file2) {
        /**
         * Category label compared against types to choose the icon; a label not found in types
         * leaves the icon as it is.
         */
        var mtype: String = type

        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: String?
        ) {
            val ivIcon = holder?.getView<ImageView>(R.id.ivIcon)
            holder?.setText(R.id.tvFileName, FileUtils.getNameWithSuffix(bean))
            // The icon follows the section, not the file's own extension, so every file in the
            // text section gets the same document icon.
            when (mtype) {
                types[0] -> {
                    holder?.setImageResource(R.id.ivIcon, R.drawable.file_ic_detail_mp4)
                }

                types[1] -> {
                    holder?.setImageResource(R.id.ivIcon, R.drawable.file_ic_detail_word)
                }

                types[2] -> {
                    holder?.setImageResource(R.id.ivIcon, R.drawable.file_ic_detail_ppt)
                }

                types[3] -> {
                    holder?.setImageResource(R.id.ivIcon, R.drawable.file_ic_detail_jpg)
                }
            }
        }
    }
}
