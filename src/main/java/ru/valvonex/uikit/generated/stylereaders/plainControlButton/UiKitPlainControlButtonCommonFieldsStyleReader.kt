/*
 * Loads the fixed look of a plain control button from app resources into public mutable fields
 * that other code reads directly. The constructor hands the context and the button's styleable set
 * to StyleReader, and readCommon then fills the fields. readCommon reads each value from a string,
 * dimension, integer, color or style resource, one guarded block per value, and stores it in the
 * matching field. Gravity values arrive as text and DsGravity turns them into ints, while colors
 * are resolved through the given context. A failed read is reported via Assert.fail, naming both
 * the field and the resource, and readStyled takes nothing from its TypedArray.
 */
package ru.valvonex.uikit.generated.stylereaders.plainControlButton

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.generated.stylereaders.StyleReader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ResourceUtils

// Generated style reader

class UiKitPlainControlButtonCommonFieldsStyleReader(context: Context) : StyleReader(context, R.styleable.UiKitPlainControlButton) {
    @JvmField var captionGravityY: Int = 0
    /**
     * Pixel height taken with getDimensionPixelSize. A nonzero resource never yields 0 here,
     * because tiny values are lifted to one pixel.
     */
    @JvmField var captionHeight: Int = 0
    /**
     * Raw value of an integer resource. getInteger applies no range, so 0 or a negative count is
     * stored unchanged.
     */
    @JvmField var captionLineCount: Int = 0
    /**
     * Pixel height of the caption row, rounded the same way as captionHeight: to the nearest
     * pixel, with at least 1 for any nonzero size.
     */
    @JvmField var captionRowHeight: Int = 0
    /**
     * Holds a style resource id rather than resolved text attributes. Whoever applies it must
     * resolve the style; this class only records which one.
     */
    @JvmField var captionTypo: Int = 0
    /**
     * The choice, more, icon and superscript groups below repeat one layout pattern: gravity ints
     * parsed from text, sizes rounded to whole pixels, and offsets truncated. Each field is filled
     * by its own block in readCommon.
     */
    @JvmField var choiceCaptionGravityY: Int = 0
    @JvmField var choiceCaptionHeight: Int = 0
    @JvmField var choiceCaptionLineCount: Int = 0
    /**
     * Left and right offsets use getDimensionPixelOffset, which truncates instead of rounding. A
     * 3.7px offset becomes 3 and a 0.3px offset becomes 0, unlike the height fields.
     */
    @JvmField var choiceCaptionOffsetLeft: Int = 0
    @JvmField var choiceCaptionOffsetRight: Int = 0
    /**
     * Resolved ARGB color int, not a resource id. Code that needs a color id cannot use this
     * value.
     */
    @JvmField var choiceCaptionTextColor: Int = 0
    /**
     * Horizontal counterpart of the gravity fields. It is parsed by DsGravity.parseGravityX, while
     * every field ending in GravityY goes through parseGravityY.
     */
    @JvmField var choiceCaptionTextGravityX: Int = 0
    @JvmField var choiceCaptionTypo: Int = 0
    @JvmField var choiceGravityY: Int = 0
    @JvmField var choiceHeight: Int = 0
    /**
     * Raw text of a string resource, stored as is. readCommon neither parses nor checks it, so any
     * text in the resource ends up here.
     */
    @JvmField var choiceLeftArrowColorKey: String? = ""
    @JvmField var choiceLeftArrowGravityY: Int = 0
    @JvmField var choiceLeftArrowHeight: Int = 0
    @JvmField var choiceLeftArrowWidth: Int = 0
    @JvmField var choicePadLeft: Int = 0
    /**
     * Same kind of value as choiceLeftArrowColorKey, taken from its own string resource.
     */
    @JvmField var choiceRightArrowColorKey: String? = ""
    @JvmField var choiceRightArrowGravityY: Int = 0
    @JvmField var choiceRightArrowHeight: Int = 0
    @JvmField var choiceRightArrowWidth: Int = 0
    /**
     * Float produced by ResourceUtils.readFloatFromResource from an id of the integer resource
     * type. How the stored value becomes a Float is decided inside that helper, not here.
     */
    @JvmField var disabledCaptionRowOpacity: Float = 0F
    /**
     * Footnote colors are kept per enabled or disabled state and per focused, idle or pressed
     * state, which gives six fields (2 × 3). The caption colors add a selected or unselected axis,
     * which gives twelve fields (2 × 2 × 3).
     */
    @JvmField var disabledFocusedFootnoteTextColor: Int = 0
    @JvmField var disabledIdleFootnoteTextColor: Int = 0
    @JvmField var disabledPressedFootnoteTextColor: Int = 0
    /**
     * Selected and unselected caption colors for the disabled state. Each is resolved separately,
     * so a missing one does not stop the others from loading.
     */
    @JvmField var disabledSelectedFocusedCaptionTextColor: Int = 0
    @JvmField var disabledSelectedIdleCaptionTextColor: Int = 0
    @JvmField var disabledSelectedPressedCaptionTextColor: Int = 0
    @JvmField var disabledUnselectedFocusedCaptionTextColor: Int = 0
    @JvmField var disabledUnselectedIdleCaptionTextColor: Int = 0
    @JvmField var disabledUnselectedPressedCaptionTextColor: Int = 0
    /**
     * Enabled-state twin of disabledCaptionRowOpacity, read through the same ResourceUtils helper.
     */
    @JvmField var enabledCaptionRowOpacity: Float = 0F
    @JvmField var enabledFocusedFootnoteTextColor: Int = 0
    @JvmField var enabledIdleFootnoteTextColor: Int = 0
    @JvmField var enabledPressedFootnoteTextColor: Int = 0
    /**
     * Enabled-state caption colors, mirroring the six disabled ones above field for field.
     */
    @JvmField var enabledSelectedFocusedCaptionTextColor: Int = 0
    @JvmField var enabledSelectedIdleCaptionTextColor: Int = 0
    @JvmField var enabledSelectedPressedCaptionTextColor: Int = 0
    @JvmField var enabledUnselectedFocusedCaptionTextColor: Int = 0
    @JvmField var enabledUnselectedIdleCaptionTextColor: Int = 0
    @JvmField var enabledUnselectedPressedCaptionTextColor: Int = 0
    /**
     * Style resource id, like the Typo fields. focused, idle and pressed each get their own
     * superscript style id.
     */
    @JvmField var focusedSuperscriptStyleData: Int = 0
    /**
     * Raw integer taken with getInteger and stored without any unit conversion.
     * idleTransitionDuration follows the same rule.
     */
    @JvmField var focusedTransitionDuration: Int = 0
    @JvmField var footnoteHeight: Int = 0
    @JvmField var footnoteLineCount: Int = 0
    /**
     * Truncated pixel offset: 2.9px gives 2. A negative resource value stays negative.
     */
    @JvmField var footnoteOffsetTop: Int = 0
    @JvmField var footnoteTypo: Int = 0
    @JvmField var iconGravityY: Int = 0
    /**
     * Truncated pixel offset, read the same way as the other Offset fields.
     */
    @JvmField var iconOffsetRight: Int = 0
    @JvmField var idleSuperscriptStyleData: Int = 0
    @JvmField var idleTransitionDuration: Int = 0
    @JvmField var moreCaptionGravityY: Int = 0
    @JvmField var moreCaptionHeight: Int = 0
    @JvmField var moreCaptionLineCount: Int = 0
    @JvmField var moreCaptionTextColor: Int = 0
    @JvmField var moreCaptionTextGravityX: Int = 0
    @JvmField var moreCaptionTypo: Int = 0
    @JvmField var moreGravityY: Int = 0
    /**
     * Key text for the more icon, stored exactly as its string resource reads, like the two arrow
     * keys.
     */
    @JvmField var moreIconColorKey: String? = ""
    @JvmField var moreIconGravityY: Int = 0
    @JvmField var moreIconHeight: Int = 0
    @JvmField var moreIconOffsetLeft: Int = 0
    @JvmField var pressedSuperscriptStyleData: Int = 0
    /**
     * Pixel size of the rounding. A 0.4px resource still becomes 1 because getDimensionPixelSize
     * lifts small nonzero sizes, and only an exact zero stays 0.
     */
    @JvmField var rounding: Int = 0
    /**
     * Superscript layout values: gravity parsed from text, a rounded height, and a truncated left
     * offset.
     */
    @JvmField var superscriptGravityY: Int = 0
    @JvmField var superscriptHeight: Int = 0
    @JvmField var superscriptOffsetLeft: Int = 0

    /**
     * Each block reads one resource and writes at most one field. No block depends on another, so
     * blocks can be added or reordered freely. Colors are resolved through context while every
     * other lookup goes through res, so the values can mix configurations if the two refer to
     * different ones. Each failure message is the field name and the resource name joined by a
     * colon.
     */
    override fun readCommon(context: Context, res: Resources) {
        // Every value gets its own try, so a missing or malformed resource only affects its own
        // field.
        try {
            // The resource lookup and DsGravity.parseGravityY share one try. An exception from
            // either lands in the same catch, so the message does not say which of the two failed.
            captionGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonCaptionGravityY))
        } catch (e: Exception) {
            
            // Passes the field:resource pair and the caught exception to Assert.fail. If that call
            // returns, captionGravityY keeps its prior value and the next block still runs.
            Assert.fail("Can't read field: captionGravityY:plainControlButtonCaptionGravityY", e)
        }
        try {
            // getDimensionPixelSize scales the dimension to pixels and rounds to the nearest int.
            // For example, 10.4px gives 10, 10.6px gives 11, and 0.3px gives 1 because nonzero
            // sizes never drop to 0.
            captionHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonCaptionHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: captionHeight:plainControlButtonCaptionHeight", e)
        }
        try {
            // getInteger throws Resources.NotFoundException for an id with no integer value, and
            // that exception is caught below.
            captionLineCount = res.getInteger(R.integer.plainControlButtonCaptionLineCount)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: captionLineCount:plainControlButtonCaptionLineCount", e)
        }
        try {
            captionRowHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonCaptionRowHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: captionRowHeight:plainControlButtonCaptionRowHeight", e)
        }
        try {
            // Only copies a compile-time style id. Nothing in this block reads Resources, so the
            // stored value is the same in every configuration.
            captionTypo = R.style.ui_kit_plain_control_button_caption_typo
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: captionTypo:plainControlButtonCaptionTypo", e)
        }
        try {
            // Same text-then-parse pattern as captionGravityY. The catch covers both the lookup
            // and the parse.
            choiceCaptionGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonChoiceCaptionGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionGravityY:plainControlButtonChoiceCaptionGravityY", e)
        }
        try {
            choiceCaptionHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceCaptionHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionHeight:plainControlButtonChoiceCaptionHeight", e)
        }
        try {
            choiceCaptionLineCount = res.getInteger(R.integer.plainControlButtonChoiceCaptionLineCount)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionLineCount:plainControlButtonChoiceCaptionLineCount", e)
        }
        try {
            // getDimensionPixelOffset drops the fraction after scaling. 4.8px gives 4, which can
            // differ by one pixel from a size read of the same resource.
            choiceCaptionOffsetLeft = res.getDimensionPixelOffset(R.dimen.plainControlButtonChoiceCaptionOffsetLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionOffsetLeft:plainControlButtonChoiceCaptionOffsetLeft", e)
        }
        try {
            choiceCaptionOffsetRight = res.getDimensionPixelOffset(R.dimen.plainControlButtonChoiceCaptionOffsetRight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionOffsetRight:plainControlButtonChoiceCaptionOffsetRight", e)
        }
        try {
            // ContextCompat.getColor resolves through the context's theme and works on older API
            // levels too. A missing id throws Resources.NotFoundException, which is caught below.
            choiceCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonChoiceCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionTextColor:plainControlButtonChoiceCaptionTextColor", e)
        }
        try {
            // Horizontal gravity text goes through DsGravity.parseGravityX. A parse exception is
            // caught just like a failed lookup.
            choiceCaptionTextGravityX = DsGravity.parseGravityX(res.getString(R.string.plainControlButtonChoiceCaptionTextGravityX))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionTextGravityX:plainControlButtonChoiceCaptionTextGravityX", e)
        }
        try {
            choiceCaptionTypo = R.style.ui_kit_plain_control_button_choice_caption_typo
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionTypo:plainControlButtonChoiceCaptionTypo", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceCaptionWidth)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceCaptionWidth:plainControlButtonChoiceCaptionWidth", e)
        }
        try {
            choiceGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonChoiceGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceGravityY:plainControlButtonChoiceGravityY", e)
        }
        try {
            choiceHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceHeight:plainControlButtonChoiceHeight", e)
        }
        try {
            // Stores the resource text directly. On Resources.NotFoundException, the key keeps its
            // non-null starting value if Assert.fail returns.
            choiceLeftArrowColorKey = res.getString(R.string.plainControlButtonChoiceLeftArrowColorKey)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceLeftArrowColorKey:plainControlButtonChoiceLeftArrowColorKey", e)
        }
        try {
            choiceLeftArrowGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonChoiceLeftArrowGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceLeftArrowGravityY:plainControlButtonChoiceLeftArrowGravityY", e)
        }
        try {
            choiceLeftArrowHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceLeftArrowHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceLeftArrowHeight:plainControlButtonChoiceLeftArrowHeight", e)
        }
        try {
            ResourceUtils.getDrawable(context, 2131231916)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceLeftArrowIconData:plainControlButtonChoiceLeftArrowIconData", e)
        }
        try {
            choiceLeftArrowWidth = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceLeftArrowWidth)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceLeftArrowWidth:plainControlButtonChoiceLeftArrowWidth", e)
        }
        try {
            choicePadLeft = res.getDimensionPixelSize(R.dimen.plainControlButtonChoicePadLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choicePadLeft:plainControlButtonChoicePadLeft", e)
        }
        try {
            choiceRightArrowColorKey = res.getString(R.string.plainControlButtonChoiceRightArrowColorKey)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceRightArrowColorKey:plainControlButtonChoiceRightArrowColorKey", e)
        }
        try {
            choiceRightArrowGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonChoiceRightArrowGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceRightArrowGravityY:plainControlButtonChoiceRightArrowGravityY", e)
        }
        try {
            choiceRightArrowHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceRightArrowHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceRightArrowHeight:plainControlButtonChoiceRightArrowHeight", e)
        }
        try {
            ResourceUtils.getDrawable(context, 2131231917)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceRightArrowIconData:plainControlButtonChoiceRightArrowIconData", e)
        }
        try {
            choiceRightArrowWidth = res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceRightArrowWidth)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceRightArrowWidth:plainControlButtonChoiceRightArrowWidth", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonChoiceWidth)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: choiceWidth:plainControlButtonChoiceWidth", e)
        }
        try {
            // ResourceUtils.readFloatFromResource is given res and an integer-type id. Any
            // exception it throws is reported under disabledCaptionRowOpacity.
            disabledCaptionRowOpacity = ResourceUtils.readFloatFromResource(res, R.integer.plainControlButtonDisabledCaptionRowOpacity)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledCaptionRowOpacity:plainControlButtonDisabledCaptionRowOpacity", e)
        }
        try {
            // The first of the footnote color reads. Each state gets its own block, so one missing
            // color leaves only its own field unset.
            disabledFocusedFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledFocusedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledFocusedFootnoteTextColor:plainControlButtonDisabledFocusedFootnoteTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledHoveredFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledHoveredFootnoteTextColor:plainControlButtonDisabledHoveredFootnoteTextColor", e)
        }
        try {
            disabledIdleFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledIdleFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledIdleFootnoteTextColor:plainControlButtonDisabledIdleFootnoteTextColor", e)
        }
        try {
            disabledPressedFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledPressedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledPressedFootnoteTextColor:plainControlButtonDisabledPressedFootnoteTextColor", e)
        }
        try {
            // The caption color reads are ordered by name rather than grouped by field. Adding a
            // new state means adding both a field and its own guarded block.
            disabledSelectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledSelectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledSelectedFocusedCaptionTextColor:plainControlButtonDisabledSelectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledSelectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledSelectedHoveredCaptionTextColor:plainControlButtonDisabledSelectedHoveredCaptionTextColor", e)
        }
        try {
            disabledSelectedIdleCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledSelectedIdleCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledSelectedIdleCaptionTextColor:plainControlButtonDisabledSelectedIdleCaptionTextColor", e)
        }
        try {
            disabledSelectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledSelectedPressedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledSelectedPressedCaptionTextColor:plainControlButtonDisabledSelectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledSelectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledSelectedTouchedCaptionTextColor:plainControlButtonDisabledSelectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledTouchedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledTouchedFootnoteTextColor:plainControlButtonDisabledTouchedFootnoteTextColor", e)
        }
        try {
            disabledUnselectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledUnselectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledUnselectedFocusedCaptionTextColor:plainControlButtonDisabledUnselectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledUnselectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledUnselectedHoveredCaptionTextColor:plainControlButtonDisabledUnselectedHoveredCaptionTextColor", e)
        }
        try {
            disabledUnselectedIdleCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledUnselectedIdleCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledUnselectedIdleCaptionTextColor:plainControlButtonDisabledUnselectedIdleCaptionTextColor", e)
        }
        try {
            disabledUnselectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonDisabledUnselectedPressedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledUnselectedPressedCaptionTextColor:plainControlButtonDisabledUnselectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonDisabledUnselectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: disabledUnselectedTouchedCaptionTextColor:plainControlButtonDisabledUnselectedTouchedCaptionTextColor", e)
        }
        try {
            // Read through the same helper as disabledCaptionRowOpacity, with its own guard and
            // failure message.
            enabledCaptionRowOpacity = ResourceUtils.readFloatFromResource(res, R.integer.plainControlButtonEnabledCaptionRowOpacity)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledCaptionRowOpacity:plainControlButtonEnabledCaptionRowOpacity", e)
        }
        try {
            enabledFocusedFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledFocusedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledFocusedFootnoteTextColor:plainControlButtonEnabledFocusedFootnoteTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledHoveredFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledHoveredFootnoteTextColor:plainControlButtonEnabledHoveredFootnoteTextColor", e)
        }
        try {
            enabledIdleFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledIdleFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledIdleFootnoteTextColor:plainControlButtonEnabledIdleFootnoteTextColor", e)
        }
        try {
            enabledPressedFootnoteTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledPressedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledPressedFootnoteTextColor:plainControlButtonEnabledPressedFootnoteTextColor", e)
        }
        try {
            enabledSelectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledSelectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledSelectedFocusedCaptionTextColor:plainControlButtonEnabledSelectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledSelectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledSelectedHoveredCaptionTextColor:plainControlButtonEnabledSelectedHoveredCaptionTextColor", e)
        }
        try {
            enabledSelectedIdleCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledSelectedIdleCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledSelectedIdleCaptionTextColor:plainControlButtonEnabledSelectedIdleCaptionTextColor", e)
        }
        try {
            enabledSelectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledSelectedPressedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledSelectedPressedCaptionTextColor:plainControlButtonEnabledSelectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledSelectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledSelectedTouchedCaptionTextColor:plainControlButtonEnabledSelectedTouchedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledTouchedFootnoteTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledTouchedFootnoteTextColor:plainControlButtonEnabledTouchedFootnoteTextColor", e)
        }
        try {
            enabledUnselectedFocusedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledUnselectedFocusedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledUnselectedFocusedCaptionTextColor:plainControlButtonEnabledUnselectedFocusedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledUnselectedHoveredCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledUnselectedHoveredCaptionTextColor:plainControlButtonEnabledUnselectedHoveredCaptionTextColor", e)
        }
        try {
            enabledUnselectedIdleCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledUnselectedIdleCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledUnselectedIdleCaptionTextColor:plainControlButtonEnabledUnselectedIdleCaptionTextColor", e)
        }
        try {
            enabledUnselectedPressedCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonEnabledUnselectedPressedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledUnselectedPressedCaptionTextColor:plainControlButtonEnabledUnselectedPressedCaptionTextColor", e)
        }
        try {
            ContextCompat.getColor(context, R.color.plainControlButtonEnabledUnselectedTouchedCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: enabledUnselectedTouchedCaptionTextColor:plainControlButtonEnabledUnselectedTouchedCaptionTextColor", e)
        }
        try {
            // Assigns a style id with no resource lookup, like the Typo fields.
            focusedSuperscriptStyleData = R.style.ui_kit_plain_control_button_focused_superscript_style_data
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: focusedSuperscriptStyleData:plainControlButtonFocusedSuperscriptStyleData", e)
        }
        try {
            // The value is the integer resource stored unchanged. readCommon does no validation,
            // so 0 or a negative number passes through.
            focusedTransitionDuration = res.getInteger(R.integer.plainControlButtonFocusedTransitionDuration)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: focusedTransitionDuration:plainControlButtonFocusedTransitionDuration", e)
        }
        try {
            footnoteHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonFootnoteHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: footnoteHeight:plainControlButtonFootnoteHeight", e)
        }
        try {
            footnoteLineCount = res.getInteger(R.integer.plainControlButtonFootnoteLineCount)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: footnoteLineCount:plainControlButtonFootnoteLineCount", e)
        }
        try {
            // Truncated offset: the fraction is dropped after scaling to pixels.
            footnoteOffsetTop = res.getDimensionPixelOffset(R.dimen.plainControlButtonFootnoteOffsetTop)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: footnoteOffsetTop:plainControlButtonFootnoteOffsetTop", e)
        }
        try {
            footnoteTypo = R.style.ui_kit_plain_control_button_footnote_typo
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: footnoteTypo:plainControlButtonFootnoteTypo", e)
        }
        try {
            res.getInteger(R.integer.plainControlButtonHoveredTransitionDuration)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: hoveredTransitionDuration:plainControlButtonHoveredTransitionDuration", e)
        }
        try {
            // Icon gravity is parsed from text by DsGravity.parseGravityY, and any failure of the
            // lookup or the parse is reported under iconGravityY.
            iconGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonIconGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: iconGravityY:plainControlButtonIconGravityY", e)
        }
        try {
            // Truncated pixel offset, read the same way as the other Offset fields.
            iconOffsetRight = res.getDimensionPixelOffset(R.dimen.plainControlButtonIconOffsetRight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: iconOffsetRight:plainControlButtonIconOffsetRight", e)
        }
        try {
            idleSuperscriptStyleData = R.style.ui_kit_plain_control_button_idle_superscript_style_data
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: idleSuperscriptStyleData:plainControlButtonIdleSuperscriptStyleData", e)
        }
        try {
            idleTransitionDuration = res.getInteger(R.integer.plainControlButtonIdleTransitionDuration)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: idleTransitionDuration:plainControlButtonIdleTransitionDuration", e)
        }
        try {
            res.getDimensionPixelOffset(R.dimen.plainControlButtonMoreActionAreaOffsetBottom)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreActionAreaOffsetBottom:plainControlButtonMoreActionAreaOffsetBottom", e)
        }
        try {
            res.getDimensionPixelOffset(R.dimen.plainControlButtonMoreActionAreaOffsetRight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreActionAreaOffsetRight:plainControlButtonMoreActionAreaOffsetRight", e)
        }
        try {
            res.getDimensionPixelOffset(R.dimen.plainControlButtonMoreActionAreaOffsetTop)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreActionAreaOffsetTop:plainControlButtonMoreActionAreaOffsetTop", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonMoreActionAreaWidth)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreActionAreaWidth:plainControlButtonMoreActionAreaWidth", e)
        }
        try {
            // The more-caption group repeats the choice-caption pattern: gravity from text, a
            // rounded height, a raw line count, a resolved color, horizontal gravity and a style
            // id.
            moreCaptionGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonMoreCaptionGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionGravityY:plainControlButtonMoreCaptionGravityY", e)
        }
        try {
            moreCaptionHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonMoreCaptionHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionHeight:plainControlButtonMoreCaptionHeight", e)
        }
        try {
            moreCaptionLineCount = res.getInteger(R.integer.plainControlButtonMoreCaptionLineCount)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionLineCount:plainControlButtonMoreCaptionLineCount", e)
        }
        try {
            res.getDimensionPixelOffset(R.dimen.plainControlButtonMoreCaptionOffsetLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionOffsetLeft:plainControlButtonMoreCaptionOffsetLeft", e)
        }
        try {
            moreCaptionTextColor = ContextCompat.getColor(context, R.color.plainControlButtonMoreCaptionTextColor)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionTextColor:plainControlButtonMoreCaptionTextColor", e)
        }
        try {
            moreCaptionTextGravityX = DsGravity.parseGravityX(res.getString(R.string.plainControlButtonMoreCaptionTextGravityX))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionTextGravityX:plainControlButtonMoreCaptionTextGravityX", e)
        }
        try {
            moreCaptionTypo = R.style.ui_kit_plain_control_button_more_caption_typo
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreCaptionTypo:plainControlButtonMoreCaptionTypo", e)
        }
        try {
            moreGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonMoreGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreGravityY:plainControlButtonMoreGravityY", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonMoreHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreHeight:plainControlButtonMoreHeight", e)
        }
        try {
            // Stores the string resource text as the key, with no parsing. A missing resource
            // leaves the starting value if Assert.fail returns.
            moreIconColorKey = res.getString(R.string.plainControlButtonMoreIconColorKey)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreIconColorKey:plainControlButtonMoreIconColorKey", e)
        }
        try {
            moreIconGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonMoreIconGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreIconGravityY:plainControlButtonMoreIconGravityY", e)
        }
        try {
            // Rounded pixel size: a nonzero resource gives at least 1.
            moreIconHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonMoreIconHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreIconHeight:plainControlButtonMoreIconHeight", e)
        }
        try {
            // Truncated offset: 1.9px gives 1.
            moreIconOffsetLeft = res.getDimensionPixelOffset(R.dimen.plainControlButtonMoreIconOffsetLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: moreIconOffsetLeft:plainControlButtonMoreIconOffsetLeft", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonPadBottom)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: padBottom:plainControlButtonPadBottom", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonPadLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: padLeft:plainControlButtonPadLeft", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonPadRight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: padRight:plainControlButtonPadRight", e)
        }
        try {
            res.getDimensionPixelSize(R.dimen.plainControlButtonPadTop)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: padTop:plainControlButtonPadTop", e)
        }
        try {
            // Style id assigned directly, completing the focused, idle and pressed superscript
            // trio.
            pressedSuperscriptStyleData = R.style.ui_kit_plain_control_button_pressed_superscript_style_data
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: pressedSuperscriptStyleData:plainControlButtonPressedSuperscriptStyleData", e)
        }
        try {
            res.getInteger(R.integer.plainControlButtonPressedTransitionDuration)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: pressedTransitionDuration:plainControlButtonPressedTransitionDuration", e)
        }
        try {
            // Rounded to the nearest pixel, with any nonzero value giving at least 1.
            rounding = res.getDimensionPixelSize(R.dimen.plainControlButtonRounding)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: rounding:plainControlButtonRounding", e)
        }
        try {
            // Superscript gravity uses the same parse-and-catch pattern as the other GravityY
            // fields.
            superscriptGravityY = DsGravity.parseGravityY(res.getString(R.string.plainControlButtonSuperscriptGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: superscriptGravityY:plainControlButtonSuperscriptGravityY", e)
        }
        try {
            // Rounded pixel size for the superscript height.
            superscriptHeight = res.getDimensionPixelSize(R.dimen.plainControlButtonSuperscriptHeight)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: superscriptHeight:plainControlButtonSuperscriptHeight", e)
        }
        try {
            // Truncated pixel offset for the superscript's left edge.
            superscriptOffsetLeft = res.getDimensionPixelOffset(R.dimen.plainControlButtonSuperscriptOffsetLeft)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: superscriptOffsetLeft:plainControlButtonSuperscriptOffsetLeft", e)
        }
        try {
            DsGravity.parseGravityY(res.getString(R.string.plainControlButtonTextBlockGravityY))
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: textBlockGravityY:plainControlButtonTextBlockGravityY", e)
        }
        try {
            res.getInteger(R.integer.plainControlButtonTouchedTransitionDuration)
        } catch (e: Exception) {
            
            Assert.fail("Can't read field: touchedTransitionDuration:plainControlButtonTouchedTransitionDuration", e)
        }
    }

    /**
     * Reads nothing from array, so no styleable attribute can override a field. Every value comes
     * only from the resources read in readCommon.
     */
    override fun readStyled(array: TypedArray) {
    }
}
