/*
 * Models incoming link kinds as a sealed hierarchy, so a when over LinkData can cover all five
 * cases without an else branch; each subclass fixes its source tag.
 */
package ru.valvonex.models.rocket

sealed class LinkData(@JvmField val source: String) {
    data class Url(
        @JvmField val url: String,
        @JvmField val urlReferrer: String
    ) : LinkData("url")

    data class Shortcut(
        @JvmField val content: String,
        @JvmField val urlScheme: String
    ) : LinkData("shortcut")
    data class Scheme(@JvmField val urlScheme: String) : LinkData("scheme")
    data class Push(@JvmField val urlScheme: String) : LinkData("push")
    /**
     * Error passes an empty source, so it has no tag.
     */
    data class Error(@JvmField val errorMessage: String) : LinkData("")
}
