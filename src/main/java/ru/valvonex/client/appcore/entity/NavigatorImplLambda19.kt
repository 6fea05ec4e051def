/*
 * Opens a video in two steps keyed by classId. Step 0 copies the video and applies adult gating.
 * Step 1 builds player arguments and opens the player only if the connection controller allows the
 * action.
 */
package ru.valvonex.client.appcore.entity

import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerScreenInitData

class NavigatorImplLambda19(val navigator: NavigatorImpl, val sourceVideo: Video?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val video = Video(sourceVideo)
                // Content counts as adult when Genre.isEro matches its genres or restrict is at
                // least 18; a null restrict counts as 0, so restrict 16 with non-matching genres
                // goes on to step 1.
                if (navigator.needShowPincodeForAdult() && (video.genres?.let { Genre.isEro(*it) } == true || (video.restrict ?: 0) >= 18)) {
                    navigator.showPincodeScreen(PlayerScreenInitData(video, null, true))
                } else {
                    val runnable = NavigatorImplLambda19(navigator, video, 1)
                    // Step 1 receives the copied video, not the original sourceVideo.
                    navigator.mFragments.doInBackgroundOrScheduleTransaction(runnable)
                }
            }
            else -> {
                val bundle = VideoPlayerUtils.createVideoPlayerArgs(sourceVideo)
                if (navigator.mConnectionController!!.checkIsActionAvailable()) {
                    navigator.openPlayer(bundle, true)
                }
            }
        }
    }
}
