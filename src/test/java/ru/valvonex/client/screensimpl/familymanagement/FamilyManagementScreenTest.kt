package ru.valvonex.client.screensimpl.familymanagement

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts

/**
 * The family management, as the profile's accounts tile opens it for a signed-in account (showFamilyManagementScreen),
 * draws its title and profile choice once the account's sharing info has come, in place of its loader.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyManagementScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theScreenIsDrawnOnceTheAccountsInfoComes() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        AppScreens.drawn(component, FamilyManagementScreen::class.java) { it.showFamilyManagementScreen() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the screen's title") { activity.getString(R.string.family_screen_main_header) in composeTexts(activity.window.decorView) }
        }
    }
}
