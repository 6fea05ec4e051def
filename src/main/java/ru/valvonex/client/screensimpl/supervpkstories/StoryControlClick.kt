/*
 * Click callback that fires a SuperVpkStoriesButtonClickEvent on the screen, carrying the Control
 * it was built with.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoriesButtonClickEvent
import ru.valvonex.models.Control

internal class StoryControlClick(
    private val screen: SuperVpkStoriesScreen,
    private val control: Control
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(SuperVpkStoriesButtonClickEvent(control))
    }
}
