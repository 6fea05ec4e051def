/*
 * Reads the fixed layout values and the per-view attributes of a no-photo person poster and stores
 * them in public fields for other code to read. readCommon resolves resources that do not depend
 * on a styled attribute set: gravity strings parsed by DsGravity, dimensions, a color and a float.
 * readStyled reads values from the TypedArray that belongs to the UiKitNoPhotoPersonPoster
 * styleable passed to the base constructor. Each read sits in its own try block. A failed read is
 * reported through Assert.fail, and the field keeps its current value, which is the initializer
 * default (0, 0f or null) if nothing assigned it before.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

class UiKitNoPhotoPersonPosterStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitNoPhotoPersonPoster) {

    /**
     * The X and Y gravity pairs hold Ints that DsGravity parses from string resources in
     * readCommon. A string that cannot be parsed is caught and reported in the same way as a
     * missing resource.
     */
    @JvmField var amountBadgeGravityX: Int = 0
    @JvmField var amountBadgeGravityY: Int = 0
    /**
     * The offsets come from getDimensionPixelOffset, which truncates. For example, a dimension
     * that resolves to 10.6 px is stored as 10.
     */
    @JvmField var amountBadgeOffsetX: Int = 0
    @JvmField var amountBadgeOffsetY: Int = 0
    /**
     * Holds a style resource id that is copied straight from R.style, not a measured size. Its try
     * block only copies a constant.
     */
    @JvmField var amountBadgeSize: Int = 0
    /**
     * Filled through ResourceUtils from an integer resource id.
     */
    @JvmField var aspectRatio: Float = 0f
    @JvmField var bgFillColor: Int = 0
    /**
     * Stays null until readStyled runs, and is null when the view's attributes do not define icon.
     */
    @JvmField var icon: Drawable? = null
    @JvmField var iconGravityX: Int = 0
    @JvmField var iconGravityY: Int = 0
    /**
     * Read with getDimensionPixelSize, which rounds instead of truncating (10.6 px becomes 11) and
     * keeps any nonzero size at 1 px or more. Falls back to 0 when the attribute is absent.
     */
    @JvmField var iconSize: Int = 0

    /**
     * Every block names the field and the resource in its failure message, in the form
     * "field:resource", so a bad theme or resource set points straight at the entry. The blocks
     * are independent, so their order does not affect the results.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            amountBadgeGravityX = DsGravity.parseGravityX(resources.getString(R.string.noPhotoPersonPosterAmountBadgeGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeGravityX:noPhotoPersonPosterAmountBadgeGravityX", e)
        }
        try {
            amountBadgeGravityY = DsGravity.parseGravityY(resources.getString(R.string.noPhotoPersonPosterAmountBadgeGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeGravityY:noPhotoPersonPosterAmountBadgeGravityY", e)
        }
        try {
            amountBadgeOffsetX = resources.getDimensionPixelOffset(R.dimen.noPhotoPersonPosterAmountBadgeOffsetX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeOffsetX:noPhotoPersonPosterAmountBadgeOffsetX", e)
        }
        try {
            amountBadgeOffsetY = resources.getDimensionPixelOffset(R.dimen.noPhotoPersonPosterAmountBadgeOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeOffsetY:noPhotoPersonPosterAmountBadgeOffsetY", e)
        }
        try {
            amountBadgeSize = R.style.noPhotoPersonPosterAmountBadgeSize
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeSize:noPhotoPersonPosterAmountBadgeSize", e)
        }
        try {
            val amountBadgeSizeKey: String? = resources.getString(R.string.noPhotoPersonPosterAmountBadgeSizeKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: amountBadgeSizeKey:noPhotoPersonPosterAmountBadgeSizeKey", e)
        }
        try {
            aspectRatio = ResourceUtils.readFloatFromResource(resources, R.integer.noPhotoPersonPosterAspectRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: aspectRatio:noPhotoPersonPosterAspectRatio", e)
        }
        try {
            bgFillColor = ContextCompat.getColor(context, R.color.noPhotoPersonPosterBgFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: bgFillColor:noPhotoPersonPosterBgFillColor", e)
        }
        try {
            iconGravityX = DsGravity.parseGravityX(resources.getString(R.string.noPhotoPersonPosterIconGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityX:noPhotoPersonPosterIconGravityX", e)
        }
        try {
            iconGravityY = DsGravity.parseGravityY(resources.getString(R.string.noPhotoPersonPosterIconGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:noPhotoPersonPosterIconGravityY", e)
        }
    }

    /**
     * The indexes are the R.styleable.UiKitNoPhotoPersonPoster_* constants, which must match the
     * array the base class obtained for this styleable. The fallback values are 0 and false.
     */
    override fun readStyled(array: TypedArray) {
        try {
            icon = array.getDrawable(R.styleable.UiKitNoPhotoPersonPoster_icon)
        } catch (e: Exception) {
            Assert.fail("Can't read field: icon:icon", e)
        }
        try {
            iconSize = array.getDimensionPixelSize(R.styleable.UiKitNoPhotoPersonPoster_iconSize, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:iconSize", e)
        }
        try {
            val iconColorKey: String? = array.getString(R.styleable.UiKitNoPhotoPersonPoster_iconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconColorKey:iconColorKey", e)
        }
        try {
            val isFullyRounded: Boolean = array.getBoolean(R.styleable.UiKitNoPhotoPersonPoster_isFullyRounded, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: isFullyRounded:isFullyRounded", e)
        }
        try {
            val rounding: Int = array.getDimensionPixelSize(R.styleable.UiKitNoPhotoPersonPoster_rounding, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
    }
}
