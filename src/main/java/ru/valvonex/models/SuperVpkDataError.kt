/*
 * Describes an offer's error state, a title, text, buttons and subscription id, each read from the
 * JSON key named in its annotation.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkDataError : BaseValue() {
    @Value(jsonKey = "title")
    @JvmField
    var title: String? = null

    @Value(jsonKey = "text")
    @JvmField
    var text: String? = null

    @Value(jsonKey = "buttons")
    @JvmField
    var buttons: Array<Control>? = null

    @JvmField
    @Value(jsonKey = "subscription_id")
    var subscriptionId: Int? = null
}
