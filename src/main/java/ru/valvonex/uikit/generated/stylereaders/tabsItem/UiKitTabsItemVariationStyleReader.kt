/*
 * Reads the size and layout part of the UiKitTabsItem styleable: caption and extra typography ids,
 * whether a stripe is shown, four paddings, stripe size and top offset, superscript offsets, and
 * id plus string pairs for superscript and text badge sizes. It reads index 0 and indices 87
 * through 101, the positions UiKitTabsItemStyleStyleReader skips, each in its own try block that
 * reports to Assert.fail. readCommon is empty.
 */
package ru.valvonex.uikit.generated.stylereaders.tabsItem

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Uses the same styleable as the style reader, so the indices here are positions in that array.
 */
@StabilityInferred(parameters = 0)
public class UiKitTabsItemVariationStyleReader(context : Context) : StyleReader(context, R.styleable.UiKitTabsItem) {
    override fun readCommon(context : Context, defaultResource : Resources) {
    }

        override fun readStyled(typedArray : TypedArray) {
            try {
                // Index 0 is read here while 1 to 86 belong to the style reader; the next read
                // jumps straight to 87.
                val i = typedArray.getResourceId(0, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: captionTypo:captionTypo", ouch)
            }
            try {
                val i = typedArray.getResourceId(87, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: extraTypo:extraTypo", ouch)
            }
            try {
                // getBoolean returns false when unset, so having no stripe is the default; an
                // integer value counts as true when non-zero.
                val boolean = typedArray.getBoolean(88, false)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: hasStripe:hasStripe", ouch)
            }
            try {
                // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at
                // least one pixel: 2.6px gives 3, and 0.3px gives 1.
                val i = typedArray.getDimensionPixelSize(89, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: padBottom:padBottom", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelSize(90, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: padLeft:padLeft", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelSize(91, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: padRight:padRight", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelSize(92, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: padTop:padTop", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelSize(93, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: stripeHeight:stripeHeight", ouch)
            }
            try {
                // Offsets use getDimensionPixelOffset, which truncates instead: 2.6px gives 2, and
                // 0.3px gives 0.
                val i = typedArray.getDimensionPixelOffset(94, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: stripeOffsetTop:stripeOffsetTop", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelSize(95, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: stripeWidth:stripeWidth", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelOffset(96, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: superscriptOffsetLeft:superscriptOffsetLeft", ouch)
            }
            try {
                val i = typedArray.getDimensionPixelOffset(97, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: superscriptOffsetTop:superscriptOffsetTop", ouch)
            }
            try {
                // The id at 98 and the string at 99 form a pair, read like the superscript style
                // pair in the style reader: 0 and null when unset.
                val i = typedArray.getResourceId(98, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: superscriptSizeData:superscriptSizeData", ouch)
            }
            try {
                val string = typedArray.getString(99)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: superscriptSizeKey:superscriptSizeKey", ouch)
            }
            try {
                val i = typedArray.getResourceId(100, 0)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: textBadgeSizeData:textBadgeSizeData", ouch)
            }
            try {
                val string = typedArray.getString(101)
            } catch (ouch : Exception) {
                Assert.fail("Can't read field: textBadgeSizeKey:textBadgeSizeKey", ouch)
            }
    }
    }
