/*
 * Long-click callback that fires a new SuperVpkStopTimerLongClickEvent to the stories screen; the
 * ComposeViewProperties argument is received but ignored.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStopTimerLongClickEvent
import ru.valvonex.uikit.compose.ComposeViewProperties

internal class TouchableEdgesStopTimerLongClick(
	private val screen: SuperVpkStoriesScreen,
) : (
	ComposeViewProperties,
) -> Unit {
	override fun invoke(it: ComposeViewProperties) {
		val event = SuperVpkStopTimerLongClickEvent()
		screen.fireEvent(event)
	}
}
