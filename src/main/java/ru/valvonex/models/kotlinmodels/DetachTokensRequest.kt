/*
 * Request carrying a device name, a contact email and ownership-confirmation details, each
 * nullable and keyed by its field name.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class DetachTokensRequest : BaseValue() {
    @Value
    @JvmField
    var device_name: String? = null
    @Value
    @JvmField
    var email_for_communication: String? = null
    @Value
    @JvmField
    var ownership_confirmed_by_contact: String? = null
    @Value
    @JvmField
    var ownership_confirmed_by_contact_type: Int? = null
    val requestTag: String = "rabbi"
}
