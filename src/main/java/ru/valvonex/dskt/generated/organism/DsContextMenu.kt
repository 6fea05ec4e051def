package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * Context Menu.
 */
@Immutable
public object DsContextMenu {
    /**
     * Neither layout defines fields; Wide adds nothing over Narrow.
     */
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow {
    }

    @Immutable
    public object Wide : Narrow() {
    }
}
