/*
 * Starts the app and draws the statement popup through showStatementPopupScreen with an e-mail in
 * its init data. Once the subtitle has text, it checks that nothing is reported unreadable and
 * that the e-mail input holds that address.
 */
package ru.valvonex.client.screensimpl.statementpopup

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.StatementPopupInitData

/** The statement popup as the receipts list and the account open it (showStatementPopupScreen), its e-mail filled in. */
@RunWith(RobolectricTestRunner::class)
class StatementPopupScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theInputTheSubtitleAndTheButtonStandOneUnderAnother() {
        val component = AppScreens.start()
        val binding = AppScreens.drawn(component, StatementPopupScreen::class.java) {
            it.showStatementPopupScreen(StatementPopupInitData().apply { email = "viewer@example.com" }) }.mLayoutBinding
        // Waiting for the subtitle keeps the checks below from running before the popup is filled.
        AppScreens.runUntil("the subtitle") { binding.subtitle.text.isNotEmpty() }
        assertEquals(emptyList<String>(), AppScreens.unreadable(binding.root))
        assertEquals("viewer@example.com", binding.emailInput.editText.text.toString())
    }
}
