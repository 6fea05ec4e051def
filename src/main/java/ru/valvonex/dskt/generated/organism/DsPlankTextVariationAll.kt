/*
 * Lazily maps lowercase, space-free keys to the three DsPlank.TextVariation objects, so
 * "titleontop" resolves to TitleOnTop.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlankTextVariationAll: Map<String, Any> by lazy {
    mapOf(
        "titleontop" to DsPlank.TextVariation.TitleOnTop,
        "extraontop" to DsPlank.TextVariation.ExtraOnTop,
        "titleonly" to DsPlank.TextVariation.TitleOnly
    )
}
