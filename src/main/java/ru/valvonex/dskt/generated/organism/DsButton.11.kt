package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsButton {

    @Immutable
    object Style {
        /**
         * Every property is open and has a default, so a style object overrides only what differs.
         * The by-state lambdas read the fields when they are invoked, not when BaseStyle is built.
         * That is what makes a subclass override show up. A subclass object's own fields are set
         * only after this constructor has run, so reading a field here while building the lambda
         * would see the subclass field before it holds its value.
         */
        @Immutable
        open class BaseStyle {
            open val iconOpacityByState: (DsButtonState) -> Float = {
                when (it) {
                    DsButtonState.IdleEnabled -> idleIconOpacity
                    DsButtonState.TouchedEnabled -> touchedIconOpacity
                    DsButtonState.HoveredEnabled -> hoveredIconOpacity
                    DsButtonState.FocusedEnabled -> focusedIconOpacity
                    // There is no pressed field, so PressedEnabled shares the focused value. Every
                    // lambda in this class pairs them this way except the two bulb lambdas, which
                    // have pressed fields of their own.
                    DsButtonState.PressedEnabled -> focusedIconOpacity
                    // Icon opacity and loader have no disabled fields. Each disabled state reuses
                    // the value of the same interaction: DisabledIdle gets idle, DisabledTouched
                    // gets touched, and so on. With the defaults, all nine states give 1f.
                    DsButtonState.DisabledIdle -> idleIconOpacity
                    DsButtonState.DisabledTouched -> touchedIconOpacity
                    DsButtonState.DisabledHovered -> hoveredIconOpacity
                    DsButtonState.DisabledFocused -> focusedIconOpacity
                }
            }
            /**
             * Only FocusedEnabled and PressedEnabled can yield a bulb. Every other state returns
             * null through the else branch. Because of that branch, a DsButtonState added later
             * compiles here without any change and also gets null. With the BaseStyle defaults
             * both branches are null. In Amei both return Dwafa.
             */
            open val iconBulbStyleDataByState: (DsButtonState) -> DsBulb.Style.BaseStyle? = {
                when (it) {
                    DsButtonState.FocusedEnabled -> focusedIconBulbStyleData
                    DsButtonState.PressedEnabled -> pressedIconBulbStyleData
                    else -> null
                }
            }
            /**
             * The DsAtmosphereKey receiver means callers can invoke this only with a
             * DsAtmosphereKey in scope. The body returns the style field unchanged. For example,
             * in Amei PressedEnabled maps to enabledFocusedPrimaryTextColor, which is
             * background20, and DisabledTouched gives backgroundWhite00.
             */
            open val primaryTextColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdlePrimaryTextColor
                    DsButtonState.TouchedEnabled -> enabledTouchedPrimaryTextColor
                    DsButtonState.HoveredEnabled -> enabledHoveredPrimaryTextColor
                    DsButtonState.FocusedEnabled -> enabledFocusedPrimaryTextColor
                    DsButtonState.PressedEnabled -> enabledFocusedPrimaryTextColor
                    DsButtonState.DisabledIdle -> disabledIdlePrimaryTextColor
                    DsButtonState.DisabledTouched -> disabledTouchedPrimaryTextColor
                    DsButtonState.DisabledHovered -> disabledHoveredPrimaryTextColor
                    DsButtonState.DisabledFocused -> disabledFocusedPrimaryTextColor
                }
            }
            open val secondaryTextColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleSecondaryTextColor
                    DsButtonState.TouchedEnabled -> enabledTouchedSecondaryTextColor
                    DsButtonState.HoveredEnabled -> enabledHoveredSecondaryTextColor
                    DsButtonState.FocusedEnabled -> enabledFocusedSecondaryTextColor
                    DsButtonState.PressedEnabled -> enabledFocusedSecondaryTextColor
                    DsButtonState.DisabledIdle -> disabledIdleSecondaryTextColor
                    DsButtonState.DisabledTouched -> disabledTouchedSecondaryTextColor
                    DsButtonState.DisabledHovered -> disabledHoveredSecondaryTextColor
                    DsButtonState.DisabledFocused -> disabledFocusedSecondaryTextColor
                }
            }
            /**
             * In the base, both idle states are Color.Transparent, an alpha of zero. Striked text
             * therefore draws nothing visible when idle unless a style overrides it.
             */
            open val strikedTextColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleStrikedTextColor
                    DsButtonState.TouchedEnabled -> enabledTouchedStrikedTextColor
                    DsButtonState.HoveredEnabled -> enabledHoveredStrikedTextColor
                    DsButtonState.FocusedEnabled -> enabledFocusedStrikedTextColor
                    DsButtonState.PressedEnabled -> enabledFocusedStrikedTextColor
                    DsButtonState.DisabledIdle -> disabledIdleStrikedTextColor
                    DsButtonState.DisabledTouched -> disabledTouchedStrikedTextColor
                    DsButtonState.DisabledHovered -> disabledHoveredStrikedTextColor
                    DsButtonState.DisabledFocused -> disabledFocusedStrikedTextColor
                }
            }
            open val badgeFillColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleBadgeFillColor
                    DsButtonState.TouchedEnabled -> enabledTouchedBadgeFillColor
                    DsButtonState.HoveredEnabled -> enabledHoveredBadgeFillColor
                    DsButtonState.FocusedEnabled -> enabledFocusedBadgeFillColor
                    DsButtonState.PressedEnabled -> enabledFocusedBadgeFillColor
                    DsButtonState.DisabledIdle -> disabledIdleBadgeFillColor
                    DsButtonState.DisabledTouched -> disabledTouchedBadgeFillColor
                    DsButtonState.DisabledHovered -> disabledHoveredBadgeFillColor
                    DsButtonState.DisabledFocused -> disabledFocusedBadgeFillColor
                }
            }
            open val globalBulbStyleDataByState: (DsButtonState) -> DsBulb.Style.BaseStyle? = {
                when (it) {
                    DsButtonState.FocusedEnabled -> focusedGlobalBulbStyleData
                    DsButtonState.PressedEnabled -> pressedGlobalBulbStyleData
                    else -> null
                }
            }
            /**
             * In the base, idle and all four disabled states are Color.Transparent. Only enabled
             * touched, hovered and focused get background10.
             */
            open val fillColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleFillColor
                    DsButtonState.TouchedEnabled -> enabledTouchedFillColor
                    DsButtonState.HoveredEnabled -> enabledHoveredFillColor
                    DsButtonState.FocusedEnabled -> enabledFocusedFillColor
                    DsButtonState.PressedEnabled -> enabledFocusedFillColor
                    DsButtonState.DisabledIdle -> disabledIdleFillColor
                    DsButtonState.DisabledTouched -> disabledTouchedFillColor
                    DsButtonState.DisabledHovered -> disabledHoveredFillColor
                    DsButtonState.DisabledFocused -> disabledFocusedFillColor
                }
            }
            /**
             * The result is nullable. Every gradient field is null in both BaseStyle and Amei, so
             * this returns null in all nine states.
             */
            open val fillGradientByState: DsAtmosphereKey.(DsButtonState) -> DsGradient? = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleFillGradient
                    DsButtonState.TouchedEnabled -> enabledTouchedFillGradient
                    DsButtonState.HoveredEnabled -> enabledHoveredFillGradient
                    DsButtonState.FocusedEnabled -> enabledFocusedFillGradient
                    DsButtonState.PressedEnabled -> enabledFocusedFillGradient
                    DsButtonState.DisabledIdle -> disabledIdleFillGradient
                    DsButtonState.DisabledTouched -> disabledTouchedFillGradient
                    DsButtonState.DisabledHovered -> disabledHoveredFillGradient
                    DsButtonState.DisabledFocused -> disabledFocusedFillGradient
                }
            }
            /**
             * The Data fields default to null, so in BaseStyle this lambda returns null in every
             * state and callers must handle null. The loader key strings are not consulted.
             */
            open val loaderStyleDataByState: (DsButtonState) -> DsLoader.Style.BaseStyle? = {
                when (it) {
                    DsButtonState.IdleEnabled -> idleLoaderStyleData
                    DsButtonState.TouchedEnabled -> touchedLoaderStyleData
                    DsButtonState.HoveredEnabled -> hoveredLoaderStyleData
                    DsButtonState.FocusedEnabled -> focusedLoaderStyleData
                    DsButtonState.PressedEnabled -> focusedLoaderStyleData
                    DsButtonState.DisabledIdle -> idleLoaderStyleData
                    DsButtonState.DisabledTouched -> touchedLoaderStyleData
                    DsButtonState.DisabledHovered -> hoveredLoaderStyleData
                    DsButtonState.DisabledFocused -> focusedLoaderStyleData
                }
            }
            /**
             * Unlike the other color lambdas, this returns a SoleaColors key, not a resolved
             * Color. In the base, enabled states get primary and disabled states get
             * placeholdersDisabled.
             */
            open val iconColorKeyByState: DsAtmosphereKey.(DsButtonState) -> SoleaColors = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleIconColorKey
                    DsButtonState.TouchedEnabled -> enabledTouchedIconColorKey
                    DsButtonState.HoveredEnabled -> enabledHoveredIconColorKey
                    DsButtonState.FocusedEnabled -> enabledFocusedIconColorKey
                    DsButtonState.PressedEnabled -> enabledFocusedIconColorKey
                    DsButtonState.DisabledIdle -> disabledIdleIconColorKey
                    DsButtonState.DisabledTouched -> disabledTouchedIconColorKey
                    DsButtonState.DisabledHovered -> disabledHoveredIconColorKey
                    DsButtonState.DisabledFocused -> disabledFocusedIconColorKey
                }
            }
            /**
             * In the base, enabled states stroke with attract and disabled states with
             * background70.
             */
            open val strokeColorByState: DsAtmosphereKey.(DsButtonState) -> Color = { it ->
                when (it) {
                    DsButtonState.IdleEnabled -> enabledIdleStrokeColor
                    DsButtonState.TouchedEnabled -> enabledTouchedStrokeColor
                    DsButtonState.HoveredEnabled -> enabledHoveredStrokeColor
                    DsButtonState.FocusedEnabled -> enabledFocusedStrokeColor
                    DsButtonState.PressedEnabled -> enabledFocusedStrokeColor
                    DsButtonState.DisabledIdle -> disabledIdleStrokeColor
                    DsButtonState.DisabledTouched -> disabledTouchedStrokeColor
                    DsButtonState.DisabledHovered -> disabledHoveredStrokeColor
                    DsButtonState.DisabledFocused -> disabledFocusedStrokeColor
                }
            }
            /**
             * None of the lambdas in this class read these key strings. They read only the
             * matching Data fields. Changing a key alone leaves every by-state result unchanged.
             */
            open val defaultGlobalBulbStyleKey: String = DsBulb.Enabled
            open val focusedGlobalBulbStyleKey: String = DsBulb.Enabled
            open val pressedGlobalBulbStyleKey: String = DsBulb.Enabled

            open val defaultIconBulbStyleKey: String = DsBulb.Enabled
            open val focusedIconBulbStyleKey: String = DsBulb.Enabled
            open val pressedIconBulbStyleKey: String = DsBulb.Enabled

            open val idleLoaderStyleKey: String = DsLoader.Touched
            open val touchedLoaderStyleKey: String = DsLoader.Touched
            open val hoveredLoaderStyleKey: String = DsLoader.Touched
            open val focusedLoaderStyleKey: String = DsLoader.Touched

            /**
             * With these null defaults, both bulb lambdas return null in every state unless a
             * subclass overrides the Data fields.
             */
            open val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle? = null
            open val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle? = null
            open val focusedIconBulbStyleData: DsBulb.Style.BaseStyle? = null
            open val pressedIconBulbStyleData: DsBulb.Style.BaseStyle? = null

            open val idleLoaderStyleData: DsLoader.Style.BaseStyle? = null
            open val touchedLoaderStyleData: DsLoader.Style.BaseStyle? = null
            open val hoveredLoaderStyleData: DsLoader.Style.BaseStyle? = null
            open val focusedLoaderStyleData: DsLoader.Style.BaseStyle? = null

            open val enabledIdleIconColorKey: SoleaColors = SoleaAtmosphere.primary
            open val enabledTouchedIconColorKey: SoleaColors = SoleaAtmosphere.primary
            open val enabledHoveredIconColorKey: SoleaColors = SoleaAtmosphere.primary
            open val enabledFocusedIconColorKey: SoleaColors = SoleaAtmosphere.primary
            open val disabledIdleIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled
            open val disabledTouchedIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled
            open val disabledHoveredIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled
            open val disabledFocusedIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled

            open val enabledIdlePrimaryTextColor: Color = DsAtmosphereDefaults.background30
            open val enabledTouchedPrimaryTextColor: Color = DsAtmosphereDefaults.background30
            open val enabledHoveredPrimaryTextColor: Color = DsAtmosphereDefaults.background30
            open val enabledFocusedPrimaryTextColor: Color = DsAtmosphereDefaults.background30
            open val disabledIdlePrimaryTextColor: Color = DsAtmosphereDefaults.background60
            open val disabledTouchedPrimaryTextColor: Color = DsAtmosphereDefaults.background60
            open val disabledHoveredPrimaryTextColor: Color = DsAtmosphereDefaults.background60

            open val disabledFocusedPrimaryTextColor: Color = DsAtmosphereDefaults.background60

            open val enabledIdleSecondaryTextColor: Color = DsAtmosphereDefaults.background50
            open val enabledTouchedSecondaryTextColor: Color = DsAtmosphereDefaults.background50

            open val enabledHoveredSecondaryTextColor: Color = DsAtmosphereDefaults.background50

            open val enabledFocusedSecondaryTextColor: Color = DsAtmosphereDefaults.background50

            open val disabledIdleSecondaryTextColor: Color = DsAtmosphereDefaults.background80

            open val disabledTouchedSecondaryTextColor: Color = DsAtmosphereDefaults.background80

            open val disabledHoveredSecondaryTextColor: Color = DsAtmosphereDefaults.background80

            open val disabledFocusedSecondaryTextColor: Color = DsAtmosphereDefaults.background80

            open val enabledIdleStrikedTextColor: Color = Color.Transparent
            open val enabledTouchedStrikedTextColor: Color = DsAtmosphereDefaults.background50
            open val enabledHoveredStrikedTextColor: Color = DsAtmosphereDefaults.background50
            open val enabledFocusedStrikedTextColor: Color = DsAtmosphereDefaults.background50
            open val disabledIdleStrikedTextColor: Color = Color.Transparent
            open val disabledTouchedStrikedTextColor: Color = DsAtmosphereDefaults.background80
            open val disabledHoveredStrikedTextColor: Color = DsAtmosphereDefaults.background80

            open val disabledFocusedStrikedTextColor: Color = DsAtmosphereDefaults.background80

            open val enabledIdleStrikedLineFillColor: Color = Color.Transparent
            open val enabledTouchedStrikedLineFillColor: Color = DsAtmosphereDefaults.background50

            open val enabledHoveredStrikedLineFillColor: Color = DsAtmosphereDefaults.background50

            open val enabledFocusedStrikedLineFillColor: Color = DsAtmosphereDefaults.background50

            open val disabledIdleStrikedLineFillColor: Color = Color.Transparent
            open val disabledTouchedStrikedLineFillColor: Color = DsAtmosphereDefaults.background80

            open val disabledHoveredStrikedLineFillColor: Color = DsAtmosphereDefaults.background80

            open val disabledFocusedStrikedLineFillColor: Color = DsAtmosphereDefaults.background80

            open val enabledIdleBadgeFillColor: Color = DsAtmosphereDefaults.attract
            open val enabledTouchedBadgeFillColor: Color = DsAtmosphereDefaults.attract
            open val enabledHoveredBadgeFillColor: Color = DsAtmosphereDefaults.attract
            open val enabledFocusedBadgeFillColor: Color = DsAtmosphereDefaults.attract
            open val disabledIdleBadgeFillColor: Color = DsAtmosphereDefaults.background70
            open val disabledTouchedBadgeFillColor: Color = DsAtmosphereDefaults.background70
            open val disabledHoveredBadgeFillColor: Color = DsAtmosphereDefaults.background70

            open val disabledFocusedBadgeFillColor: Color = DsAtmosphereDefaults.background70

            open val enabledIdleFillColor: Color = Color.Transparent
            open val enabledTouchedFillColor: Color = DsAtmosphereDefaults.background10
            open val enabledHoveredFillColor: Color = DsAtmosphereDefaults.background10
            open val enabledFocusedFillColor: Color = DsAtmosphereDefaults.background10
            open val disabledIdleFillColor: Color = Color.Transparent
            open val disabledTouchedFillColor: Color = Color.Transparent
            open val disabledHoveredFillColor: Color = Color.Transparent
            open val disabledFocusedFillColor: Color = Color.Transparent
            open val enabledIdleFillGradient: DsGradient? = null
            open val enabledTouchedFillGradient: DsGradient? = null
            open val enabledHoveredFillGradient: DsGradient? = null
            open val enabledFocusedFillGradient: DsGradient? = null
            open val disabledIdleFillGradient: DsGradient? = null
            open val disabledTouchedFillGradient: DsGradient? = null
            open val disabledHoveredFillGradient: DsGradient? = null

            open val disabledFocusedFillGradient: DsGradient? = null

            open val enabledIdleStrokeColor: Color = DsAtmosphereDefaults.attract
            open val enabledTouchedStrokeColor: Color = DsAtmosphereDefaults.attract
            open val enabledHoveredStrokeColor: Color = DsAtmosphereDefaults.attract
            open val enabledFocusedStrokeColor: Color = DsAtmosphereDefaults.attract
            open val disabledIdleStrokeColor: Color = DsAtmosphereDefaults.background70
            open val disabledTouchedStrokeColor: Color = DsAtmosphereDefaults.background70
            open val disabledHoveredStrokeColor: Color = DsAtmosphereDefaults.background70
            open val disabledFocusedStrokeColor: Color = DsAtmosphereDefaults.background70
            /**
             * Every opacity and scale ratio defaults to 1f, which leaves alpha and size as they
             * are.
             */
            open val disabledOpacity: Float = 1f
            open val enabledOpacity: Float = 1f
            open val idleIconOpacity: Float = 1f
            open val touchedIconOpacity: Float = 1f
            open val hoveredIconOpacity: Float = 1f
            open val focusedIconOpacity: Float = 1f
            open val enabledIdleScaleRatio: Float = 1f
            open val enabledTouchedScaleRatio: Float = 1f
            open val enabledHoveredScaleRatio: Float = 1f
            open val enabledFocusedScaleRatio: Float = 1f
            open val disabledIdleScaleRatio: Float = 1f
            open val disabledTouchedScaleRatio: Float = 1f
            open val disabledHoveredScaleRatio: Float = 1f
            open val disabledFocusedScaleRatio: Float = 1f
        }

        /**
         * Amei style
         */
        @Immutable
        object Amei : BaseStyle() {
            /**
             * These key values match the base. The overrides that change what the lambdas return
             * are the Data fields below.
             */
            override val focusedGlobalBulbStyleKey: String = DsBulb.Enabled
            override val pressedGlobalBulbStyleKey: String = DsBulb.Enabled

            /**
             * Global and icon bulbs both use Dwafa for focused and pressed, so FocusedEnabled and
             * PressedEnabled yield the same bulb in Amei. Every other state still gets null.
             */
            override val focusedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedGlobalBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val focusedIconBulbStyleKey: String = DsBulb.Enabled
            override val pressedIconBulbStyleKey: String = DsBulb.Enabled

            override val focusedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val pressedIconBulbStyleData: DsBulb.Style.BaseStyle = DsBulb.Style.Dwafa

            override val idleLoaderStyleKey: String = DsLoader.Touched
            override val touchedLoaderStyleKey: String = DsLoader.Touched
            override val hoveredLoaderStyleKey: String = DsLoader.Touched
            override val focusedLoaderStyleKey: String = DsLoader.Touched

            /**
             * All four loader fields are non-null, so in Amei loaderStyleDataByState returns Ceas
             * for all nine states.
             */
            override val idleLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val touchedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val hoveredLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas
            override val focusedLoaderStyleData: DsLoader.Style.BaseStyle = DsLoader.Style.Ceas

            override val idleIconOpacity: Float = 1f
            override val touchedIconOpacity: Float = 1f
            override val hoveredIconOpacity: Float = 1f
            override val focusedIconOpacity: Float = 1f

            /**
             * All nine gradients stay null, matching the base.
             */
            override val disabledHoveredFillGradient: DsGradient? = null
            override val enabledTouchedFillGradient: DsGradient? = null
            override val disabledFocusedFillGradient: DsGradient? = null
            override val disabledIdleFillGradient: DsGradient? = null
            override val disabledTouchedFillGradient: DsGradient? = null

            override val enabledIdleFillGradient: DsGradient? = null
            override val enabledHoveredFillGradient: DsGradient? = null
            override val enabledFocusedFillGradient: DsGradient? = null

            // Enabled

            override val enabledIdleIconColorKey: SoleaColors = SoleaAtmosphere.attract

            override val enabledTouchedIconColorKey: SoleaColors = SoleaAtmosphere.attract

            /**
             * Hovered is the only enabled state using primary. Idle, touched and focused use
             * attract, and PressedEnabled follows focused, so it also gets attract.
             */
            override val enabledHoveredIconColorKey: SoleaColors = SoleaAtmosphere.primary

            override val enabledFocusedIconColorKey: SoleaColors = SoleaAtmosphere.attract

            override val enabledIdlePrimaryTextColor: Color = DsAtmosphereDefaults.background20
            /**
             * Touched departs from the other enabled states. Primary text is backgroundWhite00,
             * while secondary and striked text are background10.
             */
            override val enabledTouchedPrimaryTextColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val enabledHoveredPrimaryTextColor: Color = DsAtmosphereDefaults.background20

            override val enabledFocusedPrimaryTextColor: Color = DsAtmosphereDefaults.background20

            override val enabledIdleSecondaryTextColor: Color = DsAtmosphereDefaults.background60
            override val enabledTouchedSecondaryTextColor: Color = DsAtmosphereDefaults.background10

            override val enabledHoveredSecondaryTextColor: Color = DsAtmosphereDefaults.background60
            override val enabledFocusedSecondaryTextColor: Color = DsAtmosphereDefaults.background60

            override val enabledIdleStrikedTextColor: Color = DsAtmosphereDefaults.background20
            override val enabledTouchedStrikedTextColor: Color = DsAtmosphereDefaults.background10

            override val enabledHoveredStrikedTextColor: Color = DsAtmosphereDefaults.background20

            override val enabledFocusedStrikedTextColor: Color = DsAtmosphereDefaults.background20
            override val enabledIdleStrikedLineFillColor: Color = DsAtmosphereDefaults.background30
            override val enabledTouchedStrikedLineFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val enabledHoveredStrikedLineFillColor: Color = DsAtmosphereDefaults.background20

            override val enabledFocusedStrikedLineFillColor: Color = DsAtmosphereDefaults.background20

            override val enabledIdleBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00
            override val enabledTouchedBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val enabledHoveredBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val enabledFocusedBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            /**
             * Stroke is Color.Transparent in every enabled state. Disabled strokes below are
             * background50, except touched, which is backgroundWhite00.
             */
            override val enabledIdleStrokeColor: Color = Color.Transparent
            override val enabledTouchedStrokeColor: Color = Color.Transparent

            override val enabledHoveredStrokeColor: Color = Color.Transparent

            override val enabledFocusedStrokeColor: Color = Color.Transparent

            override val enabledIdleScaleRatio: Float = 1f
            override val enabledTouchedScaleRatio: Float = 1f

            override val enabledHoveredScaleRatio: Float = 1f

            override val enabledFocusedScaleRatio: Float = 1f

            override val enabledOpacity: Float = 1f

            /**
             * Enabled fill is transparent here. The base already makes every disabled fill
             * transparent, so Amei's fill is transparent in all nine states.
             */
            override val enabledIdleFillColor: Color = Color.Transparent
            override val enabledTouchedFillColor: Color = Color.Transparent

            override val enabledHoveredFillColor: Color = Color.Transparent

            override val enabledFocusedFillColor: Color = Color.Transparent

            // Disabled

            override val disabledIdleIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled

            override val disabledTouchedIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled

            override val disabledHoveredIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled

            override val disabledFocusedIconColorKey: SoleaColors = SoleaAtmosphere.placeholdersDisabled

            override val disabledIdlePrimaryTextColor: Color = DsAtmosphereDefaults.background70
            /**
             * DisabledTouched uses backgroundWhite00 for primary, secondary and striked text,
             * striked line and stroke. The other disabled states use background70 or background50.
             */
            override val disabledTouchedPrimaryTextColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredPrimaryTextColor: Color = DsAtmosphereDefaults.background70

            override val disabledFocusedPrimaryTextColor: Color = DsAtmosphereDefaults.background70

            override val disabledIdleSecondaryTextColor: Color = DsAtmosphereDefaults.background70
            override val disabledTouchedSecondaryTextColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredSecondaryTextColor: Color = DsAtmosphereDefaults.background70
            override val disabledFocusedSecondaryTextColor: Color = DsAtmosphereDefaults.background70

            override val disabledIdleStrikedTextColor: Color = DsAtmosphereDefaults.background50
            override val disabledTouchedStrikedTextColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredStrikedTextColor: Color = DsAtmosphereDefaults.background50

            override val disabledFocusedStrikedTextColor: Color = DsAtmosphereDefaults.background50
            /**
             * Disabled idle striked line is background70, while hovered and focused are
             * background50.
             */
            override val disabledIdleStrikedLineFillColor: Color = DsAtmosphereDefaults.background70
            override val disabledTouchedStrikedLineFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredStrikedLineFillColor: Color = DsAtmosphereDefaults.background50

            override val disabledFocusedStrikedLineFillColor: Color = DsAtmosphereDefaults.background50

            /**
             * Together with the enabled overrides, badge fill is backgroundWhite00 in all nine
             * states.
             */
            override val disabledIdleBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00
            override val disabledTouchedBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledFocusedBadgeFillColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledIdleStrokeColor: Color = DsAtmosphereDefaults.background50
            override val disabledTouchedStrokeColor: Color = DsAtmosphereDefaults.backgroundWhite00

            override val disabledHoveredStrokeColor: Color = DsAtmosphereDefaults.background50

            override val disabledFocusedStrokeColor: Color = DsAtmosphereDefaults.background50

            override val disabledIdleScaleRatio: Float = 1f

            override val disabledTouchedScaleRatio: Float = 1f

            override val disabledHoveredScaleRatio: Float = 1f

            override val disabledFocusedScaleRatio: Float = 1f

            /**
             * Opacity and every scale ratio stay at 1f, the same as the base.
             */
            override val disabledOpacity: Float = 1f
        }
    }
}
