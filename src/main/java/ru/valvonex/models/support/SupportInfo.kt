/*
 * Collects support contact data: a site, an email, four QR strings and an array of phones. Each
 * field is nullable and is bound to the JSON key in its @Value annotation.
 */
package ru.valvonex.models.support

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SupportInfo : BaseValue() {
    @JvmField
    @Value(jsonKey = "site")
    var site: String? = null

    @JvmField
    @Value(jsonKey = "email")
    var email: String? = null

    @JvmField
    @Value(jsonKey = "store_qr")
    var storeQr: String? = null

    @JvmField
    @Value(jsonKey = "chat_qr")
    var chatQr: String? = null

    @JvmField
    @Value(jsonKey = "mail_qr")
    var mailQr: String? = null

    @JvmField
    @Value(jsonKey = "tg_qr")
    var tgQr: String? = null

    /**
     * This stays null when no phones are set, and each entry is a SupportPhone.
     */
    @JvmField
    @Value(jsonKey = "phones")
    var phones: Array<SupportPhone>? = null


    companion object
}
