/*
 * Takes one card through add, edit and delete against the seeded backend, which starts with one
 * card. Each edit screen is launched with the intent the list started, and its result is passed
 * back by hand, which makes the list reload. The end state is checked in the list and again
 * straight through the API.
 */
package com.zennedor.kingdomeducationstaff

import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BindBankCardEditActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BindBankcardActivity
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BindBankcardActivityTest : AppTest() {

    @Test
    fun cardsAreAddedEditedAndDeleted() {
        loginAs(TEACHER)
        val activity = launch(BindBankcardActivity::class.java)
        val list = activity.viewBinding.layout.list
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("中国工商银行", text(row(list, 0), R.id.tvBankName))

        tap(activity.viewBinding.btnAdd)
        val toAdd = nextStarted()!!
        val add = launch(BindBankCardEditActivity::class.java, toAdd)
        val a = add.viewBinding
        a.etBankName.setText("招商银行")
        a.etBankInfo.setText("西城支行")
        a.etName.setText("李明")
        tap(a.btnSubmit)
        assertEquals("请输入银行卡号", latestToast())
        "6225888899990000".forEach { a.etBankNum.append(it.toString()) }
        assertEquals("6225 8888 9999 0000", a.etBankNum.text.toString())
        tap(a.btnSubmit)
        waitUntil { add.isFinishing }
        shadowOf(activity).receiveResult(toAdd, shadowOf(add).resultCode, null)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("6225 8888 9999 0000", text(row(list, 1), R.id.tvNumber))

        // The new card is row 1, after the seeded one.
        tap(row(list, 1).findViewById(R.id.btnEdit))
        val toEdit = nextStarted()!!
        val edit = launch(BindBankCardEditActivity::class.java, toEdit)
        assertEquals("招商银行", edit.viewBinding.etBankName.text.toString())
        edit.viewBinding.etBankInfo.setText("西单支行")
        tap(edit.viewBinding.btnSubmit)
        waitUntil { edit.isFinishing }
        shadowOf(activity).receiveResult(toEdit, shadowOf(edit).resultCode, null)
        waitUntil { text(row(list, 1), R.id.tvBankInfo) == "西单支行" }

        // Deleting row 0, the seeded card, leaves only the edited one.
        tap(row(list, 0).findViewById(R.id.btnDel))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确认删除当前信息?", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        tap(dialog.findViewById(R.id.btnOk))
        waitUntil { latestToast() == "删除成功" }
        // The count is read only after the success toast, since the deletion finishes on another
        // thread.
        assertEquals(1, list.adapter!!.itemCount)
        val cards = RetrofitUtils.getApiServer().getBankcar()!!.blockingFirst()!!.data!!
        // bankFullname holds what was entered in etName.
        assertEquals(listOf("招商银行 西单支行 李明"), cards.map { "${it.bankName} ${it.bankInfo} ${it.bankFullname}" })
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
