package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

/**
 * «Повторить»: повторный запуск последнего воспроизведения плеера из текущего [PlayerScope].
 */
internal fun VerticalSeriesPlayerScreenPresenter.subscribeToScreenEventsRetryBlock(): suspend PlayerScope .() -> Unit =
    block@{
            // Only the last playback is retried; nothing else in the scope is reset first.
            player.retryLast()
    }
