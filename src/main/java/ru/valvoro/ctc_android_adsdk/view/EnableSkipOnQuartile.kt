/*
 * No-argument callable that, when run, sets the item's canSkip flag to true.
 */
package ru.valvoro.ctc_android_adsdk.view

class EnableSkipOnQuartile(private val item : VASTVideoView.PlayerItem) : () ->  Unit {
    override fun invoke() {
        item.canSkip = true
    }
}
