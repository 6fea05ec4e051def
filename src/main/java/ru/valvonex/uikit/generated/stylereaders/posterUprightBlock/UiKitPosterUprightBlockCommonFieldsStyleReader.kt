/*
 * Loads a fixed list of resources for the poster upright block from plain resources, using the
 * getter that matches each kind: integers, colors, floats, booleans, pixel dimensions and strings.
 * No value is kept, because the class declares no properties. The only observable effect is an
 * Assert.fail call, carrying the field name and exception, for any read that throws. All reads run
 * in readCommon with one try block each, so if Assert.fail returns, the remaining reads still
 * happen. readStyled is empty, so the styled array for R.styleable.UiKitPosterUprightBlock given
 * to the base class is not used here.
 */
package ru.valvonex.uikit.generated.stylereaders.posterUprightBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Stores nothing of its own. Calling readCommon again repeats the same lookups and keeps no
 * result.
 */
@StabilityInferred(parameters = 0)
public class UiKitPosterUprightBlockCommonFieldsStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitPosterUprightBlock) {

    /**
     * Resolves each resource by its numeric ID, so every ID must exist in the given resources and
     * hold the type its getter expects. Otherwise the Resources getters throw
     * Resources.NotFoundException, which the surrounding catch passes to Assert.fail. Colors are
     * resolved through the context, and everything else through resources.
     */
    override fun readCommon(context: Context, resources: Resources) {
        // Each Assert message pairs a short field name with the same name prefixed by
        // posterUprightBlock, so a failure report identifies which entry could not be read.
        try {
            resources.getInteger(2131428050)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "extraLineCount:posterUprightBlockExtraLineCount", e)
        }
        // ContextCompat.getColor resolves the color through the context. On API 23 and later, a
        // theme-dependent color is therefore resolved against that context's theme.
        try {
            ContextCompat.getColor(context, 2131106056)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedNoPhotoPersonPosterOutlineColor:posterUprightBlockFocusedNoPhotoPersonPosterOutlineColor",
                    e)
        }
        // Floats come through ResourceUtils.readFloatFromResource rather than a Resources getter;
        // any exception it throws is caught like the others.
        try {
            ResourceUtils.readFloatFromResource(resources,
                    2131428051)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedNoPhotoPersonPosterScaleRatio:posterUprightBlockFocusedNoPhotoPersonPosterScaleRatio",
                    e)
        }
        // The shift percentage is read as a plain integer.
        try {
            resources.getInteger(2131428052)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedNoPhotoPersonPosterShiftYPercentage:posterUprightBlockFocusedNoPhotoPersonPosterShiftYPercentage",
                    e)
        }
        try {
            ContextCompat.getColor(context, 2131106057)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedPosterOutlineColor:posterUprightBlockFocusedPosterOutlineColor", e)
        }
        try {
            ContextCompat.getColor(context, 2131106058)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedPosterPlateOutlineColor:posterUprightBlockFocusedPosterPlateOutlineColor",
                    e)
        }
        // Transition durations are also integers, and each of the five states has its own.
        try {
            resources.getInteger(2131428053)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "focusedTransitionDuration:posterUprightBlockFocusedTransitionDuration", e)
        }
        // The hovered entries repeat the focused ones in the same order: no-photo outline color,
        // no-photo scale ratio, no-photo shift, poster outline color, plate outline color, then
        // transition duration.
        try {
            ContextCompat.getColor(context, 2131106059)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredNoPhotoPersonPosterOutlineColor:posterUprightBlockHoveredNoPhotoPersonPosterOutlineColor",
                    e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources,
                    2131428054)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredNoPhotoPersonPosterScaleRatio:posterUprightBlockHoveredNoPhotoPersonPosterScaleRatio",
                    e)
        }
        try {
            resources.getInteger(2131428055)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredNoPhotoPersonPosterShiftYPercentage:posterUprightBlockHoveredNoPhotoPersonPosterShiftYPercentage",
                    e)
        }
        try {
            ContextCompat.getColor(context, 2131106060)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredPosterOutlineColor:posterUprightBlockHoveredPosterOutlineColor", e)
        }
        try {
            ContextCompat.getColor(context, 2131106061)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredPosterPlateOutlineColor:posterUprightBlockHoveredPosterPlateOutlineColor",
                    e)
        }
        try {
            resources.getInteger(2131428056)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "hoveredTransitionDuration:posterUprightBlockHoveredTransitionDuration", e)
        }
        // Idle entries: the same six kinds in the same order.
        try {
            ContextCompat.getColor(context, 2131106062)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleNoPhotoPersonPosterOutlineColor:posterUprightBlockIdleNoPhotoPersonPosterOutlineColor",
                    e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources,
                    2131428057)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleNoPhotoPersonPosterScaleRatio:posterUprightBlockIdleNoPhotoPersonPosterScaleRatio",
                    e)
        }
        try {
            resources.getInteger(2131428058)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleNoPhotoPersonPosterShiftYPercentage:posterUprightBlockIdleNoPhotoPersonPosterShiftYPercentage",
                    e)
        }
        try {
            ContextCompat.getColor(context, 2131106063)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idlePosterOutlineColor:posterUprightBlockIdlePosterOutlineColor", e)
        }
        try {
            ContextCompat.getColor(context, 2131106064)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idlePosterPlateOutlineColor:posterUprightBlockIdlePosterPlateOutlineColor",
                    e)
        }
        try {
            resources.getInteger(2131428059)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "idleTransitionDuration:posterUprightBlockIdleTransitionDuration", e)
        }
        // getBoolean throws for an ID that is missing or is not a boolean resource, just as the
        // other getters do.
        try {
            resources.getBoolean(2131034198)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterHasAmountBadge:posterUprightBlockNoPhotoPersonPosterHasAmountBadge",
                    e)
        }
        // The second boolean entry, read and checked the same way.
        try {
            resources.getBoolean(2131034199)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterIsFullyRounded:posterUprightBlockNoPhotoPersonPosterIsFullyRounded",
                    e)
        }
        // Offsets use getDimensionPixelOffset, which converts to pixels and truncates. A dimension
        // of 2.7 px becomes 2, and 0.4 px becomes 0.
        try {
            resources.getDimensionPixelOffset(2131167339)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterOutlineOffset:posterUprightBlockNoPhotoPersonPosterOutlineOffset",
                    e)
        }
        // Sizes use getDimensionPixelSize, which rounds and keeps any nonzero value at least 1
        // pixel. A dimension of 2.7 px becomes 3, and 0.4 px becomes 1, unlike the offset getter
        // above.
        try {
            resources.getDimensionPixelSize(2131167340)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterOutlineRounding:posterUprightBlockNoPhotoPersonPosterOutlineRounding",
                    e)
        }
        try {
            resources.getDimensionPixelSize(2131167341)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterOutlineThickness:posterUprightBlockNoPhotoPersonPosterOutlineThickness",
                    e)
        }
        try {
            resources.getDimensionPixelSize(2131167342)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterRounding:posterUprightBlockNoPhotoPersonPosterRounding",
                    e)
        }
        // Scale origin points are read as strings. A missing ID throws NotFoundException, but any
        // existing string succeeds, so its content is not checked here.
        try {
            resources.getString(2131954171)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "noPhotoPersonPosterScaleOriginPoint:posterUprightBlockNoPhotoPersonPosterScaleOriginPoint",
                    e)
        }
        // Poster and plate offsets again use the truncating getter, and their thicknesses use the
        // rounding one, matching the split in the no-photo entries above.
        try {
            resources.getDimensionPixelOffset(2131167343)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterOutlineOffset:posterUprightBlockPosterOutlineOffset", e)
        }
        try {
            resources.getDimensionPixelSize(2131167344)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterOutlineThickness:posterUprightBlockPosterOutlineThickness", e)
        }
        try {
            resources.getDimensionPixelOffset(2131167345)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterPlateOutlineOffset:posterUprightBlockPosterPlateOutlineOffset", e)
        }
        try {
            resources.getDimensionPixelSize(2131167346)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterPlateOutlineThickness:posterUprightBlockPosterPlateOutlineThickness",
                    e)
        }
        // Two more origin strings, read the same way as the no-photo one.
        try {
            resources.getString(2131954172)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterPlateScaleOriginPoint:posterUprightBlockPosterPlateScaleOriginPoint", e)
        }
        try {
            resources.getString(2131954173)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "posterScaleOriginPoint:posterUprightBlockPosterScaleOriginPoint", e)
        }
        // Pressed entries: the same six kinds in the same order as focused.
        try {
            ContextCompat.getColor(context, 2131106065)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedNoPhotoPersonPosterOutlineColor:posterUprightBlockPressedNoPhotoPersonPosterOutlineColor",
                    e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources,
                    2131428060)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedNoPhotoPersonPosterScaleRatio:posterUprightBlockPressedNoPhotoPersonPosterScaleRatio",
                    e)
        }
        try {
            resources.getInteger(2131428061)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedNoPhotoPersonPosterShiftYPercentage:posterUprightBlockPressedNoPhotoPersonPosterShiftYPercentage",
                    e)
        }
        try {
            ContextCompat.getColor(context, 2131106066)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedPosterOutlineColor:posterUprightBlockPressedPosterOutlineColor", e)
        }
        try {
            ContextCompat.getColor(context, 2131106067)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedPosterPlateOutlineColor:posterUprightBlockPressedPosterPlateOutlineColor",
                    e)
        }
        try {
            resources.getInteger(2131428062)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "pressedTransitionDuration:posterUprightBlockPressedTransitionDuration", e)
        }
        // Second title height is read as a rounded pixel size.
        try {
            resources.getDimensionPixelSize(2131167347)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "secondTitleHeight:posterUprightBlockSecondTitleHeight", e)
        }
        // Line count is read as an integer, with the same failure handling as extraLineCount at
        // the top.
        try {
            resources.getInteger(2131428063)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "secondTitleLineCount:posterUprightBlockSecondTitleLineCount", e)
        }
        // Touched entries: the same six kinds, running to the end of the method.
        try {
            ContextCompat.getColor(context, 2131106068)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedNoPhotoPersonPosterOutlineColor:posterUprightBlockTouchedNoPhotoPersonPosterOutlineColor",
                    e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources,
                    2131428064)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedNoPhotoPersonPosterScaleRatio:posterUprightBlockTouchedNoPhotoPersonPosterScaleRatio",
                    e)
        }
        try {
            resources.getInteger(2131428065)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedNoPhotoPersonPosterShiftYPercentage:posterUprightBlockTouchedNoPhotoPersonPosterShiftYPercentage",
                    e)
        }
        try {
            ContextCompat.getColor(context, 2131106069)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedPosterOutlineColor:posterUprightBlockTouchedPosterOutlineColor", e)
        }
        try {
            ContextCompat.getColor(context, 2131106070)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedPosterPlateOutlineColor:posterUprightBlockTouchedPosterPlateOutlineColor",
                    e)
        }
        // Final read. If readCommon finishes with no exception caught, every listed resource was
        // resolved with its expected getter.
        try {
            resources.getInteger(2131428066)
        } catch (e: Exception) {
            Assert.fail("Can't read field: " +
                    "touchedTransitionDuration:posterUprightBlockTouchedTransitionDuration", e)
        }
    }

    /**
     * Empty: no attribute of the styled array is read. The results of this class depend only on
     * the resources and context passed to readCommon.
     */
    override fun readStyled(array: TypedArray): Unit {
    }
}
