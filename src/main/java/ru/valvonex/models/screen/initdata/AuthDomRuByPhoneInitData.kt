/*
 * Holds the auth type, phone registration result, delivery method and login, all null until set.
 * @JvmField exposes each one to Java as a public field with no getter or setter.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.constants.AuthType
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.processor.Value

class AuthDomRuByPhoneInitData : ScreenInitData() {
    @JvmField
    @Value
    var authType: AuthType? = null

    @JvmField
    @Value
    var registerPhone: RegisterPhoneResult? = null

    @JvmField
    @Value
    var deliveryMethod: DeliveryMethod? = null

    @JvmField
    @Value
    var login: String? = null
}
