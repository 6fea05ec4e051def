/*
 * Invoking it sends a fresh SuperVpkResumeTimerClickEvent to the stories screen, exactly as
 * TouchableEdgesResumeTimerClick3 does.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkResumeTimerClickEvent

internal class TouchableEdgesResumeTimerClick6(
  private val screen: SuperVpkStoriesScreen,
) : Function0<Unit> {
  override fun invoke() {
    val event = SuperVpkResumeTimerClickEvent()
    screen.fireEvent(event)
  }
}
