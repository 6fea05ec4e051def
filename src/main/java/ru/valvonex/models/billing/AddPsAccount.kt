/*
 * Holds a payment provider key and a redirect URL, both nullable and mapped from snake_case keys.
 */
package ru.valvonex.models.billing

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AddPsAccount : BaseValue() {
    @Value(jsonKey = "ps_provider_key")
    var psProviderKey: String? = null

    @Value(jsonKey = "redirect_url")
    var redirectUrl: String? = null
}
