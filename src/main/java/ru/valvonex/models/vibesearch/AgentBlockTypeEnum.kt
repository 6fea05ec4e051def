/*
 * Block types of a vibe search agent reply, matched by string token during mapping.
 */
package ru.valvonex.models.vibesearch

import ru.valvonex.mapping.value.TokenizedEnum

enum class AgentBlockTypeEnum(val stringValue: String) : TokenizedEnum<AgentBlockTypeEnum> {
    UNDEFINED_BT("UNDEFINED_BT"),
    MESSAGE_BT("MESSAGE_BT"),
    CONTENT_BT("CONTENT_BT"),
    SUGGESTIONS_BT("SUGGESTIONS_BT"),
    ACTIONS_BT("ACTIONS_BT");


    /**
     * Returns the constructor string, which equals each constant's name.
     */
    override val token: String
        get() = stringValue

    /**
     * No fallback constant is supplied.
     */
    override val default: AgentBlockTypeEnum?
        get() = null
}
