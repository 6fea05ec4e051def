/*
 * Writes each visibility report straight into the shared subscriptionBlockVisible state; both the
 * share and subscription tiles use it.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

internal class SubscriptionBlockVisibleChange(
    private val subscriptionBlockVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        subscriptionBlockVisible.value = isVisible
    }
}
