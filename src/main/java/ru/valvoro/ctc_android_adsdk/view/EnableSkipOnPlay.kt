/*
 * No-argument callable that sets the player item's canSkip flag when run.
 */
package ru.valvoro.ctc_android_adsdk.view

class EnableSkipOnPlay(private val item : VASTVideoView.PlayerItem) : () ->  Unit {
    override fun invoke() {
        item.canSkip = true
    }
}
