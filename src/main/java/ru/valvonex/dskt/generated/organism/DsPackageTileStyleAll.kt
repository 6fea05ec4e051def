/*
 * Builds, on first access, an internal map from lowercase keys to DsPackageTile's three style
 * objects; unknown keys return null.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPackageTile.Style.all by lazy {
    mapOf(
        "luhum" to DsPackageTile.Style.Luhum,
        "pelo" to DsPackageTile.Style.Pelo,
        "thuvuk" to DsPackageTile.Style.Thuvuk,
    )
}
