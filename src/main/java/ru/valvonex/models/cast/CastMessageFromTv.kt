/*
 * Holds one message the TV side sends back during casting, each @Value field mapped to a JSON key;
 * the Boolean flags start as false.
 */
package ru.valvonex.models.cast

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class CastMessageFromTv : BaseValue() {
    @Value
    @JvmField
    var action: Action? = null

    @Value(jsonKey = "action_params")
    @JvmField
    var actionParams: ActionParams? = null

    @Value(jsonKey = "auth_needed")
    @JvmField
    var authNeeded: Boolean = false

    @Value(jsonKey = "tv_ready")
    @JvmField
    var tvReady: Boolean = false

    /**
     * Nullable; it holds one of the three CastAuthStatus values and starts as null.
     */
    @Value(jsonKey = "auth_status")
    @JvmField
    var authStatus: CastAuthStatus? = null

    @Value(jsonKey = "left_code_screen")
    @JvmField
    var leftCodeScreen: Boolean = false
}
