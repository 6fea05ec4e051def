/*
 * Holds options for linking a payment method: a navigation flag that is off by default, an
 * optional rule id and result flag, SvpkAfterParams, and ActionTexts whose empty blocks read as
 * null.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.actiontexts.ActionTexts
import ru.valvonex.models.supervpk.SvpkAfterParams
import ru.valvonex.processor.Value

class LinkPaymentMethodCustomParams : BaseValue() {
    @Value
    var disableNavigation: Boolean = false

    @Value
    var ruleId: Int? = null

    @Value
    var showResult: Boolean? = null

    @Value
    var svpkAfterParams: SvpkAfterParams? = null

    @Value
    var texts: ActionTexts? = null
}
