/*
 * Pairs an Action with its ActionParams as a mapped value; InfinityMainAction nests one under a
 * caption inside promo data.
 */
package ru.valvonex.models.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class InfinityAction : BaseValue() {
    @JvmField
    @Value
    var action: Action? = null
    @JvmField
    @Value
    var params: ActionParams? = null
}
