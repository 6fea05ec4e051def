/*
 * Models a page made of blocks, identified by id or hru, with groot parameters and a limit. Blocks
 * start as an empty array, so iterating them needs no null check.
 */
package ru.valvonex.models.papirus.basicpage

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class BasicPage : BaseValue() {
    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value
    var blocks: Array<BasicPageBlock> = emptyArray()

    @JvmField
    @Value
    var limit: Int? = null
}
