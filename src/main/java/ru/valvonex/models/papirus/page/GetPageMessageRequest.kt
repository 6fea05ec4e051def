package ru.valvonex.models.papirus.page

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * All fields start as null; set each one the request needs.
 */
class GetPageMessageRequest : BaseValue() {
    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var width: Int? = null

    /** The first and last block to give (as the basic page's request). */
    @JvmField
    @Value
    var from: Int? = null

    @JvmField
    @Value
    var to: Int? = null

    /** Whether the page is asked for its erotic content (the search's adult mode). */
    @JvmField
    @Value(jsonKey = "is_erotic")
    var isErotic: Boolean? = null

    /** The search query the page's blocks are built for. */
    @JvmField
    @Value
    var query: String? = null
}
