/*
 * Answer with a user's invite rights, share action, acceptor profiles, active invitations and free
 * slot count.
 */
package ru.valvonex.models.kotlinmodels.godfather

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

// Получение информации о пользователе
class GodFatherUserInfoResponse : BaseValue() {
    /**
     * Non-null, starting false, unlike the nullable can_be_donor, so readers need no null check.
     */
    @Value
    @JvmField
    var can_invite: Boolean = false

    @Value
    @JvmField
    var can_be_donor: Boolean? = null

    @Value
    @JvmField
    var share_action: MainAction? = null

    @Value
    @JvmField
    var acceptors: Array<UserProfile>? = null

    @Value
    @JvmField
    var active_invitations: Array<Invitation>? = null

    @Value
    @JvmField
    var num_of_free_slots: Int? = null
}
