package ru.valvonex.client.screensimpl

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.screensessiondied.SessionDiedScreen
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.SubscriptionsManagementScreen
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.screensimpl.settings.shownComposeTexts

/**
 * Screens laid out on the even grid's columns, opened through the navigator on a landscape screen (a tablet held
 * sideways, the TV's 960dp): their texts and buttons stand within the window, none over another.
 */
@RunWith(RobolectricTestRunner::class)
class LandscapeScreensTest {

    @After
    fun stop() = AppScreens.stop()

    private fun shows(width: Int, height: Int, vararg texts: Int) {
        val root = AppScreens.activity!!.get().window.decorView
        val wanted = texts.map { root.context.getString(it) }
        AppScreens.runUntil("the screen's texts") { composeTexts(root).containsAll(wanted) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root, width, height))
        assertTrue(shownComposeTexts(root).toString(), shownComposeTexts(root).containsAll(wanted))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun theTwoButtonPopupShowsItsTextsAndButtonsOnATabletHeldSideways() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SessionDiedScreen::class.java) { it.showSessionDiedPopupScreen() }
        shows(1280, 800, R.string.session_died_title, R.string.session_died_sign_up_button_title, R.string.session_died_cancel_button_title)
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    fun theSubscriptionsShowTheirCardAndLinksOnA960dpLandscapeScreen() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SubscriptionsManagementScreen::class.java) { it.showSubscriptionsManagement() }
        shows(1920, 1080, R.string.subscriptionscreen_login, R.string.subscriptionscreen_activate_certificate)
    }
}
