/*
 * Tests the customer-service screen. It waits for the three contact groups to load and then lays
 * the expandable list out at a fixed size so its rows exist as child views. Next it dials the
 * phone entry through a confirmation dialog. Last it copies the entry of the second group to the
 * clipboard and checks the toast that confirms it.
 */
package com.zennedor.kingdomeducationstaff

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalKefuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PersonalKefuActivityTest : AppTest() {

    @Test
    fun aPhoneEntryIsDialledAndAWeChatEntryCopied() {
        loginAs(TEACHER)
        val activity = launch(PersonalKefuActivity::class.java)
        val list = activity.viewBinding.exList
        // A group count of 3 marks the end of loading; reading children earlier would find none.
        waitUntil { list.expandableListAdapter.groupCount == 3 }
        // Without this explicit measure and layout the list has no child views; 1080 by 6000
        // pixels leaves room to lay out all rows up to index 3 read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // groups and their entries in turn: phone, WeChat, QQ
        assertEquals("平台电话", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        val phone = list.getChildAt(1)
        assertEquals("400-800-1234", phone.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals("(工作日 9:00-18:00)", phone.findViewById<TextView>(R.id.tvRemarks).text.toString())
        phone.findViewById<TextView>(R.id.btnCall).performClick()
        // The call button only opens the shared library's confirm dialog; the dial intent starts
        // after its confirm is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(com.common.myapplibrary.R.id.tv_confirm).performClick()
        val dial = nextStarted()!!
        // ACTION_DIAL puts the number in the dialler rather than calling it.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.dataString)

        // Child 3 is the first entry of the second group, whose button copies instead of calling.
        val weChat = list.getChildAt(3).findViewById<TextView>(R.id.btnCall)
        assertEquals("复制", weChat.text.toString())
        weChat.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("kingdom_kefu", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("成功将kingdom_kefu复制到剪切板", latestToast())
    }
}
