/*
 * Builds a lambda that pairs the subscription block's visibility with whether the subscriptions
 * tile has finished loading, as a VisibilityResult.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SubscriptionsTileState

@Suppress("FunctionName")
private fun SubscriptionVisibilityLambda(
    subscriptionBlockVisible: MutableState<Boolean>,
    subscriptionsTileState: State<SubscriptionsTileState>
) = {
    VisibilityResult(
        isVisible = subscriptionBlockVisible.value,
        isLoaded = !subscriptionsTileState.value.isLoading
    )
}
