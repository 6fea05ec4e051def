/*
 * Loads checkbox styling values into mutable fields from two sources. readCommon takes fixed
 * values from dimension, integer, color and style resources through Resources and ContextCompat.
 * readStyled takes per-style values from a TypedArray obtained for R.styleable.UiKitCheckbox,
 * addressed by position. The class hands the context and that styleable array to StyleReader and
 * overrides both read methods, but never calls them itself. Every field starts at zero or an
 * initial default and changes only when its matching read succeeds, and each lookup sits in its
 * own try block that passes any exception, tagged with the field and resource names, to
 * Assert.fail.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

@StabilityInferred(parameters = 0)
class UiKitCheckboxStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitCheckbox) {

    /**
     * Holds the pixel size read from R.dimen.checkboxBoxRounding in readCommon; like every numeric
     * field here, it stays zero until that call succeeds.
     */
    var boxRounding: Int = 0
    /**
     * Filled from TypedArray position 0 in readStyled rather than from a fixed resource, so it can
     * differ between styles; a style that leaves the attribute unset yields 0.
     */
    var boxShiftY: Int = 0
    var boxSize: Int = 0
    var boxStrokeSize: Int = 0
    /**
     * Plain integers from R.integer resources, returned by getInteger with no unit conversion, so
     * whatever number the resource holds is stored as is.
     */
    var checkTransitionDurationIn: Int = 0
    var checkTransitionDurationOut: Int = 0
    /**
     * The twelve disabled checked colors cover default, focused and pressed states, each with box
     * fill, box stroke, primary label and secondary label in turn. They come from TypedArray
     * positions 1 to 12 as packed ARGB ints, and an unset attribute leaves 0, which is fully
     * transparent black.
     */
    var disabledCheckedDefaultBoxFillColor: Int = 0
    var disabledCheckedDefaultBoxStrokeColor: Int = 0
    var disabledCheckedDefaultLabelPrimaryTextColor: Int = 0
    var disabledCheckedDefaultLabelSecondaryTextColor: Int = 0
    var disabledCheckedFocusedBoxFillColor: Int = 0
    var disabledCheckedFocusedBoxStrokeColor: Int = 0
    var disabledCheckedFocusedLabelPrimaryTextColor: Int = 0
    var disabledCheckedFocusedLabelSecondaryTextColor: Int = 0
    var disabledCheckedPressedBoxFillColor: Int = 0
    var disabledCheckedPressedBoxStrokeColor: Int = 0
    var disabledCheckedPressedLabelPrimaryTextColor: Int = 0
    var disabledCheckedPressedLabelSecondaryTextColor: Int = 0
    /**
     * These three disabled fill colors, unlike the per-state box colors, are resolved in
     * readCommon from fixed R.color resources through ContextCompat.getColor, so they do not vary
     * with the style passed to readStyled.
     */
    var disabledDefaultFillColor: Int = 0
    var disabledFocusedFillColor: Int = 0
    /**
     * Read with TypedArray.getFloat at position 13; when the style gives no value, it stays 0f,
     * not 1f.
     */
    var disabledGlobalOpacity: Float = 0f
    var disabledPressedFillColor: Int = 0
    /**
     * The twelve disabled unchecked colors follow the same state and part order as the checked
     * ones and come from positions 15 to 26, after the float at 13 and the string at 14.
     */
    var disabledUncheckedDefaultBoxFillColor: Int = 0
    var disabledUncheckedDefaultBoxStrokeColor: Int = 0
    var disabledUncheckedDefaultLabelPrimaryTextColor: Int = 0
    var disabledUncheckedDefaultLabelSecondaryTextColor: Int = 0
    var disabledUncheckedFocusedBoxFillColor: Int = 0
    var disabledUncheckedFocusedBoxStrokeColor: Int = 0
    var disabledUncheckedFocusedLabelPrimaryTextColor: Int = 0
    var disabledUncheckedFocusedLabelSecondaryTextColor: Int = 0
    var disabledUncheckedPressedBoxFillColor: Int = 0
    var disabledUncheckedPressedBoxStrokeColor: Int = 0
    var disabledUncheckedPressedLabelPrimaryTextColor: Int = 0
    var disabledUncheckedPressedLabelSecondaryTextColor: Int = 0
    /**
     * The enabled checked colors come from positions 27 to 38 in the same default, focused,
     * pressed order, each with box fill, box stroke, primary label and secondary label.
     */
    var enabledCheckedDefaultBoxFillColor: Int = 0
    var enabledCheckedDefaultBoxStrokeColor: Int = 0
    var enabledCheckedDefaultLabelPrimaryTextColor: Int = 0
    var enabledCheckedDefaultLabelSecondaryTextColor: Int = 0
    var enabledCheckedFocusedBoxFillColor: Int = 0
    var enabledCheckedFocusedBoxStrokeColor: Int = 0
    var enabledCheckedFocusedLabelPrimaryTextColor: Int = 0
    var enabledCheckedFocusedLabelSecondaryTextColor: Int = 0
    var enabledCheckedPressedBoxFillColor: Int = 0
    var enabledCheckedPressedBoxStrokeColor: Int = 0
    var enabledCheckedPressedLabelPrimaryTextColor: Int = 0
    var enabledCheckedPressedLabelSecondaryTextColor: Int = 0
    /**
     * Like the disabled fill colors, these come from fixed R.color resources in readCommon and are
     * not affected by readStyled.
     */
    var enabledDefaultFillColor: Int = 0
    var enabledFocusedFillColor: Int = 0
    /**
     * Declared nullable because TypedArray.getString returns null when the style does not set
     * position 39; readStyled replaces the initial value with whatever it reads, null included.
     */
    var enabledIconColorKey: String? = ""

    var enabledPressedFillColor: Int = 0
    /**
     * The enabled unchecked colors come from positions 40 to 51, the last color block in the
     * styleable.
     */
    var enabledUncheckedDefaultBoxFillColor: Int = 0
    var enabledUncheckedDefaultBoxStrokeColor: Int = 0
    var enabledUncheckedDefaultLabelPrimaryTextColor: Int = 0
    var enabledUncheckedDefaultLabelSecondaryTextColor: Int = 0
    var enabledUncheckedFocusedBoxFillColor: Int = 0
    var enabledUncheckedFocusedBoxStrokeColor: Int = 0
    var enabledUncheckedFocusedLabelPrimaryTextColor: Int = 0
    var enabledUncheckedFocusedLabelSecondaryTextColor: Int = 0
    var enabledUncheckedPressedBoxFillColor: Int = 0
    var enabledUncheckedPressedBoxStrokeColor: Int = 0
    var enabledUncheckedPressedLabelPrimaryTextColor: Int = 0
    var enabledUncheckedPressedLabelSecondaryTextColor: Int = 0
    /**
     * The four icon offsets use getDimensionPixelOffset, which truncates toward zero. iconSize
     * uses getDimensionPixelSize, which rounds and keeps any nonzero size at least one pixel.
     */
    var iconOffsetBottom: Int = 0
    var iconOffsetLeft: Int = 0
    var iconOffsetRight: Int = 0
    var iconOffsetTop: Int = 0
    var iconSize: Int = 0
    /**
     * Also read with the truncating offset variant, so a fractional pixel value loses its
     * fraction.
     */
    var labelOffsetLeft: Int = 0
    /**
     * These two fields store style resource ids, not resolved text attributes, because readCommon
     * copies the R.style constants directly without any resource lookup.
     */
    var labelPrimaryTypo: Int = 0
    var labelSecondaryTypo: Int = 0
    /**
     * Padding comes from TypedArray positions 53 to 56 in bottom, left, right, top order, and each
     * side falls back to 0 when the style leaves it unset.
     */
    var padBottom: Int = 0
    var padLeft: Int = 0
    var padRight: Int = 0
    var padTop: Int = 0

    /**
     * Reads the values that do not depend on the style. Colors and drawables need the context,
     * since ContextCompat.getColor resolves against the context's theme where the platform
     * supports it, while dimensions and integers come straight from resources. The reads run in
     * the order below. A failed read leaves its field at the value it held before the call.
     * Because every read has its own try block, one missing resource does not stop the others from
     * being attempted, as long as Assert.fail returns.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // getDimensionPixelSize converts to pixels by adding 0.5 and truncating, then raises a
            // zero result from a nonzero value to one pixel. For example, 2.25px becomes 2 and
            // 0.3px becomes 1, whereas getDimensionPixelOffset, used for the offsets further down,
            // would give 0 for 0.3px.
            boxRounding = resources.getDimensionPixelSize(R.dimen.checkboxBoxRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxRounding:checkboxBoxRounding", e)
        }
        try {
            boxSize = resources.getDimensionPixelSize(R.dimen.checkboxBoxSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxSize:checkboxBoxSize", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.checkboxBoxSizeInner)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxSizeInner:checkboxBoxSizeInner", e)
        }
        try {
            // The stroke width uses the rounding variant as well, so a stroke defined as nonzero
            // never collapses to 0px.
            boxStrokeSize = resources.getDimensionPixelSize(R.dimen.checkboxBoxStrokeSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxStrokeSize:checkboxBoxStrokeSize", e)
        }
        try {
            // The durations are read In first, then Out; each has its own try block, so a missing
            // Out resource does not discard an In value already stored.
            checkTransitionDurationIn = resources.getInteger(R.integer.checkboxCheckTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkTransitionDurationIn:checkboxCheckTransitionDurationIn", e)
        }
        try {
            checkTransitionDurationOut = resources.getInteger(R.integer.checkboxCheckTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkTransitionDurationOut:checkboxCheckTransitionDurationOut", e)
        }
        try {
            ResourceUtils.getDrawable(context, R.drawable.checkboxCheckedIcon)
        } catch (e: Exception) {
            Assert.fail("Can't read field: checkedIcon:checkboxCheckedIcon", e)
        }
        try {
            // ContextCompat.getColor returns the color as an ARGB int and throws
            // Resources.NotFoundException for an unknown id, which this catch hands to
            // Assert.fail.
            disabledDefaultFillColor = ContextCompat.getColor(context, R.color.checkboxDisabledDefaultFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledDefaultFillColor:checkboxDisabledDefaultFillColor", e)
        }
        try {
            disabledFocusedFillColor = ContextCompat.getColor(context, R.color.checkboxDisabledFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledFocusedFillColor:checkboxDisabledFocusedFillColor", e)
        }
        try {
            disabledPressedFillColor = ContextCompat.getColor(context, R.color.checkboxDisabledPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledPressedFillColor:checkboxDisabledPressedFillColor", e)
        }
        try {
            // The enabled fill colors follow the same pattern as the disabled ones, and a failure
            // in any one of the six fill reads leaves only that field unchanged.
            enabledDefaultFillColor = ContextCompat.getColor(context, R.color.checkboxEnabledDefaultFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledDefaultFillColor:checkboxEnabledDefaultFillColor", e)
        }
        try {
            enabledFocusedFillColor = ContextCompat.getColor(context, R.color.checkboxEnabledFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledFocusedFillColor:checkboxEnabledFocusedFillColor", e)
        }
        try {
            enabledPressedFillColor = ContextCompat.getColor(context, R.color.checkboxEnabledPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledPressedFillColor:checkboxEnabledPressedFillColor", e)
        }
        try {
            resources.getInteger(R.integer.checkboxFocusTransitionDurationIn)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusTransitionDurationIn:checkboxFocusTransitionDurationIn", e)
        }
        try {
            resources.getInteger(R.integer.checkboxFocusTransitionDurationOut)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusTransitionDurationOut:checkboxFocusTransitionDurationOut", e)
        }
        try {
            // getDimensionPixelOffset truncates toward zero, so a dimension worth 2.75px is stored
            // as 2 and one worth 0.6px is stored as 0.
            iconOffsetBottom = resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetBottom:checkboxIconOffsetBottom", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetBottomInner)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetBottomInner:checkboxIconOffsetBottomInner", e)
        }
        try {
            iconOffsetLeft = resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeft:checkboxIconOffsetLeft", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetLeftInner)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeftInner:checkboxIconOffsetLeftInner", e)
        }
        try {
            iconOffsetRight = resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetRight:checkboxIconOffsetRight", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetRightInner)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetRightInner:checkboxIconOffsetRightInner", e)
        }
        try {
            iconOffsetTop = resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetTop:checkboxIconOffsetTop", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.checkboxIconOffsetTopInner)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetTopInner:checkboxIconOffsetTopInner", e)
        }
        try {
            // Icon size uses the rounding variant, so a 23.5px dimension is stored as 24, not 23.
            iconSize = resources.getDimensionPixelSize(R.dimen.checkboxIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:checkboxIconSize", e)
        }
        try {
            labelOffsetLeft = resources.getDimensionPixelOffset(R.dimen.checkboxLabelOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: labelOffsetLeft:checkboxLabelOffsetLeft", e)
        }
        try {
            // Only the style id is stored here; this method resolves none of that style's
            // attributes.
            labelPrimaryTypo = R.style.ui_kit_checkbox_label_primary_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: labelPrimaryTypo:checkboxLabelPrimaryTypo", e)
        }
        try {
            labelSecondaryTypo = R.style.ui_kit_checkbox_label_secondary_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: labelSecondaryTypo:checkboxLabelSecondaryTypo", e)
        }
    }

    /**
     * Reads the values that a particular style supplies. The TypedArray is indexed by position
     * within R.styleable.UiKitCheckbox, so each literal index must stay in step with the attribute
     * order of that styleable. Adding or removing an attribute there shifts the positions and
     * makes these reads pick up the wrong attribute. Each typed read passes an explicit default,
     * so an omitted attribute yields 0, 0f or false instead of an exception, and getString yields
     * null.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // getDimensionPixelSize on a TypedArray applies the same rounding as the resource
            // reads above, so 1.4px becomes 1 and 1.6px becomes 2.
            boxShiftY = array.getDimensionPixelSize(0, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: boxShiftY:boxShiftY", e)
        }
        try {
            array.getBoolean(52, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasLabel:hasLabel", e)
        }
        try {
            // Padding is read before any color, but the order of these blocks does not change the
            // results, because each one writes a different field.
            padBottom = array.getDimensionPixelSize(53, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padBottom:padBottom", e)
        }
        try {
            padLeft = array.getDimensionPixelSize(54, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padLeft:padLeft", e)
        }
        try {
            padRight = array.getDimensionPixelSize(55, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padRight:padRight", e)
        }
        try {
            padTop = array.getDimensionPixelSize(56, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padTop:padTop", e)
        }
        try {
            array.getDimensionPixelSize(57, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
        try {
            // getColor with a default of 0 also accepts a color state list reference and returns
            // that list's default color. A value that cannot be turned into a color raises an
            // exception, which the catch reports.
            disabledCheckedDefaultBoxFillColor = array.getColor(1, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedDefaultBoxFillColor:disabledCheckedDefaultBoxFillColor", e)
        }
        try {
            disabledCheckedDefaultBoxStrokeColor = array.getColor(2, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedDefaultBoxStrokeColor:disabledCheckedDefaultBoxStrokeColor", e)
        }
        try {
            disabledCheckedDefaultLabelPrimaryTextColor = array.getColor(3, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedDefaultLabelPrimaryTextColor:disabledCheckedDefaultLabelPrimaryTextColor", e)
        }
        try {
            disabledCheckedDefaultLabelSecondaryTextColor = array.getColor(4, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedDefaultLabelSecondaryTextColor:disabledCheckedDefaultLabelSecondaryTextColor", e)
        }
        try {
            disabledCheckedFocusedBoxFillColor = array.getColor(5, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedFocusedBoxFillColor:disabledCheckedFocusedBoxFillColor", e)
        }
        try {
            disabledCheckedFocusedBoxStrokeColor = array.getColor(6, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedFocusedBoxStrokeColor:disabledCheckedFocusedBoxStrokeColor", e)
        }
        try {
            disabledCheckedFocusedLabelPrimaryTextColor = array.getColor(7, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedFocusedLabelPrimaryTextColor:disabledCheckedFocusedLabelPrimaryTextColor", e)
        }
        try {
            disabledCheckedFocusedLabelSecondaryTextColor = array.getColor(8, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedFocusedLabelSecondaryTextColor:disabledCheckedFocusedLabelSecondaryTextColor", e)
        }
        try {
            disabledCheckedPressedBoxFillColor = array.getColor(9, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedPressedBoxFillColor:disabledCheckedPressedBoxFillColor", e)
        }
        try {
            disabledCheckedPressedBoxStrokeColor = array.getColor(10, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedPressedBoxStrokeColor:disabledCheckedPressedBoxStrokeColor", e)
        }
        try {
            disabledCheckedPressedLabelPrimaryTextColor = array.getColor(11, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedPressedLabelPrimaryTextColor:disabledCheckedPressedLabelPrimaryTextColor", e)
        }
        try {
            disabledCheckedPressedLabelSecondaryTextColor = array.getColor(12, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledCheckedPressedLabelSecondaryTextColor:disabledCheckedPressedLabelSecondaryTextColor", e)
        }
        try {
            // An unset attribute yields the 0f default, equal to the field's initial value. On a
            // first call, a missing attribute and a failed read therefore both leave the same
            // number.
            disabledGlobalOpacity = array.getFloat(13, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledGlobalOpacity:disabledGlobalOpacity", e)
        }
        try {
            array.getString(14)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledIconColorKey:disabledIconColorKey", e)
        }
        try {
            disabledUncheckedDefaultBoxFillColor = array.getColor(15, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedDefaultBoxFillColor:disabledUncheckedDefaultBoxFillColor", e)
        }
        try {
            disabledUncheckedDefaultBoxStrokeColor = array.getColor(16, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedDefaultBoxStrokeColor:disabledUncheckedDefaultBoxStrokeColor", e)
        }
        try {
            disabledUncheckedDefaultLabelPrimaryTextColor = array.getColor(17, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedDefaultLabelPrimaryTextColor:disabledUncheckedDefaultLabelPrimaryTextColor", e)
        }
        try {
            disabledUncheckedDefaultLabelSecondaryTextColor = array.getColor(18, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedDefaultLabelSecondaryTextColor:disabledUncheckedDefaultLabelSecondaryTextColor", e)
        }
        try {
            disabledUncheckedFocusedBoxFillColor = array.getColor(19, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedFocusedBoxFillColor:disabledUncheckedFocusedBoxFillColor", e)
        }
        try {
            disabledUncheckedFocusedBoxStrokeColor = array.getColor(20, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedFocusedBoxStrokeColor:disabledUncheckedFocusedBoxStrokeColor", e)
        }
        try {
            disabledUncheckedFocusedLabelPrimaryTextColor = array.getColor(21, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedFocusedLabelPrimaryTextColor:disabledUncheckedFocusedLabelPrimaryTextColor", e)
        }
        try {
            disabledUncheckedFocusedLabelSecondaryTextColor = array.getColor(22, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedFocusedLabelSecondaryTextColor:disabledUncheckedFocusedLabelSecondaryTextColor", e)
        }
        try {
            disabledUncheckedPressedBoxFillColor = array.getColor(23, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedPressedBoxFillColor:disabledUncheckedPressedBoxFillColor", e)
        }
        try {
            disabledUncheckedPressedBoxStrokeColor = array.getColor(24, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedPressedBoxStrokeColor:disabledUncheckedPressedBoxStrokeColor", e)
        }
        try {
            disabledUncheckedPressedLabelPrimaryTextColor = array.getColor(25, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedPressedLabelPrimaryTextColor:disabledUncheckedPressedLabelPrimaryTextColor", e)
        }
        try {
            disabledUncheckedPressedLabelSecondaryTextColor = array.getColor(26, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUncheckedPressedLabelSecondaryTextColor:disabledUncheckedPressedLabelSecondaryTextColor", e)
        }
        try {
            // The enabled colors resume at position 27, right after the disabled block ends at 26,
            // with the string at position 39 sitting between the checked and unchecked halves.
            enabledCheckedDefaultBoxFillColor = array.getColor(27, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedDefaultBoxFillColor:enabledCheckedDefaultBoxFillColor", e)
        }
        try {
            enabledCheckedDefaultBoxStrokeColor = array.getColor(28, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedDefaultBoxStrokeColor:enabledCheckedDefaultBoxStrokeColor", e)
        }
        try {
            enabledCheckedDefaultLabelPrimaryTextColor = array.getColor(29, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedDefaultLabelPrimaryTextColor:enabledCheckedDefaultLabelPrimaryTextColor", e)
        }
        try {
            enabledCheckedDefaultLabelSecondaryTextColor = array.getColor(30, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedDefaultLabelSecondaryTextColor:enabledCheckedDefaultLabelSecondaryTextColor", e)
        }
        try {
            enabledCheckedFocusedBoxFillColor = array.getColor(31, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedFocusedBoxFillColor:enabledCheckedFocusedBoxFillColor", e)
        }
        try {
            enabledCheckedFocusedBoxStrokeColor = array.getColor(32, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedFocusedBoxStrokeColor:enabledCheckedFocusedBoxStrokeColor", e)
        }
        try {
            enabledCheckedFocusedLabelPrimaryTextColor = array.getColor(33, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedFocusedLabelPrimaryTextColor:enabledCheckedFocusedLabelPrimaryTextColor", e)
        }
        try {
            enabledCheckedFocusedLabelSecondaryTextColor = array.getColor(34, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedFocusedLabelSecondaryTextColor:enabledCheckedFocusedLabelSecondaryTextColor", e)
        }
        try {
            enabledCheckedPressedBoxFillColor = array.getColor(35, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedPressedBoxFillColor:enabledCheckedPressedBoxFillColor", e)
        }
        try {
            enabledCheckedPressedBoxStrokeColor = array.getColor(36, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedPressedBoxStrokeColor:enabledCheckedPressedBoxStrokeColor", e)
        }
        try {
            enabledCheckedPressedLabelPrimaryTextColor = array.getColor(37, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedPressedLabelPrimaryTextColor:enabledCheckedPressedLabelPrimaryTextColor", e)
        }
        try {
            enabledCheckedPressedLabelSecondaryTextColor = array.getColor(38, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledCheckedPressedLabelSecondaryTextColor:enabledCheckedPressedLabelSecondaryTextColor", e)
        }
        try {
            // Unlike the other reads, this one passes no default: getString returns null for an
            // unset attribute, and that null overwrites the field's initial value.
            enabledIconColorKey = array.getString(39)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledIconColorKey:enabledIconColorKey", e)
        }
        try {
            // Positions 40 to 51 hold the enabled unchecked colors in the same default, focused,
            // pressed order, each with box fill, box stroke, primary label and secondary label in
            // turn.
            enabledUncheckedDefaultBoxFillColor = array.getColor(40, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedDefaultBoxFillColor:enabledUncheckedDefaultBoxFillColor", e)
        }
        try {
            enabledUncheckedDefaultBoxStrokeColor = array.getColor(41, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedDefaultBoxStrokeColor:enabledUncheckedDefaultBoxStrokeColor", e)
        }
        try {
            enabledUncheckedDefaultLabelPrimaryTextColor = array.getColor(42, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedDefaultLabelPrimaryTextColor:enabledUncheckedDefaultLabelPrimaryTextColor", e)
        }
        try {
            enabledUncheckedDefaultLabelSecondaryTextColor = array.getColor(43, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedDefaultLabelSecondaryTextColor:enabledUncheckedDefaultLabelSecondaryTextColor", e)
        }
        try {
            enabledUncheckedFocusedBoxFillColor = array.getColor(44, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedFocusedBoxFillColor:enabledUncheckedFocusedBoxFillColor", e)
        }
        try {
            enabledUncheckedFocusedBoxStrokeColor = array.getColor(45, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedFocusedBoxStrokeColor:enabledUncheckedFocusedBoxStrokeColor", e)
        }
        try {
            enabledUncheckedFocusedLabelPrimaryTextColor = array.getColor(46, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedFocusedLabelPrimaryTextColor:enabledUncheckedFocusedLabelPrimaryTextColor", e)
        }
        try {
            enabledUncheckedFocusedLabelSecondaryTextColor = array.getColor(47, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedFocusedLabelSecondaryTextColor:enabledUncheckedFocusedLabelSecondaryTextColor", e)
        }
        try {
            enabledUncheckedPressedBoxFillColor = array.getColor(48, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedPressedBoxFillColor:enabledUncheckedPressedBoxFillColor", e)
        }
        try {
            enabledUncheckedPressedBoxStrokeColor = array.getColor(49, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedPressedBoxStrokeColor:enabledUncheckedPressedBoxStrokeColor", e)
        }
        try {
            enabledUncheckedPressedLabelPrimaryTextColor = array.getColor(50, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedPressedLabelPrimaryTextColor:enabledUncheckedPressedLabelPrimaryTextColor", e)
        }
        try {
            // Position 51 is the last color. Positions 52 to 57 were read at the top of this
            // method, so across all its reads the method touches every index from 0 through 57.
            enabledUncheckedPressedLabelSecondaryTextColor = array.getColor(51, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUncheckedPressedLabelSecondaryTextColor:enabledUncheckedPressedLabelSecondaryTextColor", e)
        }
    }
}
