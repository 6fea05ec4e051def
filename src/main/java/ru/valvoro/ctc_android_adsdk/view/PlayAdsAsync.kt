/*
 * Builds a mapper that turns each pending ad into a GlobalScope job running playAdsLaunch.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * The cast throws if an element is not a Deferred.
 */
internal fun VASTView.playAdsAsync(): (Any?) -> Deferred<Unit> = { (it as Deferred<Any?>).let {
    GlobalScope.async {
        playAdsLaunch(it)
    }
}}
