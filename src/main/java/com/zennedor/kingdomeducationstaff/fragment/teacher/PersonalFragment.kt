/*
 * Shows the signed-in staff member's profile card and a set of shortcut buttons, and lets a
 * sub-principal switch between the teacher and principal home screens. Profile data arrives two
 * ways: onResume paints the card at once from the JSON cached under "userInfo" in
 * SharedPreferences, while getUserInfo (run from initData and whenever the fragment is unhidden)
 * fetches fresh data, rewrites that cache and the token, and repaints. classSchHasData is filled
 * only by that fetch, and the click handler reads it to decide whether a role switch is allowed.
 * Every tappable view is routed to onClickView through IClickListener.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.app.AlertDialog
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BalanceActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BindBankcardActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.ChangeRecordActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.FeedBackActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalKefuActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentPersonalBinding
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseDialog
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.VerifyUtils
import com.common.myapplibrary.utils.ViewHeightUtil

class PersonalFragment : BaseFrament<FragmentPersonalBinding>(), IClickListener {

    /**
     * Copied from the last successful fetch, with null turned into an empty string; it stays null
     * until a fetch succeeds, and only the value "0" blocks the role switch.
     */
    private var classSchHasData: String? = null

    override fun initView() {
        setImmerseLayout(true)
    }

    override fun initData() {
        // The five sizing calls differ only in the target button and the last argument, so one
        // button's size can be changed without touching the others.
        ViewHeightUtil.setViewSize(
            requireActivity(),
            viewBinding.btnRecord,
            55,
            2,
            160,
            156
        )
        ViewHeightUtil.setViewSize(
            requireActivity(),
            viewBinding.btnSuggest,
            55,
            2,
            160,
            194
        )
        ViewHeightUtil.setViewSize(
            requireActivity(),
            viewBinding.btnKefu,
            55,
            2,
            160,
            115
        )
        ViewHeightUtil.setViewSize(
            requireActivity(),
            viewBinding.btnBankCard,
            55,
            2,
            160,
            110
        )
        ViewHeightUtil.setViewSize(
            requireActivity(),
            viewBinding.btnYue,
            55,
            2,
            160,
            110
        )
        getUserInfo()
    }

    override fun addListener() {
        viewBinding.layoutInfo.setOnClickListener(this)
        viewBinding.icvHead.setOnClickListener(this)
        viewBinding.btnQieHuan.setOnClickListener(this)
        viewBinding.btnRecord.setOnClickListener(this)
        viewBinding.btnKefu.setOnClickListener(this)
        viewBinding.btnSuggest.setOnClickListener(this)
        viewBinding.btnBankCard.setOnClickListener(this)
        viewBinding.btnYue.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Paints from the locally cached profile so the card is filled without waiting for the
        // network; the cache holds whatever getUserInfo last saved.
        SharedPreferencesUtils.getParam("userInfo", "").toString()?.let {
            val bean = GsonUtils.gsonJson<LoginBeanEntity.UserBean>(
                it,
                LoginBeanEntity.UserBean::class.java
            )
            viewBinding.tvName.text = bean.nickname
            // Principals see only the masked account; everyone else sees techName, or nothing if
            // it is null, then a space and the masked account.
            if (ViewTypeUtils.isSchoolmaster()) {
                viewBinding.tvTel.text = VerifyUtils.shieldTel(bean.account)
            } else {
                viewBinding.tvTel.text = (bean.techName?:"") + " " + VerifyUtils.shieldTel(bean.account)
            }
            if (TextUtils.isEmpty(bean.headImg)) {
                viewBinding.icvHead.setImageResource(R.drawable.img_touxiang)
            } else {
                ImageLoadUtils.showImageViewCircle(
                    requireActivity(),
                    bean.headImg,
                    viewBinding.icvHead
                )
            }
            // Only a userType of exactly "subPrincipal" shows the switch button, and onClickView
            // checks this visibility to decide where avatar taps go.
            viewBinding.btnQieHuan.visibility = if ("subPrincipal" == bean.userType){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    /**
     * Showing a hidden fragment again does not call onResume, so this is where the profile is
     * refreshed in that case.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            getUserInfo()
        }
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.layoutInfo -> {
                mystartActivity(PersonalInfoActivity::class.java)
            }

            // The avatar and the switch button share one branch: while the switch button is
            // visible, both open the switch dialog; otherwise the avatar opens the info screen, as
            // layoutInfo does.
            R.id.icvHead, R.id.btnQieHuan->{
                if (viewBinding.btnQieHuan.visibility == View.VISIBLE){
                    // A server value of "0" stops the switch with a toast; null (before any fetch)
                    // or any other value lets the dialog open.
                    if ("0" == classSchHasData){
                        ToastUtils.showToast("暂无课程安排不能切换身份")
                        return
                    }
                    showDialog()
                }else{
                    mystartActivity(PersonalInfoActivity::class.java)
                }
            }

            R.id.btnRecord -> {
                mystartActivity(ChangeRecordActivity::class.java)
            }

            R.id.btnKefu -> {
                mystartActivity(PersonalKefuActivity::class.java)
            }

            R.id.btnSuggest -> {
                mystartActivity(FeedBackActivity::class.java)
            }

            R.id.btnBankCard -> {
                mystartActivity(BindBankcardActivity::class.java)
            }

            R.id.btnYue -> {
                mystartActivity(BalanceActivity::class.java)
            }
        }
    }

    /**
     * Builds a confirm dialog from layout_dialog and casts it to AlertDialog so its views can be
     * looked up; the title names the current side and the side being switched to.
     */
    private fun showDialog() {
        val dialog = BaseDialog.creatDialog(requireActivity(),
            R.layout.layout_dialog,
            Gravity.CENTER
        ) as AlertDialog
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        tvTitle.text = if (ViewTypeUtils.isSchoolmaster()){
            "您当前为校长端是否切换为教师端?"
        }else{
            "您当前为教师端是否切换为校长端?"
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnOk.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                dialog.dismiss()
                // Opens the home screen of the other role: principals go to MainActivity, teachers
                // go to XzMainActivity.
                if (ViewTypeUtils.isSchoolmaster()) {
                    mystartActivity(MainActivity::class.java)
                } else {
                    mystartActivity(XzMainActivity::class.java)
                }
                // The host activity is finished one second after the new one is started, not at
                // the same moment; the Handler runs the task on the thread that handled the click.
                val handler = Handler()
                handler.postDelayed(Runnable {
                    requireActivity().finish()
                }, 1000)
            }
        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_personal
    }

    private fun getUserInfo(){
        HttpRequest.send(requireActivity(),
            RetrofitUtils.getApiServer().getUserInfo(),
            object : MyObserver<LoginBeanEntity.UserBean>() {
                override fun onSuccess(data: LoginBeanEntity.UserBean?) {
                    data?.let {
                        // Saves the token and the whole profile as JSON in the same "userInfo"
                        // entry that onResume reads back.
                        SharedPreferencesUtils.setParam("token", it.token)
                        SharedPreferencesUtils.setParam("userInfo", GsonUtils.gsonToString(it))
                        classSchHasData = it.classSchHasData?:""
                        viewBinding.tvName.text = it.nickname
                        if (ViewTypeUtils.isSchoolmaster()) {
                            viewBinding.tvTel.text = VerifyUtils.shieldTel(it.account)
                        } else {
                            viewBinding.tvTel.text = (it.techName?:"") + " " + VerifyUtils.shieldTel(it.account)
                        }
                        // Unlike onResume, this passes the image URL straight to the loader
                        // without checking for an empty value.
                        ImageLoadUtils.showImageViewCircle(
                            requireActivity(),
                            it.headImg,
                            viewBinding.icvHead
                        )
                    }
                }

                // On failure only the error message is shown; the card keeps whatever onResume
                // painted.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }
}
