package ru.valvonex.client.screensimpl.searchcatalog

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.LiveSearchHorizontalState

/** The search tab: typing a word asks the server's live search and hands the view what it found. */
@RunWith(RobolectricTestRunner::class)
class LiveSearchCatalogPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun typingAWordShowsTheContentsFound() {
        AppScreens.start()
        // the search tab as the navigator opens it (bottom tab 1)
        val shown = AppScreens.show(LiveSearchCatalogPresenter::class.java, SearchCatalogScreenInitData().apply { needTabs = false })

        shown.fire(SearchQueryChangeEvent("ветер", true, 5))
        val found = shown.await(LiveSearchHorizontalState::class.java) { !it.items.isNullOrEmpty() && !it.items[0].isPreloading }

        assertEquals(listOf("Северный ветер"), found.items.map { it.title })
    }
}
