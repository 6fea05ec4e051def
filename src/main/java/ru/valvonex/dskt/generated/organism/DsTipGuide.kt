/*
 * Holds the fixed layout, color and typography values for a tip component as singleton objects,
 * grouped into tail position, content type, corner rounding, color style and size metrics. Each
 * group declares an open base class whose properties default to zero, null, empty or transparent.
 * Each named variant is an object that overrides those defaults with tokens from DsColor, DsTypo,
 * SoleaColors, SoleaTypedItem and DsSimpleControlButton. A caller picks one variant per group and
 * reads its properties, and Type, RoundingMode and Style also expose an `all` list for iterating
 * their variants. Several properties are derived from properties declared above them, so
 * declaration order inside each class matters.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
object DsTipGuide {

    /**
     * Each expression is evaluated only for its side effect and its result is discarded: it forces
     * the referenced objects and properties to be initialized as soon as DsTipGuide itself is
     * first accessed.
     */
    init {
        SoleaTypedItem.arrowRight_6x16
        DsButton.Size.Kame
        DsButton.Style.Betane
        DsButton.TextAlign.Center
        SoleaColors.bypass
        DsColor.axum.color
        DsTypo.amete
    }

    @Immutable
    object TailPosition {
        /**
         * The defaults are no icon, zero size and offsets, and empty gravity strings; in a plain
         * base instance each offset copies a size default and is therefore 0.dp.
         */
        @Immutable
        open class BaseTailPosition {
            open val tailIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val tailIconWidth = 0.dp
            open val tailIconHeight = 0.dp
            open val tailIconOffsetX = tailIconWidth
            open val tailIconGravityX = ""
            open val tailIconOffsetY = tailIconHeight
            open val tailIconGravityY = ""
        }
        /**
         * The bottom and top variants use a 16 by 12 icon with a 24.dp horizontal offset, and
         * derive their vertical offset from the icon height.
         */
        @Immutable
        object BottomLeft : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_bottomLeft
            override val tailIconWidth = 16.dp
            override val tailIconHeight = 12.dp
            override val tailIconOffsetX = 24.dp
            override val tailIconGravityX = "start"
            /**
             * This reads this object's tailIconHeight, which the line above has already set to
             * 12.dp, so the result is -12.dp; if this line moved above that override, it would
             * read the not-yet-assigned field and get a zero value instead.
             */
            override val tailIconOffsetY = -tailIconHeight
            override val tailIconGravityY = "end"
        }
        @Immutable
        object BottomRight : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_bottomRight
            override val tailIconWidth = 16.dp
            override val tailIconHeight = 12.dp
            override val tailIconOffsetX = 24.dp
            /**
             * BottomRight differs from BottomLeft only in its icon and in gravityX "end", so the
             * same 24.dp offset is paired with the opposite horizontal gravity.
             */
            override val tailIconGravityX = "end"
            override val tailIconOffsetY = -tailIconHeight
            override val tailIconGravityY = "end"
        }
        /**
         * Left and Right use a 12 by 16 icon, a literal -12.dp horizontal offset (equal to the
         * negated width but not derived from it) and a 24.dp vertical offset with "start" vertical
         * gravity; the two differ only in their icon and gravityX.
         */
        @Immutable
        object Left : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_left
            override val tailIconWidth = 12.dp
            override val tailIconHeight = 16.dp
            override val tailIconOffsetX = -12.dp
            override val tailIconGravityX = "start"
            override val tailIconOffsetY = 24.dp
            override val tailIconGravityY = "start"
        }
        @Immutable
        object Right : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_right
            override val tailIconWidth = 12.dp
            override val tailIconHeight = 16.dp
            override val tailIconOffsetX = -12.dp
            override val tailIconGravityX = "end"
            override val tailIconOffsetY = 24.dp
            override val tailIconGravityY = "start"
        }
        /**
         * The top variants match the bottom ones except that gravityY is "start"; their vertical
         * offset is likewise derived from tailIconHeight, giving -12.dp.
         */
        @Immutable
        object TopLeft : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_topLeft
            override val tailIconWidth = 16.dp
            override val tailIconHeight = 12.dp
            override val tailIconOffsetX = 24.dp
            override val tailIconGravityX = "start"
            override val tailIconOffsetY = -tailIconHeight
            override val tailIconGravityY = "start"
        }
        @Immutable
        object TopRight : BaseTailPosition() {
            override val tailIconData = SoleaTypedItem.sharkTail_topRight
            override val tailIconWidth = 16.dp
            override val tailIconHeight = 12.dp
            override val tailIconOffsetX = 24.dp
            override val tailIconGravityX = "end"
            override val tailIconOffsetY = -tailIconHeight
            override val tailIconGravityY = "start"
        }
    }

    @Immutable
    object Type {
        /**
         * A variant that omits an override inherits these defaults: null close-button size, style
         * and typography, no icon, zero sizes and line counts, a transparent title color, and both
         * flags false.
         */
        @Immutable
        open class BaseType {
            open val closeButtonSizeData: DsSimpleControlButton.Size.BaseSize? = null
            open val closeButtonStyleData: DsSimpleControlButton.Style.BaseStyle? = null
            open val closeButtonIconData: SoleaTypedItem = SoleaTypedItem.NOTHING
            open val closeButtonHeight = 0.dp
            /**
             * In a plain BaseType, both closeButtonWidth and padRight chain back to
             * closeButtonHeight and end up 0.dp.
             */
            open val closeButtonWidth = closeButtonHeight
            open val padRight = closeButtonWidth
            open val titleTypo: DsTypo? = null
            open val titleTextColor = Color.Transparent
            open val hasArrowIcon = false
            open val hasCloseButton = false
            open val titleLineCountMax = 0
            open val extraTypo: DsTypo? = null
            open val extraLineCountMax = 0
        }
        /**
         * Close-button variants like this one pair hasCloseButton true with padRight 28.dp, while
         * the arrow variants pair hasArrowIcon true with padRight 24.dp; both kinds use the 36.dp
         * Shrub/Flir button, clymenti titles limited to 2 lines and kleodora extra text limited to
         * 3 lines.
         */
        @Immutable
        object Dhila : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            /**
             * This reads the 36.dp height assigned just above, so the width is also 36.dp; the
             * line must stay below the height override.
             */
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        /**
         * Takiva still defines close-button size, style and icon data even though hasCloseButton
         * is false here.
         */
        @Immutable
        object Takiva : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 24.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = true
            override val hasCloseButton = false
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        /**
         * Avorre matches Dhila field for field, as do Ellotz, Yazyll, Siptok, Vuper and Ganox;
         * each is still a distinct object, so comparing two of them with == is false.
         */
        @Immutable
        object Avorre : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Ellotz : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Yazyll : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        /**
         * Zariss matches Takiva field for field, as do Jande and Optit.
         */
        @Immutable
        object Zariss : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 24.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = true
            override val hasCloseButton = false
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Siptok : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Jande : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 24.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = true
            override val hasCloseButton = false
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        /**
         * Asa is the only variant with the larger close button: Floret size, Gex style, the
         * closeCircle_28 icon and 48.dp height, so its width is also 48.dp. It uses melia and
         * metioche typography with padRight 16.dp. It sets no line counts, so both maxima stay at
         * the base value of 0.
         */
        @Immutable
        object Asa : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Floret
            override val closeButtonStyleData = DsSimpleControlButton.Style.Gex
            override val closeButtonIconData = SoleaTypedItem.closeCircle_28
            override val closeButtonHeight = 48.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 16.dp
            override val titleTypo = DsTypo.melia
            override val titleTextColor = DsColor.sofia.color
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.metioche
        }
        /**
         * Terr overrides neither flag nor either line count, so hasArrowIcon and hasCloseButton
         * are false and both maxima are 0, yet it still defines close-button data and a 16.dp
         * padRight.
         */
        @Immutable
        object Terr : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 16.dp
            override val titleTypo = DsTypo.melia
            override val titleTextColor = DsColor.sofia.color
            override val extraTypo = DsTypo.metioche
        }
        @Immutable
        object Optit : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 24.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = true
            override val hasCloseButton = false
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Vuper : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        @Immutable
        object Ganox : BaseType() {
            override val closeButtonSizeData = DsSimpleControlButton.Size.Shrub
            override val closeButtonStyleData = DsSimpleControlButton.Style.Flir
            override val closeButtonIconData = SoleaTypedItem.closeCircle_20
            override val closeButtonHeight = 36.dp
            override val closeButtonWidth = closeButtonHeight
            override val padRight = 28.dp
            override val titleTypo = DsTypo.clymenti
            override val titleTextColor = DsColor.sofia.color
            override val titleLineCountMax = 2
            override val hasArrowIcon = false
            override val hasCloseButton = true
            override val extraTypo = DsTypo.kleodora
            override val extraLineCountMax = 3
        }
        /**
         * The list is built on first access and cached afterwards; it holds all 13 variants in
         * declaration order.
         */
        val all by lazy {
            listOf(
                Dhila,
                Takiva,
                Avorre,
                Ellotz,
                Yazyll,
                Zariss,
                Siptok,
                Jande,
                Asa,
                Terr,
                Optit,
                Vuper,
                Ganox,
            )
        }
    }

    @Immutable
    object RoundingMode {
        /**
         * The base rounding is 0.dp, and Bavlian is the only variant, setting it to 16.dp.
         */
        @Immutable
        open class BaseRoundingMode {
            open val rounding = 0.dp
        }
        @Immutable
        object Bavlian : BaseRoundingMode() {
            override val rounding = 16.dp
        }
        /**
         * This is a single-element list holding Bavlian.
         */
        val all by lazy {
            listOf(
                Bavlian,
            )
        }
    }

    @Immutable
    object Style {
        /**
         * The base style is transparent text and fill (fillColor copies extraTextColor's default),
         * the bypass color key and a tail opacity of 0f; both variants set a victoria fill, the
         * victoria tail key and an opacity of 1f, and differ only in extraTextColor.
         */
        @Immutable
        open class BaseStyle {
            open val extraTextColor = Color.Transparent
            open val fillColor = extraTextColor
            open val tailIconColorKey = SoleaColors.bypass
            open val tailIconOpacity = 0f
        }
        @Immutable
        object Gens : BaseStyle() {
            /**
             * Gens uses a literal packed color value rather than a DsColor token, so this color
             * does not follow changes made to DsColor.
             */
            override val extraTextColor = Color(3087007743L)
            override val fillColor = DsColor.victoria.color
            override val tailIconColorKey = SoleaColors.victoria
            override val tailIconOpacity = 1f
        }
        @Immutable
        object Runi : BaseStyle() {
            override val extraTextColor = DsColor.sofia.color
            override val fillColor = DsColor.victoria.color
            override val tailIconColorKey = SoleaColors.victoria
            override val tailIconOpacity = 1f
        }
        /**
         * Runi is listed before Gens, the reverse of declaration order, so index-based access to
         * this list sees Runi first.
         */
        val all by lazy {
            listOf(
                Runi,
                Gens,
            )
        }
    }

    /**
     * Wide extends Narrow and overrides every property with the same value Narrow declares, so the
     * two currently produce identical metrics, and a change made only in Narrow will not reach
     * Wide.
     */
    @Immutable
    object Wide : Narrow() {
        override val arrowIconData = SoleaTypedItem.arrowRight_6x16
        override val arrowIconWidth = 6.dp
        override val arrowIconHeight = 16.dp
        override val arrowIconOffsetRight = 10.dp
        override val arrowIconGravityY = "center"
        override val arrowIconColorKey = SoleaColors.white
        override val arrowIconOffsetY = 0.dp
        override val listItemIconHeight = 20.dp
        override val listItemIconWidth = listItemIconHeight
        override val listItemIconColorKey = SoleaColors.axum
        override val listItemIconOffsetRight = 12.dp
        override val listItemOffsetTop = listItemIconOffsetRight
        override val listItemTextTypo = DsTypo.metioche
        override val listItemTextColor = DsColor.axum.color
        /**
         * These derived values read properties of Wide assigned above. arrowIconOffsetY of 0.dp
         * makes both close-button offsets 0.dp, and arrowIconHeight of 16.dp flows through
         * padBottom, padLeft and padTop, so all three paddings are 16.dp.
         */
        override val closeButtonOffsetRight = arrowIconOffsetY
        override val closeButtonOffsetTop = closeButtonOffsetRight
        override val extraOffsetTop = 4.dp
        override val padBottom = arrowIconHeight
        override val padLeft = padBottom
        override val padTop = padLeft
    }

    /**
     * Narrow is an open class rather than an object so that Wide can extend it; `narrow` below
     * creates the one instance used here.
     */
    @Immutable
    open class Narrow {
        open val arrowIconData = SoleaTypedItem.arrowRight_6x16
        open val arrowIconWidth = 6.dp
        open val arrowIconHeight = 16.dp
        open val arrowIconOffsetRight = 10.dp
        open val arrowIconGravityY = "center"
        open val arrowIconColorKey = SoleaColors.white
        open val arrowIconOffsetY = 0.dp
        open val listItemIconHeight = 20.dp
        /**
         * This copies listItemIconHeight, so the width is 20.dp; listItemOffsetTop likewise copies
         * listItemIconOffsetRight and becomes 12.dp.
         */
        open val listItemIconWidth = listItemIconHeight
        open val listItemIconColorKey = SoleaColors.axum
        open val listItemIconOffsetRight = 12.dp
        open val listItemOffsetTop = listItemIconOffsetRight
        open val listItemTextTypo = DsTypo.metioche
        open val listItemTextColor = DsColor.axum.color
        /**
         * In a Narrow instance, these getters read fields already set above, giving 0.dp for both
         * close-button offsets and 16.dp for the three paddings. While Wide is being constructed,
         * these lines run before Wide's fields are assigned and so read unset values, but Wide's
         * getters return its own fields, so those results are never seen through Wide.
         */
        open val closeButtonOffsetRight = arrowIconOffsetY
        open val closeButtonOffsetTop = closeButtonOffsetRight
        open val extraOffsetTop = 4.dp
        open val padBottom = arrowIconHeight
        open val padLeft = padBottom
        open val padTop = padLeft
    }

    /**
     * This returns the Wide singleton itself; the lazy wrapper only adds a first-access check.
     */
    val wide by lazy { Wide }
    /**
     * On first access this creates a single Narrow instance under lazy's default synchronized
     * mode, and it returns that same instance on every later access.
     */
    val narrow by lazy { Narrow() }
}
