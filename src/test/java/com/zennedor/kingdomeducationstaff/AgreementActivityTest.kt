package com.zennedor.kingdomeducationstaff

import com.zennedor.kingdomeducationstaff.activity.AgreementActivity
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AgreementActivityTest : AppTest() {

    @Test
    fun agreeingOpensLogin() {
        val activity = launch(AgreementActivity::class.java)
        assertTrue(activity.viewBinding.tvInfo.text.contains("用户协议"))
        activity.viewBinding.btnAgree.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
