/*
 * Applies the view mode and video flag given at construction through the delegate, using the
 * presenter taken from the ready scope.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.player.view.IPlayerView

/**
 * Обработчик загрузки/открытия плеера.
 *
 * Используется для применения [IPlayerView.ViewMode].
 */
internal class OnLoadReady(
    private val delegate: PlayerScreenControllerDelegate,
    private val viewMode: IPlayerView.ViewMode,
    private val video: Boolean,
) {

    suspend operator fun invoke(scope: PlayerScreenControllerDelegate.ReadyScope) {
        val presenter = scope.presenter
        delegate.applyViewMode(presenter, viewMode, video)
    }
}
