/*
 * Nullable parameters tied to snake_case JSON keys; toParamsMap turns the ones that are set into a
 * map keyed by those same names.
 */
package ru.valvonex.models.supervpk

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SvpkAfterParams(
    @Value
    var state: String? = null,

    @Value(jsonKey = "scenario_key")
    var scenarioKey: String? = null,

    @Value(jsonKey = "place_in_product")
    var placeInProduct: String? = null,

    @Value(jsonKey = "purchase_svod_id")
    var purchaseSvodId: Int? = null,

    @Value(jsonKey = "cert_error_code")
    var certErrorCode: Int? = null,

    @Value(jsonKey = "certificate_key")
    var certificateKey: String? = null
) : BaseValue() {

    /**
     * Builds pairs for state, place_in_product, purchase_svod_id, cert_error_code and
     * certificate_key, and listOfNotNull drops the null ones. For example, if only state = "a" is
     * set, the result is {state=a}.
     */
    fun toParamsMap(): Map<String, Any> {
        val paramsList = listOfNotNull(
            state?.let { "state" to it },
            placeInProduct?.let { "place_in_product" to it },
            purchaseSvodId?.let { "purchase_svod_id" to it },
            certErrorCode?.let { "cert_error_code" to it },
            certificateKey?.let { "certificate_key" to it }
        )
        return paramsList.toMap()
    }
}
