/*
 * Watches player time on the main thread and asks the interactor to show the informer once enough
 * time has passed while not in picture-in-picture.
 */
package ru.valvonex.client.player.informer

import ru.valvonex.player.controller.IPlayerController
import ru.valvonex.utils.ThreadUtils

internal class PlayerSvpkInformerTimer(
    private val playerController: IPlayerController?,
    private val svpkInformerDataInteractor: SvpkInformerInteractor,
    private val isInPip: () -> Boolean
) {
    /**
     * Once set, run returns without reposting itself, so the polling loop ends for good.
     */
    @Volatile
    private var stop: Boolean = false

    private var lastTimestamp: Long = 0L

    private val videoWaitHandler = ThreadUtils.getMainThreadHandler()

    // Polls the watch time every second until the informer is due, then shows it once
    private val runnable = object : Runnable {
        override fun run() {
            if (!stop) {
                // A missing controller reads as position 0, so delta never grows.
                val curPosition = playerController?.watchTimeMillisecNoCorrection ?: 0L
                val delta = curPosition - lastTimestamp

                // timeToShow is in seconds; for example, 30 fires once delta reaches 30000 ms, and
                // with no informer data the threshold is 0, so it fires on the first check outside
                // picture-in-picture.
                val checkTime = svpkInformerDataInteractor.informerData?.timeToShow ?: 0
                if (delta >= checkTime * 1000 && !isInPip()) {
                    svpkInformerDataInteractor.showInformer()
                    stop = true
                    videoWaitHandler.removeCallbacks(this)
                } else {
                    videoWaitHandler.postDelayed(this, 1000)
                }
            }
        }
    }

    companion object
}
