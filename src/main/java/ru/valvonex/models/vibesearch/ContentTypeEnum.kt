/*
 * Content types in vibe search results, matched by string token during mapping.
 */
package ru.valvonex.models.vibesearch

import ru.valvonex.mapping.value.TokenizedEnum

enum class ContentTypeEnum(val stringValue: String) : TokenizedEnum<ContentTypeEnum> {
    UNDEFINED_CT("UNDEFINED_CT"),
    VIDEO_CT("VIDEO_CT"),
    COMPILATION_CT("COMPILATION_CT"),
    COLLECTION_CT("COLLECTION_CT"),
    BROADCAST_CT("BROADCAST_CT");

    /**
     * Returns the constructor string, which equals each constant's name.
     */
    override val token: String
        get() = stringValue

    /**
     * No fallback constant is supplied.
     */
    override val default: ContentTypeEnum?
        get() = null
}
