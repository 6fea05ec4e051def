package ru.valvonex.dskt.generated.organism

/**
 * Each call evaluates DsTile.Narrow() and returns the result typed as Any?.
 */
internal object DsTileNarrow2 : () -> Any? by { DsTile.Narrow() }
