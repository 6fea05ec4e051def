/*
 * Carries one nullable session string, exposed to Java as a plain field.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SessionResponse : BaseValue() {
    @Value @JvmField var session: String? = null
}
