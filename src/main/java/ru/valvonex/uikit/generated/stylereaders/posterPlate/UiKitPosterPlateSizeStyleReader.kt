/*
 * Reads poster-plate geometry from the styled UiKitPosterPlate attributes in readStyled. Two
 * aspect ratios come back as floats, icon width, icon height and rounding as pixel sizes, and the
 * image's side offsets as pixel offsets. Every field falls back to 0 or 0.0f when its attribute is
 * absent. readCommon is empty because nothing here comes from plain resources.
 */
package ru.valvonex.uikit.generated.stylereaders.posterPlate

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterPlateSizeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterPlate) {
    public var aspectRatio: Float = 0.0f
    public var iconHeight: Int = 0
    public var iconWidth: Int = 0
    public var imageAspectRatio: Float = 0.0f
    public var imageOffsetLeft: Int = 0
    public var imageOffsetRight: Int = 0
    public var rounding: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
    }

    public override fun readStyled(ta: TypedArray) {
        try {
            // An absent attribute yields 0.0f, which cannot be told apart from an explicit zero
            // ratio.
            aspectRatio = ta.getFloat(R.styleable.UiKitPosterPlate_aspectRatio, 0.0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: aspectRatio:aspectRatio", throwable)
        }
        try {
            // getDimensionPixelSize rounds to the nearest pixel and turns any nonzero size under
            // one pixel into 1. So 10.6 px gives 11, 0.3 px gives 1, and 0 stays 0.
            iconHeight = ta.getDimensionPixelSize(R.styleable.UiKitPosterPlate_iconHeight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconHeight:iconHeight", throwable)
        }
        try {
            iconWidth = ta.getDimensionPixelSize(R.styleable.UiKitPosterPlate_iconWidth, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconWidth:iconWidth", throwable)
        }
        try {
            imageAspectRatio = ta.getFloat(R.styleable.UiKitPosterPlate_imageAspectRatio, 0.0f)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageAspectRatio:imageAspectRatio", throwable)
        }
        try {
            // Offsets use getDimensionPixelOffset, which truncates instead of rounding: 10.6 px
            // gives 10. A size and an offset with the same dp value can therefore differ by one
            // pixel.
            imageOffsetLeft = ta.getDimensionPixelOffset(R.styleable.UiKitPosterPlate_imageOffsetLeft, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageOffsetLeft:imageOffsetLeft", throwable)
        }
        try {
            imageOffsetRight = ta.getDimensionPixelOffset(R.styleable.UiKitPosterPlate_imageOffsetRight, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageOffsetRight:imageOffsetRight", throwable)
        }
        try {
            ta.getDimensionPixelSize(R.styleable.UiKitPosterPlate_imageRounding, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageRounding:imageRounding", throwable)
        }
        try {
            rounding = ta.getDimensionPixelSize(R.styleable.UiKitPosterPlate_rounding, 0)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: rounding:rounding", throwable)
        }
    }
}
