/*
 * Describes one group member: a UserProfile, a session string, a slot count and an is_donor flag,
 * all nullable.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherUser : BaseValue() {
    @Value
    @JvmField
    var profile: UserProfile? = null

    @Value
    @JvmField
    var session: String? = null

    @Value
    @JvmField
    var slots: Int? = null

    @Value
    @JvmField
    var is_donor: Boolean? = null
}
