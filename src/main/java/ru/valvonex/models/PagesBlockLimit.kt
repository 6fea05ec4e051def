/*
 * Pairs a block type with optional high and low limits, all nullable and null by default.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.pages.BlockType
import ru.valvonex.processor.Value

class PagesBlockLimit(
    @Value
    @JvmField
    var type: BlockType? = null,
    @Value
    @JvmField
    var high: Int? = null,
    @Value
    @JvmField
    var low: Int? = null
) : BaseValue()
