package ru.valvonex.client.screensimpl.audiotableofcontents

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.AudioTableOfContentsInitData
import ru.valvonex.models.screen.state.audiocontents.AudioContentsScreenState

/** An audio title's contents: its episodes, season after season, as the server gives them. */
@RunWith(RobolectricTestRunner::class)
class AudioTableOfContentsScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun theContentsListTheTitlesEpisodes() {
        AppScreens.start()
        // as the audio player's contents button opens it (showAudioContents)
        val contents = AppScreens.show(AudioTableOfContentsScreenPresenter::class.java, AudioTableOfContentsInitData().apply { compilationId = 201 })
            .await(AudioContentsScreenState::class.java) { !it.isLoading && it.items.isNotEmpty() }
        assertEquals(listOf("Приезд", "Старый дом", "Ключ от подвала", "Новый сосед", "Ярмарка"), contents.items.map { it.title })
    }
}
