/*
 * Declares an empty token set: narrow is a new Narrow built lazily, and wide is the Wide singleton
 * subclass.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsBlankRatingAmple {
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()
}
