/*
 * Carries a session answer as four nullable values, a uid and a session string plus their master
 * counterparts, each exposed as a plain Java field.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class RabbiSessionAnswer : BaseValue() {
    @JvmField
    @Value
    var uid: Long? = null
    @JvmField
    @Value
    var master_uid: Long? = null
    @JvmField
    @Value
    var master_session: String? = null
    @JvmField
    @Value
    var session: String? = null
}
