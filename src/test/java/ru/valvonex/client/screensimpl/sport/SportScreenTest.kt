package ru.valvonex.client.screensimpl.sport

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens

/** The sport page: the server's sport page with its blocks, the tournament's broadcasts. */
@RunWith(RobolectricTestRunner::class)
class SportScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSportPageShowsTheTournamentsBroadcasts() {
        val component = AppScreens.start()
        // as a server's MAPI action opens it (showSportScreen)
        val binding = AppScreens.drawn(component, SportScreen::class.java) { it.showSportScreen(false) }.mLayoutBinding
        AppScreens.runUntil("the tournament's broadcasts") { binding.mState?.blocks?.firstOrNull()?.items?.size == 2 }
        assertEquals("Спорт", binding.mState!!.title)
        assertEquals("Тур стенда", binding.mState!!.blocks[0].title)
    }
}
