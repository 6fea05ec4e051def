package ru.valvonex.factories

import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData

/**
 * Kotlin object: one lazily created instance shared by every caller.
 */
object LiveStreamContentCardScreenInitDataFactory {
    /** The live stream card of the broadcast with this id, as the broadcast blocks open it. */
    fun create(broadcastId: Int) = LiveStreamContentCardInitData(broadcastId = broadcastId)
}
