/*
 * Pre-caches the model's video through the view's preload service, with failure and loaded
 * callbacks; returns early when the view has no model.
 */
package ru.valvoro.ctc_android_adsdk.view

import kotlinx.coroutines.CoroutineScope

internal class CachingDeferred(private val view: VASTVideoView) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val model = view.model ?: return
        view.preLoadingService.preCacheVideo(
            model.videoUrl, CachingFailureHandler(scope, view, model), CachingLoadedCallback(view)
        )
    }
}
