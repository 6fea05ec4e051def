/*
 * Takes pod ads or plain ads, drops nulls, and maps each one through getDelayed to a fetch.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.core.getDelayed
import ru.valvoro.models.Ad

private fun VASTView.vastAds() = run {
    // Non-empty pods replace vast.ads entirely.
    val p1: List<Ad?> = if (vast.pods.isNotEmpty())  {
        vast.pods.map { it.second }
    } else vast.ads.toList()
    p1.filterNotNull().getDelayed().map(vastAdsFetch())
}
