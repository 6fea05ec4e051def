/*
 * Pairs an Action with its ActionParams for Infinity content; both are nullable and stay unset
 * until mapped.
 */
package ru.valvonex.models.papirus.infinity

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class InfinityAction : BaseValue() {
    @Value
    @JvmField var action: Action? = null

    @Value
    @JvmField var params: ActionParams? = null
}
