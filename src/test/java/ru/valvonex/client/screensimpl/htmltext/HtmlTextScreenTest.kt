package ru.valvonex.client.screensimpl.htmltext

import android.os.Looper
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.tv.texts

/**
 * The referral programme's about, as the navigator opens it (showAboutReferralProgram), draws the HTML text screen with
 * its title and the text its link loads from the stand-in (stubs/backend/texts/referral.html).
 */
@RunWith(RobolectricTestRunner::class)
class HtmlTextScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theReferralProgrammesAboutIsDrawnWithItsTitleAndText() {
        val component = AppScreens.start()
        AppScreens.drawn(component, HtmlTextScreen::class.java) { it.showAboutReferralProgram() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the screen's title") { activity.getString(R.string.about_referral_program) in composeTexts(activity.window.decorView) }
            // the loader blinks until the text comes, and Robolectric's idle() follows its frames for good: one task at a time
            val end = System.currentTimeMillis() + 30_000
            while (texts(activity.window.decorView).none { "описание реферальной программы" in it }) {
                check(System.currentTimeMillis() < end) { "waited 30 s for the served text" }
                shadowOf(Looper.getMainLooper()).runOneTask()
                Thread.sleep(1)
            }
        }
    }
}
