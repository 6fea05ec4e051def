/*
 * Loads the warning stripe's caption limits, colours, caption gravity, maximum height and four
 * paddings from app resources into plain fields. As with the other style readers, readStyled
 * ignores its TypedArray and readCommon does all the work. Each lookup is wrapped in its own
 * try/catch that reports through Assert.fail, so a failed read leaves that field at its default
 * and the later fields are still read.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

/**
 * Colours are ARGB ints, heights and paddings are rounded pixel sizes, and captionTypo is a style
 * resource id.
 */
@StabilityInferred(parameters = 0)
@Suppress("ConstPropertyName", "unused", "NestedLambdaShadowedImplicitParameter")
class UiKitWarningStripeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitWarningStripe) {

    /**
     * The Max fields are upper bounds for caption height, caption line count and stripe height,
     * not fixed sizes.
     */
    var captionHeightMax: Int = 0

    var captionLineCountMax: Int = 0

    var captionTextColor: Int = 0

    var captionTextGravityX: Int = 0

    var captionTypo: Int = 0

    var fillColor: Int = 0

    var heightMax: Int = 0

    var padBottom: Int = 0

    var padLeft: Int = 0

    var padRight: Int = 0

    var padTop: Int = 0

    /**
     * Ignores the TypedArray, so view attributes have no effect on these values.
     */
    override fun readStyled(array: TypedArray) {
    }

    /**
     * Reads the fields alphabetically, each with its own catch, so one missing resource leaves
     * only that field at 0.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            captionHeightMax = resources.getDimensionPixelSize(R.dimen.warningStripeCaptionHeightMax)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: captionHeightMax:warningStripeCaptionHeightMax", ex)
        }
        try {
            captionLineCountMax = resources.getInteger(R.integer.warningStripeCaptionLineCountMax)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: captionLineCountMax:warningStripeCaptionLineCountMax", ex)
        }
        try {
            captionTextColor = ContextCompat.getColor(context, R.color.warningStripeCaptionTextColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: captionTextColor:warningStripeCaptionTextColor", ex)
        }
        try {
            // The string fetch and the DsGravity parse share one catch. A failure in either leaves
            // captionTextGravityX at 0.
            captionTextGravityX = DsGravity.parseGravityX(resources.getString(R.string.warningStripeCaptionTextGravityX))
        } catch (ex: Exception) {
            Assert.fail("Can't read field: captionTextGravityX:warningStripeCaptionTextGravityX", ex)
        }
        try {
            // Stores the R.style id, not values resolved from that style.
            captionTypo = R.style.ui_kit_warning_stripe_caption_typo
        } catch (ex: Exception) {
            Assert.fail("Can't read field: captionTypo:warningStripeCaptionTypo", ex)
        }
        try {
            fillColor = ContextCompat.getColor(context, R.color.warningStripeFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: fillColor:warningStripeFillColor", ex)
        }
        try {
            heightMax = resources.getDimensionPixelSize(R.dimen.warningStripeHeightMax)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: heightMax:warningStripeHeightMax", ex)
        }
        try {
            // All four paddings use getDimensionPixelSize, so a 0.5 px padding becomes 1 px rather
            // than 0.
            padBottom = resources.getDimensionPixelSize(R.dimen.warningStripePadBottom)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: padBottom:warningStripePadBottom", ex)
        }
        try {
            padLeft = resources.getDimensionPixelSize(R.dimen.warningStripePadLeft)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: padLeft:warningStripePadLeft", ex)
        }
        try {
            padRight = resources.getDimensionPixelSize(R.dimen.warningStripePadRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: padRight:warningStripePadRight", ex)
        }
        try {
            padTop = resources.getDimensionPixelSize(R.dimen.warningStripePadTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: padTop:warningStripePadTop", ex)
        }
    }


}
