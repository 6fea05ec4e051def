package ru.valvonex.dskt.generated.organism

/**
 * Each call builds a map from four type names to their DsTile.Type Narrow variants, returned typed
 * as Any?.
 */
internal object DsTileTypeAll2 : () -> Any? by {
    mapOf(
        "compact" to DsTile.Type.Compact.Narrow,
        "regular" to DsTile.Type.Regular.Narrow,
        "tornor" to DsTile.Type.Tornor.Narrow,
        "harma" to DsTile.Type.Harma.Narrow,
    )
}
