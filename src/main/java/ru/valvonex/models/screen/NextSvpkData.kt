/*
 * Carries five nullable @Value fields, each copied from a constructor argument that defaults to
 * null. Callers can pass any subset by name and leave the rest null.
 */
package ru.valvonex.models.screen

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class NextSvpkData(scenarioKey: String? = null, state: String? = null, tvUser: String? = null, purchaseId: Long? = null, certificateKey: String? = null) : BaseValue() {

    @Value
    var scenarioKey: String? = scenarioKey

    @Value
    var state: String? = state

    @Value
    var tvUser: String? = tvUser

    @Value
    var purchaseId: Long? = purchaseId

    @Value
    var certificateKey: String? = certificateKey
}
