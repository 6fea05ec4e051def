/*
 * Exposes two lazily created layout variants: narrow builds a plain Narrow instance, and wide
 * returns the Wide singleton.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsBlankRatingCompact {
    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()

    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Narrow by lazy { Wide }
}
