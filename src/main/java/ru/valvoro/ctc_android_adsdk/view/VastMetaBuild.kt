/*
 * Maps a pending inline ad to VastAdMeta when it can be played, and to NoBannerMeta otherwise.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.Ad
import ru.valvoro.models.Creative
import ru.valvoro.models.Extension

internal suspend fun VASTView.vastMetaBuild(ad: Deferred<Ad.InLine?>): AdMeta {
    // Only the first creative counts, and it must be Linear with a media file whose type is in
    // mediaFileTypes.
    return ad.await()?.creatives?.firstOrNull()
        ?.let {
            (it as? Creative.Linear)?.mediaFiles?.firstOrNull { mediaFile -> this.mediaFileTypes.contains(mediaFile?.type) }
        }?.let {
            // The first Exclusive extension's value sets the flag, and with none the flag is
            // false.
            VastAdMeta(ad.await()?.extensions?.filterIsInstance<Extension.Exclusive>()?.firstOrNull()?.value?: false)
        }?:(NoBannerMeta)
}
