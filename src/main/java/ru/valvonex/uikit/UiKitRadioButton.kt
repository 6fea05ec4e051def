/*
 * Builds a radio-style row from a circular box with a check mark, a title and an optional
 * subtitle, inflated into this FrameLayout. Every constructor calls initLayout, either directly or
 * through initWithAttributes. initWithAttributes first inflates, then reads colors, texts and the
 * enabled flag and turns them into state-based color lists for the box, title, subtitle and row
 * background. The checked state lives in mChecked, and setChecked pushes it to the box, text views
 * and check mark. setChecked is the only place that notifies the listener. Saved state carries
 * only that flag and restores it without notifying.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.utils.ViewUtils

/**
 * A click on the row only ever checks it, so unchecking has to come from code through a silent
 * call.
 */
open class UiKitRadioButton : FrameLayout, UiKitCheckableView {
    /**
     * Holds the checked state; the child views only mirror it through setChecked.
     */
    var mChecked = false

    /**
     * The check mark image, VISIBLE when checked and GONE otherwise.
     */
    lateinit var mCheckOnView: ImageView

    lateinit var mTitleView: UiKitTextView
    lateinit var mSubtitleView: UiKitTextView
    /**
     * Inflating with this as the root attaches the layout and returns the root, so this refers to
     * the radio button itself. Its click listener and alpha therefore act on the whole row.
     */
    lateinit var mLayout: View
    lateinit var mBoxLayout: View
    lateinit var mBox: CheckableImageView
    /**
     * This stays 1 unless attributes are read, so a button created from a Context alone keeps
     * full opacity when disabled.
     */
    var mDisableGlobalOpacity = 1f
    /**
     * Called only from setChecked, when notifyChanged is true and the call passes the guard there.
     */
    var mOnCheckedChangeListener: UiKitCheckableView.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    /**
     * Reads attributes from a style resource instead of XML. A value of 0 skips attributes
     * entirely, leaving only the inflated layout and padding, with no colors, texts or disabled
     * opacity.
     */
    constructor(context: Context, @StyleRes styledAttrs: Int) : super(context) {
        if (styledAttrs != 0) {
            val attributes = context.obtainStyledAttributes(styledAttrs, R.styleable.UiKitRadioButton)
            initWithAttributes(context, attributes)
        } else {
            initLayout(context)
        }
    }

    /**
     * Inflation from XML; with no AttributeSet the row gets the same bare setup as the
     * Context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitRadioButton)
            initWithAttributes(context, attributes)
        } else {
            initLayout(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitRadioButton)
            initWithAttributes(context, attributes)
        } else {
            initLayout(context)
        }
    }

    /**
     * This is the only place the lateinit views are assigned, so it must run before anything
     * touches them. The padding is set after the superclass constructor has run, so it replaces
     * any padding given in XML.
     */
    fun initLayout(context: Context) {
        val resources = context.resources
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mLayout = inflater.inflate(R.layout.ui_kit_check_box, this)

        mBoxLayout = mLayout.findViewById(R.id.box_layout)
        mBox = mLayout.findViewById(R.id.box)
        mCheckOnView = mLayout.findViewById(R.id.check_on)

        mTitleView = mLayout.findViewById(R.id.title)
        mSubtitleView = mLayout.findViewById(R.id.subtitle)
        // A click calls setChecked(true, true), which passes the guard even when already checked.
        // The views are reset and the listener hears true again on every click.
        mLayout.setOnClickListener { setChecked(true, true) }

        val paddingH = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_padding_h)
        val paddingV = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_padding_v)
        setPadding(paddingH, paddingV, paddingH, paddingV)
    }

    /**
     * Inflates first, then copies every value out of the TypedArray inside try/finally. This
     * recycles the array even if a read throws, and nothing uses the array after that point.
     */
    fun initWithAttributes(context: Context, attributes: TypedArray) {
        initLayout(context)

        val resources = context.resources

        val boxSize = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_box_size)
        val boxMarginEnd = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_box_margin_end)
        val boxMarginStart = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_box_margin_start)
        val boxMarginTop = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_box_margin_top)
        val boxMarginBottom = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_box_margin_bottom)
        val cirleMarginRight = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_cirle_margin_right)
        val circleMarginTop = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_circle_margin_top)
        val cirleStrokeWdth = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_cirle_stroke_wdth)
        val circleSize = resources.getDimensionPixelSize(R.dimen.ui_kit_radio_button_circle_size)
        val title: String?
        val subtitle: String?
        val boxBgEnabledUncheckedColor: Int
        val boxBgEnabledUncheckedPressedColor: Int
        val boxBgEnabledCheckedColor: Int
        val boxBgEnabledCheckedPressedColor: Int
        val boxBgDisabledUncheckedColor: Int
        val boxBgDisabledCheckedColor: Int
        val boxBorderEnabledUncheckedColor: Int
        val boxBorderEnabledUncheckedPressedColor: Int
        val boxBorderEnabledCheckedColor: Int
        val boxBorderEnabledCheckedPressedColor: Int
        val boxBorderDisabledUncheckedColor: Int
        val boxBorderDisabledCheckedColor: Int
        val titleEnabledUncheckedColor: Int
        val titleEnabledUncheckedPressedColor: Int
        val titleEnabledCheckedColor: Int
        val titleEnabledCheckedPressedColor: Int
        val titleDisabledUncheckedColor: Int
        val titleDisabledCheckedColor: Int
        val subtitleEnabledUncheckedColor: Int
        val subtitleEnabledUncheckedPressedColor: Int
        val subtitleDisabledUncheckedColor: Int
        val subtitleEnabledCheckedColor: Int
        val subtitleEnabledCheckedPressedColor: Int
        val subtitleDisabledCheckedColor: Int
        val checkIconColor: Int
        val enabled: Boolean
        try {
            // If the value is missing, the opacity stays 1. Colors missing from the style default
            // to 0, which is fully transparent.
            mDisableGlobalOpacity = attributes.getFloat(15, 1f)
            title = attributes.getString(27)
            subtitle = attributes.getString(25)
            checkIconColor = attributes.getColor(16, 0)

            boxBgEnabledUncheckedColor = attributes.getColor(18, 0)
            boxBgEnabledUncheckedPressedColor = attributes.getColor(6, 0)
            boxBgEnabledCheckedColor = attributes.getColor(22, 0)
            boxBgEnabledCheckedPressedColor = attributes.getColor(10, 0)
            boxBgDisabledUncheckedColor = attributes.getColor(4, 0)
            boxBgDisabledCheckedColor = attributes.getColor(2, 0)

            boxBorderEnabledUncheckedColor = attributes.getColor(17, 0)
            boxBorderEnabledUncheckedPressedColor = attributes.getColor(5, 0)
            boxBorderEnabledCheckedColor = attributes.getColor(21, 0)
            boxBorderEnabledCheckedPressedColor = attributes.getColor(9, 0)
            boxBorderDisabledUncheckedColor = attributes.getColor(3, 0)
            boxBorderDisabledCheckedColor = attributes.getColor(1, 0)

            titleEnabledUncheckedColor = attributes.getColor(20, 0)
            titleEnabledUncheckedPressedColor = attributes.getColor(8, 0)
            titleEnabledCheckedColor = attributes.getColor(24, 0)
            titleEnabledCheckedPressedColor = attributes.getColor(12, 0)
            titleDisabledUncheckedColor = attributes.getColor(14, 0)
            titleDisabledCheckedColor = attributes.getColor(28, 0)

            subtitleEnabledUncheckedColor = attributes.getColor(19, 0)
            subtitleEnabledUncheckedPressedColor = attributes.getColor(7, 0)
            subtitleEnabledCheckedColor = attributes.getColor(23, 0)
            subtitleEnabledCheckedPressedColor = attributes.getColor(11, 0)
            subtitleDisabledUncheckedColor = attributes.getColor(13, 0)
            subtitleDisabledCheckedColor = attributes.getColor(26, 0)

            // The flag is kept until the end and applied through setEnabled, so the disabled
            // opacity read above is already in place by then.
            enabled = attributes.getBoolean(0, true)
        } finally {
            attributes.recycle()
        }

        // SRC_IN keeps only the drawable's shape, so every visible pixel of the mark takes
        // checkIconColor.
        mCheckOnView.setImageDrawable(resources.getDrawable(R.drawable.ui_kit_check_mark))
        mCheckOnView.setColorFilter(checkIconColor, PorterDuff.Mode.SRC_IN)
        run {
            // Inside this class LayoutParams is FrameLayout.LayoutParams, sized boxSize by boxSize
            // with the four box margins.
            val params = LayoutParams(boxSize, boxSize)
            params.topMargin = boxMarginTop
            params.leftMargin = boxMarginStart
            params.rightMargin = boxMarginEnd
            params.bottomMargin = boxMarginBottom
            mCheckOnView.layoutParams = params
        }

        // For an empty or null text the setter is skipped, so the inflated text and the subtitle's
        // visibility stay as they were.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        if (!TextUtils.isEmpty(subtitle)) {
            setSubtitle(subtitle)
        }

        // Border and fill colors follow BOX_STATES order; entries 0 to 2 share one color, as do
        // entries 4 to 6.
        mBox.background = ViewStateHelper.generateStateList(
            1,
            200,
            200,
            BOX_STATES,
            intArrayOf(
                boxBorderEnabledCheckedPressedColor,
                boxBorderEnabledCheckedPressedColor,
                boxBorderEnabledCheckedPressedColor,
                boxBorderEnabledCheckedColor,
                boxBorderEnabledUncheckedPressedColor,
                boxBorderEnabledUncheckedPressedColor,
                boxBorderEnabledUncheckedPressedColor,
                boxBorderEnabledUncheckedColor
            ),
            0,
            intArrayOf(
                boxBgEnabledCheckedPressedColor,
                boxBgEnabledCheckedPressedColor,
                boxBgEnabledCheckedPressedColor,
                boxBgEnabledCheckedColor,
                boxBgEnabledUncheckedPressedColor,
                boxBgEnabledUncheckedPressedColor,
                boxBgEnabledUncheckedPressedColor,
                boxBgEnabledUncheckedColor
            ),
            cirleStrokeWdth,
            circleSize,
            0
        )
        // The row background follows STATES: pressed, selected, focused, then default. Selected
        // and focused share one color, taken from color resources.
        background = ViewStateHelper.generateStateList(
            0,
            0,
            STATES,
            intArrayOf(
                ContextCompat.getColor(context, 2131106209),
                ContextCompat.getColor(context, 2131106208),
                ContextCompat.getColor(context, 2131106208),
                ContextCompat.getColor(context, 2131106207)
            ),
            0
        )

        run {
            // These are RelativeLayout params, so box_layout's parent in the inflated layout has
            // to accept RelativeLayout.LayoutParams.
            val params = RelativeLayout.LayoutParams(circleSize, circleSize)
            params.topMargin = circleMarginTop
            params.rightMargin = cirleMarginRight
            mBoxLayout.layoutParams = params
        }

        run {
            // ColorStateList picks the first entry whose states all match. Checked pairs therefore
            // come before plain checked, and the empty set comes last as the default. For example,
            // a checked and focused title matches entry 2 and gets the checked-pressed color,
            // while an idle unchecked one falls through to entry 7.
            val params = ColorStateList(
                BOX_STATES,
                intArrayOf(
                    titleEnabledCheckedPressedColor,
                    titleEnabledCheckedPressedColor,
                    titleEnabledCheckedPressedColor,
                    titleEnabledCheckedColor,
                    titleEnabledUncheckedPressedColor,
                    titleEnabledUncheckedPressedColor,
                    titleEnabledUncheckedPressedColor,
                    titleEnabledUncheckedColor
                )
            )
            mTitleView.setTextColor(params)
            mTitleView.setStyle(2132019918)
        }

        run {
            // Uses the same state order and color sharing as the title list above.
            val params = ColorStateList(
                BOX_STATES,
                intArrayOf(
                    subtitleEnabledCheckedPressedColor,
                    subtitleEnabledCheckedPressedColor,
                    subtitleEnabledCheckedPressedColor,
                    subtitleEnabledCheckedColor,
                    subtitleEnabledUncheckedPressedColor,
                    subtitleEnabledUncheckedPressedColor,
                    subtitleEnabledUncheckedPressedColor,
                    subtitleEnabledUncheckedColor
                )
            )
            mSubtitleView.setTextColor(params)
            mSubtitleView.setStyle(2132019917)
        }

        setChecked(false, false)
        // Assigning isEnabled goes through the overridden setEnabled, which also sets the row
        // alpha.
        isEnabled = enabled
    }

    override fun setOnCheckChangeListener(listener: UiKitCheckableView.OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    /**
     * Because of the guard in setChecked, toggle on a checked button does nothing:
     * setChecked(false, true) fails both conditions.
     */
    final override fun toggle() {
        setChecked(!mChecked, true)
    }

    final override fun isChecked(): Boolean = mChecked

    @Deprecated(
        "use setChecked(boolean, boolean)",
        ReplaceWith("setChecked(checked, true)"))
    override fun setChecked(checked: Boolean) {
        setChecked(checked, true)
    }

    /**
     * Worked guard cases: false to true with notify passes and notifies; true to false silently
     * passes; true to false with notify is skipped; unchecking an unchecked button is skipped
     * either way.
     */
    final override fun setChecked(checked: Boolean, notifyChanged: Boolean) {
        // A checked button is only unchecked silently; a notifying call can only check it
        if (mChecked && !notifyChanged || checked) {
            mChecked = checked

            // The views are updated before the listener runs, so a listener that reads the UI sees
            // the new state.
            mCheckOnView.visibility = if (checked) VISIBLE else GONE
            mBox.isChecked = checked
            mTitleView.isChecked = checked
            mSubtitleView.isChecked = checked

            if (notifyChanged && mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener!!.onCheckChanged(this, checked)
            }
        }
    }

    /**
     * Adds only mChecked on top of the superclass state.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.mChecked = mChecked
        return savedState
    }

    /**
     * The cast requires a state produced by onSaveInstanceState above. With notifyChanged false,
     * both checking and unchecking pass the guard, so the saved value is applied without
     * notifying.
     */
    final override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        setChecked(savedState.mChecked, false)
        requestLayout()
    }

    open fun setTitle(@StringRes resId: Int) {
        setTitle(resources.getString(resId))
    }

    open fun setTitle(text: CharSequence?) {
        mTitleView.text = text
    }

    open fun setSubtitle(@StringRes resId: Int) {
        setSubtitle(resources.getString(resId))
    }

    /**
     * An empty or null text hides the subtitle; any other text shows it.
     */
    open fun setSubtitle(text: CharSequence?) {
        mSubtitleView.text = text
        ViewUtils.setViewVisible(mSubtitleView, !TextUtils.isEmpty(text))
    }

    /**
     * Silent setter: it can check or uncheck, and it never calls the listener.
     */
    open fun setCheckedState(state: Boolean) {
        setChecked(state, false)
    }

    /**
     * A disabled row is faded by mDisableGlobalOpacity. Since mLayout is this view, a value of 0.4
     * leaves the whole row at 40 percent opacity.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mLayout.alpha = if (enabled) 1f else mDisableGlobalOpacity
    }

    /**
     * Writes the checked flag after the superclass state, and the parcel constructor reads it back
     * in the same order.
     */
    class SavedState : BaseSavedState {
        var mChecked = false

        constructor(superState: Parcelable?) : super(superState) {}

        private constructor(`in`: Parcel?) : super(`in`) {
            // readValue returns the boxed Boolean written by writeValue; the cast fails if the
            // parcel holds anything else at this position.
            mChecked = `in`!!.readValue(SavedState::class.java.classLoader) as Boolean
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(mChecked)
        }

        companion object {
            /**
             * Android looks up the CREATOR field by name when rebuilding the state, which is why
             * it is exposed as a plain Java field.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(`in`: Parcel): SavedState? {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Eight state sets, most specific first. Every color array paired with it needs the same
         * eight entries in the same order.
         */
        @JvmField
        val BOX_STATES = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )

        /**
         * Four state sets for the row background, ending with the default.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
    }
}
