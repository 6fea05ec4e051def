/*
 * Sends false on this item's channel, the same signal the error path sends.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private suspend fun PlayerItem.success() {
    this.channel.send(false)
}
