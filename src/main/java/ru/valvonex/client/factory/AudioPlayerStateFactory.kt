package ru.valvonex.client.factory

import ru.valvonex.client.player.audio.AudioError
import ru.valvonex.client.player.audio.AudioPlayData
import ru.valvonex.client.player.audio.AudioTick
import ru.valvonex.client.player.audio.NowPlayingData
import ru.valvonex.models.tabbarcontainer.TabBarContainerAudioPlayerState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the tab bar's audio mini player state from the audio mediator's latest data. Holds no
 * state.
 */
object AudioPlayerStateFactory {

    /**
     * The plank shows the playing item's title, its compilation's title and poster; until the
     * item's data has arrived (or while the play data says loading) it is the loading stub. An
     * error from the mediator marks the plank as failed; without a tick the progress is 0.
     */
    fun createAppState(
        strings: StringResourceWrapper,
        playData: AudioPlayData?,
        errorData: AudioError?,
        nowPlayingData: NowPlayingData?,
        tickerData: AudioTick?,
    ): TabBarContainerAudioPlayerState = TabBarContainerAudioPlayerState(
        title = nowPlayingData?.title ?: "",
        subtitle = nowPlayingData?.compilationTitle ?: "",
        posterUrl = nowPlayingData?.posterUrl ?: "",
        contentId = nowPlayingData?.contentId ?: playData?.contentId ?: -1,
        progress = tickerData?.progress ?: 0f,
        isPlaying = playData?.isPlaying ?: false,
        isLoading = nowPlayingData == null || playData?.isLoading == true,
        isBuffering = playData?.isBuffering ?: false,
        isError = errorData != null,
        isEnded = playData?.isEnded ?: false,
    )
}
