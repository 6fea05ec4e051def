package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.views.AdViewListener

/**
 * A view that shows one interactive (TVIS) ad: AdViewer prepares it and plays it along the content.
 */
interface AdView {
    val multicast: MulticastDelegate<AdViewListener>

    fun prepare(data: Any?, adSettings: ComplexSettings)

    suspend fun play()

    suspend fun setMediaPlayHead(mediaPlayHead: Long)

    fun release()

    suspend fun getMeta(): AdMeta?
}
