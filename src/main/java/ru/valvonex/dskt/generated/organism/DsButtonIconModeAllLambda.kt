/*
 * Maps lowercase string keys to the seven DsButton.IconMode values, such as "onlyloader" to
 * OnlyLoader, returned from a no-argument function typed as Any, so callers must cast before
 * lookup.
 */
package ru.valvonex.dskt.generated.organism

internal object DsButtonIconModeAllLambda : () -> Any {
    override fun invoke(): Any = mapOf(
        "withicon" to DsButton.IconMode.WithIcon,
        "withlottie" to DsButton.IconMode.WithLottie,
        "withgraph" to DsButton.IconMode.WithGraph,
        "noicon" to DsButton.IconMode.NoIcon,
        "withloader" to DsButton.IconMode.WithLoader,
        "onlyicon" to DsButton.IconMode.OnlyIcon,
        "onlyloader" to DsButton.IconMode.OnlyLoader,
    )
}
