package ru.valvonex.dskt.generated.organism

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsInput {

    enum class Size { xs, s, m, l, xl }

    enum class SpacingSize { tight, normal }

    enum class OtpState { default, focused, error, success }

    /**
     * text is nullable; the state can be carried without any message under it.
     */
    @Immutable
    class Status(
        val state: OtpState,
        val text: String?
    )

    @Immutable
    enum class State { Default, FocusedIn }

    /**
     * Each ratio has the base height of its size as denominator, so passing that height returns
     * the numerator: 28.dp.shadowSize(Size.m) gives 3.dp. The f on the divisor makes the division
     * Float; as Int division 2 / 20 would be 0.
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
     * Same base heights as shadowSize: 24.dp.sizeM(Size.s) gives 17.dp.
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
     * TextStyle here is DsInput.TextStyle, not the Compose class, because the nested class shadows
     * it. Every size returns the receiver unchanged.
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
     * Called by TextStyle.textStyle only for xs and s.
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
     * Called by TextStyle.textStyle only for m, l and xl, so its xs and s branches are not reached
     * from there.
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
     * Italic for every size.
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
     * This name shadows Compose's TextStyle everywhere inside DsInput, including the return types
     * of the functions above.
     */
    @Immutable
    class TextStyle(
        val size: Size,
        val spacingSize: SpacingSize
    ) {

        fun sizeM(): Dp =
            when (spacingSize) {
                SpacingSize.tight -> 10.dp
                SpacingSize.normal -> 16.dp
            }

        /**
         * Without a status line the bottom padding equals this top padding for every size. With a
         * status line it shrinks, e.g. 18.dp to 8.dp for m.
         */
        fun paddingTop(): Dp =
            when (size) {
                Size.xs -> 14.dp
                Size.s -> 16.dp
                Size.m -> 18.dp
                Size.l -> 20.dp
                Size.xl -> 24.dp
            }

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

        fun paddingBetweenGroups(): Dp =
            when (spacingSize) {
                SpacingSize.tight -> 12.dp
                SpacingSize.normal -> 16.dp
            }

        /**
         * Constant 12.dp regardless of size or spacingSize.
         */
        val paddingAfterLabel: Dp =
            12.dp

        /**
         * Grows with size only up to m; l and xl keep the 19.dp cap.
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
         * xs ends at paragraphsS, s and m at paragraphsM, l and xl at paragraphsL.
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
     * These heights are the denominators used by the Dp ratio functions below.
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
     * Feeding in the result of size() gives the numerator: 56.dp.spaceBettweenInputs(Size.m) gives
     * 8.dp, and 72.dp for xl gives 12.dp.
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
     * 48.dp.fontSize(Size.s) gives 18.dp. The result is a Dp and must be converted before it is
     * used as a text unit.
     */
    fun Dp.fontSize(size: Size): Dp =
        when (size) {
            Size.xs -> this * (16 / 40f)
            Size.s -> this * (18 / 48f)
            Size.m -> this * (20 / 56f)
            Size.l -> this * (22 / 64f)
            Size.xl -> this * (24 / 72f)
        }

    fun Dp.paddingTop(size: Size): Dp =
        when (size) {
            Size.xs -> this * (14 / 40f)
            Size.s -> this * (16 / 48f)
            Size.m -> this * (18 / 56f)
            Size.l -> this * (20 / 64f)
            Size.xl -> this * (24 / 72f)
        }

    /**
     * 40.dp.paddingBottom(Size.xs) gives 10.dp. s, m and l all keep a 14.dp numerator, so the
     * ratio shrinks as height grows.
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
     * The numerator is 16 for every size, so feeding size() always yields 16.dp.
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
     * Each ratio is exactly 1, so the receiver comes back unchanged for every size.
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
     * Only the default stripe and text colors are public. Every other color is reached through the
     * state functions below.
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

        fun emptyStripeColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyStripeColor
                OtpState.focused -> focusedEmptyStripeColor
                OtpState.error -> successEmptyStripeColor
                OtpState.success -> errorEmptyStripeColor
            }

        fun emptyEditboxFillColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyEditboxFillColor
                OtpState.focused -> focusedEmptyEditboxFillColor
                OtpState.error -> successEmptyEditboxFillColor
                OtpState.success -> errorEmptyEditboxFillColor
            }

        fun emptyEditboxTextColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultEmptyEditboxTextColor
                OtpState.focused -> focusedEmptyEditboxTextColor
                OtpState.error -> successEmptyEditboxTextColor
                OtpState.success -> errorEmptyEditboxTextColor
            }

        fun filledStripeColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledStripeColor
                OtpState.focused -> focusedFilledStripeColor
                OtpState.error -> successFilledStripeColor
                OtpState.success -> errorFilledStripeColor
            }

        fun filledEditboxFillColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledEditboxFillColor
                OtpState.focused -> focusedFilledEditboxFillColor
                OtpState.error -> successFilledEditboxFillColor
                OtpState.success -> errorFilledEditboxFillColor
            }

        fun filledEditboxTextColor(status: OtpState): Color =
            when (status) {
                OtpState.default -> defaultFilledEditboxTextColor
                OtpState.focused -> focusedFilledEditboxTextColor
                OtpState.error -> successFilledEditboxTextColor
                OtpState.success -> errorFilledEditboxTextColor
            }

    }

    @Immutable
    object OtpShape {
        /**
         * The Float overload takes pixels, not percent, so this is a 100px corner radius rather
         * than 100%.
         */
        val stripeShape = RoundedCornerShape(100f)
        val editBoxShape = RoundedCornerShape(8.dp)
        val editBoxFilledSize = 2.dp
    }

    /**
     * Base is 16: xs returns the receiver, and 16.dp.editboxSize(ControlSize.m) gives 28.dp.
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
     * Base is 4: 4.dp.stripeWidth(ControlSize.l) gives 10.dp.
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
     * Base is 48: 48.dp.height(ControlSize.xl) gives 112.dp.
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
     * Returns the receiver for every ControlSize.
     */
    fun TextStyle.textStyle(controlSize: DsInputOtp.ControlSize): TextStyle =
        when (controlSize) {
            DsInputOtp.ControlSize.xs -> this
            DsInputOtp.ControlSize.s -> this
            DsInputOtp.ControlSize.m -> this
            DsInputOtp.ControlSize.l -> this
            DsInputOtp.ControlSize.xl -> this
        }

    @Immutable
    object Style {
        /**
         * Most values come as a Color plus a SoleaColors key and a Float opacity. Changing one
         * without the others lets them drift apart.
         */
        @Immutable
        object Radon : DsInput.BaseStyle() {
            override val disabledGlobalOpacity: Float = 0.48f
            /**
             * The alpha byte 0x7A is 122/255, about 0.48. This matches the opacity set beside it.
             */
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
            /**
             * An alpha byte of 00 makes this stripe fully transparent.
             */
            override val errorDefaultStripeFillColor: Color = Color(0x00FF542E)
            override val errorFocusedButtonDisabledColor: Color = Color(0x7AFF582E)
            override val errorFocusedButtonDisabledColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedButtonDisabledOpacity: Float = 0.48f
            override val errorFocusedButtonEnabledDefaultColor: Color = Color(0x7AFF582E)
            override val errorFocusedButtonEnabledDefaultColorKey: SoleaColors = SoleaColors.hanoi
            override val errorFocusedButtonEnabledDefaultOpacity: Float = 0.48f
            override val errorFocusedButtonEnabledFocusedColor: Color = DsColor.hanoi.color
            override val errorFocusedButtonEnabledFocusedColorKey: SoleaColors = SoleaColors.hanoi
            /**
             * The focused button in the focused state is the only error button at full opacity.
             * All others stay at 0.48.
             */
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
            /**
             * Same rule as the error set: only the focused-focused button is fully opaque.
             */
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
            /**
             * All four rearranged placeholder colors have alpha 00, so the placeholder is not
             * drawn in that layout.
             */
            override val rearrangedErrorDefaultPlaceholderTextColor: Color = Color(0x00FF8469)
            override val rearrangedErrorFocusedPlaceholderTextColor: Color = Color(0x00FF8469)
            override val rearrangedNormalDefaultPlaceholderTextColor: Color = Color(0x00FFFFFF)
            override val rearrangedNormalFocusedPlaceholderTextColor: Color = Color(0x00FFFFFF)
            override val revealDisabledIconOpacity: Float = 0.48f
            override val revealEnabledIconOpacity: Float = 1.0f
        }

        @Immutable
        object Neon : BaseStyle() {
            /**
             * Neon overrides only these two opacities; every other value comes from BaseStyle.
             * Both are 0, so the reveal icon is fully transparent whether enabled or not.
             */
            override val revealDisabledIconOpacity: Float = 0f
            override val revealEnabledIconOpacity: Float = 0f
        }

    }
}
