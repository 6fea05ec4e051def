/*
 * Sends false on this item's channel; the send may suspend until it is received.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private suspend fun PlayerItem.errorSend() {
    this.channel.send(false)
}
