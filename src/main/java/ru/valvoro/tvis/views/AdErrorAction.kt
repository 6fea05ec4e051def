/*
 * Builds a callback that hands the given view to each listener's onAdError.
 */
package ru.valvoro.tvis.views

internal fun adErrorAction(view: VPaidView): (AdViewListener) -> Unit = { listener ->
    listener.onAdError(view)
}
