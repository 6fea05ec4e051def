/*
 * Holds fixed design tokens for a tile component and maps the current interaction state to
 * concrete values: colors, scale ratios and bulb style keys. Each variant group (icon mode,
 * status, style, text mode, title mode) is a nested object of singleton variants with a lazily
 * built `all` set. A caller picks a variant object, then invokes one of its ...ByState lambdas
 * with the enabled, selected or favorite flag and a TouchState. The lambda reads open properties
 * at call time, so a subclass's overrides decide the result. Nothing here is mutable; only the
 * lazy sets and the narrow and wide entries are initialized on first access.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsPlateTile {
    /**
     * Built once on first read, and the same instance is returned afterwards. It is a plain Narrow
     * instance rather than a subclass, so it yields Narrow's own default values.
     */
    val narrow by lazy {
        Narrow()
    }
    /**
     * Returns the Wide singleton. Wide overrides every open property with the same values Narrow
     * uses, so narrow and wide currently give identical results. Editing a Narrow default
     * therefore does not change wide.
     */
    val wide by lazy {
        Wide
    }
    /**
     * The two icon variants carry no properties, so callers can tell them apart only by identity
     * or by type.
     */
    @Immutable
    object IconMode {
        /**
         * setOf infers Set<BaseIconMode> from the two objects. Both are distinct singletons with
         * no equals override, so the set always holds exactly two entries, in declaration order.
         */
        val all by lazy {
            setOf(
                WithIcon,
                NoIcon,
            )
        }
        @Immutable
        object WithIcon : BaseIconMode()
        @Immutable
        object NoIcon : BaseIconMode()
        /**
         * An empty open base that exists only to give WithIcon and NoIcon a shared supertype.
         */
        @Immutable
        open class BaseIconMode()
    }
    /**
     * Status variants supply the status text color for the enabled and disabled states.
     */
    @Immutable
    object Status {
        val all by lazy {
            setOf(
                Default,
                Error,
            )
        }
        @Immutable
        object Default : BaseStatus() {
            /**
             * Both states use axum, so the enabled flag does not change the color for Default.
             */
            override val disabledStatusTextColor : Color = DsColor.axum.color
            override val enabledStatusTextColor : Color = DsColor.axum.color
        }
        @Immutable
        object Error : BaseStatus() {
            /**
             * Both states use hanoi, so Error also ignores the enabled flag.
             */
            override val disabledStatusTextColor : Color = DsColor.hanoi.color
            override val enabledStatusTextColor : Color = DsColor.hanoi.color
        }
        @Immutable
        open class BaseStatus() {
            /**
             * The lambda is created during BaseStatus construction but reads the properties only
             * when invoked, by which time subclass fields are set. Example:
             * Error.statusTextColorByState(false) matches !isEnabled and returns
             * disabledStatusTextColor, which is hanoi.
             */
            val statusTextColorByState: (Boolean) -> Color = { isEnabled ->
                when {
                    !isEnabled -> disabledStatusTextColor
                    isEnabled -> enabledStatusTextColor
                    else -> enabledStatusTextColor
                }
            }
            open val disabledStatusTextColor : Color = Color.Transparent
            open val enabledStatusTextColor : Color = Color.Transparent
        }
    }
    /**
     * Style variants supply the tile fill color for every combination of enabled, selected and
     * touch state.
     */
    @Immutable
    object Style {
        /**
         * Set<BaseStyle>; setOf keeps insertion order, so iteration yields Bosz, Khec, Khuz.
         */
        val all by lazy {
            setOf(
                Bosz,
                Khec,
                Khuz,
            )
        }
        @Immutable
        object Bosz : BaseStyle() {
            /**
             * Every fill here is a literal Color(Long). The six disabled values and both enabled
             * default values share one literal, while focused and pressed each have their own.
             * Selected and unselected entries match pairwise, so selection never changes Bosz's
             * fill.
             */
            override val disabledSelectedDefaultFillColor : Color = Color(0x511F1B2E)
            override val disabledSelectedFocusedFillColor : Color = Color(0x511F1B2E)
            override val disabledSelectedPressedFillColor : Color = Color(0x511F1B2E)
            override val disabledUnselectedDefaultFillColor : Color = Color(0x511F1B2E)
            override val disabledUnselectedFocusedFillColor : Color = Color(0x511F1B2E)
            override val disabledUnselectedPressedFillColor : Color = Color(0x511F1B2E)
            override val enabledSelectedDefaultFillColor : Color = Color(0x511F1B2E)
            override val enabledSelectedFocusedFillColor : Color = Color(0x51231F34)
            override val enabledSelectedPressedFillColor : Color = Color(0x51191524)
            override val enabledUnselectedDefaultFillColor : Color = Color(0x511F1B2E)
            override val enabledUnselectedFocusedFillColor : Color = Color(0x51231F34)
            override val enabledUnselectedPressedFillColor : Color = Color(0x51191524)
        }
        @Immutable
        object Khec : BaseStyle() {
            /**
             * All six disabled fills are varna, so when disabled, neither selection nor touch
             * state changes the fill.
             */
            override val disabledSelectedDefaultFillColor : Color = DsColor.varna.color
            override val disabledSelectedFocusedFillColor : Color = DsColor.varna.color
            override val disabledSelectedPressedFillColor : Color = DsColor.varna.color
            override val disabledUnselectedDefaultFillColor : Color = DsColor.varna.color
            override val disabledUnselectedFocusedFillColor : Color = DsColor.varna.color
            override val disabledUnselectedPressedFillColor : Color = DsColor.varna.color
            override val enabledSelectedDefaultFillColor : Color = DsColor.varna.color
            /**
             * The selected and unselected focused fills are the same literal, as are the two
             * pressed fills, so only the touch state varies the enabled fill.
             */
            override val enabledSelectedFocusedFillColor : Color = Color(0xFF231F34)
            override val enabledSelectedPressedFillColor : Color = Color(0xFF191524)
            override val enabledUnselectedDefaultFillColor : Color = DsColor.varna.color
            override val enabledUnselectedFocusedFillColor : Color = Color(0xFF231F34)
            override val enabledUnselectedPressedFillColor : Color = Color(0xFF191524)
        }
        @Immutable
        object Khuz : BaseStyle() {
            /**
             * Every value equals the matching Khec value line for line. The two objects are still
             * separate, so editing one does not change the other.
             */
            override val disabledSelectedDefaultFillColor : Color = DsColor.varna.color
            override val disabledSelectedFocusedFillColor : Color = DsColor.varna.color
            override val disabledSelectedPressedFillColor : Color = DsColor.varna.color
            override val disabledUnselectedDefaultFillColor : Color = DsColor.varna.color
            override val disabledUnselectedFocusedFillColor : Color = DsColor.varna.color
            override val disabledUnselectedPressedFillColor : Color = DsColor.varna.color
            override val enabledSelectedDefaultFillColor : Color = DsColor.varna.color
            override val enabledSelectedFocusedFillColor : Color = Color(0xFF231F34)
            override val enabledSelectedPressedFillColor : Color = Color(0xFF191524)
            override val enabledUnselectedDefaultFillColor : Color = DsColor.varna.color
            override val enabledUnselectedFocusedFillColor : Color = Color(0xFF231F34)
            override val enabledUnselectedPressedFillColor : Color = Color(0xFF191524)
        }
        @Immutable
        open class BaseStyle() {
            /**
             * The branches are checked top to bottom and the first match wins. Example:
             * Khec.fillColorByState(true, false, TouchState.Focused) fails the six disabled
             * branches and the three enabled-selected ones, matches the enabled-unselected-Focused
             * branch, and returns Color(0xFF231F34). A TouchState other than Idle, Focused or
             * Touched reaches else and gets enabledUnselectedPressedFillColor, whatever the two
             * flags are.
             */
            val fillColorByState: (Boolean, Boolean, TouchState) -> Color = { isEnabled, isSelected, gesture ->
                when {
                    !isEnabled && isSelected && gesture == TouchState.Idle -> disabledSelectedDefaultFillColor
                    !isEnabled && isSelected && gesture == TouchState.Focused -> disabledSelectedFocusedFillColor
                    !isEnabled && isSelected && gesture == TouchState.Touched -> disabledSelectedPressedFillColor
                    !isEnabled && !isSelected && gesture == TouchState.Idle -> disabledUnselectedDefaultFillColor
                    !isEnabled && !isSelected && gesture == TouchState.Focused -> disabledUnselectedFocusedFillColor
                    !isEnabled && !isSelected && gesture == TouchState.Touched -> disabledUnselectedPressedFillColor
                    isEnabled && isSelected && gesture == TouchState.Idle -> enabledSelectedDefaultFillColor
                    isEnabled && isSelected && gesture == TouchState.Focused -> enabledSelectedFocusedFillColor
                    isEnabled && isSelected && gesture == TouchState.Touched -> enabledSelectedPressedFillColor
                    isEnabled && !isSelected && gesture == TouchState.Idle -> enabledUnselectedDefaultFillColor
                    isEnabled && !isSelected && gesture == TouchState.Focused -> enabledUnselectedFocusedFillColor
                    isEnabled && !isSelected && gesture == TouchState.Touched -> enabledUnselectedPressedFillColor
                    else -> enabledUnselectedPressedFillColor
                }
            }
            open val disabledSelectedDefaultFillColor : Color = Color.Transparent
            open val disabledSelectedFocusedFillColor : Color = Color.Transparent
            open val disabledSelectedPressedFillColor : Color = Color.Transparent
            open val disabledUnselectedDefaultFillColor : Color = Color.Transparent
            open val disabledUnselectedFocusedFillColor : Color = Color.Transparent
            open val disabledUnselectedPressedFillColor : Color = Color.Transparent
            open val enabledSelectedDefaultFillColor : Color = Color.Transparent
            open val enabledSelectedFocusedFillColor : Color = Color.Transparent
            open val enabledSelectedPressedFillColor : Color = Color.Transparent
            open val enabledUnselectedDefaultFillColor : Color = Color.Transparent
            open val enabledUnselectedFocusedFillColor : Color = Color.Transparent
            open val enabledUnselectedPressedFillColor : Color = Color.Transparent
        }
    }
    /**
     * Two text-mode families, each with a Narrow and a Wide object and no properties. The family
     * can be tested with an `is WithDescription` or `is WithCaption` check, and the width by
     * identity.
     */
    @Immutable
    object TextMode {
        /**
         * Only the four nested objects are listed. A bare WithDescription() or WithCaption()
         * instance can be constructed because the classes are open with public constructors, but
         * it would not equal any element, since equals is not overridden.
         */
        val all by lazy {
            setOf(
                WithDescription.Narrow,
                WithDescription.Wide,
                WithCaption.Narrow,
                WithCaption.Wide,
            )
        }
        @Immutable
        open class WithDescription() : BaseTextMode() {
            companion object
            @Immutable
            object Narrow : WithDescription()
            @Immutable
            object Wide : WithDescription()
        }
        @Immutable
        open class WithCaption() : BaseTextMode() {
            companion object
            @Immutable
            object Narrow : WithCaption()
            @Immutable
            object Wide : WithCaption()
        }
        /**
         * An empty base that gives both families the shared supertype inferred for the `all` set.
         */
        @Immutable
        open class BaseTextMode() {
        }
    }
    /**
     * Same shape as TextMode: the OneLine and TwoLine families, each split into Narrow and Wide
     * objects with no properties.
     */
    @Immutable
    object TitleMode {
        /**
         * Holds four entries, and membership is by identity, so only these exact objects are found
         * by contains.
         */
        val all by lazy {
            setOf(
                OneLine.Narrow,
                OneLine.Wide,
                TwoLine.Narrow,
                TwoLine.Wide,
            )
        }
        @Immutable
        open class OneLine() : BaseTitleMode() {
            companion object
            @Immutable
            object Narrow : OneLine()
            @Immutable
            object Wide : OneLine()
        }
        @Immutable
        open class TwoLine() : BaseTitleMode() {
            companion object
            @Immutable
            object Narrow : TwoLine()
            @Immutable
            object Wide : TwoLine()
        }
        @Immutable
        open class BaseTitleMode() {
        }
    }
    @Immutable
    open class Narrow() {
        /**
         * Example: TouchState.Touched returns pressedScaleRatio. All three ratios are 1f here, so
         * the result is 1f for every state. Any other TouchState value falls to the pressed ratio.
         */
        val scaleRatioByState: (TouchState) -> Float = { gesture ->
            when (gesture) {
                TouchState.Idle -> defaultScaleRatio
                TouchState.Focused -> focusedScaleRatio
                TouchState.Touched -> pressedScaleRatio
                else -> pressedScaleRatio
            }
        }
        open val defaultScaleRatio : Float = 1f
        open val focusedScaleRatio : Float = 1f
        open val pressedScaleRatio : Float = 1f
        /**
         * When isFavorite is true the lambda picks the selected* keys, otherwise the unselected*
         * keys, in each case split by touch state. All six keys hold the same string, so the
         * current result does not depend on the inputs.
         */
        val bulbStyleKeyByState: (Boolean, TouchState) -> String = { isFavorite, gesture ->
            when {
                isFavorite && gesture == TouchState.Idle -> selectedDefaultBulbStyleKey
                isFavorite && gesture == TouchState.Focused -> selectedFocusedBulbStyleKey
                isFavorite && gesture == TouchState.Touched -> selectedPressedBulbStyleKey
                !isFavorite && gesture == TouchState.Idle -> unselectedDefaultBulbStyleKey
                !isFavorite && gesture == TouchState.Focused -> unselectedFocusedBulbStyleKey
                !isFavorite && gesture == TouchState.Touched -> unselectedPressedBulbStyleKey
                else -> unselectedPressedBulbStyleKey
            }
        }
        open val selectedDefaultBulbStyleKey : String = "dwafa"
        open val selectedFocusedBulbStyleKey : String = "dwafa"
        open val selectedPressedBulbStyleKey : String = "dwafa"
        open val unselectedDefaultBulbStyleKey : String = "dwafa"
        open val unselectedFocusedBulbStyleKey : String = "dwafa"
        open val unselectedPressedBulbStyleKey : String = "dwafa"
        /**
         * The branches mirror bulbStyleKeyByState, so for the same inputs both lambdas pick the
         * same slot, such as selectedFocused. The return type is fixed to DsBulb.Style.Dwafa, so
         * an override can only supply a value of that type.
         */
        val bulbStyleByState: (Boolean, TouchState) -> DsBulb.Style.Dwafa = { isFavorite, gesture ->
            when {
                isFavorite && gesture == TouchState.Idle -> selectedDefaultBulbStyle
                isFavorite && gesture == TouchState.Focused -> selectedFocusedBulbStyle
                isFavorite && gesture == TouchState.Touched -> selectedPressedBulbStyle
                !isFavorite && gesture == TouchState.Idle -> unselectedDefaultBulbStyle
                !isFavorite && gesture == TouchState.Focused -> unselectedFocusedBulbStyle
                !isFavorite && gesture == TouchState.Touched -> unselectedPressedBulbStyle
                else -> unselectedPressedBulbStyle
            }
        }
        open val selectedDefaultBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val selectedFocusedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val selectedPressedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val unselectedDefaultBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val unselectedFocusedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        open val unselectedPressedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        /**
         * Both Boolean values are listed, so the result always comes from one of the two named
         * properties. Example: false returns disabledTitleTextColor, which is sofia.
         */
        val titleTextColorByState: (Boolean) -> Color = { isEnabled ->
            when (isEnabled) {
                false -> disabledTitleTextColor
                true -> enabledTitleTextColor
                else -> enabledTitleTextColor
            }
        }
        /**
         * This lambda and the three that follow use the same two-way pattern as the title color,
         * each reading its own disabled and enabled pair.
         */
        val captionNoteTextColorByState: (Boolean) -> Color = { isEnabled ->
            when (isEnabled) {
                false -> disabledCaptionNoteTextColor
                true -> enabledCaptionNoteTextColor
                else -> enabledCaptionNoteTextColor
            }
        }
        val captionTextColorByState: (Boolean) -> Color = { isEnabled ->
            when (isEnabled) {
                false -> disabledCaptionTextColor
                true -> enabledCaptionTextColor
                else -> enabledCaptionTextColor
            }
        }
        val descriptionTextColorByState: (Boolean) -> Color = { isEnabled ->
            when (isEnabled) {
                false -> disabledDescriptionTextColor
                true -> enabledDescriptionTextColor
                else -> enabledDescriptionTextColor
            }
        }
        val captionStrikeoutTextColorByState: (Boolean) -> Color = { isEnabled ->
            when (isEnabled) {
                false -> disabledCaptionStrikeoutTextColor
                true -> enabledCaptionStrikeoutTextColor
                else -> enabledCaptionStrikeoutTextColor
            }
        }
        /**
         * Uses the same ordered twelve-branch structure as BaseStyle.fillColorByState, including
         * the else fallback to the enabled-unselected-pressed value. All twelve colors are
         * Transparent in both Narrow and Wide, so every combination currently returns Transparent.
         */
        val textOverrideColorByState: (Boolean, Boolean, TouchState) -> Color = { isEnabled, isSelected, gesture ->
            when {
                !isEnabled && isSelected && gesture == TouchState.Idle -> disabledSelectedDefaultTextOverrideColor
                !isEnabled && isSelected && gesture == TouchState.Focused -> disabledSelectedFocusedTextOverrideColor
                !isEnabled && isSelected && gesture == TouchState.Touched -> disabledSelectedPressedTextOverrideColor
                !isEnabled && !isSelected && gesture == TouchState.Idle -> disabledUnselectedDefaultTextOverrideColor
                !isEnabled && !isSelected && gesture == TouchState.Focused -> disabledUnselectedFocusedTextOverrideColor
                !isEnabled && !isSelected && gesture == TouchState.Touched -> disabledUnselectedPressedTextOverrideColor
                isEnabled && isSelected && gesture == TouchState.Idle -> enabledSelectedDefaultTextOverrideColor
                isEnabled && isSelected && gesture == TouchState.Focused -> enabledSelectedFocusedTextOverrideColor
                isEnabled && isSelected && gesture == TouchState.Touched -> enabledSelectedPressedTextOverrideColor
                isEnabled && !isSelected && gesture == TouchState.Idle -> enabledUnselectedDefaultTextOverrideColor
                isEnabled && !isSelected && gesture == TouchState.Focused -> enabledUnselectedFocusedTextOverrideColor
                isEnabled && !isSelected && gesture == TouchState.Touched -> enabledUnselectedPressedTextOverrideColor
                else -> enabledUnselectedPressedTextOverrideColor
            }
        }
        /**
         * Caption note and strikeout use axum, caption and title use sofia, and description uses
         * mexico. Each disabled value equals its enabled partner, so the enabled flag does not
         * change these text colors.
         */
        open val disabledCaptionNoteTextColor : Color = DsColor.axum.color
        open val disabledCaptionStrikeoutTextColor : Color = DsColor.axum.color
        open val disabledCaptionTextColor : Color = DsColor.sofia.color
        open val disabledDescriptionTextColor : Color = DsColor.mexico.color
        open val disabledSelectedDefaultTextOverrideColor : Color = Color.Transparent
        open val disabledSelectedFocusedTextOverrideColor : Color = Color.Transparent
        open val disabledSelectedPressedTextOverrideColor : Color = Color.Transparent
        open val disabledTitleTextColor : Color = DsColor.sofia.color
        open val disabledUnselectedDefaultTextOverrideColor : Color = Color.Transparent
        open val disabledUnselectedFocusedTextOverrideColor : Color = Color.Transparent
        open val disabledUnselectedPressedTextOverrideColor : Color = Color.Transparent
        open val enabledCaptionNoteTextColor : Color = DsColor.axum.color
        open val enabledCaptionStrikeoutTextColor : Color = DsColor.axum.color
        open val enabledCaptionTextColor : Color = DsColor.sofia.color
        open val enabledDescriptionTextColor : Color = DsColor.mexico.color
        open val enabledSelectedDefaultTextOverrideColor : Color = Color.Transparent
        open val enabledSelectedFocusedTextOverrideColor : Color = Color.Transparent
        open val enabledSelectedPressedTextOverrideColor : Color = Color.Transparent
        open val enabledTitleTextColor : Color = DsColor.sofia.color
        open val enabledUnselectedDefaultTextOverrideColor : Color = Color.Transparent
        open val enabledUnselectedFocusedTextOverrideColor : Color = Color.Transparent
        open val enabledUnselectedPressedTextOverrideColor : Color = Color.Transparent
        /**
         * Same pattern as scaleRatioByState. All three outline colors are Transparent, so no
         * outline color shows in any state.
         */
        val outlineColorByState: (TouchState) -> Color = { gesture ->
            when (gesture) {
                TouchState.Idle -> defaultOutlineColor
                TouchState.Focused -> focusedOutlineColor
                TouchState.Touched -> pressedOutlineColor
                else -> pressedOutlineColor
            }
        }
        open val defaultOutlineColor : Color = Color.Transparent
        open val focusedOutlineColor : Color = Color.Transparent
        open val pressedOutlineColor : Color = Color.Transparent
    }
    @Immutable
    object Wide : Narrow() {
        override val defaultScaleRatio : Float = 1f
        override val focusedScaleRatio : Float = 1f
        override val pressedScaleRatio : Float = 1f
        override val selectedDefaultBulbStyleKey : String = "dwafa"
        override val selectedFocusedBulbStyleKey : String = "dwafa"
        override val selectedPressedBulbStyleKey : String = "dwafa"
        override val unselectedDefaultBulbStyleKey : String = "dwafa"
        override val unselectedFocusedBulbStyleKey : String = "dwafa"
        override val unselectedPressedBulbStyleKey : String = "dwafa"
        override val selectedDefaultBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val selectedFocusedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val selectedPressedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val unselectedDefaultBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val unselectedFocusedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        override val unselectedPressedBulbStyle : DsBulb.Style.Dwafa = DsBulb.Style.Dwafa
        /**
         * Wide's text colors repeat Narrow's pairing: axum for caption note and strikeout, sofia
         * for caption and title, mexico for description, and Transparent for all twelve override
         * colors.
         */
        override val disabledCaptionNoteTextColor : Color = DsColor.axum.color
        override val disabledCaptionStrikeoutTextColor : Color = DsColor.axum.color
        override val disabledCaptionTextColor : Color = DsColor.sofia.color
        override val disabledDescriptionTextColor : Color = DsColor.mexico.color
        override val disabledSelectedDefaultTextOverrideColor : Color = Color.Transparent
        override val disabledSelectedFocusedTextOverrideColor : Color = Color.Transparent
        override val disabledSelectedPressedTextOverrideColor : Color = Color.Transparent
        override val disabledTitleTextColor : Color = DsColor.sofia.color
        override val disabledUnselectedDefaultTextOverrideColor : Color = Color.Transparent
        override val disabledUnselectedFocusedTextOverrideColor : Color = Color.Transparent
        override val disabledUnselectedPressedTextOverrideColor : Color = Color.Transparent
        override val enabledCaptionNoteTextColor : Color = DsColor.axum.color
        override val enabledCaptionStrikeoutTextColor : Color = DsColor.axum.color
        override val enabledCaptionTextColor : Color = DsColor.sofia.color
        override val enabledDescriptionTextColor : Color = DsColor.mexico.color
        override val enabledSelectedDefaultTextOverrideColor : Color = Color.Transparent
        override val enabledSelectedFocusedTextOverrideColor : Color = Color.Transparent
        override val enabledSelectedPressedTextOverrideColor : Color = Color.Transparent
        override val enabledTitleTextColor : Color = DsColor.sofia.color
        override val enabledUnselectedDefaultTextOverrideColor : Color = Color.Transparent
        override val enabledUnselectedFocusedTextOverrideColor : Color = Color.Transparent
        override val enabledUnselectedPressedTextOverrideColor : Color = Color.Transparent
        /**
         * The outline overrides are all Transparent, matching Narrow's defaults.
         */
        override val defaultOutlineColor : Color = Color.Transparent
        override val focusedOutlineColor : Color = Color.Transparent
        override val pressedOutlineColor : Color = Color.Transparent
    }
}
