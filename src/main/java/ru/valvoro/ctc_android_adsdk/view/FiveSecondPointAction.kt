/*
 * When run, launches a coroutine in the view's scope to hit the five-second-point URL, so invoke
 * returns without waiting for it.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.launch
import ru.valvoro.models.Extension

class FiveSecondPointAction(private val view : VASTVideoView, private val extension : Extension) : () ->  Unit {
    override fun invoke() {
        view.launch {
            FiveSecondPointHitUrlAction(view, extension)()
        }
    }
}
