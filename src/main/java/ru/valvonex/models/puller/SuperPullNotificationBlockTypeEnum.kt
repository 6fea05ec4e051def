/*
 * Block types of a PullBlock, each matched by a token prefixed with pull_; default returns null,
 * so no fallback is named.
 */
package ru.valvonex.models.puller

import ru.valvonex.mapping.value.TokenizedEnum

enum class SuperPullNotificationBlockTypeEnum(override val token: String) : TokenizedEnum<SuperPullNotificationTypeEnum> {
    SYSTEM("pull_system"),
    STORIES("pull_stories"),
    OTHERS("pull_others");

    override val default: Enum<*>?
        get() = null
}
