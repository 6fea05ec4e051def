/*
 * Describes an action by its action string, Pivi parameters, caption and groot_identifier;
 * GodFatherValidateResponse and user info reference it.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class MainAction : BaseValue() {
    @Value
    @JvmField
    var action: String? = null

    @Value
    @JvmField
    var action_params: ActionParamsPivi? = null

    @Value
    @JvmField
    var caption: String? = null

    @Value
    @JvmField
    var groot_identifier: String? = null
}
