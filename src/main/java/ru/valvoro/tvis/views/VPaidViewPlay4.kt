/*
 * Function object that calls onAdFinished with view on the listener it receives.
 */
package ru.valvoro.tvis.views

internal class VPaidViewPlay4(val view: VPaidView) : (AdViewListener) -> kotlin.Unit {

    override fun invoke(listener: AdViewListener) {
        listener.onAdFinished(view)
    }
}
