/*
 * Reports loaded creative data to the processing listener; skipped when settings or listener is
 * null.
 */
package ru.valvoro.ctc_android_adsdk.view

internal class CachingLoadedCallback(private val view: VASTVideoView) : () -> Unit {
    override fun invoke() {
        view.settings?.vastProcessingListener?.onCreativeLoaded(view.makeAdData())
    }
}
