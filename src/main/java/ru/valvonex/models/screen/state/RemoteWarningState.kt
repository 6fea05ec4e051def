/*
 * Holds five nullable Value-marked strings, all null by default: a title, a subscription text
 * title, a subscription badge title, a button caption and an image URL.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class RemoteWarningState : ScreenState() {
    @Value
    var title: String? = null
    @Value
    var subscriptionTextTitle: String? = null
    @Value
    var subscriptionBadgeTitle: String? = null
    @Value
    var buttonCaption: String? = null
    @Value
    var imageUrl: String? = null
}
