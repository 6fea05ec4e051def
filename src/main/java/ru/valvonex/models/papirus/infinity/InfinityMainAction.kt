/*
 * Promo main action: a caption paired with an InfinityAction, both nullable.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityMainAction : BaseValue() {
    @Value
    @JvmField
    var action: InfinityAction? = null

    @Value
    @JvmField
    var caption: String? = null
}
