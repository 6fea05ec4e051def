/*
 * Maps each pending inline ad from vastAds to a deferred AdMeta.
 */
package ru.valvoro.ctc_android_adsdk.view

private fun VASTView.vastMetas() = vastAds.map(vastMetaAsync())
