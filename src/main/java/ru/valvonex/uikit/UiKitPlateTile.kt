/*
 * Builds a checkable tile by inflating a layout and looking up its container, three text views and
 * a bulb. Setting uiKitStyle turns a style's colors into a state-list background for the container
 * and restyles the bulb. The checked flag is merged into the drawable state so that background can
 * react to it. The bulb style is picked from the checked and selected flags together, so changes
 * to either go through updateBulb. The init block finds the child views before assigning
 * attributes through setters that use them.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Checkable plate tile with a title, status, caption and an optional bulb.
 * The bulb shows a checked or unchecked state.
 */
@StabilityInferred(parameters = 0)
class UiKitPlateTile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), Checkable {
    /**
     * Alpha applied to the container while disabled; read once at construction.
     */
    private val mDisabledGlobalOpacity: Float =
        ResourceUtils.readFloatFromResource(resources, 2131428014)

    private val mTransitionDurationIn: Int = resources.getInteger(R.integer.ui_kit_plate_tile_transition_duration_in)

    private val mTransitionDurationOut: Int = resources.getInteger(R.integer.ui_kit_plate_tile_transition_duration_out)

    private val mRounding = resources.getDimensionPixelSize(R.dimen.ui_kit_plate_tile_rounding)

    private val mContainerView: RelativeLayout
    private val mTitleView: UiKitTextView
    private val mStatusView: UiKitTextView
    private val mCaptionTextView: UiKitTextView
    private val mBulbView: UiKitBulb
    /**
     * A null value leaves the current background untouched; init always passes a non-null id
     * because it falls back to DEFAULT_STYLE.
     */
    var uiKitStyle: Int? = null
        set(style) {
            field = style
            if (style != null) {
                @SuppressLint("CustomViewStyleable") val a = context.obtainStyledAttributes(
                    style,
                    R.styleable.UiKitPlateTileStyle
                )
                // Every color defaults to transparent when the style omits it, so missing
                // attributes leave those states see-through.
                val backgroundDefault =
                    a.getColor(
                        6,
                        Color.TRANSPARENT
                    )
                val backgroundDisabled =
                    a.getColor(
                        9,
                        Color.TRANSPARENT
                    )
                val borderDefault =
                    a.getColor(
                        8,
                        Color.TRANSPARENT
                    )
                val borderSelected =
                    a.getColor(
                        7,
                        Color.TRANSPARENT
                    )
                val borderHighlighted =
                    a.getColor(
                        10,
                        Color.TRANSPARENT
                    )
                val borderDisabled =
                    a.getColor(
                        11,
                        Color.TRANSPARENT
                    )
                // Eight colors go with DEFAULT_STATES, the in and out durations and the corner
                // rounding; the default and highlighted border colors each appear twice in the
                // list.
                val drawable = ViewStateHelper.generateStateList(
                    mTransitionDurationIn, mTransitionDurationOut, DEFAULT_STATES, intArrayOf(
                        borderDefault,
                        borderDefault,
                        borderSelected,
                        backgroundDefault,
                        borderHighlighted,
                        borderHighlighted,
                        borderDisabled,
                        backgroundDisabled
                    ), mRounding
                )
                mContainerView.background = drawable

                a.recycle()

                // Styles the bulb as soon as the tile is styled, which during init gives it a look
                // matching the initial unchecked state.
                updateBulb()
            }
        }

    @Volatile
    private var mIsChecked: Boolean = false

    var hasBulb: Boolean = false
        set(hasBulb) {
            field = hasBulb
            ViewUtils.setViewVisible(mBulbView, hasBulb)
        }

    var title: String? = null
        set(title) {
            field = title
            mTitleView.text = title
        }

    var status: String? = null
        set(status) {
            field = status
            mStatusView.text = status
        }

    var caption: CharSequence? = null
        set(caption) {
            field = caption
            mCaptionTextView.setText(caption)
        }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * Reserves one extra slot for state_checked, then adds it only while checked; setChecked must
     * call refreshDrawableState for this to run again.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Refreshes drawable state and the bulb only when the value actually changes.
        if (mIsChecked != checked) {
            mIsChecked = checked
            refreshDrawableState()
            updateBulb()
        }
    }

    /**
     * Dims only the container, not the whole tile, when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = if (enabled) 1.0f else mDisabledGlobalOpacity
        mContainerView.alpha = alpha
    }

    /**
     * The bulb style depends on selection, so it is recomputed after every selection change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateBulb()
    }

    /**
     * Goes through setChecked, so drawable state and bulb are refreshed just as on a direct call.
     */
    override fun toggle() {
        isChecked = !mIsChecked
    }

    /**
     * Picks one of four bulb styles from the checked and selected combinations; it sets the style
     * even when nothing changed.
     */
    fun updateBulb() {
        mBulbView.uiKitStyle =
            if (mIsChecked) {
                if (isSelected) 2132019792 else 2132019791
            } else {
                if (isSelected) 2132019814 else 2132019813
            }
    }

    companion object {
        val DEFAULT_STATES = ViewStateHelper.DEFAULT_CHECKED_STATES

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        const val DEFAULT_STYLE: Int = R.style.ui_kit_plate_tile_default_style
    }

    init {
        // Child lookups must come before the attribute reads below, because the hasBulb, text and
        // style setters use these views.
        View.inflate(context, R.layout.ui_kit_plate_tile, this)
        mContainerView = findViewById(R.id.container_view)
        mTitleView = findViewById(R.id.title_textView)
        mStatusView = findViewById(R.id.status_textView)
        mCaptionTextView = findViewById(R.id.caption_textView)
        mBulbView = findViewById(R.id.bulb_view)

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitPlateTile)
        val hasBulbIndex = 2
        val titleIndex = 4
        val statusIndex = 3
        val captionIndex = 0
        val styleIndex = 5
        hasBulb = a.getBoolean(hasBulbIndex, false)
        title = a.getString(titleIndex)
        status = a.getString(statusIndex)
        caption = a.getString(captionIndex)
        // A missing style attribute falls back to DEFAULT_STYLE, so the uiKitStyle setter always
        // builds a background here.
        uiKitStyle = a.getResourceId(styleIndex, DEFAULT_STYLE)
        a.recycle()
    }
}
