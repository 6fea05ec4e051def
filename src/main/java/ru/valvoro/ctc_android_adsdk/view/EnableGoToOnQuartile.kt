/*
 * No-argument callable that sets the item's canGoToByLabel flag when run.
 */
package ru.valvoro.ctc_android_adsdk.view

class EnableGoToOnQuartile(private val item : VASTVideoView.PlayerItem) : () ->  Unit {
    override fun invoke() {
        item.canGoToByLabel = true
    }
}
