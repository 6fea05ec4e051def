/*
 * Carries the app version, country place id and user id for an A/B tests request. Each is non-null
 * and defaults to 0.
 */
package ru.valvonex.models.kotlinmodels.sabacc

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AbTestsRequest : BaseValue() {
    @Value(jsonKey = "app_version")
    @JvmField
    var appVersion: Int = 0

    @Value(jsonKey = "country_place_id")
    @JvmField
    var countryPlaceId: Int = 0

    @Value(jsonKey = "user_id")
    @JvmField
    var userId: Long = 0
}
