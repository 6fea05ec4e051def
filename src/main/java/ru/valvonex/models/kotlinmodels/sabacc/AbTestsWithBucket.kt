/*
 * Pairs a bucket string with an array of tests, where both the array and each entry in it may be
 * null.
 */
package ru.valvonex.models.kotlinmodels.sabacc

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class AbTestsWithBucket : BaseValue() {
    @JvmField
    @Value
    var ab_tests: Array<AbTest?>? = null

    @JvmField
    @Value
    var bucket: String? = null
}
