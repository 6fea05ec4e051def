/*
 * Loads the plank component's shared layout, typography, color and icon values from Android
 * resources into public mutable fields. The StyleReader parent is built with the UiKitPlank
 * styleable, but readStyled here reads nothing, so every stored value comes from readCommon.
 * readCommon resolves each resource through Resources, ContextCompat, ResourceUtils or DsGravity.
 * Each lookup sits in its own try block that passes any exception to Assert.fail with a
 * "field:resource" label, so a bad resource is reported by name. Fields keep their Kotlin defaults
 * of zero or null until readCommon assigns them. Several lookups only check that a resource
 * resolves and discard the result.
 */
package ru.valvonex.uikit.generated.stylereaders.plank

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

/**
 * Class with generated fields read from the common plank resources.
 *
 * Parent class: [StyleReader]
 */

@StabilityInferred(parameters = 0)
class UiKitPlankCommonFieldsStyleReader(
    context: Context,
) : StyleReader(context, R.styleable.UiKitPlank) {
    /**
     * Opacity is stored as a Float but filled from an integer resource through
     * ResourceUtils.readFloatFromResource, not Resources.getFloat. If that read fails and
     * Assert.fail returns, the field stays 0.0f.
     */
    @JvmField var disabledGlobalOpacity: Float = 0.0f
    /**
     * This line count and the four that follow come straight from integer resources through
     * Resources.getInteger, which throws Resources.NotFoundException for a missing id. That
     * exception is caught per field.
     */
    @JvmField var titleLineCount: Int = 0
    @JvmField var extraLineCount: Int = 0
    @JvmField var asideLineCount: Int = 0
    @JvmField var sidenoteExtraLineCount: Int = 0
    @JvmField var sidenoteCaptionLineCount: Int = 0
    /**
     * Holds a style resource id, not resolved text attributes. readCommon assigns the R.style
     * constant itself, so the code that uses this value must apply the style.
     */
    @JvmField var titleTypo: Int = 0
    @JvmField var extraTypo: Int = 0
    /**
     * Pixel fields come in two kinds. Sizes use getDimensionPixelSize, which rounds and keeps any
     * non-zero dimension at least one pixel. Offsets use getDimensionPixelOffset, which truncates.
     * For 2.6px a size gives 3 and an offset gives 2; for 0.4px a size gives 1 and an offset gives
     * 0.
     */
    @JvmField var iconSpaceX: Int = 0
    @JvmField var iconOffsetRight: Int = 0
    @JvmField var switcherSpaceX: Int = 0
    @JvmField var switcherHeight: Int = 0
    @JvmField var switcherOffsetLeft: Int = 0
    /**
     * Although it is declared with the switcher offsets, it is read near the end of readCommon
     * with getDimensionPixelSize. It is therefore rounded like a size, not truncated like
     * switcherOffsetLeft.
     */
    @JvmField var switcherShiftRight: Int = 0
    @JvmField var switcherWidth: Int = 0
    /**
     * Proceed and dropdown icons each have a space, a left offset, a width and a height. Only the
     * left offset truncates; the other three round as sizes.
     */
    @JvmField var proceedIconSpaceX: Int = 0
    @JvmField var proceedIconOffsetLeft: Int = 0
    @JvmField var proceedIconWidth: Int = 0
    @JvmField var proceedIconHeight: Int = 0
    @JvmField var dropdownIconSpaceX: Int = 0
    @JvmField var dropdownIconOffsetLeft: Int = 0
    @JvmField var dropdownIconWidth: Int = 0
    @JvmField var dropdownIconHeight: Int = 0
    /**
     * A single generic icon size, read as a size and so rounded up to at least one pixel when the
     * dimension is non-zero.
     */
    @JvmField var iconSize: Int = 0
    @JvmField var extraOffsetYToTitle: Int = 0
    /**
     * Minimum widths for the aside, the sidenote and, further down, the text wrapper. All three
     * are read as sizes, so fractional dimensions are rounded, not dropped.
     */
    @JvmField var asideWidthMin: Int = 0
    @JvmField var sidenoteWidthMin: Int = 0
    @JvmField var sidenoteExtraOffsetX: Int = 0
    /**
     * Horizontal gravity stored as the int that DsGravity.parseGravityX returns for a string
     * resource. The caption gravity below works the same way; this class does not interpret the
     * encoding.
     */
    @JvmField var sidenoteExtraGravityX: Int = 0
    @JvmField var sidenoteCaptionOffsetX: Int = 0
    @JvmField var sidenoteCaptionGravityX: Int = 0
    @JvmField var sidenoteOffsetY: Int = 0
    /**
     * Vertical gravity parsed by DsGravity.parseGravityY from a string resource, paired with
     * sidenoteOffsetY, which is read as a truncated offset.
     */
    @JvmField var sidenoteGravityY: Int = 0
    @JvmField var textWrapperWidthMin: Int = 0
    @JvmField var titleHeight: Int = 0
    @JvmField var padX: Int = 0
    /**
     * Vertical gravities for the icon, switcher, proceed icon, dropdown icon and aside. Each is
     * parsed by DsGravity.parseGravityY from its own string resource.
     */
    @JvmField var iconGravityY: Int = 0
    @JvmField var switcherGravityY: Int = 0
    @JvmField var proceedIconGravityY: Int = 0
    @JvmField var dropdownIconGravityY: Int = 0
    @JvmField var asideGravityY: Int = 0
    /**
     * Transition durations are copied as plain integers from integer resources, with no unit
     * conversion in this class.
     */
    @JvmField var transitionDurationIn: Int = 0
    @JvmField var transitionDurationOut: Int = 0

    /**
     * Extra text colors for the six combinations of selected or unselected with focused, pressed
     * or default state. Each is a packed ARGB int from ContextCompat.getColor; for a color state
     * list resource that call gives its default color.
     */
    @JvmField var selectedFocusedExtraColor: Int = 0
    @JvmField var selectedPressedExtraColor: Int = 0
    @JvmField var selectedDefaultExtraColor: Int = 0
    @JvmField var unselectedFocusedExtraColor: Int = 0
    @JvmField var unselectedPressedExtraColor: Int = 0
    @JvmField var unselectedDefaultExtraColor: Int = 0

    /**
     * Icon override colors use the same six-state layout as the extra colors. Their matching
     * string keys are looked up in readCommon but not stored.
     */
    @JvmField var selectedFocusedIconOverrideColor: Int = 0
    @JvmField var selectedPressedIconOverrideColor: Int = 0
    @JvmField var selectedDefaultIconOverrideColor: Int = 0
    @JvmField var unselectedFocusedIconOverrideColor: Int = 0
    @JvmField var unselectedPressedIconOverrideColor: Int = 0
    @JvmField var unselectedDefaultIconOverrideColor: Int = 0

    /**
     * Drawable loaded through ResourceUtils.getDrawable. It stays null until that load succeeds,
     * so readers must handle null.
     */
    @JvmField var proceedIcon: Drawable? = null

    /**
     * Same as proceedIcon: nullable, and assigned only when its drawable load in readCommon does
     * not throw.
     */
    @JvmField var dropdownIcon: Drawable? = null

    /**
     * This override has an empty body, so the TypedArray for UiKitPlank is not read. No field here
     * depends on attributes set through that styleable.
     */
    override fun readStyled(array: TypedArray) {
        /**
         * Read data into fields from styled resources
         */
    }

    /**
     * Fills the fields in a fixed series of independent try blocks. No read uses another field, so
     * their order has no effect on stored values. Each block catches Exception and passes it to
     * Assert.fail, labeled with the field name and the resource name in camel case. If Assert.fail
     * returns, the next block runs and the failed field keeps its previous value.
     */
    override fun readCommon(context: Context, resources: Resources) {
        /**
         * Read data into fields from common resources.
         * Some values are only read to check the resource and aren't stored.
         */
        
        try {
            // The assignment happens only if getDrawable returns normally; a throw skips it and
            // leaves proceedIcon as it was.
            proceedIcon = ResourceUtils.getDrawable(context, R.drawable.plank_proceed_icon)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIcon:plankProceedIcon", exc)
        }
        
        // The color is resolved and discarded; the call only makes a missing or invalid color
        // resource reach Assert.fail.
        try {
            ContextCompat.getColor(context, R.color.plank_proceed_icon_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconColor:plankProceedIconColor", exc)
        }
        
        // The string key is fetched and dropped, so this block works only as an existence check on
        // the resource.
        try {
            resources.getString(R.string.plank_proceed_icon_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconColorKey:plankProceedIconColorKey", exc)
        }
        
        // Mirrors the proceed icon: the drawable is kept, while its color and key below are only
        // resolved, not stored.
        try {
            dropdownIcon = ResourceUtils.getDrawable(context, R.drawable.plank_dropdown_icon)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIcon:plankDropdownIcon", exc)
        }
        
        try {
            ContextCompat.getColor(context, R.color.plank_dropdown_icon_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconColor:plankDropdownIconColor", exc)
        }
        
        try {
            resources.getString(R.string.plank_dropdown_icon_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconColorKey:plankDropdownIconColorKey", exc)
        }
        
        // ResourceUtils is used here because the value sits in an integer resource but the field
        // is a Float.
        try {
            disabledGlobalOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.plank_disabled_global_opacity)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: disabledGlobalOpacity:plankDisabledGlobalOpacity", exc)
        }
        
        try {
            titleLineCount = resources.getInteger(R.integer.plank_title_line_count)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: titleLineCount:plankTitleLineCount", exc)
        }
        
        try {
            extraLineCount = resources.getInteger(R.integer.plank_extra_line_count)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: extraLineCount:plankExtraLineCount", exc)
        }
        
        try {
            asideLineCount = resources.getInteger(R.integer.plank_aside_line_count)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: asideLineCount:plankAsideLineCount", exc)
        }
        
        try {
            sidenoteExtraLineCount = resources.getInteger(R.integer.plank_sidenote_extra_line_count)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteExtraLineCount:plankSidenoteExtraLineCount", exc)
        }
        
        try {
            sidenoteCaptionLineCount = resources.getInteger(R.integer.plank_sidenote_caption_line_count)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteCaptionLineCount:plankSidenoteCaptionLineCount", exc)
        }
        
        // Assigns a resource id constant; no Resources lookup happens, so this block reads no
        // resource data.
        try {
            titleTypo = R.style.uikitPlankTitle
        } catch (exc: Exception) {
            Assert.fail("Can't read field: titleTypo:plankTitleTypo", exc)
        }
        
        try {
            extraTypo = R.style.uikitPlankExtraTypo
        } catch (exc: Exception) {
            Assert.fail("Can't read field: extraTypo:plankExtraTypo", exc)
        }
        
        // iconSpaceX is a size and rounds, while the next value, iconOffsetRight, is an offset and
        // truncates. The same fractional dimension can therefore differ by one pixel between them.
        try {
            iconSpaceX = resources.getDimensionPixelSize(R.dimen.plank_icon_space_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: iconSpaceX:plankIconSpaceX", exc)
        }
        
        try {
            iconOffsetRight = resources.getDimensionPixelOffset(R.dimen.plank_icon_offset_right)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: iconOffsetRight:plankIconOffsetRight", exc)
        }
        
        try {
            switcherSpaceX = resources.getDimensionPixelSize(R.dimen.plank_switcher_space_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherSpaceX:plankSwitcherSpaceX", exc)
        }
        
        try {
            switcherHeight = resources.getDimensionPixelSize(R.dimen.plank_switcher_height)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherHeight:plankSwitcherHeight", exc)
        }
        
        // An offset, so a dimension of 3.9px gives 3 here, while switcherWidth just below would
        // give 4 for the same input.
        try {
            switcherOffsetLeft = resources.getDimensionPixelOffset(R.dimen.plank_switcher_offset_left)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherOffsetLeft:plankSwitcherOffsetLeft", exc)
        }
        
        try {
            switcherWidth = resources.getDimensionPixelSize(R.dimen.plank_switcher_width)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherWidth:plankSwitcherWidth", exc)
        }
        
        try {
            proceedIconSpaceX = resources.getDimensionPixelSize(R.dimen.plank_proceed_icon_space_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconSpaceX:plankProceedIconSpaceX", exc)
        }
        
        try {
            proceedIconOffsetLeft = resources.getDimensionPixelOffset(R.dimen.plank_proceed_icon_offset_left)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconOffsetLeft:plankProceedIconOffsetLeft", exc)
        }
        
        try {
            proceedIconWidth = resources.getDimensionPixelSize(R.dimen.plank_proceed_icon_width)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconWidth:plankProceedIconWidth", exc)
        }
        
        try {
            proceedIconHeight = resources.getDimensionPixelSize(R.dimen.plank_proceed_icon_height)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconHeight:plankProceedIconHeight", exc)
        }
        
        try {
            dropdownIconSpaceX = resources.getDimensionPixelSize(R.dimen.plank_dropdown_icon_space_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconSpaceX:plankDropdownIconSpaceX", exc)
        }
        
        try {
            dropdownIconOffsetLeft = resources.getDimensionPixelOffset(R.dimen.plank_dropdown_icon_offset_left)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconOffsetLeft:plankDropdownIconOffsetLeft", exc)
        }
        
        try {
            dropdownIconWidth = resources.getDimensionPixelSize(R.dimen.plank_dropdown_icon_width)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconWidth:plankDropdownIconWidth", exc)
        }
        
        try {
            dropdownIconHeight = resources.getDimensionPixelSize(R.dimen.plank_dropdown_icon_height)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconHeight:plankDropdownIconHeight", exc)
        }
        
        // Read last among the icon sizes; the result is independent of the proceed and dropdown
        // sizes read before it.
        try {
            iconSize = resources.getDimensionPixelSize(R.dimen.plank_icon_size)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: iconSize:plankIconSize", exc)
        }
        
        // The avatar left offset is read as an offset and discarded; this class has no field to
        // hold it.
        try {
            resources.getDimensionPixelOffset(R.dimen.plank_avatar_offset_left)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarOffsetLeft:plankAvatarOffsetLeft", exc)
        }
        
        try {
            extraOffsetYToTitle = resources.getDimensionPixelOffset(R.dimen.plank_extra_offset_y_to_title)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: extraOffsetYToTitle:plankExtraOffsetYToTitle", exc)
        }
        
        try {
            asideWidthMin = resources.getDimensionPixelSize(R.dimen.plank_aside_width_min)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: asideWidthMin:plankAsideWidthMin", exc)
        }
        
        try {
            sidenoteWidthMin = resources.getDimensionPixelSize(R.dimen.plank_sidenote_width_min)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteWidthMin:plankSidenoteWidthMin", exc)
        }
        
        try {
            sidenoteExtraOffsetX = resources.getDimensionPixelOffset(R.dimen.plank_sidenote_extra_offset_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteExtraOffsetX:plankSidenoteExtraOffsetX", exc)
        }
        
        // The string is passed to DsGravity.parseGravityX. A missing string and an exception
        // thrown by the parser both land in this catch with the same message.
        try {
            sidenoteExtraGravityX = DsGravity.parseGravityX(resources.getString(R.string.plank_sidenote_extra_gravity_x))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteExtraGravityX:plankSidenoteExtraGravityX", exc)
        }
        
        try {
            sidenoteCaptionOffsetX = resources.getDimensionPixelOffset(R.dimen.plank_sidenote_caption_offset_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteCaptionOffsetX:plankSidenoteCaptionOffsetX", exc)
        }
        
        try {
            sidenoteCaptionGravityX = DsGravity.parseGravityX(resources.getString(R.string.plank_sidenote_caption_gravity_x))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteCaptionGravityX:plankSidenoteCaptionGravityX", exc)
        }
        
        try {
            sidenoteOffsetY = resources.getDimensionPixelOffset(R.dimen.plank_sidenote_offset_y)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteOffsetY:plankSidenoteOffsetY", exc)
        }
        
        // The same pattern as the horizontal gravities, but it uses parseGravityY, so vertical and
        // horizontal strings go through different parsers.
        try {
            sidenoteGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_sidenote_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: sidenoteGravityY:plankSidenoteGravityY", exc)
        }
        
        try {
            textWrapperWidthMin = resources.getDimensionPixelSize(R.dimen.plank_text_wrapper_width_min)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: textWrapperWidthMin:plankTextWrapperWidthMin", exc)
        }
        
        try {
            titleHeight = resources.getDimensionPixelSize(R.dimen.plank_title_height)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: titleHeight:plankTitleHeight", exc)
        }
        
        try {
            padX = resources.getDimensionPixelSize(R.dimen.plank_pad_x)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: padX:plankPadX", exc)
        }
        
        // This block and the four after it differ only in the string resource and target field;
        // each failure is reported on its own.
        try {
            iconGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_icon_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: iconGravityY:plankIconGravityY", exc)
        }
        
        try {
            switcherGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_switcher_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherGravityY:plankSwitcherGravityY", exc)
        }
        
        try {
            proceedIconGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_proceed_icon_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: proceedIconGravityY:plankProceedIconGravityY", exc)
        }
        
        try {
            dropdownIconGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_dropdown_icon_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: dropdownIconGravityY:plankDropdownIconGravityY", exc)
        }
        
        try {
            asideGravityY = DsGravity.parseGravityY(resources.getString(R.string.plank_aside_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: asideGravityY:plankAsideGravityY", exc)
        }
        
        // The visual switcher height and width are read as sizes and discarded. They are separate
        // from switcherHeight and switcherWidth, which are stored.
        try {
            resources.getDimensionPixelSize(R.dimen.plank_switcher_height_visual)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherHeightVisual:plankSwitcherHeightVisual", exc)
        }
        
        try {
            resources.getDimensionPixelSize(R.dimen.plank_switcher_width_visual)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherWidthVisual:plankSwitcherWidthVisual", exc)
        }
        
        // Read as a size, so a fractional dimension is rounded, and a non-zero one gives at least
        // one pixel.
        try {
            switcherShiftRight = resources.getDimensionPixelSize(R.dimen.plank_switcher_shift_right)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: switcherShiftRight:plankSwitcherShiftRight", exc)
        }
        
        // The extra height dimension is resolved and dropped; nothing in this class records it.
        try {
            resources.getDimensionPixelSize(R.dimen.plank_extra_height)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: extraHeight:plankExtraHeight", exc)
        }
        
        // The aux icon and avatar gravity strings are parsed and the results thrown away, so only
        // a missing string or a parser exception has any effect here.
        try {
            DsGravity.parseGravityY(resources.getString(R.string.plank_aux_icon_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: auxIconGravityY:plankAuxIconGravityY", exc)
        }
        
        try {
            DsGravity.parseGravityY(resources.getString(R.string.plank_avatar_gravity_y))
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarGravityY:plankAvatarGravityY", exc)
        }
        
        // Avatar flags go through Resources.getBoolean, which throws Resources.NotFoundException
        // for a missing id. None of the six results are kept.
        try {
            resources.getBoolean(R.bool.plank_avatar_has_select_overlay)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarHasSelectOverlay:plankAvatarHasSelectOverlay", exc)
        }
        
        try {
            resources.getBoolean(R.bool.plank_avatar_has_edit_overlay)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarHasEditOverlay:plankAvatarHasEditOverlay", exc)
        }
        
        try {
            resources.getBoolean(R.bool.plank_avatar_has_focus_overlay)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarHasFocusOverlay:plankAvatarHasFocusOverlay", exc)
        }
        
        try {
            resources.getBoolean(R.bool.plank_avatar_is_fully_rounded)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarIsFullyRounded:plankAvatarIsFullyRounded", exc)
        }
        
        try {
            resources.getBoolean(R.bool.plank_avatar_has_text)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarHasText:plankAvatarHasText", exc)
        }
        
        try {
            resources.getBoolean(R.bool.plank_avatar_has_text_badge_block)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: avatarHasTextBadgeBlock:plankAvatarHasTextBadgeBlock", exc)
        }
        
        // Colors are resolved through the context, not the resources, so ContextCompat can apply
        // the context's theme on API 23 and later.
        try {
            selectedFocusedExtraColor = ContextCompat.getColor(context, R.color.plank_selected_focused_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedFocusedExtraColor:plankSelectedFocusedExtraColor", exc)
        }
        
        try {
            selectedPressedExtraColor = ContextCompat.getColor(context, R.color.plank_selected_pressed_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedPressedExtraColor:plankSelectedPressedExtraColor", exc)
        }
        
        try {
            selectedDefaultExtraColor = ContextCompat.getColor(context, R.color.plank_selected_default_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedDefaultExtraColor:plankSelectedDefaultExtraColor", exc)
        }
        
        try {
            unselectedFocusedExtraColor = ContextCompat.getColor(context, R.color.plank_unselected_focused_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedFocusedExtraColor:plankUnselectedFocusedExtraColor", exc)
        }
        
        try {
            unselectedPressedExtraColor = ContextCompat.getColor(context, R.color.plank_unselected_pressed_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedPressedExtraColor:plankUnselectedPressedExtraColor", exc)
        }
        
        try {
            unselectedDefaultExtraColor = ContextCompat.getColor(context, R.color.plank_unselected_default_extra_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedDefaultExtraColor:plankUnselectedDefaultExtraColor", exc)
        }
        
        // Icon override colors use the same six state combinations and order as the extra colors
        // above.
        try {
            selectedFocusedIconOverrideColor = ContextCompat.getColor(context, R.color.plank_selected_focused_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconOverrideColor:plankSelectedFocusedIconOverrideColor", exc)
        }
        
        try {
            selectedPressedIconOverrideColor = ContextCompat.getColor(context, R.color.plank_selected_pressed_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedPressedIconOverrideColor:plankSelectedPressedIconOverrideColor", exc)
        }
        
        try {
            selectedDefaultIconOverrideColor = ContextCompat.getColor(context, R.color.plank_selected_default_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconOverrideColor:plankSelectedDefaultIconOverrideColor", exc)
        }
        
        try {
            unselectedFocusedIconOverrideColor = ContextCompat.getColor(context, R.color.plank_unselected_focused_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconOverrideColor:plankUnselectedFocusedIconOverrideColor", exc)
        }
        
        try {
            unselectedPressedIconOverrideColor = ContextCompat.getColor(context, R.color.plank_unselected_pressed_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconOverrideColor:plankUnselectedPressedIconOverrideColor", exc)
        }
        
        try {
            unselectedDefaultIconOverrideColor = ContextCompat.getColor(context, R.color.plank_unselected_default_icon_override_color)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconOverrideColor:plankUnselectedDefaultIconOverrideColor", exc)
        }
        
        // The six override color keys are checked as strings and dropped; only the colors read
        // above are stored.
        try {
            resources.getString(R.string.plank_selected_focused_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedFocusedIconOverrideColorKey:plankSelectedFocusedIconOverrideColorKey", exc)
        }
        
        try {
            resources.getString(R.string.plank_selected_pressed_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedPressedIconOverrideColorKey:plankSelectedPressedIconOverrideColorKey", exc)
        }
        
        try {
            resources.getString(R.string.plank_selected_default_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: selectedDefaultIconOverrideColorKey:plankSelectedDefaultIconOverrideColorKey", exc)
        }
        
        try {
            resources.getString(R.string.plank_unselected_focused_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedFocusedIconOverrideColorKey:plankUnselectedFocusedIconOverrideColorKey", exc)
        }
        
        try {
            resources.getString(R.string.plank_unselected_pressed_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedPressedIconOverrideColorKey:plankUnselectedPressedIconOverrideColorKey", exc)
        }
        
        try {
            resources.getString(R.string.plank_unselected_default_icon_override_color_key)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: unselectedDefaultIconOverrideColorKey:plankUnselectedDefaultIconOverrideColorKey", exc)
        }
        
        // The last two stored reads, both plain integers. A failure in one does not stop the other
        // from being attempted if Assert.fail returns.
        try {
            transitionDurationIn = resources.getInteger(R.integer.plank_transition_duration_in)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: transitionDurationIn:plankTransitionDurationIn", exc)
        }
        
        try {
            transitionDurationOut = resources.getInteger(R.integer.plank_transition_duration_out)
        } catch (exc: Exception) {
            Assert.fail("Can't read field: transitionDurationOut:plankTransitionDurationOut", exc)
        }
        
    }
}
