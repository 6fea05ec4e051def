/*
 * Describes one payment method for a chat payment screen as a tree, where subitems holds nested
 * entries of the same type and is null when there are none.
 */
package ru.valvonex.models.screen.state.payment

import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in later
 * through its mutable properties.
 */
class ChatPaymentMethodState(
    @Value
    var id: Long = 0L,

    @Value
    var type: PaymentMethodType? = null,

    @Value
    var title: String? = null,

    @Value
    var iconName: String? = null,

    @Value
    var pictureName: String? = null,

    @Value
    var bankKey: String? = null,

    @Value
    var psType: PsType? = null,

    @Value
    var forceExpanded: Boolean = false,

    @Value
    var subitems: Array<ChatPaymentMethodState>? = null,
) : ScreenState()
