/*
 * Sends a LandingClickEvent to the screen for the given landing block.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.state.infinity.InfinityBlockState

private class LandingClickAction(
    private val screen: InfinityScreen,
    private val landingBlock: InfinityBlockState,
) : () -> Unit {
    override fun invoke() {
        // A null title is sent as an empty string.
        screen.fireEvent(
            LandingClickEvent(
                /* 0 */ title = landingBlock.title.orEmpty(),
                /* 1 */ grootIdentifier = landingBlock.grootIdentifier,
            )
        )
    }
}
