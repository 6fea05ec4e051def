package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import androidx.compose.runtime.MutableState
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.toSoleaColorsKey
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
public object DsControlButton {
    public val narrow: Narrow by lazy { Narrow() }

    public val wide: Wide by lazy { Wide }

    public object Size {
        // Sizes by their name
        public val all by lazy {
            // The map is built on first access and then kept; a name absent from it gives null.
            mapOf(
                "yasu" to Yasu,
                "mugen" to Mugen,
                "chiza" to Chiza,
                "akira" to Akira,
                "tose" to Tose,
                "usagi" to Usagi,
                "aisu" to Aisu,
                "morio" to Morio,
                "hasato" to Hasato,
                "rigoro" to Rigoro,
                "nasa" to Nasa,
                "hatake" to Hatake,
                "chimori" to Chimori,
            )
        }
        @Immutable
        public open class BaseSize {
            public open val captionTypo: DsTypo? get() = null
            public open val superscriptSizeData: DsSuperscript.Size.BaseSize? get() = null
            public open val captionLineCount: Int get() = 0
            public open val height: Dp = 0.dp
            public open val bgPictureHeight: Dp = 0.dp
            public open val bgPictureWidth: Dp = 0.dp
            public open val captionHeight: Dp = 0.dp
            public open val captionOffsetLeftWhenHasIcon: Dp = 0.dp
            public open val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            public open val captionGravityY: String = ""
            public open val iconSize: Dp = 0.dp
            public open val iconGravityY: String = ""
            public open val statusIconSize: Dp = 0.dp
            public open val statusIconOffsetLeft: Dp = 0.dp
            public open val superscriptHeight: Dp = 0.dp
            public open val superscriptOffsetLeft: Dp = 0.dp
            public open val colorBadgeOffsetX: Dp = 0.dp
            public open val colorBadgeOffsetY: Dp = 0.dp
            public open val padX: Dp = 0.dp
            public open val padY: Dp = 0.dp
            public open val rounding: Dp = 0.dp
        }

        @Immutable
        public object Aisu : BaseSize() {
            override val height: Dp = 56.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 56.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            override val captionHeight: Dp = 20.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            /**
             * Initializers run in declaration order, so height must stay above this line. Here the
             * icon is the full 56.dp height, not the 20.dp caption height used by the other sizes.
             */
            override val iconSize: Dp = height
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            /**
             * Both values are 8.dp.
             */
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            /**
             * This chain passes 0.dp from captionOffsetLeftWhenNoIcon through padX and padY to
             * rounding. Moving any link above its source would read a value that has not been set
             * yet.
             */
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY
        }
        @Immutable
        public object Akira : BaseSize() {
            override val height: Dp = 20.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 20.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            /**
             * The caption fills the whole 20.dp row, so iconSize below is also 20.dp.
             */
            override val captionHeight: Dp = height
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            override val iconSize: Dp = captionHeight
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY
        }
        @Immutable
        public object Chimori : BaseSize() {
            override val height: Dp = 56.dp
            override val captionTypo: DsTypo? = DsTypo.amphiris
            override val bgPictureHeight: Dp = 56.dp
            override val bgPictureWidth: Dp = 80.dp
            override val captionLineCount: Int = 1
            override val captionHeight: Dp = 20.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionGravityY: String = "center"
            override val iconSize: Dp = captionHeight
            override val iconGravityY: String = "center"
            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = captionOffsetLeftWhenHasIcon
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = captionOffsetLeftWhenNoIcon
            /**
             * padY is 18.dp and rounding is 8.dp, taken from captionOffsetLeftWhenHasIcon.
             */
            override val padX: Dp = 18.dp
            override val padY: Dp = padX
            override val rounding: Dp = captionOffsetLeftWhenHasIcon
        }
        /**
         * These properties are set in the order written. An alias such as padX = iconSize only
         * works because iconSize is declared above it, so keep referenced values above the lines
         * that use them.
         */
        @Immutable
        object Chiza : BaseSize() {
            override val bgPictureHeight = 40.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            /**
             * The button height follows the background picture height: 40.dp here.
             */
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 16.dp
            /**
             * padX = iconSize = 16.dp, and statusIconSize in turn follows padX, so all three stay
             * equal.
             */
            override val padX = iconSize
            override val padY = 10.dp
            /**
             * The corner radius reuses captionHeight: 20.dp, half of the 40.dp height.
             */
            override val rounding = captionHeight
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = padX
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Hasato : BaseSize() {
            override val bgPictureHeight = 72.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            /**
             * iconSize = height = bgPictureHeight = 72.dp, so the icon fills the full button
             * height.
             */
            override val iconSize = height
            /**
             * This chain resolves to captionOffsetLeftWhenNoIcon = 0.dp, so padX, padY and
             * rounding are all 0.dp in this variant.
             */
            override val padX = colorBadgeOffsetY
            override val padY = padX
            override val rounding = padY
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = 16.dp
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Hatake : BaseSize() {
            override val bgPictureHeight = 40.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 16.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 6.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.marynae
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 20.dp
            /**
             * padX = captionHeight = 16.dp, and statusIconSize follows it; rounding reuses
             * iconSize = 20.dp.
             */
            override val padX = captionHeight
            override val padY = 10.dp
            override val rounding = iconSize
            override val statusIconOffsetLeft = 8.dp
            override val statusIconSize = padX
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }

        @Immutable
        object Morio : BaseSize() {
            override val bgPictureHeight = 64.dp
            override val bgPictureWidth = 80.dp
            override val captionGravityY = "center"
            override val captionHeight = 20.dp
            override val captionLineCount = 1
            override val captionOffsetLeftWhenHasIcon = 8.dp
            override val captionOffsetLeftWhenNoIcon = 0.dp
            override val captionTypo = DsTypo.amphiris
            override val colorBadgeOffsetX = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY = colorBadgeOffsetX
            override val height = bgPictureHeight
            override val iconGravityY = "center"
            override val iconSize = 32.dp
            override val padX = 16.dp
            /**
             * padY = padX = 16.dp, and statusIconSize follows padY; rounding reuses iconSize =
             * 32.dp, half of the 64.dp height.
             */
            override val padY = padX
            override val rounding = iconSize
            override val statusIconOffsetLeft = captionOffsetLeftWhenHasIcon
            override val statusIconSize = padY
            override val superscriptHeight = 12.dp
            override val superscriptOffsetLeft = 4.dp
            override val superscriptSizeData = DsSuperscript.Size.Kisa
        }
        @Immutable
        object Nasa : BaseSize() {
            override val iconSize: Dp = 20.dp
            override val iconGravityY = "start"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY = "start"
            override val captionHeight: Dp = 40.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            /**
             * Property initializers run in declaration order, so each alias must read a property
             * declared above it. A later property would not yet hold its assigned value here. This
             * chain gives 0.dp for both badge offsets.
             */
            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * This is 0.dp through the badge-offset chain, so Nasa has square corners. Changing
             * captionOffsetLeftWhenNoIcon also changes the rounding.
             */
            override val rounding: Dp = colorBadgeOffsetY

            override val padX: Dp = 16.dp

            /**
             * This is 0.dp, so the 40.dp two-line caption fills the whole height.
             */
            override val padY: Dp = colorBadgeOffsetY

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 2
            /**
             * Tied to captionHeight, so both stay at 40.dp.
             */
            override val height: Dp = captionHeight
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 40.dp
        }

        @Immutable
        object Rigoro : BaseSize() {
            override val iconSize: Dp = 40.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY = "center"
            override val captionHeight: Dp = 20.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            override val rounding: Dp = 44.dp

            override val padX: Dp = 24.dp
            /**
             * Both paddings are 24.dp. The 88.dp height equals the 40.dp icon plus 24.dp above and
             * below.
             */
            override val padY: Dp = padX

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            override val height: Dp = 88.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 88.dp
        }

        @Immutable
        object Mugen : BaseSize() {
            override val iconSize: Dp = 20.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionHeight: Dp = 20.dp
            override val captionGravityY = "center"

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * Follows iconSize, giving 20.dp corners.
             */
            override val rounding: Dp = iconSize

            override val padX: Dp = 16.dp
            override val padY: Dp = 10.dp

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            /**
             * 40.dp equals the 20.dp caption plus padY of 10.dp above and below.
             */
            override val height: Dp = 40.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 40.dp
        }

        @Immutable
        object Tose : BaseSize() {
            override val iconSize: Dp = 32.dp
            override val iconGravityY = "center"

            override val statusIconSize: Dp = 16.dp
            override val statusIconOffsetLeft: Dp = 8.dp

            override val captionTypo: DsTypo = DsTypo.amphiris
            override val captionGravityY: String = "center"
            override val captionHeight: Dp = 20.dp

            override val captionOffsetLeftWhenNoIcon: Dp = 0.dp
            override val captionOffsetLeftWhenHasIcon: Dp = 8.dp

            override val colorBadgeOffsetX: Dp = captionOffsetLeftWhenNoIcon
            override val colorBadgeOffsetY: Dp = colorBadgeOffsetX

            /**
             * Padding and rounding all chain back to captionOffsetLeftWhenNoIcon, so each is 0.dp.
             * Their order matters, because each reads the one declared before it.
             */
            override val padX: Dp = colorBadgeOffsetY
            override val padY: Dp = padX
            override val rounding: Dp = padY

            override val superscriptSizeData: DsSuperscript.Size.BaseSize = DsSuperscript.Size.Kisa
            override val superscriptHeight: Dp = 12.dp
            override val superscriptOffsetLeft: Dp = 4.dp

            override val captionLineCount = 1
            /**
             * With zero padding, the height equals the 32.dp icon.
             */
            override val height: Dp = 32.dp
            override val bgPictureWidth: Dp = 80.dp
            override val bgPictureHeight: Dp = 32.dp
        }

        @Immutable
        object Yasu : BaseSize() {
            override val padX: Dp get() = 10.dp
            /**
             * Tied to padX, so both paddings are 10.dp and editing padX moves both.
             */
            override val padY: Dp get() = padX

            override val rounding: Dp get() = 20.dp
            /**
             * Follows captionHeight, so icon and caption share the 20.dp line height.
             */
            override val iconSize: Dp get() = captionHeight
            override val iconGravityY: String get() = "center"
            /**
             * This is a getter, so the reference to bgPictureHeight, declared below, is read at
             * call time rather than during object initialization. Height works out to 40.dp, which
             * is padY 10 + captionHeight 20 + padY 10.
             */
            override val height: Dp get() = bgPictureHeight

            override val bgPictureWidth: Dp get() = 80.dp
            override val bgPictureHeight: Dp get() = 40.dp

            //тексты
            override val captionTypo: DsTypo get() = DsTypo.amphiris
            override val captionGravityY: String get() = "center"
            override val captionHeight: Dp get() = 20.dp
            /**
             * Caption is limited to one line, which matches the single 20.dp captionHeight inside
             * the 40.dp height.
             */
            override val captionLineCount: Int get() = 1
            override val captionOffsetLeftWhenHasIcon: Dp get() = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp get() = 0.dp

            override val statusIconSize: Dp get() = 16.dp
            /**
             * Shares the caption's with-icon offset, 8.dp, so status icon and caption stay aligned
             * when that value changes.
             */
            override val statusIconOffsetLeft: Dp get() = captionOffsetLeftWhenHasIcon

            override val superscriptHeight: Dp get() = 12.dp
            override val superscriptOffsetLeft: Dp get() = 4.dp
            /**
             * The override narrows the type to Kisa, so callers holding this object get the
             * concrete size without a cast.
             */
            override val superscriptSizeData: DsSuperscript.Size.Kisa get() = DsSuperscript.Size.Kisa

            override val colorBadgeOffsetX: Dp get() = captionOffsetLeftWhenNoIcon
            /**
             * Chained through colorBadgeOffsetX, which itself is captionOffsetLeftWhenNoIcon, so
             * both are 0.dp. Usagi instead reads captionOffsetLeftWhenNoIcon directly, so there Y
             * does not follow X.
             */
            override val colorBadgeOffsetY: Dp get() = colorBadgeOffsetX
        }


        @Immutable
        object Usagi : BaseSize() {
            override val padX: Dp get() = 0.dp
            override val padY: Dp get() = 0.dp

            /**
             * Follows padY (0.dp), giving square corners; any padY change also rounds the corners.
             */
            override val rounding: Dp get() = padY
            /**
             * Equals height, 40.dp, so with zero padding the icon fills the full button height.
             */
            override val iconSize: Dp get() = height
            override val iconGravityY: String get() = "center"
            override val height: Dp get() = bgPictureHeight

            override val bgPictureWidth: Dp get() = 80.dp
            override val bgPictureHeight: Dp get() = 40.dp

            //тексты
            override val captionTypo: DsTypo get() = DsTypo.amphiris
            override val captionGravityY: String get() = "center"
            override val captionHeight: Dp get() = 20.dp
            override val captionLineCount: Int get() = 1
            override val captionOffsetLeftWhenHasIcon:Dp get() = 8.dp
            override val captionOffsetLeftWhenNoIcon: Dp get() = 0.dp

            override val statusIconSize: Dp get() = 16.dp
            override val statusIconOffsetLeft: Dp get() = captionOffsetLeftWhenHasIcon

            override val superscriptHeight: Dp get() = 12.dp
            override val superscriptOffsetLeft: Dp get() = 4.dp
            override val superscriptSizeData: DsSuperscript.Size.Kisa get() = DsSuperscript.Size.Kisa

            override val colorBadgeOffsetX: Dp get() = captionOffsetLeftWhenNoIcon
            /**
             * Reads captionOffsetLeftWhenNoIcon directly rather than colorBadgeOffsetX, so an edit
             * to X alone leaves Y at 0.dp.
             */
            override val colorBadgeOffsetY: Dp get() = captionOffsetLeftWhenNoIcon

        }
        object s32 : BaseSize()

        /**
         * Sizes the input group, the audio player, the swipe block, the vibe search input and
         * the language list name. The code gives no values for them: placeholders, icon buttons
         * laid out as Yasu (10.dp paddings around a 20.dp line) at the heights given here.
         */
        @Immutable
        open class IconSize(override val height: Dp) : BaseSize() {
            override val padX: Dp get() = 10.dp
            override val padY: Dp get() = padX
            override val rounding: Dp get() = height / 2
            override val iconSize: Dp get() = height - padY * 2
            override val iconGravityY: String get() = "center"
            override val bgPictureWidth: Dp get() = height
            override val bgPictureHeight: Dp get() = height
            override val captionTypo: DsTypo get() = DsTypo.amphiris
            override val captionGravityY: String get() = "center"
            override val captionHeight: Dp get() = 20.dp
            override val captionLineCount: Int get() = 1
            override val captionOffsetLeftWhenHasIcon: Dp get() = 8.dp
            override val statusIconSize: Dp get() = 16.dp
            override val superscriptHeight: Dp get() = 12.dp
            override val superscriptOffsetLeft: Dp get() = 4.dp
            override val superscriptSizeData: DsSuperscript.Size.Kisa get() = DsSuperscript.Size.Kisa

            /** The button is square: as wide as it is high. */
            val width: Dp get() = height
        }

        @Immutable
        object Hitora : IconSize(40.dp)

        @Immutable
        object Kubu : IconSize(48.dp)

        @Immutable
        object Sid : IconSize(56.dp)

        @Immutable
        object Tozo : IconSize(32.dp)
    }

    public object Style {
        // Styles by their name
        public val all by lazy {
            // Keys are case-sensitive, so "Zero" finds nothing while "zero" does.
            mapOf(
                "zero" to Zero,
                "spark" to Spark,
                "moxxi" to Moxxi,
                "grimace" to Grimace,
                "tremor" to Tremor,
                "screech" to Screech,
                "morph" to Morph,
                "stan" to Stan,
                "meryl" to Meryl,
                "alec" to Alec,
                "spade" to Spade,
                "clive" to Clive,
            )
        }
        /**
         * Per-state icon and status icon colours are SoleaColors keys, while fill and caption
         * colours are concrete Color values. Each defaults to a neutral placeholder
         * (SoleaColors.bypass, Color.Unspecified or an empty string) that a style overrides.
         */
        @Immutable
        public open class BaseStyle {
            public open val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedIdleSuperscriptStyleKey: String = ""
            public open val disabledSelectedIdleFillColor: Color = Color.Unspecified
            public open val disabledSelectedIdleCaptionTextColor: Color = Color.Unspecified
            public open val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedHoveredSuperscriptStyleKey: String = ""
            public open val disabledSelectedHoveredFillColor: Color = Color.Unspecified
            public open val disabledSelectedHoveredCaptionTextColor: Color = Color.Unspecified
            public open val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedFocusedSuperscriptStyleKey: String = ""
            public open val disabledSelectedFocusedFillColor: Color = Color.Unspecified
            public open val disabledSelectedFocusedCaptionTextColor: Color = Color.Unspecified
            public open val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledSelectedTouchedSuperscriptStyleKey: String = ""
            public open val disabledSelectedTouchedFillColor: Color = Color.Unspecified
            public open val disabledSelectedTouchedCaptionTextColor: Color = Color.Unspecified
            public open val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedIdleSuperscriptStyleKey: String = ""
            public open val disabledUnselectedIdleFillColor: Color = Color.Unspecified
            public open val disabledUnselectedIdleCaptionTextColor: Color = Color.Unspecified
            public open val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedHoveredSuperscriptStyleKey: String = ""
            public open val disabledUnselectedHoveredFillColor: Color = Color.Unspecified
            public open val disabledUnselectedHoveredCaptionTextColor: Color = Color.Unspecified
            public open val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedFocusedSuperscriptStyleKey: String = ""
            public open val disabledUnselectedFocusedFillColor: Color = Color.Unspecified
            public open val disabledUnselectedFocusedCaptionTextColor: Color = Color.Unspecified
            public open val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val disabledUnselectedTouchedSuperscriptStyleKey: String = ""
            public open val disabledUnselectedTouchedFillColor: Color = Color.Unspecified
            public open val disabledUnselectedTouchedCaptionTextColor: Color = Color.Unspecified
            public open val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedIdleSuperscriptStyleKey: String = ""
            public open val enabledSelectedIdleFillColor: Color = Color.Unspecified
            public open val enabledSelectedIdleCaptionTextColor: Color = Color.Unspecified
            public open val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedHoveredSuperscriptStyleKey: String = ""
            public open val enabledSelectedHoveredFillColor: Color = Color.Unspecified
            public open val enabledSelectedHoveredCaptionTextColor: Color = Color.Unspecified
            public open val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedFocusedSuperscriptStyleKey: String = ""
            public open val enabledSelectedFocusedFillColor: Color = Color.Unspecified
            public open val enabledSelectedFocusedCaptionTextColor: Color = Color.Unspecified
            public open val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledSelectedTouchedSuperscriptStyleKey: String = ""
            public open val enabledSelectedTouchedFillColor: Color = Color.Unspecified
            public open val enabledSelectedTouchedCaptionTextColor: Color = Color.Unspecified
            public open val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedFocusedSuperscriptStyleKey: String = ""
            public open val enabledUnselectedFocusedFillColor: Color = Color.Unspecified
            public open val enabledUnselectedFocusedCaptionTextColor: Color = Color.Unspecified
            public open val enabledUnselectedIdleFillColor: Color = Color.Transparent
            public open val enabledUnselectedIdleCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedHoveredSuperscriptStyleKey: String = ""
            public open val enabledUnselectedHoveredFillColor: Color = Color.Transparent
            public open val enabledUnselectedHoveredCaptionTextColor: Color = Color.Unspecified
            public open val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.bypass

            // Each opacity is a getter with no backing field and returns 0f unless overridden.
            public open val disabledOpacity: Float get() = 0f
            // The per-state opacities from here on return 0f unless a style overrides them.
            public open val disabledSelectedIdleStatusIconOpacity: Float get() = 0f
            public open val disabledSelectedHoveredStatusIconOpacity: Float get() = 0f
            public open val disabledSelectedFocusedStatusIconOpacity: Float get() = 0f
            public open val disabledSelectedTouchedStatusIconOpacity: Float get() = 0f
            // Overriding enabledOpacity leaves the per-state enabled opacities below unchanged,
            // because none of them read it.
            public open val enabledOpacity: Float get() = 0f
            public open val enabledSelectedIdleStatusIconOpacity: Float get() = 0f
            public open val enabledSelectedIdleColorBadgeOpacity: Float get() = 0f
            public open val enabledSelectedHoveredStatusIconOpacity: Float get() = 0f
            public open val enabledSelectedHoveredColorBadgeOpacity: Float get() = 0f
            public open val enabledSelectedFocusedStatusIconOpacity: Float get() = 0f
            public open val enabledSelectedFocusedColorBadgeOpacity: Float get() = 0f
            public open val enabledSelectedTouchedStatusIconOpacity: Float get() = 0f
            public open val enabledSelectedTouchedColorBadgeOpacity: Float get() = 0f
            public open val enabledUnselectedFocusedStatusIconOpacity: Float get() = 0f
            public open val enabledUnselectedFocusedColorBadgeOpacity: Float get() = 0f
            public open val enabledUnselectedHoveredStatusIconOpacity: Float get() = 0f
            public open val enabledUnselectedHoveredColorBadgeOpacity: Float get() = 0f
            public open val enabledUnselectedIdleColorBadgeOpacity: Float get() = 0f
            public open val enabledUnselectedTouchedStatusIconOpacity: Float get() = 0f
            public open val enabledUnselectedTouchedColorBadgeOpacity: Float get() = 0f
            // These selected opacities carry no enabled or disabled prefix, unlike the rest, and
            // are also fixed at 0f.
            public open val selectedFocusedBgPictureOpacity: Float get() = 0f
            public open val selectedFocusedIconOpacity: Float get() = 0f
            public open val selectedHoveredBgPictureOpacity: Float get() = 0f
            public open val selectedHoveredIconOpacity: Float get() = 0f
            public open val selectedIdleBgPictureOpacity: Float get() = 0f
            public open val unselectedTouchedBgPictureOpacity: Float get() = 0f
            public open val disabledUnselectedIdleStatusIconOpacity: Float get() = 0f
            public open val disabledUnselectedHoveredStatusIconOpacity: Float get() = 0f
            public open val disabledUnselectedFocusedStatusIconOpacity: Float get() = 0f
            public open val disabledUnselectedTouchedStatusIconOpacity: Float get() = 0f
            public open val disabledSelectedIdleColorBadgeOpacity: Float get() = 0f
            public open val disabledSelectedHoveredColorBadgeOpacity: Float get() = 0f
            public open val disabledSelectedFocusedColorBadgeOpacity: Float get() = 0f
            public open val disabledSelectedTouchedColorBadgeOpacity: Float get() = 0f
            public open val disabledUnselectedIdleColorBadgeOpacity: Float get() = 0f
            public open val disabledUnselectedHoveredColorBadgeOpacity: Float get() = 0f
            public open val disabledUnselectedFocusedColorBadgeOpacity: Float get() = 0f
            public open val disabledUnselectedTouchedColorBadgeOpacity: Float get() = 0f
            // Superscript styles by state; none is set unless a style overrides it.
            public open val disabledSelectedIdleSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledSelectedHoveredSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledSelectedFocusedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledSelectedTouchedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledUnselectedIdleSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledUnselectedHoveredSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledUnselectedFocusedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val disabledUnselectedTouchedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledSelectedIdleSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledSelectedHoveredSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledSelectedFocusedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledSelectedTouchedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledUnselectedIdleSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledUnselectedHoveredSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledUnselectedFocusedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null
            public open val enabledUnselectedTouchedSuperscriptStyleData: DsSuperscript.Style.BaseStyle? = null

            // Icons and opacity
            open val iconOpacityByState: (selected: Boolean, state: TouchState) -> Float = { selected, state ->
                when {
                    // Each lookup lambda reads the token properties only when it is called, not
                    // when it is created, so it can be declared ahead of the tokens. Calling any
                    // lookup while the instance is still being constructed would read tokens that
                    // are not yet assigned. This lookup takes no enabled flag, so its eight
                    // branches cover 2 selected values times 4 touch states. For example,
                    // iconOpacityByState(false, TouchState.Hovered) returns
                    // unselectedHoveredIconOpacity. Any other TouchState value falls through to
                    // the unselected Touched token.
                    selected == true && state == TouchState.Focused -> selectedFocusedIconOpacity
                    selected == true && state == TouchState.Hovered -> selectedHoveredIconOpacity
                    selected == true && state == TouchState.Idle -> selectedIdleIconOpacity
                    selected == true && state == TouchState.Touched -> selectedTouchedIconOpacity
                    selected == false && state == TouchState.Focused -> unselectedFocusedIconOpacity
                    selected == false && state == TouchState.Hovered -> unselectedHoveredIconOpacity
                    selected == false && state == TouchState.Idle -> unselectedIdleIconOpacity
                    selected == false && state == TouchState.Touched -> unselectedTouchedIconOpacity

                    else -> unselectedTouchedIconOpacity
                }
            }
            /**
             * The background picture opacity depends only on selected and touch state. A disabled
             * button resolves to the same value as an enabled one in the same state.
             */
            open val bgPictureOpacityByState: (selected: Boolean, state: TouchState) -> Float =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedBgPictureOpacity
                        selected == true && state == TouchState.Hovered -> selectedHoveredBgPictureOpacity
                        selected == true && state == TouchState.Idle -> selectedIdleBgPictureOpacity
                        selected == true && state == TouchState.Touched -> selectedTouchedBgPictureOpacity
                        selected == false && state == TouchState.Focused -> unselectedFocusedBgPictureOpacity
                        selected == false && state == TouchState.Hovered -> unselectedHoveredBgPictureOpacity
                        selected == false && state == TouchState.Idle -> unselectedIdleBgPictureOpacity
                        selected == false && state == TouchState.Touched -> unselectedTouchedBgPictureOpacity

                        else -> unselectedTouchedBgPictureOpacity
                    }
                }
            /**
             * Unlike the icon opacity, the status icon opacity also depends on enabled, giving 16
             * combinations.
             */
            open val statusIconOpacityByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Float =
                { enabled, selected, state ->
                    when {
                        // There are 16 branches here: 2 enabled values times 2 selected values
                        // times 4 touch states. The conditions are mutually exclusive, so their
                        // order does not change the result. Only a TouchState outside these four
                        // reaches the else.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleStatusIconOpacity
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleStatusIconOpacity
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedStatusIconOpacity

                        // The enabled group mirrors the disabled group above. The else falls back
                        // to the enabled, unselected, Touched token.
                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleStatusIconOpacity
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleStatusIconOpacity
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedStatusIconOpacity

                        else -> enabledUnselectedTouchedStatusIconOpacity
                    }
                }
            open val opacityByState: (enabled: Boolean) -> Float = { enabled ->
                when {
                    // With a non-null Boolean these two branches cover every input. The else below
                    // is still needed because a when without a subject that is used as a value
                    // must have one.
                    enabled == false -> disabledOpacity
                    enabled == true -> enabledOpacity

                    else -> enabledOpacity
                }
            }

            // Caption Tokens
            open val captionTextColorByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Color =
                { enabled, selected, state ->
                    when {
                        // For example, captionTextColorByState(false, true, TouchState.Touched)
                        // returns disabledSelectedTouchedCaptionTextColor, which is
                        // Color.Transparent below.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleCaptionTextColor
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleCaptionTextColor
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedCaptionTextColor

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleCaptionTextColor
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleCaptionTextColor
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedCaptionTextColor

                        else -> enabledUnselectedTouchedCaptionTextColor
                    }
                }
            /**
             * Every superscript key token holds the same value, so all 16 combinations currently
             * resolve to the same key.
             */
            open val superscriptStyleKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> String =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleSuperscriptStyleKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleSuperscriptStyleKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedSuperscriptStyleKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleSuperscriptStyleKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleSuperscriptStyleKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedSuperscriptStyleKey

                        else -> enabledUnselectedTouchedSuperscriptStyleKey
                    }
                }

            // Fill Tokens
            open val fillColorByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Color =
                { enabled, selected, state ->
                    when {
                        // Every fill color token below is Color.Transparent, so the fill differs
                        // between states only once a token is given another value. For example,
                        // fillColorByState(true, true, TouchState.Hovered) yields
                        // enabledSelectedHoveredFillColor, which is Color.Transparent.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedFillColor
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredFillColor
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleFillColor
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedFillColor
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedFillColor
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredFillColor
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleFillColor
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedFillColor

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedFillColor
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredFillColor
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleFillColor
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedFillColor
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedFillColor
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredFillColor
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleFillColor
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedFillColor

                        else -> enabledUnselectedTouchedFillColor
                    }
                }
            /**
             * The result is nullable, so every caller must handle null for any combination of
             * enabled, selected and state.
             */
            open val superscriptStyleDataByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> DsSuperscript.Style.BaseStyle? =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleSuperscriptStyleData
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleSuperscriptStyleData
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedSuperscriptStyleData

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleSuperscriptStyleData
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleSuperscriptStyleData
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedSuperscriptStyleData

                        else -> enabledUnselectedTouchedSuperscriptStyleData
                    }
                }
            /**
             * No enabled flag is passed here, so a disabled button gets the same gradient as an
             * enabled one in the same selected and touch state. All eight gradient tokens are set
             * to DsGradient.NO_GRADIENT in init.
             */
            open val fillGradientByState: (selected: Boolean, state: TouchState) -> DsGradient =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedFillGradient
                        selected == true && state == TouchState.Hovered -> selectedHoveredFillGradient
                        selected == true && state == TouchState.Idle -> selectedIdleFillGradient
                        selected == true && state == TouchState.Touched -> selectedTouchedFillGradient
                        selected == false && state == TouchState.Focused -> unselectedFocusedFillGradient
                        selected == false && state == TouchState.Hovered -> unselectedHoveredFillGradient
                        selected == false && state == TouchState.Idle -> unselectedIdleFillGradient
                        selected == false && state == TouchState.Touched -> unselectedTouchedFillGradient

                        else -> unselectedTouchedFillGradient
                    }
                }
            /**
             * Badge opacity is keyed by all three inputs, giving 16 combinations. The else falls
             * back to the enabled, unselected, Touched token.
             */
            open val colorBadgeOpacityByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> Float =
                { enabled, selected, state ->
                    when {
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleColorBadgeOpacity
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleColorBadgeOpacity
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedColorBadgeOpacity

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleColorBadgeOpacity
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleColorBadgeOpacity
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedColorBadgeOpacity

                        else -> enabledUnselectedTouchedColorBadgeOpacity
                    }
                }
            /**
             * Like the fill gradient, this lookup ignores enabled and is keyed only by selected
             * and touch state. All eight overlay tokens are set to DsGradient.NO_GRADIENT in init.
             */
            open val bgPictureOverlayGradientByState: (selected: Boolean, state: TouchState) -> DsGradient =
                { selected, state ->
                    when {
                        selected == true && state == TouchState.Focused -> selectedFocusedBgPictureOverlayGradient
                        selected == true && state == TouchState.Hovered -> selectedHoveredBgPictureOverlayGradient
                        selected == true && state == TouchState.Idle -> selectedIdleBgPictureOverlayGradient
                        selected == true && state == TouchState.Touched -> selectedTouchedBgPictureOverlayGradient
                        selected == false && state == TouchState.Focused -> unselectedFocusedBgPictureOverlayGradient
                        selected == false && state == TouchState.Hovered -> unselectedHoveredBgPictureOverlayGradient
                        selected == false && state == TouchState.Idle -> unselectedIdleBgPictureOverlayGradient
                        selected == false && state == TouchState.Touched -> unselectedTouchedBgPictureOverlayGradient

                        else -> unselectedTouchedBgPictureOverlayGradient
                    }
                }

            // Status Icon Tokens
            open val statusIconColorKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SoleaColors =
                { enabled, selected, state ->
                    when {
                        // This lookup returns a SoleaColors key rather than a Color. Every status
                        // icon key token is SoleaColors.bypass.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleStatusIconColorKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleStatusIconColorKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedStatusIconColorKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleStatusIconColorKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleStatusIconColorKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedStatusIconColorKey

                        else -> enabledUnselectedTouchedStatusIconColorKey
                    }
                }

            // Icon Tokens
            open val iconColorKeyByState: (enabled: Boolean, selected: Boolean, state: TouchState) -> SoleaColors =
                { enabled, selected, state ->
                    when {
                        // Icon color keys follow the same 16-branch layout as the status icon
                        // keys. Every icon key token is SoleaColors.bypass.
                        enabled == false && selected == true && state == TouchState.Focused -> disabledSelectedFocusedIconColorKey
                        enabled == false && selected == true && state == TouchState.Hovered -> disabledSelectedHoveredIconColorKey
                        enabled == false && selected == true && state == TouchState.Idle -> disabledSelectedIdleIconColorKey
                        enabled == false && selected == true && state == TouchState.Touched -> disabledSelectedTouchedIconColorKey
                        enabled == false && selected == false && state == TouchState.Focused -> disabledUnselectedFocusedIconColorKey
                        enabled == false && selected == false && state == TouchState.Hovered -> disabledUnselectedHoveredIconColorKey
                        enabled == false && selected == false && state == TouchState.Idle -> disabledUnselectedIdleIconColorKey
                        enabled == false && selected == false && state == TouchState.Touched -> disabledUnselectedTouchedIconColorKey

                        enabled == true && selected == true && state == TouchState.Focused -> enabledSelectedFocusedIconColorKey
                        enabled == true && selected == true && state == TouchState.Hovered -> enabledSelectedHoveredIconColorKey
                        enabled == true && selected == true && state == TouchState.Idle -> enabledSelectedIdleIconColorKey
                        enabled == true && selected == true && state == TouchState.Touched -> enabledSelectedTouchedIconColorKey
                        enabled == true && selected == false && state == TouchState.Focused -> enabledUnselectedFocusedIconColorKey
                        enabled == true && selected == false && state == TouchState.Hovered -> enabledUnselectedHoveredIconColorKey
                        enabled == true && selected == false && state == TouchState.Idle -> enabledUnselectedIdleIconColorKey
                        enabled == true && selected == false && state == TouchState.Touched -> enabledUnselectedTouchedIconColorKey

                        else -> enabledUnselectedTouchedIconColorKey
                    }
                }

            /**
             * Kotlin runs property initializers and init blocks in declaration order, so these
             * assignments take effect after every token declared above and before the constructor
             * returns. Lookups invoked after construction therefore see these values.
             */
            public open val selectedIdleBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val selectedTouchedBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedIdleBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedTouchedBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedHoveredBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedFocusedBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val selectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val selectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

            public open val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            /**
             * This class has no selected-idle, selected-hovered or selected-focused
             * BgPictureOpacity member, so no style can override one for those states.
             */
            public open val unselectedIdleBgPictureOpacity: Float = 0.0f

            public open val selectedIdleIconOpacity: Float = 0.0f

            public open val unselectedIdleIconOpacity: Float = 0.0f

            public open val selectedTouchedIconOpacity: Float = 0.0f

            public open val unselectedTouchedIconOpacity: Float = 0.0f

            public open val selectedTouchedBgPictureOpacity: Float = 0.0f

            public open val unselectedHoveredIconOpacity: Float = 0.0f

            public open val unselectedFocusedIconOpacity: Float = 0.0f

            public open val unselectedHoveredBgPictureOpacity: Float = 0.0f

            public open val unselectedFocusedBgPictureOpacity: Float = 0.0f
        
            // Members some styles override: gradients of the selected hovered and focused states,
            // the enabled unselected touched state, and the shared caption and spacing values.
            public open val selectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val selectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val selectedHoveredBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val selectedFocusedBgPictureOverlayGradient: DsGradient = DsGradient.NO_GRADIENT
            public open val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.bypass
            public open val enabledUnselectedTouchedSuperscriptStyleKey: String = ""
            public open val enabledUnselectedTouchedFillColor: Color = Color.Transparent
            public open val enabledUnselectedTouchedCaptionTextColor: Color = Color.Transparent
            public open val enabledUnselectedIdleSuperscriptStyleKey: String = ""
            public open val enabledUnselectedIdleStatusIconOpacity: Float = 0f
            public open val captionTextColor: Color = Color.Unspecified
            public open val captionTextSize: String = ""
            public open val colorBadgeOpacity: Float? = null
            public open val iconDefaultVerticalSpacing: Dp = 0.dp
            public open val spinnerDefaultVerticalSpacing: Dp = 0.dp
}

        @Immutable
        public object Grimace : BaseStyle() {
            /**
             * object : DsGradient() {} makes an anonymous subclass. DsGradient must therefore stay
             * open and keep an accessible no-argument constructor, or every such line here stops
             * compiling.
             */
            public override val selectedIdleBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedIdleIconOpacity: Float = 1.0f
            public override val selectedIdleFillGradient: DsGradient =
                object : DsGradient() {}

            /**
             * Touched halves the icon opacity (0.5f) against idle, hovered and focused (1.0f). The
             * unselected states below follow the same rule.
             */
            public override val selectedTouchedIconOpacity: Float = 0.5f
            public override val selectedTouchedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedTouchedFillGradient: DsGradient =
                object : DsGradient() {}

            /**
             * These selected hovered and focused members are plain vals, not overrides, because
             * BaseStyle declares no such members. They are reachable only through Grimace, never
             * through a BaseStyle reference.
             */
            public override val selectedHoveredIconOpacity: Float = 1.0f
            public override val selectedHoveredBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedFocusedIconOpacity: Float = 1.0f
            public override val selectedHoveredFillGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedFocusedFillGradient: DsGradient =
                object : DsGradient() {}

            public override val selectedFocusedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedIdleBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            /**
             * The unselected fill gradients are plain DsGradient(), the same value BaseStyle
             * already supplies. Only the overlay gradients use the anonymous-subclass form.
             */
            public override val unselectedIdleFillGradient: DsGradient = DsGradient()

            /**
             * Unselected idle, hovered and focused all show the background picture at 0.5f.
             */
            public override val unselectedIdleBgPictureOpacity: Float = 0.5f
            public override val unselectedIdleIconOpacity: Float = 1.0f
            public override val unselectedTouchedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedTouchedFillGradient: DsGradient =
                DsGradient()

            public override val unselectedTouchedIconOpacity: Float = 0.5f
            public override val unselectedHoveredBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedHoveredFillGradient: DsGradient =
                DsGradient()

            public override val unselectedHoveredIconOpacity: Float = 1.0f
            public override val unselectedHoveredBgPictureOpacity: Float = 0.5f
            public override val unselectedFocusedIconOpacity: Float = 1.0f
            public override val unselectedFocusedBgPictureOverlayGradient: DsGradient =
                object : DsGradient() {}

            public override val unselectedFocusedBgPictureOpacity: Float = 0.5f
            public override val unselectedFocusedFillGradient: DsGradient =
                DsGradient()

            /**
             * Plain Floats kept beside the per-state values. Nothing in this object applies them
             * to the colors below.
             */
            public override val disabledOpacity: Float = 0.5f
            public override val enabledOpacity: Float = 1.0f
            /**
             * Each disabled fill color equals its enabled counterpart value for value. They are
             * separate constants, so editing one set does not change the other.
             */
            public override val disabledSelectedIdleFillColor: Color = Color(0x1A3ae460)

            public override val disabledSelectedTouchedFillColor: Color = Color(0x0D3ae460)

            public override val disabledSelectedHoveredFillColor: Color = Color(0x143ae460)

            public override val disabledSelectedFocusedFillColor: Color = Color(0x143ae460)

            /**
             * No L suffix is needed here. The declared type Long makes Kotlin type the literal as
             * Long, just as 0x1A3ae460L is.
             */
            public override val disabledUnselectedIdleFillColor: Color = Color(0x1A7e6eff)

            public override val disabledUnselectedTouchedFillColor: Color = Color(0x0D7e6eff)

            public override val disabledUnselectedHoveredFillColor: Color = Color(0x147e6eff)

            public override val disabledUnselectedFocusedFillColor: Color = Color(0x2C8d7cff)

            /**
             * Disabled captions use one gray for idle and touched (0xFFADADAD) and another for
             * hovered and focused (0xFFBABABA). The enabled captions are white in every state.
             */
            public override val disabledSelectedIdleCaptionTextColor: Color = Color(0xFFADADAD)

            public override val disabledUnselectedIdleCaptionTextColor: Color = Color(0xFFADADAD)

            public override val disabledSelectedTouchedCaptionTextColor: Color = Color(0xFFADADAD)

            public override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xFFADADAD)

            public override val disabledSelectedHoveredCaptionTextColor: Color = Color(0xFFBABABA)

            public override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xFFBABABA)

            public override val disabledSelectedFocusedCaptionTextColor: Color = Color(0xFFBABABA)

            public override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xFFBABABA)

            /**
             * Disabled and enabled icon keys differ only in the "disabled" or "enabled" segment.
             * Selected states use the "active" keys and unselected states use the "inactive" keys.
             */
            public override val disabledSelectedIdleIconColorKey: SoleaColors = "button.active.disabled.icon"
                .toSoleaColorsKey()

            public override val disabledUnselectedIdleIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public override val disabledSelectedTouchedIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public override val disabledUnselectedTouchedIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public override val disabledSelectedHoveredIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public override val disabledUnselectedHoveredIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public override val disabledSelectedFocusedIconColorKey: SoleaColors =
                "button.active.disabled.icon".toSoleaColorsKey()

            public override val disabledUnselectedFocusedIconColorKey: SoleaColors =
                "button.inactive.disabled.icon".toSoleaColorsKey()

            public override val enabledSelectedIdleFillColor: Color = Color(0x1A3ae460)

            public override val enabledSelectedTouchedFillColor: Color = Color(0x0D3ae460)

            public override val enabledSelectedHoveredFillColor: Color = Color(0x143ae460)

            public override val enabledSelectedFocusedFillColor: Color = Color(0x143ae460)

            public override val enabledUnselectedIdleFillColor: Color = Color(0x1A7e6eff)

            public override val enabledUnselectedTouchedFillColor: Color = Color(0x0D7e6eff)

            public override val enabledUnselectedHoveredFillColor: Color = Color(0x147e6eff)

            public override val enabledUnselectedFocusedFillColor: Color = Color(0x2C8d7cff)

            public override val enabledSelectedIdleCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledUnselectedIdleCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledSelectedTouchedCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledSelectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledUnselectedHoveredCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledSelectedFocusedCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledUnselectedFocusedCaptionTextColor: Color = Color(0xFFFFFFFF)

            public override val enabledSelectedIdleIconColorKey: SoleaColors = "button.active.enabled.icon"
                .toSoleaColorsKey()

            public override val enabledUnselectedIdleIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public override val enabledSelectedTouchedIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public override val enabledUnselectedTouchedIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public override val enabledSelectedHoveredIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public override val enabledUnselectedHoveredIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            public override val enabledSelectedFocusedIconColorKey: SoleaColors =
                "button.active.enabled.icon".toSoleaColorsKey()

            public override val enabledUnselectedFocusedIconColorKey: SoleaColors =
                "button.inactive.enabled.icon".toSoleaColorsKey()

            /**
             * Disabled status icons resolve from the same "enabled.status.icon" strings as the
             * enabled ones. In the selected states they differ only by the opacities below.
             */
            public override val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val disabledSelectedFocusedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val enabledUnselectedIdleStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val enabledSelectedTouchedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            public override val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                "button.active.enabled.status.icon".toSoleaColorsKey()

            public override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                "button.inactive.enabled.status.icon".toSoleaColorsKey()

            /**
             * Selected status icon opacity when disabled is 0.5f at idle and 0.3f when touched,
             * hovered or focused. When enabled it is 1.0f in all four states. No unselected-idle
             * or disabled-unselected value is declared.
             */
            public override val disabledSelectedIdleStatusIconOpacity: Float = 0.5f

            public override val disabledSelectedTouchedStatusIconOpacity: Float = 0.3f

            public override val disabledSelectedHoveredStatusIconOpacity: Float = 0.3f

            public override val disabledSelectedFocusedStatusIconOpacity: Float = 0.3f

            public override val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

            public override val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

            public override val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

            public override val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

            public override val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f

            public override val enabledUnselectedHoveredStatusIconOpacity: Float = 1.0f

            public override val enabledUnselectedFocusedStatusIconOpacity: Float = 1.0f

            /**
             * Badge opacity depends on interaction only, not on selection. It is 0.5f when touched
             * and 0.7f otherwise, for both selected and unselected.
             */
            public override val enabledUnselectedIdleColorBadgeOpacity: Float = 0.7f

            public override val enabledUnselectedTouchedColorBadgeOpacity: Float = 0.5f

            public override val enabledUnselectedHoveredColorBadgeOpacity: Float = 0.7f

            public override val enabledUnselectedFocusedColorBadgeOpacity: Float = 0.7f

            public override val enabledSelectedIdleColorBadgeOpacity: Float = 0.7f

            public override val enabledSelectedTouchedColorBadgeOpacity: Float = 0.5f

            public override val enabledSelectedHoveredColorBadgeOpacity: Float = 0.7f

            public override val enabledSelectedFocusedColorBadgeOpacity: Float = 0.7f

            /**
             * All sixteen superscript style keys hold the same string, so a change to the
             * superscript style means editing every one of them.
             */
            public override val disabledSelectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledUnselectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledSelectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledUnselectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledSelectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledUnselectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledSelectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val disabledUnselectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledSelectedIdleSuperscriptStyleKey: String = "display_01_sans_semi_bold"

            public override val enabledUnselectedIdleSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledSelectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledUnselectedTouchedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledSelectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledUnselectedHoveredSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledSelectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"

            public override val enabledUnselectedFocusedSuperscriptStyleKey: String =
                "display_01_sans_semi_bold"
            public object Companion {
                /**
                 * This is the same 0.32 used for the enabled unselected status icon opacity, about
                 * 82 out of 255 in alpha terms. Enabled opacity is 1.0.
                 */
                val disabledOpacity: Float = 0.32f

                val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                /**
                 * Focused and hovered share every value: fill, caption, icon key, status icon key,
                 * opacity and gradients. Idle uses a token fill instead, and touched uses a darker
                 * literal.
                 */
                val disabledSelectedFocusedFillColor: Color = Color(0xFF686093)

                val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedFocusedStatusIconOpacity: Float = 1.0f

                val disabledSelectedFocusedSuperscriptStyleKey: String = ""

                val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val disabledSelectedHoveredFillColor: Color = Color(0xFF686093)

                val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedHoveredStatusIconOpacity: Float = 1.0f

                val disabledSelectedHoveredSuperscriptStyleKey: String = ""

                /**
                 * Every disabled color and color key in this set equals its enabled counterpart
                 * for the same selection and interaction state. Edits to one side have to be
                 * mirrored on the other to keep them equal.
                 */
                val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color

                val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedIdleStatusIconOpacity: Float = 1.0f

                val disabledSelectedIdleSuperscriptStyleKey: String = ""

                /**
                 * The touched caption color is sofia composited over jaffa, the selected idle
                 * fill. Any transparency in sofia is flattened against that fill into one color.
                 * If sofia is opaque, the result is simply sofia.
                 */
                val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.jaffa.color)

                /**
                 * The touched fill is a darker literal than the focused and hovered fill. Its
                 * overlay gradient below starts and ends at this same RGB.
                 */
                val disabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

                val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledSelectedTouchedStatusIconOpacity: Float = 1.0f

                val disabledSelectedTouchedSuperscriptStyleKey: String = ""

                val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

                val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

                val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

                val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

                val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val disabledUnselectedIdleFillColor: Color = DsColor.varna.color

                val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedIdleSuperscriptStyleKey: String = ""

                /**
                 * This is the same flattening as the selected touched caption, but against varna,
                 * the unselected idle fill.
                 */
                val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.varna.color)

                val disabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

                val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

                val enabledOpacity: Float = 1.0f

                val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                /**
                 * Color badge opacity is defined only for enabled states, and it is 1.0 in every
                 * one of them.
                 */
                val enabledSelectedFocusedColorBadgeOpacity: Float = 1.0f

                val enabledSelectedFocusedFillColor: Color = Color(0xFF686093)

                val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

                val enabledSelectedFocusedSuperscriptStyleKey: String = ""

                val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f

                val enabledSelectedHoveredFillColor: Color = Color(0xFF686093)

                val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

                val enabledSelectedHoveredSuperscriptStyleKey: String = ""

                val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f

                val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color

                val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

                val enabledSelectedIdleSuperscriptStyleKey: String = ""

                val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.jaffa.color)

                val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f

                val enabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

                val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

                val enabledSelectedTouchedSuperscriptStyleKey: String = ""

                val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedFocusedColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

                val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * The unselected status icon drops to 0.32 in the focused, hovered and touched
                 * states, while the selected states keep 1.0. No unselected idle status icon
                 * opacity is defined, enabled or disabled.
                 */
                val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

                val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

                val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

                val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

                val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

                val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

                val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedIdleFillColor: Color = DsColor.varna.color

                val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedIdleSuperscriptStyleKey: String = ""

                val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color.compositeOver(DsColor.varna.color)

                val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f

                val enabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

                val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

                val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

                val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

                val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

                /**
                 * Each overlay gradient starts at the state's fill color at full alpha and ends at
                 * the same RGB with alpha 0x7A. That is 122 / 255 ≈ 0.48, so the right edge shows
                 * about half of the fill over the background picture. If a fill color changes, the
                 * start and end colors of the matching overlay gradient must change with it.
                 */
                val selectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A686093)

                    // With startPoint (0, 0.5) and endPoint (1, 0.5), the gradient runs from
                    // left-center to right-center, which matches the 90-degree angle. The same
                    // pair appears in every gradient here.
                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF686093)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedFocusedFillGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    // The Int literal carries no alpha byte, so Color(Int) reads it as ARGB with
                    // alpha 0x00. The start of this gradient is fully transparent, and the fill
                    // fades in from nothing at the left edge to tanga at the right edge. The same
                    // literal is repeated in every selected fill gradient, so any change has to be
                    // made to all of them.
                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedFocusedIconOpacity: Float = 1.0f

                val selectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A686093)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF686093)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedHoveredFillGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedHoveredIconOpacity: Float = 1.0f

                val selectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    // The idle overlay gradients start from a DsColor token but end at a literal
                    // RGB. Changing jaffa or varna does not move the end color, so the literal
                    // must be updated by hand to keep the fade consistent.
                    override val endColor: Color = Color(0x7A5F5887)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = DsColor.jaffa.color

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedIdleFillGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedIdleIconOpacity: Float = 1.0f

                // Gradients that are built but not kept anywhere.
                init {
                    object : DsGradient() {
                        override val angle: Float = 90.0f

                        override val endColor: Color = Color(0x7A5F5887)

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = DsColor.jaffa.color

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                    object : DsGradient() {
                        override val angle: Float = 90.0f

                        override val endColor: Color = DsColor.tanga.color

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = Color(0x3A355A)

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                }

                val selectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A56507B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF56507B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedTouchedFillGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = DsColor.tanga.color

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0x3A355A)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val selectedTouchedIconOpacity: Float = 1.0f

                val unselectedFocusedBgPictureOpacity: Float = 1.0f

                val unselectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A28233B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF28233B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                /**
                 * NO_GRADIENT is the only non-anonymous gradient here. The hovered, idle and
                 * touched unselected fill gradients reuse it through aliases rather than declaring
                 * their own.
                 */
                val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                val unselectedFocusedIconOpacity: Float = 1.0f

                val unselectedHoveredBgPictureOpacity: Float = 1.0f

                val unselectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A28233B)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF28233B)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                /**
                 * Companion properties initialize in textual order. Each alias in this chain must
                 * therefore stay below the property it reads: focused, then hovered, then idle,
                 * then touched. All four unselected fill gradients end up as the same NO_GRADIENT
                 * instance.
                 */
                val unselectedHoveredFillGradient: DsGradient = unselectedFocusedFillGradient

                val unselectedHoveredIconOpacity: Float = 1.0f

                val unselectedIdleBgPictureOpacity: Float = 1.0f

                val unselectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A1F1B2E)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = DsColor.varna.color

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val unselectedIdleFillGradient: DsGradient = unselectedHoveredFillGradient

                val unselectedIdleIconOpacity: Float = 1.0f

                // Gradient that is built but not kept anywhere.
                init {
                    object : DsGradient() {
                        override val angle: Float = 90.0f

                        override val endColor: Color = Color(0x7A1F1B2E)

                        override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                        override val startColor: Color = DsColor.varna.color

                        override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                    }
                }

                val unselectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                    override val angle: Float = 90.0f

                    override val endColor: Color = Color(0x7A161321)

                    override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)

                    override val startColor: Color = Color(0xFF161321)

                    override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
                }

                val unselectedTouchedFillGradient: DsGradient = unselectedIdleFillGradient

                val unselectedTouchedIconOpacity: Float = 1.0f
            }

      /**
       * In Grimace all four selected states return 0.0f, so the background picture is fully
       * transparent whenever the button is selected, whatever overlay gradient is set. Change all
       * four together, or the picture will appear in some selected states and not others.
       */
      override val selectedIdleBgPictureOpacity: Float
        get() = 0.0f

      /**
       * Kept at 0.0f to match the idle value. A nonzero value would make the picture fade in only
       * while the button is hovered.
       */
      override val selectedHoveredBgPictureOpacity: Float
        get() = 0.0f

      /**
       * Same as the other selected states. Focus alone must not reveal the background picture.
       */
      override val selectedFocusedBgPictureOpacity: Float
        get() = 0.0f

      /**
       * Same as the other selected states. Touch feedback must not reveal the background picture.
       */
      override val selectedTouchedBgPictureOpacity: Float
        get() = 0.0f
        }
        // Colour, opacity, icon and gradient values of the Morph style for each button state.
        @Immutable
        object Morph : BaseStyle() {
            // <editor-fold desc="## Cross states">
            override val enabledOpacity = 1f
            // </editor-fold>

            // <editor-fold desc="[[Selection]]">

            // <editor-fold desc="### Selected">
            // <editor-fold desc="#### Enabled">
            // <editor-fold desc="##### Idle">
            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            /**
             * This is a SoleaColors key, not a Color. Every other icon and status icon key in the
             * Selection section leads back to it through chains of aliases. This holds for
             * selected and unselected, enabled and disabled. Changing it recolours the icon in all
             * sixteen states.
             */
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            /**
             * Every caption colour in Selection copies this value. In ARGB, the alpha byte 0xB7 is
             * 183/255, about 0.72. That is close to the 0.72 touched icon opacity used under
             * Relief.
             */
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            /**
             * In every state, the status icon key copies that state's icon key. The status icon
             * therefore always shares the icon colour.
             */
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            /**
             * Object properties are initialised top to bottom. Each alias like this one must stay
             * below the value it copies.
             */
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="#### Disabled">
            // <editor-fold desc="##### Idle">
            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            /**
             * The disabled selected states copy the enabled idle fill, icon and caption unchanged.
             * The disabled-specific number in this section is disabledOpacity, 0.32.
             */
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;
            // </editor-fold>

            // </editor-fold>
            // </editor-fold>

            // <editor-fold desc="### Unselected">
            // <editor-fold desc="#### Enabled">
            // <editor-fold desc="##### Idle">
            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            /**
             * This reaches the same white key through enabledUnselectedIdleStatusIconColorKey. It
             * does not come straight from enabledUnselectedIdleIconColorKey.
             */
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            /**
             * Unselected touched, hovered and focused status icons drop to 0.32. That is the same
             * figure as disabledOpacity. The selected states keep 1.0.
             */
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="#### Disabled">
            // <editor-fold desc="##### Idle">
            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Touched">
            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            /**
             * The disabled unselected touched, hovered and focused fills copy the enabled
             * unselected touched fill, which has alpha 0xB7. Only the disabled unselected idle
             * fill follows the selected fill.
             */
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Hovered">
            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;
            // </editor-fold>

            // <editor-fold desc="##### Focused">
            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;
            // </editor-fold>

            // </editor-fold>
            // </editor-fold>

            // <editor-fold desc="### Disabled">
            override val disabledOpacity = 0.32f
            // </editor-fold>

            // </editor-fold>

            // <editor-fold desc="[[Relief]]">

            // Overlay gradients: horizontal fade from the start colour to a translucent dark end colour.

            // <editor-fold desc="### Selected">
            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            /**
             * Each state builds its own anonymous DsGradient. The anonymous objects do not
             * override equals, so two overlays with equal fields still compare unequal, and ==
             * between states is an identity check. The angle of 90 and the points from (0, 0.5) to
             * (1, 0.5) run the fade left to right across the vertical middle. The end alpha 0x7A
             * is 122/255, about 0.48.
             */
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            /**
             * This is set to NO_GRADIENT directly, not aliased. Changing selectedIdleFillGradient
             * leaves it alone. unselectedHoveredFillGradient and unselectedFocusedFillGradient
             * copy this value.
             */
            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            /**
             * Touching dims the icon to 0.72. Hovered and focused stay at 1.
             */
            override val selectedTouchedIconOpacity = 0.72f

            /**
             * This resolves to NO_GRADIENT through selectedIdleFillGradient. Every fill gradient
             * in Relief ends up NO_GRADIENT, either directly or through an alias.
             */
            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f
            // </editor-fold>

            // <editor-fold desc="### Unselected">
            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            /**
             * The idle unselected overlay still starts from DsColor.ibiza, like the selected
             * overlays.
             */
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                // The touched, hovered and focused unselected overlays start from the same
                // translucent colour as enabledUnselectedTouchedFillColor, with alpha 0xB7, about
                // 0.72. They fade to the shared 0x7A end colour, about 0.48.
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
            // </editor-fold>
            // </editor-fold>
        }

        @Immutable
        object Stan : BaseStyle() {
            override val enabledOpacity = 1f


            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f

            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f

            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f

            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f


            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;

            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;

            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;

            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;


            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f

            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f

            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f

            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f


            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;

            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;

            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;

            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;


            override val disabledOpacity = 0.32f




            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedTouchedIconOpacity = 0.72f

            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f

            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
        }

        @Immutable
        object Meryl : BaseStyle() {
            override val enabledOpacity = 1f


            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f

            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f

            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f

            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f


            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;

            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;

            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;

            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;


            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f

            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f

            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f

            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f


            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;

            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;

            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;

            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;


            override val disabledOpacity = 0.32f




            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedTouchedIconOpacity = 0.72f

            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f

            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
        }

        @Immutable
        object Alec : BaseStyle() {
            override val enabledOpacity = 1f


            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f

            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f

            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f

            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f


            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;

            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;

            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;

            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;


            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f

            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f

            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f

            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f


            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;

            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;

            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;

            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;


            override val disabledOpacity = 0.32f




            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedTouchedIconOpacity = 0.72f

            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f

            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
        }

        @Immutable
        object Spade : BaseStyle() {
            override val enabledOpacity = 1f


            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f

            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f

            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f

            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f


            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;

            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;

            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;

            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;


            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f

            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f

            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f

            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f


            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;

            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;

            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;

            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;


            override val disabledOpacity = 0.32f




            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedTouchedIconOpacity = 0.72f

            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f

            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
        }

        @Immutable
        object Clive : BaseStyle() {
            override val enabledOpacity = 1f


            override val enabledSelectedIdleFillColor = DsColor.ibiza.color
            override val enabledSelectedIdleIconColorKey = SoleaColors.white;
            override val enabledSelectedIdleCaptionTextColor = Color(0xB7FFFFFF)
            override val enabledSelectedIdleSuperscriptStyleKey = ""
            override val enabledSelectedIdleStatusIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedIdleStatusIconOpacity = 1.0f;
            override val enabledSelectedIdleColorBadgeOpacity = 1.0f

            override val enabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledSelectedTouchedSuperscriptStyleKey = ""
            override val enabledSelectedTouchedStatusIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedTouchedStatusIconOpacity = 1.0f;
            override val enabledSelectedTouchedColorBadgeOpacity = 1.0f

            override val enabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val enabledSelectedHoveredIconColorKey = enabledSelectedTouchedIconColorKey;
            override val enabledSelectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledSelectedHoveredSuperscriptStyleKey = ""
            override val enabledSelectedHoveredStatusIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedHoveredStatusIconOpacity = 1.0f;
            override val enabledSelectedHoveredColorBadgeOpacity = 1.0f

            override val enabledSelectedFocusedFillColor = enabledSelectedHoveredFillColor
            override val enabledSelectedFocusedIconColorKey = enabledSelectedHoveredIconColorKey;
            override val enabledSelectedFocusedCaptionTextColor = enabledSelectedHoveredCaptionTextColor
            override val enabledSelectedFocusedSuperscriptStyleKey = ""
            override val enabledSelectedFocusedStatusIconColorKey = enabledSelectedFocusedIconColorKey;
            override val enabledSelectedFocusedStatusIconOpacity = 1.0f;
            override val enabledSelectedFocusedColorBadgeOpacity = 1.0f


            override val disabledSelectedIdleFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedIdleSuperscriptStyleKey = ""
            override val disabledSelectedIdleStatusIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedIdleStatusIconOpacity = 1.0f;

            override val disabledSelectedTouchedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledSelectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedTouchedSuperscriptStyleKey = ""
            override val disabledSelectedTouchedStatusIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedTouchedStatusIconOpacity = 1.0f;

            override val disabledSelectedHoveredFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedHoveredIconColorKey = disabledSelectedTouchedIconColorKey;
            override val disabledSelectedHoveredCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedHoveredSuperscriptStyleKey = ""
            override val disabledSelectedHoveredStatusIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedHoveredStatusIconOpacity = 1.0f;

            override val disabledSelectedFocusedFillColor = enabledSelectedIdleFillColor
            override val disabledSelectedFocusedIconColorKey = disabledSelectedHoveredIconColorKey;
            override val disabledSelectedFocusedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val disabledSelectedFocusedSuperscriptStyleKey = ""
            override val disabledSelectedFocusedStatusIconColorKey = disabledSelectedFocusedIconColorKey;
            override val disabledSelectedFocusedStatusIconOpacity = 1.0f;


            override val enabledUnselectedIdleFillColor = enabledSelectedIdleFillColor
            override val enabledUnselectedIdleIconColorKey = enabledSelectedIdleIconColorKey;
            override val enabledUnselectedIdleCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedIdleSuperscriptStyleKey = ""
            override val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedIdleIconColorKey;
            override val enabledUnselectedIdleColorBadgeOpacity = 1.0f

            override val enabledUnselectedTouchedFillColor = Color(0xB707050E)
            override val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleStatusIconColorKey;
            override val enabledUnselectedTouchedCaptionTextColor = enabledSelectedIdleCaptionTextColor
            override val enabledUnselectedTouchedSuperscriptStyleKey = ""
            override val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedTouchedIconColorKey;
            override val enabledUnselectedTouchedStatusIconOpacity = 0.32f;
            override val enabledUnselectedTouchedColorBadgeOpacity = 1.0f

            override val enabledUnselectedHoveredFillColor = enabledUnselectedTouchedFillColor
            override val enabledUnselectedHoveredIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedHoveredCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedHoveredSuperscriptStyleKey = ""
            override val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedHoveredIconColorKey;
            override val enabledUnselectedHoveredStatusIconOpacity = 0.32f;
            override val enabledUnselectedHoveredColorBadgeOpacity = 1.0f

            override val enabledUnselectedFocusedFillColor = enabledUnselectedHoveredFillColor
            override val enabledUnselectedFocusedIconColorKey = enabledUnselectedTouchedStatusIconColorKey;
            override val enabledUnselectedFocusedCaptionTextColor = enabledSelectedTouchedCaptionTextColor
            override val enabledUnselectedFocusedSuperscriptStyleKey = ""
            override val enabledUnselectedFocusedStatusIconColorKey = enabledUnselectedFocusedIconColorKey;
            override val enabledUnselectedFocusedStatusIconOpacity = 0.32f;
            override val enabledUnselectedFocusedColorBadgeOpacity = 1.0f


            override val disabledUnselectedIdleFillColor = disabledSelectedIdleFillColor
            override val disabledUnselectedIdleIconColorKey = disabledSelectedIdleIconColorKey;
            override val disabledUnselectedIdleCaptionTextColor = disabledSelectedIdleCaptionTextColor
            override val disabledUnselectedIdleSuperscriptStyleKey = ""
            override val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedIdleIconColorKey;

            override val disabledUnselectedTouchedFillColor= enabledUnselectedTouchedFillColor
            override val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleStatusIconColorKey;
            override val disabledUnselectedTouchedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedTouchedSuperscriptStyleKey = ""
            override val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedTouchedIconColorKey;

            override val disabledUnselectedHoveredFillColor = disabledUnselectedTouchedFillColor
            override val disabledUnselectedHoveredIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedHoveredCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedHoveredSuperscriptStyleKey = ""
            override val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedHoveredIconColorKey;

            override val disabledUnselectedFocusedFillColor = disabledUnselectedHoveredFillColor
            override val disabledUnselectedFocusedIconColorKey = disabledUnselectedTouchedStatusIconColorKey;
            override val disabledUnselectedFocusedCaptionTextColor = disabledUnselectedIdleCaptionTextColor
            override val disabledUnselectedFocusedSuperscriptStyleKey = ""
            override val disabledUnselectedFocusedStatusIconColorKey = disabledUnselectedFocusedIconColorKey;


            override val disabledOpacity = 0.32f




            override val selectedIdleFillGradient = DsGradient.NO_GRADIENT
            override val selectedIdleBgPictureOpacity = 1f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedIdleIconOpacity = 1f

            override val selectedTouchedFillGradient = DsGradient.NO_GRADIENT
            override val selectedTouchedBgPictureOpacity = 1f
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedTouchedIconOpacity = 0.72f

            override val selectedHoveredFillGradient = selectedIdleFillGradient
            override val selectedHoveredBgPictureOpacity = 1f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedHoveredIconOpacity = 1f

            override val selectedFocusedFillGradient = DsGradient.NO_GRADIENT
            override val selectedFocusedBgPictureOpacity = 1f
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val selectedFocusedIconOpacity = 1f

            override val unselectedIdleFillGradient = selectedHoveredFillGradient
            override val unselectedIdleBgPictureOpacity = 1f
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = DsColor.ibiza.color
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedIdleIconOpacity = 1f

            override val unselectedTouchedFillGradient = selectedIdleFillGradient
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedTouchedIconOpacity = 0.72f

            override val unselectedHoveredFillGradient = selectedTouchedFillGradient
            override val unselectedHoveredBgPictureOpacity = 1f
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedHoveredIconOpacity = 1f

            override val unselectedFocusedFillGradient = selectedTouchedFillGradient
            override val unselectedFocusedBgPictureOpacity = 1f
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                override val angle = 90f
                override val endColor = Color(0x7A07050E)
                override val endPoint = arrayOf(1f, 0.5f)
                override val startColor = Color(0xB707050E)
                override val startPoint = arrayOf(0f, 0.5f)
            }
            override val unselectedFocusedIconOpacity = 1f
        }

        @Immutable
        public object Moxxi : BaseStyle() {
            /**
             * Прозрачность в состоянии Disabled.
             */
            override val disabledOpacity: Float get() = Companion.disabledOpacity

            /**
             * Цвет текста заголовка для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedCaptionTextColor: Color get() = Companion.disabledSelectedFocusedCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedFillColor: Color get() = Companion.disabledSelectedFocusedFillColor

            /**
             * Цвет иконки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedStatusIconColorKey

            /**
             * Status icon opacity for Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedStatusIconOpacity: Float get() = Companion.disabledSelectedFocusedStatusIconOpacity

            /**
             * Ключ стиля надстрочного текста для состояния Disabled, Selected, Focused.
             */
            override val disabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.disabledSelectedFocusedSuperscriptStyleKey

            /**
             * Caption text color for Disabled, Selected, Hovered. It is a concrete Color, while
             * icon colors are SoleaColors keys.
             */
            override val disabledSelectedHoveredCaptionTextColor: Color get() = Companion.disabledSelectedHoveredCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredFillColor: Color get() = Companion.disabledSelectedHoveredFillColor

            /**
             * Цвет иконки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredStatusIconColorKey

            /**
             * Status icon opacity for Disabled, Selected, Hovered.
             */
            override val disabledSelectedHoveredStatusIconOpacity: Float get() = Companion.disabledSelectedHoveredStatusIconOpacity
            /**
             * Superscript style key for Disabled, Selected, Hovered. It is a String key, not a
             * text style, so the applied style depends on where the key is resolved.
             */
            override val disabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.disabledSelectedHoveredSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleCaptionTextColor: Color get() = Companion.disabledSelectedIdleCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleFillColor: Color get() = Companion.disabledSelectedIdleFillColor

            /**
             * Цвет иконки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleStatusIconColorKey

            /**
             * Status icon opacity for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleStatusIconOpacity: Float get() = Companion.disabledSelectedIdleStatusIconOpacity
            /**
             * Superscript style key for Disabled, Selected, Idle.
             */
            override val disabledSelectedIdleSuperscriptStyleKey: String get() = Companion.disabledSelectedIdleSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedCaptionTextColor: Color get() = Companion.disabledSelectedTouchedCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedFillColor: Color get() = Companion.disabledSelectedTouchedFillColor

            /**
             * Цвет иконки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedStatusIconColorKey

            /**
             * Status icon opacity for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedStatusIconOpacity: Float get() = Companion.disabledSelectedTouchedStatusIconOpacity
            /**
             * Superscript style key for Disabled, Selected, Touched.
             */
            override val disabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.disabledSelectedTouchedSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedCaptionTextColor: Color get() = Companion.disabledUnselectedFocusedCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedFillColor: Color get() = Companion.disabledUnselectedFocusedFillColor

            /**
             * Цвет иконки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Focused.
             */
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedStatusIconColorKey
            /**
             * Superscript style key for Disabled, Unselected, Focused. The Disabled, Unselected
             * group overrides no status icon opacity in this style, so it keeps the BaseStyle
             * value.
             */
            override val disabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.disabledUnselectedFocusedSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredCaptionTextColor: Color get() = Companion.disabledUnselectedHoveredCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredFillColor: Color get() = Companion.disabledUnselectedHoveredFillColor

            /**
             * Цвет иконки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredStatusIconColorKey
            /**
             * Superscript style key for Disabled, Unselected, Hovered.
             */
            override val disabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.disabledUnselectedHoveredSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleCaptionTextColor: Color get() = Companion.disabledUnselectedIdleCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleFillColor: Color get() = Companion.disabledUnselectedIdleFillColor

            /**
             * Цвет иконки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleStatusIconColorKey
            /**
             * Superscript style key for Disabled, Unselected, Idle.
             */
            override val disabledUnselectedIdleSuperscriptStyleKey: String get() = Companion.disabledUnselectedIdleSuperscriptStyleKey
            /**
             * Caption text color for Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedCaptionTextColor: Color get() = Companion.disabledUnselectedTouchedCaptionTextColor

            /**
             * Цвет заливки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedFillColor: Color get() = Companion.disabledUnselectedTouchedFillColor

            /**
             * Цвет иконки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedIconColorKey

            /**
             * Цвет status-иконки для состояния Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedStatusIconColorKey
            /**
             * Superscript style key for Disabled, Unselected, Touched.
             */
            override val disabledUnselectedTouchedSuperscriptStyleKey: String get() = Companion.disabledUnselectedTouchedSuperscriptStyleKey

            /**
             * Прозрачность в состоянии Enabled.
             */
            override val enabledOpacity: Float get() = Companion.enabledOpacity

            /**
             * Цвет текста заголовка для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedCaptionTextColor: Color get() = Companion.enabledSelectedFocusedCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedColorBadgeOpacity: Float get() = Companion.enabledSelectedFocusedColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedFillColor: Color get() = Companion.enabledSelectedFocusedFillColor

            /**
             * Цвет иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedStatusIconOpacity: Float get() = Companion.enabledSelectedFocusedStatusIconOpacity

            /**
             * Ключ стиля надстрочного текста для состояния Enabled, Selected, Focused.
             */
            override val enabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.enabledSelectedFocusedSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredCaptionTextColor: Color get() = Companion.enabledSelectedHoveredCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredColorBadgeOpacity: Float get() = Companion.enabledSelectedHoveredColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredFillColor: Color get() = Companion.enabledSelectedHoveredFillColor

            /**
             * Цвет иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredStatusIconOpacity: Float get() = Companion.enabledSelectedHoveredStatusIconOpacity
            /**
             * Superscript style key for Enabled, Selected, Hovered.
             */
            override val enabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.enabledSelectedHoveredSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleCaptionTextColor: Color get() = Companion.enabledSelectedIdleCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleColorBadgeOpacity: Float get() = Companion.enabledSelectedIdleColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleFillColor: Color get() = Companion.enabledSelectedIdleFillColor

            /**
             * Цвет иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleStatusIconOpacity: Float get() = Companion.enabledSelectedIdleStatusIconOpacity
            /**
             * Superscript style key for Enabled, Selected, Idle.
             */
            override val enabledSelectedIdleSuperscriptStyleKey: String get() = Companion.enabledSelectedIdleSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedCaptionTextColor: Color get() = Companion.enabledSelectedTouchedCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedColorBadgeOpacity: Float get() = Companion.enabledSelectedTouchedColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedFillColor: Color get() = Companion.enabledSelectedTouchedFillColor

            /**
             * Цвет иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedStatusIconOpacity: Float get() = Companion.enabledSelectedTouchedStatusIconOpacity
            /**
             * Superscript style key for Enabled, Selected, Touched.
             */
            override val enabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.enabledSelectedTouchedSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedCaptionTextColor: Color get() = Companion.enabledUnselectedFocusedCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedColorBadgeOpacity: Float get() = Companion.enabledUnselectedFocusedColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedFillColor: Color get() = Companion.enabledUnselectedFocusedFillColor

            /**
             * Цвет иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedStatusIconOpacity: Float get() = Companion.enabledUnselectedFocusedStatusIconOpacity
            /**
             * Superscript style key for Enabled, Unselected, Focused.
             */
            override val enabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.enabledUnselectedFocusedSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredCaptionTextColor: Color get() = Companion.enabledUnselectedHoveredCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredColorBadgeOpacity: Float get() = Companion.enabledUnselectedHoveredColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredFillColor: Color get() = Companion.enabledUnselectedHoveredFillColor

            /**
             * Цвет иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredStatusIconOpacity: Float get() = Companion.enabledUnselectedHoveredStatusIconOpacity
            /**
             * Superscript style key for Enabled, Unselected, Hovered.
             */
            override val enabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.enabledUnselectedHoveredSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleCaptionTextColor: Color get() = Companion.enabledUnselectedIdleCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleColorBadgeOpacity: Float get() = Companion.enabledUnselectedIdleColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleFillColor: Color get() = Companion.enabledUnselectedIdleFillColor

            /**
             * Цвет иконки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Idle.
             */
            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleStatusIconColorKey
            /**
             * Superscript style key for Enabled, Unselected, Idle. Unlike the other Enabled
             * states, this one has no status icon opacity override here, so that value comes from
             * BaseStyle.
             */
            override val enabledUnselectedIdleSuperscriptStyleKey: String get() = Companion.enabledUnselectedIdleSuperscriptStyleKey
            /**
             * Caption text color for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedCaptionTextColor: Color get() = Companion.enabledUnselectedTouchedCaptionTextColor

            /**
             * Непрозрачность цветового бейджа для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float get() = Companion.enabledUnselectedTouchedColorBadgeOpacity

            /**
             * Цвет заливки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedFillColor: Color get() = Companion.enabledUnselectedTouchedFillColor

            /**
             * Цвет иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedIconColorKey: SoleaColors get() = Companion.enabledUnselectedTouchedIconColorKey

            /**
             * Цвет status-иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedTouchedStatusIconColorKey

            /**
             * Прозрачность status-иконки для состояния Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedStatusIconOpacity: Float get() = Companion.enabledUnselectedTouchedStatusIconOpacity
            /**
             * Superscript style key for Enabled, Unselected, Touched.
             */
            override val enabledUnselectedTouchedSuperscriptStyleKey: String get() = Companion.enabledUnselectedTouchedSuperscriptStyleKey
            /**
             * Overlay gradient over the background picture for Selected, Focused. Here it is
             * nullable, unlike in Morph, so any reader of this style must handle null. The
             * Selected/Unselected gradients and icon opacities have no Enabled/Disabled part, so
             * one value serves both.
             */
            override val selectedFocusedBgPictureOverlayGradient: DsGradient get() = Companion.selectedFocusedBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedFocusedFillGradient: DsGradient get() = Companion.selectedFocusedFillGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Focused.
             */
            override val selectedFocusedIconOpacity: Float get() = Companion.selectedFocusedIconOpacity
            /**
             * Overlay gradient over the background picture for Selected, Hovered, may be null.
             */
            override val selectedHoveredBgPictureOverlayGradient: DsGradient get() = Companion.selectedHoveredBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedHoveredFillGradient: DsGradient get() = Companion.selectedHoveredFillGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Hovered.
             */
            override val selectedHoveredIconOpacity: Float get() = Companion.selectedHoveredIconOpacity
            /**
             * Overlay gradient over the background picture for Selected, Idle, may be null.
             */
            override val selectedIdleBgPictureOverlayGradient: DsGradient get() = Companion.selectedIdleBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedIdleFillGradient: DsGradient get() = Companion.selectedIdleFillGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Idle.
             */
            override val selectedIdleIconOpacity: Float get() = Companion.selectedIdleIconOpacity
            /**
             * Overlay gradient over the background picture for Selected, Touched, may be null.
             */
            override val selectedTouchedBgPictureOverlayGradient: DsGradient get() = Companion.selectedTouchedBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val selectedTouchedFillGradient: DsGradient get() = Companion.selectedTouchedFillGradient

            /**
             * Прозрачность для icon_color для состояния Selected, Touched.
             */
            override val selectedTouchedIconOpacity: Float get() = Companion.selectedTouchedIconOpacity
            /**
             * Background picture opacity for Unselected, Focused. In this style only Unselected
             * Focused, Hovered and Idle override it. Unselected Touched and all Selected states
             * keep the BaseStyle value.
             */
            override val unselectedFocusedBgPictureOpacity: Float get() = Companion.unselectedFocusedBgPictureOpacity
            /**
             * Overlay gradient over the background picture for Unselected, Focused, may be null.
             */
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient get() = Companion.unselectedFocusedBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedFocusedFillGradient: DsGradient get() = Companion.unselectedFocusedFillGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Focused.
             */
            override val unselectedFocusedIconOpacity: Float get() = Companion.unselectedFocusedIconOpacity
            /**
             * Background picture opacity for Unselected, Hovered.
             */
            override val unselectedHoveredBgPictureOpacity: Float get() = Companion.unselectedHoveredBgPictureOpacity
            /**
             * Overlay gradient over the background picture for Unselected, Hovered, may be null.
             */
            override val unselectedHoveredBgPictureOverlayGradient: DsGradient get() = Companion.unselectedHoveredBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedHoveredFillGradient: DsGradient get() = Companion.unselectedHoveredFillGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Hovered.
             */
            override val unselectedHoveredIconOpacity: Float get() = Companion.unselectedHoveredIconOpacity
            /**
             * Background picture opacity for Unselected, Idle.
             */
            override val unselectedIdleBgPictureOpacity: Float get() = Companion.unselectedIdleBgPictureOpacity
            /**
             * Overlay gradient over the background picture for Unselected, Idle, may be null.
             */
            override val unselectedIdleBgPictureOverlayGradient: DsGradient get() = Companion.unselectedIdleBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedIdleFillGradient: DsGradient get() = Companion.unselectedIdleFillGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Idle.
             */
            override val unselectedIdleIconOpacity: Float get() = Companion.unselectedIdleIconOpacity
            /**
             * Overlay gradient for Unselected, Touched, may be null. No background picture opacity
             * is overridden for this state.
             */
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient get() = Companion.unselectedTouchedBgPictureOverlayGradient

            /**
             * Градиент для fillColor.
             */
            override val unselectedTouchedFillGradient: DsGradient get() = Companion.unselectedTouchedFillGradient

            /**
             * Прозрачность для icon_color для состояния Unselected, Touched.
             */
            override val unselectedTouchedIconOpacity: Float get() = Companion.unselectedTouchedIconOpacity
            object Companion {
                /**
                 * The disabled and enabled variants of each state use the same fill, caption and
                 * icon colour entries. This value and enabledOpacity of 1.0 are the entries that
                 * set them apart.
                 */
                val disabledOpacity = 0.32f
                /**
                 * All sixteen CaptionTextColor entries alias this one, so it sets caption text for
                 * every combination of enabled, selection and interaction.
                 */
                val disabledSelectedFocusedCaptionTextColor = DsColor.sofia.color
                /**
                 * The same literal is the start colour of the selected focused and hovered overlay
                 * gradients. Those are separate literals, so editing this fill leaves the overlays
                 * unchanged.
                 */
                val disabledSelectedFocusedFillColor = Color(4285030547L)
                /**
                 * Every IconColorKey in this style resolves back to this value through a chain of
                 * aliases, from disabledSelectedHoveredIconColorKey down to
                 * enabledUnselectedTouchedIconColorKey, so changing it recolours icons in all
                 * sixteen states.
                 */
                val disabledSelectedFocusedIconColorKey = SoleaColors.whiteZeton
                /**
                 * Every StatusIconColorKey chains back here through the preceding state's key in
                 * the same way. A state that must differ has to get its own value in place of an
                 * alias.
                 */
                val disabledSelectedFocusedStatusIconColorKey = SoleaColors.white
                val disabledSelectedFocusedStatusIconOpacity = 1.0f
                val disabledSelectedFocusedSuperscriptStyleKey = ""
                /**
                 * Aliases read earlier properties of this companion, and those initialize in
                 * declaration order. An alias must stay below the property it copies.
                 */
                val disabledSelectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledSelectedHoveredFillColor = disabledSelectedFocusedFillColor
                val disabledSelectedHoveredIconColorKey = disabledSelectedFocusedIconColorKey
                val disabledSelectedHoveredStatusIconColorKey = disabledSelectedFocusedStatusIconColorKey
                val disabledSelectedHoveredStatusIconOpacity = 1.0f
                val disabledSelectedHoveredSuperscriptStyleKey = ""
                val disabledSelectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Selected idle uses the jaffa token for both enabled and disabled states, and the
                 * selected idle overlay starts from it too. The unselected idle states do the same
                 * with varna.
                 */
                val disabledSelectedIdleFillColor = DsColor.jaffa.color
                val disabledSelectedIdleIconColorKey = disabledSelectedHoveredIconColorKey
                val disabledSelectedIdleStatusIconColorKey = disabledSelectedHoveredStatusIconColorKey
                val disabledSelectedIdleStatusIconOpacity = 1.0f
                val disabledSelectedIdleSuperscriptStyleKey = ""
                val disabledSelectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * The same literal appears in enabledSelectedTouchedFillColor and in the selected
                 * touched overlay start colour. None of the three aliases another, so all three
                 * must be edited together to stay matched.
                 */
                val disabledSelectedTouchedFillColor = Color(4283846779L)
                val disabledSelectedTouchedIconColorKey = disabledSelectedIdleIconColorKey
                val disabledSelectedTouchedStatusIconColorKey = disabledSelectedIdleStatusIconColorKey
                val disabledSelectedTouchedStatusIconOpacity = 1.0f
                val disabledSelectedTouchedSuperscriptStyleKey = ""
                val disabledUnselectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Focused and hovered fills share this value through aliases, for both enabled and
                 * disabled states. It is also repeated as a literal in the unselected focused and
                 * hovered overlay start colours.
                 */
                val disabledUnselectedFocusedFillColor = Color(4280820539L)
                val disabledUnselectedFocusedIconColorKey = disabledSelectedTouchedIconColorKey
                val disabledUnselectedFocusedStatusIconColorKey = disabledSelectedTouchedStatusIconColorKey
                val disabledUnselectedFocusedSuperscriptStyleKey = ""
                val disabledUnselectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledUnselectedHoveredFillColor = disabledUnselectedFocusedFillColor
                val disabledUnselectedHoveredIconColorKey = disabledUnselectedFocusedIconColorKey
                val disabledUnselectedHoveredStatusIconColorKey = disabledUnselectedFocusedStatusIconColorKey
                val disabledUnselectedHoveredSuperscriptStyleKey = ""
                val disabledUnselectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val disabledUnselectedIdleFillColor = DsColor.varna.color
                val disabledUnselectedIdleIconColorKey = disabledUnselectedHoveredIconColorKey
                val disabledUnselectedIdleStatusIconColorKey = disabledUnselectedHoveredStatusIconColorKey
                val disabledUnselectedIdleSuperscriptStyleKey = ""
                val disabledUnselectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                /**
                 * Repeated as a literal in the unselected touched overlay start colour, and reused
                 * by enabledUnselectedTouchedFillColor through an alias.
                 */
                val disabledUnselectedTouchedFillColor = Color(4279636769L)
                val disabledUnselectedTouchedIconColorKey = disabledUnselectedIdleIconColorKey
                val disabledUnselectedTouchedStatusIconColorKey = disabledUnselectedIdleStatusIconColorKey
                val disabledUnselectedTouchedSuperscriptStyleKey = ""
                val enabledOpacity = 1.0f
                val enabledSelectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedFocusedColorBadgeOpacity = 1.0f
                val enabledSelectedFocusedFillColor = disabledSelectedFocusedFillColor
                val enabledSelectedFocusedIconColorKey = disabledUnselectedTouchedIconColorKey
                val enabledSelectedFocusedStatusIconColorKey = disabledUnselectedTouchedStatusIconColorKey
                val enabledSelectedFocusedStatusIconOpacity = 1.0f
                val enabledSelectedFocusedSuperscriptStyleKey = ""
                val enabledSelectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedHoveredColorBadgeOpacity = 1.0f
                val enabledSelectedHoveredFillColor = disabledSelectedFocusedFillColor
                val enabledSelectedHoveredIconColorKey = enabledSelectedFocusedIconColorKey
                val enabledSelectedHoveredStatusIconColorKey = enabledSelectedFocusedStatusIconColorKey
                val enabledSelectedHoveredStatusIconOpacity = 1.0f
                val enabledSelectedHoveredSuperscriptStyleKey = ""
                val enabledSelectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedIdleColorBadgeOpacity = 1.0f
                val enabledSelectedIdleFillColor = DsColor.jaffa.color
                val enabledSelectedIdleIconColorKey = enabledSelectedHoveredIconColorKey
                val enabledSelectedIdleStatusIconColorKey = enabledSelectedHoveredStatusIconColorKey
                val enabledSelectedIdleStatusIconOpacity = 1.0f
                val enabledSelectedIdleSuperscriptStyleKey = ""
                val enabledSelectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledSelectedTouchedColorBadgeOpacity = 1.0f
                val enabledSelectedTouchedFillColor = Color(4283846779L)
                val enabledSelectedTouchedIconColorKey = enabledSelectedIdleIconColorKey
                val enabledSelectedTouchedStatusIconColorKey = enabledSelectedIdleStatusIconColorKey
                val enabledSelectedTouchedStatusIconOpacity = 1.0f
                val enabledSelectedTouchedSuperscriptStyleKey = ""
                val enabledUnselectedFocusedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedFocusedColorBadgeOpacity = 1.0f
                val enabledUnselectedFocusedFillColor = disabledUnselectedFocusedFillColor
                val enabledUnselectedFocusedIconColorKey = enabledSelectedTouchedIconColorKey
                val enabledUnselectedFocusedStatusIconColorKey = enabledSelectedTouchedStatusIconColorKey
                /**
                 * Enabled unselected states dim the status icon to 0.32, the same figure as
                 * disabledOpacity. Enabled selected states keep it at 1.0.
                 */
                val enabledUnselectedFocusedStatusIconOpacity = 0.32f
                val enabledUnselectedFocusedSuperscriptStyleKey = ""
                val enabledUnselectedHoveredCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedHoveredColorBadgeOpacity = 1.0f
                val enabledUnselectedHoveredFillColor = disabledUnselectedFocusedFillColor
                val enabledUnselectedHoveredIconColorKey = enabledUnselectedFocusedIconColorKey
                val enabledUnselectedHoveredStatusIconColorKey = enabledUnselectedFocusedStatusIconColorKey
                val enabledUnselectedHoveredStatusIconOpacity = 0.32f
                val enabledUnselectedHoveredSuperscriptStyleKey = ""
                val enabledUnselectedIdleCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedIdleColorBadgeOpacity = 1.0f
                val enabledUnselectedIdleFillColor = disabledUnselectedIdleFillColor
                val enabledUnselectedIdleIconColorKey = enabledUnselectedHoveredIconColorKey
                val enabledUnselectedIdleStatusIconColorKey = enabledUnselectedHoveredStatusIconColorKey
                val enabledUnselectedIdleSuperscriptStyleKey = ""
                val enabledUnselectedTouchedCaptionTextColor = disabledSelectedFocusedCaptionTextColor
                val enabledUnselectedTouchedColorBadgeOpacity = 1.0f
                val enabledUnselectedTouchedFillColor = disabledUnselectedTouchedFillColor
                val enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleIconColorKey
                val enabledUnselectedTouchedStatusIconColorKey = enabledUnselectedIdleStatusIconColorKey
                val enabledUnselectedTouchedStatusIconOpacity = 0.32f
                val enabledUnselectedTouchedSuperscriptStyleKey = ""
                /**
                 * Each overlay gradient starts at its state's fill colour and runs at an angle of
                 * 90 from point (0, 0.5) to (1, 0.5). Focused and hovered hold identical values in
                 * separate objects, so each must be edited on its own.
                 */
                val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2053660819)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4285030547L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                /**
                 * The four selected fill gradients carry identical values in separate objects, so
                 * a change here does not reach the hovered, idle or touched ones.
                 */
                val selectedFocusedFillGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedFocusedIconOpacity = 1.0f
                val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2053660819)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4285030547L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedHoveredFillGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedHoveredIconOpacity = 1.0f
                val selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2053068935)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = DsColor.jaffa.color
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedIdleFillGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedIdleIconOpacity = 1.0f

                // Gradients built here but not kept in any property.
                init {
                    object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(2053068935)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.jaffa.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                    object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = DsColor.tanga.color
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = Color(3814746)
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                }

                val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2052477051)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4283846779L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedTouchedFillGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = DsColor.tanga.color
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(3814746)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val selectedTouchedIconOpacity = 1.0f
                /**
                 * Background picture opacity is defined only for unselected states, and each is
                 * 1.0.
                 */
                val unselectedFocusedBgPictureOpacity = 1.0f
                val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2049450811)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4280820539L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                /**
                 * The other three unselected fill gradients alias this one, so replacing
                 * NO_GRADIENT here changes all four unselected states at once.
                 */
                val unselectedFocusedFillGradient = DsGradient.NO_GRADIENT
                val unselectedFocusedIconOpacity = 1.0f
                val unselectedHoveredBgPictureOpacity = 1.0f
                val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2049450811)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4280820539L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedHoveredFillGradient = unselectedFocusedFillGradient
                val unselectedHoveredIconOpacity = 1.0f
                val unselectedIdleBgPictureOpacity = 1.0f
                val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2048858926)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = DsColor.varna.color
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedIdleFillGradient = unselectedHoveredFillGradient
                val unselectedIdleIconOpacity = 1.0f

                // Gradient built here but not kept in any property.
                init {
                    object : DsGradient() {
                        override val angle = 90.0f
                        override val endColor = Color(2048858926)
                        override val endPoint = arrayOf(1.0f, 0.5f)
                        override val startColor = DsColor.varna.color
                        override val startPoint = arrayOf(0.0f, 0.5f)
                    }
                }

                val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                    override val angle = 90.0f
                    override val endColor = Color(2048267041)
                    override val endPoint = arrayOf(1.0f, 0.5f)
                    override val startColor = Color(4279636769L)
                    override val startPoint = arrayOf(0.0f, 0.5f)
                }
                val unselectedTouchedFillGradient = unselectedIdleFillGradient
                val unselectedTouchedIconOpacity = 1.0f
            }
    // Moxxi shows no background picture in the selected states
    override val selectedIdleBgPictureOpacity: Float
        get() = 0f
    /**
     * This is a getter with no backing field, so it returns 0f on every read instead of storing
     * it. The focused and touched values below work the same way.
     */
    override val selectedHoveredBgPictureOpacity: Float
        get() = 0f
    override val selectedFocusedBgPictureOpacity: Float
        get() = 0f
    override val selectedTouchedBgPictureOpacity: Float
        get() = 0f
        }

@Immutable
object Screech : BaseStyle() {

    // Reads a 0xRRGGBBAA literal as ARGB: argb for the gradient stops, rgba for the colours.
    private fun argb(value: Long): Long = ((value and 0xFFL) shl 24) or (value ushr 8)
    private fun rgba(value: Long): Color = Color(argb(value))

    override val enabledOpacity: Float = 1f
    /**
     * Opacities across this style stay within 0f to 1f. Disabled uses 0.3f against 1f for enabled.
     */
    override val disabledOpacity: Float = 0.3f

    /**
     * Each enabled state pairs a flat fill color with a one-stop gradient of the same value, here
     * 0x255E5EFFL in both. Change the two together or they will disagree. Selected and unselected
     * states with the same interaction share the same fill value, so the fill alone does not mark
     * selection.
     */
    override val enabledUnselectedIdleFillColor: Color = rgba(0x255E5EFFL)
    override val unselectedIdleFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x255E5EFFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedIdleStatusIconColorKey = SoleaColors.ColorPinkishGrey400
    override val enabledUnselectedIdleIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedIdleIconOpacity: Float = 1f
    /**
     * The caption color 0x0F172BFFL is the same in every state of this style, enabled or disabled.
     */
    override val enabledUnselectedIdleCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledUnselectedIdleColorBadgeOpacity: Float = 0f
    /**
     * Superscript styles are chosen by string key, so a misspelt key still compiles. Enabled
     * states use controlBarButtonSuperscriptForColor. Disabled states use the Disabled or
     * ForColorDisabled variant depending on selection.
     */
    override val enabledUnselectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedHoveredFillColor: Color = rgba(0x4262C3FFL)
    override val unselectedHoveredFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x4262C3FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedHoveredStatusIconColorKey = SoleaColors.ColorPinkishGrey050
    override val enabledUnselectedHoveredStatusIconOpacity: Float = 1f
    override val enabledUnselectedHoveredIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedHoveredIconOpacity: Float = 1f
    override val enabledUnselectedHoveredCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledUnselectedHoveredColorBadgeOpacity: Float = 0f
    override val enabledUnselectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedFocusedFillColor: Color = rgba(0x3E38E0FFL)
    override val unselectedFocusedFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x3E38E0FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedFocusedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val enabledUnselectedFocusedStatusIconOpacity: Float = 1f
    override val enabledUnselectedFocusedIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedFocusedIconOpacity: Float = 1f
    override val enabledUnselectedFocusedCaptionTextColor: Color = rgba(0x0F172BFFL)
    /**
     * Focus is the only unselected state with a nonzero color badge (0.2f). Idle, hovered and
     * touched keep it at 0f, and every enabled selected state uses 1f.
     */
    override val enabledUnselectedFocusedColorBadgeOpacity: Float = 0.2f
    override val enabledUnselectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledUnselectedTouchedFillColor: Color = rgba(0x1E3599FFL)
    override val unselectedTouchedFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x1E3599FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledUnselectedTouchedStatusIconColorKey = SoleaColors.ColorPinkishGrey150
    override val enabledUnselectedTouchedStatusIconOpacity: Float = 1f
    override val enabledUnselectedTouchedIconColorKey = SoleaColors.ColorElephantWhite
    override val unselectedTouchedIconOpacity: Float = 1f
    override val enabledUnselectedTouchedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledUnselectedTouchedColorBadgeOpacity: Float = 0f
    override val enabledUnselectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedIdleFillColor: Color = rgba(0x255E5EFFL)
    override val selectedIdleFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x255E5EFFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    /**
     * In every enabled selected state, the status icon and the main icon share
     * ColorTangerineOrangeBase at opacity 1f. Unselected states use grey and white keys instead.
     */
    override val enabledSelectedIdleStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedIdleStatusIconOpacity: Float = 1f
    override val enabledSelectedIdleIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedIdleIconOpacity: Float = 1f
    override val enabledSelectedIdleCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledSelectedIdleColorBadgeOpacity: Float = 1f
    override val enabledSelectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedHoveredFillColor: Color = rgba(0x4262C3FFL)
    override val selectedHoveredFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x4262C3FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedHoveredStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedHoveredStatusIconOpacity: Float = 1f
    override val enabledSelectedHoveredIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedHoveredIconOpacity: Float = 1f
    override val enabledSelectedHoveredCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledSelectedHoveredColorBadgeOpacity: Float = 1f
    override val enabledSelectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedFocusedFillColor: Color = rgba(0x3E38E0FFL)
    override val selectedFocusedFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x3E38E0FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedFocusedStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedFocusedStatusIconOpacity: Float = 1f
    override val enabledSelectedFocusedIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedFocusedIconOpacity: Float = 1f
    override val enabledSelectedFocusedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledSelectedFocusedColorBadgeOpacity: Float = 1f
    override val enabledSelectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    override val enabledSelectedTouchedFillColor: Color = rgba(0x1E3599FFL)
    override val selectedTouchedFillGradient = DsGradient(
        colors = listOf(
            0.2f to argb(0x1E3599FFL),
        ),
        angle = DsGradient.Angle(135f, type = DsGradient.AngleType.RELATIVE),
    )
    override val enabledSelectedTouchedStatusIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val enabledSelectedTouchedStatusIconOpacity: Float = 1f
    override val enabledSelectedTouchedIconColorKey = SoleaColors.ColorTangerineOrangeBase
    override val selectedTouchedIconOpacity: Float = 1f
    override val enabledSelectedTouchedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val enabledSelectedTouchedColorBadgeOpacity: Float = 1f
    override val enabledSelectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColor"

    /**
     * The four disabled unselected states use the same fill, icon keys, caption color and
     * superscript key, so these values do not vary by interaction. Disabled states set no fill
     * gradient, badge opacity or icon opacity here, so those come from BaseStyle.
     */
    override val disabledUnselectedIdleFillColor: Color = rgba(0x354F51FFL)
    override val disabledUnselectedIdleStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedIdleIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedIdleCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledUnselectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedHoveredFillColor: Color = rgba(0x354F51FFL)
    override val disabledUnselectedHoveredStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedHoveredIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedHoveredCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledUnselectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedFocusedFillColor: Color = rgba(0x354F51FFL)
    override val disabledUnselectedFocusedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedFocusedIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedFocusedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledUnselectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    override val disabledUnselectedTouchedFillColor: Color = rgba(0x354F51FFL)
    override val disabledUnselectedTouchedStatusIconColorKey = SoleaColors.ColorPinkishGrey100
    override val disabledUnselectedTouchedIconColorKey = SoleaColors.ColorPinkishGrey400
    override val disabledUnselectedTouchedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledUnselectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptDisabled"

    /**
     * When disabled, selection differs only through ColorOrange200 on both icons, the
     * ForColorDisabled superscript key, and a set status icon opacity. The fill is the same as in
     * the disabled unselected states.
     */
    override val disabledSelectedIdleFillColor: Color = rgba(0x354F51FFL)
    override val disabledSelectedIdleStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedIdleStatusIconOpacity: Float = 1f
    override val disabledSelectedIdleIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedIdleCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledSelectedIdleSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedHoveredFillColor: Color = rgba(0x354F51FFL)
    override val disabledSelectedHoveredStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedHoveredStatusIconOpacity: Float = 1f
    override val disabledSelectedHoveredIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedHoveredCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledSelectedHoveredSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedFocusedFillColor: Color = rgba(0x354F51FFL)
    override val disabledSelectedFocusedStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedFocusedStatusIconOpacity: Float = 1f
    override val disabledSelectedFocusedIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedFocusedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledSelectedFocusedSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    override val disabledSelectedTouchedFillColor: Color = rgba(0x354F51FFL)
    override val disabledSelectedTouchedStatusIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedTouchedStatusIconOpacity: Float = 1f
    override val disabledSelectedTouchedIconColorKey = SoleaColors.ColorOrange200
    override val disabledSelectedTouchedCaptionTextColor: Color = rgba(0x0F172BFFL)
    override val disabledSelectedTouchedSuperscriptStyleKey = "controlBarButtonSuperscriptForColorDisabled"

    /**
     * Every overlay lists its stops from 0.8f down to 0.0f. The 0.3f and 0.0f entries carry the
     * same color, and only the 0.8f entry differs. Moxxi repeats all eight overlays value for
     * value.
     */
    override val selectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x14BEBEFFL),
            0.3f to argb(0x124242B3L),
            0.0f to argb(0x124242B3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x62A8FFFFL),
            0.3f to argb(0x345DA6B3L),
            0.0f to argb(0x345DA6B3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x6273FFFFL),
            0.3f to argb(0x393CA8B3L),
            0.0f to argb(0x393CA8B3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val selectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x1463BFFFL),
            0.3f to argb(0x13356DB3L),
            0.0f to argb(0x13356DB3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedIdleBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x465566A6L),
            0.3f to argb(0x132E34B3L),
            0.0f to argb(0x132E34B3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x677588A6L),
            0.3f to argb(0x1B1F4EB3L),
            0.0f to argb(0x1B1F4EB3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x4F5FB5A6L),
            0.3f to argb(0x1B1B66B3L),
            0.0f to argb(0x1B1B66B3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient(
        colors = listOf(
            0.8f to argb(0x253573A6L),
            0.3f to argb(0x07133BB3L),
            0.0f to argb(0x07133BB3L),
        ),
        angle = DsGradient.Angle(180f, type = DsGradient.AngleType.RELATIVE),
    ) {}

    /**
     * Every picture opacity Screech lists is 0.3f, selected or not. Moxxi returns 0f for the
     * selected ones instead.
     */
    override val selectedIdleBgPictureOpacity: Float = 0.3f
    override val selectedHoveredBgPictureOpacity: Float = 0.3f
    override val selectedFocusedBgPictureOpacity: Float = 0.3f
    override val selectedTouchedBgPictureOpacity: Float = 0.3f
    override val unselectedIdleBgPictureOpacity: Float = 0.3f
    override val unselectedHoveredBgPictureOpacity: Float = 0.3f
    /**
     * Screech sets seven of the eight background picture opacities.
     * unselectedTouchedBgPictureOpacity is not overridden, so it takes the BaseStyle value.
     */
    override val unselectedFocusedBgPictureOpacity: Float = 0.3f
            /**
             * Everything sits in the object Companion: callers read Screech.name with no instance.
             * The fields are set once, top to bottom, when the companion is first used, which is
             * why each reference below must come after the value it reads.
             */
            public object Companion {
                /**
                 * const vals are copied into calling code at compile time, so a change reaches
                 * callers only when they are recompiled. The Color, SoleaColors, String and
                 * DsGradient members are plain vals that are read at run time.
                 */
                public const val disabledOpacity: Float = 0.32F

                /**
                 * This literal exceeds Int.MAX_VALUE (2147483647), so Kotlin types it as Long and
                 * the Long overload of Color is used; the fill colour literal fits in Int and goes
                 * through the Int overload.
                 */
                public val disabledSelectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedFocusedFillColor: Color = Color(2038574)

                public val disabledSelectedFocusedIconColorKey: SoleaColors =
                    SoleaColors.whiteZeton

                public val disabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    SoleaColors.white

                public const val disabledSelectedFocusedStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedFocusedSuperscriptStyleKey: String = ""

                public val disabledSelectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedHoveredFillColor: Color = Color(2038574)

                /**
                 * Icon and status icon keys form one chain: each reads the key declared just
                 * before it, so every state resolves to whiteZeton and white from the focused
                 * entries above. Changing those two heads recolours every state, and replacing one
                 * link with a literal changes that link and every later one.
                 */
                public val disabledSelectedHoveredIconColorKey: SoleaColors =
                    this.disabledSelectedFocusedIconColorKey

                public val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    this.disabledSelectedFocusedStatusIconColorKey

                public const val disabledSelectedHoveredStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedHoveredSuperscriptStyleKey: String = ""

                public val disabledSelectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedIdleFillColor: Color = Color(2038574)

                /**
                 * Idle keys read the hovered keys, which in turn read the focused ones; the three
                 * states cannot diverge unless a link is replaced.
                 */
                public val disabledSelectedIdleIconColorKey: SoleaColors =
                    this.disabledSelectedHoveredIconColorKey

                public val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                    this.disabledSelectedHoveredStatusIconColorKey

                public const val disabledSelectedIdleStatusIconOpacity: Float = 1.0F

                public val disabledSelectedIdleSuperscriptStyleKey: String = ""

                public val disabledSelectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledSelectedTouchedFillColor: Color = Color(2038574)

                public val disabledSelectedTouchedIconColorKey: SoleaColors =
                    this.disabledSelectedIdleIconColorKey

                public val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    this.disabledSelectedIdleStatusIconColorKey

                public const val disabledSelectedTouchedStatusIconOpacity: Float =
                    1.0F

                public val disabledSelectedTouchedSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedFocusedFillColor: Color =
                    Color(2038574)

                /**
                 * The chain crosses from selected to unselected here, so the disabled unselected
                 * icon colours stay tied to the selected ones.
                 */
                public val disabledUnselectedFocusedIconColorKey: SoleaColors =
                    this.disabledSelectedTouchedIconColorKey

                public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                    this.disabledSelectedTouchedStatusIconColorKey

                public val disabledUnselectedFocusedSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedHoveredFillColor: Color =
                    Color(2038574)

                public val disabledUnselectedHoveredIconColorKey: SoleaColors =
                    this.disabledUnselectedFocusedIconColorKey

                public val disabledUnselectedHoveredStatusIconColorKey:
                        SoleaColors =
                    this.disabledUnselectedFocusedStatusIconColorKey

                public val disabledUnselectedHoveredSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedIdleFillColor: Color = Color(2038574)

                public val disabledUnselectedIdleIconColorKey: SoleaColors =
                    this.disabledUnselectedHoveredIconColorKey

                public val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    this.disabledUnselectedHoveredStatusIconColorKey

                public val disabledUnselectedIdleSuperscriptStyleKey: String =
                    ""

                public val disabledUnselectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public val disabledUnselectedTouchedFillColor: Color =
                    Color(2038574)

                public val disabledUnselectedTouchedIconColorKey: SoleaColors =
                    this.disabledUnselectedIdleIconColorKey

                public val disabledUnselectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.disabledUnselectedIdleStatusIconColorKey

                public val disabledUnselectedTouchedSuperscriptStyleKey: String =
                    ""

                public const val enabledOpacity: Float = 1.0F

                public val enabledSelectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedFocusedColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedFocusedFillColor: Color = Color(2038574)

                /**
                 * The icon chain runs on from the disabled entries into the enabled ones, so the
                 * enabled keys still reach whiteZeton and white through every disabled link.
                 */
                public val enabledSelectedFocusedIconColorKey: SoleaColors =
                    this.disabledUnselectedTouchedIconColorKey

                public val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    this.disabledUnselectedTouchedStatusIconColorKey

                public const val enabledSelectedFocusedStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedFocusedSuperscriptStyleKey: String =
                    ""

                public val enabledSelectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedHoveredColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedHoveredFillColor: Color =
                    Color(2038574)

                public val enabledSelectedHoveredIconColorKey: SoleaColors =
                    this.enabledSelectedFocusedIconColorKey

                public val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    this.enabledSelectedFocusedStatusIconColorKey

                public const val enabledSelectedHoveredStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedHoveredSuperscriptStyleKey: String =
                    ""

                public val enabledSelectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedIdleColorBadgeOpacity: Float = 1.0F

                public val enabledSelectedIdleFillColor: Color = Color(2038574)

                public val enabledSelectedIdleIconColorKey: SoleaColors =
                    this.enabledSelectedHoveredIconColorKey

                public val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                    this.enabledSelectedHoveredStatusIconColorKey

                public const val enabledSelectedIdleStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedIdleSuperscriptStyleKey: String = ""

                public val enabledSelectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledSelectedTouchedColorBadgeOpacity: Float =
                    1.0F

                public val enabledSelectedTouchedFillColor: Color = Color(2038574)

                public val enabledSelectedTouchedIconColorKey: SoleaColors =
                    this.enabledSelectedIdleIconColorKey

                public val enabledSelectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.enabledSelectedIdleStatusIconColorKey

                public const val enabledSelectedTouchedStatusIconOpacity: Float =
                    1.0F

                public val enabledSelectedTouchedSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedFocusedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedFocusedColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedFocusedFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedFocusedIconColorKey: SoleaColors =
                    this.enabledSelectedTouchedIconColorKey

                public val enabledUnselectedFocusedStatusIconColorKey:
                        SoleaColors =
                    this.enabledSelectedTouchedStatusIconColorKey

                /**
                 * Enabled unselected states dim the status icon to 0.32 while selected states keep
                 * it at 1.0. The number equals disabledOpacity but is written out again, so
                 * editing disabledOpacity does not change it.
                 */
                public const val enabledUnselectedFocusedStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedFocusedSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedHoveredCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedHoveredColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedHoveredFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedHoveredIconColorKey: SoleaColors =
                    this.enabledUnselectedFocusedIconColorKey

                public val enabledUnselectedHoveredStatusIconColorKey:
                        SoleaColors =
                    this.enabledUnselectedFocusedStatusIconColorKey

                public const val enabledUnselectedHoveredStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedHoveredSuperscriptStyleKey: String =
                    ""

                public val enabledUnselectedIdleCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0F

                public val enabledUnselectedIdleFillColor: Color = Color(2038574)

                public val enabledUnselectedIdleIconColorKey: SoleaColors =
                    this.enabledUnselectedHoveredIconColorKey

                public val enabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    this.enabledUnselectedHoveredStatusIconColorKey

                public val enabledUnselectedIdleSuperscriptStyleKey: String = ""

                public val enabledUnselectedTouchedCaptionTextColor: Color =
                    Color(3087007743)

                public const val enabledUnselectedTouchedColorBadgeOpacity: Float =
                    1.0F

                public val enabledUnselectedTouchedFillColor: Color =
                    Color(2038574)

                public val enabledUnselectedTouchedIconColorKey: SoleaColors =
                    this.enabledUnselectedIdleIconColorKey

                public val enabledUnselectedTouchedStatusIconColorKey:
                        SoleaColors =
                    this.enabledUnselectedIdleStatusIconColorKey

                public const val enabledUnselectedTouchedStatusIconOpacity: Float =
                    0.32F

                public val enabledUnselectedTouchedSuperscriptStyleKey: String =
                    ""

                /**
                 * Each overlay gradient is its own anonymous object with equal values, not a
                 * shared reference. Editing one state's gradient leaves the other states
                 * unchanged; changing all of them needs an edit in every block.
                 */
                public val selectedFocusedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        // From startPoint (0, 0.5) to endPoint (1, 0.5) only the first coordinate
                        // changes, so the blend runs along a single line at a constant second
                        // coordinate. The startColor matches the fill colour literal used
                        // elsewhere in this style.
                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedFocusedBgPictureOpacity: Float = 1.0F

                /**
                 * Fill gradients chain the same way as the icon keys: each later fill gradient
                 * reads the one before it, so all of them hold the same NO_GRADIENT reference and
                 * follow any change made here.
                 */
                public val selectedFocusedFillGradient: DsGradient =
                    DsGradient.NO_GRADIENT

                public const val selectedFocusedIconOpacity: Float = 1.0F

                public val selectedHoveredBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedHoveredBgPictureOpacity: Float = 1.0F

                /**
                 * Reads selectedFocusedFillGradient, so it must stay below it to avoid reading an
                 * unset field.
                 */
                public val selectedHoveredFillGradient: DsGradient =
                    this.selectedFocusedFillGradient

                public const val selectedHoveredIconOpacity: Float = 1.0F

                public val selectedIdleBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedIdleBgPictureOpacity: Float = 1.0F

                public val selectedIdleFillGradient: DsGradient =
                    this.selectedHoveredFillGradient

                public const val selectedIdleIconOpacity: Float = 1.0F

                public val selectedTouchedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val selectedTouchedBgPictureOpacity: Float = 1.0F

                public val selectedTouchedFillGradient: DsGradient =
                    this.selectedIdleFillGradient

                public const val selectedTouchedIconOpacity: Float = 1.0F

                public val unselectedFocusedBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedFocusedBgPictureOpacity: Float = 1.0F

                public val unselectedFocusedFillGradient: DsGradient =
                    this.selectedTouchedFillGradient

                public const val unselectedFocusedIconOpacity: Float = 1.0F

                public val unselectedHoveredBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedHoveredBgPictureOpacity: Float = 1.0F

                public val unselectedHoveredFillGradient: DsGradient =
                    this.unselectedFocusedFillGradient

                public const val unselectedHoveredIconOpacity: Float = 1.0F

                public val unselectedIdleBgPictureOverlayGradient: DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                public const val unselectedIdleBgPictureOpacity: Float = 1.0F

                public val unselectedIdleFillGradient: DsGradient =
                    this.unselectedHoveredFillGradient

                public const val unselectedIdleIconOpacity: Float = 1.0F

                public val unselectedTouchedBgPictureOverlayGradient:
                        DsGradient =
                    object : DsGradient() {
                        public override val angle: Float = 90.0F

                        public override val endColor: Color = Color(2048858926)

                        public override val endPoint: Array<Float> = arrayOf(1.0F, 0.5F)

                        public override val startColor: Color = Color(2038574)

                        public override val startPoint: Array<Float> = arrayOf(0.0F, 0.5F)
                    }

                /**
                 * Last link of the fill gradient chain; it must stay below
                 * unselectedIdleFillGradient, or it reads that field before it is set and gets
                 * null.
                 */
                public val unselectedTouchedFillGradient: DsGradient =
                    this.unselectedIdleFillGradient

                public const val unselectedTouchedIconOpacity: Float = 1.0F
            }

    override val enabledUnselectedIdleStatusIconOpacity: Float = 1f

}

        @Immutable
        object Spark : BaseStyle() {
      public object Companion {
        @JvmField
        public val selectedIdleBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              // Each overlay fades from an opaque start to an end at alpha 0x7A, which is 122/255,
              // or about 48% opacity. In the hovered, touched and focused overlays the end keeps
              // the start's RGB, for example 0xFF686093 to 0x7A686093. Here the start comes from
              // DsColor.jaffa instead, which is also enabledSelectedIdleFillColor.
              override val endColor: Color = Color(0x7A5F5887)
              // Start and end points differ only in x (0.0 to 1.0) and share y = 0.5, so the
              // gradient runs along one horizontal line.
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = DsColor.jaffa.color
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedHoveredBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A686093)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              // The overlay start color matches the fill color of the same state. 0xFF686093 is
              // also enabledSelectedHoveredFillColor and enabledSelectedFocusedFillColor. Changing
              // one without the other breaks that match.
              override val startColor: Color = Color(0xFF686093)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedTouchedBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A56507B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF56507B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        /**
         * Focused and hovered carry identical values throughout this style: overlays, fills,
         * colors and opacities. Keep them paired when editing one of them.
         */
        @JvmField
        public val selectedFocusedBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A686093)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF686093)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedIdleBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A1F1B2E)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = DsColor.varna.color
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedHoveredBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A28233B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF28233B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedTouchedBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A161321)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF161321)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val unselectedFocusedBgPictureOverlayGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = Color(0x7A28233B)
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0xFF28233B)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        /**
         * All four selected fill gradients are identical, so editing one state alone makes that
         * state differ from the other three.
         */
        @JvmField
        public val selectedIdleFillGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              // Alpha 0x00 makes the start fully transparent, so this fill fades from nothing on
              // the start side to DsColor.tanga on the end side.
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedHoveredFillGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedTouchedFillGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        @JvmField
        public val selectedFocusedFillGradient: DsGradient =
            object : DsGradient() {
              override val angle: Float = 90.0f
              override val endColor: Color = DsColor.tanga.color
              override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
              override val startColor: Color = Color(0x003A355A)
              override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
            }

        init {
          // These gradients are built but never stored.
          object : DsGradient() {
            override val angle: Float = 90.0f
            override val endColor: Color = Color(0x7A5F5887)
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = DsColor.jaffa.color
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          }
          object : DsGradient() {
            override val angle: Float = 90.0f
            override val endColor: Color = DsColor.tanga.color
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = Color(0x003A355A)
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          }
        }

        /**
         * Unselected states use DsGradient.NO_GRADIENT for fill, unlike the selected states above.
         * Their look comes from the solid fill colors and the overlay gradients.
         */
        @JvmField
        public val unselectedIdleFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedHoveredFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedTouchedFillGradient: DsGradient = DsGradient.NO_GRADIENT

        @JvmField
        public val unselectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

        init {
          // This gradient is built but never stored.
          object : DsGradient() {
            override val angle: Float = 90.0f
            override val endColor: Color = Color(0x7A1F1B2E)
            override val endPoint: Array<Float> = arrayOf(1.0f, 0.5f)
            override val startColor: Color = DsColor.varna.color
            override val startPoint: Array<Float> = arrayOf(0.0f, 0.5f)
          }
        }

        /**
         * Every icon opacity is 1.0, so icons render fully opaque in each selected and unselected
         * state. Among the icon-related opacities, only the status icon opacity varies between
         * states.
         */
        @JvmField
        public val selectedIdleIconOpacity: Float = 1.0f

        @JvmField
        public val selectedTouchedIconOpacity: Float = 1.0f

        @JvmField
        public val selectedFocusedIconOpacity: Float = 1.0f

        @JvmField
        public val selectedHoveredIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedIdleIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedTouchedIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedFocusedIconOpacity: Float = 1.0f

        @JvmField
        public val unselectedHoveredIconOpacity: Float = 1.0f

        /**
         * 0.32 also appears as the status icon opacity for the enabled unselected touched, focused
         * and hovered states. The disabled colors below repeat the enabled colors state for state,
         * so this is the only disabled-specific value in this style.
         */
        @JvmField
        public val disabledOpacity: Float = 0.32f

        @JvmField
        public val enabledOpacity: Float = 1.0f

        @JvmField
        public val unselectedIdleBgPictureOpacity: Float = 1.0f

        @JvmField
        public val unselectedFocusedBgPictureOpacity: Float = 1.0f

        @JvmField
        public val unselectedHoveredBgPictureOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

        public val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color

        /**
         * Icon and status icon colors are SoleaColors keys, while caption text and fill colors are
         * concrete Color values. Swapping a key for a Color, or the reverse, changes the field's
         * type for every reader.
         */
        @JvmField
        public val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedIdleStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Touched fill 0xFF56507B is also the start of selectedTouchedBgPictureOverlayGradient.
         * The same pairing holds for 0xFF161321 in the unselected touched overlay and fill.
         */
        public val enabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

        @JvmField
        public val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        public val enabledSelectedFocusedFillColor: Color = Color(0xFF686093)

        @JvmField
        public val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedFocusedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        public val enabledSelectedHoveredFillColor: Color = Color(0xFF686093)

        @JvmField
        public val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledSelectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

        public val enabledUnselectedIdleFillColor: Color = DsColor.varna.color

        @JvmField
        public val enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        public val enabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

        @JvmField
        public val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        /**
         * Status icons drop to 0.32 in these enabled unselected states, while every selected
         * state, enabled or disabled, keeps them at 1.0.
         */
        @JvmField
        public val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        public val enabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedFocusedColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        public val enabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

        @JvmField
        public val enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f

        @JvmField
        public val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

        /**
         * Disabled fills reuse the enabled palette: varna here and jaffa for disabled selected
         * idle. A disabled button differs from an enabled one only through disabledOpacity.
         */
        public val disabledUnselectedIdleFillColor: Color = DsColor.varna.color

        @JvmField
        public val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        public val disabledUnselectedTouchedFillColor: Color = Color(0xFF161321)

        @JvmField
        public val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        public val disabledUnselectedFocusedFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        public val disabledUnselectedHoveredFillColor: Color = Color(0xFF28233B)

        @JvmField
        public val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

        public val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color

        @JvmField
        public val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedIdleStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedIdleSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

        public val disabledSelectedTouchedFillColor: Color = Color(0xFF56507B)

        @JvmField
        public val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedTouchedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedTouchedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

        public val disabledSelectedFocusedFillColor: Color = Color(0xFF686093)

        @JvmField
        public val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedFocusedStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedFocusedSuperscriptStyleKey: String = ""

        @JvmField
        public val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.whiteZeton

        public val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

        public val disabledSelectedHoveredFillColor: Color = Color(0xFF686093)

        @JvmField
        public val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.white

        @JvmField
        public val disabledSelectedHoveredStatusIconOpacity: Float = 1.0f

        @JvmField
        public val disabledSelectedHoveredSuperscriptStyleKey: String = ""
      }
            // Each style property reads the shared value held by the companion object.
            public override val enabledOpacity: Float get() = Companion.enabledOpacity
            /**
             * These overrides use custom getters with no initializer, so a Spark instance stores
             * no backing field of its own. Every read goes to the companion value, and editing a
             * companion value changes what all instances return.
             */
            public override val disabledOpacity: Float get() = Companion.disabledOpacity
            /**
             * From here on, each getter returns the companion entry with the identical name.
             * Renaming an entry on one side only stops the file from compiling.
             */
            public override val disabledSelectedIdleFillColor: Color get() = Companion.disabledSelectedIdleFillColor
            public override val disabledSelectedIdleCaptionTextColor: Color get() = Companion.disabledSelectedIdleCaptionTextColor
            public override val disabledSelectedIdleSuperscriptStyleKey: String get() = Companion.disabledSelectedIdleSuperscriptStyleKey
            public override val disabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleStatusIconColorKey
            public override val disabledSelectedIdleIconColorKey: SoleaColors get() = Companion.disabledSelectedIdleIconColorKey
            public override val disabledSelectedIdleStatusIconOpacity: Float get() = Companion.disabledSelectedIdleStatusIconOpacity
            public override val disabledSelectedHoveredFillColor: Color get() = Companion.disabledSelectedHoveredFillColor
            public override val disabledSelectedHoveredCaptionTextColor: Color get() = Companion.disabledSelectedHoveredCaptionTextColor
            public override val disabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.disabledSelectedHoveredSuperscriptStyleKey
            public override val disabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredStatusIconColorKey
            public override val disabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.disabledSelectedHoveredIconColorKey
            public override val disabledSelectedHoveredStatusIconOpacity: Float get() = Companion.disabledSelectedHoveredStatusIconOpacity
            public override val disabledSelectedFocusedFillColor: Color get() = Companion.disabledSelectedFocusedFillColor
            public override val disabledSelectedFocusedCaptionTextColor: Color get() = Companion.disabledSelectedFocusedCaptionTextColor
            public override val disabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.disabledSelectedFocusedSuperscriptStyleKey
            public override val disabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedStatusIconColorKey
            public override val disabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.disabledSelectedFocusedIconColorKey
            public override val disabledSelectedFocusedStatusIconOpacity: Float get() = Companion.disabledSelectedFocusedStatusIconOpacity
            public override val disabledSelectedTouchedFillColor: Color get() = Companion.disabledSelectedTouchedFillColor
            public override val disabledSelectedTouchedCaptionTextColor: Color get() = Companion.disabledSelectedTouchedCaptionTextColor
            public override val disabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.disabledSelectedTouchedSuperscriptStyleKey
            public override val disabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedStatusIconColorKey
            public override val disabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.disabledSelectedTouchedIconColorKey
            public override val disabledSelectedTouchedStatusIconOpacity: Float get() = Companion.disabledSelectedTouchedStatusIconOpacity
            public override val disabledUnselectedIdleFillColor: Color get() = Companion.disabledUnselectedIdleFillColor
            public override val disabledUnselectedIdleCaptionTextColor: Color get() = Companion.disabledUnselectedIdleCaptionTextColor
            public override val disabledUnselectedIdleSuperscriptStyleKey: String get() = Companion.disabledUnselectedIdleSuperscriptStyleKey
            public override val disabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleStatusIconColorKey
            public override val disabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.disabledUnselectedIdleIconColorKey
            public override val disabledUnselectedHoveredFillColor: Color get() = Companion.disabledUnselectedHoveredFillColor
            public override val disabledUnselectedHoveredCaptionTextColor: Color get() = Companion.disabledUnselectedHoveredCaptionTextColor
            public override val disabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.disabledUnselectedHoveredSuperscriptStyleKey
            public override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredStatusIconColorKey
            public override val disabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.disabledUnselectedHoveredIconColorKey
            public override val disabledUnselectedFocusedFillColor: Color get() = Companion.disabledUnselectedFocusedFillColor
            public override val disabledUnselectedFocusedCaptionTextColor: Color get() = Companion.disabledUnselectedFocusedCaptionTextColor
            public override val disabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.disabledUnselectedFocusedSuperscriptStyleKey
            public override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedStatusIconColorKey
            public override val disabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.disabledUnselectedFocusedIconColorKey
            public override val disabledUnselectedTouchedFillColor: Color get() = Companion.disabledUnselectedTouchedFillColor
            public override val disabledUnselectedTouchedCaptionTextColor: Color get() = Companion.disabledUnselectedTouchedCaptionTextColor
            public override val disabledUnselectedTouchedSuperscriptStyleKey: String get() = Companion.disabledUnselectedTouchedSuperscriptStyleKey
            public override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedStatusIconColorKey
            public override val disabledUnselectedTouchedIconColorKey: SoleaColors get() = Companion.disabledUnselectedTouchedIconColorKey
            public override val enabledSelectedIdleFillColor: Color get() = Companion.enabledSelectedIdleFillColor
            public override val enabledSelectedIdleCaptionTextColor: Color get() = Companion.enabledSelectedIdleCaptionTextColor
            public override val enabledSelectedIdleSuperscriptStyleKey: String get() = Companion.enabledSelectedIdleSuperscriptStyleKey
            public override val enabledSelectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleStatusIconColorKey
            public override val enabledSelectedIdleIconColorKey: SoleaColors get() = Companion.enabledSelectedIdleIconColorKey
            public override val enabledSelectedIdleColorBadgeOpacity: Float get() = Companion.enabledSelectedIdleColorBadgeOpacity
            public override val enabledSelectedIdleStatusIconOpacity: Float get() = Companion.enabledSelectedIdleStatusIconOpacity
            public override val enabledSelectedHoveredFillColor: Color get() = Companion.enabledSelectedHoveredFillColor
            public override val enabledSelectedHoveredCaptionTextColor: Color get() = Companion.enabledSelectedHoveredCaptionTextColor
            public override val enabledSelectedHoveredSuperscriptStyleKey: String get() = Companion.enabledSelectedHoveredSuperscriptStyleKey
            public override val enabledSelectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredStatusIconColorKey
            public override val enabledSelectedHoveredIconColorKey: SoleaColors get() = Companion.enabledSelectedHoveredIconColorKey
            public override val enabledSelectedHoveredColorBadgeOpacity: Float get() = Companion.enabledSelectedHoveredColorBadgeOpacity
            public override val enabledSelectedHoveredStatusIconOpacity: Float get() = Companion.enabledSelectedHoveredStatusIconOpacity
            public override val enabledSelectedFocusedFillColor: Color get() = Companion.enabledSelectedFocusedFillColor
            public override val enabledSelectedFocusedCaptionTextColor: Color get() = Companion.enabledSelectedFocusedCaptionTextColor
            public override val enabledSelectedFocusedSuperscriptStyleKey: String get() = Companion.enabledSelectedFocusedSuperscriptStyleKey
            public override val enabledSelectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedStatusIconColorKey
            public override val enabledSelectedFocusedIconColorKey: SoleaColors get() = Companion.enabledSelectedFocusedIconColorKey
            public override val enabledSelectedFocusedColorBadgeOpacity: Float get() = Companion.enabledSelectedFocusedColorBadgeOpacity
            public override val enabledSelectedFocusedStatusIconOpacity: Float get() = Companion.enabledSelectedFocusedStatusIconOpacity
            public override val enabledSelectedTouchedFillColor: Color get() = Companion.enabledSelectedTouchedFillColor
            public override val enabledSelectedTouchedCaptionTextColor: Color get() = Companion.enabledSelectedTouchedCaptionTextColor
            public override val enabledSelectedTouchedSuperscriptStyleKey: String get() = Companion.enabledSelectedTouchedSuperscriptStyleKey
            public override val enabledSelectedTouchedStatusIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedStatusIconColorKey
            public override val enabledSelectedTouchedIconColorKey: SoleaColors get() = Companion.enabledSelectedTouchedIconColorKey
            public override val enabledSelectedTouchedColorBadgeOpacity: Float get() = Companion.enabledSelectedTouchedColorBadgeOpacity
            public override val enabledSelectedTouchedStatusIconOpacity: Float get() = Companion.enabledSelectedTouchedStatusIconOpacity
            public override val enabledUnselectedIdleFillColor: Color get() = Companion.enabledUnselectedIdleFillColor
            public override val enabledUnselectedIdleCaptionTextColor: Color get() = Companion.enabledUnselectedIdleCaptionTextColor
            public override val enabledUnselectedIdleStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleStatusIconColorKey
            public override val enabledUnselectedIdleIconColorKey: SoleaColors get() = Companion.enabledUnselectedIdleIconColorKey
            public override val enabledUnselectedIdleColorBadgeOpacity: Float get() = Companion.enabledUnselectedIdleColorBadgeOpacity
            public override val enabledUnselectedHoveredFillColor: Color get() = Companion.enabledUnselectedHoveredFillColor
            public override val enabledUnselectedHoveredCaptionTextColor: Color get() = Companion.enabledUnselectedHoveredCaptionTextColor
            public override val enabledUnselectedHoveredSuperscriptStyleKey: String get() = Companion.enabledUnselectedHoveredSuperscriptStyleKey
            public override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredStatusIconColorKey
            public override val enabledUnselectedHoveredIconColorKey: SoleaColors get() = Companion.enabledUnselectedHoveredIconColorKey
            public override val enabledUnselectedHoveredColorBadgeOpacity: Float get() = Companion.enabledUnselectedHoveredColorBadgeOpacity
            public override val enabledUnselectedHoveredStatusIconOpacity: Float get() = Companion.enabledUnselectedHoveredStatusIconOpacity
            public override val enabledUnselectedFocusedFillColor: Color get() = Companion.enabledUnselectedFocusedFillColor
            public override val enabledUnselectedFocusedCaptionTextColor: Color get() = Companion.enabledUnselectedFocusedCaptionTextColor
            public override val enabledUnselectedFocusedSuperscriptStyleKey: String get() = Companion.enabledUnselectedFocusedSuperscriptStyleKey
            public override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedStatusIconColorKey
            public override val enabledUnselectedFocusedIconColorKey: SoleaColors get() = Companion.enabledUnselectedFocusedIconColorKey
            public override val enabledUnselectedFocusedColorBadgeOpacity: Float get() = Companion.enabledUnselectedFocusedColorBadgeOpacity
            public override val enabledUnselectedFocusedStatusIconOpacity: Float get() = Companion.enabledUnselectedFocusedStatusIconOpacity
            override val enabledUnselectedTouchedSuperscriptStyleKey: String = "labelXs"
            override val enabledUnselectedTouchedFillColor: Color = Color(0xFF25302E)
            override val selectedIdleFillGradient = object : DsGradient() {}
            override val selectedIdleIconOpacity: Float = 1.0f

            // --- enabled.unselected.touched ---
            override val enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            override val selectedHoveredFillGradient = object : DsGradient() {}
            override val unselectedIdleFillGradient: DsGradient = object : DsGradient() {}

            // --- unselectedHovered ---
            override val unselectedHoveredBgPictureOpacity: Float = 0f
            override val selectedFocusedFillGradient = object : DsGradient() {}
            /**
             * Spark sets only this touched group and the idle superscript key among the enabled
             * and disabled values, so every other such value comes from BaseStyle. Touched icons
             * here use SoleaColors.DEFAULT, where Tremor uses PRIMARY and SECONDARY.
             */
            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override val unselectedHoveredIconOpacity: Float = 1.0f
            override val selectedHoveredIconOpacity: Float = 1.0f
            override val unselectedFocusedIconOpacity: Float = 1.0f
            override val selectedTouchedIconOpacity: Float = 1.0f

            // --- unselectedFocused ---
            override val unselectedFocusedBgPictureOpacity: Float = 0f
            override val unselectedTouchedIconOpacity: Float = 1.0f
            override val selectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.DEFAULT
            /**
             * The selected BgPictureOpacity values in Spark are getters with no backing field that
             * return 0 on every read. The unselected groups store 0f in a field instead, and both
             * read the same. This gradient's type is inferred, and because the property is public
             * Kotlin exposes it as DsGradient, not as the anonymous type.
             */
            override val selectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedTouchedFillGradient: DsGradient = object : DsGradient() {}
            /**
             * The explicit type here is the same DsGradient that inference gives the selected
             * groups.
             */
            override val unselectedFocusedFillGradient: DsGradient = object : DsGradient() {}

            // --- unselectedTouched ---
            override val unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedHoveredFillGradient: DsGradient = object : DsGradient() {}
            override val selectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override val unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override val selectedTouchedFillGradient = object : DsGradient() {}
            override val unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {}

            // --- unselectedIdle ---
            override val unselectedIdleBgPictureOpacity: Float = 0f
            override val unselectedIdleIconOpacity: Float = 1.0f
            // --- enabled.unselected.idle ---
            override val enabledUnselectedIdleSuperscriptStyleKey: String = "labelXsCaps"
            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.DEFAULT
            override val enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f
            override val selectedFocusedIconOpacity: Float = 1.0f
            override val selectedHoveredBgPictureOverlayGradient = object : DsGradient() {}

            // --- selectedFocused ---
            override val selectedFocusedBgPictureOpacity: Float get() = 0.0f

            // --- selectedHovered ---
            override val selectedHoveredBgPictureOpacity: Float get() = 0.0f

            // --- selectedIdle ---
            override val selectedIdleBgPictureOpacity: Float get() = 0.0f

            // --- selectedTouched ---
            override val selectedTouchedBgPictureOpacity: Float get() = 0.0f
        }

        /**
         * Tremor Platform стили.
         */
        @Immutable
        object Tremor : BaseStyle() {
            // --- general ---
            override val disabledOpacity: Float = 0.4f

            // --- disabled.selected.focused ---
            override val disabledSelectedFocusedCaptionTextColor: Color = Color(0xFF758681)
            /**
             * The disabled groups pair with disabledOpacity 0.4, and the enabled groups with
             * enabledOpacity 1.0. These two are the only general values Tremor sets.
             */
            override val disabledSelectedFocusedFillColor: Color = Color(0xFF252726)
            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            /**
             * Status icons in disabled selected states drop to 0.40. The disabled unselected
             * groups set no StatusIconOpacity, so they take BaseStyle's value.
             */
            override val disabledSelectedFocusedStatusIconOpacity: Float = 0.40f
            override val disabledSelectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.selected.hovered ---
            override val disabledSelectedHoveredCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedHoveredFillColor: Color = Color(0xFF252726)
            override val disabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedHoveredStatusIconOpacity: Float = 0.40f
            /**
             * Hovered uses the caps key, while the other disabled selected states use
             * "bodyXsBold".
             */
            override val disabledSelectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.selected.idle ---
            override val disabledSelectedIdleCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedIdleFillColor: Color = Color(0xFF252726)
            override val disabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedIdleStatusIconOpacity: Float = 0.40f
            override val disabledSelectedIdleSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.selected.touched ---
            override val disabledSelectedTouchedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledSelectedTouchedFillColor: Color = Color(0xFF252726)
            override val disabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledSelectedTouchedStatusIconOpacity: Float = 0.40f
            override val disabledSelectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- disabled.unselected.focused ---
            override val disabledUnselectedFocusedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedFocusedFillColor: Color = Color(0xFF252726)
            override val disabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedFocusedSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.hovered ---
            override val disabledUnselectedHoveredCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedHoveredFillColor: Color = Color(0xFF252726)
            override val disabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.idle ---
            override val disabledUnselectedIdleCaptionTextColor: Color = Color(0xFF758681)
            /**
             * The alpha byte 00 makes this fill fully transparent, so disabled unselected idle
             * draws no fill. The other disabled states use the opaque 0xFF252726.
             */
            override val disabledUnselectedIdleFillColor: Color = Color(0x00000000)
            override val disabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedIdleSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- disabled.unselected.touched ---
            override val disabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF758681)
            override val disabledUnselectedTouchedFillColor: Color = Color(0xFF252726)
            /**
             * Touched switches the icon to PRIMARY_ON_DARK, matching the disabled selected states
             * rather than the other disabled unselected states, which use SECONDARY_ON_DARK.
             */
            override val disabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY_ON_DARK
            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY_ON_DARK
            override val disabledUnselectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- general ---
            override val enabledOpacity: Float = 1.0f

            // --- enabled.selected.focused ---
            override val enabledSelectedFocusedCaptionTextColor: Color = Color(0xFF27E1B2)
            /**
             * Focused states, selected or unselected, lower the color badge to 0.60. Every other
             * enabled state keeps it at 1.0.
             */
            override val enabledSelectedFocusedColorBadgeOpacity: Float = 0.60f
            override val enabledSelectedFocusedFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedFocusedStatusIconOpacity: Float = 1.0f
            override val enabledSelectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.hovered ---
            override val enabledSelectedHoveredCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedHoveredColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedHoveredFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedHoveredIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedHoveredStatusIconOpacity: Float = 1.0f
            override val enabledSelectedHoveredSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.idle ---
            override val enabledSelectedIdleCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedIdleColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedIdleFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedIdleIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedIdleStatusIconOpacity: Float = 1.0f
            override val enabledSelectedIdleSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.selected.touched ---
            override val enabledSelectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            override val enabledSelectedTouchedColorBadgeOpacity: Float = 1.0f
            override val enabledSelectedTouchedFillColor: Color = Color(0xFF25302E)
            override val enabledSelectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override val enabledSelectedTouchedStatusIconOpacity: Float = 1.0f
            override var enabledSelectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.unselected.focused ---
            override var enabledUnselectedFocusedCaptionTextColor: Color = Color(0xFF27E1B2)
            override var enabledUnselectedFocusedColorBadgeOpacity: Float = 0.60f
            override var enabledUnselectedFocusedFillColor: Color = Color(0xFF25302E)
            /**
             * Enabled unselected icons use SECONDARY, except in the touched state.
             */
            override var enabledUnselectedFocusedIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedFocusedStatusIconOpacity: Float = 1.0f
            override var enabledUnselectedFocusedSuperscriptStyleKey: String = "bodyXsBold"

            // --- enabled.unselected.hovered ---
            override var enabledUnselectedHoveredCaptionTextColor: Color = Color(0xFF27E1B2)
            override var enabledUnselectedHoveredColorBadgeOpacity: Float = 1.0f
            override var enabledUnselectedHoveredFillColor: Color = Color(0xFF25302E)
            override var enabledUnselectedHoveredIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedHoveredStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedHoveredStatusIconOpacity: Float = 1.0f
            override var enabledUnselectedHoveredSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- enabled.unselected.idle ---
            override var enabledUnselectedIdleCaptionTextColor: Color = Color(0xFF27E1B2)
            override var enabledUnselectedIdleColorBadgeOpacity: Float = 1.0f
            /**
             * This fill is transparent, as in the disabled idle case. The caption color stays the
             * opaque 0xFF27E1B2 used by every enabled state.
             */
            override var enabledUnselectedIdleFillColor: Color = Color(0x00000000)
            override var enabledUnselectedIdleIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedIdleStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            /**
             * No StatusIconOpacity is set for enabled unselected idle, so BaseStyle's value
             * applies.
             */
            override var enabledUnselectedIdleSuperscriptStyleKey: String = "bodyXsBoldCaps"

            // --- enabled.unselected.touched ---
            override var enabledUnselectedTouchedCaptionTextColor: Color = Color(0xFF27E1B2)
            override var enabledUnselectedTouchedColorBadgeOpacity: Float = 1.0f
            override var enabledUnselectedTouchedFillColor: Color = Color(0xFF25302E)
            /**
             * Touched takes PRIMARY for the icon, like the selected states, while the status icon
             * stays SECONDARY.
             */
            override var enabledUnselectedTouchedIconColorKey: SoleaColors = SoleaColors.PRIMARY
            override var enabledUnselectedTouchedStatusIconColorKey: SoleaColors = SoleaColors.SECONDARY
            override var enabledUnselectedTouchedStatusIconOpacity: Float = 1.0f
            override var enabledUnselectedTouchedSuperscriptStyleKey: String = "bodyXsBold"

            // --- selectedFocused ---
            override var selectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override var selectedFocusedFillGradient = object : DsGradient() {}
            override var selectedFocusedIconOpacity: Float = 1.0f

            // --- selectedHovered ---
            override var selectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override var selectedHoveredFillGradient = object : DsGradient() {}
            override var selectedHoveredIconOpacity: Float = 1.0f

            // --- selectedIdle ---
            override var selectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override var selectedIdleFillGradient = object : DsGradient() {}
            override var selectedIdleIconOpacity: Float = 1.0f

            // --- selectedTouched ---
            override var selectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override var selectedTouchedFillGradient = object : DsGradient() {}
            override var selectedTouchedIconOpacity: Float = 1.0f

            // --- unselectedFocused ---
            override var unselectedFocusedBgPictureOpacity: Float = 0f
            override var unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {}
            override var unselectedFocusedFillGradient: DsGradient = object : DsGradient() {}
            override var unselectedFocusedIconOpacity: Float = 1.0f

            // --- unselectedHovered ---
            override var unselectedHoveredBgPictureOpacity: Float = 0f
            override var unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {}
            override var unselectedHoveredFillGradient: DsGradient = object : DsGradient() {}
            override var unselectedHoveredIconOpacity: Float = 1.0f

            // --- unselectedIdle ---
            override var unselectedIdleBgPictureOpacity: Float = 0f
            override var unselectedIdleBgPictureOverlayGradient = object : DsGradient() {}
            override var unselectedIdleFillGradient: DsGradient = object : DsGradient() {}
            override var unselectedIdleIconOpacity: Float = 1.0f

            // --- unselectedTouched ---
            override var unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {}
            override var unselectedTouchedFillGradient: DsGradient = object : DsGradient() {}
            override var unselectedTouchedIconOpacity: Float = 1.0f
            /**
             * All style values live in the companion, so they are shared by every Tremor instance
             * and are set up exactly once.
             */
            object Companion {
                /**
                 * Applied in the disabled state. It pairs with enabledOpacity (1f), so disabled
                 * buttons show at 32%.
                 */
                val disabledOpacity = 0.32f

                // disabled selected
                val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Focused and hovered share this fill. Idle uses jaffa and touched uses the darker
                 * 0xFF4E486E, so only idle and touched differ from the other states.
                 */
                val disabledSelectedFocusedFillColor: Color = Color(0xFF6F679C)
                /**
                 * Head of the icon-key chain. Every IconColorKey below copies the one before it,
                 * across disabled and enabled and selected and unselected. For example,
                 * enabledUnselectedTouchedIconColorKey resolves back to whiteZeton, so changing
                 * this line changes all sixteen.
                 */
                val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton
                /**
                 * Head of the matching StatusIconColorKey chain. Every state below resolves to
                 * white through it.
                 */
                val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white
                val disabledSelectedFocusedStatusIconOpacity = 1f
                val disabledSelectedFocusedSuperscriptStyleKey: String = ""
                val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val disabledSelectedHoveredFillColor: Color = Color(0xFF6F679C)
                /**
                 * Initializers in this companion run top to bottom, so an alias like this must
                 * stay below the value it copies. Each alias reads its source once, when the
                 * companion is initialized.
                 */
                val disabledSelectedHoveredIconColorKey: SoleaColors =
                    disabledSelectedFocusedIconColorKey
                val disabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    disabledSelectedFocusedStatusIconColorKey
                val disabledSelectedHoveredStatusIconOpacity = 1f
                val disabledSelectedHoveredSuperscriptStyleKey: String = ""
                val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Idle takes a named palette colour, while the focused, hovered and touched states
                 * use raw literals. Editing the palette entry moves only the idle fill.
                 */
                val disabledSelectedIdleFillColor: Color = DsColor.jaffa.color
                val disabledSelectedIdleIconColorKey: SoleaColors =
                    disabledSelectedHoveredIconColorKey
                val disabledSelectedIdleStatusIconColorKey: SoleaColors =
                    disabledSelectedHoveredStatusIconColorKey
                val disabledSelectedIdleStatusIconOpacity = 1f
                val disabledSelectedIdleSuperscriptStyleKey: String = ""

                init {
                    DsColor.sofia.color
                    Color(0xFF4E486E)
                }

                val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val disabledSelectedTouchedFillColor: Color = Color(0xFF4E486E)
                val disabledSelectedTouchedIconColorKey: SoleaColors =
                    disabledSelectedIdleIconColorKey
                val disabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    disabledSelectedIdleStatusIconColorKey
                val disabledSelectedTouchedStatusIconOpacity = 1f
                val disabledSelectedTouchedSuperscriptStyleKey: String = ""

                // disabled unselected
                val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * Unselected follows the same pattern as selected: focused and hovered share
                 * 0xFFF9255D, idle uses madrid, and touched uses 0xFFCB063A.
                 */
                val disabledUnselectedFocusedFillColor: Color = Color(0xFFF9255D)
                val disabledUnselectedFocusedIconColorKey: SoleaColors =
                    disabledSelectedTouchedIconColorKey
                val disabledUnselectedFocusedStatusIconColorKey: SoleaColors =
                    disabledSelectedTouchedStatusIconColorKey
                val disabledUnselectedFocusedSuperscriptStyleKey: String = ""
                val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedHoveredFillColor: Color = Color(0xFFF9255D)
                val disabledUnselectedHoveredIconColorKey: SoleaColors =
                    disabledUnselectedFocusedIconColorKey
                val disabledUnselectedHoveredStatusIconColorKey: SoleaColors =
                    disabledUnselectedFocusedStatusIconColorKey
                val disabledUnselectedHoveredSuperscriptStyleKey: String = ""
                val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedIdleFillColor: Color = DsColor.madrid.color
                val disabledUnselectedIdleIconColorKey: SoleaColors =
                    disabledUnselectedHoveredIconColorKey
                val disabledUnselectedIdleStatusIconColorKey: SoleaColors =
                    disabledUnselectedHoveredStatusIconColorKey
                val disabledUnselectedIdleSuperscriptStyleKey: String = ""

                init {
                    DsColor.sofia.color
                    Color(0xFFCB063A)
                }

                val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val disabledUnselectedTouchedFillColor: Color = Color(0xFFCB063A)
                val disabledUnselectedTouchedIconColorKey: SoleaColors =
                    disabledUnselectedIdleIconColorKey
                val disabledUnselectedTouchedStatusIconColorKey: SoleaColors =
                    disabledUnselectedIdleStatusIconColorKey
                val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

                /**
                 * Everything in the enabled sets is drawn at full opacity. Their fill literals
                 * match the disabled sets one for one, so opacity is the only difference declared
                 * here.
                 */
                val enabledOpacity = 1f

                // enabled selected
                val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color
                /**
                 * ColorBadgeOpacity exists only in the enabled sets. It is 1f in every enabled
                 * state, both selected and unselected.
                 */
                val enabledSelectedFocusedColorBadgeOpacity = 1f
                val enabledSelectedFocusedFillColor: Color = Color(0xFF6F679C)
                /**
                 * The chain crosses from the disabled set into the enabled set here. Reordering
                 * the disabled block above would break the enabled keys too.
                 */
                val enabledSelectedFocusedIconColorKey: SoleaColors =
                    disabledUnselectedTouchedIconColorKey
                val enabledSelectedFocusedStatusIconColorKey: SoleaColors =
                    disabledUnselectedTouchedStatusIconColorKey
                val enabledSelectedFocusedStatusIconOpacity = 1f
                val enabledSelectedFocusedSuperscriptStyleKey: String = ""
                val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedHoveredColorBadgeOpacity = 1f
                val enabledSelectedHoveredFillColor: Color = Color(0xFF6F679C)
                val enabledSelectedHoveredIconColorKey: SoleaColors =
                    enabledSelectedFocusedIconColorKey
                val enabledSelectedHoveredStatusIconColorKey: SoleaColors =
                    enabledSelectedFocusedStatusIconColorKey
                val enabledSelectedHoveredStatusIconOpacity = 1f
                val enabledSelectedHoveredSuperscriptStyleKey: String = ""
                val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedIdleColorBadgeOpacity = 1f
                val enabledSelectedIdleFillColor: Color = DsColor.jaffa.color
                val enabledSelectedIdleIconColorKey: SoleaColors =
                    enabledSelectedHoveredIconColorKey
                val enabledSelectedIdleStatusIconColorKey: SoleaColors =
                    enabledSelectedHoveredStatusIconColorKey
                val enabledSelectedIdleStatusIconOpacity = 1f
                val enabledSelectedIdleSuperscriptStyleKey: String = ""

                val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color
                val enabledSelectedTouchedColorBadgeOpacity = 1f
                val enabledSelectedTouchedFillColor: Color = Color(0xFF4E486E)
                val enabledSelectedTouchedIconColorKey: SoleaColors =
                    enabledSelectedIdleIconColorKey
                val enabledSelectedTouchedStatusIconColorKey: SoleaColors =
                    enabledSelectedIdleStatusIconColorKey
                val enabledSelectedTouchedStatusIconOpacity = 1f

                init {
                    // These lines assign values rather than declare them. They run in order with
                    // the declarations above, so the aliases here, such as
                    // enabledUnselectedFocusedIconColorKey, see values that are already set.
                    enabledSelectedTouchedSuperscriptStyleKey = ""

                    // enabled unselected
                    enabledUnselectedFocusedCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedFocusedColorBadgeOpacity = 1f
                    enabledUnselectedFocusedFillColor = Color(0xFFF9255D)
                    // Continues the icon-key chain from the enabled selected touched state. It
                    // still resolves to whiteZeton.
                    enabledUnselectedFocusedIconColorKey = enabledSelectedTouchedIconColorKey
                    enabledUnselectedFocusedStatusIconColorKey =
                        enabledSelectedTouchedStatusIconColorKey
                    // This is the same number as disabledOpacity, but written as a literal, not a
                    // reference. Changing disabledOpacity does not move these three unselected
                    // status-icon opacities.
                    enabledUnselectedFocusedStatusIconOpacity = 0.32f
                    enabledUnselectedFocusedSuperscriptStyleKey = ""
                    enabledUnselectedHoveredCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedHoveredColorBadgeOpacity = 1f
                    enabledUnselectedHoveredFillColor = Color(0xFFF9255D)
                    enabledUnselectedHoveredIconColorKey = enabledUnselectedFocusedIconColorKey
                    enabledUnselectedHoveredStatusIconColorKey =
                        enabledUnselectedFocusedStatusIconColorKey
                    enabledUnselectedHoveredStatusIconOpacity = 0.32f
                    enabledUnselectedHoveredSuperscriptStyleKey = ""
                    enabledUnselectedIdleCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedIdleColorBadgeOpacity = 1f
                    enabledUnselectedIdleFillColor = DsColor.madrid.color
                    enabledUnselectedIdleIconColorKey = enabledUnselectedHoveredIconColorKey
                    enabledUnselectedIdleStatusIconColorKey =
                        enabledUnselectedHoveredStatusIconColorKey
                    enabledUnselectedIdleSuperscriptStyleKey = ""
                    DsColor.sofia.color
                    Color(0xFFCB063A)
                    enabledUnselectedTouchedCaptionTextColor = DsColor.sofia.color
                    enabledUnselectedTouchedColorBadgeOpacity = 1f
                    enabledUnselectedTouchedFillColor = Color(0xFFCB063A)
                    enabledUnselectedTouchedIconColorKey = enabledUnselectedIdleIconColorKey
                    enabledUnselectedTouchedStatusIconColorKey =
                        enabledUnselectedIdleStatusIconColorKey
                    enabledUnselectedTouchedStatusIconOpacity = 0.32f
                    enabledUnselectedTouchedSuperscriptStyleKey = ""

                    // selected gradients and image opacity
                    selectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                        // Both points share the second coordinate 0.5 and differ only in the first
                        // (0 to 1). Every gradient in this block uses the same geometry and varies
                        // only in colour.
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF6F679C)
                        // Color takes a packed ARGB value. The end keeps the start's RGB but drops
                        // alpha from 0xFF to 0x7A (122/255, about 0.48), so the overlay fades to
                        // roughly half opacity across the picture.
                        override val endColor: Color = Color(0x7A6F679C)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedFocusedFillGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedFocusedIconOpacity = 1f
                    selectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF6F679C)
                        override val endColor: Color = Color(0x7A6F679C)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedHoveredFillGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedHoveredIconOpacity = 1f
                    selectedIdleBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = DsColor.jaffa.color
                        override val endColor: Color = Color(0x7A5F5887)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedIdleFillGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedIdleIconOpacity = 1f
                    object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF4E486E)
                        override val endColor: Color = Color(0x7A4E486E)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFF4E486E)
                        override val endColor: Color = Color(0x7A4E486E)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedFillGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0x3A355A)
                        override val endColor: Color = DsColor.tanga.color
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    selectedTouchedIconOpacity = 1f

                    // unselected gradients and image opacity
                    unselectedFocusedBgPictureOpacity = 1f
                    // The overlay runs from the fill colour of the same state (0xFFF9255D for
                    // focused) down to a 0x7A-alpha version of that colour.
                    unselectedFocusedBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFF9255D)
                        override val endColor: Color = Color(0x7AF9255D)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    // The unselected fill has no gradient. The hovered, idle and touched fills all
                    // copy this value, so it is the same in every unselected state.
                    unselectedFocusedFillGradient = DsGradient.NO_GRADIENT
                    unselectedFocusedIconOpacity = 1f
                    unselectedHoveredBgPictureOpacity = 1f
                    unselectedHoveredBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFF9255D)
                        override val endColor: Color = Color(0x7AF9255D)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    // Reads unselectedFocusedFillGradient, so it must stay after that assignment.
                    // The same applies to the idle and touched lines further down.
                    unselectedHoveredFillGradient = unselectedFocusedFillGradient
                    unselectedHoveredIconOpacity = 1f
                    unselectedIdleBgPictureOpacity = 1f
                    unselectedIdleBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = DsColor.madrid.color
                        override val endColor: Color = Color(0x7AF30745)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedIdleFillGradient = unselectedHoveredFillGradient
                    unselectedIdleIconOpacity = 1f
                    object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFCB063A)
                        override val endColor: Color = Color(0x7ACB063A)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedTouchedBgPictureOverlayGradient = object : DsGradient() {
                        override val angle: Float = 90f
                        override val startColor: Color = Color(0xFFCB063A)
                        override val endColor: Color = Color(0x7ACB063A)
                        override val startPoint: Array<Float> = arrayOf(0f, 0.5f)
                        override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
                    }
                    unselectedTouchedFillGradient = unselectedIdleFillGradient
                    unselectedTouchedIconOpacity = 1f
                }
            }
            
            // The background picture is hidden in every selected state
            override val selectedIdleBgPictureOpacity get() = 0.0f
            override val selectedTouchedBgPictureOpacity get() = 0.0f
            override val selectedHoveredBgPictureOpacity get() = 0.0f
            override val selectedFocusedBgPictureOpacity get() = 0.0f
            override val enabledUnselectedIdleStatusIconOpacity = 1.0f
        }

        /**
         * Zero fixes every value of this style. A value copied from another property of this
         * object reads that property at initialization. Kotlin initializes object properties in
         * declaration order, so each such reference must point to a property declared above it. A
         * reference to one declared below would read the uninitialized value instead.
         */
        @Immutable
        object Zero : BaseStyle() {
            /**
             * The whole-button opacity for the disabled state. It pairs with enabledOpacity of 1f,
             * so a disabled button draws at 32% of its enabled alpha.
             */
            override val disabledOpacity: Float = 0.32f

            override val disabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            /**
             * This is an ARGB Long, with alpha in the top byte: 0x28 = 40/255, about 16%. Every
             * selected fill in this style uses this same value, whether enabled or disabled.
             */
            override val disabledSelectedFocusedFillColor: Color = Color(0x28A5A1B2)

            /**
             * This is the head of the icon colour key chain. Every later *IconColorKey copies the
             * key declared just before it, so all of them resolve to whiteZeton, and changing this
             * line changes them all. To change a single state, assign that state a literal key.
             * Its successors will then inherit the new key.
             */
            override val disabledSelectedFocusedIconColorKey: SoleaColors = SoleaColors.whiteZeton

            /**
             * This is the head of the status icon key chain. It works like the icon key chain, so
             * every *StatusIconColorKey resolves to white.
             */
            override val disabledSelectedFocusedStatusIconColorKey: SoleaColors = SoleaColors.white

            override val disabledSelectedFocusedStatusIconOpacity: Float = 1f

            override val disabledSelectedFocusedSuperscriptStyleKey: String = ""

            override val disabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedHoveredFillColor: Color = Color(0x28A5A1B2)

            /**
             * This copies the focused key declared above, which is already initialized here.
             * Moving this line above its source would break that order.
             */
            override val disabledSelectedHoveredIconColorKey: SoleaColors = disabledSelectedFocusedIconColorKey

            override val disabledSelectedHoveredStatusIconColorKey: SoleaColors = disabledSelectedFocusedStatusIconColorKey

            override val disabledSelectedHoveredStatusIconOpacity: Float = 1f

            override val disabledSelectedHoveredSuperscriptStyleKey: String = ""

            override val disabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedIdleFillColor: Color = Color(0x28A5A1B2)

            override val disabledSelectedIdleIconColorKey: SoleaColors = disabledSelectedHoveredIconColorKey

            override val disabledSelectedIdleStatusIconColorKey: SoleaColors = disabledSelectedHoveredStatusIconColorKey

            override val disabledSelectedIdleStatusIconOpacity: Float = 1f

            override val disabledSelectedIdleSuperscriptStyleKey: String = ""

            override val disabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledSelectedTouchedFillColor: Color = Color(0x28A5A1B2)

            override val disabledSelectedTouchedIconColorKey: SoleaColors = disabledSelectedIdleIconColorKey

            override val disabledSelectedTouchedStatusIconColorKey: SoleaColors = disabledSelectedIdleStatusIconColorKey

            override val disabledSelectedTouchedStatusIconOpacity: Float = 1f

            override val disabledSelectedTouchedSuperscriptStyleKey: String = ""

            override val disabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            /**
             * The alpha byte is 0x00, so this fill is fully transparent whatever the RGB bytes
             * hold. Unselected states show no fill of their own.
             */
            override val disabledUnselectedFocusedFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedFocusedIconColorKey: SoleaColors = disabledSelectedTouchedIconColorKey

            override val disabledUnselectedFocusedStatusIconColorKey: SoleaColors = disabledSelectedTouchedStatusIconColorKey

            override val disabledUnselectedFocusedSuperscriptStyleKey: String = ""

            override val disabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedHoveredFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedHoveredIconColorKey: SoleaColors = disabledUnselectedFocusedIconColorKey

            override val disabledUnselectedHoveredStatusIconColorKey: SoleaColors = disabledUnselectedFocusedStatusIconColorKey

            override val disabledUnselectedHoveredSuperscriptStyleKey: String = ""

            override val disabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedIdleFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedIdleIconColorKey: SoleaColors = disabledUnselectedHoveredIconColorKey

            override val disabledUnselectedIdleStatusIconColorKey: SoleaColors = disabledUnselectedHoveredStatusIconColorKey

            override val disabledUnselectedIdleSuperscriptStyleKey: String = ""

            override val disabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val disabledUnselectedTouchedFillColor: Color = Color(0x001F1B2E)

            override val disabledUnselectedTouchedIconColorKey: SoleaColors = disabledUnselectedIdleIconColorKey

            override val disabledUnselectedTouchedStatusIconColorKey: SoleaColors = disabledUnselectedIdleStatusIconColorKey

            override val disabledUnselectedTouchedSuperscriptStyleKey: String = ""

            /**
             * The enabled counterpart of disabledOpacity.
             */
            override val enabledOpacity: Float = 1f

            override val enabledSelectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedFocusedColorBadgeOpacity: Float = 1f

            override val enabledSelectedFocusedFillColor: Color = Color(0x28A5A1B2)

            /**
             * The chain continues across the disabled/enabled boundary. Enabled icon keys
             * therefore follow the disabled ones, and all still resolve to whiteZeton.
             */
            override val enabledSelectedFocusedIconColorKey: SoleaColors = disabledUnselectedTouchedIconColorKey

            override val enabledSelectedFocusedStatusIconColorKey: SoleaColors = disabledUnselectedTouchedStatusIconColorKey

            override val enabledSelectedFocusedStatusIconOpacity: Float = 1f

            override val enabledSelectedFocusedSuperscriptStyleKey: String = ""

            override val enabledSelectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedHoveredColorBadgeOpacity: Float = 1f

            override val enabledSelectedHoveredFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedHoveredIconColorKey: SoleaColors = enabledSelectedFocusedIconColorKey

            override val enabledSelectedHoveredStatusIconColorKey: SoleaColors = enabledSelectedFocusedStatusIconColorKey

            override val enabledSelectedHoveredStatusIconOpacity: Float = 1f

            override val enabledSelectedHoveredSuperscriptStyleKey: String = ""

            override val enabledSelectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedIdleColorBadgeOpacity: Float = 1f

            override val enabledSelectedIdleFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedIdleIconColorKey: SoleaColors = enabledSelectedHoveredIconColorKey

            override val enabledSelectedIdleStatusIconColorKey: SoleaColors = enabledSelectedHoveredStatusIconColorKey

            override val enabledSelectedIdleStatusIconOpacity: Float = 1f

            override val enabledSelectedIdleSuperscriptStyleKey: String = ""

            override val enabledSelectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledSelectedTouchedColorBadgeOpacity: Float = 1f

            override val enabledSelectedTouchedFillColor: Color = Color(0x28A5A1B2)

            override val enabledSelectedTouchedIconColorKey: SoleaColors = enabledSelectedIdleIconColorKey

            override val enabledSelectedTouchedStatusIconColorKey: SoleaColors = enabledSelectedIdleStatusIconColorKey

            override val enabledSelectedTouchedStatusIconOpacity: Float = 1f

            override val enabledSelectedTouchedSuperscriptStyleKey: String = ""

            override val enabledUnselectedFocusedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedFocusedColorBadgeOpacity: Float = 1f

            override val enabledUnselectedFocusedFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedFocusedIconColorKey: SoleaColors = enabledSelectedTouchedIconColorKey

            override val enabledUnselectedFocusedStatusIconColorKey: SoleaColors = enabledSelectedTouchedStatusIconColorKey

            /**
             * This status icon opacity drops to 0.32f when enabled but unselected, which equals
             * disabledOpacity. Selected states keep 1f.
             */
            override val enabledUnselectedFocusedStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedFocusedSuperscriptStyleKey: String = ""

            override val enabledUnselectedHoveredCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedHoveredColorBadgeOpacity: Float = 1f

            override val enabledUnselectedHoveredFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedHoveredIconColorKey: SoleaColors = enabledUnselectedFocusedIconColorKey

            override val enabledUnselectedHoveredStatusIconColorKey: SoleaColors = enabledUnselectedFocusedStatusIconColorKey

            override val enabledUnselectedHoveredStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedHoveredSuperscriptStyleKey: String = ""

            override val enabledUnselectedIdleCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedIdleColorBadgeOpacity: Float = 1f

            override val enabledUnselectedIdleFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedIdleIconColorKey: SoleaColors = enabledUnselectedHoveredIconColorKey

            override val enabledUnselectedIdleStatusIconColorKey: SoleaColors = enabledUnselectedHoveredStatusIconColorKey

            override val enabledUnselectedIdleSuperscriptStyleKey: String = ""

            override val enabledUnselectedTouchedCaptionTextColor: Color = DsColor.sofia.color

            override val enabledUnselectedTouchedColorBadgeOpacity: Float = 1f

            override val enabledUnselectedTouchedFillColor: Color = Color(0x001F1B2E)

            override val enabledUnselectedTouchedIconColorKey: SoleaColors = enabledUnselectedIdleIconColorKey

            override val enabledUnselectedTouchedStatusIconColorKey: SoleaColors = enabledUnselectedIdleStatusIconColorKey

            override val enabledUnselectedTouchedStatusIconOpacity: Float = 0.32f

            override val enabledUnselectedTouchedSuperscriptStyleKey: String = ""

            override val selectedFocusedBgPictureOpacity: Float = 1f

            /**
             * This is a separate anonymous object. The other three selected overlays repeat the
             * same values but are distinct instances, so an identity comparison between states is
             * false even though the values match. Editing one leaves the others unchanged.
             */
            override val selectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                // The start colour equals the selected fill colour, about 16% alpha. The end
                // colour has an alpha of 0x7A = 122/255, about 48%, so the overlay darkens toward
                // the end point.
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                // The start and end points differ only in x, (0, 0.5) to (1, 0.5). The gradient
                // therefore runs horizontally at mid-height, in the same direction for all eight
                // overlays.
                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This is the head of the fill gradient chain. Each later *FillGradient copies the one
             * declared before it, so every state, selected or unselected, resolves to
             * DsGradient.NO_GRADIENT. A declared-below reference would read the uninitialized
             * value, not NO_GRADIENT.
             */
            override val selectedFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

            override val selectedFocusedIconOpacity: Float = 1f

            override val selectedHoveredBgPictureOpacity: Float = 1f

            override val selectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This copies the focused fill gradient declared above. The same order rule applies as
             * for the colour key chains.
             */
            override val selectedHoveredFillGradient: DsGradient = selectedFocusedFillGradient

            override val selectedHoveredIconOpacity: Float = 1f

            override val selectedIdleBgPictureOpacity: Float = 1f

            override val selectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val selectedIdleFillGradient: DsGradient = selectedHoveredFillGradient

            override val selectedIdleIconOpacity: Float = 1f

            override val selectedTouchedBgPictureOpacity: Float = 1f

            override val selectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x28A5A1B2)

                override val endColor: Color = Color(0x7AA5A1B2)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val selectedTouchedFillGradient: DsGradient = selectedIdleFillGradient

            override val selectedTouchedIconOpacity: Float = 1f

            override val unselectedFocusedBgPictureOpacity: Float = 1f

            /**
             * The unselected overlays keep the selected overlays' geometry and only swap the RGB
             * bytes. The start colour has alpha 0x00, fully transparent, and the end colour has
             * alpha 0x7A, about 48%.
             */
            override val unselectedFocusedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * Unselected states inherit the selected chain's NO_GRADIENT through
             * selectedTouchedFillGradient. Changing any selected fill gradient above this line
             * would also change the unselected fills.
             */
            override val unselectedFocusedFillGradient: DsGradient = selectedTouchedFillGradient

            override val unselectedFocusedIconOpacity: Float = 1f

            override val unselectedHoveredBgPictureOpacity: Float = 1f

            override val unselectedHoveredBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val unselectedHoveredFillGradient: DsGradient = unselectedFocusedFillGradient

            override val unselectedHoveredIconOpacity: Float = 1f

            override val unselectedIdleBgPictureOpacity: Float = 1f

            override val unselectedIdleBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            override val unselectedIdleFillGradient: DsGradient = unselectedHoveredFillGradient

            override val unselectedIdleIconOpacity: Float = 1f

            /**
             * This overlay repeats the values of the other unselected overlays but is its own
             * instance.
             */
            override val unselectedTouchedBgPictureOverlayGradient: DsGradient = object : DsGradient() {
                override val startColor: Color = Color(0x001F1B2E)

                override val endColor: Color = Color(0x7A1F1B2E)

                override val angle: Float = 90f

                override val startPoint: Array<Float> = arrayOf(0f, 0.5f)

                override val endPoint: Array<Float> = arrayOf(1f, 0.5f)
            }

            /**
             * This is the last link of the fill gradient chain and also resolves to NO_GRADIENT.
             */
            override val unselectedTouchedFillGradient: DsGradient = unselectedIdleFillGradient

            override val unselectedTouchedIconOpacity: Float = 1f
            override val captionTextColor: Color = TODO()
            override val captionTextSize: String = TODO()
            /**
             * Narrows the nullable base type to Float. Callers holding Zero directly get a
             * non-null value, while callers holding BaseStyle still see Float?.
             */
            override val colorBadgeOpacity: Float = TODO()
            override val enabledUnselectedIdleStatusIconOpacity: Float = TODO()
            override val iconDefaultVerticalSpacing: Dp = TODO()
            override val spinnerDefaultVerticalSpacing: Dp = TODO()
        }
    }
    @Immutable
    public open class Narrow {
        public open val idleTransitionDuration: Int get() = 400
        public open val hoveredTransitionDuration: Int get() = 80
        public open val focusedTransitionDuration: Int get() = 80
        public open val touchedTransitionDuration: Int get() = 80
        /**
         * The lambda reads the open getters each time it runs, not when it is built, so a
         * subclass's overridden durations take effect. With the defaults, Idle gives 400 and every
         * other state gives 80.
         */
        public val transitionDurationByState: (TouchState) -> Int = { state ->
            when(state) {
                TouchState.Idle -> { idleTransitionDuration }
                TouchState.Hovered -> { hoveredTransitionDuration }
                TouchState.Focused -> { focusedTransitionDuration }
                TouchState.Touched -> { touchedTransitionDuration }
                else -> { touchedTransitionDuration }
            }
        }
        public open val bgPictureGravityX: String get() = "end"
        public open val bgPictureGravityY: String get() = "start"
        public open val statusIconGravityY: String get() = "center"
        public open val superscriptGravityY: String get() = "start"
        public open val colorBadgeGravityX: String get() = "center"
        public open val colorBadgeGravityY: String get() = "end"
    }
    /**
     * A private constructor means only objects declared inside this class can extend it. The set
     * of fill sizes is closed to the ones listed, but `when` is not checked for exhaustiveness the
     * way a sealed class would be.
     */
    @Immutable
    open class FillSize private constructor(
        val iconSize: Dp,
        val spinnerSize: Dp,
    ) {
        object L : FillSize(
            iconSize = TODO(),
            spinnerSize = TODO(),
        )
    }

    /**
     * Each state-specific name combines three axes. These are enabled or disabled, selected or
     * unselected, and focused, hovered, idle or touched, giving 16 states. Enabled states carry 7
     * fields each and disabled selected states 6. Disabled unselected states carry 5, with no
     * badge or status icon opacity. That is 4×7 + 4×7 + 4×6 + 4×5 = 100 state fields, plus 7
     * shared ones, for 107 members. A new style must override all of them.
     */
    @Immutable
    abstract class BaseStyle  {
        /**
         * Shared values that apply whatever the state, as no per-state variant exists for them.
         */
        abstract val captionTextColor: Color
        /**
         * Held as a String, not a Dp or text unit, so it must be converted before it can size
         * text.
         */
        abstract val captionTextSize: String
        /**
         * Nullable here, so code reading through BaseStyle must handle null. A subclass may narrow
         * it to a non-null Float, as Zero does.
         */
        abstract val colorBadgeOpacity: Float?
        abstract val disabledOpacity: Float
        abstract val disabledSelectedFocusedCaptionTextColor: Color
        abstract val disabledSelectedFocusedFillColor: Color
        /**
         * Icon colours are SoleaColors keys rather than resolved Color values, unlike the caption
         * and fill fields, which are already Colors.
         */
        abstract val disabledSelectedFocusedIconColorKey: SoleaColors
        abstract val disabledSelectedFocusedStatusIconColorKey: SoleaColors
        abstract val disabledSelectedFocusedStatusIconOpacity: Float
        abstract val disabledSelectedFocusedSuperscriptStyleKey: String
        abstract val disabledSelectedHoveredCaptionTextColor: Color
        abstract val disabledSelectedHoveredFillColor: Color
        abstract val disabledSelectedHoveredIconColorKey: SoleaColors
        abstract val disabledSelectedHoveredStatusIconColorKey: SoleaColors
        abstract val disabledSelectedHoveredStatusIconOpacity: Float
        abstract val disabledSelectedHoveredSuperscriptStyleKey: String
        abstract val disabledSelectedIdleCaptionTextColor: Color
        abstract val disabledSelectedIdleFillColor: Color
        abstract val disabledSelectedIdleIconColorKey: SoleaColors
        abstract val disabledSelectedIdleStatusIconColorKey: SoleaColors
        abstract val disabledSelectedIdleStatusIconOpacity: Float
        abstract val disabledSelectedIdleSuperscriptStyleKey: String
        abstract val disabledSelectedTouchedCaptionTextColor: Color
        abstract val disabledSelectedTouchedFillColor: Color
        abstract val disabledSelectedTouchedIconColorKey: SoleaColors
        abstract val disabledSelectedTouchedStatusIconColorKey: SoleaColors
        abstract val disabledSelectedTouchedStatusIconOpacity: Float
        abstract val disabledSelectedTouchedSuperscriptStyleKey: String
        /**
         * From here to the end of the disabled unselected states there is no StatusIconOpacity
         * field. A renderer taking these states has no per-state value to read and must handle
         * that case itself.
         */
        abstract val disabledUnselectedFocusedCaptionTextColor: Color
        abstract val disabledUnselectedFocusedFillColor: Color
        abstract val disabledUnselectedFocusedIconColorKey: SoleaColors
        abstract val disabledUnselectedFocusedStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedFocusedSuperscriptStyleKey: String
        abstract val disabledUnselectedHoveredCaptionTextColor: Color
        abstract val disabledUnselectedHoveredFillColor: Color
        abstract val disabledUnselectedHoveredIconColorKey: SoleaColors
        abstract val disabledUnselectedHoveredStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedHoveredSuperscriptStyleKey: String
        abstract val disabledUnselectedIdleCaptionTextColor: Color
        abstract val disabledUnselectedIdleFillColor: Color
        abstract val disabledUnselectedIdleIconColorKey: SoleaColors
        abstract val disabledUnselectedIdleStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedIdleSuperscriptStyleKey: String
        abstract val disabledUnselectedTouchedCaptionTextColor: Color
        abstract val disabledUnselectedTouchedFillColor: Color
        abstract val disabledUnselectedTouchedIconColorKey: SoleaColors
        abstract val disabledUnselectedTouchedStatusIconColorKey: SoleaColors
        abstract val disabledUnselectedTouchedSuperscriptStyleKey: String
        /**
         * These pair with disabledOpacity: one opacity per side of the enabled axis, with no
         * per-state variant.
         */
        abstract val enabledOpacity: Float
        abstract val enabledSelectedFocusedCaptionTextColor: Color
        abstract val enabledSelectedFocusedColorBadgeOpacity: Float
        abstract val enabledSelectedFocusedFillColor: Color
        abstract val enabledSelectedFocusedIconColorKey: SoleaColors
        abstract val enabledSelectedFocusedStatusIconColorKey: SoleaColors
        abstract val enabledSelectedFocusedStatusIconOpacity: Float
        abstract val enabledSelectedFocusedSuperscriptStyleKey: String
        abstract val enabledSelectedHoveredCaptionTextColor: Color
        abstract val enabledSelectedHoveredColorBadgeOpacity: Float
        abstract val enabledSelectedHoveredFillColor: Color
        abstract val enabledSelectedHoveredIconColorKey: SoleaColors
        abstract val enabledSelectedHoveredStatusIconColorKey: SoleaColors
        abstract val enabledSelectedHoveredStatusIconOpacity: Float
        abstract val enabledSelectedHoveredSuperscriptStyleKey: String
        abstract val enabledSelectedIdleCaptionTextColor: Color
        abstract val enabledSelectedIdleColorBadgeOpacity: Float
        abstract val enabledSelectedIdleFillColor: Color
        abstract val enabledSelectedIdleIconColorKey: SoleaColors
        abstract val enabledSelectedIdleStatusIconColorKey: SoleaColors
        abstract val enabledSelectedIdleStatusIconOpacity: Float
        abstract val enabledSelectedIdleSuperscriptStyleKey: String
        abstract val enabledSelectedTouchedCaptionTextColor: Color
        abstract val enabledSelectedTouchedColorBadgeOpacity: Float
        abstract val enabledSelectedTouchedFillColor: Color
        abstract val enabledSelectedTouchedIconColorKey: SoleaColors
        abstract val enabledSelectedTouchedStatusIconColorKey: SoleaColors
        abstract val enabledSelectedTouchedStatusIconOpacity: Float
        abstract val enabledSelectedTouchedSuperscriptStyleKey: String
        abstract val enabledUnselectedFocusedCaptionTextColor: Color
        abstract val enabledUnselectedFocusedColorBadgeOpacity: Float
        abstract val enabledUnselectedFocusedFillColor: Color
        abstract val enabledUnselectedFocusedIconColorKey: SoleaColors
        abstract val enabledUnselectedFocusedStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedFocusedStatusIconOpacity: Float
        abstract val enabledUnselectedFocusedSuperscriptStyleKey: String
        abstract val enabledUnselectedHoveredCaptionTextColor: Color
        abstract val enabledUnselectedHoveredColorBadgeOpacity: Float
        abstract val enabledUnselectedHoveredFillColor: Color
        abstract val enabledUnselectedHoveredIconColorKey: SoleaColors
        abstract val enabledUnselectedHoveredStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedHoveredStatusIconOpacity: Float
        abstract val enabledUnselectedHoveredSuperscriptStyleKey: String
        abstract val enabledUnselectedIdleCaptionTextColor: Color
        abstract val enabledUnselectedIdleColorBadgeOpacity: Float
        abstract val enabledUnselectedIdleFillColor: Color
        abstract val enabledUnselectedIdleIconColorKey: SoleaColors
        abstract val enabledUnselectedIdleStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedIdleStatusIconOpacity: Float
        abstract val enabledUnselectedIdleSuperscriptStyleKey: String
        abstract val enabledUnselectedTouchedCaptionTextColor: Color
        /**
         * This is the only per-state badge opacity declared nullable. The other fifteen are
         * non-null Float, so a null check is needed only for this touched state.
         */
        abstract val enabledUnselectedTouchedColorBadgeOpacity: Float?
        abstract val enabledUnselectedTouchedFillColor: Color
        abstract val enabledUnselectedTouchedIconColorKey: SoleaColors
        abstract val enabledUnselectedTouchedStatusIconColorKey: SoleaColors
        abstract val enabledUnselectedTouchedStatusIconOpacity: Float
        abstract val enabledUnselectedTouchedSuperscriptStyleKey: String
        /**
         * Spacing is shared by every state, so switching state never changes the layout height.
         */
        abstract val iconDefaultVerticalSpacing: Dp
        abstract val spinnerDefaultVerticalSpacing: Dp
    }

    /**
     * Closed set, like FillSize. Only the nested objects can be instances.
     */
    @Immutable
    open class Shape private constructor() {
        object s6 : Shape()
    }

    /**
     * Enabled and disabled, and selected and unselected, are two independent axes expressed as
     * objects of one type. A caller needs one value from each axis to pick a BaseStyle field. The
     * interaction state (focused, hovered, idle, touched) appears only in the BaseStyle field
     * names and has no object here.
     */
    @Immutable
    open class UiState private constructor() {
        object Disabled : UiState()
        object Enabled : UiState()
        object Selected : UiState()
        object Unselected : UiState()
    }

    /**
     * Everything not overridden here is inherited from Narrow. Only gravities and transition
     * durations differ.
     */
    @Immutable
    object Wide : Narrow() {
        /**
         * Gravities are plain strings, so a misspelled value is not caught at compile time.
         */
        override val bgPictureGravityX: String = "end"
        override val bgPictureGravityY: String = "start"
        override val colorBadgeGravityX: String = "center"
        override val colorBadgeGravityY: String = "end"
        /**
         * Focused, hovered and touched all use 80. Idle uses 400, five times longer, so moving
         * into idle animates more slowly than entering an interaction state.
         */
        override val focusedTransitionDuration: Int = 80
        override val hoveredTransitionDuration: Int = 80
        override val idleTransitionDuration: Int = 400
        override val statusIconGravityY: String = "center"
        override val superscriptGravityY: String = "start"
        override val touchedTransitionDuration: Int = 80
    }
}
