/*
 * Loads the sizes, colors, opacities, flags, typography style ids and icons that the UI kit's
 * input widget uses, and keeps them in plain mutable fields. readCommon fills the values taken
 * straight from fixed resources (R.dimen, R.integer, R.color, R.style and R.drawable), so they are
 * the same for every style. readStyled fills the values read from a TypedArray indexed by the
 * UiKitInput styleable, so they can differ per style. The two methods write disjoint sets of
 * fields, so the order in which they run does not change what either one stores. Each read sits in
 * its own try block and reports failures by name through Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Reader bound to the R.styleable.UiKitInput attribute array, which it passes to StyleReader; the
 * UiKitInput_ indices used in readStyled are positions inside that array. Every property starts at
 * a zero value (0, 0f, false, null or an empty string) until one of the two read methods
 * overwrites it. The LeakingThis suppression silences the Kotlin warning raised when a constructor
 * exposes this or reaches overridable members.
 */
@Suppress("LeakingThis")
class UiKitInputStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

    /**
     * Per-style pixel sizes such as bodyHeight, buttonHeight, buttonWidth and editboxHeight are
     * filled by readStyled with getDimensionPixelSize, so a style that omits the attribute leaves
     * them at 0.
     */
    var bodyHeight = 0
    /**
     * Fixed value from R.dimen.inputBodyRounding, rounded to whole pixels; it is the same for
     * every style because readCommon never looks at the TypedArray.
     */
    var bodyRounding = 0
    var buttonHeight = 0
    /**
     * All four buttonIconOffset sides come from the style through getDimensionPixelOffset, which
     * truncates: 3.75px becomes 3, and an absent attribute becomes 0.
     */
    var buttonIconOffsetBottom = 0
    var buttonIconOffsetLeft = 0
    var buttonIconOffsetRight = 0
    var buttonIconOffsetTop = 0
    var buttonIconSize = 0
    /**
     * The sides come from mixed sources. buttonOffsetLeft and buttonOffsetRight are fixed R.dimen
     * values read in readCommon, while buttonOffsetTop and buttonOffsetBottom come from the style
     * in readStyled, so a style can change only the vertical pair.
     */
    var buttonOffsetBottom = 0
    var buttonOffsetLeft = 0
    var buttonOffsetRight = 0
    var buttonOffsetTop = 0
    /**
     * Deprecated fields like this one are still filled by readCommon or readStyled. The
     * DEPRECATION suppression on both methods is what lets them assign these properties without
     * warnings, so removing a field also means removing its read block.
     */
    @Deprecated("")
    var buttonOffsetXEdge = 0
    @Deprecated("")
    var buttonOffsetXText = 0
    var buttonWidth = 0
    var captionOffsetTop = 0
    /**
     * Holds a style resource id, not resolved text attributes. readCommon copies the R.style
     * constant itself, so applying the typography is up to whoever reads this field.
     */
    @StyleRes
    var captionTypo = 0
    /**
     * Read with TypedArray.getFloat and a 0f default, so a style without this attribute yields 0f,
     * a fully transparent value rather than an opaque one.
     */
    var disabledGlobalOpacity = 0f
    var editboxHeight = 0
    /**
     * Plain integer from R.integer.inputEditboxLineCount via getInteger, fixed for all styles;
     * placeholderLineCount is read the same way.
     */
    var editboxLineCount = 0
    /**
     * All four editbox pads come from the style through getDimensionPixelSize. It rounds to the
     * nearest pixel and turns a small non-zero value into at least 1px (0.3px gives 1), unlike the
     * offset fields, which truncate (0.3px gives 0).
     */
    var editboxPadBottom = 0
    var editboxPadLeft = 0
    var editboxPadRight = 0
    var editboxPadTop = 0
    @StyleRes
    var editboxTypo = 0
    @Deprecated("")
    var errorCaptionColor = 0
    /**
     * The caption and progress bar colors, in both the error and normal families, are fixed
     * R.color values resolved with ContextCompat.getColor. The button, editbox, icon, placeholder
     * and stripe colors are per-style.
     */
    var errorCaptionTextColor = 0
    /**
     * Color ints from the style, read with getColor and a default of 0, which is fully transparent
     * black (alpha 0). Each Color field is paired with an Opacity float that is read separately,
     * so a style may set one without the other.
     */
    var errorDefaultButtonDisabledColor = 0
    var errorDefaultButtonDisabledOpacity = 0f
    var errorDefaultButtonEnabledDefaultColor = 0
    var errorDefaultButtonEnabledDefaultOpacity = 0f
    var errorDefaultButtonEnabledFocusedColor = 0
    var errorDefaultButtonEnabledFocusedOpacity = 0f
    var errorDefaultEditboxFillColor = 0
    var errorDefaultEditboxTextColor = 0
    @Deprecated("")
    var errorDefaultFillColor = 0
    var errorDefaultIconColor = 0
    var errorDefaultIconOpacity = 0f
    @Deprecated("")
    var errorDefaultPlaceholderColor = 0
    var errorDefaultPlaceholderTextColor = 0
    @Deprecated("")
    var errorDefaultStripeColor = 0
    var errorDefaultStripeFillColor = 0
    @Deprecated("")
    var errorDefaultTextColor = 0
    var errorFocusedButtonDisabledColor = 0
    var errorFocusedButtonDisabledOpacity = 0f
    var errorFocusedButtonEnabledDefaultColor = 0
    var errorFocusedButtonEnabledDefaultOpacity = 0f
    var errorFocusedButtonEnabledFocusedColor = 0
    var errorFocusedButtonEnabledFocusedOpacity = 0f
    var errorFocusedEditboxFillColor = 0
    var errorFocusedEditboxTextColor = 0
    @Deprecated("")
    var errorFocusedFillColor = 0
    var errorFocusedIconColor = 0
    var errorFocusedIconOpacity = 0f
    @Deprecated("")
    var errorFocusedPlaceholderColor = 0
    var errorFocusedPlaceholderTextColor = 0
    @Deprecated("")
    var errorFocusedStripeColor = 0
    var errorFocusedStripeFillColor = 0
    @Deprecated("")
    var errorFocusedTextColor = 0
    var errorProgressBarFillColor = 0
    /**
     * Flags from the style with a false default: each one is true only when the style sets it to
     * true, so a style naming none of them reads as having none.
     */
    var hasButton = false
    var hasIcon = false
    var hasReveal = false
    /**
     * Starts as an empty string, but readStyled assigns the result of getString, which is null
     * when the style lacks the attribute. Code reading this field must therefore handle null after
     * readStyled has run; iconBehavior behaves the same.
     */
    @Deprecated("")
    var iconAlignX: String? = ""
    @Deprecated("")
    var iconBehavior: String? = ""
    /**
     * All four iconOffset sides come from the style, whereas the deprecated iconOffsetXEdge and
     * iconOffsetXText are fixed R.dimen values from readCommon; the two sets are read
     * independently.
     */
    var iconOffsetBottom = 0
    var iconOffsetLeft = 0
    var iconOffsetRight = 0
    var iconOffsetTop = 0
    @Deprecated("")
    var iconOffsetXEdge = 0
    @Deprecated("")
    var iconOffsetXText = 0
    /**
     * Fixed icon size from R.dimen via the rounding reader. buttonIconSize and revealIconSize are
     * fixed the same way, so no icon size in this reader varies by style.
     */
    var iconSize = 0
    /**
     * The initial and rearranged prefixes name parallel sets: editbox right pads, placeholder text
     * colors, placeholder heights and top offsets, pads and typography. Most pairs share a source,
     * but initialPlaceholderTypo is a fixed R.style value while rearrangedPlaceholderTypo is read
     * from the style.
     */
    var initialEditboxPadRight = 0
    var initialErrorDefaultPlaceholderTextColor = 0
    var initialErrorFocusedPlaceholderTextColor = 0
    var initialNormalDefaultPlaceholderTextColor = 0
    var initialNormalFocusedPlaceholderTextColor = 0
    @Deprecated("")
    var initialPadBottom = 0
    @Deprecated("")
    var initialPadTop = 0
    var initialPlaceholderHeight = 0
    var initialPlaceholderOffsetTop = 0
    @StyleRes
    var initialPlaceholderTypo = 0
    @Deprecated("")
    @StyleRes
    var initialTextTypo = 0
    /**
     * Drawable loaded in readCommon through ResourceUtils.getDrawable from
     * R.drawable.inputMaskedRevealIconData. It stays null if that call throws and Assert.fail
     * returns; unmaskedRevealIconData is loaded the same way.
     */
    var maskedRevealIconData: Drawable? = null
    @Deprecated("")
    var normalCaptionColor = 0
    var normalCaptionTextColor = 0
    var normalDefaultButtonDisabledColor = 0
    var normalDefaultButtonDisabledOpacity = 0f
    var normalDefaultButtonEnabledDefaultColor = 0
    var normalDefaultButtonEnabledDefaultOpacity = 0f
    var normalDefaultButtonEnabledFocusedColor = 0
    var normalDefaultButtonEnabledFocusedOpacity = 0f
    var normalDefaultEditboxFillColor = 0
    var normalDefaultEditboxTextColor = 0
    @Deprecated("")
    var normalDefaultFillColor = 0
    var normalDefaultIconColor = 0
    var normalDefaultIconOpacity = 0f
    @Deprecated("")
    var normalDefaultPlaceholderColor = 0
    var normalDefaultPlaceholderTextColor = 0
    @Deprecated("")
    var normalDefaultStripeColor = 0
    var normalDefaultStripeFillColor = 0
    @Deprecated("")
    var normalDefaultTextColor = 0
    var normalFocusedButtonDisabledColor = 0
    var normalFocusedButtonDisabledOpacity = 0f
    var normalFocusedButtonEnabledDefaultColor = 0
    var normalFocusedButtonEnabledDefaultOpacity = 0f
    var normalFocusedButtonEnabledFocusedColor = 0
    var normalFocusedButtonEnabledFocusedOpacity = 0f
    var normalFocusedEditboxFillColor = 0
    var normalFocusedEditboxTextColor = 0
    @Deprecated("")
    var normalFocusedFillColor = 0
    var normalFocusedIconColor = 0
    var normalFocusedIconOpacity = 0f
    @Deprecated("")
    var normalFocusedPlaceholderColor = 0
    var normalFocusedPlaceholderTextColor = 0
    @Deprecated("")
    var normalFocusedStripeColor = 0
    var normalFocusedStripeFillColor = 0
    @Deprecated("")
    var normalFocusedTextColor = 0
    var normalProgressBarFillColor = 0
    var placeholderLineCount = 0
    /**
     * placeholderOffsetLeft and placeholderOffsetRight come from the style through the truncating
     * offset reader, while placeholderLineCount is a fixed integer from readCommon.
     */
    var placeholderOffsetLeft = 0
    var placeholderOffsetRight = 0
    var progressBarHeight = 0
    /**
     * Integer from R.integer via getInteger, stored as is with no unit conversion, as are
     * transitionDurationIn and transitionDurationOut.
     */
    var progressBarWidthTransitionDuration = 0
    var rearrangedEditboxPadRight = 0
    var rearrangedErrorDefaultPlaceholderTextColor = 0
    var rearrangedErrorFocusedPlaceholderTextColor = 0
    var rearrangedNormalDefaultPlaceholderTextColor = 0
    var rearrangedNormalFocusedPlaceholderTextColor = 0
    @Deprecated("")
    var rearrangedPadBottom = 0
    @Deprecated("")
    var rearrangedPadTop = 0
    var rearrangedPlaceholderHeight = 0
    var rearrangedPlaceholderOffsetTop = 0
    /**
     * Read with TypedArray.getResourceId, so it holds 0 when the style omits it. Because 0 is the
     * null resource id, a caller can test for it before applying the style.
     */
    @StyleRes
    var rearrangedPlaceholderTypo = 0
    @Deprecated("")
    @StyleRes
    var rearrangedTextTypo = 0
    /**
     * Both reveal opacities come from the style with a 0f default. The reveal geometry (height,
     * width, icon size and the four offsets) is fixed and comes from R.dimen in readCommon.
     */
    var revealDisabledIconOpacity = 0f
    var revealEnabledIconOpacity = 0f
    var revealHeight = 0
    var revealIconSize = 0
    var revealOffsetBottom = 0
    var revealOffsetLeft = 0
    var revealOffsetRight = 0
    var revealOffsetTop = 0
    var revealWidth = 0
    /**
     * Stripe geometry is fixed: the height uses getDimensionPixelSize and the three offsets use
     * getDimensionPixelOffset, all in readCommon. Only the stripe colors vary by style.
     */
    var stripeHeight = 0
    var stripeOffsetBottom = 0
    var stripeOffsetLeft = 0
    var stripeOffsetRight = 0
    @Deprecated("")
    var textOffsetXEdge = 0
    var transitionDurationIn = 0
    var transitionDurationOut = 0
    var unmaskedRevealIconData: Drawable? = null

    /**
     * Fills the fields that do not depend on the style, reading R.dimen, R.integer, R.color,
     * R.style and R.drawable entries through resources and context. It never touches a TypedArray,
     * so its results differ only when the resources or the context's configuration or theme
     * differ. Each read is its own try block. An exception goes to Assert.fail with a
     * fieldName:resourceName message, and if Assert.fail returns, the field keeps its earlier
     * value and the next read still runs.
     */
    @Suppress("DEPRECATION")
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // getDimensionPixelSize converts the dimension to pixels and rounds. At density 1.5,
            // 10dp gives exactly 15, and 2.5dp gives 3.75, stored as 4. A missing id raises
            // Resources.NotFoundException, which lands in the catch below.
            bodyRounding = resources.getDimensionPixelSize(R.dimen.inputBodyRounding)
        } catch (throwable: Exception) {
            // The message joins the property name and the resource name with a colon, for example
            // bodyRounding:inputBodyRounding, so a failure points at both ends of the mapping.
            Assert.fail("Can't read field: ${"bodyRounding"}:${"inputBodyRounding"}", throwable)
        }
        try {
            buttonIconSize = resources.getDimensionPixelSize(R.dimen.inputButtonIconSize)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonIconSize"}:${"inputButtonIconSize"}", throwable)
        }
        try {
            // Offsets use getDimensionPixelOffset, which drops the fraction instead of rounding:
            // 3.75px is stored as 3, one pixel less than the size reader would give for the same
            // resource.
            buttonOffsetLeft = resources.getDimensionPixelOffset(R.dimen.inputButtonOffsetLeft)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetLeft"}:${"inputButtonOffsetLeft"}", throwable)
        }
        try {
            buttonOffsetRight = resources.getDimensionPixelOffset(R.dimen.inputButtonOffsetRight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetRight"}:${"inputButtonOffsetRight"}", throwable)
        }
        try {
            buttonOffsetXEdge = resources.getDimensionPixelOffset(R.dimen.inputButtonOffsetXEdge)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetXEdge"}:${"inputButtonOffsetXEdge"}", throwable)
        }
        try {
            buttonOffsetXText = resources.getDimensionPixelOffset(R.dimen.inputButtonOffsetXText)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetXText"}:${"inputButtonOffsetXText"}", throwable)
        }
        try {
            captionOffsetTop = resources.getDimensionPixelOffset(R.dimen.inputCaptionOffsetTop)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"captionOffsetTop"}:${"inputCaptionOffsetTop"}", throwable)
        }
        try {
            // A plain assignment of the generated R.style constant. The stored value is the
            // resource id itself, and nothing is resolved or checked here.
            captionTypo = R.style.inputCaptionTypo
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"captionTypo"}:${"inputCaptionTypo"}", throwable)
        }
        try {
            // getInteger returns the integer resource unchanged. It raises
            // Resources.NotFoundException when the id is missing or not an integer, which is
            // reported like any other read.
            editboxLineCount = resources.getInteger(R.integer.inputEditboxLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxLineCount"}:${"inputEditboxLineCount"}", throwable)
        }
        try {
            editboxTypo = R.style.inputEditboxTypo
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxTypo"}:${"inputEditboxTypo"}", throwable)
        }
        try {
            // ContextCompat.getColor resolves the color with the context's theme where the
            // platform supports it. For a color state list resource it returns that list's default
            // color.
            errorCaptionColor = ContextCompat.getColor(context, R.color.inputErrorCaptionColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorCaptionColor"}:${"inputErrorCaptionColor"}", throwable)
        }
        try {
            errorCaptionTextColor = ContextCompat.getColor(context, R.color.inputErrorCaptionTextColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorCaptionTextColor"}:${"inputErrorCaptionTextColor"}", throwable)
        }
        try {
            errorProgressBarFillColor = ContextCompat.getColor(context, R.color.inputErrorProgressBarFillColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorProgressBarFillColor"}:${"inputErrorProgressBarFillColor"}", throwable)
        }
        try {
            iconOffsetXEdge = resources.getDimensionPixelOffset(R.dimen.inputIconOffsetXEdge)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetXEdge"}:${"inputIconOffsetXEdge"}", throwable)
        }
        try {
            iconOffsetXText = resources.getDimensionPixelOffset(R.dimen.inputIconOffsetXText)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetXText"}:${"inputIconOffsetXText"}", throwable)
        }
        try {
            iconSize = resources.getDimensionPixelSize(R.dimen.inputIconSize)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconSize"}:${"inputIconSize"}", throwable)
        }
        try {
            initialPadBottom = resources.getDimensionPixelSize(R.dimen.inputInitialPadBottom)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialPadBottom"}:${"inputInitialPadBottom"}", throwable)
        }
        try {
            initialPadTop = resources.getDimensionPixelSize(R.dimen.inputInitialPadTop)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialPadTop"}:${"inputInitialPadTop"}", throwable)
        }
        try {
            initialPlaceholderTypo = R.style.inputInitialPlaceholderTypo
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialPlaceholderTypo"}:${"inputInitialPlaceholderTypo"}", throwable)
        }
        try {
            initialTextTypo = R.style.inputInitialTextTypo
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialTextTypo"}:${"inputInitialTextTypo"}", throwable)
        }
        try {
            // ResourceUtils.getDrawable loads the icon through the context, and its result is
            // stored directly. The matching unmasked icon is loaded the same way near the end of
            // this method.
            maskedRevealIconData = ResourceUtils.getDrawable(context, R.drawable.inputMaskedRevealIconData)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"maskedRevealIconData"}:${"inputMaskedRevealIconData"}", throwable)
        }
        try {
            normalCaptionColor = ContextCompat.getColor(context, R.color.inputNormalCaptionColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalCaptionColor"}:${"inputNormalCaptionColor"}", throwable)
        }
        try {
            normalCaptionTextColor = ContextCompat.getColor(context, R.color.inputNormalCaptionTextColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalCaptionTextColor"}:${"inputNormalCaptionTextColor"}", throwable)
        }
        try {
            normalProgressBarFillColor = ContextCompat.getColor(context, R.color.inputNormalProgressBarFillColor)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalProgressBarFillColor"}:${"inputNormalProgressBarFillColor"}", throwable)
        }
        try {
            placeholderLineCount = resources.getInteger(R.integer.inputPlaceholderLineCount)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"placeholderLineCount"}:${"inputPlaceholderLineCount"}", throwable)
        }
        try {
            // progressBarHeight is a fixed size, and the progress bar's fill colors and width
            // transition duration are also read here, so no progress bar value depends on the
            // style.
            progressBarHeight = resources.getDimensionPixelSize(R.dimen.inputProgressBarHeight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"progressBarHeight"}:${"inputProgressBarHeight"}", throwable)
        }
        try {
            progressBarWidthTransitionDuration = resources.getInteger(R.integer.inputProgressBarWidthTransitionDuration)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"progressBarWidthTransitionDuration"}:${"inputProgressBarWidthTransitionDuration"}", throwable)
        }
        try {
            rearrangedPadBottom = resources.getDimensionPixelSize(R.dimen.inputRearrangedPadBottom)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedPadBottom"}:${"inputRearrangedPadBottom"}", throwable)
        }
        try {
            rearrangedPadTop = resources.getDimensionPixelSize(R.dimen.inputRearrangedPadTop)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedPadTop"}:${"inputRearrangedPadTop"}", throwable)
        }
        try {
            // Only the deprecated rearrangedTextTypo is fixed here. rearrangedPlaceholderTypo
            // comes from the style in readStyled, unlike initialPlaceholderTypo above, which is
            // fixed.
            rearrangedTextTypo = R.style.inputRearrangedTextTypo
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedTextTypo"}:${"inputRearrangedTextTypo"}", throwable)
        }
        try {
            revealHeight = resources.getDimensionPixelSize(R.dimen.inputRevealHeight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealHeight"}:${"inputRevealHeight"}", throwable)
        }
        try {
            revealIconSize = resources.getDimensionPixelSize(R.dimen.inputRevealIconSize)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealIconSize"}:${"inputRevealIconSize"}", throwable)
        }
        try {
            revealOffsetBottom = resources.getDimensionPixelOffset(R.dimen.inputRevealOffsetBottom)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealOffsetBottom"}:${"inputRevealOffsetBottom"}", throwable)
        }
        try {
            revealOffsetLeft = resources.getDimensionPixelOffset(R.dimen.inputRevealOffsetLeft)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealOffsetLeft"}:${"inputRevealOffsetLeft"}", throwable)
        }
        try {
            revealOffsetRight = resources.getDimensionPixelOffset(R.dimen.inputRevealOffsetRight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealOffsetRight"}:${"inputRevealOffsetRight"}", throwable)
        }
        try {
            revealOffsetTop = resources.getDimensionPixelOffset(R.dimen.inputRevealOffsetTop)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealOffsetTop"}:${"inputRevealOffsetTop"}", throwable)
        }
        try {
            // revealWidth and revealHeight use the rounding size reader, while the four reveal
            // offsets above use the truncating offset reader. A fractional offset therefore ends
            // up one pixel smaller than a size of the same dimension would.
            revealWidth = resources.getDimensionPixelSize(R.dimen.inputRevealWidth)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealWidth"}:${"inputRevealWidth"}", throwable)
        }
        try {
            stripeHeight = resources.getDimensionPixelSize(R.dimen.inputStripeHeight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"stripeHeight"}:${"inputStripeHeight"}", throwable)
        }
        try {
            stripeOffsetBottom = resources.getDimensionPixelOffset(R.dimen.inputStripeOffsetBottom)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"stripeOffsetBottom"}:${"inputStripeOffsetBottom"}", throwable)
        }
        try {
            stripeOffsetLeft = resources.getDimensionPixelOffset(R.dimen.inputStripeOffsetLeft)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"stripeOffsetLeft"}:${"inputStripeOffsetLeft"}", throwable)
        }
        try {
            stripeOffsetRight = resources.getDimensionPixelOffset(R.dimen.inputStripeOffsetRight)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"stripeOffsetRight"}:${"inputStripeOffsetRight"}", throwable)
        }
        try {
            // textOffsetXEdge is deprecated but still read; like the other XEdge and XText
            // offsets, it is truncated to whole pixels.
            textOffsetXEdge = resources.getDimensionPixelOffset(R.dimen.inputTextOffsetXEdge)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"textOffsetXEdge"}:${"inputTextOffsetXEdge"}", throwable)
        }
        try {
            // Both transition durations are integers copied unchanged from R.integer resources.
            transitionDurationIn = resources.getInteger(R.integer.inputTransitionDurationIn)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"transitionDurationIn"}:${"inputTransitionDurationIn"}", throwable)
        }
        try {
            transitionDurationOut = resources.getInteger(R.integer.inputTransitionDurationOut)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"transitionDurationOut"}:${"inputTransitionDurationOut"}", throwable)
        }
        try {
            unmaskedRevealIconData = ResourceUtils.getDrawable(context, R.drawable.inputUnmaskedRevealIconData)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"unmaskedRevealIconData"}:${"inputUnmaskedRevealIconData"}", throwable)
        }
    }

    /**
     * Fills the per-style fields from typedArray, whose indices must come from
     * R.styleable.UiKitInput. Each UiKitInput_ constant is a position in that array, so a
     * TypedArray built from another attribute array would return unrelated values. An attribute
     * the style leaves out yields the getter's default (0, 0f or false), or null from getString,
     * and that default overwrites whatever the field held before. No read depends on another
     * field, so the blocks can be reordered without changing the result.
     */
    @Suppress("DEPRECATION")
    override fun readStyled(typedArray: TypedArray) {
        try {
            // getDimensionPixelOffset on a TypedArray truncates like the resource version and
            // returns the 0 passed here when the style does not set the attribute. A value of the
            // wrong type raises UnsupportedOperationException, which is caught below.
            buttonIconOffsetLeft = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonIconOffsetLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonIconOffsetLeft"}:${"buttonIconOffsetLeft"}", throwable)
        }
        try {
            buttonIconOffsetRight = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonIconOffsetRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonIconOffsetRight"}:${"buttonIconOffsetRight"}", throwable)
        }
        try {
            buttonWidth = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_buttonWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonWidth"}:${"buttonWidth"}", throwable)
        }
        try {
            editboxPadLeft = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_editboxPadLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxPadLeft"}:${"editboxPadLeft"}", throwable)
        }
        try {
            editboxPadRight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_editboxPadRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxPadRight"}:${"editboxPadRight"}", throwable)
        }
        try {
            // getBoolean falls back to false, so each of the three flags is true only when the
            // style sets it explicitly.
            hasButton = typedArray.getBoolean(R.styleable.UiKitInput_hasButton, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"hasButton"}:${"hasButton"}", throwable)
        }
        try {
            hasIcon = typedArray.getBoolean(R.styleable.UiKitInput_hasIcon, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"hasIcon"}:${"hasIcon"}", throwable)
        }
        try {
            hasReveal = typedArray.getBoolean(R.styleable.UiKitInput_hasReveal, false)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"hasReveal"}:${"hasReveal"}", throwable)
        }
        try {
            // getString returns null for an absent attribute, replacing the initial empty string;
            // iconBehavior below is read the same way.
            iconAlignX = typedArray.getString(R.styleable.UiKitInput_iconAlignX)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconAlignX"}:${"iconAlignX"}", throwable)
        }
        try {
            iconBehavior = typedArray.getString(R.styleable.UiKitInput_iconBehavior)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconBehavior"}:${"iconBehavior"}", throwable)
        }
        try {
            iconOffsetLeft = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_iconOffsetLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetLeft"}:${"iconOffsetLeft"}", throwable)
        }
        try {
            iconOffsetRight = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_iconOffsetRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetRight"}:${"iconOffsetRight"}", throwable)
        }
        try {
            // The initial and rearranged right pads are independent attributes, so a style that
            // sets only one leaves the other at 0.
            initialEditboxPadRight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_initialEditboxPadRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialEditboxPadRight"}:${"initialEditboxPadRight"}", throwable)
        }
        try {
            placeholderOffsetLeft = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_placeholderOffsetLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"placeholderOffsetLeft"}:${"placeholderOffsetLeft"}", throwable)
        }
        try {
            placeholderOffsetRight = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_placeholderOffsetRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"placeholderOffsetRight"}:${"placeholderOffsetRight"}", throwable)
        }
        try {
            rearrangedEditboxPadRight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_rearrangedEditboxPadRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedEditboxPadRight"}:${"rearrangedEditboxPadRight"}", throwable)
        }
        try {
            // getFloat with a 0f default means an omitted opacity reads as 0f, fully transparent,
            // not as 1f.
            disabledGlobalOpacity = typedArray.getFloat(R.styleable.UiKitInput_disabledGlobalOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"disabledGlobalOpacity"}:${"disabledGlobalOpacity"}", throwable)
        }
        try {
            // getColor returns the color int, or 0 when the attribute is absent. A color state
            // list attribute yields its default color, and a value that is not a color raises
            // UnsupportedOperationException.
            errorDefaultButtonDisabledColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultButtonDisabledColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonDisabledColor"}:${"errorDefaultButtonDisabledColor"}", throwable)
        }
        try {
            // Each Color attribute has a separate Opacity attribute, so the stored color keeps its
            // own alpha and the opacity float is stored apart. Combining the two is left to
            // whoever reads these fields.
            errorDefaultButtonDisabledOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorDefaultButtonDisabledOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonDisabledOpacity"}:${"errorDefaultButtonDisabledOpacity"}", throwable)
        }
        try {
            errorDefaultButtonEnabledDefaultColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultButtonEnabledDefaultColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonEnabledDefaultColor"}:${"errorDefaultButtonEnabledDefaultColor"}", throwable)
        }
        try {
            errorDefaultButtonEnabledDefaultOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorDefaultButtonEnabledDefaultOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonEnabledDefaultOpacity"}:${"errorDefaultButtonEnabledDefaultOpacity"}", throwable)
        }
        try {
            errorDefaultButtonEnabledFocusedColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultButtonEnabledFocusedColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonEnabledFocusedColor"}:${"errorDefaultButtonEnabledFocusedColor"}", throwable)
        }
        try {
            errorDefaultButtonEnabledFocusedOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorDefaultButtonEnabledFocusedOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultButtonEnabledFocusedOpacity"}:${"errorDefaultButtonEnabledFocusedOpacity"}", throwable)
        }
        try {
            errorDefaultEditboxFillColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultEditboxFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultEditboxFillColor"}:${"errorDefaultEditboxFillColor"}", throwable)
        }
        try {
            errorDefaultEditboxTextColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultEditboxTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultEditboxTextColor"}:${"errorDefaultEditboxTextColor"}", throwable)
        }
        try {
            // Deprecated color attributes are still read alongside their replacements, for example
            // errorDefaultFillColor next to errorDefaultEditboxFillColor. They are separate
            // attributes, and neither value is copied into the other.
            errorDefaultFillColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultFillColor"}:${"errorDefaultFillColor"}", throwable)
        }
        try {
            errorDefaultIconColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultIconColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultIconColor"}:${"errorDefaultIconColor"}", throwable)
        }
        try {
            errorDefaultIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorDefaultIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultIconOpacity"}:${"errorDefaultIconOpacity"}", throwable)
        }
        try {
            errorDefaultPlaceholderColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultPlaceholderColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultPlaceholderColor"}:${"errorDefaultPlaceholderColor"}", throwable)
        }
        try {
            errorDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultPlaceholderTextColor"}:${"errorDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            errorDefaultStripeColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultStripeColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultStripeColor"}:${"errorDefaultStripeColor"}", throwable)
        }
        try {
            errorDefaultStripeFillColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultStripeFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultStripeFillColor"}:${"errorDefaultStripeFillColor"}", throwable)
        }
        try {
            errorDefaultTextColor = typedArray.getColor(R.styleable.UiKitInput_errorDefaultTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorDefaultTextColor"}:${"errorDefaultTextColor"}", throwable)
        }
        try {
            errorFocusedButtonDisabledColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedButtonDisabledColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonDisabledColor"}:${"errorFocusedButtonDisabledColor"}", throwable)
        }
        try {
            errorFocusedButtonDisabledOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorFocusedButtonDisabledOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonDisabledOpacity"}:${"errorFocusedButtonDisabledOpacity"}", throwable)
        }
        try {
            errorFocusedButtonEnabledDefaultColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedButtonEnabledDefaultColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonEnabledDefaultColor"}:${"errorFocusedButtonEnabledDefaultColor"}", throwable)
        }
        try {
            errorFocusedButtonEnabledDefaultOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorFocusedButtonEnabledDefaultOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonEnabledDefaultOpacity"}:${"errorFocusedButtonEnabledDefaultOpacity"}", throwable)
        }
        try {
            errorFocusedButtonEnabledFocusedColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedButtonEnabledFocusedColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonEnabledFocusedColor"}:${"errorFocusedButtonEnabledFocusedColor"}", throwable)
        }
        try {
            errorFocusedButtonEnabledFocusedOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorFocusedButtonEnabledFocusedOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedButtonEnabledFocusedOpacity"}:${"errorFocusedButtonEnabledFocusedOpacity"}", throwable)
        }
        try {
            errorFocusedEditboxFillColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedEditboxFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedEditboxFillColor"}:${"errorFocusedEditboxFillColor"}", throwable)
        }
        try {
            errorFocusedEditboxTextColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedEditboxTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedEditboxTextColor"}:${"errorFocusedEditboxTextColor"}", throwable)
        }
        try {
            errorFocusedFillColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedFillColor"}:${"errorFocusedFillColor"}", throwable)
        }
        try {
            errorFocusedIconColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedIconColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedIconColor"}:${"errorFocusedIconColor"}", throwable)
        }
        try {
            errorFocusedIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_errorFocusedIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedIconOpacity"}:${"errorFocusedIconOpacity"}", throwable)
        }
        try {
            errorFocusedPlaceholderColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedPlaceholderColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedPlaceholderColor"}:${"errorFocusedPlaceholderColor"}", throwable)
        }
        try {
            errorFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedPlaceholderTextColor"}:${"errorFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            errorFocusedStripeColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedStripeColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedStripeColor"}:${"errorFocusedStripeColor"}", throwable)
        }
        try {
            errorFocusedStripeFillColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedStripeFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedStripeFillColor"}:${"errorFocusedStripeFillColor"}", throwable)
        }
        try {
            errorFocusedTextColor = typedArray.getColor(R.styleable.UiKitInput_errorFocusedTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"errorFocusedTextColor"}:${"errorFocusedTextColor"}", throwable)
        }
        try {
            // Placeholder text colors come in three variants (plain, initial and rearranged), each
            // read from its own attribute. None falls back to another when missing, so an unset
            // variant is 0.
            initialErrorDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_initialErrorDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialErrorDefaultPlaceholderTextColor"}:${"initialErrorDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            initialErrorFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_initialErrorFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialErrorFocusedPlaceholderTextColor"}:${"initialErrorFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            initialNormalDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_initialNormalDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialNormalDefaultPlaceholderTextColor"}:${"initialNormalDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            initialNormalFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_initialNormalFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialNormalFocusedPlaceholderTextColor"}:${"initialNormalFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            normalDefaultButtonDisabledColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultButtonDisabledColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonDisabledColor"}:${"normalDefaultButtonDisabledColor"}", throwable)
        }
        try {
            normalDefaultButtonDisabledOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalDefaultButtonDisabledOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonDisabledOpacity"}:${"normalDefaultButtonDisabledOpacity"}", throwable)
        }
        try {
            normalDefaultButtonEnabledDefaultColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultButtonEnabledDefaultColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonEnabledDefaultColor"}:${"normalDefaultButtonEnabledDefaultColor"}", throwable)
        }
        try {
            normalDefaultButtonEnabledDefaultOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalDefaultButtonEnabledDefaultOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonEnabledDefaultOpacity"}:${"normalDefaultButtonEnabledDefaultOpacity"}", throwable)
        }
        try {
            normalDefaultButtonEnabledFocusedColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultButtonEnabledFocusedColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonEnabledFocusedColor"}:${"normalDefaultButtonEnabledFocusedColor"}", throwable)
        }
        try {
            normalDefaultButtonEnabledFocusedOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalDefaultButtonEnabledFocusedOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultButtonEnabledFocusedOpacity"}:${"normalDefaultButtonEnabledFocusedOpacity"}", throwable)
        }
        try {
            normalDefaultEditboxFillColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultEditboxFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultEditboxFillColor"}:${"normalDefaultEditboxFillColor"}", throwable)
        }
        try {
            normalDefaultEditboxTextColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultEditboxTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultEditboxTextColor"}:${"normalDefaultEditboxTextColor"}", throwable)
        }
        try {
            normalDefaultFillColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultFillColor"}:${"normalDefaultFillColor"}", throwable)
        }
        try {
            normalDefaultIconColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultIconColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultIconColor"}:${"normalDefaultIconColor"}", throwable)
        }
        try {
            normalDefaultIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalDefaultIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultIconOpacity"}:${"normalDefaultIconOpacity"}", throwable)
        }
        try {
            normalDefaultPlaceholderColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultPlaceholderColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultPlaceholderColor"}:${"normalDefaultPlaceholderColor"}", throwable)
        }
        try {
            normalDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultPlaceholderTextColor"}:${"normalDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            normalDefaultStripeColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultStripeColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultStripeColor"}:${"normalDefaultStripeColor"}", throwable)
        }
        try {
            normalDefaultStripeFillColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultStripeFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultStripeFillColor"}:${"normalDefaultStripeFillColor"}", throwable)
        }
        try {
            normalDefaultTextColor = typedArray.getColor(R.styleable.UiKitInput_normalDefaultTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalDefaultTextColor"}:${"normalDefaultTextColor"}", throwable)
        }
        try {
            normalFocusedButtonDisabledColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedButtonDisabledColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonDisabledColor"}:${"normalFocusedButtonDisabledColor"}", throwable)
        }
        try {
            normalFocusedButtonDisabledOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalFocusedButtonDisabledOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonDisabledOpacity"}:${"normalFocusedButtonDisabledOpacity"}", throwable)
        }
        try {
            normalFocusedButtonEnabledDefaultColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedButtonEnabledDefaultColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonEnabledDefaultColor"}:${"normalFocusedButtonEnabledDefaultColor"}", throwable)
        }
        try {
            normalFocusedButtonEnabledDefaultOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalFocusedButtonEnabledDefaultOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonEnabledDefaultOpacity"}:${"normalFocusedButtonEnabledDefaultOpacity"}", throwable)
        }
        try {
            normalFocusedButtonEnabledFocusedColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedButtonEnabledFocusedColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonEnabledFocusedColor"}:${"normalFocusedButtonEnabledFocusedColor"}", throwable)
        }
        try {
            normalFocusedButtonEnabledFocusedOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalFocusedButtonEnabledFocusedOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedButtonEnabledFocusedOpacity"}:${"normalFocusedButtonEnabledFocusedOpacity"}", throwable)
        }
        try {
            normalFocusedEditboxFillColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedEditboxFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedEditboxFillColor"}:${"normalFocusedEditboxFillColor"}", throwable)
        }
        try {
            normalFocusedEditboxTextColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedEditboxTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedEditboxTextColor"}:${"normalFocusedEditboxTextColor"}", throwable)
        }
        try {
            normalFocusedFillColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedFillColor"}:${"normalFocusedFillColor"}", throwable)
        }
        try {
            normalFocusedIconColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedIconColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedIconColor"}:${"normalFocusedIconColor"}", throwable)
        }
        try {
            normalFocusedIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_normalFocusedIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedIconOpacity"}:${"normalFocusedIconOpacity"}", throwable)
        }
        try {
            normalFocusedPlaceholderColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedPlaceholderColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedPlaceholderColor"}:${"normalFocusedPlaceholderColor"}", throwable)
        }
        try {
            normalFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedPlaceholderTextColor"}:${"normalFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            normalFocusedStripeColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedStripeColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedStripeColor"}:${"normalFocusedStripeColor"}", throwable)
        }
        try {
            normalFocusedStripeFillColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedStripeFillColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedStripeFillColor"}:${"normalFocusedStripeFillColor"}", throwable)
        }
        try {
            normalFocusedTextColor = typedArray.getColor(R.styleable.UiKitInput_normalFocusedTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"normalFocusedTextColor"}:${"normalFocusedTextColor"}", throwable)
        }
        try {
            rearrangedErrorDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_rearrangedErrorDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedErrorDefaultPlaceholderTextColor"}:${"rearrangedErrorDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            rearrangedErrorFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_rearrangedErrorFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedErrorFocusedPlaceholderTextColor"}:${"rearrangedErrorFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            rearrangedNormalDefaultPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_rearrangedNormalDefaultPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedNormalDefaultPlaceholderTextColor"}:${"rearrangedNormalDefaultPlaceholderTextColor"}", throwable)
        }
        try {
            rearrangedNormalFocusedPlaceholderTextColor = typedArray.getColor(R.styleable.UiKitInput_rearrangedNormalFocusedPlaceholderTextColor, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedNormalFocusedPlaceholderTextColor"}:${"rearrangedNormalFocusedPlaceholderTextColor"}", throwable)
        }
        try {
            // The reveal opacities use the same 0f default as the other opacities; the reveal
            // icons themselves are fixed drawables loaded in readCommon.
            revealDisabledIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_revealDisabledIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealDisabledIconOpacity"}:${"revealDisabledIconOpacity"}", throwable)
        }
        try {
            revealEnabledIconOpacity = typedArray.getFloat(R.styleable.UiKitInput_revealEnabledIconOpacity, 0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"revealEnabledIconOpacity"}:${"revealEnabledIconOpacity"}", throwable)
        }
        try {
            // Heights read with getDimensionPixelSize round to the nearest pixel, and a small
            // non-zero value becomes at least 1px, so a 0.4px height is stored as 1 while a 0.4px
            // offset would be 0.
            bodyHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_bodyHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"bodyHeight"}:${"bodyHeight"}", throwable)
        }
        try {
            buttonHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_buttonHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonHeight"}:${"buttonHeight"}", throwable)
        }
        try {
            buttonIconOffsetBottom = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonIconOffsetBottom, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonIconOffsetBottom"}:${"buttonIconOffsetBottom"}", throwable)
        }
        try {
            buttonIconOffsetTop = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonIconOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonIconOffsetTop"}:${"buttonIconOffsetTop"}", throwable)
        }
        try {
            buttonOffsetBottom = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonOffsetBottom, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetBottom"}:${"buttonOffsetBottom"}", throwable)
        }
        try {
            buttonOffsetTop = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_buttonOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"buttonOffsetTop"}:${"buttonOffsetTop"}", throwable)
        }
        try {
            // editboxHeight is per-style while editboxLineCount is a fixed integer from
            // readCommon; the two are read independently and nothing here compares them.
            editboxHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_editboxHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxHeight"}:${"editboxHeight"}", throwable)
        }
        try {
            editboxPadBottom = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_editboxPadBottom, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxPadBottom"}:${"editboxPadBottom"}", throwable)
        }
        try {
            editboxPadTop = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_editboxPadTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"editboxPadTop"}:${"editboxPadTop"}", throwable)
        }
        try {
            iconOffsetBottom = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_iconOffsetBottom, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetBottom"}:${"iconOffsetBottom"}", throwable)
        }
        try {
            iconOffsetTop = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_iconOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"iconOffsetTop"}:${"iconOffsetTop"}", throwable)
        }
        try {
            // Placeholder height and top offset for the initial and rearranged sets: heights use
            // the rounding reader and offsets use the truncating one.
            initialPlaceholderHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_initialPlaceholderHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialPlaceholderHeight"}:${"initialPlaceholderHeight"}", throwable)
        }
        try {
            initialPlaceholderOffsetTop = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_initialPlaceholderOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"initialPlaceholderOffsetTop"}:${"initialPlaceholderOffsetTop"}", throwable)
        }
        try {
            rearrangedPlaceholderHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitInput_rearrangedPlaceholderHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedPlaceholderHeight"}:${"rearrangedPlaceholderHeight"}", throwable)
        }
        try {
            rearrangedPlaceholderOffsetTop = typedArray.getDimensionPixelOffset(R.styleable.UiKitInput_rearrangedPlaceholderOffsetTop, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedPlaceholderOffsetTop"}:${"rearrangedPlaceholderOffsetTop"}", throwable)
        }
        try {
            // getResourceId stores the referenced resource id without resolving it, or 0 when the
            // attribute is missing. This is the only typography id taken from the style; the
            // others are R.style constants set in readCommon.
            rearrangedPlaceholderTypo = typedArray.getResourceId(R.styleable.UiKitInput_rearrangedPlaceholderTypo, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: ${"rearrangedPlaceholderTypo"}:${"rearrangedPlaceholderTypo"}", throwable)
        }
    }
}
