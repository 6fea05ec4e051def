/*
 * Checks that every tabs-item value stored in shared app resources can be read: integers,
 * dimensions, a boolean and vertical-gravity strings. Any failure is reported through Assert.fail
 * with both the field name and the resource name. The class hooks into StyleReader with the
 * UiKitTabsItem styleable. Its readStyled takes nothing from the TypedArray, so all the work
 * happens in readCommon. Each read is wrapped in its own try/catch, so every exception is tied to
 * exactly one field in the reported message.
 */
package ru.valvonex.uikit.generated.stylereaders.tabsItem

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * Both overrides receive their inputs from StyleReader, which is given R.styleable.UiKitTabsItem
 * here; neither override keeps any state on the instance.
 */
class UiKitTabsItemCommonFieldsStyleReader(context: Context): StyleReader(context, R.styleable.UiKitTabsItem) {

    /**
     * Intentionally empty: no tabs-item value is taken from styled attributes by this reader, only
     * from plain resources in readCommon.
     */
    override fun readStyled(array: TypedArray) {
    }

    // Only verifies that every common resource can be read; the values themselves are discarded.
    override fun readCommon(context: Context, resources: Resources) {
        try {
            run {
                        // The run block's result is discarded; only whether getInteger throws
                        // matters, for example Resources.NotFoundException when the id has no
                        // integer value.
                        resources.getInteger(R.integer.tabsItemCaptionLineCount)
                    }
        } catch(e: Exception) {
            // The message uses the form field:resource, so
            // "captionLineCount:tabsItemCaptionLineCount" names both the field and the resource
            // entry to look for.
            Assert.fail("Can't read field: captionLineCount:tabsItemCaptionLineCount", e)
        }
        try {
            run {
                        resources.getInteger(R.integer.tabsItemExtraLineCount)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: extraLineCount:tabsItemExtraLineCount", e)
        }
        try {
            run {
                        // Offsets are read with getDimensionPixelOffset, which truncates to whole
                        // pixels, while icon width and height below use getDimensionPixelSize,
                        // which rounds; here only a thrown exception counts.
                        resources.getDimensionPixelOffset(R.dimen.tabsItemExtraOffsetTop)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: extraOffsetTop:tabsItemExtraOffsetTop", e)
        }
        try {
            run {
                        // All transition durations are checked as integer resources, so a duration
                        // declared under any other resource type fails this check.
                        resources.getInteger(R.integer.tabsItemFocusedTransitionDuration)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:tabsItemFocusedTransitionDuration", e)
        }
        try {
            run {
                        resources.getInteger(R.integer.tabsItemHoveredTransitionDuration)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:tabsItemHoveredTransitionDuration", e)
        }
        try {
            run {
                        // The string is passed on to DsGravity.parseGravityY inside the same try,
                        // so any exception from parsing is caught too, and the check covers the
                        // string's content as well as its presence.
                        DsGravity.parseGravityY(resources.getString(R.string.tabsItemIconGravityY))
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: iconGravityY:tabsItemIconGravityY", e)
        }
        try {
            run {
                        // Icon height and width are sizes rather than offsets, so they are read
                        // the same way any consumer of an icon size would read them.
                        resources.getDimensionPixelSize(R.dimen.tabsItemIconHeight)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: iconHeight:tabsItemIconHeight", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemIconOffsetLeft)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeft:tabsItemIconOffsetLeft", e)
        }
        try {
            run {
                        resources.getDimensionPixelSize(R.dimen.tabsItemIconWidth)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: iconWidth:tabsItemIconWidth", e)
        }
        try {
            run {
                        resources.getInteger(R.integer.tabsItemIdleTransitionDuration)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:tabsItemIdleTransitionDuration", e)
        }
        try {
            run {
                        resources.getInteger(R.integer.tabsItemPressedTransitionDuration)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:tabsItemPressedTransitionDuration", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemStripeOffsetBottom)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: stripeOffsetBottom:tabsItemStripeOffsetBottom", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemStripeOffsetLeft)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: stripeOffsetLeft:tabsItemStripeOffsetLeft", e)
        }
        try {
            run {
                        // Same check as the icon gravity: a missing string and a string that
                        // parseGravityY throws on are both reported under this one field.
                        DsGravity.parseGravityY(resources.getString(R.string.tabsItemTextBadgeGravityY))
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBadgeGravityY:tabsItemTextBadgeGravityY", e)
        }
        try {
            run {
                        // getBoolean throws when the id is missing or does not hold a boolean
                        // resource, and either case is reported here.
                        resources.getBoolean(R.bool.tabsItemTextBadgeIsShadowEnabled)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBadgeIsShadowEnabled:tabsItemTextBadgeIsShadowEnabled", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemTextBadgeOffsetLeft)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBadgeOffsetLeft:tabsItemTextBadgeOffsetLeft", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemTextBadgeOffsetY)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBadgeOffsetY:tabsItemTextBadgeOffsetY", e)
        }
        try {
            run {
                        // The text block gravity goes through the same parse path as the icon and
                        // badge gravities, so all three accept the same string forms.
                        DsGravity.parseGravityY(resources.getString(R.string.tabsItemTextBlockGravityY))
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBlockGravityY:tabsItemTextBlockGravityY", e)
        }
        try {
            run {
                        resources.getDimensionPixelOffset(R.dimen.tabsItemTextBlockOffsetY)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: textBlockOffsetY:tabsItemTextBlockOffsetY", e)
        }
        try {
            run {
                        // This is the last of twenty checks, which run in alphabetical order of
                        // field name; readCommon ends after this one and returns nothing.
                        resources.getInteger(R.integer.tabsItemTouchedTransitionDuration)
                    }
        } catch(e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:tabsItemTouchedTransitionDuration", e)
        }
    }
}
