/*
 * Implements ReadyScope by storing the presenter, player controller and the main and IO coroutine
 * scopes it is constructed with.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.player.controller.IPlayerController

class ReadyScopeImpl(
    override val presenter: PlayerPresenterContract,
    override val controller: IPlayerController,
    override val mainScope: CoroutineScope,
    override val ioScope: CoroutineScope,
) : PlayerScreenControllerDelegate.ReadyScope
