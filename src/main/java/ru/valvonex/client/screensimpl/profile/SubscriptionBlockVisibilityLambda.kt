/*
 * A callback that stores each reported visibility flag in a shared MutableState, so readers of
 * that state see the latest flag.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

internal class SubscriptionBlockVisibilityLambda(
    private val subscriptionBlockVisible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        subscriptionBlockVisible.value = isVisible
    }
}
