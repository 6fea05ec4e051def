/*
 * Loads the look of a simple tile into public fields from two sources: shared app resources
 * (strings, dimens, integers, colors and a style id) in readCommon, and per-style attributes from
 * a TypedArray in readStyled. Both methods override hooks of StyleReader, which gets the context
 * and the UiKitSimpleTile styleable from the constructor. Every value sits in its own try/catch
 * that hands a "field:resource" message and the cause to Assert.fail. Many values are read only so
 * that a broken resource is noticed, and are then dropped. The fields are mutable @JvmField vars,
 * and each keeps its zero default until a read stores into it.
 */
package ru.valvonex.uikit.generated.stylereaders

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * The styleable passed to StyleReader must be the one whose UiKitSimpleTile_* indices readStyled
 * uses. A field left at 0 looks the same as a resource that really resolved to 0, because a failed
 * read and a missing value both leave the default in place.
 */
@StabilityInferred(parameters = 1)
class UiKitSimpleTileStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitSimpleTile) {

    /**
     * This and the next five fill colors are color ints from ContextCompat.getColor in readCommon.
     * A default of 0 has zero alpha, so a tile whose read failed paints no visible fill. The
     * hovered and touched fill colors are read but not kept, so only focused, idle and pressed
     * have fields.
     */
    @JvmField
    var unselectedFocusedFillColor: Int = 0x00000000
    @JvmField
    var unselectedIdleFillColor: Int = 0x00000000
    @JvmField
    var unselectedPressedFillColor: Int = 0x00000000
    @JvmField
    var selectedFocusedFillColor: Int = 0x00000000
    @JvmField
    var selectedIdleFillColor: Int = 0x00000000
    @JvmField
    var selectedPressedFillColor: Int = 0x00000000
    /**
     * Holds what DsGravity.parseGravityX returns for a string resource. If getString or the parser
     * throws, the field stays 0, and 0 carries no meaning of its own here.
     */
    @JvmField
    var captionGravityX: Int = 0
    /**
     * Set from the string resource by DsGravity.parseGravityY, the same way as captionGravityX.
     */
    @JvmField
    var captionGravityY: Int = 0
    /**
     * Holds a style resource id and not resolved text attributes. Whoever uses the reader must
     * apply the style to get the typeface, size and so on.
     */
    @JvmField
    var captionTypo: Int = 0
    /**
     * This one caption color is kept for every state. The forty enabled and disabled caption and
     * fill colors per state are only checked and then dropped.
     */
    @JvmField
    var captionTextColor: Int = 0x00000000
    /**
     * Set in readCommon from a dimen with getDimensionPixelSize, so it is the same for every tile.
     * The hex zero is just 0 pixels.
     */
    @JvmField
    var padLeft: Int = 0x00000000
    /**
     * Read the same way as padLeft, from a shared dimen and not from the per-style attributes.
     */
    @JvmField
    var padRight: Int = 0x00000000
    /**
     * Set in readStyled from a TypedArray attribute, so unlike left and right padding it can
     * differ per style. An absent attribute gives 0.
     */
    @JvmField
    var padTop: Int = 0x00000000
    /**
     * Comes from the TypedArray with a default of 0, the same as padTop.
     */
    @JvmField
    var padBottom: Int = 0x00000000
    /**
     * Set from the heightMin styled attribute. A missing attribute and a failed read both leave 0.
     */
    @JvmField
    var heightMin: Int = 0x00000000
    /**
     * A styled dimension in whole pixels, rounded by getDimensionPixelSize.
     */
    @JvmField
    var rounding: Int = 0x00000000
    /**
     * A float from an integer-namespace resource, converted by
     * ResourceUtils.readFloatFromResource. The stored format of the resource therefore depends on
     * that helper.
     */
    @JvmField
    var disabledOpacity: Float = 0.0f
    /**
     * Raw value of an integer resource. No unit conversion is done here. The focused, hovered and
     * pressed durations are read but not stored.
     */
    @JvmField
    var idleTransitionDuration: Int = 0x00000000
    /**
     * Read like idleTransitionDuration from an integer resource. It is the only other duration
     * that is kept.
     */
    @JvmField
    var touchedTransitionDuration: Int = 0x00000000

    // Values that are not kept are still read, so a broken resource gets reported.
    override fun readCommon(context: Context, resources: Resources) {
        // Colors go through ContextCompat with the context, while every other value goes through
        // resources, so both parameters must refer to the same configuration. The blocks are
        // ordered alphabetically by resource name and do not depend on each other, so adding one
        // means putting it in its alphabetical slot. Unless Assert.fail itself throws, a failed
        // block is followed by the next one.
        try {
            this.captionGravityX = DsGravity.parseGravityX(resources.getString(ru.valvonex.uikit.R.string.simpleTileCaptionGravityX))
        } catch (e: Exception) {
            // The text before the colon is the field name and the text after it is the resource
            // name. Keep both in step with the code when renaming.
            Assert.fail("Can't read field: captionGravityX:simpleTileCaptionGravityX", e)
        }
        try {
            this.captionGravityY = DsGravity.parseGravityY(resources.getString(ru.valvonex.uikit.R.string.simpleTileCaptionGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionGravityY:simpleTileCaptionGravityY", e)
        }
        try {
            // getDimensionPixelSize rounds and turns any nonzero value into at least one pixel,
            // whereas getDimensionPixelOffset truncates. For example, 1.5px gives 2 here but 1
            // from the offset calls below, and 0.3px gives 1 here but 0 there. The result is
            // dropped, so this only checks the dimen.
            resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.simpleTileCaptionHeightMin)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionHeightMin:simpleTileCaptionHeightMin", e)
        }
        try {
            // getInteger throws Resources.NotFoundException when the id does not resolve to an
            // integer value. The catch turns that into an Assert.fail report.
            resources.getInteger(ru.valvonex.uikit.R.integer.simpleTileCaptionLineCountMin)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionLineCountMin:simpleTileCaptionLineCountMin", e)
        }
        try {
            // Offsets are truncated toward zero and may be negative, which is why the offset call
            // is used here rather than the size call.
            resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.simpleTileCaptionOffsetX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetX:simpleTileCaptionOffsetX", e)
        }
        try {
            resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.simpleTileCaptionOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetY:simpleTileCaptionOffsetY", e)
        }
        try {
            // For a color state list resource, getColor returns the list's default color, so state
            // variants of this caption color are not picked up.
            this.captionTextColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextColor:simpleTileCaptionTextColor", e)
        }
        try {
            // Parsed only to check that the string is a gravity DsGravity accepts. The value is
            // not kept.
            DsGravity.parseGravityX(resources.getString(ru.valvonex.uikit.R.string.simpleTileCaptionTextGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTextGravityX:simpleTileCaptionTextGravityX", e)
        }
        try {
            // Assigning a compile-time resource id cannot throw, so this catch never runs. The
            // block only keeps the same shape as the others.
            this.captionTypo = R.style.ui_kit_simple_tile_caption_typo
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionTypo:simpleTileCaptionTypo", e)
        }
        try {
            // Content gravity is checked along both axes, but neither axis is stored.
            DsGravity.parseGravityX(resources.getString(ru.valvonex.uikit.R.string.simpleTileContentGravityX))
        } catch (e: Exception) {
            Assert.fail("Can't read field: contentGravityX:simpleTileContentGravityX", e)
        }
        try {
            DsGravity.parseGravityY(resources.getString(ru.valvonex.uikit.R.string.simpleTileContentGravityY))
        } catch (e: Exception) {
            Assert.fail("Can't read field: contentGravityY:simpleTileContentGravityY", e)
        }
        try {
            // The content offsets are read with the truncating offset call and then dropped.
            resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.simpleTileContentOffsetX)
        } catch (e: Exception) {
            Assert.fail("Can't read field: contentOffsetX:simpleTileContentOffsetX", e)
        }
        try {
            resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.simpleTileContentOffsetY)
        } catch (e: Exception) {
            Assert.fail("Can't read field: contentOffsetY:simpleTileContentOffsetY", e)
        }
        try {
            // A failure here leaves disabledOpacity at 0.0f.
            this.disabledOpacity = ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.simpleTileDisabledOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledOpacity:simpleTileDisabledOpacity", e)
        }
        try {
            // This begins twenty disabled-state colors, made of selected and unselected tiles
            // times five states (focused, hovered, idle, pressed, touched) times caption and fill.
            // Each is resolved only so that a missing or bad color gets reported.
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedFocusedCaptionTextColor:simpleTileDisabledSelectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedFocusedFillColor:simpleTileDisabledSelectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedHoveredCaptionTextColor:simpleTileDisabledSelectedHoveredCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedHoveredFillColor:simpleTileDisabledSelectedHoveredFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedIdleCaptionTextColor:simpleTileDisabledSelectedIdleCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedIdleFillColor:simpleTileDisabledSelectedIdleFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedPressedCaptionTextColor:simpleTileDisabledSelectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedPressedFillColor:simpleTileDisabledSelectedPressedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedTouchedCaptionTextColor:simpleTileDisabledSelectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledSelectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledSelectedTouchedFillColor:simpleTileDisabledSelectedTouchedFillColor", e)
        }
        try {
            // This is the unselected half of the disabled colors, still only checked.
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedFocusedCaptionTextColor:simpleTileDisabledUnselectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedFocusedFillColor:simpleTileDisabledUnselectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedHoveredCaptionTextColor:simpleTileDisabledUnselectedHoveredCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedHoveredFillColor:simpleTileDisabledUnselectedHoveredFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedIdleCaptionTextColor:simpleTileDisabledUnselectedIdleCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedIdleFillColor:simpleTileDisabledUnselectedIdleFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedPressedCaptionTextColor:simpleTileDisabledUnselectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedPressedFillColor:simpleTileDisabledUnselectedPressedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedTouchedCaptionTextColor:simpleTileDisabledUnselectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileDisabledUnselectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: disabledUnselectedTouchedFillColor:simpleTileDisabledUnselectedTouchedFillColor", e)
        }
        try {
            // Enabled opacity goes through the same float helper as disabledOpacity but is
            // dropped.
            ResourceUtils.readFloatFromResource(resources, ru.valvonex.uikit.R.integer.simpleTileEnabledOpacity)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledOpacity:simpleTileEnabledOpacity", e)
        }
        try {
            // Twenty enabled-state colors follow, with the same selected, state and part grid as
            // the disabled ones. All of them are checked and none is stored.
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedFocusedCaptionTextColor:simpleTileEnabledSelectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedFocusedFillColor:simpleTileEnabledSelectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedHoveredCaptionTextColor:simpleTileEnabledSelectedHoveredCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedHoveredFillColor:simpleTileEnabledSelectedHoveredFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedIdleCaptionTextColor:simpleTileEnabledSelectedIdleCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedIdleFillColor:simpleTileEnabledSelectedIdleFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedPressedCaptionTextColor:simpleTileEnabledSelectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedPressedFillColor:simpleTileEnabledSelectedPressedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedTouchedCaptionTextColor:simpleTileEnabledSelectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledSelectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledSelectedTouchedFillColor:simpleTileEnabledSelectedTouchedFillColor", e)
        }
        try {
            // These are the unselected enabled colors. The fill colors kept in fields come from
            // the plain simpleTileSelected and simpleTileUnselected resources further down, not
            // from these.
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedFocusedCaptionTextColor:simpleTileEnabledUnselectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedFocusedFillColor:simpleTileEnabledUnselectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedHoveredCaptionTextColor:simpleTileEnabledUnselectedHoveredCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedHoveredFillColor:simpleTileEnabledUnselectedHoveredFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedIdleCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedIdleCaptionTextColor:simpleTileEnabledUnselectedIdleCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedIdleFillColor:simpleTileEnabledUnselectedIdleFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedPressedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedPressedCaptionTextColor:simpleTileEnabledUnselectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedPressedFillColor:simpleTileEnabledUnselectedPressedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedTouchedCaptionTextColor:simpleTileEnabledUnselectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileEnabledUnselectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: enabledUnselectedTouchedFillColor:simpleTileEnabledUnselectedTouchedFillColor", e)
        }
        try {
            // The focused and hovered durations are read and dropped, while idle and touched are
            // kept.
            resources.getInteger(ru.valvonex.uikit.R.integer.simpleTileFocusedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: focusedTransitionDuration:simpleTileFocusedTransitionDuration", e)
        }
        try {
            resources.getInteger(ru.valvonex.uikit.R.integer.simpleTileHoveredTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hoveredTransitionDuration:simpleTileHoveredTransitionDuration", e)
        }
        try {
            // Icon width and height use the rounding size call, and the icon's left offset uses
            // the truncating offset call. None of the three is kept.
            resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.simpleTileIconHeight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconHeight:simpleTileIconHeight", e)
        }
        try {
            resources.getDimensionPixelOffset(ru.valvonex.uikit.R.dimen.simpleTileIconOffsetLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetLeft:simpleTileIconOffsetLeft", e)
        }
        try {
            resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.simpleTileIconWidth)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconWidth:simpleTileIconWidth", e)
        }
        try {
            // The first value from this point on that is stored.
            this.idleTransitionDuration = resources.getInteger(ru.valvonex.uikit.R.integer.simpleTileIdleTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: idleTransitionDuration:simpleTileIdleTransitionDuration", e)
        }
        try {
            // Left and right padding are shared across tiles because they come from resources. Top
            // and bottom padding come from styled attributes in readStyled.
            this.padLeft = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.simpleTilePadLeft)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padLeft:simpleTilePadLeft", e)
        }
        try {
            this.padRight = resources.getDimensionPixelSize(ru.valvonex.uikit.R.dimen.simpleTilePadRight)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padRight:simpleTilePadRight", e)
        }
        try {
            // The pressed duration is checked but has no field.
            resources.getInteger(ru.valvonex.uikit.R.integer.simpleTilePressedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: pressedTransitionDuration:simpleTilePressedTransitionDuration", e)
        }
        try {
            // The fill colors kept from here are focused, idle and pressed. The hovered and
            // touched ones between them are only checked.
            this.selectedFocusedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileSelectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedFocusedFillColor:simpleTileSelectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileSelectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedHoveredFillColor:simpleTileSelectedHoveredFillColor", e)
        }
        try {
            this.selectedIdleFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileSelectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedIdleFillColor:simpleTileSelectedIdleFillColor", e)
        }
        try {
            this.selectedPressedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileSelectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedPressedFillColor:simpleTileSelectedPressedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileSelectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: selectedTouchedFillColor:simpleTileSelectedTouchedFillColor", e)
        }
        try {
            // This is stored, unlike the pressed duration read above.
            this.touchedTransitionDuration = resources.getInteger(ru.valvonex.uikit.R.integer.simpleTileTouchedTransitionDuration)
        } catch (e: Exception) {
            Assert.fail("Can't read field: touchedTransitionDuration:simpleTileTouchedTransitionDuration", e)
        }
        try {
            // The unselected fills follow the same rule as the selected ones: focused, idle and
            // pressed are stored, and hovered and touched are dropped.
            this.unselectedFocusedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileUnselectedFocusedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedFocusedFillColor:simpleTileUnselectedFocusedFillColor", e)
        }
        try {
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileUnselectedHoveredFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedHoveredFillColor:simpleTileUnselectedHoveredFillColor", e)
        }
        try {
            this.unselectedIdleFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileUnselectedIdleFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedIdleFillColor:simpleTileUnselectedIdleFillColor", e)
        }
        try {
            this.unselectedPressedFillColor = ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileUnselectedPressedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedPressedFillColor:simpleTileUnselectedPressedFillColor", e)
        }
        try {
            // This is the last shared check. A failure here, as elsewhere, only costs the report
            // and no field.
            ContextCompat.getColor(context, ru.valvonex.uikit.R.color.simpleTileUnselectedTouchedFillColor)
        } catch (e: Exception) {
            Assert.fail("Can't read field: unselectedTouchedFillColor:simpleTileUnselectedTouchedFillColor", e)
        }
    }

    /**
     * The indices are positions in the UiKitSimpleTile styleable array, so the TypedArray must
     * have been obtained with that styleable, or they point at other attributes. An attribute that
     * is absent returns the given default without throwing. The catch mainly covers a value of the
     * wrong type, for which the integer and dimension getters throw UnsupportedOperationException.
     * This method does not recycle the array.
     */
    override fun readStyled(array: TypedArray) {
        try {
            // hasIcon defaults to false when unset and is not stored.
            array.getBoolean(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_hasIcon, false)
        } catch (e: Exception) {
            Assert.fail("Can't read field: hasIcon:hasIcon", e)
        }
        try {
            // The maximum caption line count is checked against its integer type and dropped.
            array.getInteger(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_captionLineCountMax, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionLineCountMax:captionLineCountMax", e)
        }
        try {
            // This caption offset is read with the truncating call, so it may be negative. It is
            // not kept.
            array.getDimensionPixelOffset(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_captionOffsetTop, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: captionOffsetTop:captionOffsetTop", e)
        }
        try {
            // A minimum content height is read with the rounding size call and then dropped.
            array.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_contentHeightMin, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: contentHeightMin:contentHeightMin", e)
        }
        try {
            // Unset gives 0, the same as a failed read, so a style without heightMin cannot be
            // told apart from a broken one here.
            this.heightMin = array.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_heightMin, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: heightMin:heightMin", e)
        }
        try {
            // The icon's top offset is checked like the caption offset and not kept.
            array.getDimensionPixelOffset(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_iconOffsetTop, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: iconOffsetTop:iconOffsetTop", e)
        }
        try {
            // The rounding size call applies, so 2.5px becomes 3 and a tiny nonzero 0.2px still
            // becomes 1.
            this.padBottom = array.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_padBottom, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padBottom:padBottom", e)
        }
        try {
            // padTop is read the same way as padBottom, from the styled attribute with 0 when
            // unset.
            this.padTop = array.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_padTop, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: padTop:padTop", e)
        }
        try {
            // The corner radius is whole pixels after rounding, for example 4.5px becomes 5. A
            // value of 0 means either that it was unset or that the read failed.
            this.rounding = array.getDimensionPixelSize(ru.valvonex.uikit.R.styleable.UiKitSimpleTile_rounding, 0)
        } catch (e: Exception) {
            Assert.fail("Can't read field: rounding:rounding", e)
        }
    }
}
