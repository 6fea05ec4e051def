package ru.valvonex.client.screensimpl.receiptslist

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.profileonboarding.viewTexts
import stubs.backend.Backend

/**
 * The receipts list, as the profile's purchase history tile opens it for a signed-in account (showReceiptsList), lists a
 * bought film's receipt: its row (a broad poster) holds the film's title.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsListScreenTest {

    @After
    fun stop() {
        Backend.setUnpaid("video", 104)
        AppScreens.stop()
    }

    @Test
    fun aBoughtFilmsReceiptIsDrawn() {
        val component = AppScreens.start()
        AppScreens.signIn(component)
        Backend.setPaid("video", 104)
        AppScreens.drawn(component, ReceiptsListScreen::class.java) { it.showReceiptsList() }
        val activity = AppScreens.activity!!.get()
        AppScreens.failingOnMainThreadErrors {
            AppScreens.runUntil("the film's receipt") { "Последний рейс" in viewTexts(activity.window.decorView) }
        }
    }
}
