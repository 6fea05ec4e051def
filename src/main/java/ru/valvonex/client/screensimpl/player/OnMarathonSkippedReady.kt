/*
 * Launches MarathonSkippedWarningReady on the IO scope with the given flags. Invoke therefore
 * returns without waiting for the warning text to be published.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

/**
 * Сообщает о пропуске следующего блока марафона.
 */
internal class OnMarathonSkippedReady(
    private val delegate: PlayerScreenControllerDelegate,
    private val needShowDescription: Boolean,
    private val isRecap: Boolean,
) {

    suspend operator fun invoke(scope: PlayerScreenControllerDelegate.ReadyScope) {
        scope.run {
            ioScope.launch {
                MarathonSkippedWarningReady(
                    delegate,
                    needShowDescription,
                    isRecap
                )()
            }
        }
    }
}
