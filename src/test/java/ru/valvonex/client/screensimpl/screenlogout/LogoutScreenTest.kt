package ru.valvonex.client.screensimpl.screenlogout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.profile.ProfileScreen
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.client.utils.NavigationHelper

/**
 * Logging out through the logout popup (showLogout, as the PIN screen opens it for a PIN-protected logout): its title,
 * text and two captioned buttons none over another; its logout button signs the account out and shows the profile.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePopupsLogoutSignsTheAccountOut() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        val screen = AppScreens.drawn(component, LogoutScreen::class.java) { it.showLogout() }
        val root = AppScreens.activity!!.get().window.decorView
        // the title, the text, the stay button and the logout button (the presenter's strings)
        AppScreens.runUntil("the popup's texts") { "Text 7f130731" in composeTexts(root) }
        assertEquals(listOf("Text 7f130736", "Text 7f130734", "Text 7f130732", "Text 7f130731"), composeTexts(root).filter { it.startsWith("Text 7f13073") })
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))

        // the logout button's event: the account signed out, the profile shown in the popup's place
        AppScreens.failingOnMainThreadErrors {
            screen.fireEvent(LogoutScreenEvents.OtherButtonClick())
            AppScreens.runUntil("the account signed out") { !component.userController().isCurrentUserIvi }
            AppScreens.runUntil("the profile") { NavigationHelper.getClass(component.navigator().currentFragment) == ProfileScreen::class.java }
        }
    }
}
