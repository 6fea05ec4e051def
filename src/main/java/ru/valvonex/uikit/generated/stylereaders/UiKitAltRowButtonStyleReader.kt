/*
 * Loads the alternate row button's caption and icon layout and its per-state styling from
 * resources, then reads icon sizes and drawables from the styled TypedArray. readCommon fills the
 * fields: caption and icon placement and, for each of the idle, focused, pressed and touched
 * states, a caption colour, an icon scale ratio and a transition duration. readStyled pulls
 * dimensions and drawables by fixed index from the array built over R.styleable.UiKitAltRowButton.
 * Each read is wrapped on its own, and failures go to Assert.fail with a field:resource label.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Every field here is assigned only in readCommon; until then each keeps its 0, 0f or empty string
 * default, and it also keeps that default if its read fails.
 */
class UiKitAltRowButtonStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitAltRowButton) {
    /**
     * captionGravityY and iconGravityY are DsGravity.parseGravityY results for their string
     * resources.
     */
    var captionGravityY: Int = 0
    /**
     * captionHeightMax is a rounded pixel size, while captionOffsetY and the icon offsets are
     * truncated pixel offsets: 3.5px gives 4 and 3 respectively.
     */
    var captionHeightMax: Int = 0
    /**
     * captionLineCountMax is an integer resource copied unchanged.
     */
    var captionLineCountMax: Int = 0
    var captionOffsetY: Int = 0
    /**
     * captionTypo keeps the R.style id without resolving it.
     */
    var captionTypo: Int = 0
    /**
     * Each of the focused, idle, pressed and touched states gets a caption colour, an icon scale
     * ratio and a duration, read from resources that share that state's prefix.
     */
    var focusedCaptionTextColor: Int = 0
    /**
     * Scale ratios are Floats returned by ResourceUtils.readFloatFromResource for integer
     * resources, and 0f stays if that read fails.
     */
    var focusedIconScaleRatio: Float = 0f
    var focusedTransitionDuration: Int = 0
    var iconGravityY: Int = 0
    var iconOffsetRight: Int = 0
    var iconOffsetY: Int = 0
    /**
     * iconScaleOriginPoint is kept as the raw string; nothing here parses it, and it stays empty
     * until readCommon sets it.
     */
    var iconScaleOriginPoint: String = ""
    var idleCaptionTextColor: Int = 0
    var idleIconScaleRatio: Float = 0f
    var idleTransitionDuration: Int = 0
    var pressedCaptionTextColor: Int = 0
    var pressedIconScaleRatio: Float = 0f
    var pressedTransitionDuration: Int = 0
    var touchedCaptionTextColor: Int = 0
    var touchedIconScaleRatio: Float = 0f
    var touchedTransitionDuration: Int = 0

    /**
     * Reads in alphabetical order of the resource names, each inside its own try. Colours come
     * through ContextCompat.getColor on the context, and everything else comes through the
     * resources parameter or ResourceUtils.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            captionGravityY = DsGravity.parseGravityY(resources.getString(R.string.altRowButtonCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:altRowButtonCaptionGravityY", e)
        }
        try {
            captionHeightMax = resources.getDimensionPixelSize(R.dimen.altRowButtonCaptionHeightMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionHeightMax:altRowButtonCaptionHeightMax", e)
        }
        try {
            captionLineCountMax = resources.getInteger(R.integer.altRowButtonCaptionLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionLineCountMax:altRowButtonCaptionLineCountMax", e)
        }
        try {
            captionOffsetY = resources.getDimensionPixelOffset(R.dimen.altRowButtonCaptionOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetY:altRowButtonCaptionOffsetY", e)
        }
        try {
            captionTypo = R.style.Typo_AltRowButtonCaption
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTypo:altRowButtonCaptionTypo", e)
        }
        try {
            focusedCaptionTextColor = ContextCompat.getColor(context, R.color.altRowButtonFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedCaptionTextColor:altRowButtonFocusedCaptionTextColor", e)
        }
        try {
            resources.getString(R.string.altRowButtonFocusedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconColorKey:altRowButtonFocusedIconColorKey", e)
        }
        try {
            // The float helper is given an R.integer id and returns a Float; any exception it
            // throws is reported here under focusedIconScaleRatio.
            focusedIconScaleRatio = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonFocusedIconScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconScaleRatio:altRowButtonFocusedIconScaleRatio", e)
        }
        try {
            focusedTransitionDuration = resources.getInteger(R.integer.altRowButtonFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:altRowButtonFocusedTransitionDuration", e)
        }
        try {
            ContextCompat.getColor(context, R.color.altRowButtonHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredCaptionTextColor:altRowButtonHoveredCaptionTextColor", e)
        }
        try {
            resources.getString(R.string.altRowButtonHoveredIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconColorKey:altRowButtonHoveredIconColorKey", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonHoveredIconScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconScaleRatio:altRowButtonHoveredIconScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.altRowButtonHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:altRowButtonHoveredTransitionDuration", e)
        }
        try {
            iconGravityY = DsGravity.parseGravityY(resources.getString(R.string.altRowButtonIconGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:altRowButtonIconGravityY", e)
        }
        try {
            iconOffsetRight = resources.getDimensionPixelOffset(R.dimen.altRowButtonIconOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetRight:altRowButtonIconOffsetRight", e)
        }
        try {
            iconOffsetY = resources.getDimensionPixelOffset(R.dimen.altRowButtonIconOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetY:altRowButtonIconOffsetY", e)
        }
        try {
            // getString throws Resources.NotFoundException for an unknown id, and that exception
            // lands in the catch.
            iconScaleOriginPoint = resources.getString(R.string.altRowButtonIconScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconScaleOriginPoint:altRowButtonIconScaleOriginPoint", e)
        }
        try {
            idleCaptionTextColor = ContextCompat.getColor(context, R.color.altRowButtonIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleCaptionTextColor:altRowButtonIdleCaptionTextColor", e)
        }
        try {
            resources.getString(R.string.altRowButtonIdleIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconColorKey:altRowButtonIdleIconColorKey", e)
        }
        try {
            idleIconScaleRatio = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonIdleIconScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconScaleRatio:altRowButtonIdleIconScaleRatio", e)
        }
        try {
            idleTransitionDuration = resources.getInteger(R.integer.altRowButtonIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:altRowButtonIdleTransitionDuration", e)
        }
        try {
            pressedCaptionTextColor = ContextCompat.getColor(context, R.color.altRowButtonPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedCaptionTextColor:altRowButtonPressedCaptionTextColor", e)
        }
        try {
            resources.getString(R.string.altRowButtonPressedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconColorKey:altRowButtonPressedIconColorKey", e)
        }
        try {
            pressedIconScaleRatio = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonPressedIconScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconScaleRatio:altRowButtonPressedIconScaleRatio", e)
        }
        try {
            pressedTransitionDuration = resources.getInteger(R.integer.altRowButtonPressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:altRowButtonPressedTransitionDuration", e)
        }
        try {
            touchedCaptionTextColor = ContextCompat.getColor(context, R.color.altRowButtonTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedCaptionTextColor:altRowButtonTouchedCaptionTextColor", e)
        }
        try {
            resources.getString(R.string.altRowButtonTouchedIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconColorKey:altRowButtonTouchedIconColorKey", e)
        }
        try {
            touchedIconScaleRatio = ResourceUtils.readFloatFromResource(resources, R.integer.altRowButtonTouchedIconScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconScaleRatio:altRowButtonTouchedIconScaleRatio", e)
        }
        try {
            touchedTransitionDuration = resources.getInteger(R.integer.altRowButtonTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:altRowButtonTouchedTransitionDuration", e)
        }
    }

    /**
     * Reads by position in the TypedArray built over R.styleable.UiKitAltRowButton, so indices 0
     * to 4 must match that array's attribute order. getDimensionPixelSize falls back to the 0
     * default when an attribute is unset.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // Index 0 is labelled heightMax, 1 iconHeight and 2 iconWidth, and each is read as a
            // rounded pixel size with 0 as the fallback.
            array.getDimensionPixelSize(0, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: heightMax:heightMax", e)
        }
        try {
            array.getDimensionPixelSize(1, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconHeight:iconHeight", e)
        }
        try {
            array.getDimensionPixelSize(2, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconWidth:iconWidth", e)
        }
        try {
            // Indices 3 and 4 are labelled as the selected and unselected icon drawables;
            // getDrawable returns null when the attribute is absent.
            array.getDrawable(3)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedIconData:selectedIconData", e)
        }
        try {
            array.getDrawable(4)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedIconData:unselectedIconData", e)
        }
    }
}
