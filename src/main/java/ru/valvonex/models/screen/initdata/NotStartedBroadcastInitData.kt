/*
 * Popup data for a broadcast or TV program that has not started yet, holding its type, start time
 * and channel. These are filled either by the secondary constructor or one field at a time.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.tv.TvChannel
import ru.valvonex.processor.Value

class NotStartedBroadcastInitData() : PopupScreenInitData() {
    @JvmField
    @Value
    var type: Type = Type.UNKNOWN

    @JvmField
    @Value
    var startTime: String = ""

    @JvmField
    @Value
    var tvChannel: TvChannel? = null

    /**
     * isTvProgram picks the type: true gives TV_PROGRAM and false gives BROADCAST, so this path
     * never leaves UNKNOWN.
     */
    constructor(tvChannel: TvChannel, startTime: String, isTvProgram: Boolean): this() {
        type = if (isTvProgram) Type.TV_PROGRAM else Type.BROADCAST
        this.tvChannel = tvChannel
        this.startTime = startTime
    }

    enum class Type {
        UNKNOWN,
        TV_PROGRAM,
        BROADCAST
    }
}
