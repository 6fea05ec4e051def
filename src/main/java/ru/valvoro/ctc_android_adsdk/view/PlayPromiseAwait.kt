/*
 * Awaits pipeAsync over playAds and returns whatever result it produces.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.pipeAsync

internal suspend fun VASTView.playPromiseAwait(): Any? {
    return playAds.pipeAsync().await()
}
