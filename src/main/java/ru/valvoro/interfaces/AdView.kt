package ru.valvoro.interfaces

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.AdViewState
import tv.valvoro.ads.listeners.AdViewListener

/**
 * A view that shows one kind of ad (VAST video, VPAID, MRAID, Yandex, NSK): AdViewer prepares it,
 * plays it in its container and reads what it shows through these members.
 */
interface AdView {
    val state: StateFlow<AdViewState>

    val multicast: MulticastDelegate<AdViewListener>

    suspend fun prepare(data: Any?, adSettings: AdSettings)

    fun beginCaching()

    suspend fun play(adMsecLeft: Long): Unit = play(adMsecLeft, 0)

    /**
     * For views that play one creative of several; the others play through play(adMsecLeft).
     */
    suspend fun play(adMsecLeft: Long, creativeNumber: Int): Unit = play(adMsecLeft)

    suspend fun stopAd()

    fun release()

    suspend fun getAdDuration(): Int?

    suspend fun getAdRemainingTime(): Int?

    suspend fun getAllViews(): List<AdView>?

    suspend fun getMeta(): AdMeta?

    suspend fun getVastURL(): String?

    suspend fun getCreativeURL(): String?

    suspend fun getCreativeMimetype(): String?

    suspend fun getCreativeBannerId(): String?

    suspend fun getIsAdPod(): Boolean? = null

    suspend fun getErid(): String? = null

    /**
     * Sends a tracking request; onHit gets whether it succeeded (no 4xx/5xx), the url without its
     * query and the HTTP status.
     */
    suspend fun hitUrl(uri: Uri, settings: VastSettings?, onHit: ((Boolean, String, Int) -> Unit)?) {
        NetworkManager.touch(uri, settings?.httpClientSettings, onHit)
    }
}
