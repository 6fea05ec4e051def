/*
 * Groups an array of user profiles with a master GodFatherUser, as the last_active_user part of
 * validation.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Объект нового ответа
class LastActiveUser : BaseValue() {
    @Value
    @JvmField
    var profiles: Array<UserProfile>? = null

    @Value
    @JvmField
    var master: GodFatherUser? = null
}
