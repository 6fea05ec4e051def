/*
 * Holds a search result image's size, path and dominant colour. The one-argument constructor sets
 * only path, leaving the other fields at their defaults.
 */
package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SearchImage : BaseValue {

    @JvmField
    @Value
    var height = 0

    @JvmField
    @Value
    var width = 0

    @JvmField
    @Value
    var path: String? = null

    @JvmField
    @Value
    var dominant_color: String? = null

    constructor() : super()

    constructor(path: String?) : this() {
        this.path = path
    }
}
