/*
 * Click callback with the same effect as StoryControlClick: each call fires a
 * SuperVpkStoriesButtonClickEvent for the captured Control.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoriesButtonClickEvent
import ru.valvonex.models.Control

internal class StoryControlClickAlt(
    private val screen: SuperVpkStoriesScreen,
    private val control: Control
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(SuperVpkStoriesButtonClickEvent(control))
    }
}
