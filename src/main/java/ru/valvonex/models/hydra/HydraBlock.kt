/*
 * Describes one block with a collection id, logic and type strings, and an array of BlockData
 * entries; every field starts as null until it is set.
 */
package ru.valvonex.models.hydra

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class HydraBlock : BaseValue() {

    @JvmField
    @Value
    var collection_id: Int? = null

    @JvmField
    @Value
    var hydra_logic: String? = null

    @JvmField
    @Value
    var block_type: String? = null

    @JvmField
    @Value
    var block_data: Array<BlockData>? = null
}
