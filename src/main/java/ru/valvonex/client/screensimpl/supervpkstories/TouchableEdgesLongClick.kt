/*
 * Long-click callback that fires SuperVpkStopTimerLongClickEvent on the screen; it does not read
 * the ComposeViewProperties argument.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStopTimerLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

private class TouchableEdgesLongClick(
    private val screen: SuperVpkStoriesScreen,
) : Function1<ComposeViewProperties, Unit> {
    override fun invoke(p1: ComposeViewProperties) {
        screen.fireEvent(SuperVpkStopTimerLongClickEvent())
    }
}
