/*
 * Click callback that fires a SuperVpkStoriesButtonClickEvent on the screen for the captured,
 * non-null link button Control.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStoriesButtonClickEvent
import ru.valvonex.models.Control

internal class StoryLinkButtonClick(
    private val screen: SuperVpkStoriesScreen,
    private val linkButton: Control,
) : Function0<Unit> {
    override fun invoke() {
        screen.fireEvent(SuperVpkStoriesButtonClickEvent(linkButton))
    }
}
