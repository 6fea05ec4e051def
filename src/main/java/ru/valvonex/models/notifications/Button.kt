/*
 * Notification button with one nullable caption and an empty companion object.
 */
package ru.valvonex.models.notifications

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Button : BaseValue() {
    @JvmField @Value(jsonKey = "caption") var caption: String? = null

    companion object
}
