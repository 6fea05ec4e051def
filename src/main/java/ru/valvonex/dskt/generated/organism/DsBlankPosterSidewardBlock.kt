/*
 * Names the sizes and types of PosterSidewardBlock as field-less singletons under empty base
 * classes, next to a narrow/wide pair with no properties. Size and Type each expose a lazy map
 * from a lowercase key to its object for lookup by name; Map.get returns null for an unknown key.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable

/**
 * A composite organism representing PosterSidewardBlock with narrow/wide display modes.
 */
@Immutable
object DsBlankPosterSidewardBlock {
    /**
     * Base properties for all DsBlankPosterSidewardBlock narrow variants.
     */
    @Immutable
    open class Narrow

    /** Default narrow variant */
    val narrow: Narrow by lazy {
        // Built once on first access and reused afterwards.
        Narrow()
    }

    @Immutable
    object Wide : Narrow() {
    }

    /**
     * Yields the Wide singleton itself, typed as Wide rather than Narrow.
     */
    val wide by lazy { Wide }

    /**
     * Size system for DsBlankPosterSidewardBlock.
     */
    @Immutable
    object Size {
        /**
         * Base data for DsBlankPosterSidewardBlock size definitions.
         */
        @Immutable
        open class BaseSize

        /**
         * Holds no data, so sizes differ only by identity and their key in all.
         */
        @Immutable
        object Amora : BaseSize()

        @Immutable
        object Puffins : BaseSize()

        @Immutable
        object Dewy : BaseSize()

        @Immutable
        object Moe : BaseSize()

        @Immutable
        object Chi : BaseSize()

        @Immutable
        object Myron : BaseSize()

        @Immutable
        object Ami : BaseSize()

        @Immutable
        object Nova : BaseSize()

        @Immutable
        object Fido : BaseSize()

        /**
         * Keys are the object names lowercased; mapOf keeps this insertion order, and a repeated
         * key would keep only its last value.
         */
        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "amora" to Amora,
                "puffins" to Puffins,
                "dewy" to Dewy,
                "moe" to Moe,
                "chi" to Chi,
                "myron" to Myron,
                "ami" to Ami,
                "nova" to Nova,
                "fido" to Fido,
            )
        }
    }

    /**
     * Type system for DsBlankPosterSidewardBlock.
     */
    @Immutable
    object Type {
        /**
         * Base data for DsBlankPosterSidewardBlock type definitions.
         */
        @Immutable
        open class BaseType

        @Immutable
        object Poster : BaseType()

        @Immutable
        object Thumb : BaseType()

        @Immutable
        object HorizontalPoster : BaseType()

        @Immutable
        object HorizontalPosterAlt : BaseType()

        @Immutable
        object BroadcastThumb : BaseType()

        val all: Map<String, BaseType> by lazy {
            /**
             * Iteration follows this listing, which puts broadcastthumb second, unlike the
             * declaration order.
             */
            mapOf(
                "poster" to Poster,
                "broadcastthumb" to BroadcastThumb,
                "thumb" to Thumb,
                "horizontalposter" to HorizontalPoster,
                "horizontalposteralt" to HorizontalPosterAlt,
            )
        }
    }

}
