/*
 * Opens the subscription landing through showBuyCardPage and takes its nested listLanding binding.
 * It waits until the accent button is laid out, then checks the title, the price caption, and that
 * the title ends at or above the button's top.
 */
package ru.valvonex.client.screensimpl.screenlanding

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/** The subscription's landing as the profile's subscriptions button opens it (showBuyCardPage): its title above its button. */
@RunWith(RobolectricTestRunner::class)
class LandingScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theBuyPageShowsTheSubscriptionAboveItsConnectButton() {
        val component = AppScreens.start()
        val landing = AppScreens.drawn(component, LandingScreen::class.java) { it.showBuyCardPage() }.useLayoutBinding { it.listLanding }!!
        // Waiting for a positive height as well as isShown ensures layout has given the button
        // real positions before they are compared.
        AppScreens.runUntil("the landing's button shown") { landing.accentButton.isShown && landing.accentButton.height > 0 }
        assertEquals("Подписка", landing.landingMainTitle.text.toString())
        assertEquals("Подключить за 399 ₽", landing.accentButton.getTitle().toString())
        assertTrue("the title under the button", bottom(landing.landingMainTitle) <= top(landing.accentButton))
    }

    /**
     * Index 1 of the screen location is the view's top y in pixels.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /**
     * For example, a view with top 200 and height 60 has its bottom at 260.
     */
    private fun bottom(view: View) = top(view) + view.height
}
