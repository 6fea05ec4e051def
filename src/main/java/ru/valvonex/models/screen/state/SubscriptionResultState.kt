/*
 * Subscription result screen state: a nullable result state, title and title tail, all null until
 * assigned.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

public class SubscriptionResultState : ScreenState() {
    @JvmField
    @Value
    public var resultState: ResultState? = null

    @JvmField
    @Value
    public var title: String? = null

    @JvmField
    @Value
    public var titleTail: String? = null
}
