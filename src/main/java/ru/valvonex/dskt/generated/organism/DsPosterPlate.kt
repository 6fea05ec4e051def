/*
 * Defines design tokens for a poster plate: size variants, visual styles, content compositions and
 * layout parameters for narrow and wide widths, all as immutable singletons. Size, Style and
 * Composition each expose an `all` map from lowercase string keys to instances of their base type.
 * A caller can therefore resolve a token from a name. The `all` maps and the `wide`/`narrow`
 * properties are built lazily on first access and never change afterward. `byWidth` picks the
 * layout set from a width in dp.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Suppress("ObjectPropertyName", "unused")
@Immutable
object DsPosterPlate {
    /**
     * Typed as Narrow through inference from `Wide`, which subclasses Narrow, so both layout sets
     * share one type.
     */
    val wide by lazy { Wide }

    /**
     * A single Narrow instance is created on first read and reused on every later read.
     */
    val narrow by lazy { Narrow() }

    /**
     * A width of 600 dp or more returns the wide set, and anything smaller returns the narrow one.
     * For example, 600.dp gives Wide and 599.dp gives the Narrow instance.
     */
    fun byWidth(width: Dp): Narrow =
        if (width >= 600.dp) wide
        else narrow

    /** Размер элемента. Узкий и широкий варианты. */
    @Immutable
    object Size {
        /**
         * Each of the five two-variant sizes is mapped only to its Narrow object, so the Wide
         * objects cannot be reached by name. An unknown key yields null, as with any Map lookup.
         */
        val all by lazy {
            mapOf<String, Size.BaseSize>(
                "usnos" to Usnos.Narrow,
                "otrela" to Otrela.Narrow,
                "adrax" to Adrax.Narrow,
                "espos" to Espos.Narrow,
                "ablia" to Ablia.Narrow,
                "ascait" to Ascait,
                "prenia" to Prenia,
                "trieze" to Trieze,
                "egla" to Egla,
                "puflen" to Puflen
            )
        }

        @Immutable
        object Ascait: BaseSize ()

        @Immutable
        object Egla: BaseSize ()

        @Immutable
        object Prenia: BaseSize ()

        @Immutable
        object Puflen: BaseSize ()

        @Immutable
        object Trieze: BaseSize ()

        /**
         * Carries no data; sizes are told apart only by their type, for example with `is Ablia`.
         */
        @Immutable
        open class BaseSize ()

        /**
         * Both nested objects are Ablia and also BaseSize, so a check against Ablia matches either
         * width. Adrax, Espos, Otrela and Usnos follow the same shape.
         */
        @Immutable
        open class Ablia: BaseSize () {
            companion object

            @Immutable
            object Narrow: Ablia ()
            @Immutable
            object Wide: Ablia ()
        }

        @Immutable
        open class Adrax: BaseSize () {
            companion object

            @Immutable
            object Narrow: Adrax ()
            @Immutable
            object Wide: Adrax ()
        }

        @Immutable
        open class Espos: BaseSize () {
            companion object

            @Immutable
            object Narrow: Espos ()
            @Immutable
            object Wide: Espos ()
        }

        @Immutable
        open class Otrela: BaseSize () {
            companion object

            @Immutable
            object Narrow: Otrela ()
            @Immutable
            object Wide: Otrela ()
        }

        @Immutable
        open class Usnos: BaseSize () {
            companion object

            @Immutable
            object Narrow: Usnos ()
            @Immutable
            object Wide: Usnos ()
        }
    }

    /** Стиль оформления. */
    @Immutable
    object Style {
        /**
         * Maps each style name to its singleton, for lookup by string.
         */
        val all by lazy {
            mapOf<String, Style.BaseStyle>(
                "azamat" to Azamat,
                "kairat" to Kairat,
                "altynai" to Altynai
            )
        }

        @Immutable
        object Altynai: BaseStyle() {
            /**
             * This is the only style with a caption color other than transparent and the only one
             * with a real gradient.
             */
            override val captionTextColor = DsColor.sofia.color
            override val fillColor = DsColor.varna.color
            /**
             * The start and end points share y = 0.5 and differ only in x, so the color changes
             * along one axis from york to madrid.
             */
            override val fillGradient = object: DsGradient() {
                override val angle = 90f
                override val startPoint = arrayOf(0f, 0.5f)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.york.color
                override val endColor = DsColor.madrid.color
            }
        }

        @Immutable
        object Azamat: BaseStyle() {
            /**
             * Azamat and Kairat differ only in fill color; both have a transparent caption and no
             * gradient.
             */
            override val captionTextColor = Color.Transparent
            override val fillColor = DsColor.varna.color
            override val fillGradient = DsGradient.NO_GRADIENT
        }

        @Immutable
        object Kairat: BaseStyle() {
            override val captionTextColor = Color.Transparent
            override val fillColor = DsColor.berbera.color
            override val fillGradient = DsGradient.NO_GRADIENT
        }

        @Immutable
        open class BaseStyle() {
            /**
             * The defaults are transparent with no gradient; every listed style overrides all
             * three values.
             */
            open val captionTextColor = Color.Transparent
            open val fillColor = captionTextColor
            open val fillGradient: DsGradient = DsGradient.NO_GRADIENT
        }
    }

    /** Информация о композиции. Сколько слоев и какие константы испоьзуются. */
    @Immutable
    object Composition {
        /**
         * Maps each composition name to its singleton, for lookup by string.
         */
        val all by lazy {
            mapOf<String, Composition.BaseComposition>(
                "thumb" to Thumb,
                "genre" to Genre,
                "collection" to Collection,
                "nophotoperson" to NoPhotoPerson,
                "textteaser" to TextTeaser
            )
        }

        @Immutable
        object Collection: BaseComposition() {
            /**
             * Exactly one of the three flags is true in each composition. TextTeaser has a
             * caption, Thumb has an image, and Collection, Genre and NoPhotoPerson have an icon.
             */
            override val hasCaption = false
            override val hasImage = false
            override val hasIcon = true
            override val iconColorKey = SoleaColors.madrid
            /**
             * Collection is the only composition whose icon data is not NOTHING.
             */
            override val iconData = SoleaTypedItem.collection_64
        }

        @Immutable
        object Genre: BaseComposition() {
            override val hasCaption = false
            override val hasImage = false
            override val hasIcon = true
            override val iconColorKey = SoleaColors.madrid
            override val iconData = SoleaTypedItem.NOTHING
        }

        @Immutable
        object NoPhotoPerson: BaseComposition() {
            override val hasCaption = false
            override val hasImage = false
            override val hasIcon = true
            override val iconColorKey = SoleaColors.axum
            override val iconData = SoleaTypedItem.NOTHING
        }

        @Immutable
        object TextTeaser: BaseComposition() {
            override val hasCaption = true
            override val hasImage = false
            override val hasIcon = false
            /**
             * Compositions without an icon use the bypass color key.
             */
            override val iconColorKey = SoleaColors.bypass
            override val iconData = SoleaTypedItem.NOTHING
        }

        @Immutable
        object Thumb: BaseComposition() {
            override val hasCaption = false
            override val hasImage = true
            override val hasIcon = false
            override val iconColorKey = SoleaColors.bypass
            override val iconData = SoleaTypedItem.NOTHING
        }

        @Immutable
        open class BaseComposition() {
            open val hasImage: Boolean = false
            open val hasIcon: Boolean = false
            open val hasCaption: Boolean = false
            open val iconColorKey = SoleaColors.bypass
            open val iconData: SoleaTypedItem = SoleaTypedItem.NOTHING
        }
    }

    /**
     * Holds layout constants for the narrow width. Positions are given as gravity strings and
     * offsets as dp; the text badge sits 4 dp left and 4 dp down.
     */
    @Immutable
    open class Narrow {
        open val imageGravityY = "center"
        open val textBadgeSizeData = DsTextBadge.Size.Dadom
        open val textBadgeOffsetLeft = -4.dp
        open val textBadgeOffsetTop = 4.dp
        open val captionTextGravityX = "center"
        open val captionGravityY = "center"
        open val iconGravityX = "center"
        open val iconGravityY = "center"
        open val iconOffsetX = 0.dp
        /**
         * Equals iconOffsetX, which is 0 dp here.
         */
        open val iconOffsetY = iconOffsetX
    }

    @Immutable
    object Wide: Narrow() {
        override val imageGravityY = "center"
        override val textBadgeSizeData = DsTextBadge.Size.Dadom
        override val textBadgeOffsetLeft = -4.dp
        override val textBadgeOffsetTop = 4.dp
        override val captionTextGravityX = "center"
        override val captionGravityY = "center"
        override val iconGravityX = "center"
        override val iconGravityY = "center"
        override val iconOffsetX = 0.dp
        override val iconOffsetY = iconOffsetX
    }
}
