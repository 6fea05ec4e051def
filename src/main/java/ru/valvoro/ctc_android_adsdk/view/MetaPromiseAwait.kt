/*
 * Awaits pipeAsync over vastMetas with the NoBannerMeta check, and falls back to NoBannerMeta.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.pipeAsync
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta

internal suspend fun VASTView.metaPromiseAwait(): AdMeta {
    // A null pipe result becomes NoBannerMeta.
    return (vastMetas.pipeAsync(MetaPromiseNoBannerCheck).await() as AdMeta?) ?: NoBannerMeta
}
