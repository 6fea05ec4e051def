package ru.valvonex.dskt.generated.organism

/**
 * Each call builds a map from the key aratus to DsTile.Style.Aratus, typed Any?.
 */
internal object DsTileStyleAll2 : () -> Any? by { mapOf("aratus" to DsTile.Style.Aratus) }
