package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
class DsButton {

    /**
     * Style has no members of its own; it only groups the concrete BaseStyle objects.
     */
    @Immutable
    class Style {

        /**
         * Genji is a fully transparent button: every fill, badge fill and stroke is
         * MT28Color.Transparent and every fill gradient is null, so only text, icon, strike, bulb
         * and loader colors show. Being a Kotlin object, its properties are initialized once, on
         * first access, so values read from DsApplication.colors are captured then and kept.
         */
        @Immutable
        object Genji : BaseStyle() {
            override val defaultGlobalBulbStyleKey: String = "RedCarpetGlobalBulb"
            /**
             * The default icon bulb uses Dwafa's no-argument defaults. Only the focused and
             * pressed bulbs pass explicit width, speed, opacity and color.
             */
            override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa()
            override val defaultIconBulbStyleKey: String = "AllCellsIconBulb"
            /**
             * Badge, fill and stroke are transparent in all eight enabled/disabled and
             * idle/hovered/focused/touched combinations. Disabled states differ from enabled ones
             * only through the text, icon and strike palette entries and the opacity.
             */
            override val disabledFocusedBadgeFillColor: Color = MT28Color.Transparent
            override val disabledFocusedFillColor: Color = MT28Color.Transparent
            override val disabledFocusedFillGradient: DsGradient? = null
            /**
             * Icon color keys hold the SoleaColors entry itself, while the text colors beside them
             * take that entry's resolved .color. In each state the icon and primary text share one
             * palette entry, so changing the key without the text color, or the reverse, lets them
             * differ.
             */
            override val disabledFocusedIconColorKey: SoleaColors = DsApplication.colors.disabledFocusedDefData
            override val disabledFocusedPrimaryTextColor: Color = DsApplication.colors.disabledFocusedDefData.color
            /**
             * Every scale ratio in this style is 1.0, so no state, enabled or disabled, changes
             * the button's size. Raising one value makes only that state scale.
             */
            override val disabledFocusedScaleRatio: Float = 1.0f
            override val disabledFocusedSecondaryTextColor: Color = DsApplication.colors.disabledHoveredDefData.color
            override val disabledFocusedStrikedLineFillColor: Color = DsApplication.colors.disabledFocusedStrike.color
            override val disabledFocusedStrikedTextColor: Color = DsApplication.colors.disabledFocusedStrike.color
            override val disabledFocusedStrokeColor: Color = MT28Color.Transparent
            override val disabledHoveredBadgeFillColor: Color = MT28Color.Transparent
            override val disabledHoveredFillColor: Color = MT28Color.Transparent
            override val disabledHoveredFillGradient: DsGradient? = null
            override val disabledHoveredIconColorKey: SoleaColors = DsApplication.colors.disabledHoveredDefData
            override val disabledHoveredPrimaryTextColor: Color = DsApplication.colors.disabledHoveredDefData.color
            override val disabledHoveredScaleRatio: Float = 1.0f
            override val disabledHoveredSecondaryTextColor: Color = DsApplication.colors.disabledHoveredDefData.color
            override val disabledHoveredStrikedLineFillColor: Color = DsApplication.colors.disabledHoveredStrike.color
            override val disabledHoveredStrikedTextColor: Color = DsApplication.colors.disabledHoveredStrike.color
            override val disabledHoveredStrokeColor: Color = MT28Color.Transparent
            override val disabledIdleBadgeFillColor: Color = MT28Color.Transparent
            override val disabledIdleFillColor: Color = MT28Color.Transparent
            override val disabledIdleFillGradient: DsGradient? = null
            override val disabledIdleIconColorKey: SoleaColors = DsApplication.colors.disabledIdleDefData
            override val disabledIdlePrimaryTextColor: Color = DsApplication.colors.disabledIdleDefData.color
            override val disabledIdleScaleRatio: Float = 1.0f
            override val disabledIdleSecondaryTextColor: Color = DsApplication.colors.disabledIdleDefData.color
            override val disabledIdleStrikedLineFillColor: Color = DsApplication.colors.disabledIdleStrike.color
            override val disabledIdleStrikedTextColor: Color = DsApplication.colors.disabledIdleStrike.color
            override val disabledIdleStrokeColor: Color = MT28Color.Transparent
            override val disabledTouchedBadgeFillColor: Color = MT28Color.Transparent
            override val disabledTouchedFillColor: Color = MT28Color.Transparent
            override val disabledTouchedFillGradient: DsGradient? = null
            override val disabledTouchedIconColorKey: SoleaColors = DsApplication.colors.disabledTouchedDefData
            override val disabledTouchedPrimaryTextColor: Color = DsApplication.colors.disabledTouchedDefData.color
            override val disabledTouchedScaleRatio: Float = 1.0f
            override val disabledTouchedSecondaryTextColor: Color = DsApplication.colors.disabledTouchedDefData.color
            override val disabledTouchedStrikedLineFillColor: Color = DsApplication.colors.disabledTouchedStrike.color
            override val disabledTouchedStrikedTextColor: Color = DsApplication.colors.disabledTouchedStrike.color
            override val disabledTouchedStrokeColor: Color = MT28Color.Transparent
            override val enabledFocusedBadgeFillColor: Color = MT28Color.Transparent
            override val enabledFocusedFillColor: Color = MT28Color.Transparent
            override val enabledFocusedFillGradient: DsGradient? = null
            override val enabledFocusedIconColorKey: SoleaColors = DsApplication.colors.enabledFocusedDefData
            override val enabledFocusedPrimaryTextColor: Color = DsApplication.colors.enabledFocusedDefData.color
            override val enabledFocusedScaleRatio: Float = 1.0f
            override val enabledFocusedSecondaryTextColor: Color = DsApplication.colors.enabledHoveredDefData.color
            override val enabledFocusedStrikedLineFillColor: Color = DsApplication.colors.enabledFocusedStrike.color
            /**
             * In every enabled state the striked text is transparent while the striked line keeps
             * the strike color. Only disabled states give striked text a visible color, the same
             * strike entry as the line.
             */
            override val enabledFocusedStrikedTextColor: Color = MT28Color.Transparent
            override val enabledFocusedStrokeColor: Color = MT28Color.Transparent
            override val enabledHoveredBadgeFillColor: Color = MT28Color.Transparent
            override val enabledHoveredFillColor: Color = MT28Color.Transparent
            override val enabledHoveredFillGradient: DsGradient? = null
            override val enabledHoveredIconColorKey: SoleaColors = DsApplication.colors.enabledHoveredDefData
            override val enabledHoveredPrimaryTextColor: Color = DsApplication.colors.enabledHoveredDefData.color
            override val enabledHoveredScaleRatio: Float = 1.0f
            override val enabledHoveredSecondaryTextColor: Color = DsApplication.colors.enabledHoveredDefData.color
            override val enabledHoveredStrikedLineFillColor: Color = DsApplication.colors.enabledHoveredStrike.color
            override val enabledHoveredStrikedTextColor: Color = MT28Color.Transparent
            override val enabledHoveredStrokeColor: Color = MT28Color.Transparent
            override val enabledIdleBadgeFillColor: Color = MT28Color.Transparent
            override val enabledIdleFillColor: Color = MT28Color.Transparent
            override val enabledIdleFillGradient: DsGradient? = null
            override val enabledIdleIconColorKey: SoleaColors = DsApplication.colors.enabledIdleDefData
            override val enabledIdlePrimaryTextColor: Color = DsApplication.colors.enabledIdleDefData.color
            override val enabledIdleScaleRatio: Float = 1.0f
            override val enabledIdleSecondaryTextColor: Color = DsApplication.colors.enabledIdleDefData.color
            override val enabledIdleStrikedLineFillColor: Color = DsApplication.colors.enabledIdleStrike.color
            override val enabledIdleStrikedTextColor: Color = MT28Color.Transparent
            override val enabledIdleStrokeColor: Color = MT28Color.Transparent
            override val enabledTouchedBadgeFillColor: Color = MT28Color.Transparent
            override val enabledTouchedFillColor: Color = MT28Color.Transparent
            override val enabledTouchedFillGradient: DsGradient? = null
            override val enabledTouchedIconColorKey: SoleaColors = DsApplication.colors.enabledTouchedDefData
            override val enabledTouchedPrimaryTextColor: Color = DsApplication.colors.enabledTouchedDefData.color
            override val enabledTouchedScaleRatio: Float = 1.0f
            override val enabledTouchedSecondaryTextColor: Color = DsApplication.colors.enabledTouchedDefData.color
            override val enabledTouchedStrikedLineFillColor: Color = DsApplication.colors.enabledTouchedStrike.color
            override val enabledTouchedStrikedTextColor: Color = MT28Color.Transparent
            override val enabledTouchedStrokeColor: Color = MT28Color.Transparent
            /**
             * Opacity depends only on the enabled flag: 0.5 when disabled against 1.0 when
             * enabled, i.e. half.
             */
            override val disabledOpacity: Float = 0.5f
            override val enabledOpacity: Float = 1.0f
            /**
             * The focused and pressed bulbs share width, speed and opacity constants and differ
             * only in color. Focus uses the enabled-focused palette color and press uses
             * CitrineLight. Global bulbs take the LOBBY_CELL_STROKE constants and icon bulbs the
             * LOBBY_CELL_FILL ones.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa(DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_WIDTH, DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_SPEED, DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_OPACITY, DsApplication.colors.enabledFocusedDefData.color)
            /**
             * The default, focused and pressed global bulb keys are the same string, and so are
             * all the icon bulb keys. Renaming one alone makes that state name a different style
             * from the others.
             */
            override val focusedGlobalBulbStyleKey: String = "RedCarpetGlobalBulb"
            override val focusedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa(DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_WIDTH, DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_SPEED, DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_OPACITY, DsApplication.colors.enabledFocusedDefData.color)
            override val focusedIconBulbStyleKey: String = "AllCellsIconBulb"
            /**
             * Icon opacity is 0 in the focused, hovered and touched states and 1 only in idle, so
             * in this style the icon is visible only while the button is idle.
             */
            override val focusedIconOpacity: Float = 0.0f
            /**
             * All four loader styles (focused, hovered, idle, touched) use the same key and the
             * same Iarantev500 color, so the loader looks the same in every interaction state.
             */
            override val focusedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas(MT28Color.Iarantev500)
            override val focusedLoaderStyleKey: String = "RedCarpetLoader"
            override val hoveredIconOpacity: Float = 0.0f
            override val hoveredLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas(MT28Color.Iarantev500)
            override val hoveredLoaderStyleKey: String = "RedCarpetLoader"
            override val idleIconOpacity: Float = 1.0f
            override val idleLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas(MT28Color.Iarantev500)
            override val idleLoaderStyleKey: String = "RedCarpetLoader"
            override val pressedGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa(DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_WIDTH, DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_SPEED, DsBulb.DefaultValue.LOBBY_CELL_STROKE_BULB_OPACITY, MT28Color.CitrineLight)
            override val pressedGlobalBulbStyleKey: String = "RedCarpetGlobalBulb"
            override val pressedIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa(DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_WIDTH, DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_SPEED, DsBulb.DefaultValue.LOBBY_CELL_FILL_BULB_OPACITY, MT28Color.CitrineLight)
            override val pressedIconBulbStyleKey: String = "AllCellsIconBulb"
            override val touchedIconOpacity: Float = 0.0f
            override val touchedLoaderStyleData: DsLoader.Style.Ceas = DsLoader.Style.Ceas(MT28Color.Iarantev500)
            override val touchedLoaderStyleKey: String = "RedCarpetLoader"
        }

        /**
         * In Iekichi most colors are Color.Unspecified, Compose's marker for "no color", which a
         * consumer has to treat as unset rather than paint. Strokes, enabled fills and enabled
         * striked text are set to Transparent instead, and every icon color key is
         * MT28_Transparent. Both bulb style keys are null and both bulb data use Dwafa defaults.
         * Members not overridden here keep BaseStyle's values. Its opacities (0.5 and 1.0) and its
         * scale ratios (all 1.0) match Genji.
         */
        @Immutable
        object Iekichi : BaseStyle() {
            /**
             * @see DsButton.Style.BaseStyle.defaultGlobalBulbStyleData
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa()

            /**
             * @see DsButton.Style.BaseStyle.defaultGlobalBulbStyleKey
             */
            override val defaultGlobalBulbStyleKey: String? = null

            /**
             * @see DsButton.Style.BaseStyle.defaultIconBulbStyleData
             */
            override val defaultIconBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa()

            /**
             * @see DsButton.Style.BaseStyle.defaultIconBulbStyleKey
             */
            override val defaultIconBulbStyleKey: String? = null

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedBadgeFillColor
             */
            override val disabledFocusedBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedFillColor
             */
            override val disabledFocusedFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedFillGradient
             */
            override val disabledFocusedFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedIconColorKey
             */
            override val disabledFocusedIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedPrimaryTextColor
             */
            override val disabledFocusedPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedScaleRatio
             */
            override val disabledFocusedScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedSecondaryTextColor
             */
            override val disabledFocusedSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedStrikedLineFillColor
             */
            override val disabledFocusedStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedStrikedTextColor
             */
            override val disabledFocusedStrikedTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledFocusedStrokeColor
             */
            override val disabledFocusedStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredBadgeFillColor
             */
            override val disabledHoveredBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredFillColor
             */
            override val disabledHoveredFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredFillGradient
             */
            override val disabledHoveredFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredIconColorKey
             */
            override val disabledHoveredIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredPrimaryTextColor
             */
            override val disabledHoveredPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredScaleRatio
             */
            override val disabledHoveredScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredSecondaryTextColor
             */
            override val disabledHoveredSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredStrikedLineFillColor
             */
            override val disabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredStrikedTextColor
             */
            override val disabledHoveredStrikedTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledHoveredStrokeColor
             */
            override val disabledHoveredStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleBadgeFillColor
             */
            override val disabledIdleBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleFillColor
             */
            override val disabledIdleFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleFillGradient
             */
            override val disabledIdleFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleIconColorKey
             */
            override val disabledIdleIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledIdlePrimaryTextColor
             */
            override val disabledIdlePrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleScaleRatio
             */
            override val disabledIdleScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleSecondaryTextColor
             */
            override val disabledIdleSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleStrikedLineFillColor
             */
            override val disabledIdleStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleStrikedTextColor
             */
            override val disabledIdleStrikedTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledIdleStrokeColor
             */
            override val disabledIdleStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledOpacity
             */
            override val disabledOpacity: Float = 0.5f

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedBadgeFillColor
             */
            override val disabledTouchedBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedFillColor
             */
            override val disabledTouchedFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedFillGradient
             */
            override val disabledTouchedFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedIconColorKey
             */
            override val disabledTouchedIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedPrimaryTextColor
             */
            override val disabledTouchedPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedScaleRatio
             */
            override val disabledTouchedScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedSecondaryTextColor
             */
            override val disabledTouchedSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedStrikedLineFillColor
             */
            override val disabledTouchedStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedStrikedTextColor
             */
            override val disabledTouchedStrikedTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.disabledTouchedStrokeColor
             */
            override val disabledTouchedStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedBadgeFillColor
             */
            override val enabledFocusedBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedFillColor
             */
            override val enabledFocusedFillColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedFillGradient
             */
            override val enabledFocusedFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedIconColorKey
             */
            override val enabledFocusedIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedPrimaryTextColor
             */
            override val enabledFocusedPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedScaleRatio
             */
            override val enabledFocusedScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedSecondaryTextColor
             */
            override val enabledFocusedSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedStrikedLineFillColor
             */
            override val enabledFocusedStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedStrikedTextColor
             */
            override val enabledFocusedStrikedTextColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledFocusedStrokeColor
             */
            override val enabledFocusedStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredBadgeFillColor
             */
            override val enabledHoveredBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredFillColor
             */
            override val enabledHoveredFillColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredFillGradient
             */
            override val enabledHoveredFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredIconColorKey
             */
            override val enabledHoveredIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredPrimaryTextColor
             */
            override val enabledHoveredPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredScaleRatio
             */
            override val enabledHoveredScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredSecondaryTextColor
             */
            override val enabledHoveredSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredStrikedLineFillColor
             */
            override val enabledHoveredStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredStrikedTextColor
             */
            override val enabledHoveredStrikedTextColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledHoveredStrokeColor
             */
            override val enabledHoveredStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleBadgeFillColor
             */
            override val enabledIdleBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleFillColor
             */
            override val enabledIdleFillColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleFillGradient
             */
            override val enabledIdleFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleIconColorKey
             */
            override val enabledIdleIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledIdlePrimaryTextColor
             */
            override val enabledIdlePrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleScaleRatio
             */
            override val enabledIdleScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleSecondaryTextColor
             */
            override val enabledIdleSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleStrikedLineFillColor
             */
            override val enabledIdleStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleStrikedTextColor
             */
            override val enabledIdleStrikedTextColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledIdleStrokeColor
             */
            override val enabledIdleStrokeColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledOpacity
             */
            override val enabledOpacity: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedBadgeFillColor
             */
            override val enabledTouchedBadgeFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedFillColor
             */
            override val enabledTouchedFillColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedFillGradient
             */
            override val enabledTouchedFillGradient: DsGradient? = null

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedIconColorKey
             */
            override val enabledTouchedIconColorKey: SoleaColors = SoleaColors.MT28_Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedPrimaryTextColor
             */
            override val enabledTouchedPrimaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedScaleRatio
             */
            override val enabledTouchedScaleRatio: Float = 1.0f

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedSecondaryTextColor
             */
            override val enabledTouchedSecondaryTextColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedStrikedLineFillColor
             */
            override val enabledTouchedStrikedLineFillColor: Color = Color.Unspecified

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedStrikedTextColor
             */
            override val enabledTouchedStrikedTextColor: Color = MT28Color.Transparent

            /**
             * @see DsButton.Style.BaseStyle.enabledTouchedStrokeColor
             */
            override val enabledTouchedStrokeColor: Color = MT28Color.Transparent
        }
    }
}
