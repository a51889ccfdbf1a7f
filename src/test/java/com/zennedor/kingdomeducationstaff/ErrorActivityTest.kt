/*
 * Checks that the error screen's home button restarts the app at its agreement screen with the
 * clear-top flag and finishes itself.
 */
package com.zennedor.kingdomeducationstaff

import android.content.Intent
import android.view.View
import com.common.myapplibrary.ErrorActivity
import com.zennedor.kingdomeducationstaff.activity.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorActivityTest : AppTest() {

    @Test
    fun backHomeRestartsTheAppFromItsLauncher() {
        val error = launch(ErrorActivity::class.java)
        error.findViewById<View>(R.id.btnHome).performClick()
        val restart = nextStarted()!!
        assertEquals(AgreementActivity::class.java.name, restart.component?.className)
        // Tests only the clear-top bit, so any other flags on the intent do not matter.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(error.isFinishing)
    }
}
