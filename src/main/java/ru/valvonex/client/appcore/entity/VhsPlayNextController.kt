package ru.valvonex.client.appcore.entity

import ru.valvonex.models.vhs.VhsNextVideo

/**
 * Decides whether the next video from VHS can be played or a purchase screen is shown instead.
 */
interface VhsPlayNextController {

    enum class ProcessResultType {
        CAN_PLAY,
        SHOULD_BUY,
    }

    data class ProcessResult(val type: ProcessResultType)

    fun process(vhsVideo: VhsNextVideo?): ProcessResult
}
