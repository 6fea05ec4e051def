/*
 * Request to validate an invite_ott string, the field name GodFatherQrForSharingResponse also
 * returns.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherValidateQrTokenRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var invite_ott: String? = null
}
