/*
 * Holds a validation result: contact type, flow type, two optional EmailAuthMetadata blocks and a
 * need_email_auth flag that starts false.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ValidateResponse : BaseValue() {
    @Value @JvmField
    var additional_email_methods: EmailAuthMetadata? = null

    @Value @JvmField
    var contact_type: NonZeroContactTypeEnum? = null

    @Value @JvmField
    var email_flow_metadata: EmailAuthMetadata? = null

    @Value @JvmField
    var flow: FlowTypeEnum? = null

    @Value @JvmField
    var need_email_auth = false
}
