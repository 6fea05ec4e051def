package ru.valvonex.client.screensimpl.player

/**
 * Обработчик ситуации, когда воспроизводить нечего: сообщает presenter, что экран можно закрыть.
 */
internal class OnNothingToPlayReady {

    suspend operator fun invoke(scope: PlayerScreenControllerDelegate.ReadyScope) {
        // Only closes the screen; no player state is changed.
        scope.presenter.canCloseScreenNormally()
    }
}
