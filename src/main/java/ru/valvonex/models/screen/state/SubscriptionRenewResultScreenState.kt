/*
 * Holds a subscription renewal result: its type, UNKNOWN by default, and a nullable title,
 * subtitle and button caption.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.constants.ResultType
import ru.valvonex.processor.Value

class SubscriptionRenewResultScreenState(
    @Value
    var type: ResultType = ResultType.UNKNOWN,

    @Value
    var title: String? = null,

    @Value
    var subtitle: String? = null,

    @Value
    var buttonCaption: String? = null
) : ScreenState()
