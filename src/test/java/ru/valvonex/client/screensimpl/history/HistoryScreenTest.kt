package ru.valvonex.client.screensimpl.history

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.composeTexts

/** The viewing history, as the profile's history tile opens it (showHistoryScreen), draws its title for a new user. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theHistoryIsDrawn() {
        val component = AppScreens.start()
        AppScreens.drawn(component, HistoryComposeScreen::class.java) { it.showHistoryScreen() }
        val activity = AppScreens.activity!!.get()
        val title = activity.getString(R.string.header_history)
        AppScreens.runUntil("the history's title") { title in composeTexts(activity.window.decorView) }
    }
}
