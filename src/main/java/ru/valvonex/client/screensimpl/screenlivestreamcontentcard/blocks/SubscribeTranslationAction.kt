/*
 * Sends a subscribe event that carries the remind button's title, read at the moment the callback
 * runs rather than when it is built.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.SubscribeEpisodeTranslationEvent
import ru.valvonex.models.screen.state.livestream.RemindButtonState

internal class SubscribeTranslationAction(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val remindButtonState: RemindButtonState?,
) : () -> Unit {
    override fun invoke() {
        fireEvent(
            SubscribeEpisodeTranslationEvent(
                remindButtonState?.title ?: "",
            ),
        )
    }
}
