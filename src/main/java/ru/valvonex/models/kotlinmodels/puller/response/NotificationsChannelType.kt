/*
 * Names the channel kinds by a string value rather than a number, implementing ProtoStringEnum
 * where the state enums implement ProtoEnum. The token property returns stringValue unchanged, so
 * PUSH_TOKENS gives "push_tokens".
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.ProtoStringEnum
import ru.valvonex.mapping.value.TokenizedEnum

enum class NotificationsChannelType(
    val stringValue: String,
) : ProtoStringEnum<NotificationsChannelType>, TokenizedEnum<NotificationsChannelType> {
        EMAIL("email"),
        PHONE("phone"),
        PUSH_TOKENS("push_tokens");

        @Deprecated("")
        override val default: Enum<*>? get() = null

        override val token: String
            get() = stringValue
    }
