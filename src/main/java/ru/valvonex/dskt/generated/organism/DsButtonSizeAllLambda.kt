/*
 * Exposes 33 DsButton.Size values as a map from lowercase string keys to those values, behind a
 * no-argument function typed as Any. Callers get no map type back, so they must cast the result
 * before looking up a key.
 */
package ru.valvonex.dskt.generated.organism

internal object DsButtonSizeAllLambda : () -> Any {
    /**
     * mapOf keeps insertion order, so iteration follows this listing, and each call builds a new
     * map; a lookup with "Goro" misses because keys are lowercase.
     */
    override fun invoke(): Any = mapOf(
        "motaro" to DsButton.Size.Motaro,
        "ermac" to DsButton.Size.Ermac,
        "shinnok" to DsButton.Size.Shinnok,
        "fujin" to DsButton.Size.Fujin,
        "goro" to DsButton.Size.Goro,
        "cage" to DsButton.Size.Cage,
        "nide" to DsButton.Size.Nide,
        "mileena" to DsButton.Size.Mileena,
        "riot" to DsButton.Size.Riot,
        "jax" to DsButton.Size.Jax,
        "noob" to DsButton.Size.Noob,
        "sindel" to DsButton.Size.Sindel,
        "kitana" to DsButton.Size.Kitana,
        "cyrax" to DsButton.Size.Cyrax,
        "sybre" to DsButton.Size.Sybre,
        "merce" to DsButton.Size.Merce,
        "pest" to DsButton.Size.Pest,
        "baraka" to DsButton.Size.Baraka,
        "skarlet" to DsButton.Size.Skarlet,
        "taven" to DsButton.Size.Taven,
        "reiko" to DsButton.Size.Reiko,
        "smoke" to DsButton.Size.Smoke,
        "sheeva" to DsButton.Size.Sheeva,
        "stark" to DsButton.Size.Stark,
        "brant" to DsButton.Size.Brant,
        "razor" to DsButton.Size.Razor,
        "drahmin" to DsButton.Size.Drahmin,
        "kabal" to DsButton.Size.Kabal,
        "dynamo" to DsButton.Size.Dynamo,
        "ax" to DsButton.Size.Ax,
        "kame" to DsButton.Size.Kame,
        "cast" to DsButton.Size.Cast,
        "davi" to DsButton.Size.Davi,
    )
}
