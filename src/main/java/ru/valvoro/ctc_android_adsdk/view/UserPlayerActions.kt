package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext

/**
 * What the viewer can do with a playing VAST ad.
 */
interface UserPlayerActions {
    var isActive: Boolean

    fun pause()

    fun resume()

    fun skip()

    fun close()

    fun goto(context: VastViewGoToContext)

    fun reset()
}
