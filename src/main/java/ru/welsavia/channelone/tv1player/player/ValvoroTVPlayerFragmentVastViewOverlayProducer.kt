/*
 * Function object that returns the same VastViewOverlay it was built with on every call.
 */
package ru.welsavia.channelone.tv1player.player

import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay

internal class ValvoroTVPlayerFragmentVastViewOverlayProducer(
        private val vastViewOverlay: VastViewOverlay
) : () -> VastViewOverlay {
    override fun invoke(): VastViewOverlay {
        return vastViewOverlay
    }
}
