/*
 * Loads the fixed slim poster block's state-dependent style values from app resources into public
 * mutable fields, so later code can read plain Ints and Floats instead of resource ids. readCommon
 * walks a fixed list of resources in alphabetical order of field name. Colors go through
 * ContextCompat.getColor with the caller's Context, while floats, integers and strings go through
 * the passed Resources. Each lookup sits in its own try block, whose catch sends a "Can't read
 * field" message and the cause to Assert.fail. The fields keep their zero defaults until
 * readCommon runs, so callers must invoke it before reading them.
 */
package ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Hands the context and the R.styleable.UiKitFixedSlimPosterBlock attribute array to StyleReader.
 * The 36 fields below are public vars, so any holder of the reader can read them after readCommon
 * and can also overwrite them. The 27 color fields cover three availability prefixes (available,
 * locked, upcoming), each crossed with three interaction states (focused, idle, pressed) and three
 * parts (second title text, text section fill, title text). The remaining nine hold three
 * transition durations and six opacities, the opacities split between locked and upcoming.
 */
@StabilityInferred(parameters = 0)
class UiKitFixedSlimPosterBlockCommonFieldsStyleReader(context: Context) :
    StyleReader(context, R.styleable.UiKitFixedSlimPosterBlock) {
    /**
     * Color fields hold packed ARGB ints as returned by ContextCompat.getColor. Before readCommon
     * assigns one, it is 0, which as ARGB means alpha 0, so fully transparent black. An opaque
     * black resource would instead read as 0xFF000000, which is -16777216 as a signed Int.
     */
    var availableFocusedSecondTitleTextColor:Int = 0
    var availableFocusedTextSectionFillColor:Int = 0
    var availableFocusedTitleTextColor:Int = 0
    var availableIdleSecondTitleTextColor:Int = 0
    var availableIdleTextSectionFillColor:Int = 0
    var availableIdleTitleTextColor:Int = 0
    var availablePressedSecondTitleTextColor:Int = 0
    var availablePressedTextSectionFillColor:Int = 0
    var availablePressedTitleTextColor:Int = 0
    /**
     * Durations are the raw values of R.integer resources from Resources.getInteger. No unit
     * conversion or clamping happens in this class, so a resource value of 300 is stored as 300.
     */
    var focusedTransitionDuration:Int = 0
    var idleTransitionDuration:Int = 0
    /**
     * Opacity fields are Floats produced by ResourceUtils.readFloatFromResource from an R.integer
     * id. How the integer resource becomes a float is decided by ResourceUtils, not here. The
     * default is 0f until readCommon assigns a value.
     */
    var lockedExtraOpacity:Float = 0f
    /**
     * The locked color fields follow the same focused, idle and pressed by three-part pattern as
     * the available ones. readCommon fills them from the fixedSlimPosterBlockLocked color
     * resources.
     */
    var lockedFocusedSecondTitleTextColor:Int = 0
    var lockedFocusedTextSectionFillColor:Int = 0
    var lockedFocusedTitleTextColor:Int = 0
    var lockedIdleSecondTitleTextColor:Int = 0
    var lockedIdleTextSectionFillColor:Int = 0
    var lockedIdleTitleTextColor:Int = 0
    var lockedPressedSecondTitleTextColor:Int = 0
    var lockedPressedTextSectionFillColor:Int = 0
    var lockedPressedTitleTextColor:Int = 0
    /**
     * Locked title opacities are filled in readCommon right after the locked pressed colors,
     * because the lookups are sorted by field name.
     */
    var lockedSecondTitleOpacity:Float = 0f
    var lockedTitleOpacity:Float = 0f
    /**
     * Filled from fixedSlimPosterBlockPressedTransitionDuration. It sits after the locked fields
     * in declaration order, but readCommon fills it only after the no-photo and scale origin
     * lookups.
     */
    var pressedTransitionDuration:Int = 0
    /**
     * The upcoming fields mirror the locked ones: an extra opacity, nine state colors and two
     * title opacities. All are filled near the end of readCommon.
     */
    var upcomingExtraOpacity:Float = 0f
    var upcomingFocusedSecondTitleTextColor:Int = 0
    var upcomingFocusedTextSectionFillColor:Int = 0
    var upcomingFocusedTitleTextColor:Int = 0
    var upcomingIdleSecondTitleTextColor:Int = 0
    var upcomingIdleTextSectionFillColor:Int = 0
    var upcomingIdleTitleTextColor:Int = 0
    var upcomingPressedSecondTitleTextColor:Int = 0
    var upcomingPressedTextSectionFillColor:Int = 0
    var upcomingPressedTitleTextColor:Int = 0
    var upcomingSecondTitleOpacity:Float = 0f
    var upcomingTitleOpacity:Float = 0f

    /**
     * Reads every listed resource once per call. Colors are resolved through context, and the rest
     * through resources. Because each lookup has its own try/catch, a failed lookup does not abort
     * the method as long as Assert.fail returns normally: that field keeps its prior value and the
     * next lookup still runs. Calling readCommon again re-reads everything and overwrites the
     * assigned fields with fresh values, for example after a configuration change gives a
     * different Resources. Only Exception is caught, so an Error thrown during a lookup leaves the
     * method at once.
     */
    public override fun readCommon(context: Context, resources: Resources) {
        try {
            // readFloatFromResource receives an R.integer id rather than a dimen or fraction id.
            // Any Exception it throws while decoding ends up in the catch below.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockAvailableExtraOpacity)
        } catch (exception: Exception) {
            // The message joins the field name and the resource name with a colon, here
            // availableExtraOpacity and fixedSlimPosterBlockAvailableExtraOpacity. The caught
            // exception is passed along as the cause, so the original stack trace reaches Assert.
            Assert.fail("Can't read field: availableExtraOpacity:fixedSlimPosterBlockAvailableExtraOpacity", exception)
        }

        try {
            // ContextCompat.getColor resolves the color against the Context handed to readCommon,
            // not the one given to the constructor. A color resource that depends on the theme
            // therefore follows the caller's context. A missing id raises
            // Resources.NotFoundException, which the catch below handles.
            availableFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableFocusedSecondTitleTextColor)
        } catch (exception: Exception) {
            // If Assert.fail does not throw, availableFocusedSecondTitleTextColor stays at
            // whatever it held before. On a first call that is 0, transparent black.
            Assert.fail("Can't read field: availableFocusedSecondTitleTextColor:fixedSlimPosterBlockAvailableFocusedSecondTitleTextColor", exception)
        }

        try {
            // The text section fill color is read the same way as the text colors. It stays a
            // plain ARGB int with no alpha adjustment applied here.
            availableFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableFocusedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableFocusedTextSectionFillColor:fixedSlimPosterBlockAvailableFocusedTextSectionFillColor", exception)
        }

        try {
            availableFocusedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableFocusedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableFocusedTitleTextColor:fixedSlimPosterBlockAvailableFocusedTitleTextColor", exception)
        }

        try {
            // Hovered colors come between Focused and Idle because the lookups run in alphabetical
            // order of state name. Each one's failure is reported the same way as for the assigned
            // fields.
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableHoveredSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableHoveredSecondTitleTextColor:fixedSlimPosterBlockAvailableHoveredSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableHoveredTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableHoveredTextSectionFillColor:fixedSlimPosterBlockAvailableHoveredTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableHoveredTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableHoveredTitleTextColor:fixedSlimPosterBlockAvailableHoveredTitleTextColor", exception)
        }

        try {
            // The idle colors for the available state begin here, in the same three-part order as
            // the focused ones: second title, text section fill, title.
            availableIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableIdleSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableIdleSecondTitleTextColor:fixedSlimPosterBlockAvailableIdleSecondTitleTextColor", exception)
        }

        try {
            availableIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableIdleTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableIdleTextSectionFillColor:fixedSlimPosterBlockAvailableIdleTextSectionFillColor", exception)
        }

        try {
            availableIdleTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableIdleTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableIdleTitleTextColor:fixedSlimPosterBlockAvailableIdleTitleTextColor", exception)
        }

        try {
            // The pressed colors follow the idle ones. After them come the two available opacities
            // and the touched colors, keeping the name-sorted order.
            availablePressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailablePressedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availablePressedSecondTitleTextColor:fixedSlimPosterBlockAvailablePressedSecondTitleTextColor", exception)
        }

        try {
            availablePressedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailablePressedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availablePressedTextSectionFillColor:fixedSlimPosterBlockAvailablePressedTextSectionFillColor", exception)
        }

        try {
            availablePressedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailablePressedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availablePressedTitleTextColor:fixedSlimPosterBlockAvailablePressedTitleTextColor", exception)
        }

        try {
            // The second title opacity goes through the same float conversion as the extra
            // opacity. A failure here is reported under the availableSecondTitleOpacity name.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockAvailableSecondTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableSecondTitleOpacity:fixedSlimPosterBlockAvailableSecondTitleOpacity", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockAvailableTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableTitleOpacity:fixedSlimPosterBlockAvailableTitleOpacity", exception)
        }

        try {
            // Touched colors are the last color group for the available prefix, again sorted after
            // Pressed by name. Missing ids are reported through the same catch pattern.
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableTouchedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableTouchedSecondTitleTextColor:fixedSlimPosterBlockAvailableTouchedSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableTouchedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableTouchedTextSectionFillColor:fixedSlimPosterBlockAvailableTouchedTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockAvailableTouchedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: availableTouchedTitleTextColor:fixedSlimPosterBlockAvailableTouchedTitleTextColor", exception)
        }

        try {
            // The scale ratios for the poster, the no-photo poster and the whole block are read
            // per interaction state, starting here with the focused ones. Each is a float taken
            // from an R.integer id.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockFocusedNoPhotoPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedNoPhotoPosterScaleRatio:fixedSlimPosterBlockFocusedNoPhotoPosterScaleRatio", exception)
        }

        try {
            // Resources.getInteger returns the stored value unchanged. A shift percentage of 10,
            // for instance, comes back as 10, not 0.1: nothing in this class divides it by 100.
            resources.getInteger(R.integer.fixedSlimPosterBlockFocusedNoPhotoPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedNoPhotoPosterShiftYPercentage:fixedSlimPosterBlockFocusedNoPhotoPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockFocusedPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedPosterScaleRatio:fixedSlimPosterBlockFocusedPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockFocusedPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedPosterShiftYPercentage:fixedSlimPosterBlockFocusedPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockFocusedScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedScaleRatio:fixedSlimPosterBlockFocusedScaleRatio", exception)
        }

        try {
            // Resources.getInteger throws Resources.NotFoundException for an unknown id and does
            // not fall back to a default. In that case focusedTransitionDuration keeps its
            // previous value if Assert.fail returns.
            focusedTransitionDuration = resources.getInteger(R.integer.fixedSlimPosterBlockFocusedTransitionDuration)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:fixedSlimPosterBlockFocusedTransitionDuration", exception)
        }

        try {
            // The hovered scale and shift lookups repeat the focused pattern, in the same order:
            // no-photo scale, no-photo shift, poster scale, poster shift, block scale, duration.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockHoveredNoPhotoPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredNoPhotoPosterScaleRatio:fixedSlimPosterBlockHoveredNoPhotoPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockHoveredNoPhotoPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredNoPhotoPosterShiftYPercentage:fixedSlimPosterBlockHoveredNoPhotoPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockHoveredPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredPosterScaleRatio:fixedSlimPosterBlockHoveredPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockHoveredPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredPosterShiftYPercentage:fixedSlimPosterBlockHoveredPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockHoveredScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredScaleRatio:fixedSlimPosterBlockHoveredScaleRatio", exception)
        }

        try {
            // The hovered transition duration is read with the same getInteger call as the focused
            // one. A failure is reported under hoveredTransitionDuration.
            resources.getInteger(R.integer.fixedSlimPosterBlockHoveredTransitionDuration)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:fixedSlimPosterBlockHoveredTransitionDuration", exception)
        }

        try {
            // The idle lookups follow the same six-step pattern. They end with
            // idleTransitionDuration, which is assigned to its field.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockIdleNoPhotoPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idleNoPhotoPosterScaleRatio:fixedSlimPosterBlockIdleNoPhotoPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockIdleNoPhotoPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idleNoPhotoPosterShiftYPercentage:fixedSlimPosterBlockIdleNoPhotoPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockIdlePosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idlePosterScaleRatio:fixedSlimPosterBlockIdlePosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockIdlePosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idlePosterShiftYPercentage:fixedSlimPosterBlockIdlePosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockIdleScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idleScaleRatio:fixedSlimPosterBlockIdleScaleRatio", exception)
        }

        try {
            // Idle duration is read like the focused one. It is one of the three durations this
            // class exposes, together with focused and pressed.
            idleTransitionDuration = resources.getInteger(R.integer.fixedSlimPosterBlockIdleTransitionDuration)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:fixedSlimPosterBlockIdleTransitionDuration", exception)
        }

        try {
            // From here the locked lookups start. The extra opacity comes first because "Extra"
            // sorts before "Focused".
            lockedExtraOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockLockedExtraOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedExtraOpacity:fixedSlimPosterBlockLockedExtraOpacity", exception)
        }

        try {
            // Locked colors resolve through the same context as the available ones. Changing the
            // theme of that context therefore changes these values on the next readCommon call.
            lockedFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedFocusedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedFocusedSecondTitleTextColor:fixedSlimPosterBlockLockedFocusedSecondTitleTextColor", exception)
        }

        try {
            lockedFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedFocusedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedFocusedTextSectionFillColor:fixedSlimPosterBlockLockedFocusedTextSectionFillColor", exception)
        }

        try {
            lockedFocusedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedFocusedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedFocusedTitleTextColor:fixedSlimPosterBlockLockedFocusedTitleTextColor", exception)
        }

        try {
            // Locked hovered colors are reported on failure like every other lookup. They sit
            // between the locked focused and idle colors in name order.
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedHoveredSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedHoveredSecondTitleTextColor:fixedSlimPosterBlockLockedHoveredSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedHoveredTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedHoveredTextSectionFillColor:fixedSlimPosterBlockLockedHoveredTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedHoveredTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedHoveredTitleTextColor:fixedSlimPosterBlockLockedHoveredTitleTextColor", exception)
        }

        try {
            // The locked idle colors fill the three idle fields in the order second title, text
            // section fill, title.
            lockedIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedIdleSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedIdleSecondTitleTextColor:fixedSlimPosterBlockLockedIdleSecondTitleTextColor", exception)
        }

        try {
            lockedIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedIdleTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedIdleTextSectionFillColor:fixedSlimPosterBlockLockedIdleTextSectionFillColor", exception)
        }

        try {
            lockedIdleTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedIdleTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedIdleTitleTextColor:fixedSlimPosterBlockLockedIdleTitleTextColor", exception)
        }

        try {
            // The locked pressed colors come next, then the two locked opacities. They follow name
            // order, not the order in which the fields are declared.
            lockedPressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedPressedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedPressedSecondTitleTextColor:fixedSlimPosterBlockLockedPressedSecondTitleTextColor", exception)
        }

        try {
            lockedPressedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedPressedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedPressedTextSectionFillColor:fixedSlimPosterBlockLockedPressedTextSectionFillColor", exception)
        }

        try {
            lockedPressedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedPressedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedPressedTitleTextColor:fixedSlimPosterBlockLockedPressedTitleTextColor", exception)
        }

        try {
            // Locked opacities use the same ResourceUtils float conversion. A missing resource
            // leaves the field at 0f on a first call if Assert.fail returns.
            lockedSecondTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockLockedSecondTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedSecondTitleOpacity:fixedSlimPosterBlockLockedSecondTitleOpacity", exception)
        }

        try {
            lockedTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockLockedTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedTitleOpacity:fixedSlimPosterBlockLockedTitleOpacity", exception)
        }

        try {
            // The locked touched colors close the locked group. After them the reads switch to
            // strings and the pressed and touched geometry values.
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedTouchedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedTouchedSecondTitleTextColor:fixedSlimPosterBlockLockedTouchedSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedTouchedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedTouchedTextSectionFillColor:fixedSlimPosterBlockLockedTouchedTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockLockedTouchedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: lockedTouchedTitleTextColor:fixedSlimPosterBlockLockedTouchedTitleTextColor", exception)
        }

        try {
            // Resources.getString returns the string resource as it is, and a missing id raises
            // Resources.NotFoundException. The string is not parsed or checked in this class.
            resources.getString(R.string.fixedSlimPosterBlockNoPhotoPosterScaleOriginPoint)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: noPhotoPosterScaleOriginPoint:fixedSlimPosterBlockNoPhotoPosterScaleOriginPoint", exception)
        }

        try {
            // The poster and the no-photo poster each have a separate scale origin string, read
            // back to back. The block's own scaleOriginPoint is read later, after the pressed
            // values.
            resources.getString(R.string.fixedSlimPosterBlockPosterScaleOriginPoint)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: posterScaleOriginPoint:fixedSlimPosterBlockPosterScaleOriginPoint", exception)
        }

        try {
            // The pressed geometry follows the same six-step pattern as focused, hovered and idle.
            // It ends with pressedTransitionDuration, which is assigned to its field.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockPressedNoPhotoPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedNoPhotoPosterScaleRatio:fixedSlimPosterBlockPressedNoPhotoPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockPressedNoPhotoPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedNoPhotoPosterShiftYPercentage:fixedSlimPosterBlockPressedNoPhotoPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockPressedPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedPosterScaleRatio:fixedSlimPosterBlockPressedPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockPressedPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedPosterShiftYPercentage:fixedSlimPosterBlockPressedPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockPressedScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedScaleRatio:fixedSlimPosterBlockPressedScaleRatio", exception)
        }

        try {
            // The pressed duration comes from getInteger like the other durations. A failure
            // leaves the prior value in place if Assert.fail returns.
            pressedTransitionDuration = resources.getInteger(R.integer.fixedSlimPosterBlockPressedTransitionDuration)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:fixedSlimPosterBlockPressedTransitionDuration", exception)
        }

        try {
            // This scale origin string is the third and last string lookup. It sits between the
            // pressed and touched groups because of name order.
            resources.getString(R.string.fixedSlimPosterBlockScaleOriginPoint)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: scaleOriginPoint:fixedSlimPosterBlockScaleOriginPoint", exception)
        }

        try {
            // The touched geometry follows the same pattern as the other interaction states, each
            // read with its matching float or integer call.
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockTouchedNoPhotoPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedNoPhotoPosterScaleRatio:fixedSlimPosterBlockTouchedNoPhotoPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockTouchedNoPhotoPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedNoPhotoPosterShiftYPercentage:fixedSlimPosterBlockTouchedNoPhotoPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockTouchedPosterScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedPosterScaleRatio:fixedSlimPosterBlockTouchedPosterScaleRatio", exception)
        }

        try {
            resources.getInteger(R.integer.fixedSlimPosterBlockTouchedPosterShiftYPercentage)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedPosterShiftYPercentage:fixedSlimPosterBlockTouchedPosterShiftYPercentage", exception)
        }

        try {
            ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockTouchedScaleRatio)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedScaleRatio:fixedSlimPosterBlockTouchedScaleRatio", exception)
        }

        try {
            // The touched duration is read with getInteger like the other three. Failures are
            // reported under touchedTransitionDuration.
            resources.getInteger(R.integer.fixedSlimPosterBlockTouchedTransitionDuration)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:fixedSlimPosterBlockTouchedTransitionDuration", exception)
        }

        try {
            // The upcoming group starts with its extra opacity, mirroring the locked group's
            // order.
            upcomingExtraOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockUpcomingExtraOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingExtraOpacity:fixedSlimPosterBlockUpcomingExtraOpacity", exception)
        }

        try {
            // Upcoming colors resolve through the caller's context exactly like the available and
            // locked ones. They use the same focused, hovered, idle, pressed, touched order.
            upcomingFocusedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingFocusedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingFocusedSecondTitleTextColor:fixedSlimPosterBlockUpcomingFocusedSecondTitleTextColor", exception)
        }

        try {
            upcomingFocusedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingFocusedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingFocusedTextSectionFillColor:fixedSlimPosterBlockUpcomingFocusedTextSectionFillColor", exception)
        }

        try {
            upcomingFocusedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingFocusedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingFocusedTitleTextColor:fixedSlimPosterBlockUpcomingFocusedTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingHoveredSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingHoveredSecondTitleTextColor:fixedSlimPosterBlockUpcomingHoveredSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingHoveredTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingHoveredTextSectionFillColor:fixedSlimPosterBlockUpcomingHoveredTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingHoveredTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingHoveredTitleTextColor:fixedSlimPosterBlockUpcomingHoveredTitleTextColor", exception)
        }

        try {
            // The upcoming idle colors fill three fields, and the upcoming pressed colors follow.
            upcomingIdleSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingIdleSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingIdleSecondTitleTextColor:fixedSlimPosterBlockUpcomingIdleSecondTitleTextColor", exception)
        }

        try {
            upcomingIdleTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingIdleTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingIdleTextSectionFillColor:fixedSlimPosterBlockUpcomingIdleTextSectionFillColor", exception)
        }

        try {
            upcomingIdleTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingIdleTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingIdleTitleTextColor:fixedSlimPosterBlockUpcomingIdleTitleTextColor", exception)
        }

        try {
            upcomingPressedSecondTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingPressedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingPressedSecondTitleTextColor:fixedSlimPosterBlockUpcomingPressedSecondTitleTextColor", exception)
        }

        try {
            upcomingPressedTextSectionFillColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingPressedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingPressedTextSectionFillColor:fixedSlimPosterBlockUpcomingPressedTextSectionFillColor", exception)
        }

        try {
            upcomingPressedTitleTextColor = ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingPressedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingPressedTitleTextColor:fixedSlimPosterBlockUpcomingPressedTitleTextColor", exception)
        }

        try {
            // The upcoming opacities are read through ResourceUtils like the locked ones. Each
            // failure is reported under its own field name.
            upcomingSecondTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockUpcomingSecondTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingSecondTitleOpacity:fixedSlimPosterBlockUpcomingSecondTitleOpacity", exception)
        }

        try {
            upcomingTitleOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.fixedSlimPosterBlockUpcomingTitleOpacity)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingTitleOpacity:fixedSlimPosterBlockUpcomingTitleOpacity", exception)
        }

        try {
            // The upcoming touched colors are the final lookups. Once the last one finishes,
            // readCommon returns with no summary check, so any field whose lookup failed keeps its
            // earlier value.
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingTouchedSecondTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingTouchedSecondTitleTextColor:fixedSlimPosterBlockUpcomingTouchedSecondTitleTextColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingTouchedTextSectionFillColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingTouchedTextSectionFillColor:fixedSlimPosterBlockUpcomingTouchedTextSectionFillColor", exception)
        }

        try {
            ContextCompat.getColor(context, R.color.fixedSlimPosterBlockUpcomingTouchedTitleTextColor)
        } catch (exception: Exception) {
            Assert.fail("Can't read field: upcomingTouchedTitleTextColor:fixedSlimPosterBlockUpcomingTouchedTitleTextColor", exception)
        }

    }

    /**
     * The TypedArray built for the styleable given to the constructor is not read here. Every
     * field of this reader gets its value only from readCommon.
     */
    public override fun readStyled(array: TypedArray) {
    }
}
