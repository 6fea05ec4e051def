/*
 * Invitation states, each with a fixed ProtoEnum numValue from 0 through 4.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.ProtoEnum

enum class InvitationStateEnum(override val numValue: Int): ProtoEnum<InvitationStateEnum> {
    CREATED(0),
    SENT(1),
    PROCESSED(2),
    ERROR(3),
    CANCELED(4)
}
