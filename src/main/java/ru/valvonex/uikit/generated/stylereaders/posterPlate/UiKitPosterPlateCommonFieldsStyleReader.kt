/*
 * Loads poster-plate settings that do not depend on a style from app resources into public fields.
 * Gravity strings are turned into Int codes by DsGravity, and dimensions become whole-pixel
 * offsets. readCommon does all the work, with one try block per value. A missing or malformed
 * resource is therefore reported to Assert.fail, with the field and resource names, and that field
 * keeps its initial value. The reads after it still run if Assert.fail returns. readStyled does
 * nothing, because none of these values come from a styled attribute set.
 */
package ru.valvonex.uikit.generated.stylereaders.posterPlate

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

class UiKitPosterPlateCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPosterPlate) {
    /**
     * Holds the code DsGravity.parseGravityX produced for the icon's horizontal placement; stays 0
     * until that read in readCommon succeeds.
     */
    public var iconGravityX: Int = 0
    public var iconGravityY: Int = 0
    public var iconOffsetX: Int = 0
    public var iconOffsetY: Int = 0
    public var imageGravityY: Int = 0
    public var imageOffsetY: Int = 0
    public var textBadgeOffsetLeft: Int = 0
    public var textBadgeOffsetTop: Int = 0
    public var textBadgeSizeData: Int = 0

    public override fun readCommon(context: Context, res: Resources) {
        try {
            // Resources.getString throws NotFoundException when the id has no value. That
            // exception, or any exception from parsing the text, lands in the catch below.
            iconGravityX = DsGravity.parseGravityX(res.getString(R.string.posterPlateIconGravityX))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconGravityX:posterPlateIconGravityX", throwable)
        }
        try {
            iconGravityY = DsGravity.parseGravityY(res.getString(R.string.posterPlateIconGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconGravityY:posterPlateIconGravityY", throwable)
        }
        try {
            // getDimensionPixelOffset truncates toward zero, so 10.7 px becomes 10 and 0.4 px
            // becomes 0. Negative offsets pass through unchanged.
            iconOffsetX = res.getDimensionPixelOffset(R.dimen.posterPlateIconOffsetX)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconOffsetX:posterPlateIconOffsetX", throwable)
        }
        try {
            iconOffsetY = res.getDimensionPixelOffset(R.dimen.posterPlateIconOffsetY)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: iconOffsetY:posterPlateIconOffsetY", throwable)
        }
        try {
            imageGravityY = DsGravity.parseGravityY(res.getString(R.string.posterPlateImageGravityY))
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageGravityY:posterPlateImageGravityY", throwable)
        }
        try {
            imageOffsetY = res.getDimensionPixelOffset(R.dimen.posterPlateImageOffsetY)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: imageOffsetY:posterPlateImageOffsetY", throwable)
        }
        try {
            res.getBoolean(R.bool.posterPlateTextBadgeIsShadowEnabled)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: textBadgeIsShadowEnabled:posterPlateTextBadgeIsShadowEnabled", throwable)
        }
        try {
            textBadgeOffsetLeft = res.getDimensionPixelOffset(R.dimen.posterPlateTextBadgeOffsetLeft)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: textBadgeOffsetLeft:posterPlateTextBadgeOffsetLeft", throwable)
        }
        try {
            textBadgeOffsetTop = res.getDimensionPixelOffset(R.dimen.posterPlateTextBadgeOffsetTop)
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: textBadgeOffsetTop:posterPlateTextBadgeOffsetTop", throwable)
        }
        try {
            textBadgeSizeData = R.style.ComposableBadgeSize_Small
        } catch (throwable: Exception) {
            Assert.fail("Can't read field: textBadgeSizeData:posterPlateTextBadgeSizeData", throwable)
        }
    }

    /**
     * Left empty: every field of this reader is filled by readCommon, so the TypedArray is not
     * consulted.
     */
    public override fun readStyled(ta: TypedArray) {
    }
}
