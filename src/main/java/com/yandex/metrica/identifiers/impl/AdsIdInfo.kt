/*
 * Holds the provider, the ID and the ad-tracking limit; every field may be null.
 */
package com.yandex.metrica.identifiers.impl

internal data class AdsIdInfo(
        val provider:String?,
        val advId:String?,
        val limitedAdTracking:Boolean?
)
