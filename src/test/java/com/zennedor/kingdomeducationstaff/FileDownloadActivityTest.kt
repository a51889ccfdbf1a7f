/*
 * Tests the schoolmaster's file download screen. Three seeded files are listed; a keyword search
 * submitted from the keyboard narrows the list to one. That file's info screen shows a link ending
 * in its seeded path, and the copy button puts the link on the clipboard with a toast naming it.
 */
package com.zennedor.kingdomeducationstaff

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.FileDownInfoActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.FileDownloadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FileDownloadActivityTest : AppTest() {

    @Test
    fun searchedFileShowsItsLinkToCopy() {
        loginAs(SCHOOLMASTER)
        val files = launch(FileDownloadActivity::class.java)
        waitUntil { names(files) == listOf("春季招生海报", "教师课堂用语手册", "作品展布置方案") }

        files.viewBinding!!.etSearch.setText("手册")
        // The search runs from the keyboard's search action, not from text changes, so the action
        // is fired by hand.
        files.viewBinding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { names(files) == listOf("教师课堂用语手册") }

        tap(row(files.viewBinding!!.layout.list, 0).findViewById<View>(R.id.layout))
        val next = nextStarted()!!
        assertEquals(FileDownInfoActivity::class.java.name, next.component?.className)
        val info = launch(FileDownInfoActivity::class.java, next)
        assertEquals("教师课堂用语手册", info.viewBinding!!.titleBar.titleText.text.toString())
        val link = info.viewBinding!!.tvDownloadUrl.text.toString()
        // The host varies with the backend port, so only the path end of the link is checked.
        assertTrue(link, link.endsWith("/seed/so2-handbook.pdf"))

        tap(info.viewBinding!!.btnCopy)
        val clipboard = info.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("成功将${link}复制到剪切板", latestToast())
    }

    /**
     * Counts zero rows while no adapter is set, so waitUntil can poll this before the list is
     * ready.
     */
    private fun names(files: FileDownloadActivity): List<String> {
        val list = files.viewBinding!!.layout.list
        return (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(R.id.tvFileName).text.toString() }
    }
}
