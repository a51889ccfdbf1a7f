/*
 * Lets the user edit a nickname and hands it back to the calling screen. initData fills the input
 * from the "name" extra. A text watcher shows the delete button only while there is text.
 * Submitting non-empty text returns it under "name" with result code 101 and then closes the
 * activity.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalUpdataNameBinding
import com.common.myapplibrary.utils.ToastUtils

/**
 * The activity itself is the click listener for the title back button, the delete button and the
 * submit button.
 */
class UpdataNameActivity : com.common.myapplibrary.BaseActivity<ActivityPersonalUpdataNameBinding>(), View.OnClickListener {

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_updata_name
    }


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
    }
    override fun initData() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras;
            if (bundle != null) {
                // A missing "name" key leaves the field empty.
                val name = bundle.getString("name", "");
                viewBinding.etInput.setText(name);
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.btnDel.setOnClickListener(this)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // INVISIBLE keeps the button's space in the layout, so the input does not shift
                // when it appears.
                viewBinding.btnDel.visibility = if (TextUtils.isEmpty(charSequence)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable) {}
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_title_left -> finish()
            // Clearing the field fires the watcher, which hides the delete button again.
            R.id.btnDel -> viewBinding.etInput.setText("")
            R.id.btnSubmit -> {
                val content = viewBinding.etInput.text.toString()
                // isEmpty checks only for zero length, so input made of only spaces still passes.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入昵称")
                    return
                }
                val intent = Intent()
                //把返回数据存入Intent
                val bundle = Bundle()
                // The caller has to read result code 101 and key "name" to get the new nickname.
                bundle.putString("name", content)
                intent.putExtras(bundle)
                //设置返回数据
                setResult(101, intent)
                finish()
            }
        }
    }

}
