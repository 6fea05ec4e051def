/*
 * Reads all eleven discount block fields from app resources in readCommon: the caption's color,
 * vertical gravity, left offset and text style, and the circle's fill, rounding, size, text color,
 * gravity on both axes and text style. readStyled reads nothing, so styled attributes cannot
 * change these values here. DsGravity turns the gravity strings into ints. The two text styles are
 * stored as style resource ids rather than resolved values.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert

class UiKitDiscountBlockStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitDiscountBlock) {
    @JvmField var captionColor: Int = 0
    @JvmField var captionGravityY: Int = 0
    @JvmField var captionOffsetLeft: Int = 0
    /**
     * Holds a style resource id, not a resolved text appearance.
     */
    @JvmField var captionTypo: Int = 0
    @JvmField var circleFillColor: Int = 0
    @JvmField var circleRounding: Int = 0
    @JvmField var circleSize: Int = 0
    @JvmField var circleTextColor: Int = 0
    @JvmField var circleTextGravityX: Int = 0
    @JvmField var circleTextGravityY: Int = 0
    @JvmField var circleTextTypo: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
        try {
            // ContextCompat.getColor resolves the color through the given context, so
            // theme-dependent color resources follow that context's theme.
            captionColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.discountBlockCaptionColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionColor:discountBlockCaptionColor", e)
        }
        try {
            // The gravity is kept as a string resource and parsed by DsGravity. Any exception from
            // the lookup or from the parse is reported with this field's name.
            captionGravityY = DsGravity.parseGravityY(resources.getString(ru.valvonex.uikit.R.string.discountBlockCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:discountBlockCaptionGravityY", e)
        }
        try {
            // A pixel offset truncates instead of rounding, so 7.8 px becomes 7 and a value below
            // one pixel can become 0. This differs from the pixel sizes read below.
            captionOffsetLeft = resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.discountBlockCaptionOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetLeft:discountBlockCaptionOffsetLeft", e)
        }
        try {
            captionTypo = R.style.ui_kit_discount_block_caption_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTypo:discountBlockCaptionTypo", e)
        }
        try {
            circleFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.discountBlockCircleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleFillColor:discountBlockCircleFillColor", e)
        }
        try {
            // Rounding and size use pixel size: the value is rounded to the nearest pixel and is
            // never 0 for a non-zero input.
            circleRounding = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.discountBlockCircleRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleRounding:discountBlockCircleRounding", e)
        }
        try {
            circleSize = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.discountBlockCircleSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleSize:discountBlockCircleSize", e)
        }
        try {
            circleTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.discountBlockCircleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleTextColor:discountBlockCircleTextColor", e)
        }
        try {
            circleTextGravityX = DsGravity.parseGravityX(resources.getString(ru.valvonex.uikit.R.string.discountBlockCircleTextGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleTextGravityX:discountBlockCircleTextGravityX", e)
        }
        try {
            circleTextGravityY = DsGravity.parseGravityY(resources.getString(ru.valvonex.uikit.R.string.discountBlockCircleTextGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleTextGravityY:discountBlockCircleTextGravityY", e)
        }
        try {
            circleTextTypo = R.style.ui_kit_discount_block_circle_text_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: circleTextTypo:discountBlockCircleTextTypo", e)
        }
    }

    override fun readStyled(array: TypedArray) {
    }
}
