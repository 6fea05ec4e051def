/*
 * Describes the look of a text input as fixed tables of sizes, colours and type styles that are
 * picked by key, not computed. IconType gives horizontal layout, Style gives colours and
 * opacities, Type gives vertical geometry, and narrow or wide give shared sizes and timings. Each
 * variant is an object that overrides the open properties of a base class. Lookup lambdas on those
 * base classes take the field's state (error flag, touch state, placeholder position) and read the
 * matching property when called, so overrides apply. Enums, ratio extensions and colour tables
 * size and colour a one-time-code input by scaling a Dp for a chosen size.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.TouchState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontStyle

/**
 * DsInput is a namespace object, reached as DsInput.Style.Neon, DsInput.Type.all and so on. The
 * extension functions declared inside it are member extensions. A caller outside it therefore
 * needs DsInput as a receiver in scope, as with with(DsInput) { ... }, or an import of the
 * function from the object, before calling them on a Dp, TextStyle, AppTypography or DsInputOtp.
 */
@Immutable
object DsInput {

    /**
     * The lazy delegate builds one Narrow on first read, using lazy's default synchronized mode.
     * Every later read returns that same instance.
     */
    val narrow: Narrow by lazy { Narrow() }
    /**
     * Typed as Narrow so callers can swap narrow and wide without a cast. The lazy returns the
     * Wide object itself, whose overrides hold the same values as Narrow's defaults, so the two
     * currently read alike.
     */
    val wide: Narrow by lazy { Wide }

    /**
     * Horizontal layout for each icon variant. It says which adornments exist (button, icon,
     * reveal toggle) and gives the left and right offsets and paddings around them. A variant is
     * picked by lowercase key through all.
     */
    @Immutable
    object IconType {
        /**
         * The base defaults chain each offset to the one declared above it, and they are computed
         * while the base constructor runs. At that moment a subclass's own backing fields are not
         * yet set, so a chained default that reads an overridden property sees the JVM default,
         * 0.dp. Every variant below overrides all thirteen properties, so those early values are
         * never read. A new variant that leaves one out would inherit such a value.
         */
        @Immutable
        open class BaseIconType {
            open val hasButton: Boolean = false
            open val hasIcon: Boolean = false
            open val hasReveal: Boolean = false
            open val buttonIconOffsetLeft: Dp = 0.dp
            /**
             * Each base default copies the one above it, so in the base they all resolve to
             * buttonIconOffsetLeft's 0.dp. The variants repeat the pattern with their own starting
             * values. Inside a variant, a line may only copy a property declared above it in that
             * object; copying one declared below would read the unset field.
             */
            open val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            open val buttonWidth: Dp = buttonIconOffsetRight
            open val editboxPadLeft: Dp = buttonWidth
            open val iconOffsetLeft: Dp = editboxPadLeft
            open val iconOffsetRight: Dp = iconOffsetLeft
            open val initialEditboxPadRight: Dp = iconOffsetRight
            open val placeholderOffsetLeft: Dp = initialEditboxPadRight
            open val placeholderOffsetRight: Dp = placeholderOffsetLeft
            open val rearrangedEditboxPadRight: Dp = placeholderOffsetRight

            // Right padding of the edit box for a state name; unknown states use the rearranged value.
            val editboxPadRightByState: (String) -> Dp = { state: String ->
                when (state) {
                    "initial" -> initialEditboxPadRight
                    "rearranged" -> rearrangedEditboxPadRight
                    else -> rearrangedEditboxPadRight
                }
            }
        }

        /**
         * Trace of the chain: buttonIconOffsetLeft is 12. That value feeds buttonIconOffsetRight,
         * editboxPadLeft, iconOffsetLeft, both edit-box right paddings and both placeholder
         * offsets, so all of them are 12.dp. Only iconOffsetRight (8) and buttonWidth (40) stand
         * apart. editboxPadRightByState returns 12.dp for initial, rearranged and any other string
         * alike.
         */
        @Immutable
        object None : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = initialEditboxPadRight
            override val placeholderOffsetRight: Dp = placeholderOffsetLeft
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * NoneSmall holds exactly the values and chains of None, line for line. It is a separate
         * object, so a change to one does not reach the other.
         */
        @Immutable
        object NoneSmall : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = initialEditboxPadRight
            override val placeholderOffsetRight: Dp = placeholderOffsetLeft
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * Here editboxPadLeft is a literal 36 rather than a chain, and placeholderOffsetLeft
         * copies it (36). iconOffsetLeft, initialEditboxPadRight, placeholderOffsetRight and
         * rearrangedEditboxPadRight all follow buttonIconOffsetRight (12). Both right paddings are
         * therefore 12, and the state lookup gives the same answer for either state.
         */
        @Immutable
        object Icon : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 36.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * This is the one variant whose two right paddings differ. initialEditboxPadRight follows
         * iconOffsetLeft (16), while placeholderOffsetRight copies buttonWidth (48) and
         * rearrangedEditboxPadRight copies that. Trace: editboxPadRightByState("initial") gives
         * 16.dp, while "rearranged" or any other string gives 48.dp.
         */
        @Immutable
        object IconWithButton : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 44.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            override val placeholderOffsetRight: Dp = buttonWidth
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * initialEditboxPadRight copies buttonWidth (40), and placeholderOffsetRight and
         * rearrangedEditboxPadRight follow it, so the edit box's right padding is 40.dp in both
         * states. editboxPadLeft, iconOffsetLeft and placeholderOffsetLeft follow
         * buttonIconOffsetRight (12).
         */
        @Immutable
        object Button : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            override val initialEditboxPadRight: Dp = buttonWidth
            override val placeholderOffsetLeft: Dp = iconOffsetLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * Large counterpart of Button, with 16.dp side offsets and a 48.dp buttonWidth.
         * initialEditboxPadRight is a literal 40 rather than a copy of buttonWidth, so both right
         * paddings and placeholderOffsetRight are 40, below the 48 button width. In Button the
         * right padding equals buttonWidth.
         */
        @Immutable
        object ButtonLarge : BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = false
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = buttonIconOffsetRight
            override val iconOffsetLeft: Dp = editboxPadLeft
            override val initialEditboxPadRight: Dp = 40.dp
            override val placeholderOffsetLeft: Dp = iconOffsetLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * editboxPadLeft is a literal 40 and placeholderOffsetLeft copies it. iconOffsetLeft, both
         * right paddings and placeholderOffsetRight follow buttonIconOffsetRight (16).
         */
        @Immutable
        object IconLarge : BaseIconType() {
            override val hasButton: Boolean = false
            override val hasIcon: Boolean = true
            override val hasReveal: Boolean = false
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = buttonIconOffsetLeft
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 40.dp
            override val iconOffsetLeft: Dp = buttonIconOffsetRight
            override val initialEditboxPadRight: Dp = iconOffsetLeft
            override val placeholderOffsetLeft: Dp = editboxPadLeft
            override val placeholderOffsetRight: Dp = initialEditboxPadRight
            override val rearrangedEditboxPadRight: Dp = placeholderOffsetRight
        }

        /**
         * Keys are lowercase names, and get with a key not in the map returns null, so a caller
         * has to handle a miss. The map names NoneLarge, Reveal and RevealLarge, which are
         * declared below it. That is fine because the lazy delegate builds the map once, on its
         * first read.
         */
        val all: Map<String, BaseIconType> by lazy {
            mapOf(
                "none" to None,
                "nonesmall" to NoneSmall,
                "icon" to Icon,
                "iconwithbutton" to IconWithButton,
                "button" to Button,
                "buttonlarge" to ButtonLarge,
                "iconlarge" to IconLarge,
                "nonelarge" to NoneLarge,
                "reveal" to Reveal,
                "reveallarge" to RevealLarge,
            )
        }
        /**
         * Every value here is a literal, with no chains, so no line depends on declaration order.
         * The 16.dp side offsets, 12.dp iconOffsetRight and 48.dp buttonWidth match ButtonLarge
         * and IconLarge.
         */
        @Immutable
        object NoneLarge: BaseIconType() {
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val initialEditboxPadRight: Dp = 16.dp
            override val rearrangedEditboxPadRight: Dp = 16.dp
            override val iconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 16.dp
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = false
        }
        
        /**
         * hasReveal is true only here and in RevealLarge. Both right paddings and
         * placeholderOffsetRight are 40.dp, the same as Narrow's revealWidth. The left offsets
         * match the small variants (12), and every value is a literal.
         */
        @Immutable
        object Reveal: BaseIconType() {
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 12.dp
            override val initialEditboxPadRight: Dp = 40.dp
            override val rearrangedEditboxPadRight: Dp = 40.dp
            override val iconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 12.dp
            override val placeholderOffsetRight: Dp = 40.dp
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = true
        }
        
        /**
         * Keeps Reveal's 40.dp right paddings and placeholderOffsetRight while taking the large
         * 16.dp left offsets, 12.dp iconOffsetRight and 48.dp buttonWidth.
         */
        @Immutable
        object RevealLarge: BaseIconType() {
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val initialEditboxPadRight: Dp = 40.dp
            override val rearrangedEditboxPadRight: Dp = 40.dp
            override val iconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 40.dp
            override val hasIcon: Boolean = false
            override val hasButton: Boolean = false
            override val hasReveal: Boolean = true
        }
    }
    
    /**
     * Per-width settings: icon and reveal sizes, caption, stripe and progress-bar geometry,
     * typography, line counts and transition timings. The chained defaults here are evaluated in
     * this constructor. Under Wide they read Wide's getters before Wide's fields are set, so
     * Narrow's own fields may receive unset values. Wide overrides every property, so those fields
     * are never read through a getter. A subclass that keeps a chained default while overriding
     * its source would inherit such an unset value.
     */
    @Immutable
    open class Narrow {
        open val errorCaptionTextColor: Color = DsColor.hanoi.color
        open val normalCaptionTextColor: Color = DsColor.dublin.color
        /**
         * Built once per instance, but it reads errorCaptionTextColor or normalCaptionTextColor
         * through their getters on each call, so a subclass override is honoured. Passing true
         * gives hanoi's colour and false gives dublin's, in Narrow and Wide alike.
         */
        val captionTextColorByState: (isError: Boolean) -> Color = { isError ->
            when (isError) {
                true -> errorCaptionTextColor
                false -> normalCaptionTextColor
                else -> normalCaptionTextColor
            }
        }
        open val captionOffsetTop: Dp = 4.dp
        open val captionTypo: DsTypo = DsTypo.kleodora
        open val buttonOffsetLeft: Dp = 0.dp
        open val buttonOffsetRight: Dp = buttonOffsetLeft
        open val buttonIconSize: Dp = 16.dp
        /**
         * iconSize copies buttonIconSize and revealIconSize copies iconSize, so all three are
         * 16.dp. Wide keeps the same chain, so in both classes changing buttonIconSize moves all
         * three.
         */
        open val iconSize: Dp = buttonIconSize
        open val revealHeight = 40.dp
        open val revealWidth = revealHeight
        open val revealIconSize = iconSize
        /**
         * The other three reveal icon offsets copy revealIconOffsetTop (12). With the 16.dp
         * revealIconSize, 12 + 16 + 12 = 40, which equals revealHeight and revealWidth.
         */
        open val revealIconOffsetTop: Dp = 12.dp
        open val revealIconOffsetLeft = revealIconOffsetTop
        open val revealIconOffsetBottom = revealIconOffsetTop
        open val revealIconOffsetRight = revealIconOffsetTop
        open val maskedRevealIconData = SoleaTypedItem.hide_16
        open val unmaskedRevealIconData = SoleaTypedItem.show_16
        /**
         * Maps a mode string to icon data: "masked" gives hide_16 and "unmasked" gives show_16.
         * Null or any other string falls to show_16, the same as unmasked. The result is typed
         * Any?, so the caller casts it to whatever its icon API takes.
         */
        val revealIconDataByState: (mode: String?) -> Any? = { mode ->
            when (mode) {
                "masked" -> maskedRevealIconData
                "unmasked" -> unmaskedRevealIconData
                else -> unmaskedRevealIconData
            }
        }
        open val editboxTypo: DsTypo = DsTypo.amphiris
        open val editboxLineCount = 1
        open val placeholderLineCount = 1
        open val errorProgressBarFillColor: Color = DsColor.hanoi.color
        open val normalProgressBarFillColor: Color = DsColor.dublin.color
        /**
         * Same shape as the caption lookup: true gives errorProgressBarFillColor (hanoi), false
         * gives normalProgressBarFillColor (dublin). Both are read through getters at call time.
         */
        val progressBarFillColorByState: (isError: Boolean) -> Color = { isError ->
            when (isError) {
                true -> errorProgressBarFillColor
                false -> normalProgressBarFillColor
                else -> normalProgressBarFillColor
            }
        }
        open val progressBarHeight: Dp = 2.dp
        open val progressBarWidthTransitionDuration = 200
        /**
         * stripeHeight copies progressBarHeight (2.dp). stripeOffsetLeft and stripeOffsetBottom
         * copy buttonOffsetRight, which copies buttonOffsetLeft (0.dp), and stripeOffsetRight
         * copies stripeOffsetLeft. In Narrow, setting buttonOffsetLeft therefore moves both button
         * offsets and all three stripe offsets together.
         */
        open val stripeHeight = progressBarHeight
        open val stripeOffsetLeft: Dp = buttonOffsetRight
        open val stripeOffsetRight: Dp = stripeOffsetLeft
        open val stripeOffsetBottom: Dp = buttonOffsetRight
        /**
         * Defaults to editboxTypo, so the initial placeholder uses the entered text's typography
         * unless overridden. Type supplies rearrangedPlaceholderTypo separately.
         */
        open val initialPlaceholderTypo: DsTypo = editboxTypo
        open val transitionDurationIn = 80
        open val transitionDurationOut = 400
    }
    
    /**
     * Colour and opacity tables, one object per visual style. BaseStyle holds every slot plus the
     * lookups that choose a slot from the field's state, and each style object fills the slots
     * with its values.
     */
    @Immutable
    object Style {
        /**
         * Style lookup by lowercase key; get with a key not in the map returns null. The map names
         * BaseStyle and the Neon, Radon and Xenon objects declared further down inside Style,
         * which the lazy delegate resolves on first read.
         */
        val all: Map<String, BaseStyle> by lazy {
            mapOf("argon" to Argon, "kleber" to Kleber, "neon" to Neon, "radon" to Radon, "xenon" to Xenon)
        }

        /**
         * Key properties are chained. errorDefaultButtonDisabledColorKey is muar, and each later
         * error key copies an earlier one down to errorRevealEnabledColorKey, so every error key
         * is muar. Likewise normalDefaultButtonDisabledColorKey is white and every normal key
         * after it resolves to white. These copies are read while the object initialises, so each
         * line must stay below the line it copies; moved above, it would read the unset field.
         */
        @Immutable
        object Argon : BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val errorDefaultButtonDisabledColor: Color = Color(0xA3FF542E)
            override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.muar
            override val errorDefaultButtonDisabledOpacity: Float = 0.64f
            override val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = errorDefaultButtonDisabledColorKey
            override val errorDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val errorDefaultButtonEnabledFocusedColor: Color = DsColor.muar.color
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = errorDefaultButtonEnabledDefaultColorKey
            override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.64f
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0xA3FF542E)
            override val errorDefaultIconColorKey: SoleaColors = errorDefaultButtonEnabledFocusedColorKey
            override val errorDefaultIconOpacity: Float = 0.64f
            override val errorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedButtonDisabledColor: Color = DsColor.muar.color
            override val errorFocusedButtonDisabledColorKey: SoleaColors = errorDefaultIconColorKey
            override val errorFocusedButtonDisabledOpacity: Float = 0.64f
            override val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = errorFocusedButtonDisabledColorKey
            override val errorFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = errorFocusedButtonEnabledDefaultColorKey
            override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0xA3FF542E)
            override val errorFocusedIconColorKey: SoleaColors = errorFocusedButtonEnabledFocusedColorKey
            override val errorFocusedIconOpacity: Float = 0.64f
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            override val errorRevealDisabledColorKey: SoleaColors = errorFocusedIconColorKey
            override val errorRevealEnabledColorKey: SoleaColors = errorRevealDisabledColorKey
            override val initialErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val initialNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonDisabledOpacity: Float = 0.4f
            override val normalDefaultButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = normalDefaultButtonDisabledColorKey
            override val normalDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val normalDefaultButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = normalDefaultButtonEnabledDefaultColorKey
            override val normalDefaultButtonEnabledFocusedOpacity: Float = 1f
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = Color(0x66FFFFFF)
            override val normalDefaultIconColorKey: SoleaColors = normalDefaultButtonEnabledFocusedColorKey
            override val normalDefaultIconOpacity: Float = 0.4f
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x287E798F)
            override val normalFocusedButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalFocusedButtonDisabledColorKey: SoleaColors = normalDefaultIconColorKey
            override val normalFocusedButtonDisabledOpacity: Float = 0.4f
            override val normalFocusedButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = normalFocusedButtonDisabledColorKey
            override val normalFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = normalFocusedButtonEnabledDefaultColorKey
            override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = Color(0x66FFFFFF)
            override val normalFocusedIconColorKey: SoleaColors = normalFocusedButtonEnabledFocusedColorKey
            override val normalFocusedIconOpacity: Float = 0.4f
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x667E798F)
            override val normalRevealDisabledColorKey: SoleaColors = normalFocusedIconColorKey
            override val normalRevealDisabledIconOpacity: Float = 0.4f
            override val normalRevealEnabledColorKey: SoleaColors = normalRevealDisabledColorKey
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val revealDisabledIconOpacity: Float = 0.64f
            override val revealEnabledIconOpacity: Float = 1f
        }

        /**
         * Holds the same values as Argon, line for line, including the key chains that end in muar
         * and white. It is a separate object, so a change to one does not reach the other.
         */
        @Immutable
        object Kleber : BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val errorDefaultButtonDisabledColor: Color = Color(0xA3FF542E)
            override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.muar
            override val errorDefaultButtonDisabledOpacity: Float = 0.64f
            override val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = errorDefaultButtonDisabledColorKey
            override val errorDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val errorDefaultButtonEnabledFocusedColor: Color = DsColor.muar.color
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = errorDefaultButtonEnabledDefaultColorKey
            override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.64f
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0xA3FF542E)
            override val errorDefaultIconColorKey: SoleaColors = errorDefaultButtonEnabledFocusedColorKey
            override val errorDefaultIconOpacity: Float = 0.64f
            override val errorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)
            override val errorFocusedButtonDisabledColor: Color = DsColor.muar.color
            override val errorFocusedButtonDisabledColorKey: SoleaColors = errorDefaultIconColorKey
            override val errorFocusedButtonDisabledOpacity: Float = 0.64f
            override val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = errorFocusedButtonDisabledColorKey
            override val errorFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = errorFocusedButtonEnabledDefaultColorKey
            override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0xA3FF542E)
            override val errorFocusedIconColorKey: SoleaColors = errorFocusedButtonEnabledFocusedColorKey
            override val errorFocusedIconOpacity: Float = 0.64f
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)
            override val errorRevealDisabledColorKey: SoleaColors = errorFocusedIconColorKey
            override val errorRevealEnabledColorKey: SoleaColors = errorRevealDisabledColorKey
            override val initialErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val initialNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonDisabledOpacity: Float = 0.4f
            override val normalDefaultButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = normalDefaultButtonDisabledColorKey
            override val normalDefaultButtonEnabledDefaultOpacity: Float = 1f
            override val normalDefaultButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = normalDefaultButtonEnabledDefaultColorKey
            override val normalDefaultButtonEnabledFocusedOpacity: Float = 1f
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = Color(0x66FFFFFF)
            override val normalDefaultIconColorKey: SoleaColors = normalDefaultButtonEnabledFocusedColorKey
            override val normalDefaultIconOpacity: Float = 0.4f
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x287E798F)
            override val normalFocusedButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalFocusedButtonDisabledColorKey: SoleaColors = normalDefaultIconColorKey
            override val normalFocusedButtonDisabledOpacity: Float = 0.4f
            override val normalFocusedButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = normalFocusedButtonDisabledColorKey
            override val normalFocusedButtonEnabledDefaultOpacity: Float = 1f
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = normalFocusedButtonEnabledDefaultColorKey
            override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = Color(0x66FFFFFF)
            override val normalFocusedIconColorKey: SoleaColors = normalFocusedButtonEnabledFocusedColorKey
            override val normalFocusedIconOpacity: Float = 0.4f
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x667E798F)
            override val normalRevealDisabledColorKey: SoleaColors = normalFocusedIconColorKey
            override val normalRevealDisabledIconOpacity: Float = 0.4f
            override val normalRevealEnabledColorKey: SoleaColors = normalRevealDisabledColorKey
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val revealDisabledIconOpacity: Float = 0.64f
            override val revealEnabledIconOpacity: Float = 1f
        }

    /**
     * Every slot has a default here: Color(0L) for colours, the bypass key for palette keys and a
     * getter returning 0f for opacities. A style overrides the slots it needs, and a slot left
     * alone reaches the lookups with that default. Slot names read field state, then part, then
     * sub-state. Default means TouchState.Idle and Focused means TouchState.Focused, and button
     * slots add Enabled or Disabled plus the button's own Default or Focused.
     */
    @Immutable
    open class BaseStyle {
      /**
       * Eight placeholder colours keyed by position. placeholderTextColorByState selects among
       * these when its style argument is "initial" or "rearranged", and among the four unprefixed
       * placeholder slots further down for any other string.
       */
      open val initialNormalDefaultPlaceholderTextColor: Color = Color(0L)
      open val initialNormalFocusedPlaceholderTextColor: Color = Color(0L)
      open val initialErrorDefaultPlaceholderTextColor: Color = Color(0L)
      open val initialErrorFocusedPlaceholderTextColor: Color = Color(0L)
      open val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0L)
      open val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0L)
      open val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0L)
      open val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0L)
      open val errorDefaultEditboxFillColor: Color = Color(0L)
      open val errorFocusedEditboxFillColor: Color = Color(0L)
      open val errorDefaultEditboxTextColor: Color = Color(0L)
      open val errorFocusedEditboxTextColor: Color = Color(0L)
      open val normalDefaultEditboxFillColor: Color = Color(0L)
      open val normalFocusedEditboxFillColor: Color = Color(0L)
      open val normalDefaultEditboxTextColor: Color = Color(0L)
      open val normalFocusedEditboxTextColor: Color = Color(0L)
      open val normalDefaultStripeFillColor: Color = Color(0L)
      open val normalFocusedStripeFillColor: Color = Color(0L)
      open val errorDefaultStripeFillColor: Color = Color(0L)
      open val errorFocusedStripeFillColor: Color = Color(0L)
      open val normalDefaultPlaceholderTextColor: Color = Color(0L)
      open val normalFocusedPlaceholderTextColor: Color = Color(0L)
      open val errorDefaultPlaceholderTextColor: Color = Color(0L)
      open val errorFocusedPlaceholderTextColor: Color = Color(0L)
      open val normalDefaultIconColor: Color = Color(0L)
      open val normalFocusedIconColor: Color = Color(0L)
      open val errorDefaultIconColor: Color = Color(0L)
      open val errorFocusedIconColor: Color = Color(0L)
      /**
       * A bypass key means no palette entry is named for this slot, leaving only the plain Color
       * value beside it.
       */
      open val normalDefaultIconColorKey: SoleaColors = SoleaColors.bypass
      open val normalFocusedIconColorKey: SoleaColors = SoleaColors.bypass
      open val errorDefaultIconColorKey: SoleaColors = SoleaColors.bypass
      open val errorFocusedIconColorKey: SoleaColors = SoleaColors.bypass
      /**
       * The private buttonColorByState picks among these twelve colours. For an enabled button,
       * the field state and the button's own touch state select one of the eight Enabled slots.
       * For a disabled button, the button's touch state is ignored and one of the four Disabled
       * slots is chosen. If a touch state matches neither Idle nor Focused, the final else gives
       * normalFocusedButtonDisabledColor.
       */
      open val normalDefaultButtonEnabledDefaultColor: Color = Color(0L)
      open val normalDefaultButtonEnabledFocusedColor: Color = Color(0L)
      open val normalDefaultButtonDisabledColor: Color = Color(0L)
      open val normalFocusedButtonEnabledDefaultColor: Color = Color(0L)
      open val normalFocusedButtonEnabledFocusedColor: Color = Color(0L)
      open val normalFocusedButtonDisabledColor: Color = Color(0L)
      open val errorDefaultButtonEnabledDefaultColor: Color = Color(0L)
      open val errorDefaultButtonEnabledFocusedColor: Color = Color(0L)
      open val errorDefaultButtonDisabledColor: Color = Color(0L)
      open val errorFocusedButtonEnabledDefaultColor: Color = Color(0L)
      open val errorFocusedButtonEnabledFocusedColor: Color = Color(0L)
      open val errorFocusedButtonDisabledColor: Color = Color(0L)
      /**
       * buttonColorKeyByState walks these keys in the same branch order as the colour lookup. With
       * Argon, (enabled true, button Focused, error false, field Idle) gives
       * normalDefaultButtonEnabledFocusedColorKey, which is white. (false, Idle, true, Focused)
       * gives errorFocusedButtonDisabledColorKey, which is muar.
       */
      open val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass
      open val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass
      open val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.bypass
      open val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass
      open val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass
      open val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.bypass
      open val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass
      open val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass
      open val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.bypass
      open val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.bypass
      open val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.bypass
      open val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.bypass
      open val normalRevealEnabledColorKey: SoleaColors = SoleaColors.bypass
      open val normalRevealDisabledColorKey: SoleaColors = SoleaColors.bypass
      open val errorRevealEnabledColorKey: SoleaColors = SoleaColors.bypass
      open val errorRevealDisabledColorKey: SoleaColors = SoleaColors.bypass
      /**
       * Opacities are getters with no backing field, so a style can override them with a stored
       * val, as Argon does, or with another getter, as Neon does. Each of the five styles sets
       * disabledGlobalOpacity to 0.48f.
       */
      open val disabledGlobalOpacity: Float get() = 0f
      open val normalDefaultIconOpacity: Float get() = 0f
      open val normalFocusedIconOpacity: Float get() = 0f
      open val errorDefaultIconOpacity: Float get() = 0f
      open val errorFocusedIconOpacity: Float get() = 0f
      /**
       * buttonOpacityByState uses the same twelve cases in the same order. With Argon, an enabled
       * button in an Idle error field gives 1 when the button is Idle and 0.64 when the button is
       * Focused. A disabled button in a normal field gives 0.4 in either field state.
       */
      open val normalDefaultButtonEnabledDefaultOpacity: Float get() = 0f
      open val normalDefaultButtonEnabledFocusedOpacity: Float get() = 0f
      open val normalDefaultButtonDisabledOpacity: Float get() = 0f
      open val normalFocusedButtonEnabledDefaultOpacity: Float get() = 0f
      open val normalFocusedButtonEnabledFocusedOpacity: Float get() = 0f
      open val normalFocusedButtonDisabledOpacity: Float get() = 0f
      open val errorDefaultButtonEnabledDefaultOpacity: Float get() = 0f
      open val errorDefaultButtonEnabledFocusedOpacity: Float get() = 0f
      open val errorDefaultButtonDisabledOpacity: Float get() = 0f
      open val errorFocusedButtonEnabledDefaultOpacity: Float get() = 0f
      open val errorFocusedButtonEnabledFocusedOpacity: Float get() = 0f
      open val errorFocusedButtonDisabledOpacity: Float get() = 0f
      open val revealDisabledIconOpacity: Float get() = 0f
      open val revealEnabledIconOpacity: Float get() = 0f
      open val normalRevealDisabledIconOpacity: Float get() = 0f

            /**
             * Picks one of four fills. Error with Idle gives errorDefault, error with Focused
             * gives errorFocused, and the normal pair works the same way. The final else is
             * reached only when touchState matches neither Idle nor Focused, and it returns
             * normalFocusedEditboxFillColor whatever isError is. With Xenon, (false, Idle) gives
             * havana and (true, Focused) gives moroni.
             */
            val editboxFillColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultEditboxFillColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedEditboxFillColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultEditboxFillColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedEditboxFillColor
                else normalFocusedEditboxFillColor
            }

            /**
             * Same branch order as the fill lookup, returning text colours. Under Neon, error
             * states give hanoi and normal states give sofia in either touch state.
             */
            val editboxTextColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultEditboxTextColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedEditboxTextColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultEditboxTextColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedEditboxTextColor
                else normalFocusedEditboxTextColor
            }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            val buttonColorKeyByState: (Boolean, TouchState, Boolean, TouchState) -> SoleaColors =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultColorKey
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedColorKey
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultColorKey
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedColorKey
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultColorKey
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedColorKey
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultColorKey
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedColorKey
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledColorKey
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledColorKey
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledColorKey
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledColorKey
                    else normalFocusedButtonDisabledColorKey
                }

            /**
             * The style string is checked first: "initial" and "rearranged" each select their own
             * four colours. Any other string skips both groups and selects from the unprefixed
             * placeholder slots. Unlike editboxPadRightByState, an unknown string does not fall
             * back to rearranged. Under Neon, ("initial", false, Idle) gives dublin, while
             * ("rearranged", false, Idle) gives the Companion's
             * rearrangedNormalDefaultPlaceholderTextColor.
             */
            val placeholderTextColorByState: (String, Boolean, TouchState) -> Color = { style, isError, touchState ->
                if ("initial" == style && true == isError && TouchState.Idle == touchState)
                    initialErrorDefaultPlaceholderTextColor
                else if ("initial" == style && true == isError && TouchState.Focused == touchState)
                    initialErrorFocusedPlaceholderTextColor
                else if ("initial" == style && !isError && TouchState.Idle == touchState)
                    initialNormalDefaultPlaceholderTextColor
                else if ("initial" == style && !isError && TouchState.Focused == touchState)
                    initialNormalFocusedPlaceholderTextColor
                else if ("rearranged" == style && true == isError && TouchState.Idle == touchState)
                    rearrangedErrorDefaultPlaceholderTextColor
                else if ("rearranged" == style && true == isError && TouchState.Focused == touchState)
                    rearrangedErrorFocusedPlaceholderTextColor
                else if ("rearranged" == style && !isError && TouchState.Idle == touchState)
                    rearrangedNormalDefaultPlaceholderTextColor
                else if ("rearranged" == style && !isError && TouchState.Focused == touchState)
                    rearrangedNormalFocusedPlaceholderTextColor
                else if (true == isError && TouchState.Idle == touchState)
                    errorDefaultPlaceholderTextColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedPlaceholderTextColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultPlaceholderTextColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedPlaceholderTextColor
                else normalFocusedPlaceholderTextColor
            }

            /**
             * Same four-way choice over stripe fills. Under Argon, (false, Idle) and (false,
             * Focused) return different values, so a change of focus alone changes the stripe
             * colour.
             */
            val stripeFillColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultStripeFillColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedStripeFillColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultStripeFillColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedStripeFillColor
                else normalFocusedStripeFillColor
            }

            /**
             * Returns the palette key for the icon by the same four cases. Under Neon, normal
             * states give dublin and error states give hanoi; under Xenon they give varna and
             * hanoi.
             */
            val iconColorKeyByState: (Boolean, TouchState) -> SoleaColors = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconColorKey
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconColorKey
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconColorKey
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconColorKey
                else normalFocusedIconColorKey
            }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            val buttonOpacityByState: (Boolean, TouchState, Boolean, TouchState) -> Float =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultOpacity
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedOpacity
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultOpacity
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedOpacity
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultOpacity
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedOpacity
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultOpacity
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedOpacity
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledOpacity
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledOpacity
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledOpacity
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledOpacity
                    else normalFocusedButtonDisabledOpacity
                }

            /**
             * Checks the not-revealed cases first. Not error and not revealed gives
             * normalRevealDisabledIconOpacity. Error and not revealed gives
             * revealDisabledIconOpacity. Revealed gives revealEnabledIconOpacity whatever isError
             * is. With Argon, (false, false) gives 0.4, (true, false) gives 0.64, and (either,
             * true) gives 1.
             */
            val revealIconOpacityByState: (Boolean, Boolean) -> Float = { isError, isRevealed ->
                if (!isError && !isRevealed)
                    normalRevealDisabledIconOpacity
                else if (!isRevealed)
                    revealDisabledIconOpacity
                else if (true == isRevealed)
                    revealEnabledIconOpacity
                else revealEnabledIconOpacity
            }

            /**
             * Four explicit combinations of error flag and reveal state. Argon chains each error
             * pair and each normal pair from a single key, so there error gives muar and normal
             * gives white regardless of reveal.
             */
            val revealColorKeyByState: (Boolean, Boolean) -> SoleaColors = { isError, isRevealed ->
                if (true == isError && !isRevealed)
                    errorRevealDisabledColorKey
                else if (true == isError && true == isRevealed)
                    errorRevealEnabledColorKey
                else if (!isError && !isRevealed)
                    normalRevealDisabledColorKey
                else if (!isError && true == isRevealed)
                    normalRevealEnabledColorKey
                else normalRevealEnabledColorKey
            }
            /**
             * Same four cases over icon opacities. Under Xenon, (false, Idle) gives 0.16, (false,
             * Focused) 0.4, (true, Idle) 0.16 and (true, Focused) 0.4.
             */
            val iconOpacityByState: (Boolean, TouchState) -> Float = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconOpacity
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconOpacity
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconOpacity
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconOpacity
                else normalFocusedIconOpacity
            }

            // Arguments: button enabled, button touch state, field in error, field touch state.
            private val buttonColorByState: (Boolean, TouchState, Boolean, TouchState) -> Color =
                { isEnabled, buttonTouchState, isError, touchState ->
                    if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorDefaultButtonEnabledDefaultColor
                    else if (true == isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorDefaultButtonEnabledFocusedColor
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        errorFocusedButtonEnabledDefaultColor
                    else if (true == isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        errorFocusedButtonEnabledFocusedColor
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalDefaultButtonEnabledDefaultColor
                    else if (!isError && TouchState.Idle == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalDefaultButtonEnabledFocusedColor
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Idle == buttonTouchState)
                        normalFocusedButtonEnabledDefaultColor
                    else if (!isError && TouchState.Focused == touchState && true == isEnabled && TouchState.Focused == buttonTouchState)
                        normalFocusedButtonEnabledFocusedColor
                    else if (true == isError && TouchState.Idle == touchState && !isEnabled)
                        errorDefaultButtonDisabledColor
                    else if (true == isError && TouchState.Focused == touchState && !isEnabled)
                        errorFocusedButtonDisabledColor
                    else if (!isError && TouchState.Idle == touchState && !isEnabled)
                        normalDefaultButtonDisabledColor
                    else if (!isError && TouchState.Focused == touchState && !isEnabled)
                        normalFocusedButtonDisabledColor
                    else normalFocusedButtonDisabledColor
                }

            /**
             * Private, like buttonColorByState, so only BaseStyle can call it. It returns the
             * plain Color slot by the same four cases as iconColorKeyByState.
             */
            private val iconColorByState: (Boolean, TouchState) -> Color = { isError, touchState ->
                if (true == isError && TouchState.Idle == touchState)
                    errorDefaultIconColor
                else if (true == isError && TouchState.Focused == touchState)
                    errorFocusedIconColor
                else if (!isError && TouchState.Idle == touchState)
                    normalDefaultIconColor
                else if (!isError && TouchState.Focused == touchState)
                    normalFocusedIconColor
                else normalFocusedIconColor
            }
    }

        /**
         * All of Neon's slots except the two reveal icon opacities are getters with no backing
         * field, and they read the nested object named Companion on each call. That removes any
         * initialisation-order concern, and an edit in Companion shows up in Neon at once.
         * Companion here is an ordinary nested object, not a companion object, and it is
         * initialised the first time a getter reads it.
         */
        @Immutable
        object Neon : BaseStyle() {
            override val disabledGlobalOpacity: Float
                get() = Companion.disabledGlobalOpacity
            override val normalDefaultButtonEnabledDefaultOpacity: Float
                get() = Companion.normalDefaultButtonEnabledDefaultOpacity
            /**
             * The four disabled-button opacities are 0 here, so buttonOpacityByState returns 0f
             * for any disabled button. For example, (false, Idle, true, Focused) gives
             * errorFocusedButtonDisabledOpacity, which is 0.
             */
            override val normalDefaultButtonDisabledOpacity: Float
                get() = 0.00f
            override val normalDefaultButtonEnabledFocusedOpacity: Float
                get() = Companion.normalDefaultButtonEnabledFocusedOpacity
            override val normalFocusedButtonEnabledDefaultOpacity: Float
                get() = Companion.normalFocusedButtonEnabledDefaultOpacity
            override val normalFocusedButtonDisabledOpacity: Float
                get() = 0.00f
            override val normalFocusedButtonEnabledFocusedOpacity: Float
                get() = Companion.normalFocusedButtonEnabledFocusedOpacity
            override val errorDefaultButtonEnabledDefaultOpacity: Float
                get() = Companion.errorDefaultButtonEnabledDefaultOpacity
            override val errorDefaultButtonDisabledOpacity: Float
                get() = 0.00f
            override val errorDefaultButtonEnabledFocusedOpacity: Float
                get() = Companion.errorDefaultButtonEnabledFocusedOpacity
            override val errorFocusedButtonEnabledDefaultOpacity: Float
                get() = Companion.errorFocusedButtonEnabledDefaultOpacity
            override val errorFocusedButtonDisabledOpacity: Float
                get() = 0.00f
            override val errorFocusedButtonEnabledFocusedOpacity: Float
                get() = Companion.errorFocusedButtonEnabledFocusedOpacity
            override val initialNormalDefaultPlaceholderTextColor: Color
                get() = Companion.initialNormalDefaultPlaceholderTextColor
            override val initialNormalFocusedPlaceholderTextColor: Color
                get() = Companion.initialNormalFocusedPlaceholderTextColor
            override val initialErrorDefaultPlaceholderTextColor: Color
                get() = Companion.initialErrorDefaultPlaceholderTextColor
            override val initialErrorFocusedPlaceholderTextColor: Color
                get() = Companion.initialErrorFocusedPlaceholderTextColor
            override val rearrangedNormalDefaultPlaceholderTextColor: Color
                get() = Companion.rearrangedNormalDefaultPlaceholderTextColor
            override val rearrangedNormalFocusedPlaceholderTextColor: Color
                get() = Companion.rearrangedNormalFocusedPlaceholderTextColor
            override val rearrangedErrorDefaultPlaceholderTextColor: Color
                get() = Companion.rearrangedErrorDefaultPlaceholderTextColor
            override val rearrangedErrorFocusedPlaceholderTextColor: Color
                get() = Companion.rearrangedErrorFocusedPlaceholderTextColor
            override val normalDefaultEditboxFillColor: Color
                get() = Companion.normalDefaultEditboxFillColor
            override val normalFocusedEditboxFillColor: Color
                get() = Companion.normalFocusedEditboxFillColor
            override val errorDefaultEditboxFillColor: Color
                get() = Companion.errorDefaultEditboxFillColor
            override val errorFocusedEditboxFillColor: Color
                get() = Companion.errorFocusedEditboxFillColor
            override val normalDefaultEditboxTextColor: Color
                get() = Companion.normalDefaultEditboxTextColor
            override val normalFocusedEditboxTextColor: Color
                get() = Companion.normalFocusedEditboxTextColor
            override val errorDefaultEditboxTextColor: Color
                get() = Companion.errorDefaultEditboxTextColor
            override val errorFocusedEditboxTextColor: Color
                get() = Companion.errorFocusedEditboxTextColor
            override val normalDefaultPlaceholderTextColor: Color
                get() = Companion.normalDefaultPlaceholderTextColor
            override val normalFocusedPlaceholderTextColor: Color
                get() = Companion.normalFocusedPlaceholderTextColor
            override val errorDefaultPlaceholderTextColor: Color
                get() = Companion.errorDefaultPlaceholderTextColor
            override val errorFocusedPlaceholderTextColor: Color
                get() = Companion.errorFocusedPlaceholderTextColor
            override val normalDefaultStripeFillColor: Color
                get() = Companion.normalDefaultStripeFillColor
            override val normalFocusedStripeFillColor: Color
                get() = Companion.normalFocusedStripeFillColor
            override val errorDefaultStripeFillColor: Color
                get() = Companion.errorDefaultStripeFillColor
            override val errorFocusedStripeFillColor: Color
                get() = Companion.errorFocusedStripeFillColor
            override val normalDefaultButtonEnabledDefaultColor: Color
                get() = Companion.normalDefaultButtonEnabledDefaultColor
            override val normalDefaultButtonEnabledFocusedColor: Color
                get() = Companion.normalDefaultButtonEnabledFocusedColor
            override val normalDefaultButtonDisabledColor: Color
                get() = Companion.normalDefaultButtonDisabledColor
            override val normalFocusedButtonEnabledDefaultColor: Color
                get() = Companion.normalFocusedButtonEnabledDefaultColor
            override val normalFocusedButtonEnabledFocusedColor: Color
                get() = Companion.normalFocusedButtonEnabledFocusedColor
            override val normalFocusedButtonDisabledColor: Color
                get() = Companion.normalFocusedButtonDisabledColor
            override val errorDefaultButtonEnabledDefaultColor: Color
                get() = Companion.errorDefaultButtonEnabledDefaultColor
            override val errorDefaultButtonEnabledFocusedColor: Color
                get() = Companion.errorDefaultButtonEnabledFocusedColor
            override val errorDefaultButtonDisabledColor: Color
                get() = Companion.errorDefaultButtonDisabledColor
            override val errorFocusedButtonEnabledDefaultColor: Color
                get() = Companion.errorFocusedButtonEnabledDefaultColor
            override val errorFocusedButtonEnabledFocusedColor: Color
                get() = Companion.errorFocusedButtonEnabledFocusedColor
            override val errorFocusedButtonDisabledColor: Color
                get() = Companion.errorFocusedButtonDisabledColor
            override val normalDefaultIconColor: Color
                get() = Companion.normalDefaultIconColor
            override val normalFocusedIconColor: Color
                get() = Companion.normalFocusedIconColor
            override val errorDefaultIconColor: Color
                get() = Companion.errorDefaultIconColor
            override val errorFocusedIconColor: Color
                get() = Companion.errorFocusedIconColor
            override val normalDefaultIconOpacity: Float
                get() = Companion.normalDefaultIconOpacity
            override val normalFocusedIconOpacity: Float
                get() = Companion.normalFocusedIconOpacity
            override val errorDefaultIconOpacity: Float
                get() = Companion.errorDefaultIconOpacity
            override val errorFocusedIconOpacity: Float
                get() = Companion.errorFocusedIconOpacity
            override val normalRevealDisabledIconOpacity: Float
                get() = Companion.normalRevealDisabledIconOpacity
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.normalDefaultButtonEnabledDefaultColorKey
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.normalDefaultButtonEnabledFocusedColorKey
            override val normalDefaultButtonDisabledColorKey: SoleaColors
                get() = Companion.normalDefaultButtonDisabledColorKey
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.normalFocusedButtonEnabledDefaultColorKey
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.normalFocusedButtonEnabledFocusedColorKey
            override val normalFocusedButtonDisabledColorKey: SoleaColors
                get() = Companion.normalFocusedButtonDisabledColorKey
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.errorDefaultButtonEnabledDefaultColorKey
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.errorDefaultButtonEnabledFocusedColorKey
            override val errorDefaultButtonDisabledColorKey: SoleaColors
                get() = Companion.errorDefaultButtonDisabledColorKey
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors
                get() = Companion.errorFocusedButtonEnabledDefaultColorKey
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors
                get() = Companion.errorFocusedButtonEnabledFocusedColorKey
            override val errorFocusedButtonDisabledColorKey: SoleaColors
                get() = Companion.errorFocusedButtonDisabledColorKey
            override val normalDefaultIconColorKey: SoleaColors
                get() = Companion.normalDefaultIconColorKey
            override val normalFocusedIconColorKey: SoleaColors
                get() = Companion.normalFocusedIconColorKey
            override val errorDefaultIconColorKey: SoleaColors
                get() = Companion.errorDefaultIconColorKey
            override val errorFocusedIconColorKey: SoleaColors
                get() = Companion.errorFocusedIconColorKey
            override val normalRevealEnabledColorKey: SoleaColors
                get() = Companion.normalRevealEnabledColorKey
            override val normalRevealDisabledColorKey: SoleaColors
                get() = Companion.normalRevealDisabledColorKey
            override val errorRevealEnabledColorKey: SoleaColors
                get() = Companion.errorRevealEnabledColorKey
            override val errorRevealDisabledColorKey: SoleaColors
                get() = Companion.errorRevealDisabledColorKey

            /**
             * Holds the values Neon's getters return. Normal states draw on dublin, sofia and
             * varna. Error states draw on hanoi, muar and moroni.
             */
            object Companion {
                val disabledGlobalOpacity: Float = 0.48f

                val normalDefaultButtonEnabledDefaultOpacity: Float = 1.00f
                val normalDefaultButtonEnabledFocusedOpacity: Float = 1.00f
                val normalFocusedButtonEnabledDefaultOpacity: Float = 1.00f
                val normalFocusedButtonEnabledFocusedOpacity: Float = 1.00f
                val errorDefaultButtonEnabledDefaultOpacity: Float = 1.00f
                val errorDefaultButtonEnabledFocusedOpacity: Float = 1.00f
                val errorFocusedButtonEnabledDefaultOpacity: Float = 1.00f
                val errorFocusedButtonEnabledFocusedOpacity: Float = 1.00f

                val initialNormalDefaultPlaceholderTextColor: Color = DsColor.dublin.color
                val initialNormalFocusedPlaceholderTextColor: Color = DsColor.dublin.color
                val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
                val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
                /**
                 * The same RGB value also appears in normalDefaultButtonDisabledColor and
                 * normalFocusedButtonDisabledColor. The copies are separate, so changing one
                 * leaves the others as they are.
                 */
                val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0xFF7E798F)
                val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0xFF7E798F)
                val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xFFFF8469)
                val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xFFFF8469)

                val normalDefaultEditboxFillColor: Color = DsColor.varna.color
                val normalFocusedEditboxFillColor: Color = DsColor.varna.color
                val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
                val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
                val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
                val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
                val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
                val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
                val normalDefaultPlaceholderTextColor: Color = DsColor.dublin.color
                val normalFocusedPlaceholderTextColor: Color = DsColor.dublin.color
                val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
                val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
                val normalDefaultStripeFillColor: Color = Color(0xFFFFFF)
                val normalFocusedStripeFillColor: Color = Color(0xFFFFFF)
                val errorDefaultStripeFillColor: Color = Color(0xFF542E)
                val errorFocusedStripeFillColor: Color = Color(0xFF542E)
                val normalDefaultButtonEnabledDefaultColor: Color = DsColor.dublin.color
                val normalDefaultButtonEnabledFocusedColor: Color = DsColor.dublin.color
                val normalDefaultButtonDisabledColor: Color = Color(0x7E798F)
                val normalFocusedButtonEnabledDefaultColor: Color = DsColor.dublin.color
                val normalFocusedButtonEnabledFocusedColor: Color = DsColor.dublin.color
                val normalFocusedButtonDisabledColor: Color = Color(0x7E798F)
                val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
                val errorDefaultButtonEnabledFocusedColor: Color = DsColor.hanoi.color
                val errorDefaultButtonDisabledColor: Color = Color(0xFF542E)
                val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
                val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
                val errorFocusedButtonDisabledColor: Color = Color(0xFF542E)
                val normalDefaultIconColor: Color = DsColor.dublin.color
                val normalFocusedIconColor: Color = DsColor.dublin.color
                val errorDefaultIconColor: Color = DsColor.hanoi.color
                val errorFocusedIconColor: Color = DsColor.hanoi.color

                val normalDefaultIconOpacity: Float = 1.00f
                val normalFocusedIconOpacity: Float = 1.00f
                val errorDefaultIconOpacity: Float = 1.00f
                val errorFocusedIconOpacity: Float = 1.00f
                val revealEnabledIconOpacity: Float = 1.00f
                val revealDisabledIconOpacity: Float = 1.00f
                val normalRevealDisabledIconOpacity: Float = 1.00f

                val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.dublin
                val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.dublin
                val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.dublin
                val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.dublin
                /**
                 * This is the only normal button key that is white; the other five normal button
                 * keys are dublin and all six error ones are hanoi. So buttonColorKeyByState(true,
                 * Focused, false, Focused) gives white, while (true, Idle, false, Focused) gives
                 * dublin.
                 */
                val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.white
                val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.dublin
                val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
                val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
                val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
                val normalDefaultIconColorKey: SoleaColors = SoleaColors.dublin
                val normalFocusedIconColorKey: SoleaColors = SoleaColors.dublin
                val errorDefaultIconColorKey: SoleaColors = SoleaColors.hanoi
                val errorFocusedIconColorKey: SoleaColors = SoleaColors.hanoi

                val normalRevealEnabledColorKey: SoleaColors = SoleaColors.dublin
                val normalRevealDisabledColorKey: SoleaColors = SoleaColors.dublin
                val errorRevealEnabledColorKey: SoleaColors = SoleaColors.hanoi
                val errorRevealDisabledColorKey: SoleaColors = SoleaColors.hanoi
            }
      /**
       * These two are stored on Neon itself rather than read from Companion. The Companion fields
       * of the same names are separate values, so changing them leaves these at 1f.
       */
      override val revealDisabledIconOpacity: Float = 1f
      override val revealEnabledIconOpacity: Float = 1f
        }
        /**
         * Every slot is a literal with no chains, so order inside the object does not matter. Each
         * button and icon opacity is 0.48 except the two where field and button are both focused,
         * which are 1.0. So buttonOpacityByState(true, Focused, false, Focused) gives 1.0 and
         * (true, Idle, false, Focused) gives 0.48. Normal keys are white and error keys are hanoi.
         */
        @Immutable
        object Radon : BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val errorDefaultButtonDisabledColor: Color = Color(0x7AFF582E)
            override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
            override val errorDefaultButtonDisabledOpacity: Float = 0.48f
            override val errorDefaultButtonEnabledDefaultColor: Color = Color(0x7AFF582E)
            override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
            override val errorDefaultButtonEnabledDefaultOpacity: Float = 0.48f
            override val errorDefaultButtonEnabledFocusedColor: Color = Color(0x7AFF582E)
            override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
            override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.48f
            override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0x7AFF582E)
            override val errorDefaultIconColorKey: SoleaColors = SoleaColors.hanoi
            override val errorDefaultIconOpacity: Float = 0.48f
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x00FF542E)
            override val errorFocusedButtonDisabledColor: Color = Color(0x7AFF582E)
            override val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedButtonDisabledOpacity: Float = 0.48f
            override val errorFocusedButtonEnabledDefaultColor: Color = Color(0x7AFF582E)
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedButtonEnabledDefaultOpacity: Float = 0.48f
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedButtonEnabledFocusedOpacity: Float = 1.0f
            override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0x7AFF582E)
            override val errorFocusedIconColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedIconOpacity: Float = 0.48f
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x00FF542E)
            override val errorRevealDisabledColorKey: SoleaColors = SoleaColors.hanoi
            override val errorRevealEnabledColorKey: SoleaColors = SoleaColors.hanoi
            override val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val initialNormalDefaultPlaceholderTextColor: Color = Color(0x7AFFFFFF)
            override val initialNormalFocusedPlaceholderTextColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultButtonDisabledColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonDisabledOpacity: Float = 0.48f
            override val normalDefaultButtonEnabledDefaultColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonEnabledDefaultOpacity: Float = 0.48f
            override val normalDefaultButtonEnabledFocusedColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultButtonEnabledFocusedOpacity: Float = 0.48f
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultIconColorKey: SoleaColors = SoleaColors.white
            override val normalDefaultIconOpacity: Float = 0.48f
            override val normalDefaultPlaceholderTextColor: Color = Color(0x7AFFFFFF)
            override val normalDefaultStripeFillColor: Color = Color(0x00FFFFFF)
            override val normalFocusedButtonDisabledColor: Color = Color(0x7AFFFFFF)
            override val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalFocusedButtonDisabledOpacity: Float = 0.48f
            override val normalFocusedButtonEnabledDefaultColor: Color = Color(0x7AFFFFFF)
            override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.white
            override val normalFocusedButtonEnabledDefaultOpacity: Float = 0.48f
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.white
            override val normalFocusedButtonEnabledFocusedOpacity: Float = 1.0f
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = Color(0x7AFFFFFF)
            override val normalFocusedIconColorKey: SoleaColors = SoleaColors.white
            override val normalFocusedIconOpacity: Float = 0.48f
            override val normalFocusedPlaceholderTextColor: Color = Color(0x7AFFFFFF)
            override val normalFocusedStripeFillColor: Color = Color(0x00FFFFFF)
            override val normalRevealDisabledColorKey: SoleaColors = SoleaColors.white
            override val normalRevealDisabledIconOpacity: Float = 0.48f
            override val normalRevealEnabledColorKey: SoleaColors = SoleaColors.white
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0x00FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0x00FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x00FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x00FFFFFF)
            override val revealDisabledIconOpacity: Float = 0.48f
            override val revealEnabledIconOpacity: Float = 1.0f
        }

    /**
     * Still inside Style, which closes after it, so Style.all reaches it as Xenon. Values are
     * literals: every normal key is varna and every error key is hanoi.
     */
    @Immutable
    object Xenon : BaseStyle() {
      override val disabledGlobalOpacity: Float = 0.48f

      override val initialNormalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val initialNormalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      override val rearrangedNormalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val rearrangedNormalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val rearrangedErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val rearrangedErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      override val normalDefaultButtonDisabledColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonDisabledOpacity: Float = 0.16f

      override val normalDefaultButtonEnabledDefaultColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonEnabledDefaultOpacity: Float = 0.16f

      override val normalDefaultButtonEnabledFocusedColor: Color = Color(0x281F1B2E)

      override val normalDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultButtonEnabledFocusedOpacity: Float = 0.16f

      override val normalFocusedButtonDisabledColor: Color = Color(0x661F1B2E)

      override val normalFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedButtonDisabledOpacity: Float = 0.4f

      override val normalFocusedButtonEnabledDefaultColor: Color = Color(0xA31F1B2E)

      override val normalFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.varna

      /**
       * Opacity rises with focus. Under buttonOpacityByState, an enabled button in an Idle normal
       * field gives 0.16. In a Focused field it gives 0.64 with the button Idle and 1 with the
       * button Focused. A disabled button in a Focused field gives 0.4. The error slots follow the
       * same numbers.
       */
      override val normalFocusedButtonEnabledDefaultOpacity: Float = 0.64f

      override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.varna.color

      override val normalFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedButtonEnabledFocusedOpacity: Float = 1f

      override val normalDefaultIconColor: Color = Color(0x281F1B2E)

      override val normalDefaultIconColorKey: SoleaColors = SoleaColors.varna

      override val normalDefaultIconOpacity: Float = 0.16f

      override val normalFocusedIconColor: Color = Color(0x661F1B2E)

      override val normalFocusedIconColorKey: SoleaColors = SoleaColors.varna

      override val normalFocusedIconOpacity: Float = 0.4f

      override val normalRevealDisabledColorKey: SoleaColors = SoleaColors.varna

      override val normalRevealDisabledIconOpacity: Float = 0.16f

      override val normalRevealEnabledColorKey: SoleaColors = SoleaColors.varna

      override val errorDefaultButtonDisabledColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonDisabledOpacity: Float = 0.16f

      override val errorDefaultButtonEnabledDefaultColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonEnabledDefaultOpacity: Float = 0.16f

      override val errorDefaultButtonEnabledFocusedColor: Color = Color(0x28FF542E)

      override val errorDefaultButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultButtonEnabledFocusedOpacity: Float = 0.16f

      override val errorDefaultIconColor: Color = Color(0x28FF542E)

      override val errorDefaultIconColorKey: SoleaColors = SoleaColors.hanoi

      override val errorDefaultIconOpacity: Float = 0.16f

      override val errorFocusedButtonDisabledColor: Color = Color(0x66FF542E)

      override val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonDisabledOpacity: Float = 0.4f

      override val errorFocusedButtonEnabledDefaultColor: Color = Color(0xA3FF542E)

      override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonEnabledDefaultOpacity: Float = 0.64f

      override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color

      override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedButtonEnabledFocusedOpacity: Float = 1f

      override val errorFocusedIconColor: Color = Color(0x66FF542E)

      override val errorFocusedIconColorKey: SoleaColors = SoleaColors.hanoi

      override val errorFocusedIconOpacity: Float = 0.4f

      override val errorRevealDisabledColorKey: SoleaColors = SoleaColors.hanoi

      override val errorRevealEnabledColorKey: SoleaColors = SoleaColors.hanoi

      override val normalDefaultStripeFillColor: Color = Color(0x281F1B2E)

      override val normalFocusedStripeFillColor: Color = Color(0x661F1B2E)

      override val errorDefaultStripeFillColor: Color = Color(0x28FF542E)

      override val errorFocusedStripeFillColor: Color = Color(0x66FF542E)

      override val normalDefaultEditboxFillColor: Color = DsColor.havana.color

      override val normalFocusedEditboxFillColor: Color = DsColor.havana.color

      override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color

      override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color

      override val normalDefaultEditboxTextColor: Color = DsColor.varna.color

      override val normalFocusedEditboxTextColor: Color = DsColor.varna.color

      override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color

      override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color

      override val normalDefaultPlaceholderTextColor: Color = DsColor.axum.color

      override val normalFocusedPlaceholderTextColor: Color = DsColor.axum.color

      override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color

      override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color

      /**
       * With these, revealIconOpacityByState gives 0.16 for any hidden state, error or not, and 1
       * once revealed.
       */
      override val revealDisabledIconOpacity: Float = 0.16f

      override val revealEnabledIconOpacity: Float = 1f
    }
    }

    /**
     * Five steps used by the OTP ratio extensions and by TextStyle. Each when over it lists all
     * five entries with no else, so adding an entry stops those functions compiling until each
     * gets a branch.
     */
    enum class Size { xs, s, m, l, xl }

    /**
     * In DsInput, TextStyle.sizeM and paddingBetweenGroups branch on it; the paragraph styles use
     * normal.
     */
    enum class SpacingSize { tight, normal }

    /**
     * Selects the colour group in OtpColors. Each colour function there switches over all four
     * entries.
     */
    enum class OtpState { default, focused, error, success }

    /**
     * Pairs an OTP state with optional text; text is nullable, and nothing here ties it to a
     * particular state.
     */
    @Immutable
    class Status(
        val state: OtpState,
        val text: String?
    )

    @Immutable
    enum class State { Default, FocusedIn }

    /** The one-time-code input: its control sizes, read by the OTP ratios below. */
    @Immutable
    object DsInputOtp {
        /**
         * Uses the same five names as Size but is a separate enum. The editboxSize, stripeWidth,
         * height and textStyle extensions take this one, the other OTP ratios take Size, and no
         * conversion between the two is defined here.
         */
        enum class ControlSize { xs, s, m, l, xl }
    }

    /** The app's typography, the receiver of the OTP text style choices below. */
    @Immutable
    object AppTypography

    /** The paragraph styles the OTP text styles end at (small, medium, large). */
    val paragraphsS = TextStyle(Size.s, SpacingSize.normal)
    /**
     * textStyleL returns paragraphsM for s and m, and textStyleXL returns it for xs, s and m. All
     * three paragraph styles use SpacingSize.normal, so sizeM() and paddingBetweenGroups() are
     * both 16.dp for them. They are instances of DsInput's own TextStyle class below, not
     * Compose's text style.
     */
    val paragraphsM = TextStyle(Size.m, SpacingSize.normal)
    val paragraphsL = TextStyle(Size.l, SpacingSize.normal)

    /**
     * The OTP palette (OtpColors). The code gives no values except muar's and hanoi's
     * (SoleaColors); the others are placeholders: a dark half-transparent field with light text,
     * a grey field when focused, a green one on success.
     */
    @Immutable
    object HezCzoos {
        // Each entry aliases a DsColor colour except NuukAlphaHalf, which is a literal.
        // AldabraSofia is havana, AnzaSofia is axum, AnguillaSofia is beirut and NuukSofia is
        // suakin. Every OtpColors field takes its value from here.
        val SofiaWhite = DsColor.sofia.color
        val NuukAlphaHalf = Color(0x80100e19)
        val AldabraSofia = DsColor.havana.color
        val AnzaSofia = DsColor.axum.color
        val AnguillaSofia = DsColor.beirut.color
        val NuukSofia = DsColor.suakin.color
        val MuarSofia = DsColor.muar.color
        val HanoiSofia = DsColor.hanoi.color
    }

    /**
     * Multiplies the receiver by a per-size ratio whose denominators run 20, 24, 28, 32, 36. So
     * 20.dp.shadowSize(Size.xs) is 2.dp, 28.dp.shadowSize(Size.m) is 3.dp, and
     * 40.dp.shadowSize(Size.xs) is 4.dp. The f on the divisor makes 2 / 20f a Float division
     * giving 0.1; two Ints would give 0 and a 0.dp result.
     */
    fun Dp.shadowSize(size: Size): Dp =
        when (size) {
            Size.xs -> this * (2 / 20f)
            Size.s -> this * (2 / 24f)
            Size.m -> this * (3 / 28f)
            Size.l -> this * (4 / 32f)
            Size.xl -> this * (5 / 36f)
        }

    /**
     * Same scheme with numerators 14 to 26. A receiver equal to the denominator gives 14, 17, 20,
     * 23 and 26 dp, and 56.dp.sizeM(Size.m) gives 40.dp. This is a different function from
     * TextStyle.sizeM(), which takes no size.
     */
    fun Dp.sizeM(size: Size): Dp =
        when (size) {
            Size.xs -> this * (14 / 20f)
            Size.s -> this * (17 / 24f)
            Size.m -> this * (20 / 28f)
            Size.l -> this * (23 / 32f)
            Size.xl -> this * (26 / 36f)
        }

    /**
     * Returns the receiver unchanged for every size; the when only requires one branch per Size
     * entry.
     */
    fun TextStyle.textStyleM(size: Size): TextStyle =
        when (size) {
            Size.xs -> this
            Size.s -> this
            Size.m -> this
            Size.l -> this
            Size.xl -> this
        }

    /**
     * Needs an AppTypography receiver but does not read it, returning a fixed paragraph style. xs
     * gives paragraphsS, s and m give paragraphsM, and l and xl give paragraphsL.
     */
    fun AppTypography.textStyleL(size: Size): TextStyle =
        when (size) {
            Size.xs -> DsInput.paragraphsS
            Size.s -> DsInput.paragraphsM
            Size.m -> DsInput.paragraphsM
            Size.l -> DsInput.paragraphsL
            Size.xl -> DsInput.paragraphsL
        }

    /**
     * Shifts xs up compared with textStyleL: xs, s and m give paragraphsM, and l and xl give
     * paragraphsL, so it never returns paragraphsS.
     */
    fun AppTypography.textStyleXL(size: Size): TextStyle =
        when (size) {
            Size.xs -> DsInput.paragraphsM
            Size.s -> DsInput.paragraphsM
            Size.m -> DsInput.paragraphsM
            Size.l -> DsInput.paragraphsL
            Size.xl -> DsInput.paragraphsL
        }

    /**
     * Returns FontStyle.Italic for each of the five sizes.
     */
    fun AppTypography.fontStyle(size: Size): FontStyle =
        when (size) {
            Size.xs -> FontStyle.Italic
            Size.s -> FontStyle.Italic
            Size.m -> FontStyle.Italic
            Size.l -> FontStyle.Italic
            Size.xl -> FontStyle.Italic
        }

    /**
     * Spacing of a labelled input group, computed from a Size and a SpacingSize. The size drives
     * the paddings, label height and chosen paragraph style, and the spacing drives sizeM and the
     * gap between groups. Inside DsInput the name TextStyle refers to this class.
     */
    @Immutable
    class TextStyle(
        val size: Size,
        val spacingSize: SpacingSize
    ) {

        /**
         * Depends only on spacingSize, not on size: tight gives 10.dp and normal gives 16.dp.
         */
        fun sizeM(): Dp =
            when (spacingSize) {
                SpacingSize.tight -> 10.dp
                SpacingSize.normal -> 16.dp
            }

        /**
         * Gives 14, 16, 18, 20 and 24 dp from xs to xl. paddingBottomWithoutStatus returns the
         * same five values, so a group without a status line has equal top and bottom padding.
         */
        fun paddingTop(): Dp =
            when (size) {
                Size.xs -> 14.dp
                Size.s -> 16.dp
                Size.m -> 18.dp
                Size.l -> 20.dp
                Size.xl -> 24.dp
            }

        /**
         * For Size.m a group with a status line gets 18 on top and 8 below, against 18 and 18
         * without one. l gets 10 and xl gets 12.
         */
        fun paddingBottomWithStatus(): Dp =
            when (size) {
                Size.xs -> 8.dp
                Size.s -> 8.dp
                Size.m -> 8.dp
                Size.l -> 10.dp
                Size.xl -> 12.dp
            }

        fun paddingBottomWithoutStatus(): Dp =
            when (size) {
                Size.xs -> 14.dp
                Size.s -> 16.dp
                Size.m -> 18.dp
                Size.l -> 20.dp
                Size.xl -> 24.dp
            }

        /**
         * tight gives 12.dp and normal 16.dp, independent of size.
         */
        fun paddingBetweenGroups(): Dp =
            when (spacingSize) {
                SpacingSize.tight -> 12.dp
                SpacingSize.normal -> 16.dp
            }

        /**
         * A stored 12.dp, the same for every size and spacing. Unlike its neighbours it is a
         * property, evaluated once per instance at construction.
         */
        val paddingAfterLabel: Dp =
            12.dp

        /**
         * Gives 15 and 17, then 19 for m, l and xl, so the label height stops growing at m.
         */
        fun labelMaxHeight(): Dp =
            when (size) {
                Size.xs -> 15.dp
                Size.s -> 17.dp
                Size.m -> 19.dp
                Size.l -> 19.dp
                Size.xl -> 19.dp
            }

        /**
         * Sends xs and s through textStyleL and m, l and xl through textStyleXL. The net result is
         * paragraphsS for xs, paragraphsM for s and m, and paragraphsL for l and xl. For example,
         * TextStyle(Size.s, SpacingSize.tight).textStyle(AppTypography) calls textStyleL(Size.s)
         * and returns paragraphsM, whose spacing is normal, not tight.
         */
        fun textStyle(appTypography: AppTypography): TextStyle =
            when (size) {
                Size.xs -> appTypography.textStyleL(size = Size.xs)
                Size.s -> appTypography.textStyleL(size = Size.s)
                Size.m -> appTypography.textStyleXL(size = Size.m)
                Size.l -> appTypography.textStyleXL(size = Size.l)
                Size.xl -> appTypography.textStyleXL(size = Size.xl)
            }

    }

    /**
     * OTP cell size per Size, 40 to 72 dp in steps of 8. The Dp ratio extensions below use these
     * same numbers as denominators, so applying one to DsInputOtp.size(size) with the same size
     * returns its numerator.
     */
    fun DsInputOtp.size(size: Size): Dp =
        when (size) {
            Size.xs -> 40.dp
            Size.s -> 48.dp
            Size.m -> 56.dp
            Size.l -> 64.dp
            Size.xl -> 72.dp
        }

    /**
     * With the matching cell size the gap is 8, 8, 8, 10 and 12 dp. Any other receiver scales, so
     * 80.dp.spaceBettweenInputs(Size.xs) is 16.dp.
     */
    fun Dp.spaceBettweenInputs(size: Size): Dp =
        when (size) {
            Size.xs -> this * (8 / 40f)
            Size.s -> this * (8 / 48f)
            Size.m -> this * (8 / 56f)
            Size.l -> this * (10 / 64f)
            Size.xl -> this * (12 / 72f)
        }

    /**
     * Returns a Dp, not a TextUnit, so a caller wanting sp converts it. Trace:
     * DsInputOtp.size(Size.l) is 64.dp, and 64.dp.fontSize(Size.l) is 64 × 22 / 64, which is
     * 22.dp.
     */
    fun Dp.fontSize(size: Size): Dp =
        when (size) {
            Size.xs -> this * (16 / 40f)
            Size.s -> this * (18 / 48f)
            Size.m -> this * (20 / 56f)
            Size.l -> this * (22 / 64f)
            Size.xl -> this * (24 / 72f)
        }

    /**
     * At the matching cell size this gives 14, 16, 18, 20 and 24 dp, the same values
     * TextStyle.paddingTop returns for each size.
     */
    fun Dp.paddingTop(size: Size): Dp =
        when (size) {
            Size.xs -> this * (14 / 40f)
            Size.s -> this * (16 / 48f)
            Size.m -> this * (18 / 56f)
            Size.l -> this * (20 / 64f)
            Size.xl -> this * (24 / 72f)
        }

    /**
     * At the matching cell size this gives 10, 14, 14, 14 and 16 dp. For m, top plus bottom is 18
     * + 14 = 32 of the 56.dp cell.
     */
    fun Dp.paddingBottom(size: Size): Dp =
        when (size) {
            Size.xs -> this * (10 / 40f)
            Size.s -> this * (14 / 48f)
            Size.m -> this * (14 / 56f)
            Size.l -> this * (14 / 64f)
            Size.xl -> this * (16 / 72f)
        }

    /**
     * The numerator is 16 for every size, so at the matching cell size the result is 16.dp each
     * time. The ratio still differs by size: 48.dp.paddingStart(Size.xl) is 48 × 16 / 72, about
     * 10.67.dp.
     */
    fun Dp.paddingStart(size: Size): Dp =
        when (size) {
            Size.xs -> this * (16 / 40f)
            Size.s -> this * (16 / 48f)
            Size.m -> this * (16 / 56f)
            Size.l -> this * (16 / 64f)
            Size.xl -> this * (16 / 72f)
        }

    /**
     * Every ratio is exactly 1, so the receiver comes back unchanged for each size.
     */
    fun Dp.width(size: Size): Dp =
        when (size) {
            Size.xs -> this * (40 / 40f)
            Size.s -> this * (48 / 48f)
            Size.m -> this * (56 / 56f)
            Size.l -> this * (64 / 64f)
            Size.xl -> this * (72 / 72f)
        }

    /**
     * Colours for an OTP cell by state and by whether the cell is empty or filled; each of the six
     * functions below switches over OtpState and returns one of four fields. Empty and filled
     * differ only in the focused text colour: AldabraSofia when empty, NuukSofia when filled. The
     * four default-state stripe and text colours are public, and every other field is private.
     */
    @Immutable
    object OtpColors {
        /**
         * Цвета при состоянии Default
         */
        val defaultEmptyStripeColor = HezCzoos.SofiaWhite
        private val defaultEmptyEditboxFillColor = HezCzoos.NuukAlphaHalf
        val defaultEmptyEditboxTextColor = HezCzoos.AldabraSofia
        val defaultFilledStripeColor = HezCzoos.SofiaWhite
        private val defaultFilledEditboxFillColor = HezCzoos.NuukAlphaHalf
        val defaultFilledEditboxTextColor = HezCzoos.AldabraSofia
        /**
         * Цвета при состоянии Focused
         */
        private val focusedEmptyStripeColor = HezCzoos.AnzaSofia
        private val focusedEmptyEditboxFillColor = HezCzoos.AnzaSofia
        private val focusedEmptyEditboxTextColor = HezCzoos.AldabraSofia
        private val focusedFilledStripeColor = HezCzoos.AnzaSofia
        private val focusedFilledEditboxFillColor = HezCzoos.AnzaSofia
        private val focusedFilledEditboxTextColor = HezCzoos.NuukSofia
        /**
         * Цвета при состоянии Success
         */
        private val successEmptyStripeColor = HezCzoos.AnguillaSofia
        private val successEmptyEditboxFillColor = HezCzoos.AnguillaSofia
        private val successEmptyEditboxTextColor = HezCzoos.NuukSofia
        private val successFilledStripeColor = HezCzoos.AnguillaSofia
        private val successFilledEditboxFillColor = HezCzoos.AnguillaSofia
        private val successFilledEditboxTextColor = HezCzoos.NuukSofia
        /**
         * Цвета при состоянии Error
         */
        private val errorEmptyStripeColor = HezCzoos.MuarSofia
        private val errorEmptyEditboxFillColor = HezCzoos.MuarSofia
        private val errorEmptyEditboxTextColor = HezCzoos.HanoiSofia
        private val errorFilledStripeColor = HezCzoos.MuarSofia
        private val errorFilledEditboxFillColor = HezCzoos.MuarSofia
        private val errorFilledEditboxTextColor = HezCzoos.HanoiSofia

        /**
         * Each of these six functions is an exhaustive when with no else, so a new OtpState entry
         * needs a branch in each before the code compiles. Empty stripe: default gives SofiaWhite,
         * focused AnzaSofia, error MuarSofia and success AnguillaSofia.
         */
        fun emptyStripeColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyStripeColor
                OtpState.focused -> focusedEmptyStripeColor
                OtpState.error -> errorEmptyStripeColor
                OtpState.success -> successEmptyStripeColor
            }

        /**
         * default gives NuukAlphaHalf, focused AnzaSofia, error MuarSofia and success
         * AnguillaSofia. Stripe and fill share a colour in every state except default.
         */
        fun emptyEditboxFillColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyEditboxFillColor
                OtpState.focused -> focusedEmptyEditboxFillColor
                OtpState.error -> errorEmptyEditboxFillColor
                OtpState.success -> successEmptyEditboxFillColor
            }

        /**
         * default and focused give AldabraSofia, error gives HanoiSofia and success gives
         * NuukSofia.
         */
        fun emptyEditboxTextColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyEditboxTextColor
                OtpState.focused -> focusedEmptyEditboxTextColor
                OtpState.error -> errorEmptyEditboxTextColor
                OtpState.success -> successEmptyEditboxTextColor
            }

        fun filledStripeColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledStripeColor
                OtpState.focused -> focusedFilledStripeColor
                OtpState.error -> errorFilledStripeColor
                OtpState.success -> successFilledStripeColor
            }

        fun filledEditboxFillColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledEditboxFillColor
                OtpState.focused -> focusedFilledEditboxFillColor
                OtpState.error -> errorFilledEditboxFillColor
                OtpState.success -> successFilledEditboxFillColor
            }

        /**
         * Trace: filledEditboxTextColor(OtpState.focused) gives NuukSofia, which is suakin, while
         * emptyEditboxTextColor(OtpState.focused) gives AldabraSofia, which is havana.
         */
        fun filledEditboxTextColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledEditboxTextColor
                OtpState.focused -> focusedFilledEditboxTextColor
                OtpState.error -> errorFilledEditboxTextColor
                OtpState.success -> successFilledEditboxTextColor
            }

    }

    @Immutable
    object OtpShape {
        /**
         * RoundedCornerShape with a Float takes the corner size in pixels, not dp. Compose keeps
         * corners within the shape, so on a stripe shorter than 200 px the ends come out fully
         * rounded.
         */
        val stripeShape = RoundedCornerShape(100f)
        /**
         * Uses 8.dp corners, which scale with display density, unlike the stripe's pixel value.
         */
        val editBoxShape = RoundedCornerShape(8.dp)
        val editBoxFilledSize = 2.dp
    }

    /**
     * Scaled from a 16 base: 16.dp gives 16, 20, 28, 36 and 48 dp from xs to xl. Float literals on
     * both sides keep the division in Float.
     */
    fun Dp.editboxSize(controlSize: DsInputOtp.ControlSize): Dp =
        when (controlSize) {
            DsInputOtp.ControlSize.xs -> this * (16f / 16f)
            DsInputOtp.ControlSize.s -> this * (20f / 16f)
            DsInputOtp.ControlSize.m -> this * (28f / 16f)
            DsInputOtp.ControlSize.l -> this * (36f / 16f)
            DsInputOtp.ControlSize.xl -> this * (48f / 16f)
        }

    /**
     * Scaled from a 4 base: 4.dp gives 4, 6, 8, 10 and 12 dp.
     */
    fun Dp.stripeWidth(controlSize: DsInputOtp.ControlSize): Dp =
        when (controlSize) {
            DsInputOtp.ControlSize.xs -> this * (4f / 4f)
            DsInputOtp.ControlSize.s -> this * (6f / 4f)
            DsInputOtp.ControlSize.m -> this * (8f / 4f)
            DsInputOtp.ControlSize.l -> this * (10f / 4f)
            DsInputOtp.ControlSize.xl -> this * (12f / 4f)
        }

    /**
     * Scaled from a 48 base: 48.dp gives 48, 60, 76, 92 and 112 dp.
     */
    fun Dp.height(controlSize: DsInputOtp.ControlSize): Dp =
        when (controlSize) {
            DsInputOtp.ControlSize.xs -> this * (48f / 48f)
            DsInputOtp.ControlSize.s -> this * (60f / 48f)
            DsInputOtp.ControlSize.m -> this * (76f / 48f)
            DsInputOtp.ControlSize.l -> this * (92f / 48f)
            DsInputOtp.ControlSize.xl -> this * (112f / 48f)
        }

    /**
     * Returns the receiver unchanged for every control size.
     */
    fun TextStyle.textStyle(controlSize: DsInputOtp.ControlSize): TextStyle =
        when (controlSize) {
            DsInputOtp.ControlSize.xs -> this
            DsInputOtp.ControlSize.s -> this
            DsInputOtp.ControlSize.m -> this
            DsInputOtp.ControlSize.l -> this
            DsInputOtp.ControlSize.xl -> this
        }
	//endregion

	//region Type
	@Immutable
	object Type {

		/**
		 * Vertical geometry per type: body and button heights, edit box paddings, icon and reveal
		 * offsets, and the placeholder's height and top offset in each position. The defaults are
		 * literal 0.dp with no chains, so the types' chains read only their own earlier lines.
		 * Type.all picks a type by lowercase key.
		 */
		@Immutable
		open class BaseType {

			open val bodyHeight: Dp = 0.dp

			open val bodyRounding: Dp = 0.dp

			// region Button

			open val buttonHeight: Dp = 0.dp

			open val buttonIconOffsetTop: Dp = 0.dp

			open val buttonOffsetBottom: Dp = 0.dp

			open val buttonOffsetTop: Dp = 0.dp

			// endregion

			// region EditBox

			open val editboxHeight: Dp = 0.dp

			open val editboxPadBottom: Dp = 0.dp

			open val editboxPadTop: Dp = 0.dp

			// endregion

			// region Icon

			open val iconOffsetBottom: Dp = 0.dp

			open val iconOffsetTop: Dp = 0.dp

			// endregion

			// region Placeholder

			open val initialPlaceholderHeight: Dp = 0.dp

			open val initialPlaceholderOffsetTop: Dp = 0.dp

			open val rearrangedPlaceholderHeight: Dp = 0.dp

			open val rearrangedPlaceholderOffsetTop: Dp = 0.dp

			// endregion

			// region Reveal

			open val revealOffsetLeft: Dp = 0.dp

			open val revealOffsetRight: Dp = 0.dp

			open val revealOffsetTop: Dp = 0.dp

			// endregion

			val placeholderHeightByState: (String) -> Dp = { state ->
				when(state) {
					"initial" -> initialPlaceholderHeight
					"rearranged" -> rearrangedPlaceholderHeight
					else -> rearrangedPlaceholderHeight
				}
			}

			/**
			 * As with placeholderHeightByState, a position string other than "initial" is treated
			 * as rearranged. With David, initial gives an offset of 14.dp and height 20.dp, and
			 * rearranged gives 6.dp and 16.dp.
			 */
			val placeholderOffsetTopByState: (offsetTop: String) -> Dp = { offsetTop ->
				when(offsetTop) {
					"initial" -> initialPlaceholderOffsetTop
					"rearranged" -> rearrangedPlaceholderOffsetTop
					else -> rearrangedPlaceholderOffsetTop
				}
			}

			/**
			 * The base getter returns null. Each of the five types overrides it with a stored
			 * DsTypo, so null comes back only from a BaseType subclass that leaves it alone.
			 */
			open val rearrangedPlaceholderTypo: DsTypo?
				get() = null
		}

		//region TypeDavid
		@Immutable
		object David: BaseType() {

			/**
			 * Worked layout in a 48.dp body. The initial placeholder sits 14 from the top and is
			 * 20 tall, leaving 14 below. The rearranged one sits 6 from the top and is 16 tall,
			 * ending at 22, where editboxPadTop starts. The edit box text then spans 22 to 42,
			 * that is 48 minus editboxPadBottom 6.
			 */
			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			/**
			 * buttonIconOffsetTop copies bodyRounding, so the corner radius and the icon offsets
			 * below move together.
			 */
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 6.dp
			override val editboxPadTop: Dp = 22.dp

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			/**
			 * Both icon offsets copy buttonIconOffsetTop (16). With the 16.dp icon of Narrow and
			 * Wide, 16 + 16 + 16 = 48, which fills the body.
			 */
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 14.dp
			/**
			 * Copies iconOffsetTop (16) rather than holding its own value, so changing the icon
			 * offset or bodyRounding also resizes the rearranged placeholder.
			 */
			override val rearrangedPlaceholderHeight: Dp = iconOffsetTop
			/**
			 * Copies editboxPadBottom (6), so changing the edit box's bottom padding also moves
			 * the rearranged placeholder's top.
			 */
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = 4.dp
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}

		/**
		 * Holds the same values and chains as David; a separate object, so the two can diverge.
		 */
		@Immutable
		object Picard: BaseType() {

			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp


			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom



			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 6.dp
			override val editboxPadTop: Dp = 22.dp



			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom



			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 14.dp
			override val rearrangedPlaceholderHeight: Dp = iconOffsetTop
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae



			override val revealOffsetLeft: Dp = 4.dp
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

		}

		/**
		 * Holds the same values and chains as David and Picard, as a separate object.
		 */
		@Immutable
		object Frere: BaseType() {

			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp


			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom



			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 6.dp
			override val editboxPadTop: Dp = 22.dp



			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom



			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 14.dp
			override val rearrangedPlaceholderHeight: Dp = iconOffsetTop
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae



			override val revealOffsetLeft: Dp = 4.dp
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

		}
		//endregion

		//region TypeLeblanc
		@Immutable
		object Leblanc: BaseType() {

			/**
			 * Here the placeholder does not move: both positions are 20.dp tall and 14.dp from the
			 * top, so 14 + 20 + 14 = 48. rearrangedPlaceholderTypo is amphiris, the same as
			 * Narrow's editboxTypo.
			 */
			override val bodyHeight: Dp = 48.dp
			override val bodyRounding: Dp = 16.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 14.dp
			override val editboxPadTop: Dp = editboxPadBottom

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			/**
			 * The initial offset copies editboxPadTop, which copies editboxPadBottom (14), and the
			 * rearranged values copy the initial ones. So changing editboxPadBottom moves the top
			 * padding and both placeholder positions.
			 */
			override val initialPlaceholderOffsetTop: Dp = editboxPadTop
			override val rearrangedPlaceholderHeight: Dp = initialPlaceholderHeight
			override val rearrangedPlaceholderOffsetTop: Dp = initialPlaceholderOffsetTop
			override val rearrangedPlaceholderTypo = DsTypo.amphiris

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = buttonOffsetTop
			/**
			 * The reveal offsets chain from buttonOffsetTop, which is 0.dp, so here and in Pascal
			 * they are 0. In David, Picard and Frere they are 4.dp.
			 */
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}
		//endregion

		//region TypePascal
		@Immutable
		object Pascal: BaseType() {

			/**
			 * A 40.dp body with 12.dp rounding. The initial placeholder gives 10 + 20 + 10 = 40.
			 * The rearranged one spans 2 to 18 (offset copies editboxPadBottom 2, height 16),
			 * meeting editboxPadTop 18, and text spans 18 to 38. Icon offsets give 12 + 16 + 12 =
			 * 40 with a 16.dp icon.
			 */
			override val bodyHeight: Dp = 40.dp
			override val bodyRounding: Dp = 12.dp

			// region Button

			override val buttonHeight: Dp = bodyHeight
			override val buttonIconOffsetTop: Dp = bodyRounding
			override val buttonOffsetBottom: Dp = 0.dp
			override val buttonOffsetTop: Dp = buttonOffsetBottom

			// endregion

			// region EditBox

			override val editboxHeight: Dp = buttonHeight
			override val editboxPadBottom: Dp = 2.dp
			override val editboxPadTop: Dp = 18.dp

			// endregion

			// region Icon

			override val iconOffsetBottom: Dp = buttonIconOffsetTop
			override val iconOffsetTop: Dp = iconOffsetBottom

			// endregion

			// region Placeholder

			override val initialPlaceholderHeight: Dp = 20.dp
			override val initialPlaceholderOffsetTop: Dp = 10.dp
			override val rearrangedPlaceholderHeight: Dp = 16.dp
			override val rearrangedPlaceholderOffsetTop: Dp = editboxPadBottom
			override val rearrangedPlaceholderTypo = DsTypo.marynae

			// endregion

			// region Reveal

			override val revealOffsetLeft: Dp = buttonOffsetTop
			override val revealOffsetRight: Dp = revealOffsetLeft
			override val revealOffsetTop: Dp = revealOffsetRight

			// endregion
		}
		//endregion

		//region TypeHelper

		/** All types by name. **/
		val all by lazy {
			// The value type is inferred as BaseType, the common supertype, so callers get both
			// lookups without a cast. get with a key not in the map returns null.
			mapOf(
				"david" to David,
				"picard" to Picard,
				"frere" to Frere,
				"leblanc" to Leblanc,
				"pascal" to Pascal,
			)
		}

		//endregion
	}
    /**
     * Overrides every Narrow property with the value Narrow gives by default, so narrow and wide
     * read the same. Because each property is overridden, the early values Narrow's constructor
     * read through these getters stay unused in Narrow's own fields.
     */
    @Immutable object Wide : Narrow()
    {
        /**
         * revealHeight copies revealWidth here, the reverse of Narrow's direction; both come out
         * 40.dp either way.
         */
        override val revealWidth: Dp = Dp( 40F )
        override val revealHeight: Dp = revealWidth
        override val revealIconOffsetTop: Dp = Dp( 12F )
        override val revealIconOffsetBottom: Dp = revealIconOffsetTop
        override val revealIconOffsetLeft: Dp = revealIconOffsetTop
        override val revealIconOffsetRight: Dp = revealIconOffsetTop
        // declared before their dependants so they are initialised when read
        override val buttonIconSize: Dp = Dp( 16F )
        override val iconSize: Dp = buttonIconSize
        override val revealIconSize: Dp = iconSize
        /**
         * Narrow's revealIconDataByState reads these through Wide's getters: "masked" gives
         * hide_16, and anything else gives show_16.
         */
        override val unmaskedRevealIconData: SoleaTypedItem.show_16 = SoleaTypedItem.show_16
        override val maskedRevealIconData: SoleaTypedItem.hide_16 = SoleaTypedItem.hide_16
        override val editboxTypo: DsTypo = DsTypo.amphiris
        override val editboxLineCount: Int = 1
        override val buttonOffsetLeft: Dp = Dp( 0F )
        override val buttonOffsetRight: Dp = buttonOffsetLeft
        override val captionOffsetTop: Dp = Dp( 4F )
        override val progressBarHeight: Dp = Dp( 2F )
        override val stripeHeight: Dp = progressBarHeight
        override val stripeOffsetBottom: Dp = buttonOffsetRight
        override val stripeOffsetLeft: Dp = stripeOffsetBottom
        override val stripeOffsetRight: Dp = stripeOffsetBottom
        override val normalProgressBarFillColor: Color = DsColor.dublin.color
        override val errorProgressBarFillColor: Color = DsColor.hanoi.color
        override val placeholderLineCount: Int = 1
        override val captionTypo: DsTypo = DsTypo.kleodora
        override val normalCaptionTextColor: Color = DsColor.dublin.color
        override val errorCaptionTextColor: Color = DsColor.hanoi.color
        /**
         * Reads Wide's editboxTypo, set a few lines above, so it is amphiris when this line runs.
         * In Narrow's constructor the same expression read Wide's field before it was set, but
         * that result sits in Narrow's own field, which this override shadows.
         */
        override val initialPlaceholderTypo: DsTypo = editboxTypo
        override val transitionDurationIn: Int = 80
        override val transitionDurationOut: Int = 400
        override val progressBarWidthTransitionDuration: Int = 200
    }
}
