/*
 * Reads the alt row button's shared styling values from app resources, not from a styled attribute
 * set. These cover caption and icon placement, caption text colors, icon color key strings, icon
 * scale ratios and transition durations for the focused, hovered, idle, pressed and touched
 * states. The class extends StyleReader with the UiKitAltRowButton styleable, puts every lookup in
 * readCommon against the passed Context and Resources, and leaves readStyled empty. Each lookup
 * sits in its own try block, and its catch hands the exception to Assert.fail with a
 * "field:resourceName" message.
 */
package ru.valvonex.uikit.generated.stylereaders.altRowButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

@StabilityInferred(parameters = 0)
class UiKitAltRowButtonCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitAltRowButton) {
    /**
     * Performs the lookups in a fixed sequence: first the caption layout values, then a group of
     * caption color, icon color key, icon scale ratio and transition duration for each state, with
     * the icon layout values placed between the hovered and idle groups. No lookup uses the result
     * of an earlier one, so the order only decides which failure is reported first.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // The gravity is stored as a string resource and turned into a vertical gravity by
            // DsGravity.parseGravityY. If the string is missing, getString throws
            // Resources.NotFoundException, which the catch below receives.
            val value = resources.getString(R.string.altRowButtonCaptionGravityY)
            val captionGravityY = DsGravity.parseGravityY(value)
        } catch (e: Exception) {
            // The message gives the field name, then the resource name, separated by a colon, so a
            // failure points straight to the resource entry.
            Assert.fail("Can't read field: captionGravityY:altRowButtonCaptionGravityY", e)
        }
        try {
            // getDimensionPixelSize rounds to whole pixels and keeps any positive nonzero size at
            // 1px or more, so a 0.4px maximum height becomes 1 rather than 0.
            val value = resources.getDimensionPixelSize(R.dimen.altRowButtonCaptionHeightMax)
            val captionHeightMax = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionHeightMax:altRowButtonCaptionHeightMax", e)
        }
        try {
            // The line count maximum is a plain integer resource, and no bounds are applied here,
            // so zero or a negative value passes through unchanged.
            val value = resources.getInteger(R.integer.altRowButtonCaptionLineCountMax)
            val captionLineCountMax = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionLineCountMax:altRowButtonCaptionLineCountMax", e)
        }
        try {
            // Offsets use getDimensionPixelOffset, which truncates instead of rounding: 10.6px
            // gives 10 here, where getDimensionPixelSize would give 11.
            val value = resources.getDimensionPixelOffset(R.dimen.altRowButtonCaptionOffsetY)
            val captionOffsetY = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetY:altRowButtonCaptionOffsetY", e)
        }
        try {
            // ContextCompat.getColor returns the color as a packed ARGB int and throws
            // Resources.NotFoundException if the id does not resolve.
            val value = ContextCompat.getColor(context, R.color.altRowButtonFocusedCaptionTextColor)
            val focusedCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedCaptionTextColor:altRowButtonFocusedCaptionTextColor", e)
        }
        try {
            // The icon color is kept as a string key, not as a color, and this method does not
            // resolve it to a color.
            val value = resources.getString(R.string.altRowButtonFocusedIconColorKey)
            val focusedIconColorKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconColorKey:altRowButtonFocusedIconColorKey", e)
        }
        try {
            // The scale ratio sits under an integer resource id but is read as a float through
            // ResourceUtils.readFloatFromResource. Every state's ratio below uses the same call.
            val value = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonFocusedIconScaleRatio)
            val focusedIconScaleRatio = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconScaleRatio:altRowButtonFocusedIconScaleRatio", e)
        }
        try {
            // The duration is a raw integer with no unit conversion applied, and each interaction
            // state reads its own duration resource.
            val value = resources.getInteger(R.integer.altRowButtonFocusedTransitionDuration)
            val focusedTransitionDuration = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:altRowButtonFocusedTransitionDuration", e)
        }
        try {
            val value = ContextCompat.getColor(context, R.color.altRowButtonHoveredCaptionTextColor)
            val hoveredCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredCaptionTextColor:altRowButtonHoveredCaptionTextColor", e)
        }
        try {
            val value = resources.getString(R.string.altRowButtonHoveredIconColorKey)
            val hoveredIconColorKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconColorKey:altRowButtonHoveredIconColorKey", e)
        }
        try {
            val value = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonHoveredIconScaleRatio)
            val hoveredIconScaleRatio = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconScaleRatio:altRowButtonHoveredIconScaleRatio", e)
        }
        try {
            val value = resources.getInteger(R.integer.altRowButtonHoveredTransitionDuration)
            val hoveredTransitionDuration = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:altRowButtonHoveredTransitionDuration", e)
        }
        try {
            // The icon's vertical gravity goes through the same string-to-gravity parsing as the
            // caption's.
            val value = resources.getString(R.string.altRowButtonIconGravityY)
            val iconGravityY = DsGravity.parseGravityY(value)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:altRowButtonIconGravityY", e)
        }
        try {
            // Both icon offsets are truncated pixel offsets, read the same way as the caption
            // offset.
            val value = resources.getDimensionPixelOffset(R.dimen.altRowButtonIconOffsetRight)
            val iconOffsetRight = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetRight:altRowButtonIconOffsetRight", e)
        }
        try {
            val value = resources.getDimensionPixelOffset(R.dimen.altRowButtonIconOffsetY)
            val iconOffsetY = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetY:altRowButtonIconOffsetY", e)
        }
        try {
            // The scale origin point stays a string, and nothing in this method parses it.
            val value = resources.getString(R.string.altRowButtonIconScaleOriginPoint)
            val iconScaleOriginPoint = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconScaleOriginPoint:altRowButtonIconScaleOriginPoint", e)
        }
        try {
            // The idle, pressed and touched groups repeat the focused and hovered pattern: caption
            // text color, icon color key, icon scale ratio, then transition duration.
            val value = ContextCompat.getColor(context, R.color.altRowButtonIdleCaptionTextColor)
            val idleCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleCaptionTextColor:altRowButtonIdleCaptionTextColor", e)
        }
        try {
            val value = resources.getString(R.string.altRowButtonIdleIconColorKey)
            val idleIconColorKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconColorKey:altRowButtonIdleIconColorKey", e)
        }
        try {
            val value = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonIdleIconScaleRatio)
            val idleIconScaleRatio = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconScaleRatio:altRowButtonIdleIconScaleRatio", e)
        }
        try {
            val value = resources.getInteger(R.integer.altRowButtonIdleTransitionDuration)
            val idleTransitionDuration = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:altRowButtonIdleTransitionDuration", e)
        }
        try {
            val value = ContextCompat.getColor(context, R.color.altRowButtonPressedCaptionTextColor)
            val pressedCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedCaptionTextColor:altRowButtonPressedCaptionTextColor", e)
        }
        try {
            val value = resources.getString(R.string.altRowButtonPressedIconColorKey)
            val pressedIconColorKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconColorKey:altRowButtonPressedIconColorKey", e)
        }
        try {
            val value = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonPressedIconScaleRatio)
            val pressedIconScaleRatio = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconScaleRatio:altRowButtonPressedIconScaleRatio", e)
        }
        try {
            val value = resources.getInteger(R.integer.altRowButtonPressedTransitionDuration)
            val pressedTransitionDuration = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:altRowButtonPressedTransitionDuration", e)
        }
        try {
            val value = ContextCompat.getColor(context, R.color.altRowButtonTouchedCaptionTextColor)
            val touchedCaptionTextColor = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedCaptionTextColor:altRowButtonTouchedCaptionTextColor", e)
        }
        try {
            val value = resources.getString(R.string.altRowButtonTouchedIconColorKey)
            val touchedIconColorKey = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconColorKey:altRowButtonTouchedIconColorKey", e)
        }
        try {
            val value = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonTouchedIconScaleRatio)
            val touchedIconScaleRatio = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconScaleRatio:altRowButtonTouchedIconScaleRatio", e)
        }
        try {
            val value = resources.getInteger(R.integer.altRowButtonTouchedTransitionDuration)
            val touchedTransitionDuration = value
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:altRowButtonTouchedTransitionDuration", e)
        }
    }

    /**
     * Reads nothing. Every value of this reader comes from plain resources in readCommon, so the
     * styleable passed to StyleReader supplies no attributes to this class.
     */
    override fun readStyled(array: TypedArray) {

    }
}
