/*
 * Starts unwrap(ad, 0) in GlobalScope and returns its pending Ad.InLine? result without waiting.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.models.Ad

internal fun VASTView.fetchAdContentAsync(ad: Ad): Deferred<Ad.InLine?> {
    return GlobalScope.async { unwrap(ad, 0) }
}
