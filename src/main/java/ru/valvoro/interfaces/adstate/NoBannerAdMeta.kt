package ru.valvoro.interfaces.adstate

import kotlinx.coroutines.Deferred

/**
 * The meta of "no ad to show": its data and meta are ready at once.
 */
interface NoBannerAdMeta : AdMeta {
    val dataPromise: Deferred<Unit>
    val metaPromise: Deferred<AdMeta>
}
