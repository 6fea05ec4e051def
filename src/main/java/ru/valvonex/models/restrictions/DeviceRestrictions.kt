/*
 * Groups device-related settings mapped from JSON, including brand-model lists, block limits per
 * page, a pagination limit, restriction entries and toggle names; every field defaults to null.
 */
package ru.valvonex.models.restrictions

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.PagesBlockLimit
import ru.valvonex.processor.Value

class DeviceRestrictions : BaseValue() {
    @Value(jsonKey = "participate_in_ab_test_brand_model")
    var participateInAbTestBrandModel: Array<String>? = null

    @Value(jsonKey = "pages_blocks_limits")
    var pagesBlockLimits: Array<PagesBlockLimit>? = null

    /** Page size the server sets for paged lists; null when it sets none. */
    @Value(jsonKey = "pagination_limit")
    var pagination_limit: Int? = null

    /**
     * Each entry's isForced checks its own brand-model list separately.
     */
    @Value(jsonKey = "restrictions")
    var restrictions: Array<DeviceRestriction>? = null

    @Value(jsonKey = "qualitative_toggles")
    var qualitativeToggles: Array<String>? = null
}
