/*
 * Carries the texts of a payment success screen, all nullable, passed through the constructor and
 * defaulting to null.
 */
package ru.valvonex.models.screen.state.paymentresult

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

public class PaymentSuccessResultState(
    @Value
    public var title: String? = null,
    @Value
    public var subtitle: String? = null,
    @Value
    public var texts: Array<String?>? = null,
    @Value
    public var linkText: String? = null,
    @Value
    public var primaryButtonCaption: String? = null,
    @Value
    public var otherButtonCaption: String? = null,
) : ScreenState()
