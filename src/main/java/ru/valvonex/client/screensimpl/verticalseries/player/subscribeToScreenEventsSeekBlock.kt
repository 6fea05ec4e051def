package ru.valvonex.client.screensimpl.verticalseries.player

/**
 * Перемотка текущего плеера на позицию из события UI.
 */
internal fun VerticalSeriesPlayerScreenPresenter.subscribeToScreenEventsSeekBlock(): suspend (VerticalSeriesPlayerScreenEvents.PlayerSeekToEvent) -> Unit =
    block@{
        val currentPos = it.position
        // The seek runs against the current player scope through runInMainScopeWithPlayer.
        runInMainScopeWithPlayer(performSeekBlock(currentPos))
    }
