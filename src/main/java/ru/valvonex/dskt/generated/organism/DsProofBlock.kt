/*
 * Holds fixed design tokens for the proof-block component: avatar, image and text-block sizes
 * under Size, and colours, typography and offsets under Narrow and Wide. Size.BaseSize and Narrow
 * declare every property with a default value. Batsukh and Wide are singletons that override those
 * defaults. Size.all lets callers look up a size by a string key. Nothing changes after
 * initialization, so all reads return the same values.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Auto-generated class that contains all token settings of component `proof-block`
 */
@Immutable
public object DsProofBlock {
    /**
     * Lazy wrapper around the Wide object: every read, including the first, returns that same
     * singleton.
     */
    public val wide: Wide by lazy { Wide }

    /**
     * Unlike wide, this builds one Narrow instance on first access and caches it; since it is a
     * plain Narrow, it carries the base defaults.
     */
    public val narrow: Narrow by lazy { Narrow() }

    /** nested class that contains sizes of all sizes of component `proof-block` */
    @Immutable
    public object Size {
        /**
         * Lookup table keyed by lowercase name; "batsukh" is the only key, so any other key gets
         * null from the map.
         */
        public val all: Map<String, BaseSize> by lazy { mapOf("batsukh" to Batsukh) }

        @Immutable
        public open class BaseSize {
            /**
             * Null in the base class means no linked avatar size; Batsukh links
             * DsAvatar.Size.Kira.
             */
            public open val avatarSizeData: DsAvatar.Size.BaseSize? = null

            public open val avatarWidth: Dp = 0.dp

            public open val avatarHeight: Dp = 0.dp

            public open val imageWidth: Dp = 0.dp

            public open val imageHeight: Dp = 0.dp

            public open val imageOffsetLeft: Dp = 0.dp

            public open val imageOffsetTop: Dp = 0.dp

            public open val imageBlockWidth: Dp = 0.dp

            public open val imageBlockHeight: Dp = 0.dp

            public open val descriptionLineCountMax: Int = 0

            public open val descriptionHeightMax: Dp = 0.dp

            public open val textBlockHeightMin: Dp = 0.dp

            public open val textBlockHeightMax: Dp = 0.dp

            public open val textBlockContentHeightMax: Dp = 0.dp
        }

        @Immutable
        public object Batsukh : BaseSize() {
            override val avatarSizeData: DsAvatar.Size.BaseSize? = DsAvatar.Size.Kira

            override val avatarWidth: Dp = 48.dp

            override val avatarHeight: Dp = 48.dp

            override val imageWidth: Dp = 38.dp

            override val imageHeight: Dp = 38.dp

            /**
             * With a 38dp image, 5dp offsets centre it in the 48dp image block: 5 + 38 + 5 = 48.
             */
            override val imageOffsetLeft: Dp = 5.dp

            override val imageOffsetTop: Dp = 5.dp

            override val imageBlockWidth: Dp = 48.dp

            override val imageBlockHeight: Dp = 48.dp

            override val descriptionLineCountMax: Int = 4

            /**
             * Four lines in 64dp give 16dp per description line, the same as
             * Narrow.titleHeightMax.
             */
            override val descriptionHeightMax: Dp = 64.dp

            /**
             * The text block grows from 48dp, which matches the avatar height, up to 80dp, which
             * equals textBlockContentHeightMax.
             */
            override val textBlockHeightMin: Dp = 48.dp

            override val textBlockHeightMax: Dp = 80.dp

            override val textBlockContentHeightMax: Dp = 80.dp
        }
    }

    @Immutable
    public open class Narrow {
        public open val imageBlockOffsetY: Dp = 0.dp

        public open val imageBlockRounding: Dp = 12.dp

        /**
         * ARGB literal: white with alpha 0x28, roughly 16% opacity.
         */
        public open val imageBlockFillColor: Color = Color(0x28ffffff)

        public open val avatarOffsetY: Dp = 0.dp

        public open val textBlockOffsetY: Dp = 0.dp

        public open val textBlockOffsetLeft: Dp = 12.dp

        public open val textBlockContentOffsetY: Dp = 0.dp

        /**
         * Read from DsColor when each instance is constructed, not on every access.
         */
        public open val titleTextColor: Color = DsColor.sofia.color

        public open val titleTypo: DsTypo = DsTypo.petraea

        public open val titleHeightMax: Dp = 16.dp

        public open val titleLineCountMax: Int = 1

        public open val descriptionTextColor: Color = DsColor.sofia.color

        public open val descriptionTypo: DsTypo = DsTypo.kleodora

        public open val descriptionOffsetTop: Dp = 0.dp
    }

    /**
     * Every override repeats the Narrow default, so wide and narrow currently produce identical
     * tokens.
     */
    @Immutable
    public object Wide : Narrow() {
        override val imageBlockOffsetY: Dp = 0.dp

        override val imageBlockRounding: Dp = 12.dp

        override val imageBlockFillColor: Color = Color(0x28ffffff)

        override val avatarOffsetY: Dp = 0.dp

        override val textBlockOffsetY: Dp = 0.dp

        override val textBlockOffsetLeft: Dp = 12.dp

        override val textBlockContentOffsetY: Dp = 0.dp

        override val titleTextColor: Color = DsColor.sofia.color

        override val titleTypo: DsTypo = DsTypo.petraea

        override val titleHeightMax: Dp = 16.dp

        override val titleLineCountMax: Int = 1

        override val descriptionTextColor: Color = DsColor.sofia.color

        override val descriptionTypo: DsTypo = DsTypo.kleodora

        override val descriptionOffsetTop: Dp = 0.dp
    }
}
