/*
 * Holds the fields of a registration-by-phone reply: nullable strings, an optional array of
 * RegistrationAdditionalMethod entries and integer counters that start at zero.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RegistrationByPhoneResponse : BaseValue() {
    @Value var additional_methods: Array<RegistrationAdditionalMethod>? = null
    @Value var auth_req_id: String? = null
    @Value var code_length = 0
    @Value var message: String? = null
    @Value var name: String? = null
    @Value var show_next_time = 0
    @Value var text: String? = null
    @Value var title: String? = null
    @Value var tries_left = 0
    @Value var try_button: String? = null
    @Value var try_seconds = 0
}
