/*
 * Request to leave a group, naming the user by a nullable Long uid under tag godfather.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// I want to leave!
class GodFatherLeaveGroupRequest : BaseValue() {
    @JvmField
    val requestTag: String = "godfather"
    @Value
    @JvmField
    var uid: Long? = null
}
