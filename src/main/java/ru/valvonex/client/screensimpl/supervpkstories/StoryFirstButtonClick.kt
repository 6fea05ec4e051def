/*
 * Click callback that fires a SuperVpkStoriesButtonClickEvent for the first captured Control.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoriesButtonClickEvent
import ru.valvonex.models.Control

internal class StoryFirstButtonClick(
    private val screen: SuperVpkStoriesScreen,
    private val buttons: List<Control>
) : Function0<Unit> {
    override fun invoke() {
        // The list must hold at least one item, or buttons[0] throws.
        screen.fireEvent(SuperVpkStoriesButtonClickEvent(buttons[0]))
    }
}
