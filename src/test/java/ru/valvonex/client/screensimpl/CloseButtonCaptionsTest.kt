package ru.valvonex.client.screensimpl

import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.captcha.CaptchaScreen
import ru.valvonex.client.screensimpl.screenlanding.LandingScreen
import ru.valvonex.client.tv.texts
import ru.valvonex.uikit.UiKitSimpleControlButton

/**
 * The close buttons whose code names no caption (the captcha's, the subscription landing's as the profile's
 * subscriptions button opens it) show the word "Close", so each screen is readable and a user finds how to leave it.
 */
@RunWith(RobolectricTestRunner::class)
class CloseButtonCaptionsTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theCaptchaAndTheLandingShowTheirCloseButtonsCaption() {
        val component = AppScreens.start()
        val captcha = AppScreens.drawn(component, CaptchaScreen::class.java) { it.showCaptchaScreen(false) }
        assertShown(captcha.mLayoutBinding.closeButton, component.navigator().currentFragment as Fragment)
        val landing = AppScreens.drawn(component, LandingScreen::class.java) { it.showBuyCardPage() }.useLayoutBinding { it.listLanding }!!
        AppScreens.runUntil("the landing's button shown") { landing.accentButton.isShown && landing.accentButton.height > 0 }
        assertShown(landing.closeButton, component.navigator().currentFragment as Fragment)
    }

    private fun assertShown(closeButton: UiKitSimpleControlButton, screen: Fragment) {
        assertEquals(listOf("Close"), texts(closeButton))
        assertEquals(emptyList<String>(), AppScreens.unreadable(screen.requireView()))
    }
}
