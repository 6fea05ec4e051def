/*
 * Checks that the layout attributes of UiKitTabs can be read from a TypedArray: sizes, paddings,
 * offsets, flags, typography references and nested variation data with its keys. readCommon is
 * empty. readStyled makes 19 independent reads, each in its own try block, discards the values and
 * passes any exception to Assert.fail with a field:attribute message. An unset attribute yields
 * its default (0, false, or null for strings) instead of throwing.
 */
package ru.valvonex.uikit.generated.stylereaders.tabs

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

// Reads every variation attribute of the tabs only to check that it can be resolved.
class UiKitTabsVariationStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitTabs) {
    /**
     * Left empty because this reader covers only TypedArray attributes.
     */
    override fun readCommon(
        context: Context,
        resources: Resources,
    ) {
    }

    override fun readStyled(
        array: TypedArray,
    ) {
        try {
            // getDimensionPixelSize rounds, and turns any non-zero dimension into at least one
            // pixel: 2.6px gives 3 and 0.4px gives 1.
            array.getDimensionPixelSize(R.styleable.UiKitTabs_gutterSize, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterSize:gutterSize", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_gutterStripeSize, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: gutterStripeSize:gutterStripeSize", exception)
        }

        try {
            // Booleans default to false, so an unset flag reads as off rather than failing.
            array.getBoolean(R.styleable.UiKitTabs_hasGutter, false)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hasGutter:hasGutter", exception)
        }

        try {
            array.getBoolean(R.styleable.UiKitTabs_hasGutterStripe, false)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hasGutterStripe:hasGutterStripe", exception)
        }

        try {
            array.getBoolean(R.styleable.UiKitTabs_isVertical, false)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: isVertical:isVertical", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemGap, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemGap:itemGap", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemPadBottom, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemPadBottom:itemPadBottom", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemPadLeft, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemPadLeft:itemPadLeft", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemPadRight, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemPadRight:itemPadRight", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemPadTop, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemPadTop:itemPadTop", exception)
        }

        try {
            // Typography is checked only as a resource reference; the referenced text appearance
            // is not resolved here.
            array.getResourceId(R.styleable.UiKitTabs_itemPrimaryTextTypo, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemPrimaryTextTypo:itemPrimaryTextTypo", exception)
        }

        try {
            array.getResourceId(R.styleable.UiKitTabs_itemSecondaryTextTypo, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSecondaryTextTypo:itemSecondaryTextTypo", exception)
        }

        try {
            array.getDimensionPixelSize(R.styleable.UiKitTabs_itemStripeSize, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemStripeSize:itemStripeSize", exception)
        }

        try {
            // Superscript offsets use getDimensionPixelOffset, which truncates instead of
            // rounding: 2.6px gives 2 and 0.4px gives 0, unlike the size reads above.
            array.getDimensionPixelOffset(R.styleable.UiKitTabs_itemSuperscriptOffsetLeft, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSuperscriptOffsetLeft:itemSuperscriptOffsetLeft", exception)
        }

        try {
            array.getDimensionPixelOffset(R.styleable.UiKitTabs_itemSuperscriptOffsetTop, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSuperscriptOffsetTop:itemSuperscriptOffsetTop", exception)
        }

        try {
            // itemSuperscriptSize is read as a resource id rather than a dimension, and is paired
            // with the string key checked next.
            array.getResourceId(R.styleable.UiKitTabs_itemSuperscriptSize, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSuperscriptSize:itemSuperscriptSize", exception)
        }

        try {
            array.getString(R.styleable.UiKitTabs_itemSuperscriptSizeKey)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemSuperscriptSizeKey:itemSuperscriptSizeKey", exception)
        }

        try {
            // itemVariationData and itemVariationKey form the same id-plus-string pair as
            // itemStyleData and itemStyleKey in UiKitTabsStyleStyleReader. An unset key reads as
            // null and passes.
            array.getResourceId(R.styleable.UiKitTabs_itemVariationData, 0)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemVariationData:itemVariationData", exception)
        }

        try {
            array.getString(R.styleable.UiKitTabs_itemVariationKey)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: itemVariationKey:itemVariationKey", exception)
        }
    }
}
