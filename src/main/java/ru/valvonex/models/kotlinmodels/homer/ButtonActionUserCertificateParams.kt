/*
 * Parameters for a certificate action: the certificate_key, a success_action string and four
 * flags, each false until set.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionUserCertificateParams : BaseValue() {
    /**
     * This field is nullable, so a missing key stays null.
     */
    @JvmField @Value var certificate_key: String? = null
    @JvmField @Value var in_background = false
    @JvmField @Value var webview = false
    @JvmField @Value var success_action: String? = null

    @JvmField @Value var auto = false

    @JvmField @Value var secret_activate = false
}
