/*
 * Tests the teacher's profile screen, the avatar upload and the three screens it opens for name,
 * phone and password. Each test starts from profile(), which logs in as TEACHER and launches
 * PersonalInfoActivity. Results are checked on screen and again against the backend, through me()
 * for the stored user and login() for the new credentials. Child screens are launched by hand from
 * the intent the profile started. Where the profile expects a result, the test hands the child's
 * result code and intent back with receiveResult.
 */
package com.zennedor.kingdomeducationstaff

import android.graphics.Bitmap
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.activity.LoginActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.PersonalInfoActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.UpdataNameActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.UpdataPswActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.personal.UpdataTelActivity
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.OssUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

class PersonalInfoActivityTest : AppTest() {

    @Test
    fun aNewAvatarIsUploadedAndSaved() {
        val activity = profile()
        // The test waits until OssUtils' static ossClient, read by reflection, is set before
        // tapping, so the upload started by the picker result has a client.
        waitUntil { OssUtils::class.java.getDeclaredField("ossClient").apply { isAccessible = true }.get(null) != null }
        tap(activity.viewBinding.rivHead)
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "head.png")
        // A real 4x4 PNG is written so the uploaded bytes can be compared with what the stored
        // address serves.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // as the picture selector hands back its pick
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { androidQToPath = image.path }))
        waitUntil { latestToast() == "修改成功" }
        val headImg = me().headImg!!
        // The new headImg must point at the storage host and serve the same bytes as the picked
        // file.
        assertTrue(headImg.startsWith(OssUtils.getHost()))
        assertArrayEquals(image.readBytes(), URL(headImg).readBytes())
    }

    @Test
    fun theNameIsChangedOnItsOwnScreen() {
        val activity = profile()
        tap(activity.viewBinding.btnName)
        val started = nextStarted()!!
        assertEquals(UpdataNameActivity::class.java.name, started.component?.className)
        val name = launch(UpdataNameActivity::class.java, started)
        assertEquals("李老师", name.viewBinding.etInput.text.toString())
        // Clearing the prefilled name makes the first submit hit the empty-nickname check.
        name.viewBinding.btnDel.performClick()
        name.viewBinding.btnSubmit.performClick()
        assertEquals("请输入昵称", latestToast())
        name.viewBinding.etInput.setText("李明")
        name.viewBinding.btnSubmit.performClick()
        // A valid name finishes the child screen; its result is delivered to the profile below as
        // if Android returned it.
        assertTrue(name.isFinishing)
        shadowOf(activity).receiveResult(started, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        waitUntil { latestToast() == "修改成功" }
        assertEquals("李明", activity.viewBinding.tvName.text.toString())
        // The new name must reach both the profile screen and the backend's user record.
        assertEquals("李明", me().nickname)
    }

    @Test
    fun thePhoneIsChangedWithCodes() {
        tap(profile().viewBinding.btnTel)
        val activity = launch(UpdataTelActivity::class.java, nextStarted())
        val b = activity.viewBinding
        assertEquals(TEACHER, b.tvTelOld.text.toString())
        b.etInputTel2.setText(TEACHER)
        b.btnSend2.performClick()
        // The send button turning disabled is taken as the sign that the code request for the old
        // number went out.
        waitUntil { !b.btnSend2.isEnabled }
        // Sending a code does not fill in the code field.
        assertEquals("", b.etInputCode2.text.toString())
        // A seven-digit number fails the phone-number check, which shows a toast.
        b.etInputTel.setText("1390000")
        b.btnSend.performClick()
        assertEquals("请输入合法的手机号", latestToast())
        b.etInputTel.setText("13900000001")
        b.btnSend.performClick()
        waitUntil { !b.btnSend.isEnabled }
        // backend.sentCode returns the code the backend issued to that number.
        b.etInputCode.setText(backend.sentCode("13900000001"))
        // A wrong code for the old number must be refused by the server even though the new
        // number's code is right.
        b.etInputCode2.setText("000000")
        b.btnSubmit.performClick()
        waitUntil { latestToast() == "原手机号验证码错误" }
        b.etInputCode2.setText(backend.sentCode(TEACHER))
        b.btnSubmit.performClick()
        waitUntil { latestToast() == "修改成功请重新登录" }
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        // After the change, the new number with the unchanged password "123456" logs in with state
        // "200".
        assertEquals("200", login("13900000001", "123456"))
    }

    @Test
    fun thePasswordIsChangedWithACode() {
        tap(profile().viewBinding.btnPassword)
        val activity = launch(UpdataPswActivity::class.java, nextStarted())
        val b = activity.viewBinding
        assertEquals("修改密码", b.titleBar.getTitleText().text.toString())
        // The phone field is prefilled with the account's number and disabled, so codes always go
        // to the logged-in account.
        assertEquals(TEACHER, b.etInputTel.text.toString())
        assertFalse(b.etInputTel.isEnabled)
        b.btnSend.performClick()
        waitUntil { !b.btnSend.isEnabled }
        b.etInputCode.setText(backend.sentCode(TEACHER))
        // Letters only, so it fails the letters-and-digits rule before the confirmation field
        // matters.
        b.etInputPsw.setText("abcdefgh")
        b.btnSubmit.performClick()
        assertEquals("请输入6-18位字母数字组合密码", latestToast())
        // Nine characters mixing letters and digits, inside the 6 to 18 range.
        b.etInputPsw.setText("abc123456")
        b.etInputPsw2.setText("abc123456")
        b.btnSubmit.performClick()
        waitUntil { latestToast() == "修改成功请重新登录" }
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals("200", login(TEACHER, "abc123456"))
    }

    private fun profile(): PersonalInfoActivity {
        loginAs(TEACHER)
        return launch(PersonalInfoActivity::class.java)
    }

    /**
     * Fetches the current user from the backend with a blocking call; the !! operators fail the
     * test if the response or its data is null.
     */
    private fun me(): LoginBeanEntity.UserBean = RetrofitUtils.getApiServer().getUserInfo().blockingFirst()!!.data!!

    /**
     * Returns the login response's state string, which the tests compare with "200".
     */
    private fun login(account: String, password: String): String? = RetrofitUtils.getApiServer()
        .loginPassword(mapOf("account" to account, "password" to password))!!.blockingFirst()!!.state
}
