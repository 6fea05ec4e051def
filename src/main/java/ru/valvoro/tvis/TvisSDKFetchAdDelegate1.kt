/*
 * Copies ad and Tvis start and finish callbacks into the SDK's isAdPlaying and isTvisActive flags.
 * It shows the container while an ad plays and hides it once the ad finishes.
 */
package ru.valvoro.tvis

import android.view.View
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.views.AdViewListener

class TvisSDKFetchAdDelegate1(private val sdk: TvisSDK) :
    AdViewListener {
    override fun onAdFinished(view: AdView) {
        sdk.isAdPlaying = false
        // The visibility change goes through post, so it runs on the view's UI thread after the
        // flag has already been updated.
        sdk.container.post { sdk.container.visibility = View.GONE }
    }

    override fun onAdStart(view: AdView) {
        sdk.isAdPlaying = true
        sdk.container.post { sdk.container.visibility = View.VISIBLE }
    }

    override fun onTvisFinished(view: AdView) {
        sdk.isTvisActive = false
    }

    override fun onTvisStart(view: AdView) {
        sdk.isTvisActive = true
    }
}
