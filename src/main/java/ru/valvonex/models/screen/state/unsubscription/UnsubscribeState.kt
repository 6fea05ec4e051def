/*
 * Groups the unsubscribe screen's display type, title and grootId with three optional landing
 * states, one each for the recap, discover and old visual variants. Every field starts null.
 */
package ru.valvonex.models.screen.state.unsubscription

import androidx.compose.runtime.Stable
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.unsubscription.discover.DiscoverUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.oldvisual.OldVisualUnsubscribeLandingState
import ru.valvonex.models.screen.state.unsubscription.recap.RecapUnsubscribeLandingState
import ru.valvonex.processor.Value

@Stable
class UnsubscribeState : ScreenState() {

    @Value
    var displayType: DisplayType? = null

    @Value
    var title: String? = null

    @Value
    var grootId: String? = null

    /**
     * This class does not tie displayType to which landing state is set, so all three may be null
     * or filled at once.
     */
    @Value
    var recapUnsubscribeLandingState: RecapUnsubscribeLandingState? = null

    @Value
    var discoverUnsubscribeLandingState: DiscoverUnsubscribeLandingState? = null

    @Value
    var oldVisualUnsubscribeLandingState: OldVisualUnsubscribeLandingState? = null
}
