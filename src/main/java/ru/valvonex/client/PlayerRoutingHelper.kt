/*
 * Builds the argument Bundle for opening the video player. Each bundle holds the Video under
 * content_video, written through the lazily resolved BundleArgsLinker, and a start time with a
 * continue-watch flag from BasePlaybackFlowController. The online path reads continueWatchTimeSec,
 * while the offline path reads watch_time and can also add an OfflineFile.
 */
package ru.valvonex.client

import android.annotation.SuppressLint
import android.os.Bundle
import dagger.Lazy
import javax.inject.Inject
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Video
import ru.valvonex.player.flow.BasePlaybackFlowController
import ru.valvonex.storage.BundleArgsLinker

@SuppressLint("UnsafeOptInUsageError")
class PlayerRoutingHelper @Inject constructor(
    val bundleArgsLinker: Lazy<@JvmSuppressWildcards BundleArgsLinker>,
) {

    fun createVideoPlayerArgs(video: Video) =
        Bundle().apply {
            writeContentAndVideoToArgs(this, video)
            val continueWatchTimeSec = video.continueWatchTimeSec
            // The flag is true only for a positive time: 120 gives true, while 0 or a negative
            // value gives false.
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, continueWatchTimeSec, continueWatchTimeSec > 0)
        }

    fun createVideoPlayerArgsForOffline(file: OfflineFile?, video: Video) =
        Bundle().apply {
            // The file goes under key_offline_file; a null file puts nothing, so the key reads back null.
            if (file != null) bundleArgsLinker.get().putArgs(this, "key_offline_file", OfflineFile::class.java, file)
            writeContentAndVideoToArgs(this, video)

            // The offline path uses watch_time rather than continueWatchTimeSec and applies the
            // same rule that a positive value means true.
            val watchTime = video.watch_time
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(this, watchTime, watchTime > 0)
        }

    /**
     * Both builders call this, so the video key stays the same for online and offline playback.
     */
    fun writeContentAndVideoToArgs(bundle: Bundle, video: Video) {
        bundleArgsLinker.get()
            .putArgs(bundle, "content_video", Video::class.java, video)
    }

}
