package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.model.NextVideoRepository
import ru.valvonex.player.model.PlaybackType

class NextVideoLoadedListener(
    private val readyScope: PlayerScreenControllerDelegate.ReadyScope,
    private val delegate: PlayerScreenControllerDelegate,
    private val hasEpisodes: Boolean,
    private val currentVideo: Video,
    private val playbackType: PlaybackType
) : NextVideoRepository.OnNextVideoLoadedListener {

    override fun onNextVideoLoaded(video: VhsNextVideo) {
        // Runs on readyScope.mainScope after the callback returns, not inside it.
        readyScope.mainScope.launch {
            with(readyScope.presenter) {
                // Prev/next availability is fired before the end-screen content is applied;
                // getNextVideo is skipped when playerController is null.
                fireState(delegate.getPrevNextAvailableState(hasEpisodes, false))
                delegate.playerController?.getNextVideo()
                delegate.applyEndScreenContent()
            }
        }
    }

}
