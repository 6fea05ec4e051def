/*
 * Copies one broad poster block variant's appearance from styled attributes into public fields:
 * eighteen colors, one for each of three statuses (available, locked, upcoming), three states
 * (focused, idle, pressed) and two parts (fill and title text), plus four paddings and a rounding
 * size in pixels. The class hands R.styleable.UiKitBroadPosterBlock to StyleReader. readStyled
 * then fetches each value by fixed numeric index from the TypedArray it receives. Every field
 * starts at 0 and keeps that value until readStyled assigns it, so callers should read the fields
 * only after readStyled has run. readCommon takes nothing from Context or Resources.
 */
package ru.valvonex.uikit.generated.stylereaders.broadPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert

/**
 * The indices in readStyled count positions in the styleable array passed here. They pick the
 * intended attributes only while that array keeps its layout: adding, removing or reordering an
 * attribute in it shifts which attribute each index reads.
 */
public class UiKitBroadPosterBlockVariantStyleReader(context: Context): StyleReader(context, R.styleable.UiKitBroadPosterBlock) {
    /**
     * Color fields hold packed ARGB ints as returned by TypedArray.getColor. The initial 0 is
     * fully transparent, and readStyled also stores 0 when the style leaves an attribute unset.
     */
    public var availableFocusedFillColor: Int = 0
    public var availableFocusedTitleTextColor: Int = 0
    public var availableIdleFillColor: Int = 0
    public var availableIdleTitleTextColor: Int = 0
    public var availablePressedFillColor: Int = 0
    public var availablePressedTitleTextColor: Int = 0
    public var lockedFocusedFillColor: Int = 0
    public var lockedFocusedTitleTextColor: Int = 0
    public var lockedIdleFillColor: Int = 0
    public var lockedIdleTitleTextColor: Int = 0
    public var lockedPressedFillColor: Int = 0
    public var lockedPressedTitleTextColor: Int = 0
    /**
     * Paddings and rounding are whole pixels, already converted by getDimensionPixelSize from the
     * style's dimension units using the current display metrics.
     */
    public var padBottom: Int = 0
    public var padLeft: Int = 0
    public var padRight: Int = 0
    public var padTop: Int = 0
    public var rounding: Int = 0
    public var upcomingFocusedFillColor: Int = 0
    public var upcomingFocusedTitleTextColor: Int = 0
    public var upcomingIdleFillColor: Int = 0
    public var upcomingIdleTitleTextColor: Int = 0
    public var upcomingPressedFillColor: Int = 0
    public var upcomingPressedTitleTextColor: Int = 0

    /**
     * Nothing is taken from Context or Resources here; every value this reader exposes comes from
     * the TypedArray in readStyled.
     */
    override fun readCommon(context: Context, resources: Resources) {
    }

    /**
     * Each attribute is read in its own try block, so an exception at one index skips only that
     * assignment and is passed with the field's name to Assert.fail. Unless Assert.fail itself
     * throws, the remaining reads still run and the field keeps its previous value. getColor
     * returns the default 0 for an unset attribute. For a color state list it returns the list's
     * default color, and it throws when the attribute is present but is not a color.
     */
    override fun readStyled(styledAttrs: TypedArray): Unit {
        try { availableFocusedFillColor = styledAttrs.getColor(8, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableFocusedFillColor:availableFocusedFillColor", e) }
        try { availableFocusedTitleTextColor = styledAttrs.getColor(10, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableFocusedTitleTextColor:availableFocusedTitleTextColor", e) }
        try { styledAttrs.getColor(11, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableHoveredFillColor:availableHoveredFillColor", e) }
        try { styledAttrs.getColor(13, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableHoveredTitleTextColor:availableHoveredTitleTextColor", e) }
        try { availableIdleFillColor = styledAttrs.getColor(14, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableIdleFillColor:availableIdleFillColor", e) }
        try { availableIdleTitleTextColor = styledAttrs.getColor(16, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableIdleTitleTextColor:availableIdleTitleTextColor", e) }
        try { availablePressedFillColor = styledAttrs.getColor(17, 0) } catch (e: Exception) { Assert.fail("Can't read field: availablePressedFillColor:availablePressedFillColor", e) }
        try { availablePressedTitleTextColor = styledAttrs.getColor(19, 0) } catch (e: Exception) { Assert.fail("Can't read field: availablePressedTitleTextColor:availablePressedTitleTextColor", e) }
        try { styledAttrs.getColor(20, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableTouchedFillColor:availableTouchedFillColor", e) }
        try { styledAttrs.getColor(22, 0) } catch (e: Exception) { Assert.fail("Can't read field: availableTouchedTitleTextColor:availableTouchedTitleTextColor", e) }
        try { lockedFocusedFillColor = styledAttrs.getColor(47, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedFocusedFillColor:lockedFocusedFillColor", e) }
        try { lockedFocusedTitleTextColor = styledAttrs.getColor(49, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedFocusedTitleTextColor:lockedFocusedTitleTextColor", e) }
        try { styledAttrs.getColor(50, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedHoveredFillColor:lockedHoveredFillColor", e) }
        try { styledAttrs.getColor(52, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedHoveredTitleTextColor:lockedHoveredTitleTextColor", e) }
        try { lockedIdleFillColor = styledAttrs.getColor(53, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedIdleFillColor:lockedIdleFillColor", e) }
        try { lockedIdleTitleTextColor = styledAttrs.getColor(55, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedIdleTitleTextColor:lockedIdleTitleTextColor", e) }
        try { lockedPressedFillColor = styledAttrs.getColor(56, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedPressedFillColor:lockedPressedFillColor", e) }
        try { lockedPressedTitleTextColor = styledAttrs.getColor(58, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedPressedTitleTextColor:lockedPressedTitleTextColor", e) }
        try { styledAttrs.getColor(59, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedTouchedFillColor:lockedTouchedFillColor", e) }
        try { styledAttrs.getColor(61, 0) } catch (e: Exception) { Assert.fail("Can't read field: lockedTouchedTitleTextColor:lockedTouchedTitleTextColor", e) }
        // getDimensionPixelSize rounds to the nearest pixel and raises any non-zero value under
        // one pixel to one pixel. For example, 10.6px gives 11 and 0.3px gives 1, so a tiny
        // padding never collapses to 0. An unset attribute gives 0.
        try { padBottom = styledAttrs.getDimensionPixelSize(62, 0) } catch (e: Exception) { Assert.fail("Can't read field: padBottom:padBottom", e) }
        try { padLeft = styledAttrs.getDimensionPixelSize(63, 0) } catch (e: Exception) { Assert.fail("Can't read field: padLeft:padLeft", e) }
        try { padRight = styledAttrs.getDimensionPixelSize(64, 0) } catch (e: Exception) { Assert.fail("Can't read field: padRight:padRight", e) }
        try { padTop = styledAttrs.getDimensionPixelSize(65, 0) } catch (e: Exception) { Assert.fail("Can't read field: padTop:padTop", e) }
        // rounding goes through the same conversion as the paddings, so any non-zero size set in
        // the style comes out as at least one pixel.
        try { rounding = styledAttrs.getDimensionPixelSize(72, 0) } catch (e: Exception) { Assert.fail("Can't read field: rounding:rounding", e) }
        try { upcomingFocusedFillColor = styledAttrs.getColor(82, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingFocusedFillColor:upcomingFocusedFillColor", e) }
        try { upcomingFocusedTitleTextColor = styledAttrs.getColor(84, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingFocusedTitleTextColor:upcomingFocusedTitleTextColor", e) }
        try { styledAttrs.getColor(85, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingHoveredFillColor:upcomingHoveredFillColor", e) }
        try { styledAttrs.getColor(87, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingHoveredTitleTextColor:upcomingHoveredTitleTextColor", e) }
        try { upcomingIdleFillColor = styledAttrs.getColor(88, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingIdleFillColor:upcomingIdleFillColor", e) }
        try { upcomingIdleTitleTextColor = styledAttrs.getColor(90, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingIdleTitleTextColor:upcomingIdleTitleTextColor", e) }
        try { upcomingPressedFillColor = styledAttrs.getColor(91, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingPressedFillColor:upcomingPressedFillColor", e) }
        try { upcomingPressedTitleTextColor = styledAttrs.getColor(93, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingPressedTitleTextColor:upcomingPressedTitleTextColor", e) }
        try { styledAttrs.getColor(96, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingTouchedFillColor:upcomingTouchedFillColor", e) }
        try { styledAttrs.getColor(98, 0) } catch (e: Exception) { Assert.fail("Can't read field: upcomingTouchedTitleTextColor:upcomingTouchedTitleTextColor", e) }
    }
}
