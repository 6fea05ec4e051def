/*
 * Fires a CloseButtonClickEvent on the screen when invoked, as a plain () -> Unit callback.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class SuperVpkStoriesCloseAction(
    private val screen: SuperVpkStoriesScreen
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(CloseButtonClickEvent())
    }
}
