/*
 * Holds one A/B test assignment. group_id starts at 0 and the three string fields start empty, so
 * none of them is null by default.
 */
package ru.valvonex.models.kotlinmodels.sabacc

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AbTest : BaseValue() {
    @Value
    @JvmField
    var group_id: Int = 0

    @Value
    @JvmField
    var test_code = ""

    @Value
    @JvmField
    var group_code = ""

    @Value
    @JvmField
    var value = ""
}
