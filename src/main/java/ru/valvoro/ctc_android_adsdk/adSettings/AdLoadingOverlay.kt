package ru.valvoro.ctc_android_adsdk.adSettings

import android.view.View

/**
 * The app's own view shown while an ad loads, instead of the SDK's.
 */
interface AdLoadingOverlay {
    val view: View

    fun startLoadingAnimation()

    fun endLoadingAnimation()
}
