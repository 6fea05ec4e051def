/*
 * Checks that every icon attribute of the UiKitPlainControlButton styleable can be read from a
 * TypedArray: twenty float opacities, one pixel dimension and eleven strings. readCommon is empty,
 * so all work happens in readStyled, which runs thirty-two independent try blocks in ascending
 * index order. A read that throws is passed to Assert.fail with the attribute name, and the
 * following blocks still run. The class declares no fields of its own.
 */
package ru.valvonex.uikit.generated.stylereaders.plainControlButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Each hard-coded index below is paired with the attribute name in its failure message, so a
 * change to the attribute order of R.styleable.UiKitPlainControlButton makes the index and the
 * name disagree.
 */
@StabilityInferred(parameters = 0)
class UiKitPlainControlButtonIconModeStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlainControlButton) {

    /**
     * Empty: nothing here needs Context or Resources beyond the styled TypedArray.
     */
    override fun readCommon(context: Context, res: Resources) {}

    /**
     * Opacity indices are the odd numbers 3 to 41. They run disabled before enabled, selected
     * before unselected, then Focused, Hovered, Idle, Pressed, Touched. For example,
     * enabledSelectedIdle is the thirteenth entry, at 3 + 2 × 12 = 27. The even index just below
     * each one is the matching fill color read by the style reader.
     */
    override fun readStyled(value: TypedArray) {
        // getFloat returns the 0f default for an unset attribute, so only an unconvertible value
        // or an out-of-range index throws here.
        try {
            value.getFloat(3, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedFocusedIconOpacity:disabledSelectedFocusedIconOpacity", e)
        }
        // Separate try blocks keep one bad attribute from hiding the rest: a failure at 3 is
        // reported, and index 5 is still read.
        try {
            value.getFloat(5, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedHoveredIconOpacity:disabledSelectedHoveredIconOpacity", e)
        }
        try {
            value.getFloat(7, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedIdleIconOpacity:disabledSelectedIdleIconOpacity", e)
        }
        try {
            value.getFloat(9, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedPressedIconOpacity:disabledSelectedPressedIconOpacity", e)
        }
        try {
            value.getFloat(11, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedTouchedIconOpacity:disabledSelectedTouchedIconOpacity", e)
        }
        try {
            value.getFloat(13, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedFocusedIconOpacity:disabledUnselectedFocusedIconOpacity", e)
        }
        try {
            value.getFloat(15, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedHoveredIconOpacity:disabledUnselectedHoveredIconOpacity", e)
        }
        try {
            value.getFloat(17, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedIdleIconOpacity:disabledUnselectedIdleIconOpacity", e)
        }
        try {
            value.getFloat(19, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedPressedIconOpacity:disabledUnselectedPressedIconOpacity", e)
        }
        try {
            value.getFloat(21, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedTouchedIconOpacity:disabledUnselectedTouchedIconOpacity", e)
        }
        // The enabled half repeats the same five-state pattern, with selected starting at 23 and
        // unselected at 33, which is twenty past the disabled counterparts at 3 and 13.
        try {
            value.getFloat(23, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedFocusedIconOpacity:enabledSelectedFocusedIconOpacity", e)
        }
        try {
            value.getFloat(25, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedHoveredIconOpacity:enabledSelectedHoveredIconOpacity", e)
        }
        try {
            value.getFloat(27, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedIdleIconOpacity:enabledSelectedIdleIconOpacity", e)
        }
        try {
            value.getFloat(29, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedPressedIconOpacity:enabledSelectedPressedIconOpacity", e)
        }
        try {
            value.getFloat(31, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedTouchedIconOpacity:enabledSelectedTouchedIconOpacity", e)
        }
        try {
            value.getFloat(33, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedFocusedIconOpacity:enabledUnselectedFocusedIconOpacity", e)
        }
        try {
            value.getFloat(35, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedHoveredIconOpacity:enabledUnselectedHoveredIconOpacity", e)
        }
        try {
            value.getFloat(37, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedIdleIconOpacity:enabledUnselectedIdleIconOpacity", e)
        }
        try {
            value.getFloat(39, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedPressedIconOpacity:enabledUnselectedPressedIconOpacity", e)
        }
        try {
            value.getFloat(41, 0f)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedTouchedIconOpacity:enabledUnselectedTouchedIconOpacity", e)
        }
        try {
            // From 42 on, the indices are consecutive rather than odd. getString returns null for
            // an unset attribute instead of throwing, and tries to coerce non-string values to
            // text.
            value.getString(42)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconData:iconData", e)
        }
        try {
            // The dimension is converted to whole pixels. An unset attribute yields 0, and a value
            // that is defined but is not a dimension throws.
            value.getDimensionPixelSize(43, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconSize:iconSize", e)
        }
        try {
            // The ten color keys at 44 to 53 are read as strings, not colors. Selected states come
            // first, then unselected, each group in Focused, Hovered, Idle, Pressed, Touched
            // order, so the unselected group starts at 49.
            value.getString(44)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconColorKey:selectedFocusedIconColorKey", e)
        }
        try {
            value.getString(45)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedHoveredIconColorKey:selectedHoveredIconColorKey", e)
        }
        try {
            value.getString(46)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedIdleIconColorKey:selectedIdleIconColorKey", e)
        }
        try {
            value.getString(47)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedIconColorKey:selectedPressedIconColorKey", e)
        }
        try {
            value.getString(48)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedTouchedIconColorKey:selectedTouchedIconColorKey", e)
        }
        try {
            value.getString(49)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconColorKey:unselectedFocusedIconColorKey", e)
        }
        try {
            value.getString(50)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedHoveredIconColorKey:unselectedHoveredIconColorKey", e)
        }
        try {
            value.getString(51)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedIdleIconColorKey:unselectedIdleIconColorKey", e)
        }
        try {
            value.getString(52)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconColorKey:unselectedPressedIconColorKey", e)
        }
        try {
            // At 53, this is the highest index read in either reader here, so the styleable needs
            // at least 54 entries for every index to be in range.
            value.getString(53)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedTouchedIconColorKey:unselectedTouchedIconColorKey", e)
        }
    }
}
