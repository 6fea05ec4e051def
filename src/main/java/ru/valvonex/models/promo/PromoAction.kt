/*
 * Holds an action and its optional params; action is non-null and starts as Action.INDEX when
 * nothing is set.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class PromoAction : BaseValue() {
    @Value
    @JvmField
    var action: Action = Action.INDEX
    @Value
    @JvmField
    var params: ActionParams? = null
}
