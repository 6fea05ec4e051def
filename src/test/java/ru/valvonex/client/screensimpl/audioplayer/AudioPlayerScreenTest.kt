package ru.valvonex.client.screensimpl.audioplayer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.models.screen.initdata.AudioPlayerInitData
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState

/** The audio player: it plays the episode it is opened on and shows what it plays. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerScreenTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun thePlayerShowsTheEpisodeItPlays() {
        AppScreens.start()
        // as an audio block opens its episode (showAudioPlayer)
        val state = AppScreens.show(AudioPlayerScreenPresenter::class.java, AudioPlayerInitData(201, 302, 0, "Город на холме"))
            .await(AudioPlayerScreenState::class.java) { !it.isLoading }
        assertEquals("Старый дом", state.metaState.title)
    }
}
