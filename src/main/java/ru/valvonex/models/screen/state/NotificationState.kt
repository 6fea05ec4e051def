/*
 * Holds the values shown for one notification item in a mutable ScreenState. Every field except
 * index carries the Value annotation, and most fields default to null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.models.puller.PullBadge
import ru.valvonex.models.puller.PullBottomCaption
import ru.valvonex.models.puller.PullButton
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.processor.Value

@Immutable
class NotificationState : ScreenState() {
    @Value var isClickable: Boolean = false
    @Value var isRead: Boolean = false
    @Value var date: String? = null
    @Value var title: String? = null
    @Value var text: String? = null
    @Value var icon: String? = null
    @Value var imageUrl: String? = null
    @Value var badge: PullBadge? = null
    /**
     * Defaults to zero when no value is assigned.
     */
    @Value var subtitleLineCountShift: Int = 0
    @Value var button: PullButton? = null
    @Value var bottomBlock: PullBottomCaption? = null
    /**
     * Defaults to zero, so items that never get an id all share the value 0.
     */
    @Value var uniqueId: Int = 0
    @Value var viewType: SuperPullNotificationTypeEnum? = null
    /**
     * Starts as an empty string, not null like the other text fields.
     */
    @Value var recomposeKey = ""

    /** The item's position in its section, set by the screen when the item is clicked; not sent. */
    var index: Int = 0
}
