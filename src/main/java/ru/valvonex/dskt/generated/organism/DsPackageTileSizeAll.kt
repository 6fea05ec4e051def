/*
 * Builds, on first access, an internal map from lowercase keys to DsPackageTile's three size
 * objects; unknown keys return null.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPackageTile.Size.all by lazy {
    mapOf(
        "sham" to DsPackageTile.Size.Sham,
        "timon" to DsPackageTile.Size.Timon,
        "arie" to DsPackageTile.Size.Arie,
    )
}
