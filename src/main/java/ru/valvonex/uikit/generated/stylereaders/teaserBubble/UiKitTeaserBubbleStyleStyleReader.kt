/*
 * Reads the state-dependent look of the bubble (default, focused and pressed) from the
 * UiKitTeaserBubble styled array in readStyled. Colors are stored as color ints. Gradients are
 * built from a referenced style resource by UiKitGradientDrawable2 and stored as nullable
 * GradientParams. Shadows are built the same way through ShadowDrawableWrapper but are not stored.
 * The feature opacity is read as a float. readCommon is empty.
 */
package ru.valvonex.uikit.generated.stylereaders.teaserBubble

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Автоматически сгенерированный ридер для компонента UiKitTeaserBubble.
 */
class UiKitTeaserBubbleStyleStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTeaserBubble) {

    /**
     * All color fields default to 0, the fully transparent color int. A color attribute absent
     * from the typed array also yields 0, so an unset color and an explicit transparent color look
     * the same here.
     */
    var defaultCtaExtraTextColor: Int = 0

    var defaultFeatureCaptionTextColor: Int = 0

    var defaultFillColor: Int = 0

    /**
     * Stays null until readStyled assigns it. After a successful read it holds whatever
     * createGradientParams returned for the referenced style id.
     */
    var defaultFillGradient: UiKitGradientDrawable2.GradientParams? = null

    var focusedCtaExtraTextColor: Int = 0

    var focusedFeatureCaptionTextColor: Int = 0

    var focusedFillColor: Int = 0

    var focusedFillGradient: UiKitGradientDrawable2.GradientParams? = null

    var pressedCtaExtraTextColor: Int = 0

    var pressedFeatureCaptionTextColor: Int = 0

    var pressedFillColor: Int = 0

    var pressedFillGradient: UiKitGradientDrawable2.GradientParams? = null

    /**
     * Reads the attributes in alphabetical order, each in its own try/catch that reports
     * "field:attribute" to Assert.fail. A field whose read failed keeps its earlier value
     * (initially 0 or null).
     */
    override fun readStyled(typedArray: TypedArray) {
        // Copies the inherited context into a local value; the gradient and shadow builders below
        // receive this local.
        val context: Context = this.context
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_defaultCtaExtraTextColor
            defaultCtaExtraTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultCtaExtraTextColor:defaultCtaExtraTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_defaultFeatureCaptionTextColor
            defaultFeatureCaptionTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultFeatureCaptionTextColor:defaultFeatureCaptionTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_defaultFillColor
            defaultFillColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultFillColor:defaultFillColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_defaultFillGradient
            // The attribute is read as a style resource id, not as a drawable. When it is absent,
            // 0 is passed on to createGradientParams unchanged.
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            // Any exception thrown while building the params from the style id is caught below
            // together with lookup errors, and defaultFillGradient is left as it was.
            defaultFillGradient = UiKitGradientDrawable2.Companion.createGradientParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultFillGradient:defaultFillGradient", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_defaultShadow
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            // The result is not kept. Only an exception thrown while building the shadow params
            // has an effect, through Assert.fail.
            ShadowDrawableWrapper.createShadowParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: defaultShadow:defaultShadow", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_featureOpacity
            // Defaults to 0f when the attribute is unset. A value that is present but not a float
            // raises an exception, which is caught below.
            typedArray.getFloat(
                styleIndex,
                0f // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: featureOpacity:featureOpacity", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_focusedCtaExtraTextColor
            focusedCtaExtraTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedCtaExtraTextColor:focusedCtaExtraTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_focusedFeatureCaptionTextColor
            focusedFeatureCaptionTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFeatureCaptionTextColor:focusedFeatureCaptionTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_focusedFillColor
            focusedFillColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFillColor:focusedFillColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_focusedFillGradient
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            // Built the same way as the default gradient, from the focused-state style id.
            focusedFillGradient = UiKitGradientDrawable2.Companion.createGradientParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFillGradient:focusedFillGradient", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_focusedShadow
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            ShadowDrawableWrapper.createShadowParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedShadow:focusedShadow", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_pressedCtaExtraTextColor
            pressedCtaExtraTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedCtaExtraTextColor:pressedCtaExtraTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_pressedFeatureCaptionTextColor
            pressedFeatureCaptionTextColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFeatureCaptionTextColor:pressedFeatureCaptionTextColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_pressedFillColor
            pressedFillColor = typedArray.getColor(
                styleIndex,
                0 // default styleable value
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFillColor:pressedFillColor", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_pressedFillGradient
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            // Built the same way as the default gradient, from the pressed-state style id.
            pressedFillGradient = UiKitGradientDrawable2.Companion.createGradientParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFillGradient:pressedFillGradient", e)
        }
        try {
            val styleIndex = R.styleable.UiKitTeaserBubble_pressedShadow
            val styleResId: Int = typedArray.getResourceId(
                styleIndex,
                0 // default styleable value
            )
            ShadowDrawableWrapper.createShadowParams(
                styleResId,
                context,
            )
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedShadow:pressedShadow", e)
        }
    }

    /**
     * Empty: this reader looks up no plain resources.
     */
    override fun readCommon(context: Context, resources: Resources) {
    }
}
