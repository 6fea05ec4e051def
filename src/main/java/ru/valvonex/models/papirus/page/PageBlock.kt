/*
 * Describes one block of a page, with text fields, type and logic names, counts and a GrootParams
 * value. A block can hold child blocks of the same type in items, so blocks form a tree. Most
 * properties are nullable and start as null.
 */
package ru.valvonex.models.papirus.page

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class PageBlock : BaseValue() {
    @JvmField
    @Value
    var description: String? = null

    @JvmField
    @Value(jsonKey = "groot_identifier")
    var grootIdentifier: String? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value(jsonKey = "hydra_block_logic")
    var hydraBlockLogic: String? = null

    /**
     * Unlike the other properties, id is a non-null Int that reads 0 until set.
     */
    @JvmField
    @Value
    var id: Int = 0

    @JvmField
    @Value(jsonKey = "is_empty")
    var isEmpty: Boolean? = null

    /**
     * Holds further PageBlock values, so code that walks blocks must recurse and also handle a
     * null array.
     */
    @JvmField
    @Value
    var items: Array<PageBlock>? = null

    @JvmField
    @Value
    var limit: Int? = null

    @JvmField
    @Value(jsonKey = "logic_name")
    var logicName: String? = null

    @JvmField
    @Value(jsonKey = "position_id")
    var positionId: Int? = null

    @JvmField
    @Value(jsonKey = "request_params")
    var requestParams: Map<String?, String?>? = null

    @JvmField
    @Value
    var subtitle: Array<String>? = null

    @JvmField
    @Value(jsonKey = "subtitle_place_up")
    var subtitlePlaceUp: Boolean? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value(jsonKey = "total_count")
    var totalCount: Int? = null

    @JvmField
    @Value
    var type: String? = null

    @JvmField
    @Value
    var version: Int? = null
}
