/*
 * Maps one restriction entry from JSON and decides whether it is forced by passing its brand-model
 * list to BrandModelChecker.checkDevice.
 */
package ru.valvonex.models.restrictions

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.processor.Value

class DeviceRestriction : BaseValue() {
    @Value(jsonKey = "restriction")
    var restriction: String = ""

    @Value(jsonKey = "forced_brand_models")
    var forcedBrandModels: Array<String>? = null

    fun isForced(): Boolean {
        // A null or empty list gives false without calling the checker; otherwise the checker's
        // answer is returned.
        return forcedBrandModels.takeIf { it?.isNotEmpty() == true }
            ?.let(BrandModelChecker::checkDevice)
            ?: false
    }
}
