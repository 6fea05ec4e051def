/*
 * Unmutes the scope's player after showing the system volume panel for the music stream.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import android.media.AudioManager
import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal suspend fun VerticalSeriesPlayerScreenPresenter.unMuteIfMutedScope(isStartScreen: Boolean, scope: PlayerScope) {
    // On the start screen, waits 500 ms before changing the volume.
    if (isStartScreen) delay(500L)

    // ADJUST_SAME keeps the music stream level unchanged, while FLAG_SHOW_UI still shows the
    // volume panel.
    mediaManager.adjustStreamVolume(
        AudioManager.STREAM_MUSIC,
        AudioManager.ADJUST_SAME,
        AudioManager.FLAG_SHOW_UI,
    )

    systemVolumeChangedObserver.changeFromTouchVolume(20, false)
    scope.player.setMuted(false)
}
