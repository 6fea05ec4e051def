/*
 * Pairs a caption string with the InfinityAction it triggers; InfinityPromoData holds one as its
 * main action.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityMainAction : BaseValue() {
    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var action: InfinityAction? = null
}
