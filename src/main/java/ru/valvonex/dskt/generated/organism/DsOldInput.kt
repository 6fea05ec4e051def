/*
 * Defines fixed sizing, typography and colour tokens for an input field as nested singletons
 * grouped into independent families. An IconType supplies horizontal offsets and the icon and
 * button flags, a Type supplies vertical sizes, rounding and the rearranged placeholder
 * typography, a Style supplies colours, and Narrow or Wide supplies caption and progress-bar
 * colours. Style and Narrow expose lambdas that take the field's current state (error flag,
 * TouchState, empty text, placeholder phase) and return one Color by reading the object's own
 * colour properties. Nothing changes after construction, and each family's all list gives its
 * options in a fixed order.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

@Immutable
object DsOldInput {

    /**
     * Both icon sizes are 16.dp, and the Type and IconType offsets are sized around this number:
     * David's iconOffsetTop 16 + 16 + iconOffsetBottom 16 = bodyHeight 48.
     */
    val iconSize: Dp = 16.dp
    val buttonIconSize: Dp = 16.dp
    /**
     * The stripe and the progress bar share the same 2.dp height.
     */
    val stripeHeight: Dp = 2.dp
    val progressBarHeight: Dp = 2.dp
    /**
     * All four horizontal button and stripe offsets, and stripeOffsetBottom, are zero, so adding
     * them to a position leaves it unchanged.
     */
    val buttonOffsetLeft: Dp = 0.dp
    val buttonOffsetRight: Dp = 0.dp
    val stripeOffsetLeft: Dp = 0.dp
    val stripeOffsetRight: Dp = 0.dp
    val stripeOffsetBottom: Dp = 0.dp
    /**
     * These caption and progress-bar colours repeat the tokens that Narrow and Wide declare. The
     * state lambdas in those classes read their own copies, not these fields.
     */
    val normalCaptionTextColor: Color = DsColor.sofiaTesa.color
    /**
     * Object properties are initialised in declaration order, so this alias must stay below
     * normalCaptionTextColor.
     */
    val normalProgressBarFillColor: Color = normalCaptionTextColor
    val errorCaptionTextColor: Color = DsColor.hanoi.color
    /**
     * This alias has the same ordering rule as the normal one: it must stay below
     * errorCaptionTextColor.
     */
    val errorProgressBarFillColor: Color = errorCaptionTextColor
    val captionOffsetTop: Dp = 4.dp
    /**
     * The initial placeholder typography is fixed here, while the rearranged one comes from
     * Type.rearrangedPlaceholderTypo. Switching Type therefore changes only the rearranged
     * placeholder's text style.
     */
    val initialPlaceholderTypo: DsTypo = DsTypo.amphiris
    val captionTypo: DsTypo = DsTypo.kleodora

    /**
     * Creates one Narrow instance on first access and returns that same instance afterwards. The
     * default lazy mode synchronises that first creation across threads.
     */
    val narrow: Narrow by lazy { Narrow() }

    /**
     * Wide is already an object, so this lazy just returns it. Because Wide extends Narrow, it can
     * be passed wherever a Narrow is expected, and its lambdas then read Wide's overrides.
     */
    val wide: Wide by lazy { Wide }

    /**
     * Horizontal layout variants. Each object fixes whether an icon or button is flagged and sets
     * the left and right offsets for the icon, the button icon, the edit box and the placeholder.
     */
    @Immutable
    object IconType {
        /**
         * Every flag defaults to false and every offset to 0.dp. A variant that leaves a property
         * unoverridden inherits that zero, so a new variant must override each offset it needs.
         */
        @Immutable
        open class BaseIconType {
            /**
             * The two flags are independent of each other; IconWithButton is the only variant that
             * sets both.
             */
            open val hasButton: Boolean = false
            open val hasIcon: Boolean = false
            open val iconOffsetLeft: Dp = 0.dp
            open val iconOffsetRight: Dp = 0.dp
            open val buttonWidth: Dp = 0.dp
            open val editboxPadLeft: Dp = 0.dp
            open val editboxPadRight: Dp = 0.dp
            open val buttonIconOffsetLeft: Dp = 0.dp
            open val buttonIconOffsetRight: Dp = 0.dp
            open val placeholderOffsetLeft: Dp = 0.dp
            open val placeholderOffsetRight: Dp = 0.dp
        }

        /**
         * Plain variant with neither flag set and a symmetric 12.dp pad on both sides of the edit
         * box and placeholder. Icon and button offsets are still given values even though neither
         * flag is on.
         */
        @Immutable
        object None: BaseIconType() {
            override val iconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 12.dp
            override val editboxPadRight: Dp = 12.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 12.dp
            override val placeholderOffsetRight: Dp = 12.dp
        }

        /**
         * Same shape as None with the offsets enlarged: 12 becomes 16, 8 becomes 12, and the
         * button width 40 becomes 48.
         */
        @Immutable
        object NoneLarge: BaseIconType() {
            override val iconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val editboxPadRight: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 16.dp
        }

        /**
         * Sets hasButton only. buttonIconOffsetLeft 12 + buttonIconSize 16 + buttonIconOffsetRight
         * 12 = 40, which equals both buttonWidth and editboxPadRight.
         */
        @Immutable
        object Button: BaseIconType() {
            override val hasButton: Boolean = true
            override val iconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 12.dp
            /**
             * Equal to buttonWidth, so the edit box's right pad spans exactly the button's column;
             * placeholderOffsetRight uses the same 40.
             */
            override val editboxPadRight: Dp = 40.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 12.dp
            override val placeholderOffsetRight: Dp = 40.dp
        }

        /**
         * Large button variant: buttonIconOffsetLeft 16 + 16 + buttonIconOffsetRight 16 =
         * buttonWidth 48.
         */
        @Immutable
        object ButtonLarge: BaseIconType() {
            override val hasButton: Boolean = true
            override val iconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val editboxPadRight: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 40.dp
        }

        /**
         * Sets hasIcon only, with the icon on the left.
         */
        @Immutable
        object Icon: BaseIconType() {
            override val hasIcon: Boolean = true
            override val iconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            /**
             * iconOffsetLeft 12 + iconSize 16 + iconOffsetRight 8 = 36, which is this pad and
             * placeholderOffsetLeft, so text and placeholder start right after the icon's space.
             */
            override val editboxPadLeft: Dp = 36.dp
            override val editboxPadRight: Dp = 12.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 36.dp
            override val placeholderOffsetRight: Dp = 12.dp
        }

        /**
         * Large icon variant with 16.dp and 12.dp icon offsets and a 40.dp left pad for both the
         * edit box and the placeholder.
         */
        @Immutable
        object IconLarge: BaseIconType() {
            override val hasIcon: Boolean = true
            override val iconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 40.dp
            override val editboxPadRight: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 40.dp
            override val placeholderOffsetRight: Dp = 16.dp
        }

        /**
         * Sets both flags, so this is the only variant that reserves room on the left for the icon
         * and on the right for the button.
         */
        @Immutable
        object IconWithButton: BaseIconType() {
            override val hasButton: Boolean = true
            override val hasIcon: Boolean = true
            override val iconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            /**
             * iconOffsetLeft 16 + iconSize 16 + iconOffsetRight 12 = 44, shared with
             * placeholderOffsetLeft.
             */
            override val editboxPadLeft: Dp = 44.dp
            override val editboxPadRight: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 44.dp
            /**
             * Equal to buttonWidth 48, so the placeholder's right offset spans the button's
             * column.
             */
            override val placeholderOffsetRight: Dp = 48.dp
        }

        /**
         * Neither flag is set, yet editboxPadRight and placeholderOffsetRight equal buttonWidth
         * 40.dp as in Button. Code that branches only on hasButton or hasIcon therefore treats
         * Reveal like None, while its spacing matches Button.
         */
        @Immutable
        object Reveal: BaseIconType() {
            override val iconOffsetLeft: Dp = 12.dp
            override val iconOffsetRight: Dp = 8.dp
            override val buttonWidth: Dp = 40.dp
            override val editboxPadLeft: Dp = 12.dp
            override val editboxPadRight: Dp = 40.dp
            override val buttonIconOffsetLeft: Dp = 12.dp
            override val buttonIconOffsetRight: Dp = 12.dp
            override val placeholderOffsetLeft: Dp = 12.dp
            override val placeholderOffsetRight: Dp = 40.dp
        }

        /**
         * Large counterpart of Reveal, also with no flags. Like ButtonLarge, its edit box pads are
         * 16.dp on both sides and its placeholderOffsetRight is 40.dp.
         */
        @Immutable
        object RevealLarge: BaseIconType() {
            override val iconOffsetLeft: Dp = 16.dp
            override val iconOffsetRight: Dp = 12.dp
            override val buttonWidth: Dp = 48.dp
            override val editboxPadLeft: Dp = 16.dp
            override val editboxPadRight: Dp = 16.dp
            override val buttonIconOffsetLeft: Dp = 16.dp
            override val buttonIconOffsetRight: Dp = 16.dp
            override val placeholderOffsetLeft: Dp = 16.dp
            override val placeholderOffsetRight: Dp = 40.dp
        }

        /**
         * Lazily built list of the nine variants, each regular one followed by its Large
         * counterpart and IconWithButton standing alone. A new variant is not reachable through
         * this list unless it is added here.
         */
        val all by lazy { listOf(
            None, NoneLarge,
            Button, ButtonLarge,
            Icon, IconLarge,
            IconWithButton,
            Reveal, RevealLarge,
        ) }
    }

    /**
     * Colour variants. Each Style object overrides colour properties, and the lambdas defined once
     * in BaseStyle turn a state combination into one of those colours.
     */
    @Immutable
    object Style {

        /**
         * The lambdas are base-class property initialisers, but each reads colour properties
         * through this when invoked, so they return the overrides of Neon, Argon or Xenon. Calling
         * one during construction would read subclass properties before their initialisers have
         * run.
         */
        @Immutable
        open class BaseStyle {
            /**
             * isError picks the error or normal family, and touchState picks Default (Idle) or
             * Focused. Any TouchState other than Idle or Focused falls to the else branch and gets
             * normalFocusedStripeFillColor, even when isError is true. Example: isError = true,
             * touchState = Focused gives errorFocusedStripeFillColor.
             */
            open val stripeFillColorByState: (
                isError: Boolean,
                touchState: TouchState,
            ) -> Color = { isError, touchState ->
                when {
                    isError && touchState == TouchState.Idle -> errorDefaultStripeFillColor
                    isError && touchState == TouchState.Focused -> errorFocusedStripeFillColor
                    isError.not() && touchState == TouchState.Idle -> normalDefaultStripeFillColor
                    isError.not() && touchState == TouchState.Focused -> normalFocusedStripeFillColor
                    else -> normalFocusedStripeFillColor
                }
            }
            /**
             * Uses the same two-input selection as the stripe lambda, here for the edit box text.
             * A TouchState outside Idle and Focused again yields the normal focused colour.
             */
            open val editboxTextColorByState: (
                isError: Boolean,
                touchState: TouchState,
            ) -> Color = { isError, touchState ->
                when {
                    isError && touchState == TouchState.Idle -> errorDefaultEditboxTextColor
                    isError && touchState == TouchState.Focused -> errorFocusedEditboxTextColor
                    isError.not() && touchState == TouchState.Idle -> normalDefaultEditboxTextColor
                    isError.not() && touchState == TouchState.Focused -> normalFocusedEditboxTextColor
                    else -> normalFocusedEditboxTextColor
                }
            }
            /**
             * Four inputs select among twelve colours, tested top to bottom with the first match
             * winning. As written, isTextEmpty true picks error-prefixed names and false picks
             * normal-prefixed ones, and extendedTouchState picks the Default or Focused part of
             * the name. isError true then picks the Enabled pair, where touchState chooses its
             * Default or Focused colour, and isError false picks the Disabled colour.
             */
            open val buttonColorByState: (
                isError: Boolean,
                touchState: TouchState,
                isTextEmpty: Boolean,
                extendedTouchState: TouchState,
            ) -> Color = { isError, touchState, isTextEmpty, extendedTouchState ->
                when {
                    // The first eight branches all require isError, and touchState matters only on
                    // this path. Example: isTextEmpty = false, extendedTouchState = Idle, isError
                    // = true, touchState = Focused fails the four isTextEmpty branches and then
                    // matches normalDefaultButtonEnabledFocusedColor.
                    isTextEmpty && extendedTouchState == TouchState.Idle && isError && touchState == TouchState.Idle -> errorDefaultButtonEnabledDefaultColor
                    isTextEmpty && extendedTouchState == TouchState.Idle && isError && touchState == TouchState.Focused -> errorDefaultButtonEnabledFocusedColor
                    isTextEmpty && extendedTouchState == TouchState.Focused && isError && touchState == TouchState.Idle -> errorFocusedButtonEnabledDefaultColor
                    isTextEmpty && extendedTouchState == TouchState.Focused && isError && touchState == TouchState.Focused -> errorFocusedButtonEnabledFocusedColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Idle && isError && touchState == TouchState.Idle -> normalDefaultButtonEnabledDefaultColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Idle && isError && touchState == TouchState.Focused -> normalDefaultButtonEnabledFocusedColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Focused && isError && touchState == TouchState.Idle -> normalFocusedButtonEnabledDefaultColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Focused && isError && touchState == TouchState.Focused -> normalFocusedButtonEnabledFocusedColor
                    // The last four branches cover isError false and ignore touchState entirely.
                    // The else, normalFocusedButtonDisabledColor, is reached when
                    // extendedTouchState is outside Idle and Focused, or when isError is true and
                    // touchState is outside them.
                    isTextEmpty && extendedTouchState == TouchState.Idle && isError.not() -> errorDefaultButtonDisabledColor
                    isTextEmpty && extendedTouchState == TouchState.Focused && isError.not() -> errorFocusedButtonDisabledColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Idle && isError.not() -> normalDefaultButtonDisabledColor
                    isTextEmpty.not() && extendedTouchState == TouchState.Focused && isError.not() -> normalFocusedButtonDisabledColor
                    else -> normalFocusedButtonDisabledColor
                }
            }
            /**
             * The string selects a placeholder phase. Exact, case-sensitive matches of "initial"
             * or "rearranged" use the phase-specific colours, and any other string uses the
             * generic colours below. Example: ("Initial", false, Idle) matches no phase branch
             * because of the capital I, so it returns normalDefaultPlaceholderTextColor.
             */
            open val placeholderTextColorByState: (
                string: String,
                isError: Boolean,
                touchState: TouchState,
            ) -> Color = { string, isError, touchState ->
                when {
                    "initial".equals(string) && isError && touchState == TouchState.Idle -> initialErrorDefaultPlaceholderTextColor
                    "initial".equals(string) && isError && touchState == TouchState.Focused -> initialErrorFocusedPlaceholderTextColor
                    "initial".equals(string) && isError.not() && touchState == TouchState.Idle -> initialNormalDefaultPlaceholderTextColor
                    "initial".equals(string) && isError.not() && touchState == TouchState.Focused -> initialNormalFocusedPlaceholderTextColor
                    "rearranged".equals(string) && isError && touchState == TouchState.Idle -> rearrangedErrorDefaultPlaceholderTextColor
                    "rearranged".equals(string) && isError && touchState == TouchState.Focused -> rearrangedErrorFocusedPlaceholderTextColor
                    "rearranged".equals(string) && isError.not() && touchState == TouchState.Idle -> rearrangedNormalDefaultPlaceholderTextColor
                    "rearranged".equals(string) && isError.not() && touchState == TouchState.Focused -> rearrangedNormalFocusedPlaceholderTextColor
                    // Reached when the string matches neither phase name. A touchState outside
                    // Idle and Focused fails every branch, whether phase-specific or generic, and
                    // ends at normalFocusedPlaceholderTextColor.
                    isError && touchState == TouchState.Idle -> errorDefaultPlaceholderTextColor
                    isError && touchState == TouchState.Focused -> errorFocusedPlaceholderTextColor
                    isError.not() && touchState == TouchState.Idle -> normalDefaultPlaceholderTextColor
                    isError.not() && touchState == TouchState.Focused -> normalFocusedPlaceholderTextColor
                    else -> normalFocusedPlaceholderTextColor
                }
            }
            /**
             * Fill colour uses the same isError and touchState split, with the normal focused fill
             * as the fallback.
             */
            open val editboxFillColorByState: (
                isError: Boolean,
                touchState: TouchState,
            ) -> Color = { isError, touchState ->
                when {
                    isError && touchState == TouchState.Idle -> errorDefaultEditboxFillColor
                    isError && touchState == TouchState.Focused -> errorFocusedEditboxFillColor
                    isError.not() && touchState == TouchState.Idle -> normalDefaultEditboxFillColor
                    isError.not() && touchState == TouchState.Focused -> normalFocusedEditboxFillColor
                    else -> normalFocusedEditboxFillColor
                }
            }
            /**
             * Icon tint uses the same isError and touchState split, with the normal focused icon
             * colour as the fallback.
             */
            open val iconColorByState: (
                isError: Boolean,
                touchState: TouchState,
            ) -> Color = { isError, touchState ->
                when {
                    isError && touchState == TouchState.Idle -> errorDefaultIconColor
                    isError && touchState == TouchState.Focused -> errorFocusedIconColor
                    isError.not() && touchState == TouchState.Idle -> normalDefaultIconColor
                    isError.not() && touchState == TouchState.Focused -> normalFocusedIconColor
                    else -> normalFocusedIconColor
                }
            }
            /**
             * The caret colour depends only on isError: the error caret when true and the normal
             * caret when false.
             */
            open val editboxCaretColorByState: (
                isError: Boolean,
            ) -> Color = { isError ->
                when {
                    isError -> errorEditboxCaretColor
                    isError.not() -> normalEditboxCaretColor
                    else -> normalEditboxCaretColor
                }
            }
            /**
             * In the base class every colour defaults to Color.Transparent and the opacity to 0,
             * so a missed override in a new Style gives a transparent colour rather than a compile
             * error. All three shown styles set this opacity to 0.48f.
             */
            open val disabledGlobalOpacity: Float = 0.0f
            open val rearrangedErrorDefaultPlaceholderTextColor: Color = Color.Transparent
            open val rearrangedErrorFocusedPlaceholderTextColor: Color = Color.Transparent
            open val rearrangedNormalDefaultPlaceholderTextColor: Color = Color.Transparent
            open val rearrangedNormalFocusedPlaceholderTextColor: Color = Color.Transparent
            open val initialNormalDefaultPlaceholderTextColor: Color = Color.Transparent
            open val initialNormalFocusedPlaceholderTextColor: Color = Color.Transparent
            open val normalDefaultButtonDisabledColor: Color = Color.Transparent
            open val normalDefaultButtonEnabledDefaultColor: Color = Color.Transparent
            open val normalDefaultButtonEnabledFocusedColor: Color = Color.Transparent
            open val normalDefaultEditboxFillColor: Color = Color.Transparent
            open val normalDefaultEditboxTextColor: Color = Color.Transparent
            open val normalDefaultIconColor: Color = Color.Transparent
            open val normalDefaultPlaceholderTextColor: Color = Color.Transparent
            open val normalDefaultStripeFillColor: Color = Color.Transparent
            open val normalEditboxCaretColor: Color = Color.Transparent
            open val normalFocusedButtonDisabledColor: Color = Color.Transparent
            open val normalFocusedButtonEnabledDefaultColor: Color = Color.Transparent
            open val normalFocusedButtonEnabledFocusedColor: Color = Color.Transparent
            open val normalFocusedEditboxFillColor: Color = Color.Transparent
            open val normalFocusedEditboxTextColor: Color = Color.Transparent
            open val normalFocusedIconColor: Color = Color.Transparent
            open val normalFocusedPlaceholderTextColor: Color = Color.Transparent
            open val normalFocusedStripeFillColor: Color = Color.Transparent
            open val errorDefaultButtonDisabledColor: Color = Color.Transparent
            open val errorDefaultButtonEnabledDefaultColor: Color = Color.Transparent
            open val errorDefaultButtonEnabledFocusedColor: Color = Color.Transparent
            open val errorDefaultEditboxFillColor: Color = Color.Transparent
            open val errorDefaultEditboxTextColor: Color = Color.Transparent
            open val errorDefaultIconColor: Color = Color.Transparent
            open val errorDefaultPlaceholderTextColor: Color = Color.Transparent
            open val errorDefaultStripeFillColor: Color = Color.Transparent
            open val errorEditboxCaretColor: Color = Color.Transparent
            open val errorFocusedButtonDisabledColor: Color = Color.Transparent
            open val errorFocusedButtonEnabledDefaultColor: Color = Color.Transparent
            open val errorFocusedButtonEnabledFocusedColor: Color = Color.Transparent
            open val errorFocusedEditboxFillColor: Color = Color.Transparent
            open val errorFocusedEditboxTextColor: Color = Color.Transparent
            open val errorFocusedIconColor: Color = Color.Transparent
            open val errorFocusedPlaceholderTextColor: Color = Color.Transparent
            open val errorFocusedStripeFillColor: Color = Color.Transparent
            open val initialErrorDefaultPlaceholderTextColor: Color = Color.Transparent
            open val initialErrorFocusedPlaceholderTextColor: Color = Color.Transparent
        }

        /**
         * Overrides every colour property, mostly with DsColor tokens and a few literal ARGB
         * values passed to Color(Long). Several Default and Focused pairs are equal, such as both
         * edit box fills being DsColor.varna, so touch state changes nothing there. Its
         * phase-specific normal placeholder colours equal the generic one, DsColor.sofiaTesa, so
         * "initial" versus "rearranged" makes no difference when isError is false.
         */
        @Immutable
        object Neon: BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val initialNormalDefaultPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val initialNormalFocusedPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val normalDefaultButtonDisabledColor: Color = Color(0xFFFFFF7A)
            override val normalDefaultButtonEnabledDefaultColor: Color = DsColor.sofiaTesa.color
            override val normalDefaultButtonEnabledFocusedColor: Color = DsColor.sofiaTesa.color
            override val normalDefaultEditboxFillColor: Color = DsColor.varna.color
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = DsColor.sofiaTesa.color
            override val normalDefaultPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val normalDefaultStripeFillColor: Color = Color(0x00FFFFFF)
            override val normalEditboxCaretColor: Color = DsColor.sofia.color
            override val normalFocusedButtonDisabledColor: Color = Color(0xFFFFFF7A)
            override val normalFocusedButtonEnabledDefaultColor: Color = DsColor.sofiaTesa.color
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofiaTesa.color
            override val normalFocusedEditboxFillColor: Color = DsColor.varna.color
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = DsColor.sofiaTesa.color
            override val normalFocusedPlaceholderTextColor: Color = DsColor.sofiaTesa.color
            override val normalFocusedStripeFillColor: Color = Color(0x00FFFFFF)
            override val errorDefaultButtonDisabledColor: Color = Color(0x00FF552E)
            override val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorDefaultButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = DsColor.hanoi.color
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x00FF552E)
            override val errorEditboxCaretColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonDisabledColor: Color = Color(0x00FF552E)
            override val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = DsColor.hanoi.color
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x00FF552E)
            override val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
        }

        /**
         * Uses mostly literal colours. Unlike Neon, some button colours differ by touch state:
         * errorDefaultButtonEnabledDefaultColor is DsColor.hanoi, but
         * errorDefaultButtonEnabledFocusedColor is DsColor.muar. The error stripe also differs
         * between Default and Focused.
         */
        @Immutable
        object Argon: BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val initialNormalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val initialNormalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalDefaultButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalDefaultButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalDefaultEditboxTextColor: Color = DsColor.sofia.color
            override val normalDefaultIconColor: Color = Color(0x66FFFFFF)
            override val normalDefaultPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalDefaultStripeFillColor: Color = DsColor.sofiaJabe.color
            override val normalEditboxCaretColor: Color = DsColor.sofia.color
            override val normalFocusedButtonDisabledColor: Color = Color(0x66FFFFFF)
            override val normalFocusedButtonEnabledDefaultColor: Color = DsColor.sofia.color
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.sofia.color
            override val normalFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val normalFocusedEditboxTextColor: Color = DsColor.sofia.color
            override val normalFocusedIconColor: Color = Color(0x66FFFFFF)
            override val normalFocusedPlaceholderTextColor: Color = Color(0x66FFFFFF)
            override val normalFocusedStripeFillColor: Color = DsColor.sofiaJabe.color
            override val errorDefaultButtonDisabledColor: Color = Color(0xA3FF552E)
            override val errorDefaultButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorDefaultButtonEnabledFocusedColor: Color = DsColor.muar.color
            override val errorDefaultEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0xA3FF552E)
            override val errorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val errorDefaultStripeFillColor: Color = Color(0x28FF552E)
            override val errorEditboxCaretColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonDisabledColor: Color = DsColor.muar.color
            override val errorFocusedButtonEnabledDefaultColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedEditboxFillColor: Color = Color(0x14FFFFFF)
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0xA3FF552E)
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF552E)
            override val initialErrorDefaultPlaceholderTextColor: Color = Color(0xA3FF8469)
            override val initialErrorFocusedPlaceholderTextColor: Color = Color(0xA3FF8469)
        }

        /**
         * The three normalDefault button colours share one literal. Their normalFocused
         * counterparts are three different values, ending in DsColor.varna for the enabled focused
         * case, so this style reacts to focus on the button much more than Neon does.
         */
        @Immutable
        object Xenon: BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val initialNormalDefaultPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val initialNormalFocusedPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val normalDefaultButtonDisabledColor: Color = Color(0x281B1923)
            override val normalDefaultButtonEnabledDefaultColor: Color = Color(0x281B1923)
            override val normalDefaultButtonEnabledFocusedColor: Color = Color(0x281B1923)
            override val normalDefaultEditboxFillColor: Color = DsColor.tbilisi.color
            override val normalDefaultEditboxTextColor: Color = DsColor.varna.color
            override val normalDefaultIconColor: Color = Color(0x281B1923)
            override val normalDefaultPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val normalDefaultStripeFillColor: Color = Color(0x281B1923)
            override val normalEditboxCaretColor: Color = DsColor.varna.color
            override val normalFocusedButtonDisabledColor: Color = Color(0x661B1923)
            override val normalFocusedButtonEnabledDefaultColor: Color = Color(0xA31B1923)
            override val normalFocusedButtonEnabledFocusedColor: Color = DsColor.varna.color
            override val normalFocusedEditboxFillColor: Color = DsColor.tbilisi.color
            override val normalFocusedEditboxTextColor: Color = DsColor.varna.color
            override val normalFocusedIconColor: Color = Color(0x661B1923)
            override val normalFocusedPlaceholderTextColor: Color = DsColor.metzKurza.color
            override val normalFocusedStripeFillColor: Color = Color(0x661B1923)
            override val errorDefaultButtonDisabledColor: Color = Color(0x28FF552E)
            override val errorDefaultButtonEnabledDefaultColor: Color = Color(0x28FF552E)
            override val errorDefaultButtonEnabledFocusedColor: Color = Color(0x28FF552E)
            override val errorDefaultEditboxFillColor: Color = DsColor.moroni.color
            override val errorDefaultEditboxTextColor: Color = DsColor.hanoi.color
            override val errorDefaultIconColor: Color = Color(0x28FF552E)
            override val errorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val errorDefaultStripeFillColor: Color = Color(0x28FF552E)
            override val errorEditboxCaretColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonDisabledColor: Color = Color(0x66FF552E)
            override val errorFocusedButtonEnabledDefaultColor: Color = Color(0xA3FF552E)
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedEditboxFillColor: Color = DsColor.moroni.color
            override val errorFocusedEditboxTextColor: Color = DsColor.hanoi.color
            override val errorFocusedIconColor: Color = Color(0x66FF552E)
            override val errorFocusedPlaceholderTextColor: Color = DsColor.muar.color
            override val errorFocusedStripeFillColor: Color = Color(0x66FF552E)
            override val initialErrorDefaultPlaceholderTextColor: Color = DsColor.muar.color
            override val initialErrorFocusedPlaceholderTextColor: Color = DsColor.muar.color
        }

        /**
         * The three styles in declaration order. A new style appears in this list only if it is
         * added here.
         */
        val all by lazy { listOf(
            Neon,
            Argon,
            Xenon,
        ) }
    }

    /**
     * Caption and progress-bar colours chosen only by the error flag. This is an open class rather
     * than an object, so DsOldInput.narrow creates an instance and Wide extends it. Its lambdas
     * read the properties through this, so a subclass override changes what they return.
     */
    @Immutable
    open class Narrow {
        open val normalCaptionTextColor: Color = DsColor.sofiaTesa.color
        open val normalProgressBarFillColor: Color = DsColor.sofiaTesa.color
        open val errorCaptionTextColor: Color = DsColor.hanoi.color
        open val errorProgressBarFillColor: Color = DsColor.hanoi.color
        /**
         * Both lambdas are two-way switches on isError. For Narrow, true gives DsColor.hanoi and
         * false gives DsColor.sofiaTesa.
         */
        open val captionTextColorByState: (Boolean) -> Color = { isError ->
            when {
                isError -> errorCaptionTextColor
                isError.not() -> normalCaptionTextColor
                else -> normalCaptionTextColor
            }
        }
        open val progressBarFillColorByState: (Boolean) -> Color = { isError ->
            when {
                isError -> errorProgressBarFillColor
                isError.not() -> normalProgressBarFillColor
                else -> normalProgressBarFillColor
            }
        }
    }

    /**
     * Overrides all four colours with the same tokens Narrow declares, so
     * wide.captionTextColorByState(true) and narrow.captionTextColorByState(true) both return
     * DsColor.hanoi.color; only the runtime type differs.
     */
    @Immutable
    object Wide: Narrow() {
        override val normalCaptionTextColor: Color = DsColor.sofiaTesa.color
        override val normalProgressBarFillColor: Color = DsColor.sofiaTesa.color
        override val errorCaptionTextColor: Color = DsColor.hanoi.color
        override val errorProgressBarFillColor: Color = DsColor.hanoi.color
    }

    /**
     * Vertical sizing variants. Each object sets the body height and rounding, the top and bottom
     * offsets for the placeholder, edit box, icon and button, and the rearranged placeholder's
     * typography.
     */
    @Immutable
    object Type {

        /**
         * Every size defaults to 0.dp and rearrangedPlaceholderTypo to null. Subclasses narrow
         * that type to non-null DsTypo, but code holding a BaseType reference still sees DsTypo?
         * and must handle null.
         */
        @Immutable
        open class BaseType {
            open val bodyHeight: Dp = 0.dp
            open val bodyRounding: Dp = 0.dp
            open val initialPlaceholderOffsetTop: Dp = 0.dp
            open val rearrangedPlaceholderOffsetTop: Dp = 0.dp
            open val rearrangedPlaceholderHeight: Dp = 0.dp
            open val initialPlaceholderHeight: Dp = 0.dp
            open val editboxPadTop: Dp = 0.dp
            open val editboxHeight: Dp = 0.dp
            open val editboxPadBottom: Dp = 0.dp
            open val buttonHeight: Dp = 0.dp
            open val iconOffsetTop: Dp = 0.dp
            open val iconOffsetBottom: Dp = 0.dp
            open val buttonOffsetTop: Dp = 0.dp
            open val buttonOffsetBottom: Dp = 0.dp
            open val buttonIconOffsetTop: Dp = 0.dp
            open val buttonIconOffsetBottom: Dp = 0.dp
            open val rearrangedPlaceholderTypo: DsTypo? = null
        }

        /**
         * Sizes fit the 48.dp body. The initial placeholder sits at 14 + height 20 with 14 left
         * below, centring it vertically in 48.
         */
        @Immutable
        object David: BaseType() {
            override val bodyHeight: Dp = 48.dp
            override val bodyRounding: Dp = 16.dp
            /**
             * The rearranged placeholder's offset 6 + height 16 = 22 = editboxPadTop, so the edit
             * box's top pad ends exactly where the rearranged placeholder ends.
             */
            override val initialPlaceholderOffsetTop: Dp = 14.dp
            override val rearrangedPlaceholderOffsetTop: Dp = 6.dp
            override val rearrangedPlaceholderHeight: Dp = 16.dp
            override val initialPlaceholderHeight: Dp = 20.dp
            override val editboxPadTop: Dp = 22.dp
            override val editboxHeight: Dp = 48.dp
            override val editboxPadBottom: Dp = 6.dp
            override val buttonHeight: Dp = 48.dp
            /**
             * Icon and button icon: 16 + iconSize 16 + 16 = 48 = bodyHeight. A buttonHeight of 48
             * with zero button offsets spans the full body.
             */
            override val iconOffsetTop: Dp = 16.dp
            override val iconOffsetBottom: Dp = 16.dp
            override val buttonOffsetTop: Dp = 0.dp
            override val buttonOffsetBottom: Dp = 0.dp
            override val buttonIconOffsetTop: Dp = 16.dp
            override val buttonIconOffsetBottom: Dp = 16.dp
            override val rearrangedPlaceholderTypo: DsTypo = DsTypo.marynae
        }

        /**
         * The 40.dp variant. Every vertical offset is 4.dp smaller than in David (14→10, 6→2,
         * 22→18, 16→12) while the heights stay 20 and 16, so the same relationships hold at the
         * smaller height.
         */
        @Immutable
        object Pascal: BaseType() {
            override val bodyHeight: Dp = 40.dp
            override val bodyRounding: Dp = 12.dp
            /**
             * Initial placeholder: 10 + 20 + 10 = 40. Rearranged placeholder: 2 + 16 = 18 =
             * editboxPadTop. Icon: 12 + 16 + 12 = 40.
             */
            override val initialPlaceholderOffsetTop: Dp = 10.dp
            override val rearrangedPlaceholderOffsetTop: Dp = 2.dp
            override val rearrangedPlaceholderHeight: Dp = 16.dp
            override val initialPlaceholderHeight: Dp = 20.dp
            override val editboxPadTop: Dp = 18.dp
            override val editboxHeight: Dp = 40.dp
            override val editboxPadBottom: Dp = 2.dp
            override val buttonHeight: Dp = 40.dp
            override val iconOffsetTop: Dp = 12.dp
            override val iconOffsetBottom: Dp = 12.dp
            override val buttonOffsetTop: Dp = 0.dp
            override val buttonOffsetBottom: Dp = 0.dp
            override val buttonIconOffsetTop: Dp = 12.dp
            override val buttonIconOffsetBottom: Dp = 12.dp
            override val rearrangedPlaceholderTypo: DsTypo = DsTypo.marynae
        }

        /**
         * Holds the same values as David, property by property, so choosing Leblanc instead of
         * David changes no size, rounding or typography.
         */
        @Immutable
        object Leblanc: BaseType() {
            override val bodyHeight: Dp = 48.dp
            override val bodyRounding: Dp = 16.dp
            override val initialPlaceholderOffsetTop: Dp = 14.dp
            override val rearrangedPlaceholderOffsetTop: Dp = 6.dp
            override val rearrangedPlaceholderHeight: Dp = 16.dp
            override val initialPlaceholderHeight: Dp = 20.dp
            override val editboxPadTop: Dp = 22.dp
            override val editboxHeight: Dp = 48.dp
            override val editboxPadBottom: Dp = 6.dp
            override val buttonHeight: Dp = 48.dp
            override val iconOffsetTop: Dp = 16.dp
            override val iconOffsetBottom: Dp = 16.dp
            override val buttonOffsetTop: Dp = 0.dp
            override val buttonOffsetBottom: Dp = 0.dp
            override val buttonIconOffsetTop: Dp = 16.dp
            override val buttonIconOffsetBottom: Dp = 16.dp
            override val rearrangedPlaceholderTypo: DsTypo = DsTypo.marynae
        }

        /**
         * The three types in declaration order. David and Leblanc are separate entries even though
         * their values match.
         */
        val all by lazy { listOf(
            David,
            Pascal,
            Leblanc,
        ) }
    }
}
