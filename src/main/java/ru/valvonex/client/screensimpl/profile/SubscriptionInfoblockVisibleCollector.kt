/*
 * Reports subscription info block visibility as screen events, taking one VisibilityResult per
 * collected value.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionInfoblockVisibleEvent

@Suppress("FunctionName")
private fun SubscriptionInfoblockVisibleCollector(fireEvent: (ScreenEvent) -> Unit) =
    FlowCollector<VisibilityResult> { visibilityResult ->
        if (visibilityResult.isLoaded) {
            fireEvent(SubscriptionInfoblockVisibleEvent(visibilityResult.isVisible))
        }
    }
