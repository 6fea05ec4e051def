/*
 * Loads the slim poster block's style values from app resources into public mutable fields, with
 * one guarded resource lookup per try/catch block. The object is built from a Context and passes
 * it, together with the R.styleable.UiKitSlimPosterBlock attribute set, to StyleReader. readStyled
 * takes nothing from the TypedArray, so every stored value comes from readCommon. Callers must let
 * readCommon run before reading any field, because until then each one holds 0, 0f or an empty
 * string. The per-state values form three groups: available, locked and upcoming. Sizes, line
 * limits, durations and typography style ids are shared by all three.
 */
package ru.valvonex.uikit.generated.stylereaders.slimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

class UiKitSlimPosterBlockCommonFieldsStyleReader(context: Context): StyleReader(context, R.styleable.UiKitSlimPosterBlock) {

    // Values start

    @JvmField var availableExtraOpacity = 0f
    /**
     * Color fields hold the packed ARGB int from ContextCompat.getColor. Before loading, 0 is the
     * same int as fully transparent black (0x00000000). A caller therefore cannot tell an unloaded
     * color apart from a resource that really is transparent black.
     */
    @JvmField var availableFocusedSecondTitleTextColor = 0
    /**
     * Each of the three groups (available, locked, upcoming) has the same nine colors: idle,
     * focused and pressed variants of second-title text, text-section fill and title text. A new
     * state color needs both a field here and a matching assignment block in readCommon. Without
     * the assignment, the field silently keeps 0.
     */
    @JvmField var availableFocusedTextSectionFillColor = 0
    @JvmField var availableFocusedTitleTextColor = 0
    @JvmField var availableIdleSecondTitleTextColor = 0
    @JvmField var availableIdleTextSectionFillColor = 0
    @JvmField var availableIdleTitleTextColor = 0
    /**
     * Pressed colors are stored next to focused and idle ones. The hovered and touched colors that
     * readCommon also resolves have no field in this list.
     */
    @JvmField var availablePressedSecondTitleTextColor = 0
    @JvmField var availablePressedTextSectionFillColor = 0
    @JvmField var availablePressedTitleTextColor = 0
    /**
     * Opacity fields are Float. Their values come from ResourceUtils.readFloatFromResource given
     * an R.integer id, so the conversion from the integer resource to a Float is decided there,
     * not in this class.
     */
    @JvmField var availableSecondTitleOpacity = 0f
    @JvmField var availableTitleOpacity = 0f
    /**
     * Line-count limits are plain ints from Resources.getInteger. No check for zero or negative
     * values happens in this class, so any range rule belongs to the code that applies them.
     */
    @JvmField var extraLineCountMax = 0
    /**
     * Typography fields hold R.style ids rather than resolved text attributes. A valid Android
     * resource id is never 0, so a value of 0 here means readCommon has not passed this field's
     * block yet.
     */
    @JvmField var extraTypo = 0
    /**
     * Durations are kept exactly as the integer resource holds them, with no unit conversion. Only
     * the focused, idle and pressed durations have fields.
     */
    @JvmField var focusedTransitionDuration = 0
    @JvmField var idleTransitionDuration = 0
    /**
     * Locked opacities mirror the available ones. Each group's extra, second-title and title
     * opacity is read from its own key, so the three groups can differ freely.
     */
    @JvmField var lockedExtraOpacity = 0f
    @JvmField var lockedFocusedSecondTitleTextColor = 0
    @JvmField var lockedFocusedTextSectionFillColor = 0
    @JvmField var lockedFocusedTitleTextColor = 0
    @JvmField var lockedIdleSecondTitleTextColor = 0
    @JvmField var lockedIdleTextSectionFillColor = 0
    @JvmField var lockedIdleTitleTextColor = 0
    @JvmField var lockedPressedSecondTitleTextColor = 0
    @JvmField var lockedPressedTextSectionFillColor = 0
    @JvmField var lockedPressedTitleTextColor = 0
    @JvmField var lockedSecondTitleOpacity = 0f
    @JvmField var lockedTitleOpacity = 0f
    @JvmField var pressedTransitionDuration = 0
    @JvmField var secondTitleLineCountMax = 0
    @JvmField var secondTitleTypo = 0
    /**
     * Pixel offsets and sizes are in the pixel units of the Resources passed to readCommon.
     * Reading them again with a different configuration can give other numbers.
     */
    @JvmField var titleIconOffsetRight = 0
    @JvmField var titleIconShiftY = 0
    /**
     * titleIconSize is a rounded pixel size, unlike titleIconOffsetRight, which is a truncated
     * pixel offset. The two rounding rules can differ by one pixel for the same dp value.
     */
    @JvmField var titleIconSize = 0
    @JvmField var titleLineCountMax = 0
    @JvmField var titleTypo = 0
    /**
     * The upcoming group repeats the available and locked layout field for field. Code that picks
     * a group by state can therefore swap prefixes without other changes.
     */
    @JvmField var upcomingExtraOpacity = 0f
    @JvmField var upcomingFocusedSecondTitleTextColor = 0
    @JvmField var upcomingFocusedTextSectionFillColor = 0
    @JvmField var upcomingFocusedTitleTextColor = 0
    @JvmField var upcomingIdleSecondTitleTextColor = 0
    @JvmField var upcomingIdleTextSectionFillColor = 0
    @JvmField var upcomingIdleTitleTextColor = 0
    @JvmField var upcomingPressedSecondTitleTextColor = 0
    @JvmField var upcomingPressedTextSectionFillColor = 0
    @JvmField var upcomingPressedTitleTextColor = 0
    @JvmField var upcomingSecondTitleOpacity = 0f
    @JvmField var upcomingTitleOpacity = 0f

    // Values end

    // Color keys start

    @JvmField var availableTitleIconColorKey = ""
    /**
     * Color keys are kept as the raw strings from R.string resources. No color is resolved from
     * them here, and nothing checks that a key names an existing color.
     */
    @JvmField var lockedTitleIconColorKey = ""
    @JvmField var upcomingTitleIconColorKey = ""

    // Color keys end

    override fun readStyled(array: TypedArray) {}

    /**
     * Runs one guarded lookup per resource, ordered by field name, each in its own try so a
     * failure can be reported with the field name and resource key. If Assert.fail returns,
     * reading goes on with the next block, and the failed field keeps its earlier value. The
     * annotation silences the static-analysis rule about catch blocks that do not rethrow. The
     * context serves theme-aware color lookups; the resources object serves every other lookup.
     */
    @Suppress("SwallowedException")
    override fun readCommon(context: Context, resources: Resources) {
        try {
            // The id is an R.integer resource handed to ResourceUtils, which produces the Float.
            // The catch takes any Exception, so a conversion error inside ResourceUtils is
            // reported the same way as a missing resource.
            availableExtraOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockAvailableExtraOpacity)
        } catch (e: Exception) {
            // The message joins the field name and the resource key with a colon, here
            // availableExtraOpacity:slimPosterBlockAvailableExtraOpacity. The caught exception is
            // passed along, so its cause is available wherever Assert.fail reports it.
            Assert.fail("Can't read field: availableExtraOpacity:slimPosterBlockAvailableExtraOpacity", e)
        }
        try {
            // ContextCompat.getColor resolves through the context, so on API 23 and later a
            // theme-dependent color uses the context's theme. For a color-state-list resource, the
            // returned int is the list's default color, not a per-state value.
            availableFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableFocusedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedSecondTitleTextColor:slimPosterBlockAvailableFocusedSecondTitleTextColor", e)
        }
        try {
            availableFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableFocusedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedTextSectionFillColor:slimPosterBlockAvailableFocusedTextSectionFillColor", e)
        }
        try {
            availableFocusedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableFocusedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableFocusedTitleTextColor:slimPosterBlockAvailableFocusedTitleTextColor", e)
        }
        try {
            // This lookup acts only as a check. No field receives the color, so a resolvable
            // resource leaves the object unchanged, while a missing one raises
            // Resources.NotFoundException, which is passed to Assert.fail.
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableHoveredSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredSecondTitleTextColor:slimPosterBlockAvailableHoveredSecondTitleTextColor", e)
        }
        try {
            // This is the same check-only pattern as the hovered title reads: the fill color is
            // resolved, and only a failure has an effect.
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableHoveredTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredTextSectionFillColor:slimPosterBlockAvailableHoveredTextSectionFillColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableHoveredTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableHoveredTitleTextColor:slimPosterBlockAvailableHoveredTitleTextColor", e)
        }
        try {
            // Idle colors are stored even though the block order puts them after the hovered
            // checks. The order only follows field names and carries no dependency between blocks.
            availableIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableIdleSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleSecondTitleTextColor:slimPosterBlockAvailableIdleSecondTitleTextColor", e)
        }
        try {
            availableIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableIdleTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleTextSectionFillColor:slimPosterBlockAvailableIdleTextSectionFillColor", e)
        }
        try {
            availableIdleTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailableIdleTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableIdleTitleTextColor:slimPosterBlockAvailableIdleTitleTextColor", e)
        }
        try {
            availablePressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailablePressedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedSecondTitleTextColor:slimPosterBlockAvailablePressedSecondTitleTextColor", e)
        }
        try {
            availablePressedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailablePressedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedTextSectionFillColor:slimPosterBlockAvailablePressedTextSectionFillColor", e)
        }
        try {
            availablePressedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockAvailablePressedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availablePressedTitleTextColor:slimPosterBlockAvailablePressedTitleTextColor", e)
        }
        try {
            // This stores the second-title opacity for the available group. Because of the name
            // order, it runs between the pressed colors and the title-icon key.
            availableSecondTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockAvailableSecondTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableSecondTitleOpacity:slimPosterBlockAvailableSecondTitleOpacity", e)
        }
        try {
            // Resources.getString throws Resources.NotFoundException for a missing id, and the
            // catch reports it. A present string is stored unchanged, with no trimming or
            // validation.
            availableTitleIconColorKey = resources.getString(R.string.slimPosterBlockAvailableTitleIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTitleIconColorKey:slimPosterBlockAvailableTitleIconColorKey", e)
        }
        try {
            availableTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockAvailableTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTitleOpacity:slimPosterBlockAvailableTitleOpacity", e)
        }
        try {
            // Touched colors, like the hovered ones, are only resolved as a check and have no
            // field to receive them.
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableTouchedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedSecondTitleTextColor:slimPosterBlockAvailableTouchedSecondTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableTouchedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedTextSectionFillColor:slimPosterBlockAvailableTouchedTextSectionFillColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockAvailableTouchedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: availableTouchedTitleTextColor:slimPosterBlockAvailableTouchedTitleTextColor", e)
        }
        try {
            // getDimensionPixelSize rounds to the nearest pixel and keeps any non-zero value at
            // least one pixel. For example, 2.5px gives 3, 0.3px gives 1, and -0.3px gives -1.
            resources.getDimensionPixelSize(R.dimen.slimPosterBlockExtraItemGapX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraItemGapX:slimPosterBlockExtraItemGapX", e)
        }
        try {
            // getInteger reads an integer resource, and the result fills extraLineCountMax. If the
            // id points to a resource of another type, the exception lands in this catch instead.
            extraLineCountMax = resources.getInteger(R.integer.slimPosterBlockExtraLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraLineCountMax:slimPosterBlockExtraLineCountMax", e)
        }
        try {
            // getBoolean requires a bool resource. The value itself only checks that the resource
            // resolves, since no field receives it.
            resources.getBoolean(R.bool.slimPosterBlockExtraStubHasBlinkAnimation)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraStubHasBlinkAnimation:slimPosterBlockExtraStubHasBlinkAnimation", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.slimPosterBlockExtraStubHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraStubHeight:slimPosterBlockExtraStubHeight", e)
        }
        try {
            // getDimensionPixelOffset truncates toward zero instead of rounding. For example,
            // 2.7px gives 2, and 0.4px gives 0, so a very small offset can vanish.
            resources.getDimensionPixelOffset(R.dimen.slimPosterBlockExtraStubOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraStubOffsetBottom:slimPosterBlockExtraStubOffsetBottom", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.slimPosterBlockExtraStubOffsetTop)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraStubOffsetTop:slimPosterBlockExtraStubOffsetTop", e)
        }
        try {
            // The percentage is read as a whole number with getInteger. Nothing here limits it to
            // the 0 to 100 range.
            resources.getInteger(R.integer.slimPosterBlockExtraStubWidthPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraStubWidthPercentage:slimPosterBlockExtraStubWidthPercentage", e)
        }
        // No lookup happens in this block. R.style constants are fixed at build time, so the
        // assignment does not throw, and extraTypo is set as soon as the line runs.
        try {
            // style resource id
            extraTypo = R.style.ui_kit_slim_poster_block_extra_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: extraTypo:slimPosterBlockExtraTypo", e)
        }
        try {
            // Scale ratios exist for each interaction state (focused, hovered, idle, pressed,
            // touched) and each part (no-photo poster, poster plate, poster, whole block). They
            // all go through the same float reader, and none of them is stored in a field.
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockFocusedNoPhotoPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedNoPhotoPosterScaleRatio:slimPosterBlockFocusedNoPhotoPosterScaleRatio", e)
        }
        try {
            // Vertical shift percentages come through getInteger. Like the scale ratios beside
            // them, they are resolved only to confirm the resource is readable.
            resources.getInteger(R.integer.slimPosterBlockFocusedNoPhotoPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedNoPhotoPosterShiftYPercentage:slimPosterBlockFocusedNoPhotoPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockFocusedPosterPlateScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterPlateScaleRatio:slimPosterBlockFocusedPosterPlateScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockFocusedPosterPlateShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterPlateShiftYPercentage:slimPosterBlockFocusedPosterPlateShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockFocusedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterScaleRatio:slimPosterBlockFocusedPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockFocusedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedPosterShiftYPercentage:slimPosterBlockFocusedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockFocusedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedScaleRatio:slimPosterBlockFocusedScaleRatio", e)
        }
        try {
            // Of the five transition durations, only focused, idle and pressed are assigned. The
            // hovered and touched durations are looked up as checks.
            focusedTransitionDuration = resources.getInteger(R.integer.slimPosterBlockFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:slimPosterBlockFocusedTransitionDuration", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockHoveredNoPhotoPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredNoPhotoPosterScaleRatio:slimPosterBlockHoveredNoPhotoPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockHoveredNoPhotoPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredNoPhotoPosterShiftYPercentage:slimPosterBlockHoveredNoPhotoPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockHoveredPosterPlateScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterPlateScaleRatio:slimPosterBlockHoveredPosterPlateScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockHoveredPosterPlateShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterPlateShiftYPercentage:slimPosterBlockHoveredPosterPlateShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockHoveredPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterScaleRatio:slimPosterBlockHoveredPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockHoveredPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredPosterShiftYPercentage:slimPosterBlockHoveredPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockHoveredScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredScaleRatio:slimPosterBlockHoveredScaleRatio", e)
        }
        try {
            // The hovered duration is read the same way as the stored durations, but no field
            // receives it.
            resources.getInteger(R.integer.slimPosterBlockHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:slimPosterBlockHoveredTransitionDuration", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockIdleNoPhotoPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleNoPhotoPosterScaleRatio:slimPosterBlockIdleNoPhotoPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockIdleNoPhotoPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleNoPhotoPosterShiftYPercentage:slimPosterBlockIdleNoPhotoPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockIdlePosterPlateScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterPlateScaleRatio:slimPosterBlockIdlePosterPlateScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockIdlePosterPlateShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterPlateShiftYPercentage:slimPosterBlockIdlePosterPlateShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockIdlePosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterScaleRatio:slimPosterBlockIdlePosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockIdlePosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idlePosterShiftYPercentage:slimPosterBlockIdlePosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockIdleScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleScaleRatio:slimPosterBlockIdleScaleRatio", e)
        }
        try {
            // idleTransitionDuration is filled here. It is the second of the three durations that
            // a caller can read back from this object.
            idleTransitionDuration = resources.getInteger(R.integer.slimPosterBlockIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:slimPosterBlockIdleTransitionDuration", e)
        }
        try {
            // The locked group repeats the available group's reads against the
            // slimPosterBlockLocked keys and fills the locked fields in the same order.
            lockedExtraOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockLockedExtraOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedExtraOpacity:slimPosterBlockLockedExtraOpacity", e)
        }
        try {
            lockedFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedFocusedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedSecondTitleTextColor:slimPosterBlockLockedFocusedSecondTitleTextColor", e)
        }
        try {
            lockedFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedFocusedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedTextSectionFillColor:slimPosterBlockLockedFocusedTextSectionFillColor", e)
        }
        try {
            lockedFocusedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedFocusedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedFocusedTitleTextColor:slimPosterBlockLockedFocusedTitleTextColor", e)
        }
        try {
            // As in the available group, the locked hovered colors are checks that fill no field.
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedHoveredSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredSecondTitleTextColor:slimPosterBlockLockedHoveredSecondTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedHoveredTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredTextSectionFillColor:slimPosterBlockLockedHoveredTextSectionFillColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedHoveredTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedHoveredTitleTextColor:slimPosterBlockLockedHoveredTitleTextColor", e)
        }
        try {
            lockedIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedIdleSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleSecondTitleTextColor:slimPosterBlockLockedIdleSecondTitleTextColor", e)
        }
        try {
            lockedIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedIdleTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleTextSectionFillColor:slimPosterBlockLockedIdleTextSectionFillColor", e)
        }
        try {
            lockedIdleTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedIdleTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedIdleTitleTextColor:slimPosterBlockLockedIdleTitleTextColor", e)
        }
        try {
            lockedPressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedPressedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedSecondTitleTextColor:slimPosterBlockLockedPressedSecondTitleTextColor", e)
        }
        try {
            lockedPressedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedPressedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedTextSectionFillColor:slimPosterBlockLockedPressedTextSectionFillColor", e)
        }
        try {
            lockedPressedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockLockedPressedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedPressedTitleTextColor:slimPosterBlockLockedPressedTitleTextColor", e)
        }
        try {
            lockedSecondTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockLockedSecondTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedSecondTitleOpacity:slimPosterBlockLockedSecondTitleOpacity", e)
        }
        try {
            // lockedTitleIconColorKey is stored as the raw string, the same as the available key.
            // Its position between the two locked opacities comes from the field-name order.
            lockedTitleIconColorKey = resources.getString(R.string.slimPosterBlockLockedTitleIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTitleIconColorKey:slimPosterBlockLockedTitleIconColorKey", e)
        }
        try {
            lockedTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockLockedTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTitleOpacity:slimPosterBlockLockedTitleOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedTouchedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedSecondTitleTextColor:slimPosterBlockLockedTouchedSecondTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedTouchedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedTextSectionFillColor:slimPosterBlockLockedTouchedTextSectionFillColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockLockedTouchedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: lockedTouchedTitleTextColor:slimPosterBlockLockedTouchedTitleTextColor", e)
        }
        try {
            // The origin-point string is fetched but not parsed. This block therefore reports only
            // a missing or wrongly typed resource, not a problem with the string's content.
            resources.getString(R.string.slimPosterBlockNoPhotoPosterScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: noPhotoPosterScaleOriginPoint:slimPosterBlockNoPhotoPosterScaleOriginPoint", e)
        }
        try {
            resources.getString(R.string.slimPosterBlockPosterPlateScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterPlateScaleOriginPoint:slimPosterBlockPosterPlateScaleOriginPoint", e)
        }
        try {
            resources.getString(R.string.slimPosterBlockPosterScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: posterScaleOriginPoint:slimPosterBlockPosterScaleOriginPoint", e)
        }
        try {
            // The pressed scale and shift values follow the same pattern as the focused, hovered
            // and idle ones: a float reader for ratios, getInteger for percentages, and no stored
            // result.
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockPressedNoPhotoPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedNoPhotoPosterScaleRatio:slimPosterBlockPressedNoPhotoPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockPressedNoPhotoPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedNoPhotoPosterShiftYPercentage:slimPosterBlockPressedNoPhotoPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockPressedPosterPlateScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterPlateScaleRatio:slimPosterBlockPressedPosterPlateScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockPressedPosterPlateShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterPlateShiftYPercentage:slimPosterBlockPressedPosterPlateShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockPressedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterScaleRatio:slimPosterBlockPressedPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockPressedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedPosterShiftYPercentage:slimPosterBlockPressedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockPressedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedScaleRatio:slimPosterBlockPressedScaleRatio", e)
        }
        try {
            // pressedTransitionDuration is the last of the three stored durations. Together, the
            // three durations cover the idle, focused and pressed states of the color fields.
            pressedTransitionDuration = resources.getInteger(R.integer.slimPosterBlockPressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:slimPosterBlockPressedTransitionDuration", e)
        }
        try {
            // This is the block-wide origin point, read as an unparsed string, like the three
            // part-specific origin points before it.
            resources.getString(R.string.slimPosterBlockScaleOriginPoint)
        } catch (e: Exception) {
            Assert.fail("Can't read field: scaleOriginPoint:slimPosterBlockScaleOriginPoint", e)
        }
        try {
            // secondTitleLineCountMax comes from getInteger. No minimum is applied, so a resource
            // value of 0 is stored as 0.
            secondTitleLineCountMax = resources.getInteger(R.integer.slimPosterBlockSecondTitleLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: secondTitleLineCountMax:slimPosterBlockSecondTitleLineCountMax", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.slimPosterBlockSecondTitleOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: secondTitleOffsetBottom:slimPosterBlockSecondTitleOffsetBottom", e)
        }
        try {
            // secondTitleTypo stores the style id directly. No attribute is resolved from the
            // style at this point.
            secondTitleTypo = R.style.ui_kit_slim_poster_block_second_title_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: secondTitleTypo:slimPosterBlockSecondTitleTypo", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.slimPosterBlockTitleBulbHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBulbHeight:slimPosterBlockTitleBulbHeight", e)
        }
        try {
            // Unlike the origin points, this string goes through DsGravity.parseGravityY. An
            // exception thrown while parsing is therefore reported too, and the parsed result is
            // not kept.
            DsGravity.parseGravityY(resources.getString(R.string.slimPosterBlockTitleBulbInlineGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBulbInlineGravityY:slimPosterBlockTitleBulbInlineGravityY", e)
        }
        try {
            resources.getBoolean(R.bool.slimPosterBlockTitleBulbIsShadowEnabled)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBulbIsShadowEnabled:slimPosterBlockTitleBulbIsShadowEnabled", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.slimPosterBlockTitleBulbOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBulbOffsetRight:slimPosterBlockTitleBulbOffsetRight", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.slimPosterBlockTitleBulbWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleBulbWidth:slimPosterBlockTitleBulbWidth", e)
        }
        try {
            // The title-icon gravity is checked the same way as the bulb gravity, by parsing the
            // string and keeping no result.
            DsGravity.parseGravityY(resources.getString(R.string.slimPosterBlockTitleIconInlineGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleIconInlineGravityY:slimPosterBlockTitleIconInlineGravityY", e)
        }
        try {
            // titleIconOffsetRight uses the truncating offset read. A resolved 5.9px becomes 5,
            // not 6.
            titleIconOffsetRight = resources.getDimensionPixelOffset(R.dimen.slimPosterBlockTitleIconOffsetRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleIconOffsetRight:slimPosterBlockTitleIconOffsetRight", e)
        }
        try {
            // titleIconShiftY uses the rounding size read, even though a shift may be negative. A
            // resolved -1.5px becomes -2, and -0.2px becomes -1, never 0.
            titleIconShiftY = resources.getDimensionPixelSize(R.dimen.slimPosterBlockTitleIconShiftY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleIconShiftY:slimPosterBlockTitleIconShiftY", e)
        }
        try {
            // titleIconSize rounds the same way. A resolved 23.5px becomes 24, and any non-zero
            // size is at least 1.
            titleIconSize = resources.getDimensionPixelSize(R.dimen.slimPosterBlockTitleIconSize)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleIconSize:slimPosterBlockTitleIconSize", e)
        }
        try {
            resources.getDimensionPixelSize(R.dimen.slimPosterBlockTitleIconSpaceX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleIconSpaceX:slimPosterBlockTitleIconSpaceX", e)
        }
        try {
            // titleLineCountMax is read with getInteger. It has the same lack of range checks as
            // the extra and second-title limits.
            titleLineCountMax = resources.getInteger(R.integer.slimPosterBlockTitleLineCountMax)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleLineCountMax:slimPosterBlockTitleLineCountMax", e)
        }
        try {
            resources.getDimensionPixelOffset(R.dimen.slimPosterBlockTitleOffsetBottom)
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleOffsetBottom:slimPosterBlockTitleOffsetBottom", e)
        }
        try {
            // titleTypo stores the style id directly. A valid resource id is never 0.
            titleTypo = R.style.ui_kit_slim_poster_block_title_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: titleTypo:slimPosterBlockTitleTypo", e)
        }
        try {
            // The touched scale and shift values close out the interaction states. They are read
            // with the same two methods and have no fields.
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockTouchedNoPhotoPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedNoPhotoPosterScaleRatio:slimPosterBlockTouchedNoPhotoPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockTouchedNoPhotoPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedNoPhotoPosterShiftYPercentage:slimPosterBlockTouchedNoPhotoPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockTouchedPosterPlateScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterPlateScaleRatio:slimPosterBlockTouchedPosterPlateScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockTouchedPosterPlateShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterPlateShiftYPercentage:slimPosterBlockTouchedPosterPlateShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockTouchedPosterScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterScaleRatio:slimPosterBlockTouchedPosterScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockTouchedPosterShiftYPercentage)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedPosterShiftYPercentage:slimPosterBlockTouchedPosterShiftYPercentage", e)
        }
        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockTouchedScaleRatio)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedScaleRatio:slimPosterBlockTouchedScaleRatio", e)
        }
        try {
            resources.getInteger(R.integer.slimPosterBlockTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:slimPosterBlockTouchedTransitionDuration", e)
        }
        try {
            // The upcoming group repeats the available group's reads against the
            // slimPosterBlockUpcoming keys, filling the upcoming fields.
            upcomingExtraOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockUpcomingExtraOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingExtraOpacity:slimPosterBlockUpcomingExtraOpacity", e)
        }
        try {
            upcomingFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingFocusedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedSecondTitleTextColor:slimPosterBlockUpcomingFocusedSecondTitleTextColor", e)
        }
        try {
            upcomingFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingFocusedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedTextSectionFillColor:slimPosterBlockUpcomingFocusedTextSectionFillColor", e)
        }
        try {
            upcomingFocusedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingFocusedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingFocusedTitleTextColor:slimPosterBlockUpcomingFocusedTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingHoveredSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredSecondTitleTextColor:slimPosterBlockUpcomingHoveredSecondTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingHoveredTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredTextSectionFillColor:slimPosterBlockUpcomingHoveredTextSectionFillColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingHoveredTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingHoveredTitleTextColor:slimPosterBlockUpcomingHoveredTitleTextColor", e)
        }
        try {
            upcomingIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingIdleSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleSecondTitleTextColor:slimPosterBlockUpcomingIdleSecondTitleTextColor", e)
        }
        try {
            upcomingIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingIdleTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleTextSectionFillColor:slimPosterBlockUpcomingIdleTextSectionFillColor", e)
        }
        try {
            upcomingIdleTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingIdleTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingIdleTitleTextColor:slimPosterBlockUpcomingIdleTitleTextColor", e)
        }
        try {
            upcomingPressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingPressedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedSecondTitleTextColor:slimPosterBlockUpcomingPressedSecondTitleTextColor", e)
        }
        try {
            upcomingPressedTextSectionFillColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingPressedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedTextSectionFillColor:slimPosterBlockUpcomingPressedTextSectionFillColor", e)
        }
        try {
            upcomingPressedTitleTextColor = ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingPressedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingPressedTitleTextColor:slimPosterBlockUpcomingPressedTitleTextColor", e)
        }
        try {
            upcomingSecondTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockUpcomingSecondTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingSecondTitleOpacity:slimPosterBlockUpcomingSecondTitleOpacity", e)
        }
        try {
            // upcomingTitleIconColorKey is a raw string, like the other two color keys. Nothing
            // here checks it against any color list.
            upcomingTitleIconColorKey = resources.getString(R.string.slimPosterBlockUpcomingTitleIconColorKey)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTitleIconColorKey:slimPosterBlockUpcomingTitleIconColorKey", e)
        }
        try {
            upcomingTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.slimPosterBlockUpcomingTitleOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTitleOpacity:slimPosterBlockUpcomingTitleOpacity", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingTouchedSecondTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedSecondTitleTextColor:slimPosterBlockUpcomingTouchedSecondTitleTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingTouchedTextSectionFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedTextSectionFillColor:slimPosterBlockUpcomingTouchedTextSectionFillColor", e)
        }
        try {
            // This is the last lookup. After it, each stored field holds either its resource value
            // or, if its lookup failed and Assert.fail returned, the value it had before this
            // call.
            ContextCompat.getColor(context, R.color.slimPosterBlockUpcomingTouchedTitleTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: upcomingTouchedTitleTextColor:slimPosterBlockUpcomingTouchedTitleTextColor", e)
        }
    }
}
