/*
 * Groups the two optional text blocks. Each getter returns null instead of an instance whose
 * isEmpty is true, so callers need only a null check.
 */
package ru.valvonex.models.actiontexts

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ActionTexts : BaseValue() {
    @Value(jsonKey = "payment_method_selection")
    var paymentMethodSelectionTexts: ActionPaymentMethodSelectionTexts? = null
        get() = field?.takeUnless { it.isEmpty() }

    @Value(jsonKey = "success_result")
    var successResultTexts: ActionSuccessResultTexts? = null
        get() = field?.takeUnless { it.isEmpty() }
}
