/*
 * Collects the more tile's look. readCommon pulls caption gravity, caption text style, padding,
 * rounding, and the fill and caption colors for the idle, focused, pressed and touched states from
 * app resources. readStyled takes only the aspect ratio from the styled attributes. Values end in
 * public mutable fields with 0 defaults. Each read is wrapped separately, so a missing or
 * malformed resource is reported through Assert.fail with the field and resource names, and later
 * reads still run.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

class UiKitMoreTileStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitMoreTile) {
    /**
     * The only field set from the styled attribute array; all the others come from resources in
     * readCommon.
     */
    @JvmField var aspectRatio: Float = 0.0f
    /**
     * Gravity fields hold DsGravity's parsed int form, not the raw strings from resources.
     */
    @JvmField var captionGravityX: Int = 0
    @JvmField var captionGravityY: Int = 0
    /**
     * A style resource id assigned directly, not a value read from resources.
     */
    @JvmField var captionTypo: Int = 0
    /**
     * The idle, focused, pressed and touched states each have a caption text color and a fill
     * color, eight color fields in all.
     */
    @JvmField var focusedCaptionTextColor: Int = 0
    @JvmField var focusedFillColor: Int = 0
    @JvmField var idleCaptionTextColor: Int = 0
    @JvmField var idleFillColor: Int = 0
    /**
     * Padding on each axis, in whole pixels after getDimensionPixelSize rounding.
     */
    @JvmField var padX: Int = 0
    @JvmField var padY: Int = 0
    @JvmField var pressedCaptionTextColor: Int = 0
    @JvmField var pressedFillColor: Int = 0
    @JvmField var rounding: Int = 0
    @JvmField var touchedCaptionTextColor: Int = 0
    @JvmField var touchedFillColor: Int = 0

    /**
     * Reads only from resources and the given context. The order of reads does not matter, because
     * no read depends on another's result.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // The string resource goes to DsGravity.parseGravityX. An exception from either the
            // lookup or the parse is caught here and reported.
            captionGravityX = DsGravity.parseGravityX(resources.getString(ru.valvonex.uikit.R.string.moreTileCaptionGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityX:moreTileCaptionGravityX", e)
        }
        try {
            captionGravityY = DsGravity.parseGravityY(resources.getString(ru.valvonex.uikit.R.string.moreTileCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:moreTileCaptionGravityY", e)
        }
        try {
            captionTypo = R.style.ui_kit_more_tile_caption_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTypo:moreTileCaptionTypo", e)
        }
        try {
            // ContextCompat.getColor resolves through the passed context, so a themed color
            // resource follows that context's theme. A missing id throws
            // Resources.NotFoundException into the catch.
            focusedCaptionTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedCaptionTextColor:moreTileFocusedCaptionTextColor", e)
        }
        try {
            focusedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFillColor:moreTileFocusedFillColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.moreTileFocusedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedScaleRatio:moreTileFocusedScaleRatio", e)
        }
        try {
            // Resources.getInteger throws when the resource is not an integer type, and that
            // exception also lands in the catch.
            resources.getInteger(ru.valvonex.uikit.R.integer.moreTileFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:moreTileFocusedTransitionDuration", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredCaptionTextColor:moreTileHoveredCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredFillColor:moreTileHoveredFillColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.moreTileHoveredScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredScaleRatio:moreTileHoveredScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.moreTileHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:moreTileHoveredTransitionDuration", e)
        }
        try {
            idleCaptionTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleCaptionTextColor:moreTileIdleCaptionTextColor", e)
        }
        // On a fresh instance, idleFillColor keeps 0 if this lookup fails and Assert.fail returns,
        // since the assignment never happens.
        try {
            idleFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleFillColor:moreTileIdleFillColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.moreTileIdleScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleScaleRatio:moreTileIdleScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.moreTileIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:moreTileIdleTransitionDuration", e)
        }
        try {
            // getDimensionPixelSize rounds to the nearest pixel and lifts any non-zero size below
            // one pixel to 1. For example, 4.5 px becomes 5 and 0.2 px becomes 1.
            padX = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.moreTilePadX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padX:moreTilePadX", e)
        }
        try {
            padY = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.moreTilePadY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padY:moreTilePadY", e)
        }
        try {
            pressedCaptionTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTilePressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedCaptionTextColor:moreTilePressedCaptionTextColor", e)
        }
        try {
            pressedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTilePressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFillColor:moreTilePressedFillColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.moreTilePressedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedScaleRatio:moreTilePressedScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.moreTilePressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:moreTilePressedTransitionDuration", e)
        }
        try {
            // Rounding uses the same pixel-size conversion as the padding above.
            rounding = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.moreTileRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:moreTileRounding", e)
        }
        try {
            resources.getString(ru.valvonex.uikit.R.string.moreTileScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: scaleOriginPoint:moreTileScaleOriginPoint", e)
        }
        try {
            // Touched colors are stored alongside the idle, focused and pressed ones, so the
            // colors for all four states are in fields once readCommon returns.
            touchedCaptionTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedCaptionTextColor:moreTileTouchedCaptionTextColor", e)
        }
        try {
            touchedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.moreTileTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedFillColor:moreTileTouchedFillColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.moreTileTouchedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedScaleRatio:moreTileTouchedScaleRatio", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.moreTileTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:moreTileTouchedTransitionDuration", e)
        }
    }

    /**
     * Its index R.styleable.UiKitMoreTile_aspectRatio is a position in the
     * R.styleable.UiKitMoreTile list that the constructor passes to StyleReader.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // getFloat reads the attribute as a float and gives 0.0 when the style leaves it
            // unset. The value is assigned only after the read returns normally.
            val field = array.getFloat(R.styleable.UiKitMoreTile_aspectRatio, 0.0f)
            aspectRatio = field
        } catch (e: Exception) {
            Assert.fail("Can't read field: aspectRatio:aspectRatio", e)
        }
    }
}
