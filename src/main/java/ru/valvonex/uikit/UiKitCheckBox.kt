/*
 * Builds a checkbox row with a box, a check mark icon, a title and an optional subtitle, styled
 * from UiKitCheckboxStyleReader values. Every constructor first initializes the reader, then
 * either inflates the bare layout or also applies the full styling through initWithAttributes. The
 * checked state lives in mChecked, and setChecked pushes it to the icon, the box and both text
 * views so their state-dependent colors follow. Clicking anywhere on the row calls toggle, which
 * notifies the listener. The companion state tables must stay row-aligned with the color arrays
 * built in initWithAttributes.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.valvonex.uikit.generated.stylereaders.UiKitCheckboxStyleReader
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

/**
 * Only the public setters change check, enabled and text state after construction; the fields
 * below are public for Java callers.
 */
class UiKitCheckBox : FrameLayout, UiKitCheckableView {
    @JvmField
    var mChecked = false
    @JvmField
    var mOnCheckedChangeListener: UiKitCheckableView.OnCheckedChangeListener? = null

    /**
     * These lateinit views are assigned in initLayout, which every constructor runs before
     * anything reads them.
     */
    lateinit var mCheckOnView: ImageView
    lateinit var mLayout: View
    lateinit var mBoxLayout: View
    lateinit var mTitleView: UiKitTextView
    lateinit var mSubtitleView: UiKitTextView
    lateinit var mBox: CheckableImageView

    /**
     * Initialized first in every constructor, because initLayout and initWithAttributes read
     * padding, sizes and colors from it.
     */
    @JvmField
    val mCommonAttrs: UiKitCheckboxStyleReader

    /**
     * With no attributes, only the layout is inflated and padded. The box background, the text
     * colors and the check mark icon settings are not applied.
     */
    constructor(context: Context) : super(context) {
        mCommonAttrs = UiKitCheckboxStyleReader(context)
        mCommonAttrs.initialize(null, 0, 0)
        initLayout(context)
    }

    /**
     * The reader receives the raw attrs, while the TypedArray is resolved against
     * R.styleable.UiKitCheckBox and consumed by initWithAttributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mCommonAttrs = UiKitCheckboxStyleReader(context)
        mCommonAttrs.initialize(attrs, 0, 0)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitCheckBox)
            initWithAttributes(context, a)
        } else {
            initLayout(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mCommonAttrs = UiKitCheckboxStyleReader(context)
        mCommonAttrs.initialize(attrs, defStyleAttr, 0)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitCheckBox)
            initWithAttributes(context, a)
        } else {
            initLayout(context)
        }
    }

    /**
     * Here the reader and the TypedArray both come from the style resource rather than from XML
     * attributes. A zero defStyleRes skips styling, as in the one-argument constructor.
     */
    constructor(context: Context, @StyleRes defStyleRes: Int) : super(context) {
        mCommonAttrs = UiKitCheckboxStyleReader(context)
        mCommonAttrs.initialize(null, 0, defStyleRes)
        if (defStyleRes != 0) {
            val a = context.obtainStyledAttributes(defStyleRes, R.styleable.UiKitCheckBox)
            initWithAttributes(context, a)
        } else {
            initLayout(context)
        }
    }

    /**
     * Because inflate is given this as its root, it attaches the layout and returns this view
     * itself. As a result, mLayout is the whole checkbox, which carries the click listener and the
     * disabled alpha.
     */
    fun initLayout(context: Context) {
        // checkbox layout resource
        mLayout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.ui_kit_check_box, this)

        mBoxLayout = mLayout.findViewById(R.id.box_layout)
        mBox = mLayout.findViewById(R.id.checkable_view)
        mCheckOnView = mLayout.findViewById(R.id.right)
        mTitleView = mLayout.findViewById(R.id.title)
        mSubtitleView = mLayout.findViewById(R.id.subtitle)

        // The whole row toggles on click, not just the box.
        mLayout.setOnClickListener { toggle() }

        this.setPadding(
            mCommonAttrs.padLeft,
            mCommonAttrs.padTop,
            mCommonAttrs.padRight,
            mCommonAttrs.padBottom
        )
    }

    /**
     * The TypedArray is read by position, so indices 0 to 3 depend on the declared order of the
     * UiKitCheckBox styleable entries. Reordering them would silently swap title, subtitle,
     * checked and enabled.
     */
    fun initWithAttributes(context: Context, a: TypedArray) {
        initLayout(context)

        val title: String?
        val subtitle: String?
        val isChecked: Boolean
        val isEnabled: Boolean

        // The values are copied out before recycle. The finally block returns the array even if a
        // read throws.
        try {
            title = a.getString(3)
            subtitle = a.getString(2)
            isChecked = a.getBoolean(1, false)
            isEnabled = a.getBoolean(0, true)
        } finally {
            a.recycle()
        }

        // An empty or missing title leaves whatever text the inflated layout had.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        if (!TextUtils.isEmpty(subtitle)) {
            setSubtitle(subtitle)
        }

        // resolves the check mark icon resource
        val checkDotetIcon = TypedValue()
        // Passing true resolves references, so resourceId is the final drawable even when the
        // resource is an alias.
        context.resources.getValue(R.drawable.ui_kit_check_box_dot_icon, checkDotetIcon, true)

        // When no icon color key is styled, the literal "bypass" is passed instead.
        applySoleaItem(
            mCheckOnView,
            SoleaItem.iconOf(checkDotetIcon.resourceId, mCommonAttrs.enabledIconColorKey ?: "bypass"),
            false
        )

        val iconSize = mCommonAttrs.iconSize
        // The icon gets a square iconSize with four independent offsets as margins.
        val imageParams = FrameLayout.LayoutParams(iconSize, iconSize)
        imageParams.topMargin = mCommonAttrs.iconOffsetTop
        imageParams.leftMargin = mCommonAttrs.iconOffsetLeft
        imageParams.rightMargin = mCommonAttrs.iconOffsetRight
        imageParams.bottomMargin = mCommonAttrs.iconOffsetBottom
        mCheckOnView.layoutParams = imageParams

        val checkTransitionDurationIn = mCommonAttrs.checkTransitionDurationIn
        val checkTransitionDurationOut = mCommonAttrs.checkTransitionDurationOut

        // The color arrays below must keep the same length (16) and order as BOX_STATES. State
        // lists take the first row whose states are all present. For example, an enabled, checked,
        // unpressed box matches row 3, enabledCheckedDefault, and a disabled unchecked one falls
        // through to the empty row 15, disabledUncheckedDefault.
        val states = BOX_STATES

        // Each focused color appears twice because it also fills the selected row that follows it
        // in BOX_STATES.
        val fillColors = intArrayOf(
            mCommonAttrs.enabledCheckedPressedBoxFillColor,
            mCommonAttrs.enabledCheckedFocusedBoxFillColor,
            mCommonAttrs.enabledCheckedFocusedBoxFillColor,
            mCommonAttrs.enabledCheckedDefaultBoxFillColor,
            mCommonAttrs.enabledUncheckedPressedBoxFillColor,
            mCommonAttrs.enabledUncheckedFocusedBoxFillColor,
            mCommonAttrs.enabledUncheckedFocusedBoxFillColor,
            mCommonAttrs.enabledUncheckedDefaultBoxFillColor,
            mCommonAttrs.disabledCheckedPressedBoxFillColor,
            mCommonAttrs.disabledCheckedFocusedBoxFillColor,
            mCommonAttrs.disabledCheckedFocusedBoxFillColor,
            mCommonAttrs.disabledCheckedDefaultBoxFillColor,
            mCommonAttrs.disabledUncheckedPressedBoxFillColor,
            mCommonAttrs.disabledUncheckedFocusedBoxFillColor,
            mCommonAttrs.disabledUncheckedFocusedBoxFillColor,
            mCommonAttrs.disabledUncheckedDefaultBoxFillColor
        )

        val boxRounding = mCommonAttrs.boxRounding

        val strokeColors = intArrayOf(
            mCommonAttrs.enabledCheckedPressedBoxStrokeColor,
            mCommonAttrs.enabledCheckedFocusedBoxStrokeColor,
            mCommonAttrs.enabledCheckedFocusedBoxStrokeColor,
            mCommonAttrs.enabledCheckedDefaultBoxStrokeColor,
            mCommonAttrs.enabledUncheckedPressedBoxStrokeColor,
            mCommonAttrs.enabledUncheckedFocusedBoxStrokeColor,
            mCommonAttrs.enabledUncheckedFocusedBoxStrokeColor,
            mCommonAttrs.enabledUncheckedDefaultBoxStrokeColor,
            mCommonAttrs.disabledCheckedPressedBoxStrokeColor,
            mCommonAttrs.disabledCheckedFocusedBoxStrokeColor,
            mCommonAttrs.disabledCheckedFocusedBoxStrokeColor,
            mCommonAttrs.disabledCheckedDefaultBoxStrokeColor,
            mCommonAttrs.disabledUncheckedPressedBoxStrokeColor,
            mCommonAttrs.disabledUncheckedFocusedBoxStrokeColor,
            mCommonAttrs.disabledUncheckedFocusedBoxStrokeColor,
            mCommonAttrs.disabledUncheckedDefaultBoxStrokeColor
        )

        val boxStrokeSize = mCommonAttrs.boxStrokeSize

        // The box drawable gets the check transition durations, the state rows with their fill and
        // stroke arrays, the box rounding (passed twice) and the stroke size.
        val box = ViewStateHelper.generateStateList(
            0, checkTransitionDurationIn,
            checkTransitionDurationOut,
            states, fillColors,
            boxRounding,
            strokeColors, boxStrokeSize, boxRounding,
            0
        )

        mBox.background = box

        // STATES orders its rows as pressed, selected, focused. Both the selected and focused rows
        // therefore get the focused fill color, and the two fallback rows get the default color.
        val fillStates = STATES

        val layoutFillColors = intArrayOf(
            mCommonAttrs.enabledPressedFillColor,
            mCommonAttrs.enabledFocusedFillColor,
            mCommonAttrs.enabledFocusedFillColor,
            mCommonAttrs.enabledDefaultFillColor,
            mCommonAttrs.disabledPressedFillColor,
            mCommonAttrs.disabledFocusedFillColor,
            mCommonAttrs.disabledFocusedFillColor,
            mCommonAttrs.disabledDefaultFillColor
        )


        val layoutFillBackground = ViewStateHelper.generateStateList(
            0, 0,
            fillStates,
            layoutFillColors,
            0
        )

        background = layoutFillBackground

        val boxSize = mCommonAttrs.boxSize
        // The box is square at boxSize. Its top margin shifts it down, and its right margin sets
        // the gap before the label.
        val params = RelativeLayout.LayoutParams(boxSize, boxSize)

        params.topMargin = mCommonAttrs.boxShiftY
        params.rightMargin = mCommonAttrs.labelOffsetLeft

        mBoxLayout.layoutParams = params

        // The text colors reuse the box rows, so their checked rows only match while the text
        // views report checked, which setChecked pushes to them.
        val textStates = states

        val textPrimaryColors = intArrayOf(
            mCommonAttrs.enabledCheckedPressedLabelPrimaryTextColor,
            mCommonAttrs.enabledCheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.enabledCheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.enabledCheckedDefaultLabelPrimaryTextColor,
            mCommonAttrs.enabledUncheckedPressedLabelPrimaryTextColor,
            mCommonAttrs.enabledUncheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.enabledUncheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.enabledUncheckedDefaultLabelPrimaryTextColor,
            mCommonAttrs.disabledCheckedPressedLabelPrimaryTextColor,
            mCommonAttrs.disabledCheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.disabledCheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.disabledCheckedDefaultLabelPrimaryTextColor,
            mCommonAttrs.disabledUncheckedPressedLabelPrimaryTextColor,
            mCommonAttrs.disabledUncheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.disabledUncheckedFocusedLabelPrimaryTextColor,
            mCommonAttrs.disabledUncheckedDefaultLabelPrimaryTextColor
        )

        val checkboxLabelPrimaryTextColor = ColorStateList(textStates, textPrimaryColors)

        mTitleView.setTextColor(checkboxLabelPrimaryTextColor)
        mTitleView.setStyle(mCommonAttrs.labelPrimaryTypo)

        val textSecondaryColors = intArrayOf(
            mCommonAttrs.enabledCheckedPressedLabelSecondaryTextColor,
            mCommonAttrs.enabledCheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.enabledCheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.enabledCheckedDefaultLabelSecondaryTextColor,
            mCommonAttrs.enabledUncheckedPressedLabelSecondaryTextColor,
            mCommonAttrs.enabledUncheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.enabledUncheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.enabledUncheckedDefaultLabelSecondaryTextColor,
            mCommonAttrs.disabledCheckedPressedLabelSecondaryTextColor,
            mCommonAttrs.disabledCheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.disabledCheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.disabledCheckedDefaultLabelSecondaryTextColor,
            mCommonAttrs.disabledUncheckedPressedLabelSecondaryTextColor,
            mCommonAttrs.disabledUncheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.disabledUncheckedFocusedLabelSecondaryTextColor,
            mCommonAttrs.disabledUncheckedDefaultLabelSecondaryTextColor
        )

        val checkboxLabelSecondaryTextColor = ColorStateList(textStates, textSecondaryColors)

        mSubtitleView.setTextColor(checkboxLabelSecondaryTextColor)
        mSubtitleView.setStyle(mCommonAttrs.labelSecondaryTypo)

        // The check and enabled state are applied last, after every color and background exists.
        // No listener can be set yet during construction, so this call notifies nobody.
        setChecked(isChecked)
        setEnabled(isEnabled)
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    @Deprecated("Use setChecked(Boolean, Boolean)")
    override fun setChecked(isChecked: Boolean) {
        setChecked(isChecked, true)
    }

    /**
     * The new value is not compared with the old one, so the listener fires on every call with
     * callListener true, even if nothing changed.
     */
    override fun setChecked(isChecked: Boolean, callListener: Boolean) {
        mChecked = isChecked

        // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
        // checked.
        mCheckOnView.visibility = if (isChecked) VISIBLE else INVISIBLE

        mBox.setChecked(isChecked)
        mTitleView.setChecked(isChecked)
        mSubtitleView.setChecked(isChecked)

        if (callListener) {
            mOnCheckedChangeListener?.onCheckChanged(this, isChecked)
        }
    }

    /**
     * This updates the check state without notifying, which lets a caller sync the view from data
     * without re-triggering its own listener.
     */
    fun setCheckedState(isChecked: Boolean) {
        setChecked(isChecked, false)
    }


    /**
     * Only this view's enabled flag changes. Children keep their own flags, and the dimming comes
     * from mLayout's alpha, which is 1 when enabled and disabledGlobalOpacity otherwise.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        mLayout.alpha = if (isEnabled) 1f else mCommonAttrs.disabledGlobalOpacity
    }

    fun setTitle(title: CharSequence?) {
        mTitleView.text = (title)
    }

    /**
     * A missing string id makes resources.getString throw Resources.NotFoundException.
     */
    fun setTitle(@StringRes id: Int) {
        setTitle(resources.getString(id))
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one makes the subtitle non-visible and
     * any other text makes it visible.
     */
    fun setSubtitle(subtitle: CharSequence?) {
        mSubtitleView.text = (subtitle)
        ViewUtils.setViewVisible(mSubtitleView, !TextUtils.isEmpty(subtitle))
    }

    fun setSubtitle(@StringRes id: Int) {
        setSubtitle(resources.getString(id))
    }

    override fun setOnCheckChangeListener(listener: UiKitCheckableView.OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    /**
     * Reached from the row click listener; it flips mChecked and always notifies.
     */
    override fun toggle() {
        setChecked(!mChecked, true)
    }

    companion object {
        /**
         * The rows fall into four blocks of four: enabled+checked, enabled, checked and none.
         * Within each block the order is pressed, focused, selected, then default. Earlier rows
         * win, so moving a row changes which color applies. Adding a row requires inserting a
         * matching color at the same index in every array built from this table.
         */
        @JvmField
        val BOX_STATES = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled, android.R.attr.state_checked,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                android.R.attr.state_enabled, android.R.attr.state_checked,
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_enabled, android.R.attr.state_checked,
                android.R.attr.state_selected
            ),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )

        /**
         * These rows are the unchecked-agnostic variant used for the row background. They hold
         * enabled and unrestricted blocks of pressed, selected, focused and default, eight rows
         * matching the eight layout fill colors.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
    }
}
