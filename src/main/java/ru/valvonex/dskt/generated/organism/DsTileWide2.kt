package ru.valvonex.dskt.generated.organism

/**
 * Each call returns DsTile.Wide typed as Any?, so callers must cast it.
 */
internal object DsTileWide2 : () -> Any? by { DsTile.Wide }
