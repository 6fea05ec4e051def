/*
 * Lazily creates two width variants, with Wide a Narrow subclass, and a name-keyed map of two size
 * singletons.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsBlankUpcomingCard {
    @Immutable
    public open class Narrow

    @Immutable
    public object Size {
        /** All size variants, keyed by their name. */
        public val all: Map<String, BaseSize> by lazy { mapOf("arage" to Arage, "gucek" to Gucek) }

        /**
         * Declaration order within the object doesn't matter, so extending BaseSize before it
         * appears still compiles.
         */
        @Immutable
        public object Arage : BaseSize()

        @Immutable
        public open class BaseSize

        @Immutable
        public object Gucek : BaseSize()
    }

    @Immutable
    public object Wide : Narrow()

    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Narrow by lazy { Wide }
}
