/*
 * Holds one message from the mobile side in a cast session; each @Value field maps to a JSON key,
 * named explicitly where it differs from the property.
 */
package ru.valvonex.models.cast

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

class CastMessageFromMobile : BaseValue() {
    @Value
    @JvmField
    var action: String? = null

    @Value(jsonKey = "action_params")
    @JvmField
    var actionParams: ActionParams? = null

    @Value(jsonKey = "cross_platform_token")
    @JvmField
    var crossPlatformToken: String? = null

    @Value(jsonKey = "should_check_for_auth")
    @JvmField
    var shouldCheckForAuth: Boolean = false

    @Value(jsonKey = "should_check_for_code_entered")
    @JvmField
    var shouldCheckForCodeEntered: Boolean = false

    @Value
    @JvmField
    var uid: Long? = null

    @Value(jsonKey = "update_code")
    @JvmField
    var updateCode: Boolean = false

    @Value
    @JvmField
    var type = "rpc"

    /**
     * Stamped with epoch milliseconds when the object is constructed, not when it is sent.
     */
    @Value
    @JvmField
    var time = System.currentTimeMillis()
}
