/*
 * Holds a user profile: two Long ids, a nickname, a kind string, nested avatar info and a transfer
 * flag.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UserProfile : BaseValue() {
    @JvmField @Value var avatar_info: AvatarInfo? = null
    @JvmField @Value var kind: String? = null
    @JvmField @Value var master_uid: Long? = null
    @JvmField @Value var nick: String? = null
    @JvmField @Value var uid: Long? = null
    /**
     * This field is not nullable, so it starts false when unset.
     */
    @JvmField @Value var in_transfer = false
}
