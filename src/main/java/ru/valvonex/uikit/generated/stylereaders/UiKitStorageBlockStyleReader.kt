/*
 * Loads the storage block's look from app resources into plain mutable fields: bar colours,
 * heights and corner radii for the free, used and Ivi parts, then legend captions, marks, gravity
 * and offsets for the same three parts. The StyleReader base class is given the UiKitStorageBlock
 * styleable, but readStyled ignores the TypedArray, so every value is set in readCommon. Each
 * field is read inside its own try block. If one lookup fails, it is reported through Assert.fail
 * and the next read still runs. A field that could not be read keeps its default of 0, false or
 * null.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.utils.Assert

/**
 * Holds one flat set of resolved values and no logic of its own. Colours are ARGB ints, sizes and
 * offsets are pixels, LineCount fields are plain integers, GravityX fields are whatever
 * DsGravity.parseGravityX returns, and Typo fields hold an int assigned directly rather than read
 * from a resource.
 */
@StabilityInferred(parameters = 0)
@Suppress("ConstPropertyName", "unused", "NestedLambdaShadowedImplicitParameter")
class UiKitStorageBlockStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitStorageBlock) {

    /**
     * Colour fields hold the packed ARGB int from ContextCompat.getColor. 0 is also fully
     * transparent black, so an unread colour looks the same as a transparent one.
     */
    var barFreeFillColor: Int = 0

    /**
     * Height and rounding fields are pixel sizes from getDimensionPixelSize. A non-zero dimension
     * never becomes 0 px here, because the framework rounds it to at least 1.
     */
    var barFreeHeight: Int = 0

    var barFreeRoundingBottomRight: Int = 0

    var barFreeRoundingTopRight: Int = 0

    var barHeight: Int = 0

    var barIviFillColor: Int = 0

    var barIviHeight: Int = 0

    /**
     * The only nullable field. It stays null unless createShadowParams returns a value without
     * throwing, so readers must handle null.
     */
    var barIviShadow: ShadowDrawableWrapper.Parameters? = null

    var barUsedFillColor: Int = 0

    var barUsedHeight: Int = 0

    var barUsedRoundingBottomLeft: Int = 0

    var barUsedRoundingTopLeft: Int = 0

    /**
     * The legendFree*, legendIvi* and legendUsed* groups share the same layout: caption height,
     * line count, top offset, colour and typo, then gravity, entry height, mark colour, size,
     * rounding flag and offsets, and finally a horizontal offset.
     */
    var legendFreeCaptionHeight: Int = 0

    var legendFreeCaptionLineCount: Int = 0

    var legendFreeCaptionOffsetTop: Int = 0

    var legendFreeCaptionTextColor: Int = 0

    /**
     * Holds a style resource id taken straight from R.style, not attributes resolved from that
     * style.
     */
    var legendFreeCaptionTypo: Int = 0

    /**
     * The int that DsGravity.parseGravityX returns for the string resource.
     */
    var legendFreeGravityX: Int = 0

    var legendFreeHeight: Int = 0

    var legendFreeMarkFillColor: Int = 0

    var legendFreeMarkHeight: Int = 0

    /**
     * Boolean flags default to false. A failed getBoolean therefore leaves the mark not fully
     * rounded.
     */
    var legendFreeMarkIsFullyRounded: Boolean = false

    var legendFreeMarkOffsetRight: Int = 0

    var legendFreeMarkOffsetTop: Int = 0

    var legendFreeMarkWidth: Int = 0

    /**
     * OffsetX and OffsetTop fields come from getDimensionPixelOffset, which truncates instead of
     * rounding. For example, 1.6 px gives 1 here but 2 from getDimensionPixelSize.
     */
    var legendFreeOffsetX: Int = 0

    /**
     * legendHeight and legendOffsetTop apply to the legend as a whole, in addition to each entry's
     * own legend*Height.
     */
    var legendHeight: Int = 0

    var legendIviCaptionHeight: Int = 0

    var legendIviCaptionLineCount: Int = 0

    var legendIviCaptionOffsetTop: Int = 0

    var legendIviCaptionTextColor: Int = 0

    var legendIviCaptionTypo: Int = 0

    var legendIviGravityX: Int = 0

    var legendIviHeight: Int = 0

    var legendIviMarkFillColor: Int = 0

    var legendIviMarkHeight: Int = 0

    var legendIviMarkIsFullyRounded: Boolean = false

    var legendIviMarkOffsetRight: Int = 0

    var legendIviMarkOffsetTop: Int = 0

    var legendIviMarkWidth: Int = 0

    var legendIviOffsetX: Int = 0

    var legendOffsetTop: Int = 0

    var legendUsedCaptionHeight: Int = 0

    var legendUsedCaptionLineCount: Int = 0

    var legendUsedCaptionOffsetTop: Int = 0

    var legendUsedCaptionTextColor: Int = 0

    var legendUsedCaptionTypo: Int = 0

    var legendUsedGravityX: Int = 0

    var legendUsedHeight: Int = 0

    var legendUsedMarkFillColor: Int = 0

    var legendUsedMarkHeight: Int = 0

    var legendUsedMarkIsFullyRounded: Boolean = false

    var legendUsedMarkOffsetRight: Int = 0

    var legendUsedMarkOffsetTop: Int = 0

    var legendUsedMarkWidth: Int = 0

    var legendUsedOffsetX: Int = 0

    /**
     * Does nothing with the styled TypedArray, so XML attributes on the view don't change any of
     * these fields. They all come from readCommon.
     */
    override fun readStyled(array: TypedArray) {
    }

    /**
     * Fills the fields in alphabetical order of field name. Each read has its own try/catch, so a
     * missing or mistyped resource affects only its own field. The Assert.fail message pairs the
     * field name with the resource name to show which entry failed. Resources that depend on
     * configuration, such as colours and dimensions, are resolved for the given context and
     * resources at call time.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // ContextCompat.getColor resolves the colour for the context, including
            // theme-dependent colour state on newer API levels.
            barFreeFillColor = ContextCompat.getColor(context, R.color.storageBlockBarFreeFillColor)
        } catch (ex: Exception) {
            // The exception is thrown before the assignment, so barFreeFillColor keeps its earlier
            // value: 0 on a first read, or the last good value if readCommon runs again.
            Assert.fail("Can't read field: barFreeFillColor:storageBlockBarFreeFillColor", ex)
        }
        try {
            // Rounded pixel size. A 2.4 px dimension yields 2, and a 0.3 px one yields 1 instead
            // of 0.
            barFreeHeight = resources.getDimensionPixelSize(R.dimen.storageBlockBarFreeHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barFreeHeight:storageBlockBarFreeHeight", ex)
        }
        try {
            barFreeRoundingBottomRight = resources.getDimensionPixelSize(R.dimen.storageBlockBarFreeRoundingBottomRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barFreeRoundingBottomRight:storageBlockBarFreeRoundingBottomRight", ex)
        }
        try {
            barFreeRoundingTopRight = resources.getDimensionPixelSize(R.dimen.storageBlockBarFreeRoundingTopRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barFreeRoundingTopRight:storageBlockBarFreeRoundingTopRight", ex)
        }
        try {
            // Overall bar height, read separately from the three per-part heights (free, used and
            // Ivi).
            barHeight = resources.getDimensionPixelSize(R.dimen.storageBlockBarHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barHeight:storageBlockBarHeight", ex)
        }
        try {
            barIviFillColor = ContextCompat.getColor(context, R.color.storageBlockBarIviFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barIviFillColor:storageBlockBarIviFillColor", ex)
        }
        try {
            barIviHeight = resources.getDimensionPixelSize(R.dimen.storageBlockBarIviHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barIviHeight:storageBlockBarIviHeight", ex)
        }
        try {
            // Builds the shadow parameters from a fixed int and the context. If this call throws,
            // barIviShadow stays null or keeps its previous value.
            barIviShadow = ShadowDrawableWrapper.createShadowParams(2132020128, context)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barIviShadow:storageBlockBarIviShadow", ex)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.storageBlockBarRounding)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barRounding:storageBlockBarRounding", ex)
        }
        try {
            barUsedFillColor = ContextCompat.getColor(context, R.color.storageBlockBarUsedFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barUsedFillColor:storageBlockBarUsedFillColor", ex)
        }
        try {
            barUsedHeight = resources.getDimensionPixelSize(R.dimen.storageBlockBarUsedHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barUsedHeight:storageBlockBarUsedHeight", ex)
        }
        try {
            // The used part carries left-side corner radii and the free part carries right-side
            // ones, so each part rounds only its outer edge.
            barUsedRoundingBottomLeft = resources.getDimensionPixelSize(R.dimen.storageBlockBarUsedRoundingBottomLeft)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barUsedRoundingBottomLeft:storageBlockBarUsedRoundingBottomLeft", ex)
        }
        try {
            barUsedRoundingTopLeft = resources.getDimensionPixelSize(R.dimen.storageBlockBarUsedRoundingTopLeft)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: barUsedRoundingTopLeft:storageBlockBarUsedRoundingTopLeft", ex)
        }
        try {
            legendFreeCaptionHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendFreeCaptionHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeCaptionHeight:storageBlockLegendFreeCaptionHeight", ex)
        }
        try {
            // getInteger throws Resources.NotFoundException if the id has no integer value. That
            // lands in the catch, and the line count stays 0.
            legendFreeCaptionLineCount = resources.getInteger(R.integer.storageBlockLegendFreeCaptionLineCount)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeCaptionLineCount:storageBlockLegendFreeCaptionLineCount", ex)
        }
        try {
            // Truncating pixel offset, so a 3.9 px dimension becomes 3.
            legendFreeCaptionOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendFreeCaptionOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeCaptionOffsetTop:storageBlockLegendFreeCaptionOffsetTop", ex)
        }
        try {
            legendFreeCaptionTextColor = ContextCompat.getColor(context, R.color.storageBlockLegendFreeCaptionTextColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeCaptionTextColor:storageBlockLegendFreeCaptionTextColor", ex)
        }
        try {
            // Assigns the style id itself. No resource is read on this line.
            legendFreeCaptionTypo = R.style.ui_kit_storage_block_legend_free_caption_typo
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeCaptionTypo:storageBlockLegendFreeCaptionTypo", ex)
        }
        try {
            // Two steps share one catch: fetching the string and parsing it. An error in either is
            // reported the same way and leaves the gravity at 0.
            legendFreeGravityX = DsGravity.parseGravityX(resources.getString(R.string.storageBlockLegendFreeGravityX))
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeGravityX:storageBlockLegendFreeGravityX", ex)
        }
        try {
            legendFreeHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendFreeHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeHeight:storageBlockLegendFreeHeight", ex)
        }
        try {
            legendFreeMarkFillColor = ContextCompat.getColor(context, R.color.storageBlockLegendFreeMarkFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkFillColor:storageBlockLegendFreeMarkFillColor", ex)
        }
        try {
            legendFreeMarkHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendFreeMarkHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkHeight:storageBlockLegendFreeMarkHeight", ex)
        }
        try {
            // Reads a bool resource. A wrong resource type throws and leaves the flag false.
            legendFreeMarkIsFullyRounded = resources.getBoolean(R.bool.storageBlockLegendFreeMarkIsFullyRounded)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkIsFullyRounded:storageBlockLegendFreeMarkIsFullyRounded", ex)
        }
        try {
            legendFreeMarkOffsetRight = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendFreeMarkOffsetRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkOffsetRight:storageBlockLegendFreeMarkOffsetRight", ex)
        }
        try {
            legendFreeMarkOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendFreeMarkOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkOffsetTop:storageBlockLegendFreeMarkOffsetTop", ex)
        }
        try {
            legendFreeMarkWidth = resources.getDimensionPixelSize(R.dimen.storageBlockLegendFreeMarkWidth)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeMarkWidth:storageBlockLegendFreeMarkWidth", ex)
        }
        try {
            legendFreeOffsetX = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendFreeOffsetX)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendFreeOffsetX:storageBlockLegendFreeOffsetX", ex)
        }
        try {
            legendHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendHeight:storageBlockLegendHeight", ex)
        }
        // The Ivi legend group follows the same order and read methods as the free legend group
        // above.
        try {
            legendIviCaptionHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendIviCaptionHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviCaptionHeight:storageBlockLegendIviCaptionHeight", ex)
        }
        try {
            legendIviCaptionLineCount = resources.getInteger(R.integer.storageBlockLegendIviCaptionLineCount)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviCaptionLineCount:storageBlockLegendIviCaptionLineCount", ex)
        }
        try {
            legendIviCaptionOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendIviCaptionOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviCaptionOffsetTop:storageBlockLegendIviCaptionOffsetTop", ex)
        }
        try {
            legendIviCaptionTextColor = ContextCompat.getColor(context, R.color.storageBlockLegendIviCaptionTextColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviCaptionTextColor:storageBlockLegendIviCaptionTextColor", ex)
        }
        try {
            legendIviCaptionTypo = 2132020130
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviCaptionTypo:storageBlockLegendIviCaptionTypo", ex)
        }
        try {
            // The Ivi gravity string is parsed by the same DsGravity.parseGravityX call as the
            // free and used gravities.
            legendIviGravityX = DsGravity.parseGravityX(resources.getString(R.string.storageBlockLegendIviGravityX))
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviGravityX:storageBlockLegendIviGravityX", ex)
        }
        try {
            legendIviHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendIviHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviHeight:storageBlockLegendIviHeight", ex)
        }
        try {
            legendIviMarkFillColor = ContextCompat.getColor(context, R.color.storageBlockLegendIviMarkFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkFillColor:storageBlockLegendIviMarkFillColor", ex)
        }
        try {
            legendIviMarkHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendIviMarkHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkHeight:storageBlockLegendIviMarkHeight", ex)
        }
        try {
            legendIviMarkIsFullyRounded = resources.getBoolean(R.bool.storageBlockLegendIviMarkIsFullyRounded)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkIsFullyRounded:storageBlockLegendIviMarkIsFullyRounded", ex)
        }
        try {
            legendIviMarkOffsetRight = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendIviMarkOffsetRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkOffsetRight:storageBlockLegendIviMarkOffsetRight", ex)
        }
        try {
            legendIviMarkOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendIviMarkOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkOffsetTop:storageBlockLegendIviMarkOffsetTop", ex)
        }
        try {
            legendIviMarkWidth = resources.getDimensionPixelSize(R.dimen.storageBlockLegendIviMarkWidth)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviMarkWidth:storageBlockLegendIviMarkWidth", ex)
        }
        try {
            legendIviOffsetX = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendIviOffsetX)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendIviOffsetX:storageBlockLegendIviOffsetX", ex)
        }
        // The legend's top offset is truncated like the other offsets, unlike legendHeight above,
        // which is rounded.
        try {
            legendOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendOffsetTop:storageBlockLegendOffsetTop", ex)
        }
        // The used legend group repeats the free and Ivi pattern field for field.
        try {
            legendUsedCaptionHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendUsedCaptionHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedCaptionHeight:storageBlockLegendUsedCaptionHeight", ex)
        }
        try {
            legendUsedCaptionLineCount = resources.getInteger(R.integer.storageBlockLegendUsedCaptionLineCount)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedCaptionLineCount:storageBlockLegendUsedCaptionLineCount", ex)
        }
        try {
            legendUsedCaptionOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendUsedCaptionOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedCaptionOffsetTop:storageBlockLegendUsedCaptionOffsetTop", ex)
        }
        try {
            legendUsedCaptionTextColor = ContextCompat.getColor(context, R.color.storageBlockLegendUsedCaptionTextColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedCaptionTextColor:storageBlockLegendUsedCaptionTextColor", ex)
        }
        try {
            // Like legendFreeCaptionTypo, this stores the R.style id directly.
            legendUsedCaptionTypo = R.style.ui_kit_storage_block_legend_used_caption_typo
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedCaptionTypo:storageBlockLegendUsedCaptionTypo", ex)
        }
        try {
            // Same parse-and-catch pattern as the other GravityX reads.
            legendUsedGravityX = DsGravity.parseGravityX(resources.getString(R.string.storageBlockLegendUsedGravityX))
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedGravityX:storageBlockLegendUsedGravityX", ex)
        }
        try {
            legendUsedHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendUsedHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedHeight:storageBlockLegendUsedHeight", ex)
        }
        try {
            legendUsedMarkFillColor = ContextCompat.getColor(context, R.color.storageBlockLegendUsedMarkFillColor)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkFillColor:storageBlockLegendUsedMarkFillColor", ex)
        }
        try {
            legendUsedMarkHeight = resources.getDimensionPixelSize(R.dimen.storageBlockLegendUsedMarkHeight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkHeight:storageBlockLegendUsedMarkHeight", ex)
        }
        try {
            legendUsedMarkIsFullyRounded = resources.getBoolean(R.bool.storageBlockLegendUsedMarkIsFullyRounded)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkIsFullyRounded:storageBlockLegendUsedMarkIsFullyRounded", ex)
        }
        try {
            legendUsedMarkOffsetRight = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendUsedMarkOffsetRight)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkOffsetRight:storageBlockLegendUsedMarkOffsetRight", ex)
        }
        try {
            legendUsedMarkOffsetTop = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendUsedMarkOffsetTop)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkOffsetTop:storageBlockLegendUsedMarkOffsetTop", ex)
        }
        try {
            legendUsedMarkWidth = resources.getDimensionPixelSize(R.dimen.storageBlockLegendUsedMarkWidth)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedMarkWidth:storageBlockLegendUsedMarkWidth", ex)
        }
        try {
            // The last read. Once it returns, every field holds either its resource value or the
            // value it had before this call.
            legendUsedOffsetX = resources.getDimensionPixelOffset(R.dimen.storageBlockLegendUsedOffsetX)
        } catch (ex: Exception) {
            Assert.fail("Can't read field: legendUsedOffsetX:storageBlockLegendUsedOffsetX", ex)
        }
    }


}
