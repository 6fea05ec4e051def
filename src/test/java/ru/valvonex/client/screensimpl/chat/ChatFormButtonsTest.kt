package ru.valvonex.client.screensimpl.chat

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitIconedText

/**
 * The chat's forms as a user opens them: the sign-in chat (the link ruiviclient://user/authorization) draws its e-mail or
 * phone input over its continue button, the certificate's activation (showCertificateScreen) its code input over its
 * continue button; each button with its caption, nothing drawn over another; the certificate's message (its title and
 * text) and its rules drawn with a size, in a colour that shows, the rules' icon with a size and the icon server's image;
 * a code typed and sent by a signed-in user is refused by the stand-in, whose message the chat's failure shows.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFormButtonsTest {

    @After
    fun stop() = AppScreens.stop()

    private fun buttons(view: View): List<UiKitButton> = when (view) {
        is UiKitButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The chat that [open] shows, drawn: its form's button, once its bubbles (paced by the main thread's clock) are in. */
    private fun formButton(component: MainComponent, open: (Navigator) -> Unit): UiKitButton {
        AppScreens.drawn(component, ChatScreen::class.java, open)
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the form's button") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); buttons(root).isNotEmpty() }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        return buttons(root).single()
    }

    @Test
    fun theSignInChatsContinueAndLoginButtonsHaveTheirCaptions() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://user/authorization"))
        val next = formButton(component) {}
        assertEquals("Continue button", next.getTitle().toString())
        // an e-mail typed and sent: the password step's login button shows its word
        val root = AppScreens.activity!!.get().window.decorView
        root.allViews.filterIsInstance<EditText>().single().setText("viewer@example.com")
        next.performClick()
        val login = root.context.getString(R.string.login)
        AppScreens.runUntil("the password step's button") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); buttons(root).any { it.isShown && it.getTitle().toString() == login }
        }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }

    @Test
    fun theCertificatesMessageRulesAndContinueButtonAreReadable() {
        val component = AppScreens.start()
        assertEquals("Text 01ab", formButton(component) { it.showCertificateScreen() }.getTitle().toString())
        val activity = AppScreens.activity!!.get()
        val shown = texts(activity.window.decorView).filter { it.isShown }
        for (text in listOf(R.string.chat_send_certificate_message_title, R.string.chat_send_certificate_message_text,
                R.string.chat_send_certificate_see_rules_title).map { activity.getString(it) }) {
            val view = shown.single { it.text.toString() == text }
            assertTrue("'$text' drawn ${view.width}x${view.height} in #${Integer.toHexString(view.currentTextColor)}",
                view.width > 0 && view.height > 0 && Color.alpha(view.currentTextColor) > 0)
        }
        // the rules' icon, before their title, is drawn with a size and the image the icon server (the stand-in) draws
        val rulesTitle = activity.getString(R.string.chat_send_certificate_see_rules_title)
        val icon = (shown.single { it.text.toString() == rulesTitle }.parent as UiKitIconedText).mIcon!!
        assertTrue("the rules' icon ${icon.width}x${icon.height}", icon.isShown && icon.width > 0 && icon.height > 0)
        AppScreens.runUntil("the rules' icon's image") { (icon.background as? BitmapDrawable)?.bitmap != null }
    }

    @Test
    fun aTypedCertificateCodeIsRefusedWithTheStandInsMessage() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        val button = formButton(component) { it.showCertificateScreen() }
        val root = AppScreens.activity!!.get().window.decorView
        root.allViews.filterIsInstance<EditText>().single().setText("GIFT2024")
        button.performClick()
        AppScreens.runUntil("the refusal's message") { texts(root).any { it.isShown && it.text.toString() == "No certificate has the code GIFT2024" } }
    }
}
