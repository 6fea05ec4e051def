package ru.valvonex.client.screensimpl.chat

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.appcore.MainComponent
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.uikit.UiKitButton

/**
 * The chat's forms as a user opens them: the sign-in chat (the link ruiviclient://user/authorization) draws its e-mail or
 * phone input over its continue button, the certificate's activation (showCertificateScreen) its code input over its
 * continue button; each button with its caption, nothing drawn over another.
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

    /** The chat that [open] shows, drawn: its form's button, once its bubbles (paced by the main thread's clock) are in. */
    private fun formButton(component: MainComponent, open: (Navigator) -> Unit): UiKitButton {
        AppScreens.drawn(component, ChatScreen::class.java, open)
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the form's button") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); buttons(root).isNotEmpty() }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
        return buttons(root).single()
    }

    @Test
    fun theSignInChatsContinueButtonHasItsCaption() {
        val component = AppScreens.start(link = Uri.parse("ruiviclient://user/authorization"))
        assertEquals("Continue button", formButton(component) {}.getTitle().toString())
    }

    @Test
    fun theCertificatesContinueButtonHasItsCaption() {
        val component = AppScreens.start()
        assertEquals("Text 01ab", formButton(component) { it.showCertificateScreen() }.getTitle().toString())
    }
}
