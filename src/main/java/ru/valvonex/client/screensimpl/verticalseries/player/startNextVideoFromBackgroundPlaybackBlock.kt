package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

/**
 * Переход к следующему видео при фоновом воспроизведении: сброс паузы пользователя и остановка текущего плеера.
 */
internal fun VerticalSeriesPlayerScreenPresenter.startNextVideoFromBackgroundPlaybackBlock(): suspend PlayerScope .() -> Unit =
    block@{
        // Cleared before stopping, so an earlier manual pause does not carry over to the next
        // video.
        isPausedByUser = false
        player.stop(true)
    }
