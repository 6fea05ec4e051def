/*
 * On null playback data, clears the content-started flag so PlayStateFlow reports content start
 * again. Non-null data is ignored.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.player.audio.AudioPlayData

/**
 * Данных воспроизведения нет.
 */
internal class PlayStateResetAction(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend operator fun invoke(data: AudioPlayData?) {
        // сброс флага.
        if (data == null) {
            presenter.playerContentStartedSent = false
        }
    }
}
