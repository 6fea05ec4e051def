/*
 * Reads the extra-text colors of a fixed slim poster block from the UiKitFixedSlimPosterBlock
 * styled attributes into nine public fields. There is one field for each combination of three
 * statuses (available, locked, upcoming) and three states (focused, idle, pressed). readStyled
 * takes each color from the TypedArray by fixed index, the fields stay 0 until it runs, and
 * readCommon reads nothing. It shares its styleable with UiKitFixedSlimPosterBlockSizeStyleReader,
 * so both classes depend on the same attribute positions.
 */
package ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Its indices and those in UiKitFixedSlimPosterBlockSizeStyleReader address separate positions of
 * the same styleable array. Adding or removing an attribute there can therefore shift indices in
 * both classes at once.
 */
public class UiKitFixedSlimPosterBlockStatusStyleReader(context: Context): StyleReader(context, R.styleable.UiKitFixedSlimPosterBlock) {
    /**
     * Each field is an ARGB color int. 0 is fully transparent, and it is both the initial value
     * and what getColor returns when the style leaves the attribute unset.
     */
    public var availableFocusedExtraTextColor: Int = 0
    public var availableIdleExtraTextColor: Int = 0
    public var availablePressedExtraTextColor: Int = 0
    public var lockedFocusedExtraTextColor: Int = 0
    public var lockedIdleExtraTextColor: Int = 0
    public var lockedPressedExtraTextColor: Int = 0
    public var upcomingFocusedExtraTextColor: Int = 0
    public var upcomingIdleExtraTextColor: Int = 0
    public var upcomingPressedExtraTextColor: Int = 0

    override fun readCommon(context: Context, resources: Resources) {
    }

    /**
     * A failed read, such as an attribute present with a non-color value, is reported through
     * Assert.fail with the field name and leaves that field at its prior value. The other reads
     * still run unless Assert.fail throws.
     */
    override fun readStyled(styledAttrs: TypedArray): Unit {
        try { availableFocusedExtraTextColor = styledAttrs.getColor(2, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableFocusedExtraTextColor:availableFocusedExtraTextColor", e) }
        try { styledAttrs.getColor(3, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableHoveredExtraTextColor:availableHoveredExtraTextColor", e) }
        try { availableIdleExtraTextColor = styledAttrs.getColor(4, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableIdleExtraTextColor:availableIdleExtraTextColor", e) }
        try { availablePressedExtraTextColor = styledAttrs.getColor(5, 0) } catch (e: Exception) { Assert.fail("Can't read field: availablePressedExtraTextColor:availablePressedExtraTextColor", e) }
        try { styledAttrs.getColor(6, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableTouchedExtraTextColor:availableTouchedExtraTextColor", e) }
        try { lockedFocusedExtraTextColor = styledAttrs.getColor(23, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedFocusedExtraTextColor:lockedFocusedExtraTextColor", e) }
        try { styledAttrs.getColor(24, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedHoveredExtraTextColor:lockedHoveredExtraTextColor", e) }
        try { lockedIdleExtraTextColor = styledAttrs.getColor(25, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedIdleExtraTextColor:lockedIdleExtraTextColor", e) }
        try { lockedPressedExtraTextColor = styledAttrs.getColor(26, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedPressedExtraTextColor:lockedPressedExtraTextColor", e) }
        try { styledAttrs.getColor(27, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedTouchedExtraTextColor:lockedTouchedExtraTextColor", e) }
        try { upcomingFocusedExtraTextColor = styledAttrs.getColor(51, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingFocusedExtraTextColor:upcomingFocusedExtraTextColor", e) }
        try { styledAttrs.getColor(52, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingHoveredExtraTextColor:upcomingHoveredExtraTextColor", e) }
        try { upcomingIdleExtraTextColor = styledAttrs.getColor(53, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingIdleExtraTextColor:upcomingIdleExtraTextColor", e) }
        try { upcomingPressedExtraTextColor = styledAttrs.getColor(54, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingPressedExtraTextColor:upcomingPressedExtraTextColor", e) }
        try { styledAttrs.getColor(55, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingTouchedExtraTextColor:upcomingTouchedExtraTextColor", e) }
    }
}
