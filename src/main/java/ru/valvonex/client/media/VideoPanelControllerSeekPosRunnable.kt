/*
 * Applies a posted seekbar value chosen by classId: 0 sets the current position, and any other id
 * sets the maximum.
 */
package ru.valvonex.client.media

class VideoPanelControllerSeekPosRunnable(
    val controller: VideoPanelController,
    val pos: Int,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // While the seek controller is frozen, the position update is dropped, not
                // deferred.
                if (!controller.mPlayerSeekController!!.isFrozen) {
                    controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar.currentPos =
                        pos
                }
            }
            else -> {
                controller.mVideoPanelBinding!!.videoPanelBottom.seekbarWithControls.seekbar.maxPos = pos
            }
        }
    }
}
