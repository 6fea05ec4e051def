/*
 * Screen event holding a content status type, which can be reassigned after construction; the
 * presenter consumer reads it for section impressions.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ContentStatusState

class ContentStatusVisibleEvent(
    type: ContentStatusState.Type
) : ScreenEvent() {
    var type: ContentStatusState.Type = type
}
