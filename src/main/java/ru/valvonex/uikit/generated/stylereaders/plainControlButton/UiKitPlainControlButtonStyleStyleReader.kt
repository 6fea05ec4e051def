/*
 * Reads the fill colors of UiKitPlainControlButton from a TypedArray into public int fields.
 * readStyled walks the twenty even indices 2 to 40 in order, each in its own try block, and a
 * failure is passed to Assert.fail while the remaining reads continue. Twelve reads, the Focused,
 * Idle and Pressed ones for every enabled/selected combination, are stored in fields. The Hovered
 * and Touched reads only check that the value converts. Field values are meaningful only after
 * readStyled has run.
 */
package ru.valvonex.uikit.generated.stylereaders.plainControlButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

@StabilityInferred(parameters = 0)
class UiKitPlainControlButtonStyleStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlainControlButton) {

    @JvmField var disabledSelectedFocusedFillColor: Int = 0
    @JvmField var disabledSelectedIdleFillColor: Int = 0
    @JvmField var disabledSelectedPressedFillColor: Int = 0
    @JvmField var disabledUnselectedFocusedFillColor: Int = 0
    @JvmField var disabledUnselectedIdleFillColor: Int = 0
    @JvmField var disabledUnselectedPressedFillColor: Int = 0
    @JvmField var enabledSelectedFocusedFillColor: Int = 0
    @JvmField var enabledSelectedIdleFillColor: Int = 0
    @JvmField var enabledSelectedPressedFillColor: Int = 0
    @JvmField var enabledUnselectedFocusedFillColor: Int = 0
    @JvmField var enabledUnselectedIdleFillColor: Int = 0
    @JvmField var enabledUnselectedPressedFillColor: Int = 0

    /**
     * Empty, so these fields are set only by readStyled.
     */
    override fun readCommon(context: Context, res: Resources) {}

    override fun readStyled(value: TypedArray) {
        try {
            // getColor returns the 0 default for an unset attribute, which leaves the field
            // transparent. A value that is not a color throws before the assignment, so the field
            // keeps its previous value.
            disabledSelectedFocusedFillColor = value.getColor(2, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedFocusedFillColor:disabledSelectedFocusedFillColor", e)
        }
        try {
            // Index 4 is read the same way but assigned to no field, so a bad value here is
            // reported without changing any color.
            value.getColor(4, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedHoveredFillColor:disabledSelectedHoveredFillColor", e)
        }
        try {
            // A state's index is 2 + 2 × its position in the twenty-entry order.
            // disabledSelectedIdle is third, so 2 + 2 × 2 = 6. The odd index just after it, 7, is
            // that state's icon opacity in the icon-mode reader.
            disabledSelectedIdleFillColor = value.getColor(6, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedIdleFillColor:disabledSelectedIdleFillColor", e)
        }
        try {
            disabledSelectedPressedFillColor = value.getColor(8, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedPressedFillColor:disabledSelectedPressedFillColor", e)
        }
        try {
            value.getColor(10, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedTouchedFillColor:disabledSelectedTouchedFillColor", e)
        }
        try {
            disabledUnselectedFocusedFillColor = value.getColor(12, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedFocusedFillColor:disabledUnselectedFocusedFillColor", e)
        }
        try {
            value.getColor(14, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedHoveredFillColor:disabledUnselectedHoveredFillColor", e)
        }
        try {
            disabledUnselectedIdleFillColor = value.getColor(16, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedIdleFillColor:disabledUnselectedIdleFillColor", e)
        }
        try {
            disabledUnselectedPressedFillColor = value.getColor(18, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedPressedFillColor:disabledUnselectedPressedFillColor", e)
        }
        try {
            value.getColor(20, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedTouchedFillColor:disabledUnselectedTouchedFillColor", e)
        }
        try {
            // Enabled colors begin at 22, twenty past their disabled counterparts, so
            // enabledSelectedFocused pairs with disabledSelectedFocused at 2.
            enabledSelectedFocusedFillColor = value.getColor(22, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedFocusedFillColor:enabledSelectedFocusedFillColor", e)
        }
        try {
            value.getColor(24, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedHoveredFillColor:enabledSelectedHoveredFillColor", e)
        }
        try {
            enabledSelectedIdleFillColor = value.getColor(26, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedIdleFillColor:enabledSelectedIdleFillColor", e)
        }
        try {
            enabledSelectedPressedFillColor = value.getColor(28, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedPressedFillColor:enabledSelectedPressedFillColor", e)
        }
        try {
            value.getColor(30, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedTouchedFillColor:enabledSelectedTouchedFillColor", e)
        }
        try {
            // Unselected colors begin ten after the selected ones within the same half: 32 = 22 +
            // 10.
            enabledUnselectedFocusedFillColor = value.getColor(32, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedFocusedFillColor:enabledUnselectedFocusedFillColor", e)
        }
        try {
            value.getColor(34, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedHoveredFillColor:enabledUnselectedHoveredFillColor", e)
        }
        try {
            enabledUnselectedIdleFillColor = value.getColor(36, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedIdleFillColor:enabledUnselectedIdleFillColor", e)
        }
        try {
            enabledUnselectedPressedFillColor = value.getColor(38, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedPressedFillColor:enabledUnselectedPressedFillColor", e)
        }
        try {
            // Index 40 is the last color. Its neighbor 41 is enabledUnselectedTouchedIconOpacity,
            // and indices from 42 on hold the icon data, size and color keys read by the icon-mode
            // reader.
            value.getColor(40, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedTouchedFillColor:enabledUnselectedTouchedFillColor", e)
        }
    }
}
