/*
 * Holds poster metrics as plain objects: DsPoster.Narrow and Wide carry a few width-level values,
 * and a large BaseMetrics class is shared by every image type and extras mode. An image type is
 * referenced directly or looked up through Type.all, and its byWidth returns the narrow or wide
 * variant object. Extras modes have no such method, so their variants are taken by name. Nearly
 * every value is a BaseMetrics default; the one metric overridden anywhere is aspectRatio, and
 * only in some image types.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Poster metrics: the image type (aspect ratio, rounding, where badges and overlays sit) and the
 * extras mode (caption, fade, place number, badges over the image). Each type and mode has a
 * narrow and a wide variant; byWidth picks the wide one from 600dp on. The values the code gives
 * no source for are neutral placeholders: no offsets or rounding, gravity "start", no fade.
 */
@Immutable
object DsPoster {
    /**
     * Each is built once, on first read, by the initializer passed to lazy, which must be a () ->
     * Narrow. What narrow and wide hold therefore comes from that initializer, not from the Narrow
     * and Wide classes alone.
     */
    val narrow: Narrow by lazy(DsPosterNarrowFactory)
    val wide: Narrow by lazy(DsPosterWideFactory)

    /**
     * Not a BaseMetrics subclass, so a type or mode never carries these five values; they are read
     * through narrow or wide.
     */
    @Immutable
    open class Narrow {
        open val placeNumberGravityX: String = "start"
        open val imageFadeFooterOffsetLeft: Dp = 0.dp
        open val imageFadeFooterOffsetRight: Dp = 0.dp
        open val imageFadeFooterOffsetBottom: Dp = 0.dp
        // The date badge's style is set here, while its size data, gravity and offsets live on
        // BaseMetrics, so a complete date badge takes values from both places.
        open val dateTextBadgeStyleData: DsTextBadge.Style.BaseStyle = DsTextBadge.Style.Culler
    }

    /**
     * Overrides nothing; a value that differs on wide screens would be overridden here.
     */
    @Immutable
    object Wide : Narrow()

    /** Members shared by image types and extras modes; each reads the ones it needs. */
    @Immutable
    open class BaseMetrics {
        /**
         * Every gravity string in BaseMetrics defaults to "start" and every offset to 0.dp; a type
         * or mode can move a badge only by overriding these.
         */
        open val ageBadgeGravityX: String = "start"
        open val ageBadgeGravityY: String = "start"
        open val ageBadgeOffsetX: Dp = 0.dp
        open val ageBadgeOffsetY: Dp = 0.dp
        open val amountBadgeGravityX: String = "start"
        open val amountBadgeGravityY: String = "start"
        open val amountBadgeOffsetX: Dp = 0.dp
        open val amountBadgeOffsetY: Dp = 0.dp
        /**
         * 1f unless a type overrides it. Poster, PosterAlt, SeriesAlt and TeaserPoster use 2f / 3f
         * (about 0.667). BroadcastThumb, HorizontalPoster, HorizontalPosterAlt, Thumb, ThumbAlt
         * and Thumbnail use 16f / 9f (about 1.778).
         */
        open val aspectRatio: Float = 1f
        open val auxTextBadgeGravityX: String = "start"
        open val auxTextBadgeGravityY: String = "start"
        open val auxTextBadgeOffsetX: Dp = 0.dp
        open val auxTextBadgeOffsetY: Dp = 0.dp
        open val auxTextBadgeSizeKey: String = ""
        open val backPostersOffsetBottom: Dp = 0.dp
        open val backPostersOffsetLeft: Dp = 0.dp
        open val backPostersOffsetRight: Dp = 0.dp
        open val backPostersOffsetTop: Dp = 0.dp
        /**
         * All six overlays (broadcast, completed, locked, progress, select and upcoming) default
         * to IsFullyRounded false with rounding and offsets at 0.dp.
         */
        open val broadcastOverlayIsFullyRounded: Boolean = false
        open val broadcastOverlayOffsetBottom: Dp = 0.dp
        open val broadcastOverlayOffsetLeft: Dp = 0.dp
        open val broadcastOverlayOffsetRight: Dp = 0.dp
        open val broadcastOverlayOffsetTop: Dp = 0.dp
        open val broadcastOverlayRounding: Dp = 0.dp
        open val completedOverlayIsFullyRounded: Boolean = false
        open val completedOverlayOffsetBottom: Dp = 0.dp
        open val completedOverlayOffsetLeft: Dp = 0.dp
        open val completedOverlayOffsetRight: Dp = 0.dp
        open val completedOverlayOffsetTop: Dp = 0.dp
        open val completedOverlayRounding: Dp = 0.dp
        open val currentContentOverlayRounding: Dp = 0.dp
        open val dateTextBadgeGravityX: String = "start"
        open val dateTextBadgeGravityY: String = "start"
        open val dateTextBadgeOffsetX: Dp = 0.dp
        open val dateTextBadgeOffsetY: Dp = 0.dp
        /**
         * Every badge SizeData (date, mode, payment, rating and text) is null by default, so a
         * reader must handle a type or mode that leaves it unset.
         */
        open val dateTextBadgeSizeData: DsTextBadge.Size.BaseSize? = null
        open val dateTextBadgeSizeKey: String = ""
        open val dateTextBadgeStyleKey: String = ""
        open val iconOverlayRounding: Dp = 0.dp
        /**
         * Caption defaults: gravity "start", height 0.dp, one line and no offsets.
         */
        open val imageCaptionGravityY: String = "start"
        open val imageCaptionHeightMax: Dp = 0.dp
        open val imageCaptionLineCountMax: Int = 1
        open val imageCaptionOffsetBottom: Dp = 0.dp
        open val imageCaptionOffsetLeft: Dp = 0.dp
        open val imageCaptionOffsetRight: Dp = 0.dp
        open val imageCaptionTextColor: Color = DsColor.sofia.color
        open val imageCaptionTextGravityX: String = "start"
        /**
         * Null while imageCaptionTextColor has a value, so the caption colour is set even where no
         * typography is.
         */
        open val imageCaptionTypo: DsTypo? = null
        /**
         * Null, unlike aspectRatio, which always has a value; the fade gets a ratio only where a
         * type or mode sets one.
         */
        open val imageFadeAspectRatio: Float? = null
        /**
         * NO_GRADIENT together with imageFadeFooterHeight at 0.dp, so by default no fade fill is
         * set.
         */
        open val imageFadeFillGradient: DsGradient = DsGradient.NO_GRADIENT
        open val imageFadeFooterHeight: Dp = 0.dp
        open val imageFadeFooterRoundingBottomLeft: Dp = 0.dp
        open val imageFadeFooterRoundingBottomRight: Dp = 0.dp
        open val imageFadeOffsetBottom: Dp = 0.dp
        open val imageFadeOffsetLeft: Dp = 0.dp
        open val imageFadeOffsetRight: Dp = 0.dp
        open val imageFadeRounding: Dp = 0.dp
        /**
         * False, with all four image corner roundings at 0.dp.
         */
        open val imageIsFullyRounded: Boolean = false
        open val imageLogoAreaHeightPercentage: Float = 0f
        open val imageLogoAreaOffsetBottom: Dp = 0.dp
        open val imageLogoAreaOffsetLeft: Dp = 0.dp
        open val imageLogoAreaOffsetRight: Dp = 0.dp
        /**
         * Each corner has its own rounding, so a type can round just the top or just the bottom.
         */
        open val imageRoundingBottomLeft: Dp = 0.dp
        open val imageRoundingBottomRight: Dp = 0.dp
        open val imageRoundingTopLeft: Dp = 0.dp
        open val imageRoundingTopRight: Dp = 0.dp
        /**
         * A getter that is read anew each time, so it follows the object's aspectRatio: Poster
         * gives 2f / 3f, Thumb 16f / 9f and Abram 1f. Overriding imageWrapperAspectRatio itself
         * breaks that link.
         */
        open val imageWrapperAspectRatio: Float get() = aspectRatio
        open val lockedOverlayIsFullyRounded: Boolean = false
        open val lockedOverlayOffsetBottom: Dp = 0.dp
        open val lockedOverlayOffsetLeft: Dp = 0.dp
        open val lockedOverlayOffsetRight: Dp = 0.dp
        open val lockedOverlayOffsetTop: Dp = 0.dp
        open val lockedOverlayRounding: Dp = 0.dp
        open val modeTextBadgeGravityX: String = "start"
        open val modeTextBadgeGravityY: String = "start"
        open val modeTextBadgeOffsetX: Dp = 0.dp
        open val modeTextBadgeOffsetY: Dp = 0.dp
        open val modeTextBadgeSizeData: DsTextBadge.Size.BaseSize? = null
        open val modeTextBadgeSizeKey: String = ""
        open val paymentBadgeGravityX: String = "start"
        open val paymentBadgeGravityY: String = "start"
        open val paymentBadgeOffsetX: Dp = 0.dp
        open val paymentBadgeOffsetY: Dp = 0.dp
        open val paymentBadgeSizeData: DsSubscriptionBadge.Size.BaseSize? = null
        open val paymentBadgeSizeKey: String = ""
        open val placeNumberDigitGapX: Dp = 0.dp
        open val placeNumberHeight: Dp = 0.dp
        open val placeNumberOffsetBottom: Dp = 0.dp
        open val progressOverlayIsFullyRounded: Boolean = false
        open val progressOverlayOffsetBottom: Dp = 0.dp
        open val progressOverlayOffsetLeft: Dp = 0.dp
        open val progressOverlayOffsetRight: Dp = 0.dp
        open val progressOverlayOffsetTop: Dp = 0.dp
        open val progressOverlayRounding: Dp = 0.dp
        /**
         * Null by default, like the badge sizes.
         */
        open val progressOverlayStyleData: DsProgressOverlay.Style.BaseStyle? = null
        open val ratingTextBadgeGravityX: String = "start"
        open val ratingTextBadgeGravityY: String = "start"
        open val ratingTextBadgeOffsetX: Dp = 0.dp
        open val ratingTextBadgeOffsetY: Dp = 0.dp
        open val ratingTextBadgeSizeData: DsTextBadge.Size.BaseSize? = null
        open val ratingTextBadgeSizeKey: String = ""
        open val selectOverlayIsFullyRounded: Boolean = false
        open val selectOverlayOffsetBottom: Dp = 0.dp
        open val selectOverlayOffsetLeft: Dp = 0.dp
        open val selectOverlayOffsetRight: Dp = 0.dp
        open val selectOverlayOffsetTop: Dp = 0.dp
        open val selectOverlayRounding: Dp = 0.dp
        open val textBadgeGravityX: String = "start"
        open val textBadgeGravityY: String = "start"
        open val textBadgeOffsetX: Dp = 0.dp
        open val textBadgeOffsetY: Dp = 0.dp
        open val textBadgeSizeData: DsTextBadge.Size.BaseSize? = null
        open val textBadgeSizeKey: String = ""
        open val upcomingOverlayIsFullyRounded: Boolean = false
        open val upcomingOverlayOffsetBottom: Dp = 0.dp
        open val upcomingOverlayOffsetLeft: Dp = 0.dp
        open val upcomingOverlayOffsetRight: Dp = 0.dp
        open val upcomingOverlayOffsetTop: Dp = 0.dp
        open val upcomingOverlayRounding: Dp = 0.dp
    }

    @Immutable
    object Type {
        /**
         * Extends BaseMetrics and adds only byWidth.
         */
        @Immutable
        open class BaseType : BaseMetrics() {
            /** The variant for a screen of this width; a variant answers for its type. */
            open fun byWidth(width: Dp): BaseType = this
        }

        /** A type whose wide variant applies from 600dp on. */
        @Immutable
        abstract class SizedType : BaseType() {
            /**
             * These are getters in each type, so a variant object is reached when it is read, not
             * while the outer type object initializes.
             */
            abstract val narrowVariant: BaseType
            abstract val wideVariant: BaseType
            /**
             * The sized type object is itself a BaseType with its own metrics, but byWidth never
             * returns it, only one of its two variants.
             */
            override fun byWidth(width: Dp): BaseType = if (width >= 600.dp) wideVariant else narrowVariant
        }

        /**
         * Inside this object the names Narrow and Wide resolve to Abram.Narrow and Abram.Wide, not
         * to DsPoster.Narrow and DsPoster.Wide; a reference to the outer classes here must be
         * qualified.
         */
        @Immutable
        object Abram : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            /**
             * Extends BaseType, not Abram, so it inherits none of Abram's overrides; a metric
             * given to Abram must be given to both variants too. byWidth hands the call back to
             * Abram, so a variant can re-pick: Abram.Narrow.byWidth(700.dp) returns Abram.Wide.
             */
            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Abram.byWidth(width)
            }

            /**
             * Likewise, Abram.Wide.byWidth(320.dp) returns Abram.Narrow; calling byWidth on any of
             * the three Abram objects with the same width gives the same variant.
             */
            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Abram.byWidth(width)
            }
        }

        /**
         * Overrides no metric, so Bava, Bava.Narrow and Bava.Wide all give the BaseMetrics
         * defaults, aspectRatio 1f included. The same holds for Bero, Bova, Britius, Collection,
         * Dodda, Faro, Foy, Godun, Imma, Lebuin, Lul, MiniPromo, Person, Photo, Sigeric and Wido.
         */
        @Immutable
        object Bava : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bava.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bava.byWidth(width)
            }
        }

        @Immutable
        object Bero : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bero.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bero.byWidth(width)
            }
        }

        @Immutable
        object Bova : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bova.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Bova.byWidth(width)
            }
        }

        @Immutable
        object Britius : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Britius.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Britius.byWidth(width)
            }
        }

        /**
         * 16f / 9f, about 1.778, is set three times: on the type and on each variant, because the
         * variants extend BaseType and do not inherit it. A change must reach all three, or
         * BroadcastThumb.byWidth(width).aspectRatio, which reads a variant, would differ from
         * BroadcastThumb.aspectRatio.
         */
        @Immutable
        object BroadcastThumb : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                /**
                 * Through the imageWrapperAspectRatio getter, this variant's wrapper ratio is also
                 * 16f / 9f.
                 */
                override fun byWidth(width: Dp): BaseType = BroadcastThumb.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = BroadcastThumb.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        /**
         * Inside DsPoster.Type this object's name shadows kotlin.collections.Collection, so code
         * in this scope that means the library interface must qualify it.
         */
        @Immutable
        object Collection : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Collection.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Collection.byWidth(width)
            }
        }

        @Immutable
        object Dodda : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Dodda.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Dodda.byWidth(width)
            }
        }

        @Immutable
        object Faro : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Faro.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Faro.byWidth(width)
            }
        }

        @Immutable
        object Foy : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Foy.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Foy.byWidth(width)
            }
        }

        @Immutable
        object Godun : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Godun.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Godun.byWidth(width)
            }
        }

        /**
         * Same pattern as BroadcastThumb: HorizontalPoster.Wide.imageWrapperAspectRatio is 16f /
         * 9f, read through the getter from the variant's own override.
         */
        @Immutable
        object HorizontalPoster : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = HorizontalPoster.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = HorizontalPoster.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        /**
         * Its values equal HorizontalPoster's, but it is a separate object, so an identity or
         * equality check tells the two types apart.
         */
        @Immutable
        object HorizontalPosterAlt : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = HorizontalPosterAlt.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = HorizontalPosterAlt.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        @Immutable
        object Imma : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Imma.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Imma.byWidth(width)
            }
        }

        @Immutable
        object Lebuin : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Lebuin.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Lebuin.byWidth(width)
            }
        }

        @Immutable
        object Lul : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Lul.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Lul.byWidth(width)
            }
        }

        @Immutable
        object MiniPromo : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = MiniPromo.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = MiniPromo.byWidth(width)
            }
        }

        /**
         * The comparison is >=, so Person.byWidth(600.dp) returns Person.Wide and
         * Person.byWidth(599.dp) returns Person.Narrow.
         */
        @Immutable
        object Person : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Person.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Person.byWidth(width)
            }
        }

        @Immutable
        object Photo : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Photo.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Photo.byWidth(width)
            }
        }

        /**
         * 2f / 3f, about 0.667, is below 1, unlike the 16f / 9f types; as with every type that
         * sets a ratio, both variants repeat the value.
         */
        @Immutable
        object Poster : SizedType() {
            override val aspectRatio: Float = 2f / 3f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                /**
                 * Poster.Narrow.byWidth(800.dp) returns Poster.Wide, whose aspectRatio is also 2f
                 * / 3f, so switching width keeps the ratio.
                 */
                override fun byWidth(width: Dp): BaseType = Poster.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Poster.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }
        }

        /**
         * PosterAlt, SeriesAlt and TeaserPoster follow Poster's 2f / 3f pattern, each as its own
         * object.
         */
        @Immutable
        object PosterAlt : SizedType() {
            override val aspectRatio: Float = 2f / 3f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = PosterAlt.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = PosterAlt.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }
        }

        @Immutable
        object SeriesAlt : SizedType() {
            override val aspectRatio: Float = 2f / 3f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = SeriesAlt.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = SeriesAlt.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }
        }

        @Immutable
        object Sigeric : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Sigeric.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Sigeric.byWidth(width)
            }
        }

        @Immutable
        object TeaserPoster : SizedType() {
            override val aspectRatio: Float = 2f / 3f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = TeaserPoster.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = TeaserPoster.byWidth(width)
                override val aspectRatio: Float = 2f / 3f
            }
        }

        /**
         * Thumb, ThumbAlt and Thumbnail follow BroadcastThumb's 16f / 9f pattern, each with the
         * ratio repeated in both variants.
         */
        @Immutable
        object Thumb : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Thumb.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Thumb.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        @Immutable
        object ThumbAlt : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = ThumbAlt.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = ThumbAlt.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        @Immutable
        object Thumbnail : SizedType() {
            override val aspectRatio: Float = 16f / 9f
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                /**
                 * Thumbnail.Narrow.byWidth(1024.dp) returns Thumbnail.Wide; the answer comes from
                 * Thumbnail, whichever of its three objects is called.
                 */
                override fun byWidth(width: Dp): BaseType = Thumbnail.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Thumbnail.byWidth(width)
                override val aspectRatio: Float = 16f / 9f
            }
        }

        /**
         * The last type; like Abram it keeps every default, aspectRatio 1f included.
         */
        @Immutable
        object Wido : SizedType() {
            override val narrowVariant: BaseType get() = Narrow
            override val wideVariant: BaseType get() = Wide

            @Immutable
            object Narrow : BaseType() {
                override fun byWidth(width: Dp): BaseType = Wido.byWidth(width)
            }

            @Immutable
            object Wide : BaseType() {
                override fun byWidth(width: Dp): BaseType = Wido.byWidth(width)
            }
        }

        /** Types by lowercase name. */
        @Suppress("UNCHECKED_CAST")
        val all: Map<String, BaseType> by lazy { DsPosterTypeAll() as Map<String, BaseType> }
    }

    /**
     * Its all map is built on first read. The unchecked cast checks only that the result is a Map,
     * so a value of the wrong type would fail later, when it is read as a BaseExtrasMode.
     */
    @Immutable
    object ExtrasMode {
        /**
         * Adds nothing to BaseMetrics and, unlike BaseType, has no byWidth, so a mode's Narrow or
         * Wide is picked by name.
         */
        @Immutable
        open class BaseExtrasMode : BaseMetrics()

        /**
         * The mode object and its Narrow and Wide are three distinct BaseExtrasMode instances.
         * None overrides a metric, so all three give the defaults, as does every mode down to
         * Vuss.
         */
        @Immutable
        object Alo : BaseExtrasMode() {
            /**
             * Extends BaseExtrasMode, not Alo, so an override added to Alo would not reach
             * Alo.Narrow or Alo.Wide.
             */
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Athria : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Ati : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Berth : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Bex : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Dauv : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Dosh : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Edrar : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Ert : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Gusli : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        /**
         * Because modes share BaseMetrics, they carry image metrics too: Ipert.aspectRatio is 1f,
         * and Ipert.imageWrapperAspectRatio follows it to 1f.
         */
        @Immutable
        object Ipert : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Kashin : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Lu : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Nichoku : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Ole : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Ord : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Rark : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Rusk : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Sask : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Si : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Thri : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Tik : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Urdo : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        @Immutable
        object Vushyk : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        /**
         * No member links Vuss.Narrow or Vuss.Wide back to Vuss, unlike a type's variants, whose
         * byWidth calls their type; this holds for every mode.
         */
        @Immutable
        object Vuss : BaseExtrasMode() {
            @Immutable
            object Narrow : BaseExtrasMode()

            @Immutable
            object Wide : BaseExtrasMode()
        }

        /** Modes by lowercase name. */
        @Suppress("UNCHECKED_CAST")
        val all: Map<String, BaseExtrasMode> by lazy { DsPosterExtrasModeAll() as Map<String, BaseExtrasMode> }
    }
}
