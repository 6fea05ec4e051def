/*
 * Answer holding qr_link and invite_ott strings; GodFatherValidateQrTokenRequest carries an
 * invite_ott field of the same name.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Получение QR-кода для шаринга
class GodFatherQrForSharingResponse : BaseValue() {
    @Value
    @JvmField
    var qr_link: String? = null

    @Value
    @JvmField
    var invite_ott: String? = null
}
