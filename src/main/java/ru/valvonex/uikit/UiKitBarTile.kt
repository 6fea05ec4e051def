/*
 * A checkable tile view that inflates a layout with a container, bulb, icon, caption and extra
 * text, and colors all of them from a UiKitBarTileStyle style resource. The constructor reads the
 * XML attributes and assigns them through the property setters, ending with uiKitStyle. That
 * setter builds the container background and both text color lists, then calls updateBulb and
 * updateIcon. setChecked feeds the checked flag into the drawable state, which the state lists
 * built from DEFAULT_STATES react to, while checked and selected together pick the bulb style.
 * Each eight-entry color array must keep the DEFAULT_STATES order.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
public class UiKitBarTile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Alpha applied only to the container, not to the whole tile, when setEnabled(false) is
     * called.
     */
    private val mDisabledGlobalOpacity = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_bar_tile_disabled_global_opacity)
    /**
     * Corner radius passed to ViewStateHelper.generateStateList for the container background.
     */
    private val mRounding = resources.getDimensionPixelSize(R.dimen.ui_kit_bar_tile_rounding)
    /**
     * The in and out durations also go to generateStateList and control the background's state
     * transitions.
     */
    private val mTransitionDurationIn = resources.getInteger(R.integer.ui_kit_bar_tile_transition_duration_in)
    private val mTransitionDurationOut = resources.getInteger(R.integer.ui_kit_bar_tile_transition_duration_out)
    private val mContainerView: FrameLayout
    private val mBulbView: UiKitBulb
    private val mIconView: ImageView
    private val mCaptionView: UiKitTextView
    private val mExtraView: UiKitTextView

    @Volatile
    private var mIsChecked = false

    init {
        val maxCaptionLines = resources.getInteger(R.integer.ui_kit_bar_tile_max_caption_lines)
        val maxExtraLines = resources.getInteger(R.integer.ui_kit_bar_tile_max_extra_lines)
        // Inflates into this FrameLayout, so the findViewById calls below resolve children of the
        // tile layout.
        inflate(context, R.layout.ui_kit_bar_tile, this)
        mContainerView = findViewById(R.id.container)
        mBulbView = findViewById(R.id.bulb)
        mIconView = findViewById(R.id.icon)
        mCaptionView = findViewById(R.id.caption)
        // Line limits are read from integer resources before inflation and applied as soon as each
        // text view is found.
        UiKitUtils.setTextMaxLines(mCaptionView, maxCaptionLines)
        mExtraView = findViewById(R.id.extra)
        UiKitUtils.setTextMaxLines(mExtraView, maxExtraLines)

        attrs.let {
            // The numeric arguments are indices into the UiKitBarTile styleable and must stay
            // aligned with its attribute order.
            context.obtainStyledAttributes(it, R.styleable.UiKitBarTile).run {
                hasBulb = getBoolean(3, false)
                icon = getResourceId(4, 0)
                caption = getString(0)
                extra = getString(2)
                // At this point uiKitStyle has not been assigned, so the updateBulb call inside
                // setChecked does nothing; the bulb is styled when uiKitStyle is set on the next
                // line.
                isChecked = getBoolean(1, false)
                // Assigned last so that its setter sees the icon and checked values already read;
                // without the attribute it falls back to DEFAULT_STYLE.
                uiKitStyle = getResourceId(5, DEFAULT_STYLE)
                recycle()
            }
        }
    }

    public var caption: String? = null
        set(value) {
            field = value
            mCaptionView.text = value
        }

    public var extra: String? = null
        set(value) {
            field = value
            mExtraView.run {
                text = value
                // The extra view's visibility follows StringUtils.nonBlank(value), so it is shown
                // or hidden together with its text.
                ViewUtils.setViewVisible(this, StringUtils.nonBlank(value))
            }
        }

    public var hasBulb: Boolean = false
        set(value) {
            field = value
            // This only toggles visibility; the bulb's look comes from updateBulb.
            ViewUtils.setViewVisible(mBulbView, value)
        }

    @DrawableRes
    public var icon: Int = 0
        set(value) {
            field = value
            // Rebuilds the icon with the current style; a value of 0 hides the icon view.
            updateIcon(uiKitStyle)
        }

    public override fun isChecked(): Boolean {
        return mIsChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // Reserves room for state_checked beyond what the caller asked for, so mergeDrawableStates
        // has space to append it.
        val extraSpaceWithChecked = extraSpace + CHECKED_STATE_SET.size
        val drawableState = super.onCreateDrawableState(extraSpaceWithChecked)

        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    public override fun setChecked(checked: Boolean) {
        // Acts only on an actual change, so repeated calls with the same value cause no refresh or
        // bulb restyle.
        if (mIsChecked != checked) {
            mIsChecked = checked
            // This triggers onCreateDrawableState, so the background, text colors and icon state
            // lists switch to the new checked state.
            refreshDrawableState()
            updateBulb(uiKitStyle)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mContainerView.alpha = if (enabled) 1f else mDisabledGlobalOpacity
    }

    public override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection is one of the two inputs updateBulb uses to choose the bulb style, so it is
        // re-evaluated on each call.
        updateBulb(uiKitStyle)
    }

    public override fun toggle() {
        // Goes through setChecked, so toggling gets the same drawable refresh and bulb update.
        isChecked = !mIsChecked
    }

    public var uiKitStyle: Int? = null
        set(value) {
            field = value
            // A null style leaves the current background, text colors, bulb and icon unchanged.
            uiKitStyle?.let { style ->
                context.obtainStyledAttributes(style, R.styleable.UiKitBarTileStyle).run {
                    // Numbers are UiKitBarTileStyle indices; a missing color reads as 0, which is
                    // fully transparent.
                    val mFullTransparent = getColor(46, 0)
                    val mFullOpaque = getColor(38, 0)
                    val mMappedTransparent = getColor(26, 0)
                    val mMappedOpaque = getColor(42, 0)
                    val mContainerTransparent = getColor(30, 0)
                    val mContainerOpaque = getColor(34, 0)
                    // Colors are ordered to match DEFAULT_STATES
                    val colors = IntArray(8).apply {
                        set(0, mContainerTransparent)
                        set(1, mContainerTransparent)
                        set(2, mContainerOpaque)
                        set(3, mMappedTransparent)
                        set(4, mMappedOpaque)
                        set(5, mMappedOpaque)
                        set(6, mFullTransparent)
                        set(7, mFullOpaque)
                    }
                    // The eight colors are paired with DEFAULT_STATES, using the rounding and the
                    // in and out durations read at construction.
                    mContainerView.background = ViewStateHelper.generateStateList(
                        mTransitionDurationIn, mTransitionDurationOut, DEFAULT_STATES, colors, mRounding
                    )

                    val mCaptionFullTransparent = getColor(44, 0)
                    val mCaptionFullOpaque = getColor(36, 0)
                    val mCaptionMappedTransparent = getColor(24, 0)
                    val mCaptionMappedOpaque = getColor(40, 0)
                    val mCaptionContainerTransparent = getColor(28, 0)
                    val mCaptionContainerOpaque = getColor(32, 0)

                    // Caption colors use the same eight-slot layout as the background, with slots
                    // 0 and 1 and slots 4 and 5 repeated.
                    mCaptionView.setTextColor(
                        ColorStateList(
                            DEFAULT_STATES,
                            intArrayOf(
                                mCaptionContainerTransparent, mCaptionContainerTransparent, mCaptionContainerOpaque, mCaptionMappedTransparent, mCaptionMappedOpaque,
                                mCaptionMappedOpaque, mCaptionFullTransparent, mCaptionFullOpaque
                            )
                        )
                    )

                    val mExtraFullTransparent = getColor(45, 0)
                    val mExtraFullOpaque = getColor(37, 0)
                    val mExtraMappedTransparent = getColor(25, 0)
                    val mExtraMappedOpaque = getColor(41, 0)
                    val mExtraContainerTransparent = getColor(29, 0)
                    val mExtraContainerOpaque = getColor(33, 0)

                    // Extra text colors follow the same slot pattern, so all three stay in step
                    // for a given state.
                    mExtraView.setTextColor(
                        ColorStateList(
                            DEFAULT_STATES,
                            intArrayOf(
                                mExtraContainerTransparent, mExtraContainerTransparent, mExtraContainerOpaque, mExtraMappedTransparent, mExtraMappedOpaque,
                                mExtraMappedOpaque, mExtraFullTransparent, mExtraFullOpaque
                            )
                        )
                    )
                    // Recycled before updateBulb and updateIcon, each of which opens its own
                    // TypedArray on the same style.
                    recycle()
                }
                updateBulb(style)
                updateIcon(style)
            }
        }

    /**
     * Chooses one of four bulb style references from the tile style by checked and selected state.
     * For example, checked and selected reads index 49, while neither reads 51. A missing
     * reference gives 0 as the bulb's uiKitStyle, and a null style does nothing.
     */
    @SuppressLint("WrongThread")
    public fun updateBulb(@StyleRes style: Int?) {
        style?.let {
            context.obtainStyledAttributes(it, R.styleable.UiKitBarTileStyle).run {
                mBulbView.uiKitStyle = getResourceId(
                    when {
                        isChecked -> {
                            if (isSelected) {
                                49
                            } else {
                                48
                            }
                        }

                        else -> {
                            if (isSelected) {
                                52
                            } else {
                                51
                            }
                        }
                    },
                    0
                )
                recycle()
            }
        }
    }

    /**
     * Requires a non-null style and a non-zero icon; otherwise the icon view is hidden. Eight
     * color names are read in DEFAULT_STATES order, repeating at the same slots as the background,
     * and a missing name becomes "bypass" before soleaColorOf. When SoleaItem.iconsOf returns
     * non-null, loadStateListDrawable passes the drawable to the callback that sets it on the icon
     * view.
     */
    @SuppressLint("WrongThread")
    public fun updateIcon(@StyleRes style: Int?) {
        mIconView.run {
            style?.takeIf { icon != 0 }?.let {
                context.obtainStyledAttributes(it, R.styleable.UiKitBarTileStyle).run {
                    SoleaItem.iconsOf(
                        icon,
                        arrayOf(
                            getString(31),
                            getString(31),
                            getString(35),
                            getString(27),
                            getString(43),
                            getString(43),
                            getString(47),
                            getString(39)
                        ).mapTo(ArrayList(8)) { colorName -> soleaColorOf(colorName ?: "bypass") }
                    )?.let { icons ->
                        loadStateListDrawable(
                            context,
                            0,
                            DEFAULT_STATES,
                            icons,
                            null
                        ) {
                            setImageDrawable(it)
                        }
                    }
                    ViewUtils.setViewVisible(mIconView, true)
                    recycle()
                }
            } ?: ViewUtils.setViewVisible(mIconView, false)
        }
    }

    companion object {
        /**
         * Eight state sets; every color and icon array in this class is indexed in this order.
         */
        val DEFAULT_STATES: Array<IntArray> = ViewStateHelper.DEFAULT_CHECKED_STATES

        /**
         * Merged into the drawable state by onCreateDrawableState while the tile is checked.
         */
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        const val DEFAULT_STYLE = R.style.ui_kit_bar_tile_default_style
    }
}
