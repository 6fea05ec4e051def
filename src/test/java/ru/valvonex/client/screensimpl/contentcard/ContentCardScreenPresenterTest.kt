package ru.valvonex.client.screensimpl.contentcard

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.TitleBlockState

/** The content card: opened on a film, it loads the film from the server and hands the view its title block. */
@RunWith(RobolectricTestRunner::class)
class ContentCardScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun openingAFilmsCardShowsItsTitle() {
        AppScreens.start()
        // as the main page's navigation opens a film (kind 1) by its id
        val shown = AppScreens.show(ContentCardScreenPresenter::class.java,
            ContentCardScreenInitDataFactory.create(ContentParams(101, 1, true, false, false, false)))

        val title = shown.await(TitleBlockState::class.java) { !it.isLoading }

        assertEquals(true, title.isVisible)
        assertEquals("Тихая гавань", title.title)
    }
}
