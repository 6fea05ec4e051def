/*
 * Builds a mapper that casts each element to Ad and starts fetching its inline content.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import ru.valvoro.models.Ad

internal fun VASTView.vastAdsFetch(): (Any?) -> Deferred<Ad.InLine?> = {
    fetchAdContentAsync(it as Ad)
}
