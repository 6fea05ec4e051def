/*
 * Lazily builds width variants, where Wide subclasses Narrow, and a name-to-object lookup of the
 * two type variants.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsBlankTvPosterBlock {
    @Immutable
    public open class Narrow

    @Immutable
    public object Type {
        /** All type variants, keyed by their name. */
        public val all: Map<String, BaseType> by lazy { mapOf("myron" to Myron, "gasen" to Gasen) }

        @Immutable
        public open class BaseType

        @Immutable
        public object Gasen : BaseType()

        @Immutable
        public object Myron : BaseType()
    }

    @Immutable
    public object Wide : Narrow()

    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Narrow by lazy { Wide }
}
