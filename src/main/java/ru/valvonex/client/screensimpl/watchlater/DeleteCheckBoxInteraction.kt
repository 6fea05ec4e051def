/*
 * Forwards every checkbox toggle to the handler's onInteraction and ignores the new checked value
 * passed in.
 */
package ru.valvonex.client.screensimpl.watchlater

import ru.valvonex.tools.accessibility.DescribedInteractionHandler

internal class DeleteCheckBoxInteraction(
    private val handler: DescribedInteractionHandler,
) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        handler.onInteraction()
    }
}
