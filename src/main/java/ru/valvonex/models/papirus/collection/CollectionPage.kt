/*
 * Models a collection page of BasicPageBlock entries. Unlike BasicPage, id and title are
 * non-nullable and have defaults, and blocks starts as an empty array.
 */
package ru.valvonex.models.papirus.collection

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.processor.Value

class CollectionPage : BaseValue() {
    @JvmField
    @Value
    var id: Int = 0
    @JvmField
    @Value
    var title: String = ""
    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null
    @JvmField
    @Value
    var blocks: Array<BasicPageBlock> = emptyArray()
}
