package ru.valvonex.uikit.generated.stylereaders.input

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * AUTO GENERATED. DO NOT EDIT.
 */
class UiKitInputCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitInput) {

    override fun readStyled(array: TypedArray) {
        // no-op
    }

    override fun readCommon(context: Context, res: Resources) {
        try {
            this.bodyRounding = res.getDimensionPixelSize(R.dimen.uikit_input_inputBodyRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bodyRounding:inputBodyRounding", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputButtonIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonIconSize:inputButtonIconSize", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputButtonOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonOffsetLeft:inputButtonOffsetLeft", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputButtonOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: buttonOffsetRight:inputButtonOffsetRight", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputCaptionOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetTop:inputCaptionOffsetTop", e)
        }

        try {
            res.getInteger(R.integer.uikit_input_inputEditboxLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: editboxLineCount:inputEditboxLineCount", e)
        }

        try {
            this.errorCaptionTextColor = ContextCompat.getColor(context, R.color.uikit_input_inputErrorCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: errorCaptionTextColor:inputErrorCaptionTextColor", e)
        }

        try {
            this.errorProgressBarFillColor = ContextCompat.getColor(context, R.color.uikit_input_inputErrorProgressBarFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: errorProgressBarFillColor:inputErrorProgressBarFillColor", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:inputIconSize", e)
        }

        try {
            this.initialPlaceholderTypo = R.style.uikit_input_inputInitialPlaceholderTypo
        } catch (e: Exception) {
            Assert.fail("Can't read field: initialPlaceholderTypo:inputInitialPlaceholderTypo", e)
        }

        try {
            ResourceUtils.getDrawable(context, R.drawable.uikit_input_inputMaskedRevealIconData)
        } catch (e: Exception) {
            Assert.fail("Can't read field: maskedRevealIconData:inputMaskedRevealIconData", e)
        }

        try {
            this.normalCaptionTextColor = ContextCompat.getColor(context, R.color.uikit_input_inputNormalCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: normalCaptionTextColor:inputNormalCaptionTextColor", e)
        }

        try {
            this.normalProgressBarFillColor = ContextCompat.getColor(context, R.color.uikit_input_inputNormalProgressBarFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: normalProgressBarFillColor:inputNormalProgressBarFillColor", e)
        }

        try {
            this.placeholderLineCount = res.getInteger(R.integer.uikit_input_inputPlaceholderLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: placeholderLineCount:inputPlaceholderLineCount", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputProgressBarHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: progressBarHeight:inputProgressBarHeight", e)
        }

        try {
            res.getInteger(R.integer.uikit_input_inputProgressBarWidthTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: progressBarWidthTransitionDuration:inputProgressBarWidthTransitionDuration", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputRevealHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealHeight:inputRevealHeight", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealIconOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealIconOffsetBottom:inputRevealIconOffsetBottom", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealIconOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealIconOffsetLeft:inputRevealIconOffsetLeft", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealIconOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealIconOffsetRight:inputRevealIconOffsetRight", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealIconOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealIconOffsetTop:inputRevealIconOffsetTop", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputRevealIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealIconSize:inputRevealIconSize", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealOffsetBottom:inputRevealOffsetBottom", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealOffsetLeft:inputRevealOffsetLeft", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealOffsetRight:inputRevealOffsetRight", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputRevealOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealOffsetTop:inputRevealOffsetTop", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputRevealWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: revealWidth:inputRevealWidth", e)
        }

        try {
            res.getDimensionPixelSize(R.dimen.uikit_input_inputStripeHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: stripeHeight:inputStripeHeight", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputStripeOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: stripeOffsetBottom:inputStripeOffsetBottom", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputStripeOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: stripeOffsetLeft:inputStripeOffsetLeft", e)
        }

        try {
            res.getDimensionPixelOffset(R.dimen.uikit_input_inputStripeOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: stripeOffsetRight:inputStripeOffsetRight", e)
        }

        try {
            this.transitionDurationIn = res.getInteger(R.integer.uikit_input_inputTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationIn:inputTransitionDurationIn", e)
        }

        try {
            this.transitionDurationOut = res.getInteger(R.integer.uikit_input_inputTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: transitionDurationOut:inputTransitionDurationOut", e)
        }

        try {
            ResourceUtils.getDrawable(context, R.drawable.uikit_input_inputUnmaskedRevealIconData)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unmaskedRevealIconData:inputUnmaskedRevealIconData", e)
        }
    }

    @JvmField
    var bodyRounding: Int = 0
    @JvmField
    var errorCaptionTextColor: Int = 0
    @JvmField
    var errorProgressBarFillColor: Int = 0
    @JvmField
    var initialPlaceholderTypo: Int = 0
    @JvmField
    var normalCaptionTextColor: Int = 0
    @JvmField
    var normalProgressBarFillColor: Int = 0
    @JvmField
    var placeholderLineCount: Int = 0
    @JvmField
    var transitionDurationIn: Int = 0
    @JvmField
    var transitionDurationOut: Int = 0
}
