/*
 * Launches a block on the main scope inside a ReadyScopeImpl built from the presenter, controller
 * and both scopes, or only the optional fallback if either is null.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch

internal fun PlayerScreenControllerDelegate.runIfReady(
    ifNotReady: (suspend () -> Unit)? = null,
    ifReady: suspend PlayerScreenControllerDelegate.ReadyScope.() -> Unit,
) {
    // Locals let the null check smart-cast and pin the launched coroutine to the values just
    // checked.
    val presenterContract = playerPresenterContract
    val controller = controller
    val localMainScope = mainScope
    val localIoScope = ioScope
    // Without a presenter and a player controller only the fallback runs
    if (presenterContract == null || controller == null) {
        localMainScope.launch {
            ifNotReady?.invoke()
        }
        return
    }
    localMainScope.launch {
        ReadyScopeImpl(
            presenter = presenterContract,
            controller = controller,
            mainScope = localMainScope,
            ioScope = localIoScope,
        ).ifReady()
    }
}
