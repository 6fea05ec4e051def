/*
 * Request with one mapped device field plus a fixed tag that carries no @Value annotation.
 */
package ru.valvonex.models.kotlinmodels

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SessionRefreshRequest : BaseValue() {
    @Value
    @JvmField
    var device: String? = null

    @JvmField
    val requestTag: String = "rabbi"
}
