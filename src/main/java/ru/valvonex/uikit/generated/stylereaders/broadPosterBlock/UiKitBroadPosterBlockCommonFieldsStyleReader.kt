/*
 * Loads the fixed styling values of the broad poster block from Android resources into public
 * mutable fields. readCommon fetches each value by resource id: integers and pixel dimensions
 * through Resources, colors through ContextCompat with the given Context, Float values through
 * ResourceUtils, and text-style ids straight from R.style. Each lookup has its own try block that
 * passes failures to Assert.fail. Many lookups are made only for that check, and their result is
 * dropped. Fields stay 0 or 0f until readCommon runs. readStyled takes nothing from the
 * TypedArray, so readCommon is the only code here that writes them.
 */
package ru.valvonex.uikit.generated.stylereaders.broadPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Passes the UiKitBroadPosterBlock styleable array and the Context to StyleReader. The constructor
 * keeps no Context of its own; readCommon receives its Context and Resources as arguments instead.
 * The fields below are declared in alphabetical order, which matches the order in which readCommon
 * assigns them.
 */
class UiKitBroadPosterBlockCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitBroadPosterBlock) {
    /**
     * Maximum line counts, here and for auxInfo, details, extra and footer, are plain Int values
     * from Resources.getInteger with no clamping. A resource holding 0 or a negative number is
     * stored as it is, and a failed read leaves the initial 0.
     */
    var auxCaptionLineCountMax: Int = 0
    /**
     * Vertical offset in whole pixels from getDimensionPixelOffset, which scales the dimension by
     * display density and drops the fraction. For example, 4.25dp at density 2.5 is 10.625px and
     * is stored as 10. A negative dimension stays negative.
     */
    var auxCaptionOffsetTop: Int = 0
    /**
     * Holds the R.style id itself, a compile-time constant, rather than any attribute resolved
     * from that style. The same holds for every field ending in Typo, so a caller has to apply the
     * style to get its attributes.
     */
    var auxCaptionTypo: Int = 0
    var auxInfoLineCountMax: Int = 0
    var auxInfoOffsetTop: Int = 0
    var auxInfoTypo: Int = 0
    /**
     * Text colors are stored for three state prefixes: available, locked and upcoming. Each prefix
     * is crossed with focused, idle and pressed and with the aux caption, aux info, details and
     * extra text parts, giving twelve fields per prefix. Values are packed ARGB ints. The initial
     * 0 is fully transparent, and a field keeps that value if its read failed.
     */
    var availableFocusedAuxCaptionTextColor: Int = 0
    var availableFocusedAuxInfoTextColor: Int = 0
    var availableFocusedDetailsTextColor: Int = 0
    var availableFocusedExtraTextColor: Int = 0
    var availableIdleAuxCaptionTextColor: Int = 0
    var availableIdleAuxInfoTextColor: Int = 0
    var availableIdleDetailsTextColor: Int = 0
    var availableIdleExtraTextColor: Int = 0
    var availablePressedAuxCaptionTextColor: Int = 0
    var availablePressedAuxInfoTextColor: Int = 0
    var availablePressedDetailsTextColor: Int = 0
    var availablePressedExtraTextColor: Int = 0
    var detailsLineCountMax: Int = 0
    var detailsTypo: Int = 0
    var extraLineCountMax: Int = 0
    var extraTypo: Int = 0
    /**
     * Outline colors are stored only for the focused, idle and pressed states. The hovered and
     * touched outline colors are looked up in readCommon but never assigned to a field.
     */
    var focusedOutlineColor: Int = 0
    /**
     * Transition durations come raw from Resources.getInteger with no unit conversion or range
     * check, so the field holds whatever number the integer resource holds. Only the focused, idle
     * and pressed durations have fields.
     */
    var focusedTransitionDuration: Int = 0
    var footerLineCountMax: Int = 0
    var footerTypo: Int = 0
    var idleOutlineColor: Int = 0
    var idleTransitionDuration: Int = 0
    /**
     * Opacity fields are Float values produced by ResourceUtils.readFloatFromResource from an
     * R.integer id. The locked state keeps both button opacities and its text section opacity. The
     * available state keeps none of its opacities. The upcoming state keeps only its text section
     * opacity.
     */
    var lockedActionButtonOpacity: Float = 0f
    var lockedContextButtonOpacity: Float = 0f
    var lockedFocusedAuxCaptionTextColor: Int = 0
    var lockedFocusedAuxInfoTextColor: Int = 0
    var lockedFocusedDetailsTextColor: Int = 0
    var lockedFocusedExtraTextColor: Int = 0
    var lockedIdleAuxCaptionTextColor: Int = 0
    var lockedIdleAuxInfoTextColor: Int = 0
    var lockedIdleDetailsTextColor: Int = 0
    var lockedIdleExtraTextColor: Int = 0
    var lockedPressedAuxCaptionTextColor: Int = 0
    var lockedPressedAuxInfoTextColor: Int = 0
    var lockedPressedDetailsTextColor: Int = 0
    var lockedPressedExtraTextColor: Int = 0
    var lockedTextSectionOpacity: Float = 0f
    /**
     * outlineOffset uses getDimensionPixelOffset, which truncates. outlineRounding and
     * outlineThickness use getDimensionPixelSize, which rounds to nearest and turns any nonzero
     * value that would round to 0 into 1, or -1 when negative. So 0.3px gives an offset of 0 but a
     * size of 1, and 10.625px gives an offset of 10 but a size of 11.
     */
    var outlineOffset: Int = 0
    var outlineRounding: Int = 0
    var outlineThickness: Int = 0
    var pressedOutlineColor: Int = 0
    var pressedTransitionDuration: Int = 0
    var titleTypo: Int = 0
    var upcomingFocusedAuxCaptionTextColor: Int = 0
    var upcomingFocusedAuxInfoTextColor: Int = 0
    var upcomingFocusedDetailsTextColor: Int = 0
    var upcomingFocusedExtraTextColor: Int = 0
    var upcomingIdleAuxCaptionTextColor: Int = 0
    var upcomingIdleAuxInfoTextColor: Int = 0
    var upcomingIdleDetailsTextColor: Int = 0
    var upcomingIdleExtraTextColor: Int = 0
    var upcomingPressedAuxCaptionTextColor: Int = 0
    var upcomingPressedAuxInfoTextColor: Int = 0
    var upcomingPressedDetailsTextColor: Int = 0
    var upcomingPressedExtraTextColor: Int = 0
    /**
     * The upcoming text section opacity is the only upcoming opacity kept. The upcoming action and
     * context button opacities are looked up without a field.
     */
    var upcomingTextSectionOpacity: Float = 0f

    // Values that are not kept in fields are still read so that missing resources get reported.
    public override fun readCommon(context: Context, resources: Resources) {
        // No read uses a value from an earlier one, so the block order has no effect on the stored
        // values; it follows the alphabetical field names. Each try guards one lookup. If
        // Assert.fail returns normally, a missing resource costs only its own field, which keeps
        // its previous value (0 on the first run), and reading carries on with the next block.
        // Only Exception subclasses are caught, so an Error thrown by a lookup leaves readCommon.
        try {
            // getInteger throws Resources.NotFoundException when the id has no value for the
            // current configuration, and that exception lands in the catch below.
            auxCaptionLineCountMax = resources.getInteger(R.integer.broadPosterBlockAuxCaptionLineCountMax)
        } catch (e: Exception) {
            // The message names the Kotlin field and then, after the colon, the resource name.
            // Blocks whose result is not stored still put a field-style name before the colon,
            // such as availableActionButtonOpacity, so every message has the same shape.
            Assert.fail("Can't read field: auxCaptionLineCountMax:broadPosterBlockAuxCaptionLineCountMax", e)
        }
        try {
            // Unlike the Typo assignments around it, this is a runtime lookup. Its result depends
            // on the display density and configuration of the Resources passed in, so running
            // readCommon with different Resources can store a different pixel count.
            auxCaptionOffsetTop = resources.getDimensionPixelOffset(R.dimen.broadPosterBlockAuxCaptionOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxCaptionOffsetTop:broadPosterBlockAuxCaptionOffsetTop", e)
        }
        try {
            // Stores the style id without resolving it. The Resources and Context arguments are
            // not consulted for this field.
            auxCaptionTypo = R.style.ui_kit_broad_poster_block_aux_caption_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxCaptionTypo:broadPosterBlockAuxCaptionTypo", e)
        }
        try {
            auxInfoLineCountMax = resources.getInteger(R.integer.broadPosterBlockAuxInfoLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxInfoLineCountMax:broadPosterBlockAuxInfoLineCountMax", e)
        }
        try {
            auxInfoOffsetTop = resources.getDimensionPixelOffset(R.dimen.broadPosterBlockAuxInfoOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxInfoOffsetTop:broadPosterBlockAuxInfoOffsetTop", e)
        }
        try {
            auxInfoTypo = R.style.ui_kit_broad_poster_block_aux_info_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: auxInfoTypo:broadPosterBlockAuxInfoTypo", e)
        }
        try {
            // Any Exception is caught here, whether the resource is missing or ResourceUtils fails
            // to turn it into a Float, and both cases are reported under the same message. The
            // available action and context button opacities have no fields, unlike their locked
            // counterparts.
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockAvailableActionButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableActionButtonOpacity:broadPosterBlockAvailableActionButtonOpacity", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockAvailableContextButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableContextButtonOpacity:broadPosterBlockAvailableContextButtonOpacity", e)
        }
        try {
            // ContextCompat.getColor resolves the color through the passed Context. A
            // theme-dependent color therefore follows that Context's theme, and a color state list
            // yields its default color. Passing a differently themed Context can store different
            // values in all the color fields.
            availableFocusedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableFocusedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedAuxCaptionTextColor:broadPosterBlockAvailableFocusedAuxCaptionTextColor", e)
        }
        try {
            availableFocusedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableFocusedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedAuxInfoTextColor:broadPosterBlockAvailableFocusedAuxInfoTextColor", e)
        }
        try {
            availableFocusedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableFocusedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedDetailsTextColor:broadPosterBlockAvailableFocusedDetailsTextColor", e)
        }
        try {
            availableFocusedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableFocusedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedExtraTextColor:broadPosterBlockAvailableFocusedExtraTextColor", e)
        }
        try {
            // Hovered text colors are only checked for presence. The stored color groups cover
            // focused, idle and pressed, so the hovered and touched colors looked up in this
            // method never reach a field.
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableHoveredAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredAuxCaptionTextColor:broadPosterBlockAvailableHoveredAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableHoveredAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredAuxInfoTextColor:broadPosterBlockAvailableHoveredAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableHoveredDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredDetailsTextColor:broadPosterBlockAvailableHoveredDetailsTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableHoveredExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredExtraTextColor:broadPosterBlockAvailableHoveredExtraTextColor", e)
        }
        try {
            availableIdleAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableIdleAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleAuxCaptionTextColor:broadPosterBlockAvailableIdleAuxCaptionTextColor", e)
        }
        try {
            availableIdleAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableIdleAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleAuxInfoTextColor:broadPosterBlockAvailableIdleAuxInfoTextColor", e)
        }
        try {
            availableIdleDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableIdleDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleDetailsTextColor:broadPosterBlockAvailableIdleDetailsTextColor", e)
        }
        try {
            availableIdleExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailableIdleExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleExtraTextColor:broadPosterBlockAvailableIdleExtraTextColor", e)
        }
        try {
            availablePressedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailablePressedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedAuxCaptionTextColor:broadPosterBlockAvailablePressedAuxCaptionTextColor", e)
        }
        try {
            availablePressedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailablePressedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedAuxInfoTextColor:broadPosterBlockAvailablePressedAuxInfoTextColor", e)
        }
        try {
            availablePressedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailablePressedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedDetailsTextColor:broadPosterBlockAvailablePressedDetailsTextColor", e)
        }
        try {
            availablePressedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockAvailablePressedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedExtraTextColor:broadPosterBlockAvailablePressedExtraTextColor", e)
        }
        try {
            // availableTextSectionOpacity goes unstored. The locked and upcoming text section
            // opacities are assigned later in this method.
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockAvailableTextSectionOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTextSectionOpacity:broadPosterBlockAvailableTextSectionOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableTouchedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedAuxCaptionTextColor:broadPosterBlockAvailableTouchedAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableTouchedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedAuxInfoTextColor:broadPosterBlockAvailableTouchedAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableTouchedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedDetailsTextColor:broadPosterBlockAvailableTouchedDetailsTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockAvailableTouchedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedExtraTextColor:broadPosterBlockAvailableTouchedExtraTextColor", e)
        }
        try {
            detailsLineCountMax = resources.getInteger(R.integer.broadPosterBlockDetailsLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: detailsLineCountMax:broadPosterBlockDetailsLineCountMax", e)
        }
        try {
            // detailsTypo, extraTypo, footerTypo and titleTypo are assigned the same way as the
            // aux Typo fields. Footer has a line count and a style but no color fields. Details
            // and extra have all three: a line count, a style and colors.
            detailsTypo = R.style.ui_kit_broad_poster_block_details_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: detailsTypo:broadPosterBlockDetailsTypo", e)
        }
        try {
            // extraItemGapX uses getDimensionPixelSize. A small positive gap such as 0.2dp at
            // density 1 (0.2px) therefore becomes 1 rather than 0. The value is checked here but
            // not kept.
            resources.getDimensionPixelSize(R.dimen.broadPosterBlockExtraItemGapX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraItemGapX:broadPosterBlockExtraItemGapX", e)
        }
        try {
            extraLineCountMax = resources.getInteger(R.integer.broadPosterBlockExtraLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraLineCountMax:broadPosterBlockExtraLineCountMax", e)
        }
        try {
            // extraOffsetTop is read with getDimensionPixelOffset, like the aux caption and aux
            // info offsets, but it has no field. Only those two aux offsets are exposed to
            // callers.
            resources.getDimensionPixelOffset(R.dimen.broadPosterBlockExtraOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraOffsetTop:broadPosterBlockExtraOffsetTop", e)
        }
        try {
            extraTypo = R.style.ui_kit_broad_poster_block_extra_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraTypo:broadPosterBlockExtraTypo", e)
        }
        try {
            // Icon opacity is read for five interaction states (focused, hovered, idle, pressed
            // and touched), and none of them is stored. The same five-state set is read for poster
            // scale ratio, poster shift percentage, overall scale ratio, transition duration and
            // outline color.
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockFocusedIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedIconOpacity:broadPosterBlockFocusedIconOpacity", e)
        }
        try {
            // focusedOutlineColor goes through the same Context-based getColor as the text colors,
            // so it depends on the Context's theme in the same way.
            focusedOutlineColor = ContextCompat.getColor(context, R.color.broadPosterBlockFocusedOutlineColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedOutlineColor:broadPosterBlockFocusedOutlineColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockFocusedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterScaleRatio:broadPosterBlockFocusedPosterScaleRatio", e)
        }
        try {
            // The poster shift percentage is read as an Int through getInteger, while the scale
            // ratios beside it go through ResourceUtils as Float values.
            resources.getInteger(R.integer.broadPosterBlockFocusedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterShiftYPercentage:broadPosterBlockFocusedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockFocusedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedScaleRatio:broadPosterBlockFocusedScaleRatio", e)
        }
        try {
            focusedTransitionDuration = resources.getInteger(R.integer.broadPosterBlockFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:broadPosterBlockFocusedTransitionDuration", e)
        }
        try {
            footerLineCountMax = resources.getInteger(R.integer.broadPosterBlockFooterLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: footerLineCountMax:broadPosterBlockFooterLineCountMax", e)
        }
        try {
            footerTypo = R.style.ui_kit_broad_poster_block_footer_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: footerTypo:broadPosterBlockFooterTypo", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockHoveredIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredIconOpacity:broadPosterBlockHoveredIconOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockHoveredOutlineColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredOutlineColor:broadPosterBlockHoveredOutlineColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockHoveredPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterScaleRatio:broadPosterBlockHoveredPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockHoveredPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterShiftYPercentage:broadPosterBlockHoveredPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockHoveredScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredScaleRatio:broadPosterBlockHoveredScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:broadPosterBlockHoveredTransitionDuration", e)
        }
        try {
            // iconColorKey is read as a plain string. getString throws Resources.NotFoundException
            // for a missing id. The text itself is neither parsed nor checked here.
            resources.getString(R.string.broadPosterBlockIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconColorKey:broadPosterBlockIconColorKey", e)
        }
        try {
            // parseGravityY runs inside the same try as getString. An exception raised while
            // parsing the text is therefore reported under this field, just like a missing
            // resource. The parsed result is dropped.
            DsGravity.parseGravityY(resources.getString(R.string.broadPosterBlockIconGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconGravityY:broadPosterBlockIconGravityY", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.broadPosterBlockIconOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeft:broadPosterBlockIconOffsetLeft", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockIdleIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleIconOpacity:broadPosterBlockIdleIconOpacity", e)
        }
        try {
            idleOutlineColor = ContextCompat.getColor(context, R.color.broadPosterBlockIdleOutlineColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleOutlineColor:broadPosterBlockIdleOutlineColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockIdlePosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterScaleRatio:broadPosterBlockIdlePosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockIdlePosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterShiftYPercentage:broadPosterBlockIdlePosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockIdleScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleScaleRatio:broadPosterBlockIdleScaleRatio", e)
        }
        try {
            idleTransitionDuration = resources.getInteger(R.integer.broadPosterBlockIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:broadPosterBlockIdleTransitionDuration", e)
        }
        try {
            // lockedActionButtonOpacity is one of three locked opacities kept in a field. It stays
            // 0f when the read fails.
            lockedActionButtonOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockLockedActionButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedActionButtonOpacity:broadPosterBlockLockedActionButtonOpacity", e)
        }
        try {
            lockedContextButtonOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockLockedContextButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedContextButtonOpacity:broadPosterBlockLockedContextButtonOpacity", e)
        }
        try {
            lockedFocusedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedFocusedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedAuxCaptionTextColor:broadPosterBlockLockedFocusedAuxCaptionTextColor", e)
        }
        try {
            lockedFocusedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedFocusedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedAuxInfoTextColor:broadPosterBlockLockedFocusedAuxInfoTextColor", e)
        }
        try {
            lockedFocusedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedFocusedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedDetailsTextColor:broadPosterBlockLockedFocusedDetailsTextColor", e)
        }
        try {
            lockedFocusedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedFocusedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedExtraTextColor:broadPosterBlockLockedFocusedExtraTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedHoveredAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredAuxCaptionTextColor:broadPosterBlockLockedHoveredAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedHoveredAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredAuxInfoTextColor:broadPosterBlockLockedHoveredAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedHoveredDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredDetailsTextColor:broadPosterBlockLockedHoveredDetailsTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedHoveredExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredExtraTextColor:broadPosterBlockLockedHoveredExtraTextColor", e)
        }
        try {
            lockedIdleAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedIdleAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleAuxCaptionTextColor:broadPosterBlockLockedIdleAuxCaptionTextColor", e)
        }
        try {
            lockedIdleAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedIdleAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleAuxInfoTextColor:broadPosterBlockLockedIdleAuxInfoTextColor", e)
        }
        try {
            lockedIdleDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedIdleDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleDetailsTextColor:broadPosterBlockLockedIdleDetailsTextColor", e)
        }
        try {
            lockedIdleExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedIdleExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleExtraTextColor:broadPosterBlockLockedIdleExtraTextColor", e)
        }
        try {
            lockedPressedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedPressedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedAuxCaptionTextColor:broadPosterBlockLockedPressedAuxCaptionTextColor", e)
        }
        try {
            lockedPressedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedPressedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedAuxInfoTextColor:broadPosterBlockLockedPressedAuxInfoTextColor", e)
        }
        try {
            lockedPressedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedPressedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedDetailsTextColor:broadPosterBlockLockedPressedDetailsTextColor", e)
        }
        try {
            lockedPressedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockLockedPressedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedExtraTextColor:broadPosterBlockLockedPressedExtraTextColor", e)
        }
        try {
            // Together with the two button opacities above, this gives the locked state three
            // stored opacities, the most kept for any state prefix.
            lockedTextSectionOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockLockedTextSectionOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTextSectionOpacity:broadPosterBlockLockedTextSectionOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedTouchedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedAuxCaptionTextColor:broadPosterBlockLockedTouchedAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedTouchedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedAuxInfoTextColor:broadPosterBlockLockedTouchedAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedTouchedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedDetailsTextColor:broadPosterBlockLockedTouchedDetailsTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockLockedTouchedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedExtraTextColor:broadPosterBlockLockedTouchedExtraTextColor", e)
        }
        try {
            outlineOffset = resources.getDimensionPixelOffset(R.dimen.broadPosterBlockOutlineOffset)
        } catch (e: Exception) {
            Assert.fail("Can't read field: outlineOffset:broadPosterBlockOutlineOffset", e)
        }
        try {
            // outlineRounding and outlineThickness use the rounding call. Both become at least 1
            // pixel whenever their dimension is nonzero, and exactly 0 only when the resource is
            // 0.
            outlineRounding = resources.getDimensionPixelSize(R.dimen.broadPosterBlockOutlineRounding)
        } catch (e: Exception) {
            Assert.fail("Can't read field: outlineRounding:broadPosterBlockOutlineRounding", e)
        }
        try {
            outlineThickness = resources.getDimensionPixelSize(R.dimen.broadPosterBlockOutlineThickness)
        } catch (e: Exception) {
            Assert.fail("Can't read field: outlineThickness:broadPosterBlockOutlineThickness", e)
        }
        try {
            // posterScaleOriginPoint and scaleOriginPoint are taken as raw strings and not parsed.
            // The two gravity strings, by contrast, go through DsGravity.parseGravityY, so text
            // that parseGravityY would reject goes unnoticed in these two reads.
            resources.getString(R.string.broadPosterBlockPosterScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterScaleOriginPoint:broadPosterBlockPosterScaleOriginPoint", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockPressedIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedIconOpacity:broadPosterBlockPressedIconOpacity", e)
        }
        try {
            pressedOutlineColor = ContextCompat.getColor(context, R.color.broadPosterBlockPressedOutlineColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedOutlineColor:broadPosterBlockPressedOutlineColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockPressedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterScaleRatio:broadPosterBlockPressedPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockPressedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterShiftYPercentage:broadPosterBlockPressedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockPressedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedScaleRatio:broadPosterBlockPressedScaleRatio", e)
        }
        try {
            pressedTransitionDuration = resources.getInteger(R.integer.broadPosterBlockPressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:broadPosterBlockPressedTransitionDuration", e)
        }
        try {
            resources.getString(R.string.broadPosterBlockScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: scaleOriginPoint:broadPosterBlockScaleOriginPoint", e)
        }
        try {
            // textSectionGravityY is parsed the same way as iconGravityY. If parseGravityY throws
            // on its text, the failure is reported under this field.
            DsGravity.parseGravityY(resources.getString(R.string.broadPosterBlockTextSectionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: textSectionGravityY:broadPosterBlockTextSectionGravityY", e)
        }
        try {
            titleTypo = R.style.ui_kit_broad_poster_block_title_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTypo:broadPosterBlockTitleTypo", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockTouchedIconOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedIconOpacity:broadPosterBlockTouchedIconOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockTouchedOutlineColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedOutlineColor:broadPosterBlockTouchedOutlineColor", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockTouchedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterScaleRatio:broadPosterBlockTouchedPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockTouchedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterShiftYPercentage:broadPosterBlockTouchedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockTouchedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedScaleRatio:broadPosterBlockTouchedScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.broadPosterBlockTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:broadPosterBlockTouchedTransitionDuration", e)
        }
        try {
            // The upcoming action and context button opacities are read without being stored,
            // while the locked state keeps both. upcomingTextSectionOpacity is assigned further
            // down.
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockUpcomingActionButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingActionButtonOpacity:broadPosterBlockUpcomingActionButtonOpacity", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockUpcomingContextButtonOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingContextButtonOpacity:broadPosterBlockUpcomingContextButtonOpacity", e)
        }
        try {
            upcomingFocusedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingFocusedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedAuxCaptionTextColor:broadPosterBlockUpcomingFocusedAuxCaptionTextColor", e)
        }
        try {
            upcomingFocusedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingFocusedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedAuxInfoTextColor:broadPosterBlockUpcomingFocusedAuxInfoTextColor", e)
        }
        try {
            upcomingFocusedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingFocusedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedDetailsTextColor:broadPosterBlockUpcomingFocusedDetailsTextColor", e)
        }
        try {
            upcomingFocusedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingFocusedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedExtraTextColor:broadPosterBlockUpcomingFocusedExtraTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingHoveredAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredAuxCaptionTextColor:broadPosterBlockUpcomingHoveredAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingHoveredAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredAuxInfoTextColor:broadPosterBlockUpcomingHoveredAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingHoveredDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredDetailsTextColor:broadPosterBlockUpcomingHoveredDetailsTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingHoveredExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredExtraTextColor:broadPosterBlockUpcomingHoveredExtraTextColor", e)
        }
        try {
            upcomingIdleAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingIdleAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleAuxCaptionTextColor:broadPosterBlockUpcomingIdleAuxCaptionTextColor", e)
        }
        try {
            upcomingIdleAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingIdleAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleAuxInfoTextColor:broadPosterBlockUpcomingIdleAuxInfoTextColor", e)
        }
        try {
            upcomingIdleDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingIdleDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleDetailsTextColor:broadPosterBlockUpcomingIdleDetailsTextColor", e)
        }
        try {
            upcomingIdleExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingIdleExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleExtraTextColor:broadPosterBlockUpcomingIdleExtraTextColor", e)
        }
        try {
            upcomingPressedAuxCaptionTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingPressedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedAuxCaptionTextColor:broadPosterBlockUpcomingPressedAuxCaptionTextColor", e)
        }
        try {
            upcomingPressedAuxInfoTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingPressedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedAuxInfoTextColor:broadPosterBlockUpcomingPressedAuxInfoTextColor", e)
        }
        try {
            upcomingPressedDetailsTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingPressedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedDetailsTextColor:broadPosterBlockUpcomingPressedDetailsTextColor", e)
        }
        try {
            upcomingPressedExtraTextColor = ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingPressedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedExtraTextColor:broadPosterBlockUpcomingPressedExtraTextColor", e)
        }
        try {
            // This is the last assignment readCommon makes. The four upcoming touched color reads
            // that follow are checked and discarded.
            upcomingTextSectionOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.broadPosterBlockUpcomingTextSectionOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTextSectionOpacity:broadPosterBlockUpcomingTextSectionOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingTouchedAuxCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedAuxCaptionTextColor:broadPosterBlockUpcomingTouchedAuxCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingTouchedAuxInfoTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedAuxInfoTextColor:broadPosterBlockUpcomingTouchedAuxInfoTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingTouchedDetailsTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedDetailsTextColor:broadPosterBlockUpcomingTouchedDetailsTextColor", e)
        }
        try {
            // After this final lookup readCommon returns Unit. Callers get the results from the
            // fields directly.
            ContextCompat.getColor(context, R.color.broadPosterBlockUpcomingTouchedExtraTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedExtraTextColor:broadPosterBlockUpcomingTouchedExtraTextColor", e)
        }
    }

    /**
     * Takes nothing from the TypedArray it receives. Attributes set through the
     * UiKitBroadPosterBlock styleable therefore change no field in this class, and every value
     * comes from the resource ids read in readCommon.
     */
    public override fun readStyled(array: TypedArray) {}
}
