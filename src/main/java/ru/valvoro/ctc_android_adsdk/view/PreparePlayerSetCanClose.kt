/*
 * Builds a callback that marks this player item as closable when it runs.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.ctc_android_adsdk.view.VASTView.PlayerItem

private fun PlayerItem.preparePlayerSetCanClose(): () -> Unit = {
    this.canClose = true
}
