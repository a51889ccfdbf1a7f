/*
 * Follows the teacher's balance through a month filter, an expense filter and a withdrawal to a
 * chosen card, then checks the withdrawal form's local rules. Each screen is launched with the
 * intent the previous one started, and results are passed back by hand with receiveResult.
 * pickMonth drives the month picker dialog by tapping wheel rows at offsets computed from the
 * picker's row height.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BalanceActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.BindBankcardChoiceActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.WithdrawalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.YearMonth

class BalanceActivityTest : AppTest() {

    @Test
    fun theBalanceByMonthAndAWithdrawalToAChosenCard() {
        loginAs(TEACHER)
        val activity = launch(BalanceActivity::class.java)
        val b = activity.viewBinding
        val list = b.layout.list
        // The balance and the one entry of the current month come from the seed; both must arrive
        // before any row is read.
        waitUntil { b.tvJinBi.text.toString() == "320.50" && list.adapter!!.itemCount == 1 }
        assertEquals("+120.50", row(list, 0).findViewById<TextView>(R.id.tvMoney).text.toString())

        b.tvDate.performClick()
        val last = YearMonth.now().minusMonths(1)
        pickMonth(last)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("${last}月", b.tvDate.text.toString())
        b.btnZhiChu.performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals("支出", row(list, 0).findViewById<TextView>(R.id.tvState).text.toString())
        assertEquals("-100.00", row(list, 0).findViewById<TextView>(R.id.tvMoney).text.toString())

        // tap clears the double-click guards, which would otherwise swallow a click this soon
        // after the earlier ones.
        tap(b.btnWithdraw)
        val toWithdraw = nextStarted()!!
        val withdrawal = launch(WithdrawalActivity::class.java, toWithdraw)
        val w = withdrawal.viewBinding
        assertEquals("可提现金额：320.50 教研币", w.tvBalance.text.toString())
        // The balance comes from the intent at once; the fee text arrives from the server later.
        waitUntil { w.tvTips.text.toString() == "提现手续费：5 %" }
        tap(w.btnSelectAcc)
        val toChoose = nextStarted()!!
        val choice = launch(BindBankcardChoiceActivity::class.java, toChoose)
        val cards = choice.viewBinding.layout.list
        waitUntil { cards.adapter!!.itemCount == 1 }
        tap(choice.viewBinding.btnAdd)
        // Confirming before a card is selected only shows a toast.
        assertEquals("请选择提现银行", latestToast())
        tap(row(cards, 0).findViewById(R.id.layout))
        tap(choice.viewBinding.btnAdd)
        // The chooser's result goes to the withdrawal screen against the intent that started the
        // chooser.
        shadowOf(withdrawal).receiveResult(toChoose, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        assertEquals("6222 0000 1111 2222", w.tvNumber.text.toString())
        w.etMoney.setText("100")
        w.btnSubmit.performClick()
        waitUntil { withdrawal.isFinishing }
        assertEquals("提交成功，请耐心等待后台人员审核", latestToast())

        shadowOf(activity).receiveResult(toWithdraw, shadowOf(withdrawal).resultCode, null)
        // The reloaded balance is 320.50 less the 100 withdrawn.
        waitUntil { b.tvJinBi.text.toString() == "220.50" }
    }

    @Test
    fun aWithdrawalIsCheckedBeforeItIsSent() {
        loginAs(TEACHER)
        val activity = launch(WithdrawalActivity::class.java, Intent().putExtra("money", "320.50"))
        val w = activity.viewBinding
        w.etMoney.setText("0.5")
        w.btnSubmit.performClick()
        assertEquals("输入提现金额需大于1", latestToast())
        // more than the balance is cut down to it
        w.etMoney.setText("500")
        assertEquals("320.50", w.etMoney.text.toString())
        w.etMoney.setText("123456789012")
        assertEquals("320.50", w.etMoney.text.toString())
        w.btnSubmit.performClick()
        // With a valid amount the card check comes next; no card is chosen, so the screen stays
        // open.
        assertEquals("请选择提现银行", latestToast())
        assertFalse(activity.isFinishing)
    }

    /** Turns the month picker's wheels to [month] by tapping rows above or below their current ones, and confirms. */
    private fun pickMonth(month: YearMonth) {
        val picker = ShadowDialog.getLatestDialog()
        val now = YearMonth.now()
        turn(picker.findViewById(R.id.year), month.year - now.year)
        // The wheels start at the current month, so the offsets are differences from it: in
        // January, last month means year −1 and month +11; in any other month only the month wheel
        // moves, by −1.
        turn(picker.findViewById(R.id.month), month.monthValue - now.monthValue)
        picker.findViewById<View>(R.id.select).performClick()
    }

    private fun turn(wheel: WheelView, rows: Int) {
        if (rows == 0) return
        // a row is the picker's text size (20sp) times its line spacing (2.2)
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, wheel.resources.displayMetrics) * 2.2f
        // The centre row holds the current value, so a tap that many rows below it (positive) or
        // above it (negative) lands on the target row.
        val y = wheel.height / 2f + rows * row
        val t = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0))
    }
}
