package ru.valvonex.client.screensimpl.verticalseries

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState

/** The vertical series player: the series' episodes from the stand-in, opened on the asked one, whose stream it plays. */
@RunWith(RobolectricTestRunner::class)
class VerticalSeriesPlayerScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theEpisodeOpensAmongTheSeriesEpisodes() {
        AppScreens.start()
        // as the seasons popup opens an episode (showVerticalSeriesPlayer): its series, the episode, its watch time
        val shown = AppScreens.show(VerticalSeriesPlayerScreenPresenter::class.java, VerticalSeriesPlayerInitData(201, 302, 0))
        val state = shown.await(VerticalSeriesPlayerScreenState::class.java) { it.itemStates.size == 5 }
        assertEquals(listOf(301, 302, 303, 304, 305), state.itemStates.map { it.itemId })
        assertEquals(listOf("1 сезон, 2 серия", "Город на холме"), state.itemStates[1].let { listOf(it.primaryMetaText, it.title) })
        assertEquals(1, state.initialItemPosition)
        val presenter = shown.presenter as VerticalSeriesPlayerScreenPresenter
        AppScreens.runUntil("the episode's stream") { presenter.cachedEmbeddedPlayerModel != null }
        assertEquals(true, presenter.cachedEmbeddedPlayerModel!!.playerStreamArray[0].url?.endsWith("/media/sample.mp4"))
    }
}
