/*
 * Two listeners for finished next-video loads, each refreshing prev/next availability and
 * end-screen content on the ready scope's main scope. NextVideoLoadedListener retries on a worker
 * when nothing was loaded, and otherwise derives availability from the controller's next video.
 * NextVideoLoadedListener1 ignores the loaded value and always reports next as unavailable.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch
import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.flow.WatchElseBlockHolder
import ru.valvonex.player.model.NextVideoRepository
import ru.valvonex.player.model.PlaybackType
import ru.valvonex.utils.ThreadUtils

class NextVideoLoadedListener(
    private val readyScope: PlayerScreenControllerDelegate.ReadyScope,
    private val watchElseBlockHolder: WatchElseBlockHolder,
    private val currentVideo: Video,
    private val delegate: PlayerScreenControllerDelegate,
    private val hasEpisodes: Boolean,
    private val playbackType: PlaybackType,
) : NextVideoRepository.OnNextVideoLoadedListener {
    override fun onNextVideoLoaded(loadedVideo: VhsNextVideo?) {
        // With nothing loaded, the next video is asked for again on a worker (as the old player
        // presenter does) and no prev/next state is fired.
        if (loadedVideo == null) {
            ThreadUtils.runOnWorker({ watchElseBlockHolder.loadNextVideo(currentVideo) }, true)
            return
        }
        readyScope.mainScope.launch {
            // The loaded value itself isn't read, and availability again needs a non-null next
            // video from a compilation.
            val next = readyScope.controller.getNextVideo()
            readyScope.presenter.fireState(
                state = delegate.getPrevNextAvailableState(
                    hasEpisodes,
                    next != null && next.isVideoFromCompilation()
                )
            )
            // End-screen content is applied only after the state has been fired, and only through
            // runIfReady.
            delegate.runIfReady(null) { delegate.applyEndScreenContent() }
        }
    }

}

class NextVideoLoadedListener1(
    private val readyScope: PlayerScreenControllerDelegate.ReadyScope,
    private val delegate: PlayerScreenControllerDelegate,
    private val hasEpisodes: Boolean,
    private val currentVideo: Video,
    private val playbackType: PlaybackType
) : NextVideoRepository.OnNextVideoLoadedListener {

    override fun onNextVideoLoaded(video: VhsNextVideo?) {
        readyScope.mainScope.launch {
            with(readyScope.presenter) {
                // Next is reported unavailable whatever was loaded, and with a null
                // playerController the next-video call is skipped.
                fireState(delegate.getPrevNextAvailableState(hasEpisodes, false))
                delegate.playerController?.getNextVideo()
                delegate.applyEndScreenContent()
            }
        }
    }

}
