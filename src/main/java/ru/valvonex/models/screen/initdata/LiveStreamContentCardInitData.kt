/*
 * Carries the broadcast id that a live stream content card screen opens with, and this class
 * stores only broadcastId.
 */
package ru.valvonex.models.screen.initdata

class LiveStreamContentCardInitData(contentId: Int? = null, compilationId: Int? = null,
                                    broadcastId: Int? = null) : ScreenInitData() {
    @JvmField
    var broadcastId: Int? = broadcastId
}
