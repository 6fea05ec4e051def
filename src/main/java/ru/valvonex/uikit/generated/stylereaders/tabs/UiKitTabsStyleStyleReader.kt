/*
 * Checks that the style-level attributes of the UiKitTabs styleable can be read from a TypedArray
 * as their expected types: colors, floats, a resource reference and a string. readCommon is empty,
 * so all work happens in readStyled. It calls one getter per attribute, discards the value and
 * sends any exception to Assert.fail with a field:attribute message. Each message repeats the same
 * name on both sides of the colon because the field and the attribute share it. Getters are given
 * defaults of 0 or 0f, so an attribute the style leaves unset passes; only a value that cannot be
 * converted is reported.
 */
package ru.valvonex.uikit.generated.stylereaders.tabs

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

// Reads every style attribute of the tabs only to check that it can be resolved.
class UiKitTabsStyleStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTabs) {
    /**
     * Left empty because transition durations and other plain resources are checked by
     * UiKitTabsCommonFieldsStyleReader, not here.
     */
    override fun readCommon(
        context: Context,
        resources: Resources,
    ) {
    }

    /**
     * Gets a TypedArray indexed by the R.styleable.UiKitTabs_* constants. It makes 29 reads, one
     * per try block, and keeps none of the values.
     */
    override fun readStyled(
        array: TypedArray,
    ) {
        try {
            // getFloat returns 0f when the attribute is unset, so this check fails only on a value
            // that TypedArray cannot turn into a float.
            array.getFloat(R.styleable.UiKitTabs_disabledItemGlobalOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: disabledItemGlobalOpacity:disabledItemGlobalOpacity", exception)
        }

        try {
            // getColor falls back to 0 when the attribute is unset. It throws
            // UnsupportedOperationException when the attribute is set to something that is not a
            // color, which is the case this block reports.
            array.getColor(R.styleable.UiKitTabs_gutterColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterColor:gutterColor", exception)
        }

        try {
            // gutterStripeFillColor is read only in this reader; UiKitTabsCommonFieldsStyleReader
            // does not check it. A style that omits it still yields the default 0 without error.
            array.getColor(R.styleable.UiKitTabs_gutterStripeFillColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterStripeFillColor:gutterStripeFillColor", exception)
        }

        try {
            // itemStyleData is checked only as a resource id. getResourceId returns 0 when the
            // attribute is unset, and the referenced style itself is not opened here.
            array.getResourceId(R.styleable.UiKitTabs_itemStyleData, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemStyleData:itemStyleData", exception)
        }

        try {
            // getString takes no default and returns null when the attribute is unset, so a
            // missing key passes this check.
            array.getString(R.styleable.UiKitTabs_itemStyleKey)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemStyleKey:itemStyleKey", exception)
        }

        try {
            // The per-state reads follow: primary text color, secondary text color, stripe color
            // and superscript opacity for each of the six states. That makes 24 reads, in the same
            // order as the resource checks in UiKitTabsCommonFieldsStyleReader.
            array.getColor(R.styleable.UiKitTabs_selectedDefaultItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemPrimaryTextColor:selectedDefaultItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedDefaultItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemSecondaryTextColor:selectedDefaultItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedDefaultItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemStripeColor:selectedDefaultItemStripeColor", exception)
        }

        try {
            // The superscript opacity is a float attribute here, whereas the common reader gets
            // the matching value from an integer resource via ResourceUtils.
            array.getFloat(R.styleable.UiKitTabs_selectedDefaultItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemSuperscriptOpacity:selectedDefaultItemSuperscriptOpacity", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedFocusedItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemPrimaryTextColor:selectedFocusedItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedFocusedItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemSecondaryTextColor:selectedFocusedItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedFocusedItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemStripeColor:selectedFocusedItemStripeColor", exception)
        }

        try {
            array.getFloat(R.styleable.UiKitTabs_selectedFocusedItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemSuperscriptOpacity:selectedFocusedItemSuperscriptOpacity", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedPressedItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemPrimaryTextColor:selectedPressedItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedPressedItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemSecondaryTextColor:selectedPressedItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_selectedPressedItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemStripeColor:selectedPressedItemStripeColor", exception)
        }

        try {
            array.getFloat(R.styleable.UiKitTabs_selectedPressedItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemSuperscriptOpacity:selectedPressedItemSuperscriptOpacity", exception)
        }

        try {
            // The unselected states repeat the same four reads. When editing, keep each styleable
            // index and its message name matched.
            array.getColor(R.styleable.UiKitTabs_unselectedDefaultItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemPrimaryTextColor:unselectedDefaultItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedDefaultItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemSecondaryTextColor:unselectedDefaultItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedDefaultItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemStripeColor:unselectedDefaultItemStripeColor", exception)
        }

        try {
            array.getFloat(R.styleable.UiKitTabs_unselectedDefaultItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemSuperscriptOpacity:unselectedDefaultItemSuperscriptOpacity", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedFocusedItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemPrimaryTextColor:unselectedFocusedItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedFocusedItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemSecondaryTextColor:unselectedFocusedItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedFocusedItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemStripeColor:unselectedFocusedItemStripeColor", exception)
        }

        try {
            array.getFloat(R.styleable.UiKitTabs_unselectedFocusedItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemSuperscriptOpacity:unselectedFocusedItemSuperscriptOpacity", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedPressedItemPrimaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemPrimaryTextColor:unselectedPressedItemPrimaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedPressedItemSecondaryTextColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemSecondaryTextColor:unselectedPressedItemSecondaryTextColor", exception)
        }

        try {
            array.getColor(R.styleable.UiKitTabs_unselectedPressedItemStripeColor, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemStripeColor:unselectedPressedItemStripeColor", exception)
        }

        try {
            // This is the last of the 29 reads; like the others, its float value is dropped.
            array.getFloat(R.styleable.UiKitTabs_unselectedPressedItemSuperscriptOpacity, 0f)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemSuperscriptOpacity:unselectedPressedItemSuperscriptOpacity", exception)
        }
    }
}
