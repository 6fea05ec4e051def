/*
 * Builds a focusable, checkable list-row button entirely in code. The init block assembles a view
 * tree of an icon, a caption row with a superscript, a footnote, and an end-aligned slot that
 * stacks a choice selector, a "more" caption with icon, and a switcher, then styles each child
 * from two style readers. Every child duplicates the parent's drawable state, so focus, press,
 * enabled and the checked flag set through Checkable drive the shared 12-entry STATES table that
 * indexes the per-state colour, alpha and background arrays. Icons are loaded through
 * loadStateListDrawable with per-state colours, and each callback first checks that its request is
 * still the current one. Text setters show or hide their views, and focus changes switch the end
 * slot between choice and more.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.dskt.px
import ru.valvonex.uikit.generated.stylereaders.plainControlButton.UiKitPlainControlButtonCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.plainControlButton.UiKitPlainControlButtonStyleStyleReader
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class UiKitPlainControlButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Reads the per-instance attributes from attrs, defStyleAttr and defStyleRes: sizes,
     * gravities, typography, text colours, opacities and transition durations. It is read again
     * after init by initIcon, initMoreIcon and animateChoiceArrow.
     */
    private val commonAttrs: UiKitPlainControlButtonCommonFieldsStyleReader

    // Drawables
    private var mMoreIconName: SoleaTypedItem = SoleaTypedItem.NOTHING
    /**
     * Hold the arrow icons each choice arrow was last asked to load. The load callbacks in init
     * compare against these before setting a drawable.
     */
    private var mChoiceLeftIconName: SoleaTypedItem.Graphic = SoleaTypedItem.NOTHING
    private var mChoiceRightIconName: SoleaTypedItem.Graphic = SoleaTypedItem.NOTHING
    /**
     * mIconId and mIconName record the latest resource or name request, so a drawable arriving for
     * an older request is dropped. 0 and null mean no icon.
     */
    private var mIconId = 0
    private var mIconName: String? = null

    // ViewStates
    var mIsChecked = false
    /**
     * Current icon mode. initIcon reads its colour keys, opacities and size, applyIcon reads its
     * iconData, and initMoreIcon compares it with ICON_MODE_ICON. Change it only through
     * setIconMode so that all three rerun.
     */
    private var iconModeAttrs: DsPlainControlButton.IconMode.BaseIconMode = DsPlainControlButton.IconMode.Icon
    // While false, superscript text changes don't touch its visibility
    private var mIsSuperscriptVisible = true

    // Layouts
    private val content: LinearLayout
    /**
     * Has a fixed height from captionRowHeight. Its alpha carries the enabled or disabled opacity
     * set in setEnabled.
     */
    private val captionRow: LinearLayout
    private val choice: LinearLayout
    private val more: LinearLayout

    //Content
    val icon: ImageView
    private val caption: UiKitTextView
    private val superscript: UiKitSuperscript

    private val footnote: UiKitTextView

    // Choice
    private val choiceLeftArrow: ImageView
    private val choiceCaption: UiKitTextView
    private val choiceRightArrow: ImageView

    // More
    private val moreCaption: UiKitTextView
    private val moreIcon: ImageView

    /**
     * Created GONE and never shown by this class. Callers reach it directly, and setEnabled keeps
     * its enabled flag in step with the button.
     */
    val switcher: UiKitSwitcher

    /**
     * These alphas are applied to the caption row in setEnabled and to the choice arrows in
     * setChoiceLeftIconEnabled and setChoiceRightIconEnabled.
     */
    private val mDisabledOpacity: Float
    private val mEnabledOpacity: Float

    /**
     * One colour key per STATES entry, in the same order. initIcon fills it, and every main-icon
     * load passes it, together with mIconAlpha, to loadStateListDrawable.
     */
    private var mIconColors: List<SoleaColors> = emptyList()
    private var mIconAlpha = IntArray(0)
    /**
     * Fill colours per STATES entry, read from the default style only. They become the background
     * state list at the end of init.
     */
    private var backgroundColors = IntArray(0)

    /**
     * Order matters here. The child views must exist before initIcon and applyIcon size and load
     * the icon, setFootnoteInner needs footnote, and initMoreIcon needs moreIcon.
     */
    init {
        val superscriptColors = IntArray(12)
        val footnoteColors = IntArray(12)
        val captionColors = IntArray(12)
        commonAttrs = UiKitPlainControlButtonCommonFieldsStyleReader(context).apply {
            initialize(attrs, defStyleAttr, defStyleRes)
        }
        // Uses null attrs and DEFAULT_STYLE. So, unlike commonAttrs, the fill colours come only
        // from the default style and are not affected by XML attributes or defStyleAttr.
        val styleReader = UiKitPlainControlButtonStyleStyleReader(context).apply { initialize(null, 0, DEFAULT_STYLE) }

        isFocusable = true
        // Keyboard or remote focus works, but a tap in touch mode does not move focus here, so
        // tapping neither shows the focused colours nor opens the choice slot.
        isFocusableInTouchMode = false
        content = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            orientation = LinearLayout.HORIZONTAL
            // Each child copies this view's drawable state. Without this, their state lists would
            // never see this view's focused, pressed or checked state.
            isDuplicateParentStateEnabled = true
        }
        addView(content)

        val textParts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isDuplicateParentStateEnabled = true
        }

        captionRow = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                commonAttrs.captionRowHeight,
            )
            orientation = LinearLayout.HORIZONTAL
            isDuplicateParentStateEnabled = true
        }

        choice = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, commonAttrs.choiceHeight).apply {
                leftMargin = commonAttrs.choicePadLeft
                gravity = commonAttrs.choiceGravityY or Gravity.END
            }
            orientation = LinearLayout.HORIZONTAL
            isDuplicateParentStateEnabled = true
        }
        // Choice starts hidden unless the view is already focused. After that, onFocusChanged
        // alone decides between choice and more.
        ViewUtils.setViewVisible(choice, visible = isFocused)

        more = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                leftMargin = ViewUtils.pxFromDp(resources, 8f)
                gravity = commonAttrs.moreGravityY or Gravity.END
            }
            orientation = LinearLayout.HORIZONTAL
            isDuplicateParentStateEnabled = true
        }

        icon = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        content.addView(icon)

        caption = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        captionRow.addView(caption)

        superscript = UiKitSuperscript(context).apply {
            isDuplicateParentStateEnabled = true
        }
        captionRow.addView(superscript)

        textParts.addView(captionRow)

        footnote = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        textParts.addView(footnote)

        content.addView(textParts)

        choiceLeftArrow = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        choice.addView(choiceLeftArrow)
        choiceLeftArrow.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        choiceCaption = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        choice.addView(choiceCaption)
        choiceCaption.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        choiceRightArrow = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        choice.addView(choiceRightArrow)
        choiceRightArrow.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        moreCaption = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        more.addView(moreCaption)

        moreIcon = ImageView(context).apply {
            visibility = GONE
            isDuplicateParentStateEnabled = true
        }
        more.addView(moreIcon)

        switcher = UiKitSwitcher(context).apply {
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }
            resources.getDimensionPixelSize(R.dimen.uikitPlainControlButton_switcherOffset).let {
                setPadding(it, 0, it, 0)
            }
            visibility = GONE
            isDuplicateParentStateEnabled = true
        }

        // The end slot: choice, more and switcher overlap in one end-aligned FrameLayout, and
        // their visibility decides which one is seen.
        FrameLayout(context).apply {
            isDuplicateParentStateEnabled = true
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.END
            }
            addView(choice)
            addView(more)
            addView(switcher)
        }.let {
            content.addView(it)
        }

        mDisabledOpacity = commonAttrs.disabledCaptionRowOpacity
        mEnabledOpacity = commonAttrs.enabledCaptionRowOpacity

        // initIcon must run first, because applyIcon loads with the mIconColors and mIconAlpha it
        // builds.
        initIcon()
        applyIcon()

        // caption: цвет текста на каждое состояние из STATES
        captionColors[0] = commonAttrs.enabledSelectedFocusedCaptionTextColor
        captionColors[1] = commonAttrs.enabledSelectedPressedCaptionTextColor
        captionColors[2] = commonAttrs.enabledSelectedIdleCaptionTextColor
        captionColors[3] = commonAttrs.enabledUnselectedFocusedCaptionTextColor
        captionColors[4] = commonAttrs.enabledUnselectedPressedCaptionTextColor
        captionColors[5] = commonAttrs.enabledUnselectedIdleCaptionTextColor
        captionColors[6] = commonAttrs.disabledSelectedFocusedCaptionTextColor
        captionColors[7] = commonAttrs.disabledSelectedPressedCaptionTextColor
        captionColors[8] = commonAttrs.disabledSelectedIdleCaptionTextColor
        captionColors[9] = commonAttrs.disabledUnselectedFocusedCaptionTextColor
        captionColors[10] = commonAttrs.disabledUnselectedPressedCaptionTextColor
        captionColors[11] = commonAttrs.disabledUnselectedIdleCaptionTextColor
        // Indices follow STATES: 0–2 are enabled and checked, 3–5 enabled and unchecked, and 6–11
        // the same without enabled. For an enabled, unchecked, pressed button, entries 0–3 fail
        // (no checked, no focused) and entry 4 matches, giving the unselected pressed colour.
        caption.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, commonAttrs.captionHeight).apply {
            gravity = commonAttrs.captionGravityY
        }
        caption.setLines(commonAttrs.captionLineCount)
        caption.setStyle(commonAttrs.captionTypo)
        caption.setTextColor(ColorStateList(STATES, captionColors))

//
        footnoteColors[0] = commonAttrs.enabledFocusedFootnoteTextColor
        footnoteColors[1] = commonAttrs.enabledPressedFootnoteTextColor
        footnoteColors[2] = commonAttrs.enabledIdleFootnoteTextColor
        footnoteColors[3] = commonAttrs.enabledFocusedFootnoteTextColor
        footnoteColors[4] = commonAttrs.enabledPressedFootnoteTextColor
        footnoteColors[5] = commonAttrs.enabledIdleFootnoteTextColor
        footnoteColors[6] = commonAttrs.disabledFocusedFootnoteTextColor
        footnoteColors[7] = commonAttrs.disabledPressedFootnoteTextColor
        footnoteColors[8] = commonAttrs.disabledIdleFootnoteTextColor
        footnoteColors[9] = commonAttrs.disabledFocusedFootnoteTextColor
        footnoteColors[10] = commonAttrs.disabledPressedFootnoteTextColor
        footnoteColors[11] = commonAttrs.disabledIdleFootnoteTextColor
        footnote.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, commonAttrs.footnoteHeight).apply {
            topMargin = commonAttrs.footnoteOffsetTop
        }
        // Entries 0–2 repeat as 3–5, and 6–8 as 9–11, so the footnote colour follows enabled,
        // focus and press but never the checked state.
        footnote.setTextColor(ColorStateList(STATES, footnoteColors))
        footnote.setStyle(commonAttrs.footnoteTypo)
        footnote.setLines(commonAttrs.footnoteLineCount)

        // Видимость footnote по уже заданному тексту
        setFootnoteInner(footnoteText)

//
        superscriptColors[0] = commonAttrs.focusedSuperscriptStyleData
        superscriptColors[1] = commonAttrs.pressedSuperscriptStyleData
        superscriptColors[2] = commonAttrs.idleSuperscriptStyleData
        superscriptColors[3] = commonAttrs.focusedSuperscriptStyleData
        superscriptColors[4] = commonAttrs.pressedSuperscriptStyleData
        superscriptColors[5] = commonAttrs.idleSuperscriptStyleData
        superscriptColors[6] = commonAttrs.focusedSuperscriptStyleData
        superscriptColors[7] = commonAttrs.pressedSuperscriptStyleData
        superscriptColors[8] = commonAttrs.idleSuperscriptStyleData
        superscriptColors[9] = commonAttrs.focusedSuperscriptStyleData
        superscriptColors[10] = commonAttrs.pressedSuperscriptStyleData
        superscriptColors[11] = commonAttrs.idleSuperscriptStyleData
        superscript.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, commonAttrs.superscriptHeight).apply {
            gravity = commonAttrs.superscriptGravityY
            leftMargin = commonAttrs.superscriptOffsetLeft
        }
        superscript.setSizeRes(DEFAULT_SUPERSCRIPT_SIZE)
        // The same three styles repeat across all four groups, so the superscript reacts only to
        // focus and press, not to enabled or checked.
        superscript.setStylesRes(superscriptColors, STATES)

//
        moreCaption.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        moreCaption.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, commonAttrs.moreCaptionHeight).apply {
            gravity = commonAttrs.moreCaptionGravityY
        }
        // With TEXT_ALIGNMENT_GRAVITY set above, this horizontal gravity decides how the more
        // caption's text is aligned.
        moreCaption.gravity = commonAttrs.moreCaptionTextGravityX
        moreCaption.setStyle(commonAttrs.moreCaptionTypo)
        moreCaption.setLines(commonAttrs.moreCaptionLineCount)
        moreCaption.setTextColor(commonAttrs.moreCaptionTextColor)
        // Called here while mMoreIconName is still NOTHING, so it only sizes moreIcon and hides
        // it. setMoreIcon loads a real icon later.
        initMoreIcon()

//
        backgroundColors = intArrayOf(
            styleReader.enabledSelectedFocusedFillColor,
            styleReader.enabledSelectedPressedFillColor,
            styleReader.enabledSelectedIdleFillColor,
            styleReader.enabledUnselectedFocusedFillColor,
            styleReader.enabledUnselectedPressedFillColor,
            styleReader.enabledUnselectedIdleFillColor,
            styleReader.disabledSelectedFocusedFillColor,
            styleReader.disabledSelectedPressedFillColor,
            styleReader.disabledSelectedIdleFillColor,
            styleReader.disabledUnselectedFocusedFillColor,
            styleReader.disabledUnselectedPressedFillColor,
            styleReader.disabledUnselectedIdleFillColor,
        )
        // Each STATES entry gets its own drawable, built from transparent and that entry's fill
        // colour with the same rounding. ViewStateHelper also receives the focused and idle
        // transition durations.
        val focusedBackgroundDuration = commonAttrs.focusedTransitionDuration
        val idleBackgroundDuration = commonAttrs.idleTransitionDuration
        ViewStateHelper.generateStateList(
            focusedBackgroundDuration,
            idleBackgroundDuration,
            STATES,
            STATES.mapIndexed { index, _ ->
                ViewStateHelper.createDrawable(Color.TRANSPARENT, backgroundColors[index], commonAttrs.rounding)
            }.toTypedArray()
        ).let {
            background = it
        }

        // choice ==========================================================================================================================================================================================================================================================================================================
        choiceCaption.layoutParams = LinearLayout.LayoutParams(0, commonAttrs.choiceCaptionHeight, 1f).apply {
            gravity = commonAttrs.choiceCaptionGravityY
            leftMargin = commonAttrs.choiceCaptionOffsetLeft
            rightMargin = commonAttrs.choiceCaptionOffsetRight
        }
        // The zero-width, weight-1 params set just above let the caption take all width left
        // between the two arrows; this gravity then places the text inside that width.
        choiceCaption.gravity = commonAttrs.choiceCaptionTextGravityX
        choiceCaption.setLines(commonAttrs.choiceCaptionLineCount)
        choiceCaption.setStyle(commonAttrs.choiceCaptionTypo)
        choiceCaption.setTextColor(commonAttrs.choiceCaptionTextColor)

//
        // left arrow icon ======================================================================================================================================================================================================================================================
        choiceLeftArrow.layoutParams = LinearLayout.LayoutParams(
            commonAttrs.choiceLeftArrowWidth,
            commonAttrs.choiceLeftArrowHeight,
        ).apply {
            gravity = commonAttrs.choiceLeftArrowGravityY
        }

        // The arrow icon comes from DsPlainControlButton, not from attrs. NOTHING clears and hides
        // the arrow.
        mChoiceLeftIconName = DsPlainControlButton.choiceLeftArrowIconData
        if (mChoiceLeftIconName == SoleaTypedItem.NOTHING) {
            choiceLeftArrow.setImageDrawable(null)
            ViewUtils.setViewVisible(choiceLeftArrow, visible = false)
        } else {
            // Every state gets the same colour, from choiceLeftArrowColorKey or the key "bypass"
            // when that is null, so the arrow does not change colour with the button state.
            val choiceLeftArrowColors = STATES.map {
                (commonAttrs.choiceLeftArrowColorKey ?: "bypass").soleaColorOf()
            }
            val items = SoleaItem.itemsOf(DsPlainControlButton.choiceLeftArrowIconData, choiceLeftArrowColors)
            // The arrow stays hidden until the drawable is delivered. The callback applies it only
            // while mChoiceLeftIconName still matches.
            loadStateListDrawable(context, 0, STATES, items, null) { drawable ->
                if (mChoiceLeftIconName == DsPlainControlButton.choiceLeftArrowIconData) {
                    choiceLeftArrow.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(choiceLeftArrow, visible = true)
                }
            }
        }

//
        // right arrow icon =================================================================================================================================================================================================================================================================
        choiceRightArrow.layoutParams = LinearLayout.LayoutParams(
            commonAttrs.choiceRightArrowWidth,
            commonAttrs.choiceRightArrowHeight,
        ).apply {
            gravity = commonAttrs.choiceRightArrowGravityY
        }

        // Same steps as the left arrow, using the right arrow's key, sizes and fields.
        mChoiceRightIconName = DsPlainControlButton.choiceRightArrowIconData
        if (mChoiceRightIconName == SoleaTypedItem.NOTHING) {
            choiceRightArrow.setImageDrawable(null)
            ViewUtils.setViewVisible(choiceRightArrow, visible = false)
        } else {
            val choiceRightArrowColors = STATES.map {
                (commonAttrs.choiceRightArrowColorKey ?: "bypass").soleaColorOf()
            }
            val items = SoleaItem.itemsOf(DsPlainControlButton.choiceRightArrowIconData, choiceRightArrowColors)
            loadStateListDrawable(context, 0, STATES, items, null) { drawable ->
                if (mChoiceRightIconName == DsPlainControlButton.choiceRightArrowIconData) {
                    choiceRightArrow.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(choiceRightArrow, visible = true)
                }
            }
        }

    }

    /**
     * Rebuilds the per-state icon colours, alphas and size from iconModeAttrs and commonAttrs. It
     * loads no drawable, so follow it with applyIcon or an icon setter.
     */
    fun initIcon() {
        val enabledFocusedIconFill = iconModeAttrs.selectedFocusedIconColorKey
        val enabledPressedIconFill = iconModeAttrs.selectedPressedIconColorKey
        val enabledIdleIconFill = iconModeAttrs.selectedIdleIconColorKey
        val disabledFocusedIconFill = iconModeAttrs.unselectedFocusedIconColorKey
        val disabledPressedIconFill = iconModeAttrs.unselectedPressedIconColorKey
        val disabledIdleIconFill = iconModeAttrs.unselectedIdleIconColorKey
        // Entries 0–2 and 6–8 take the selected keys, and 3–5 and 9–11 the unselected ones. Colour
        // therefore tracks checked, focus and press but not enabled; the enabled difference comes
        // only from mIconAlpha.
        mIconColors = listOf(
           enabledFocusedIconFill,
           enabledPressedIconFill,
           enabledIdleIconFill,
           disabledFocusedIconFill,
           disabledPressedIconFill,
           disabledIdleIconFill,
           enabledFocusedIconFill,
           enabledPressedIconFill,
           enabledIdleIconFill,
           disabledFocusedIconFill,
           disabledPressedIconFill,
           disabledIdleIconFill,
        )
        // Opacity fractions are scaled to 0–255 and truncated by toInt: 0.5 gives 127, 1.0 gives
        // 255.
        mIconAlpha = intArrayOf(
            (255 * iconModeAttrs.enabledSelectedFocusedIconOpacity).toInt(),
            (255 * iconModeAttrs.enabledSelectedPressedIconOpacity).toInt(),
            (255 * iconModeAttrs.enabledSelectedIdleIconOpacity).toInt(),
            (255 * iconModeAttrs.enabledUnselectedFocusedIconOpacity).toInt(),
            (255 * iconModeAttrs.enabledUnselectedPressedIconOpacity).toInt(),
            (255 * iconModeAttrs.enabledUnselectedIdleIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledSelectedFocusedIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledSelectedPressedIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledSelectedIdleIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledUnselectedFocusedIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledUnselectedPressedIconOpacity).toInt(),
            (255 * iconModeAttrs.disabledUnselectedIdleIconOpacity).toInt(),
        )
        val iconWidth = iconModeAttrs.iconSize
        val iconHeight = iconModeAttrs.iconSize
        // iconSize is used for both sides and converted with px. Gravity and end margin come from
        // commonAttrs and do not change with the mode.
        val iconLayoutParams = LinearLayout.LayoutParams(iconWidth.px, iconHeight.px)
        iconLayoutParams.gravity = commonAttrs.iconGravityY
        iconLayoutParams.marginEnd = commonAttrs.iconOffsetRight
        icon.layoutParams = iconLayoutParams
    }

    /**
     * Loads a named icon; null or empty clears and hides it. A result whose name no longer equals
     * mIconName is dropped, so a later name request replaces an earlier one.
     */
    private fun setIconInner(iconName: String?) {
        mIconName = iconName
        if (iconName.isNullOrEmpty()) {
            icon.setImageDrawable(null)
            ViewUtils.setViewVisible(icon, visible = false)
        } else {
            val items = SoleaItem.iconsOf(iconName, mIconColors)
            loadStateListDrawable(context, 0, STATES, items, mIconAlpha) { drawable ->
                if (mIconName == iconName) {
                    icon.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(icon, visible = true)
                }
            }
        }
    }

    /**
     * Resource-id version of the same. 0 clears and hides the icon, and only a result matching
     * mIconId is shown.
     */
    private fun setIconInner(@DrawableRes iconId: Int) {
        mIconId = iconId
        if (iconId == 0) {
            icon.setImageDrawable(null)
            ViewUtils.setViewVisible(icon, visible = false)
        } else {
            val items = SoleaItem.iconsOf(iconId, mIconColors)
            loadStateListDrawable(context, 0, STATES, items, mIconAlpha) { drawable ->
                if (mIconId == iconId) {
                    icon.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(icon, visible = true)
                }
            }
        }
    }

    var captionText: CharSequence?
        get() = caption.text
        set(value) {
            setCaptionInner(value)
        }

    /**
     * Blank text hides the caption with View.INVISIBLE rather than GONE, so the caption keeps its
     * place in the row and the superscript next to it does not move.
     */
    private fun setCaptionInner(value: CharSequence?) {
        caption.text = value
        ViewUtils.setViewVisible(caption, View.INVISIBLE, !value.isNullOrBlank())
    }

    var choiceCaptionText: CharSequence?
        get() = choiceCaption.text
        set(value) {
            setChoiceCaptionInner(value)
        }

    /**
     * Only toggles the caption inside choice. Whether choice itself shows is decided in
     * onFocusChanged, which reads this text.
     */
    private fun setChoiceCaptionInner(value: CharSequence?) {
        choiceCaption.text = value
        ViewUtils.setViewVisible(choiceCaption, visible = !value.isNullOrBlank())
    }

    var footnoteText: CharSequence?
        get() = footnote.text
        set(value) {
            setFootnoteInner(value)
        }

    /**
     * A blank footnote becomes GONE, so the text column shrinks to just the caption row.
     */
    private fun setFootnoteInner(value: CharSequence?) {
        footnote.text = value
        ViewUtils.setViewVisible(footnote, View.GONE, !value.isNullOrBlank())
    }

    /**
     * Reading this always returns null; the last value set is kept only in mIconName.
     */
    var iconName: String?
        get() = null
        set(value) {
            setIconInner(value)
        }

    /**
     * Reading this always returns 0; the last value set is kept only in mIconId.
     */
    var iconRes: Int
        get() = 0
        set(value) {
            setIconInner(value)
        }

    var moreCaptionText: CharSequence?
        get() = moreCaption.text
        set(value) {
            setMoreCaptionInner(value)
        }

    /**
     * The more icon follows the caption: empty text hides both, and non-empty text shows both. The
     * check is isNullOrEmpty, so whitespace-only text still shows them.
     */
    private fun setMoreCaptionInner(value: CharSequence?) {
        moreCaption.text = value
        ViewUtils.setViewVisible(moreCaption, visible = !value.isNullOrEmpty())
        ViewUtils.setViewVisible(moreIcon, visible = !value.isNullOrEmpty())
    }

    var superscriptText: CharSequence?
        get() = superscript.text
        set(value) {
            setSuperscriptInner(value)
        }

    /**
     * Blank text makes the superscript INVISIBLE, keeping its space. After
     * setSuperscriptVisible(false), text changes leave it hidden.
     */
    private fun setSuperscriptInner(value: CharSequence?) {
        superscript.text = value
        if (mIsSuperscriptVisible) {
            ViewUtils.setViewVisible(superscript, View.INVISIBLE, !value.isNullOrBlank())
        }
    }

    /**
     * Choice and more never show together. When focused with a non-blank choice caption, choice
     * shows and more hides; in every other case more shows. A choice caption set while the button
     * is focused takes effect at the next focus change.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val isChoiceVisible = focused && !choiceCaptionText.isNullOrBlank()
        ViewUtils.setViewVisible(choice, visible = isChoiceVisible)
        ViewUtils.setViewVisible(more, visible = !isChoiceVisible)
    }

    /**
     * super.onMeasure must run first so that content has a measured size. The result then replaces
     * the parent's measurement, so an EXACTLY or AT_MOST spec does not cap the final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Размер кнопки определяется содержимым плюс отступы
        setMeasuredDimension(
            content.measuredWidth + paddingStart + paddingEnd,
            content.measuredHeight + paddingTop + paddingBottom,
        )
    }

    override fun isChecked(): Boolean = mIsChecked

    override fun toggle() {
        setChecked(!mIsChecked)
    }

    /**
     * Reserves room for state_checked before merging. Without the extra CHECKED_STATE.size slots,
     * mergeDrawableStates would have no space to add it.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(
            extraSpace + CHECKED_STATE.size
        )
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }


    /**
     * refreshDrawableState makes onCreateDrawableState run again, which adds or drops
     * state_checked, and the children then copy the new state.
     */
    override fun setChecked(checked: Boolean) {
        mIsChecked = checked
        refreshDrawableState()
    }

    /**
     * Checked picks ICON_MODE_CHECK, unchecked picks ICON_MODE_ICON. This changes only the icon
     * mode, not mIsChecked.
     */
    fun setCheckedIconMode(isChecked: Boolean) {
        val iconMode = if (isChecked)
            ICON_MODE_CHECK
        else
            ICON_MODE_ICON
        setIconMode(iconMode)
    }

    /**
     * The three calls rebuild the icon colours and size, reload the mode's iconData, and recolour
     * the more icon, which is white only in ICON_MODE_ICON.
     */
    private fun setIconMode(newIconMode: DsPlainControlButton.IconMode.BaseIconMode) {
        iconModeAttrs = newIconMode
        initIcon()
        applyIcon()
        initMoreIcon()
    }

    /**
     * isFocusable follows enabled, so a disabled button drops out of focus navigation.
     * refreshDrawableState then moves the colour lists to the entries without state_enabled
     * (6–11).
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        captionRow.alpha = if (enabled) mEnabledOpacity else mDisabledOpacity
        switcher.isEnabled = isEnabled

        refreshDrawableState()
    }

    /**
     * @param isVisible Нужна ли видимость superscript
     */
    fun setSuperscriptVisible(isVisible: Boolean) {
        // Sets visibility at once, whatever the text. true shows the superscript even with blank
        // text, until the next superscriptText change applies the blank rule.
        ViewUtils.setViewVisible(superscript, visible = isVisible)
        mIsSuperscriptVisible = isVisible
    }

    /**
     * Dims or restores the arrow with the same opacities used for the caption row. The button's
     * enabled state is not changed.
     */
    fun setChoiceLeftIconEnabled(isEnabled: Boolean) {
        val alpha = if (isEnabled) mEnabledOpacity else mDisabledOpacity
        choiceLeftArrow.alpha = alpha
    }

    fun setChoiceRightIconEnabled(isEnabled: Boolean) {
        val alpha = if (isEnabled) mEnabledOpacity else mDisabledOpacity
        choiceRightArrow.alpha = alpha
    }

    /**
     * Nudges the left arrow outwards and back, while the choice is about to move to the previous
     * item.
     */
    fun setChoiceLeftAnimation() {
        animateChoiceArrow(choiceLeftArrow, -1f)
    }

    /**
     * Nudges the right arrow outwards and back, while the choice is about to move to the next
     * item.
     */
    fun setChoiceRightAnimation() {
        animateChoiceArrow(choiceRightArrow, 1f)
    }

    /**
     * Moves the arrow half its width in direction and back, each way over the focused transition
     * time. A nudge still running is dropped, so the arrow always starts from its place.
     */
    private fun animateChoiceArrow(arrow: ImageView, direction: Float) {
        // For a 24 px wide arrow and direction -1, the arrow moves to -12 px and then back to 0,
        // taking twice the duration in all. Before layout the width is 0, so the nudge has no
        // distance.
        val duration = commonAttrs.focusedTransitionDuration.toLong()
        arrow.animate().cancel()
        arrow.translationX = 0f
        arrow.animate()
            .translationX(direction * arrow.width / 2f)
            .setDuration(duration)
            .withEndAction { arrow.animate().translationX(0f).setDuration(duration).start() }
            .start()
    }

    /**
     * Stores the icon and reruns initMoreIcon. The icon is shown only while moreCaptionText is
     * non-empty.
     */
    fun setMoreIcon(icon: SoleaTypedItem) {
        mMoreIconName = icon
        initMoreIcon()
    }

    /**
     * Loads the current mode's iconData with the prepared colours and alphas. When iconData is
     * NOTHING, the icon's drawable and visibility stay as they are. The callback compares modes,
     * so switching mode before delivery drops the older drawable.
     */
    fun applyIcon() {
        val mode = iconModeAttrs
        val iconName = mode.iconData
        if (iconName != SoleaTypedItem.NOTHING) {
            val items = SoleaItem.itemsOf(iconName, mIconColors)
            loadStateListDrawable(context, 0, STATES, items, mIconAlpha) { drawable ->
                if (iconModeAttrs == mode) {
                    icon.setImageDrawable(drawable)
                    ViewUtils.setViewVisible(icon, visible = true)
                }
            }
        }
    }

    /**
     * Resets moreIcon's layout on every call: 16 dp wide, with height, gravity and start margin
     * from commonAttrs. It then clears the icon for NOTHING, or loads it with colours chosen by
     * the icon mode.
     */
    fun initMoreIcon() {
        val width = ViewUtils.pxFromDp(moreIcon.resources, 16f)
        val height = commonAttrs.moreIconHeight
        val moreIconLayoutParams = LinearLayout.LayoutParams(width, height)
        moreIconLayoutParams.gravity = commonAttrs.moreIconGravityY
        moreIconLayoutParams.marginStart = commonAttrs.moreIconOffsetLeft
        moreIcon.layoutParams = moreIconLayoutParams
        if (mMoreIconName == SoleaTypedItem.NOTHING) {
            moreIcon.setImageDrawable(null)
            ViewUtils.setViewVisible(moreIcon, visible = false)
        } else {
            // White in every state for ICON_MODE_ICON. Otherwise the colour comes from
            // moreIconColorKey, or from the key "bypass" when that is null.
            val moreIconColors = STATES.map {
                if (iconModeAttrs == ICON_MODE_ICON)
                    SoleaColors.white
                else
                    (commonAttrs.moreIconColorKey ?: "bypass").soleaColorOf()
            }
            val moreIconName = mMoreIconName
            val items = SoleaItem.itemsOf(moreIconName, moreIconColors)
            loadStateListDrawable(context, 0, STATES, items, null) { drawable ->
                if (mMoreIconName == moreIconName) {
                    moreIcon.setImageDrawable(drawable)
                    // Visibility follows the more caption, matching the rule in
                    // setMoreCaptionInner.
                    ViewUtils.setViewVisible(moreIcon, visible = !moreCaptionText.isNullOrEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * Style read in init for the background fill colours.
         */
        @JvmField
        val DEFAULT_STYLE = R.style.UiKitPlainControlButton

        @JvmField
        val ICON_MODE_CHECK: DsPlainControlButton.IconMode.Check = DsPlainControlButton.IconMode.Check
        @JvmField
        val ICON_MODE_ICON: DsPlainControlButton.IconMode.Icon = DsPlainControlButton.IconMode.Icon

        @JvmField
        val DEFAULT_SUPERSCRIPT_SIZE = R.style.UiKitSuperscript_Normal

        /**
         * Order is significant: a ColorStateList uses the first entry whose states all match, so
         * specific entries come first and the empty last entry catches whatever is left. Focused
         * is listed before pressed, so focused wins when both hold. Entries 6–11 are reached only
         * when disabled, since an enabled view would match an earlier entry. The per-state arrays
         * in this class all follow this order.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        /**
         * Merged into the drawable state while mIsChecked is true. This is what the state_checked
         * entries of STATES match.
         */
        @JvmField
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
