/*
 * Exposes 28 DsButton.Style values as a map from lowercase string keys to those values, behind a
 * no-argument function typed as Any, so callers must cast the result before use.
 */
package ru.valvonex.dskt.generated.organism

internal object DsButtonStyleAllLambda : () -> Any {
    /**
     * Each call builds a new map in listing order; a repeated key would silently keep only its
     * last value, so the keys must stay distinct.
     */
    override fun invoke(): Any = mapOf(
        "kioshi" to DsButton.Style.Kioshi,
        "beko" to DsButton.Style.Beko,
        "nochi" to DsButton.Style.Nochi,
        "ai" to DsButton.Style.Ai,
        "ran" to DsButton.Style.Ran,
        "makoto" to DsButton.Style.Makoto,
        "eri" to DsButton.Style.Eri,
        "setada" to DsButton.Style.Setada,
        "amei" to DsButton.Style.Amei,
        "esano" to DsButton.Style.Esano,
        "dairo" to DsButton.Style.Dairo,
        "gedoka" to DsButton.Style.Gedoka,
        "iekichi" to DsButton.Style.Iekichi,
        "messenger" to DsButton.Style.Messenger,
        "telegram" to DsButton.Style.Telegram,
        "viber" to DsButton.Style.Viber,
        "keburu" to DsButton.Style.Keburu,
        "etose" to DsButton.Style.Etose,
        "tefumi" to DsButton.Style.Tefumi,
        "genji" to DsButton.Style.Genji,
        "dafu" to DsButton.Style.Dafu,
        "omaro" to DsButton.Style.Omaro,
        "konae" to DsButton.Style.Konae,
        "toshi" to DsButton.Style.Toshi,
        "akira" to DsButton.Style.Akira,
        "takeo" to DsButton.Style.Takeo,
        "samaro" to DsButton.Style.Samaro,
        "betane" to DsButton.Style.Betane,
    )
}
