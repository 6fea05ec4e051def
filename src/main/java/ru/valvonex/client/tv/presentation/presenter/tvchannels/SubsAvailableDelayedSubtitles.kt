/*
 * Suspending presenter extension that waits 500 ms, then on the main thread calls switchSubtitles
 * when the "prefer TV with subtitles" preference is set (default false).
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import ru.valvonex.tools.PreferencesManager

internal suspend fun TvChannelPresenterImpl.subsAvailableDelayedSubtitles() {
    delay(500)
    withContext(Dispatchers.Main) {
        if (PreferencesManager.sInstance.get("key.prefer.tv.with.subtitles", false)) {
            mValvoroTvPlayerController.switchSubtitles()
        }
    }
}
