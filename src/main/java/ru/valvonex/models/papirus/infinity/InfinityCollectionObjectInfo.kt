/*
 * Summary of a collection object: hru, canonical hru, title, numeric id and kind, purchasability
 * and paid types. Its primitive fields default to 0 or false rather than null.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.processor.Value

class InfinityCollectionObjectInfo : BaseValue() {
    @Value
    @JvmField var hru: String? = null

    @Value(jsonKey = "hru_canonical")
    @JvmField var hruCanonical: String? = null

    @Value
    @JvmField var id: Int = 0

    @Value
    @JvmField var kind: Int = 0

    @Value
    @JvmField var purchasable: Boolean = false

    @Value
    @JvmField var title: String? = null

    /**
     * Non-null, starting as an empty array.
     */
    @Value(jsonKey = "content_paid_types")
    @JvmField
    var contentPaidTypes: Array<ContentPaidType> = emptyArray()
}
