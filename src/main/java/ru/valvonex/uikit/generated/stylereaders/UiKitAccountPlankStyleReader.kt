/*
 * Loads the account plank's sizes, gravities, colours, line counts, durations and text style ids
 * from resources into public fields, which can be read once initialize has run. Everything is
 * filled by readCommon, and readStyled takes nothing from the TypedArray. readCommon resolves each
 * value from its own resource: gravity strings through DsGravity, dimensions by pixel conversion
 * and colours through the context. Each read is wrapped on its own, so a failure goes to
 * Assert.fail labelled field:resource, and a field whose read fails keeps its 0 or false default.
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
 * Binds the base reader to R.styleable.UiKitAccountPlank; the fields below start at 0 or false and
 * change only when readCommon assigns them.
 */
class UiKitAccountPlankStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitAccountPlank) {
    /**
     * Gravity fields hold whatever DsGravity.parseGravityY returns for the matching string
     * resource, not the raw string.
     */
    var avatarGravityY: Int = 0
    /**
     * Boolean flags come straight from bool resources through getBoolean.
     */
    var avatarHasEditOverlay: Boolean = false
    var avatarHasFocusOverlay: Boolean = false
    /**
     * Heights, widths, padding, rounding and shifts use getDimensionPixelSize, which rounds to the
     * nearest pixel and keeps any non-zero value at least one pixel: 10.6px gives 11 and 0.4px
     * gives 1.
     */
    var avatarHeight: Int = 0
    var avatarIsFullyRounded: Boolean = false
    /**
     * Offsets use getDimensionPixelOffset, which truncates instead: 10.6px gives 10 and 0.4px
     * gives 0, so a very small offset can become zero.
     */
    var avatarOffsetLeft: Int = 0
    var avatarOffsetRight: Int = 0
    var avatarWidth: Int = 0
    var badgeGravityY: Int = 0
    var badgeHeight: Int = 0
    var badgeOffsetRight: Int = 0
    /**
     * Line counts are plain integer resources, taken as they are with no clamping.
     */
    var extraLineCountMax: Int = 0
    var extraOffsetTop: Int = 0
    /**
     * Colour fields are packed ARGB ints from ContextCompat.getColor, which resolves the colour
     * through this context's resources and theme.
     */
    var extraTextColor: Int = 0
    /**
     * Typo fields store an R.style id as it is; no attributes of that style are resolved here.
     */
    var extraTypo: Int = 0
    var focusedFillColor: Int = 0
    /**
     * Durations are integer resources copied unchanged, with no unit conversion.
     */
    var focusedTransitionDuration: Int = 0
    var hoveredFillColor: Int = 0
    var idleFillColor: Int = 0
    var idleTransitionDuration: Int = 0
    var padBottom: Int = 0
    var padTop: Int = 0
    var pressedFillColor: Int = 0
    /**
     * rounding is a pixel size, so a radius given in dp scales with density before rounding: 4dp
     * at density 2.75 is 11px.
     */
    var rounding: Int = 0
    var switcherGravityY: Int = 0
    var switcherOffsetRight: Int = 0
    /**
     * switcherShiftY goes through getDimensionPixelSize too, so a negative shift of -0.3px becomes
     * -1 rather than 0.
     */
    var switcherShiftY: Int = 0
    var textBlockGravityY: Int = 0
    var textBlockOffsetRight: Int = 0
    var titleBadgeOffsetLeft: Int = 0
    var titleGravityY: Int = 0
    var titleHeight: Int = 0
    var titleLineCount: Int = 0
    var titleTextColor: Int = 0
    var titleTypo: Int = 0

    /**
     * Reads every field from resources with no TypedArray involved, so the results depend only on
     * the context's configuration; the base initialize calls it before any styled reading. Reads
     * run in a fixed order, each inside its own try, and each catch passes Assert.fail a label
     * naming the field and then the resource.
     */
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // Any exception from the string lookup or from DsGravity.parseGravityY lands in this
            // catch, because both run inside the try.
            avatarGravityY = DsGravity.parseGravityY(resources.getString(R.string.accountPlankAvatarGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarGravityY:accountPlankAvatarGravityY", e)
        }
        try {
            avatarHasEditOverlay = resources.getBoolean(R.bool.accountPlankAvatarHasEditOverlay)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasEditOverlay:accountPlankAvatarHasEditOverlay", e)
        }
        try {
            avatarHasFocusOverlay = resources.getBoolean(R.bool.accountPlankAvatarHasFocusOverlay)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasFocusOverlay:accountPlankAvatarHasFocusOverlay", e)
        }
        try {
            resources.getBoolean(R.bool.accountPlankAvatarHasTextBadgeBlock)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHasTextBadgeBlock:accountPlankAvatarHasTextBadgeBlock", e)
        }
        try {
            // Resources.getDimensionPixelSize throws Resources.NotFoundException for an unknown
            // id, which the catch reports.
            avatarHeight = resources.getDimensionPixelSize(R.dimen.accountPlankAvatarHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarHeight:accountPlankAvatarHeight", e)
        }
        try {
            avatarIsFullyRounded = resources.getBoolean(R.bool.accountPlankAvatarIsFullyRounded)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarIsFullyRounded:accountPlankAvatarIsFullyRounded", e)
        }
        try {
            // avatarOffsetLeft is truncated: at density 1.5 a 5dp offset is 7.5px and becomes 7.
            avatarOffsetLeft = resources.getDimensionPixelOffset(R.dimen.accountPlankAvatarOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarOffsetLeft:accountPlankAvatarOffsetLeft", e)
        }
        try {
            avatarOffsetRight = resources.getDimensionPixelOffset(R.dimen.accountPlankAvatarOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarOffsetRight:accountPlankAvatarOffsetRight", e)
        }
        try {
            avatarWidth = resources.getDimensionPixelSize(R.dimen.accountPlankAvatarWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: avatarWidth:accountPlankAvatarWidth", e)
        }
        try {
            badgeGravityY = DsGravity.parseGravityY(resources.getString(R.string.accountPlankBadgeGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: badgeGravityY:accountPlankBadgeGravityY", e)
        }
        try {
            badgeHeight = resources.getDimensionPixelSize(R.dimen.accountPlankBadgeHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: badgeHeight:accountPlankBadgeHeight", e)
        }
        try {
            resources.getBoolean(R.bool.accountPlankBadgeIsShadowEnabled)
        } catch (e: Exception) {
            Assert.fail("Can't read field: badgeIsShadowEnabled:accountPlankBadgeIsShadowEnabled", e)
        }
        try {
            badgeOffsetRight = resources.getDimensionPixelOffset(R.dimen.accountPlankBadgeOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: badgeOffsetRight:accountPlankBadgeOffsetRight", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.accountPlankDisabledOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledOpacity:accountPlankDisabledOpacity", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.accountPlankEnabledOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledOpacity:accountPlankEnabledOpacity", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.accountPlankExtraHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraHeight:accountPlankExtraHeight", e)
        }
        try {
            extraLineCountMax = resources.getInteger(R.integer.accountPlankExtraLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraLineCountMax:accountPlankExtraLineCountMax", e)
        }
        try {
            extraOffsetTop = resources.getDimensionPixelOffset(R.dimen.accountPlankExtraOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraOffsetTop:accountPlankExtraOffsetTop", e)
        }
        try {
            // Colours are looked up through the context rather than the resources parameter; for a
            // colour state list getColor yields its default colour.
            extraTextColor = ContextCompat.getColor(context, R.color.accountPlankExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraTextColor:accountPlankExtraTextColor", e)
        }
        try {
            // Only the constant id is assigned, so this block does no resource lookup.
            extraTypo = R.style.Typo_AccountPlankExtraText
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraTypo:accountPlankExtraTypo", e)
        }
        try {
            focusedFillColor = ContextCompat.getColor(context, R.color.accountPlankFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedFillColor:accountPlankFocusedFillColor", e)
        }
        try {
            // getInteger throws for a missing id or for one that is not an integer resource, and
            // that exception reaches the catch below.
            focusedTransitionDuration = resources.getInteger(R.integer.accountPlankFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:accountPlankFocusedTransitionDuration", e)
        }
        try {
            hoveredFillColor = ContextCompat.getColor(context, R.color.accountPlankHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredFillColor:accountPlankHoveredFillColor", e)
        }
        try {
            resources.getInteger(R.integer.accountPlankHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:accountPlankHoveredTransitionDuration", e)
        }
        try {
            // Fill colours are kept for the idle, hovered, focused and pressed states, each from
            // its own colour resource.
            idleFillColor = ContextCompat.getColor(context, R.color.accountPlankIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleFillColor:accountPlankIdleFillColor", e)
        }
        try {
            idleTransitionDuration = resources.getInteger(R.integer.accountPlankIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:accountPlankIdleTransitionDuration", e)
        }
        try {
            padBottom = resources.getDimensionPixelSize(R.dimen.accountPlankPadBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padBottom:accountPlankPadBottom", e)
        }
        try {
            // Pads use pixel size rounding, so 5dp at density 1.5 gives 8, one more than the same
            // value read as an offset.
            padTop = resources.getDimensionPixelSize(R.dimen.accountPlankPadTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padTop:accountPlankPadTop", e)
        }
        try {
            pressedFillColor = ContextCompat.getColor(context, R.color.accountPlankPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedFillColor:accountPlankPressedFillColor", e)
        }
        try {
            resources.getInteger(R.integer.accountPlankPressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:accountPlankPressedTransitionDuration", e)
        }
        try {
            rounding = resources.getDimensionPixelSize(R.dimen.accountPlankRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:accountPlankRounding", e)
        }
        try {
            // This is the same parse as avatarGravityY, applied to the switcher's own string
            // resource.
            switcherGravityY = DsGravity.parseGravityY(resources.getString(R.string.accountPlankSwitcherGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: switcherGravityY:accountPlankSwitcherGravityY", e)
        }
        try {
            switcherOffsetRight = resources.getDimensionPixelOffset(R.dimen.accountPlankSwitcherOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: switcherOffsetRight:accountPlankSwitcherOffsetRight", e)
        }
        try {
            switcherShiftY = resources.getDimensionPixelSize(R.dimen.accountPlankSwitcherShiftY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: switcherShiftY:accountPlankSwitcherShiftY", e)
        }
        try {
            textBlockGravityY = DsGravity.parseGravityY(resources.getString(R.string.accountPlankTextBlockGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: textBlockGravityY:accountPlankTextBlockGravityY", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.accountPlankTextBlockHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: textBlockHeight:accountPlankTextBlockHeight", e)
        }
        try {
            textBlockOffsetRight = resources.getDimensionPixelOffset(R.dimen.accountPlankTextBlockOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: textBlockOffsetRight:accountPlankTextBlockOffsetRight", e)
        }
        try {
            DsGravity.parseGravityY(resources.getString(R.string.accountPlankTitleBadgeGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBadgeGravityY:accountPlankTitleBadgeGravityY", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.accountPlankTitleBadgeHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBadgeHeight:accountPlankTitleBadgeHeight", e)
        }
        try {
            resources.getBoolean(R.bool.accountPlankTitleBadgeIsShadowEnabled)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBadgeIsShadowEnabled:accountPlankTitleBadgeIsShadowEnabled", e)
        }
        try {
            titleBadgeOffsetLeft = resources.getDimensionPixelOffset(R.dimen.accountPlankTitleBadgeOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBadgeOffsetLeft:accountPlankTitleBadgeOffsetLeft", e)
        }
        try {
            titleGravityY = DsGravity.parseGravityY(resources.getString(R.string.accountPlankTitleGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleGravityY:accountPlankTitleGravityY", e)
        }
        try {
            // titleHeight is a pixel size like avatarHeight, with the same rounding.
            titleHeight = resources.getDimensionPixelSize(R.dimen.accountPlankTitleHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleHeight:accountPlankTitleHeight", e)
        }
        try {
            // titleLineCount is stored unchecked, so zero or negative values pass through as read.
            titleLineCount = resources.getInteger(R.integer.accountPlankTitleLineCount)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleLineCount:accountPlankTitleLineCount", e)
        }
        try {
            titleTextColor = ContextCompat.getColor(context, R.color.accountPlankTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTextColor:accountPlankTitleTextColor", e)
        }
        try {
            titleTypo = R.style.Typo_AccountPlankTitle
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTypo:accountPlankTitleTypo", e)
        }
        try {
            ContextCompat.getColor(context, R.color.accountPlankTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedFillColor:accountPlankTouchedFillColor", e)
        }
        try {
            resources.getInteger(R.integer.accountPlankTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:accountPlankTouchedTransitionDuration", e)
        }
    }

    /**
     * Left empty: when initialize obtains a TypedArray for UiKitAccountPlank, it only recycles it,
     * since no attribute is read here.
     */
    override fun readStyled(array: TypedArray) {
    }
}
