/*
 * Exercises the member profile. After login, the avatar on the home tab opens the profile, which
 * fills name, tax id and e-mail from the server. The member can pick a photo, which is compressed,
 * uploaded and set as the account thumbnail, and the next login passes that thumbnail to the home
 * screen. openProfile keeps the MainActivity in the main field so a test can later use the plus
 * menu on it. A member without registration data gets the server's message as a toast instead.
 */
package br.com.garderia.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.user.UserProfileActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var server: FundApiServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Set by openProfile; reading it before that call throws, since it is lateinit.
     */
    private lateinit var main: MainActivity

    /**
     * Defaults to the member whose profile data the first test expects; the second test passes the
     * other member.
     */
    private fun openProfile(idfrg: String = "123456", password: String = "senha123"): UserProfileActivity {
        main = TestApp.loginToHome(idfrg, password)
        main.findViewById<View>(R.id.imgvHomeUserAvatar).performClick()
        return TestApp.next() as UserProfileActivity
    }

    @Test
    fun theProfileShowsTheServersDataAndAPickedPhotoBecomesTheThumbnail() {
        val profile = openProfile()
        assertTrue(AndroidHost.waitFor({ profile.findViewById<TextView>(R.id.tvUserFullName).text == "Maria Silva" }, 5000))
        assertEquals("123.456.789-09", profile.findViewById<TextView>(R.id.tvCpf).text)
        assertEquals("maria.silva@example.com", profile.findViewById<TextView>(R.id.tvEmail).text)

        // Both permissions are granted up front so the avatar click goes straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES")
        profile.findViewById<View>(R.id.userImageAvatarUserProfile).performClick()
        val chooser = shadowOf(profile).nextStartedActivityForResult
        // This is the request code the profile uses to start the picker; the result below is
        // delivered against this same intent.
        assertEquals(1000, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, AccountSteps.startedIntent()!!.action)
        val picked = File(profile.cacheDir, "foto.jpg")
        // A real 64 by 64 red JPEG is written so the app has decodable image data to compress and
        // upload.
        picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Imagem incluída com sucesso." }, 5000))

        val photos = server.state().getAsJsonObject("account").getAsJsonObject("photos")
        // Exactly one stored photo shows the picked file was sent once.
        assertEquals(1, photos.size())
        val imageHash = photos.keySet().first()
        assertEquals("image/jpeg", photos[imageHash].asJsonObject["contentType"].asString)
        // sent as the compressed copy, not the picked original
        assertTrue(photos[imageHash].asJsonObject["fileName"].asString.startsWith("foto_"))
        val thumbnail = server.state().getAsJsonArray("users")[0].asJsonObject["thumbnail"].asString
        // The thumbnail address ends with the key under which the server stored the photo, which
        // ties the user record to the upload.
        assertTrue(thumbnail.endsWith("/Users/Photo/$imageHash"))
        // Fetches the thumbnail from the stub server over HTTP to show the stored bytes can be
        // served back.
        assertTrue(URL(thumbnail).readBytes().isNotEmpty())

        // The next login hands the stored photo to the tabs.
        AccountSteps.plusMenu(main, R.id.menu_sair)
        TestApp.next().findViewById<View>(R.id.cl_container_servicos).performClick()
        val login = TestApp.next()
        // Only the password is typed; the test relies on the user field still holding the id from
        // the earlier sign-in.
        login.findViewById<EditText>(R.id.inputEdSenha).setText("senha123")
        login.findViewById<View>(R.id.loginButton).performClick()
        val home = TestApp.next()
        assertEquals(thumbnail, home.intent.getStringExtra("user_profile_photo"))
    }

    @Test
    fun aMemberWithoutRegistrationDataSeesTheServersMessage() {
        openProfile("654321", "senha456")
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Dados cadastrais não encontrados" }, 5000))
    }
}
