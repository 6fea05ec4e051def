/*
 * Declares a token set with no values yet: a lazily built narrow variant, a wide variant that is a
 * singleton subclass of it, and a Size group of two marker singletons.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

@Immutable
public object DsBlankPosterSidewardDetailBlock {
    public val narrow: Narrow by lazy { Narrow() }
    public val wide: Wide by lazy { Wide }

    @Immutable
    public object Size {
        /**
         * Lookup from size key to its singleton, built once on first read.
         */
        public val all: Map<String, BaseSize> by lazy {
            mapOf(
                "paco" to Paco,
                "inca" to Inca,
            )
        }

        @Immutable
        public open class BaseSize

        @Immutable
        public object Inca : BaseSize()

        @Immutable
        public object Paco : BaseSize()
    }

    @Immutable
    public open class Narrow

    @Immutable
    public object Wide : Narrow()
}
