/*
 * Request for a QR code, sending only transfer_uid; requestTag godfather carries no @Value.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherQRRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"

    @Value
    @JvmField
    var transfer_uid: Long? = null

}
