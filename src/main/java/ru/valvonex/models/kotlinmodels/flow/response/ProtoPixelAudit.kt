/*
 * Describes an audit pixel: a link, a method string, a title and a list of parameters.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProtoPixelAudit : BaseValue() {
    @Value
    @JvmField
    var link: String? = null
    @Value
    @JvmField
    var method: String? = null
    /**
     * Stays null unless set; each element is a ProtoPixelAuditParams entry.
     */
    @Value
    @JvmField
    var params: Array<ProtoPixelAuditParams>? = null
    @Value
    @JvmField
    var title: String? = null
}
