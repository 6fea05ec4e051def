/*
 * One name-value pair of strings inside ButtonGrootParams.details; either string may be null.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonGrootParamsDetail : BaseValue() {
    @JvmField @Value var name: String? = null
    @JvmField @Value var value: String? = null
}
