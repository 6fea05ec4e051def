/*
 * Sends false to the view's current item channel, if one exists.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private suspend fun PlayerItem.skip() {
    this.vastView.currentPlayerItem?.channel?.send(false)
}
