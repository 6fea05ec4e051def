package ru.valvonex.client.screensimpl.htmltext

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.help.composeTexts

/** The referral programme's about, as the navigator opens it (showAboutReferralProgram), draws the HTML text screen with its title. */
@RunWith(RobolectricTestRunner::class)
class HtmlTextScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theReferralProgrammesAboutIsDrawnWithItsTitle() {
        val component = AppScreens.start()
        AppScreens.drawn(component, HtmlTextScreen::class.java) { it.showAboutReferralProgram() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the screen's title") { activity.getString(R.string.about_referral_program) in composeTexts(activity.window.decorView) }
        }
    }
}
