/*
 * Screen state carrying three nullable texts (title, subtitle and button caption), each null until
 * set.
 */
package ru.valvonex.models.screen.state.billing.link

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PurchaseGiftResultScreenState(

    @Value
    var title: String? = null,

    @Value
    var subtitle: String? = null,

    @Value
    var buttonCaption: String? = null,

    ) : ScreenState()
