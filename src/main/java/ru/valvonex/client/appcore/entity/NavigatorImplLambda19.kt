package ru.valvonex.client.appcore.entity

import ru.valvonex.client.player.VideoPlayerUtils
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.PlayerScreenInitData

class NavigatorImplLambda19(val f0: NavigatorImpl, val f1: Video?, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val f = f0
                val video = Video(f1)
                // The pincode screen is required only when a pincode is needed and the video is
                // ero by genre or has restrict 18 or higher; null genres never match.
                if (f.needShowPincodeForAdult() && (video.genres?.let { Genre.isEro(*it) } == true || (video.restrict ?: 0) >= 18)) {
                    f.showPincodeScreen(PlayerScreenInitData(video, null, true))
                } else {
                    // Case 1 builds player args from the copied Video and opens the player only if
                    // the connection check passes.
                    val runnable = NavigatorImplLambda19(f, video, 1)
                    f.mFragments.doInBackgroundOrScheduleTransaction(runnable)
                }
            }
            else -> {
                val f = f0
                val bundle = VideoPlayerUtils.createVideoPlayerArgs(f1)
                if (f.mConnectionController!!.checkIsActionAvailable()) {
                    f.openPlayer(bundle, true)
                }
            }
        }
    }
}
