/*
 * Groups display strings (message, name, title, text and button labels) with the integer settings
 * code_length, show_next_time, tries_left and try_seconds. The integers default to 0 and the
 * strings to null, and because the fields lack @JvmField, Java reaches them through getters and
 * setters.
 */
package ru.valvonex.models.kotlinmodels

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class EmailAuthMetadata : BaseValue() {

    @Value
    var code_length: Int = 0

    @Value
    var message: String? = null

    @Value
    var name: String? = null

    @Value
    var next_button: String? = null

    @Value
    var show_next_time: Int = 0

    @Value
    var text: String? = null

    @Value
    var title: String? = null

    @Value
    var tries_left: Int = 0

    @Value
    var try_button: String? = null

    @Value
    var try_seconds: Int = 0
}
