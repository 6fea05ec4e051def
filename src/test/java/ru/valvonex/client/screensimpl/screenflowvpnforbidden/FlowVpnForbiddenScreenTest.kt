/*
 * Opens the flow tab's VPN-forbidden popup by calling showBaseScreen on the navigator. It waits
 * until the Compose texts contain the popup's country wording, then checks that the error title
 * string is among them and that nothing is unreadable.
 */
package ru.valvonex.client.screensimpl.screenflowvpnforbidden

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.NavigatorImpl
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts

/** The flow tab's root where a VPN is seen, as the tab switch shows it: the popup headed by its error title, readable. */
@RunWith(RobolectricTestRunner::class)
class FlowVpnForbiddenScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePopupIsHeadedByTheErrorTitle() {
        val component = AppScreens.start()
        // The cast is needed because showBaseScreen is called on the NavigatorImpl implementation.
        AppScreens.drawn(component, FlowVpnForbiddenScreen::class.java) { (it as NavigatorImpl).showBaseScreen(2, null, true, false) }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the popup's texts") { composeTexts(root).any { "Россия" in it } }
        // Reading the title from resources keeps the check in line with the app's own string.
        val title = root.context.getString(R.string.provider_vpn_forbidden_error_title)
        // The message is the whole text list, so a failure shows what was actually drawn.
        assertTrue(composeTexts(root).toString(), title in composeTexts(root))
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }
}
