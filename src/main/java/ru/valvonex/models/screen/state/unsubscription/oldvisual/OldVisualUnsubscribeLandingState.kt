/*
 * Holds the values for the old-visual unsubscribe landing: a date with its own flag, a title, two
 * button captions and a list of feature states.
 */
package ru.valvonex.models.screen.state.unsubscription.oldvisual

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class OldVisualUnsubscribeLandingState : ScreenState() {
    @Value
    var date: String? = null

    /**
     * Nothing in this class ties this flag to date, so date may still be null while the flag is
     * true.
     */
    @Value
    var hasDate: Boolean = false

    @Value
    var title: String? = null

    @Value
    var otherButtonCaption: String? = null

    @Value
    var primaryButtonCaption: String? = null

    /**
     * Starts as an empty array, so readers can iterate it without a null check.
     */
    @Value
    var subscriptionFeatures: Array<UnsubscribeOldVisualSubscriptionFeatureState> = emptyArray()
}
