package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.settings.shownComposeTexts
import ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData

/**
 * The seasons and episodes popup as a poster's long-click menu opens it for an unfinished episode (its seasons and
 * series item: showSeasonsAndEpisodesPopup with the episode's series, season and id): the series' seasons, and the
 * episode's season's episodes by number and title.
 */
@RunWith(RobolectricTestRunner::class)
class SeasonsAndEpisodesPopupScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theSeasonsAndTheSeasonsEpisodesShow() {
        val component = AppScreens.start()
        AppScreens.drawn(component, SeasonsAndEpisodesPopupScreen::class.java) { it.showSeasonsAndEpisodesPopup(SeasonsAndEpisodesPopupInitData(201, 1, 301)) }
        val root = AppScreens.activity!!.get().window.decorView
        AppScreens.runUntil("the season's episodes") { "1. Приезд" in shownComposeTexts(root) }
        val shown = shownComposeTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("1 сезон", "2 сезон", "1. Приезд", "2. Старый дом", "3. Ключ от подвала")))
        assertEquals(emptyList<String>(), AppScreens.unreadable(root))
    }
}
