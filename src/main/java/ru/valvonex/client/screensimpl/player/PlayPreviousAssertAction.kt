/*
 * Raises an assertion through Assert.handleAssert; it takes no ready scope, so it runs without a
 * controller.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.utils.Assert

internal class PlayPreviousAssertAction {

    operator fun invoke() {
        Assert.handleAssert("something goes very wrong: isReady must check playerView for null and it is a main thread")
    }

}
