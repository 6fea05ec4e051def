/*
 * View types of a PullNotificationItem by token, from system and stories through three regular
 * sizes to unknown; default returns null, so no fallback constant is named.
 */
package ru.valvonex.models.puller

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperPullNotificationTypeEnum(override val token: String) : TokenizedEnum<SuperPullNotificationTypeEnum> {
    SYSTEM("system"),
    STORIES("stories"),
    REGULAR_SMALL("regular_small"),
    REGULAR_MEDIUM("regular_medium"),
    REGULAR_LARGE("regular_large"),
    UNKNOWN("unknown");

    override val default: Enum<*>?
        get() = null
}
