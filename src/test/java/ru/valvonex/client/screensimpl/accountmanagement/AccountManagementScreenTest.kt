package ru.valvonex.client.screensimpl.accountmanagement

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.shownComposeTexts
import ru.valvonex.models.screen.initdata.AccountManagementInitData

/**
 * Account management as the TV's sign-in opens it over the main screen (showAccountManagementFragmentCantGoBack): its
 * sheet rises onto the screen with the account's avatar and title. Its confirmation (showAccountManagementConfirmScreen)
 * rises with its buttons and stays until the user hides it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagementScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theAccountsSheetRises() {
        val component = AppScreens.start()
        AppScreens.drawn(component, AccountManagementScreen::class.java) { it.showAccountManagementFragmentCantGoBack() }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the account's sheet on the screen") { "Account management screen account title" in shownComposeTexts(root) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }

    @Test
    fun theConfirmationsSheetRises() {
        val component = AppScreens.start()
        AppScreens.drawn(component, AccountManagementConfirmScreen::class.java) { it.showAccountManagementConfirmScreen(AccountManagementInitData()) }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the confirmation's sheet on the screen") { "Cancel" in shownComposeTexts(root) }
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }
}
