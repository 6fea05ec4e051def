package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * A composite organism representing OfferSidewardBlock with narrow/wide display modes.
 */
@Immutable
object DsBlankOfferSidewardBlock {
    /**
     * Base properties for all DsBlankOfferSidewardBlock narrow sizes.
     */
    @Immutable
    open class Narrow

    /** Default narrow variant */
    val narrow: Narrow by lazy {
        Narrow()
    }

    @Immutable
    object Wide : Narrow() {
    }

    /**
     * Always returns the same Wide singleton, which can be passed anywhere a Narrow is expected.
     */
    val wide by lazy { Wide }

    /**
     * Size system for DsBlankOfferSidewardBlock.
     */
    @Immutable
    object Size {
        /**
         * Base data for DsBlankOfferSidewardBlock size definitions.
         */
        @Immutable
        open class BaseSize

        @Immutable
        object Majesty : BaseSize()

        @Immutable
        object Genesis : BaseSize()

        /**
         * Keys are the lowercase size names. A get with any other spelling or case returns null.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "majesty" to Majesty,
                "genesis" to Genesis,
            )
        }
    }

}
