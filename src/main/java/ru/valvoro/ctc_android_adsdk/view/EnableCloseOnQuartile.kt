/*
 * No-argument callable that marks the player item as closable when run.
 */
package ru.valvoro.ctc_android_adsdk.view

class EnableCloseOnQuartile(private val item : VASTVideoView.PlayerItem) : () ->  Unit {
    override fun invoke() {
        item.canClose = true
    }
}
