/*
 * Checks at runtime that the tabs' theme-independent resources exist and have the expected type.
 * readCommon looks up 34 values through the context and its Resources, one at a time, and throws
 * the results away. readStyled is left empty. Every lookup sits in its own try block, so an
 * exception from one is caught there and passed to Assert.fail with a message of the form
 * field:resource, such as gutterColor:tabsGutterColor. No lookup depends on another, so blocks can
 * be reordered, added or removed without touching the rest; whether later checks still run after a
 * failure depends on what Assert.fail does.
 */
package ru.valvonex.uikit.generated.stylereaders.tabs

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

// Reads every common tabs resource only to check that it can be resolved.
class UiKitTabsCommonFieldsStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTabs) {
    /**
     * Receives the context for color lookups and its Resources for integer and float lookups.
     * Nothing read here is stored or returned, so the method's only effect is what Assert.fail
     * does on a failing read. It checks one global disabled opacity, the gutter color and eight
     * transition durations. It then makes four checks for each of six item states: selected and
     * unselected, each in default, focused and pressed form. That gives 1 + 1 + 8 + 24 = 34
     * blocks.
     */
    override fun readCommon(
        context: Context,
        resources: Resources,
    ) {
        // The opacity is stored as an integer resource but read through
        // ResourceUtils.readFloatFromResource. This check therefore passes only if that helper can
        // turn the value into a float; any exception it throws lands in the catch below.
        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsDisabledItemGlobalOpacity,
            )
        } catch (exception: Exception) {
            // The name left of the colon is the field and the name right of it is the resource id,
            // so a failure points at the exact resource entry to fix.
            Assert.fail("Can't read field: disabledItemGlobalOpacity:tabsDisabledItemGlobalOpacity", exception)
        }

        try {
            // ContextCompat.getColor throws Resources.NotFoundException when the color id has no
            // value for the current configuration, which is the failure this block reports.
            ContextCompat.getColor(
                context,
                R.color.tabsGutterColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterColor:tabsGutterColor", exception)
        }

        try {
            // Durations are read as plain integers. getInteger throws Resources.NotFoundException
            // when the id is missing or its value is not an integer, and the eight duration blocks
            // catch exactly that.
            resources.getInteger(
                R.integer.tabsGutterStripeMoveTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterStripeMoveTransitionDuration:tabsGutterStripeMoveTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsGutterStripeSizeTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterStripeSizeTransitionDuration:tabsGutterStripeSizeTransitionDuration", exception)
        }

        try {
            // The six item durations run through selected, then unselected, each in default,
            // focused, pressed order. The color and opacity blocks below keep that same state
            // order.
            resources.getInteger(
                R.integer.tabsItemSelectedDefaultTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSelectedDefaultTransitionDuration:tabsItemSelectedDefaultTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsItemSelectedFocusedTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSelectedFocusedTransitionDuration:tabsItemSelectedFocusedTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsItemSelectedPressedTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSelectedPressedTransitionDuration:tabsItemSelectedPressedTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsItemUnselectedDefaultTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemUnselectedDefaultTransitionDuration:tabsItemUnselectedDefaultTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsItemUnselectedFocusedTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemUnselectedFocusedTransitionDuration:tabsItemUnselectedFocusedTransitionDuration", exception)
        }

        try {
            resources.getInteger(
                R.integer.tabsItemUnselectedPressedTransitionDuration,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemUnselectedPressedTransitionDuration:tabsItemUnselectedPressedTransitionDuration", exception)
        }

        // From here on, each of the six states gets four checks in a fixed order: primary text
        // color, secondary text color, stripe color, then superscript opacity. Adding a state
        // means adding all four blocks, with the R id and the message name kept in step.
        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedDefaultItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemPrimaryTextColor:tabsSelectedDefaultItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedDefaultItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemSecondaryTextColor:tabsSelectedDefaultItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedDefaultItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemStripeColor:tabsSelectedDefaultItemStripeColor", exception)
        }

        // Like the disabled opacity, the superscript opacity is an integer resource converted by
        // ResourceUtils.readFloatFromResource. Its check fails on whatever that helper rejects.
        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsSelectedDefaultItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedDefaultItemSuperscriptOpacity:tabsSelectedDefaultItemSuperscriptOpacity", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedFocusedItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemPrimaryTextColor:tabsSelectedFocusedItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedFocusedItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemSecondaryTextColor:tabsSelectedFocusedItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedFocusedItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemStripeColor:tabsSelectedFocusedItemStripeColor", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsSelectedFocusedItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedFocusedItemSuperscriptOpacity:tabsSelectedFocusedItemSuperscriptOpacity", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedPressedItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemPrimaryTextColor:tabsSelectedPressedItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedPressedItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemSecondaryTextColor:tabsSelectedPressedItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsSelectedPressedItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemStripeColor:tabsSelectedPressedItemStripeColor", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsSelectedPressedItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: selectedPressedItemSuperscriptOpacity:tabsSelectedPressedItemSuperscriptOpacity", exception)
        }

        // The unselected states repeat the selected pattern. If the R.color name and the text
        // after the colon in the message drift apart, a failure would be reported against the
        // wrong resource.
        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedDefaultItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemPrimaryTextColor:tabsUnselectedDefaultItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedDefaultItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemSecondaryTextColor:tabsUnselectedDefaultItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedDefaultItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemStripeColor:tabsUnselectedDefaultItemStripeColor", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsUnselectedDefaultItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedDefaultItemSuperscriptOpacity:tabsUnselectedDefaultItemSuperscriptOpacity", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedFocusedItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemPrimaryTextColor:tabsUnselectedFocusedItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedFocusedItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemSecondaryTextColor:tabsUnselectedFocusedItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedFocusedItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemStripeColor:tabsUnselectedFocusedItemStripeColor", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsUnselectedFocusedItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedFocusedItemSuperscriptOpacity:tabsUnselectedFocusedItemSuperscriptOpacity", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedPressedItemPrimaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemPrimaryTextColor:tabsUnselectedPressedItemPrimaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedPressedItemSecondaryTextColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemSecondaryTextColor:tabsUnselectedPressedItemSecondaryTextColor", exception)
        }

        try {
            ContextCompat.getColor(
                context,
                R.color.tabsUnselectedPressedItemStripeColor,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemStripeColor:tabsUnselectedPressedItemStripeColor", exception)
        }

        // This is the last of the 34 checks; like every other value read here, the opacity is
        // dropped immediately.
        try {
            ResourceUtils.readFloatFromResource(
                resources,
                R.integer.tabsUnselectedPressedItemSuperscriptOpacity,
            )
        } catch (exception: Exception) {
            Assert.fail("Can't read field: unselectedPressedItemSuperscriptOpacity:tabsUnselectedPressedItemSuperscriptOpacity", exception)
        }
    }

    /**
     * Left empty because the UiKitTabs TypedArray attributes are checked by
     * UiKitTabsStyleStyleReader and UiKitTabsVariationStyleReader. This reader covers only values
     * reached through Resources and Context.
     */
    override fun readStyled(
        array: TypedArray,
    ) {
    }
}
