/*
 * Builds a checkable row that toggles between collapsed and expanded on each click, swapping its
 * arrow icon and notifying a listener. A variation style resource decides which children appear,
 * in what order and how they are coloured and sized; applying a variation removes every child and
 * re-adds the same three views with fresh layout params. Icon drawables arrive through callbacks
 * from loadStateListDrawable, so each icon is shown only once its callback has stored it, and the
 * checked state picks which arrow drawable is visible. Enabling or disabling the view changes the
 * alpha of the whole row.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils

class UiKitArrowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), UiKitCheckableView {

    companion object {
        @JvmField
        val DEFAULT_VARIATION = R.style.UiKitArrowButton_Default
    }

    /**
     * Both alphas are read once; setEnabled applies one of them to the whole layout.
     */
    private val mEnabledAlpha: Float = ResourceUtils.readFloatFromResource(context.resources, R.integer.uikit_arrow_button_enabled_alpha)
    private val mDisabledAlpha: Float = ResourceUtils.readFloatFromResource(context.resources, R.integer.uikit_arrow_button_disabled_alpha)

    /**
     * Each child copies the parent's pressed, focused and enabled state, so the row's state drives
     * their state-list drawables and text colours.
     */
    private val mArrowIcon: ImageView = ImageView(context).apply {
        isDuplicateParentStateEnabled = true
    }

    private val mExtraIcon: ImageView = ImageView(context).apply {
        isDuplicateParentStateEnabled = true
    }

    private val mCaption: UiKitTextView = UiKitTextView(context).apply {
        isDuplicateParentStateEnabled = true
    }

    /**
     * Stay null until their load callbacks run; setChecked may show null before then.
     */
    private var mArrowIconCollapsedIcon: Drawable? = null
    private var mArrowIconExpandedIcon: Drawable? = null
    /**
     * Compared inside the extra-icon callback to drop a drawable loaded for a variation that has
     * since been replaced.
     */
    private var mVariation: Int = DEFAULT_VARIATION
    val variation: Int get() = mVariation
    private var mOnCheckedChangeListener: UiKitCheckableView.OnCheckedChangeListener? = null
    private var mIsChecked: Boolean = false

    init {
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true

        // A click flips the checked state through toggle, which also notifies the listener.
        setOnClickListener { toggle() }

        orientation = if (resources.getBoolean(R.bool.uikit_arrow_button_vertical_orientation)) VERTICAL else HORIZONTAL

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitArrowButton, defStyleAttr, defStyleRes)

        // Building the children needs the variation; the caption text lives on the reused mCaption
        // view, so it survives later variation rebuilds.
        setVariation(typedArray.getResourceId(R.styleable.UiKitArrowButton_uikit_variation, DEFAULT_VARIATION))
        setCaption(typedArray.getString(R.styleable.UiKitArrowButton_uikit_caption))

        typedArray.recycle()
    }

    override fun setOnCheckChangeListener(listener: UiKitCheckableView.OnCheckedChangeListener?) {
        this.mOnCheckedChangeListener = listener
    }

    /**
     * Keys must match the names written in a variation's content order string.
     */
    enum class ElementType(val key: String) {
        ARROW_ICON("arrowIcon"), EXTRA_ICON("extraIcon"), CAPTION("caption")
    }

    override fun setChecked(checked: Boolean) {
        setChecked(checked, true)
    }

    override fun setChecked(checked: Boolean, triggerAction: Boolean) {
        // Setting the same state again does nothing, so the listener never hears a repeat.
        if (mIsChecked == checked) return

        mIsChecked = checked
        mArrowIcon.setImageDrawable(if (checked) mArrowIconExpandedIcon else mArrowIconCollapsedIcon)

        // Passing false updates the icon silently, without calling the listener.
        if (triggerAction) {
            mOnCheckedChangeListener?.onCheckChanged(this, checked)
        }
    }

    fun setVariation(variationResId: Int) {
        mVariation = variationResId
        // Applying a variation always rebuilds the children from scratch.
        setVariationInner(variationResId)
    }

    fun getCaption(): CharSequence? = mCaption.text

    fun setCaption(text: CharSequence?) {
        mCaption.text = text
    }

    override fun isChecked(): Boolean = mIsChecked

    override fun toggle() {
        setChecked(!mIsChecked)
    }

    private fun setVariationInner(variationResId: Int) {
        // Clears the children first so each of the three views can be added back without already
        // having a parent.
        removeAllViews()

        val typedArray = context.obtainStyledAttributes(variationResId, R.styleable.UiKitArrowButtonVariation)
        // When set, the element order from the style is reversed before views are added.
        val reverseRtLOrder = resources.getBoolean(R.bool.uikit_arrow_button_reverse_rtl_order)

        // Strip brackets, pipes and whitespace, then split the element keys by commas
        typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_content_order)
            ?.replace("[\\[|\\]|\\s]".toRegex(), "")
            ?.split(",")
            ?.let { elementNames ->
                val canonicElementsOrder = if (reverseRtLOrder) elementNames.reversed() else elementNames
                // Names not matching any key are skipped; for example "[arrowIcon, caption]"
                // becomes "arrowIcon,caption" and yields the arrow then the caption.
                canonicElementsOrder.forEach { elementName ->
                    when (elementName) {
                        ElementType.ARROW_ICON.key -> {
                            val iconPadding =
                                typedArray.getDimensionPixelSize(R.styleable.UiKitArrowButtonVariation_uikit_arrow_icon_padding, 0)

                            LayoutParams(
                                resources.getDimensionPixelSize(R.dimen.uikit_arrow_button_icon_width),
                                resources.getDimensionPixelSize(R.dimen.uikit_arrow_button_icon_height)
                            ).also { lParams ->
                                lParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ds_gravity_center_vertical))
                                // The first child gets no start margin, so nothing pads the row's
                                // leading edge; the end margin is always applied.
                                lParams.marginStart = if (childCount == 0) 0 else iconPadding
                                lParams.marginEnd = iconPadding
                            }.also { lParams ->
                                val colors = arrayOf(
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_icon_color_enabled),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_icon_color_enabled),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_icon_color_focused),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_icon_color_disabled),
                                ).map { soleaColorOf(it ?: "bypass") }

                                // Resolving the reference gives the final drawable resource id in
                                // value.resourceId, which is reused for both arrow drawables.
                                val value = TypedValue()

                                context.resources.getValue(R.drawable.uikit_arrow_collapsed, value, true)
                                // The four colours line up with ViewStateHelper.DEFAULT_STATES,
                                // the enabled colour filling the first two slots; a missing
                                // attribute passes "bypass" to soleaColorOf.
                                SoleaItem.iconsOf(value.resourceId, colors)?.let {
                                    // Each callback stores its drawable and shows whichever arrow
                                    // matches the current checked state, so the icon is right
                                    // whichever load finishes first.
                                    loadStateListDrawable(context, 300, ViewStateHelper.DEFAULT_STATES, it, null) { drawable ->
                                        mArrowIconCollapsedIcon = drawable
                                        mArrowIcon.setImageDrawable(if (mIsChecked) mArrowIconExpandedIcon else drawable)
                                    }
                                }

                                context.resources.getValue(R.drawable.uikit_arrow_expanded, value, true)
                                SoleaItem.iconsOf(value.resourceId, colors)?.let {
                                    loadStateListDrawable(context, 300, ViewStateHelper.DEFAULT_STATES, it, null) { drawable ->
                                        mArrowIconExpandedIcon = drawable
                                        // Mirrors the collapsed callback: while unchecked it keeps
                                        // showing the collapsed drawable, which may still be null.
                                        mArrowIcon.setImageDrawable(if (mIsChecked.not()) mArrowIconCollapsedIcon else drawable)
                                    }
                                }
                            }.also { lParams ->
                                addView(mArrowIcon, lParams)
                            }
                        }
                        ElementType.EXTRA_ICON.key -> {
                            val iconSize =
                                typedArray.getDimensionPixelSize(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_size, 0)
                            // Size and padding default to 0 when the variation omits them, giving
                            // a zero-sized icon.
                            val iconPadding =
                                typedArray.getDimensionPixelSize(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_padding, 0)

                            LayoutParams(iconSize, iconSize).apply {
                                gravity = DsGravity.parseGravityY(resources.getString(R.string.uikit_arrow_button_extra_icon_gravity))
                                marginStart = if (childCount == 0) 0 else iconPadding
                                marginEnd = iconPadding
                            }.also { lParams ->
                                val colors = arrayOf(
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_color_enabled),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_color_enabled),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_color_focused),
                                    typedArray.getString(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_color_disabled),
                                ).map { soleaColorOf(it ?: "bypass") }

                                val iconResId = typedArray.getResourceId(R.styleable.UiKitArrowButtonVariation_uikit_extra_icon_resId, 0)

                                // Without an icon resource the extra icon is left out of the
                                // layout entirely.
                                if (iconResId > 0) {
                                    SoleaItem.iconsOf(iconResId, colors)?.let {
                                        // Captured before loading so the callback can tell whether
                                        // setVariation ran again meanwhile.
                                        val oldVariation = variation

                                        loadStateListDrawable(context, 300, ViewStateHelper.DEFAULT_STATES, it, null) { drawable ->
                                            if (variation == oldVariation) {
                                                mExtraIcon.setImageDrawable(drawable)
                                            }
                                        }
                                    }

                                    addView(mExtraIcon, lParams)
                                }
                            }
                        }
                        ElementType.CAPTION.key -> {
                            val captionHeight =
                                typedArray.getDimensionPixelSize(R.styleable.UiKitArrowButtonVariation_uikit_caption_height, 0)

                            // The caption wraps its width, takes its height from the variation and
                            // sits at the bottom of the row.
                            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, captionHeight).apply {
                                gravity = DsGravity.parseGravityY(resources.getString(R.string.ds_gravity_bottom))
                            }.also { lParams ->
                                mCaption.setStyle(typedArray.getResourceId(R.styleable.UiKitArrowButtonVariation_uikit_caption_style, 0))

                                // Four colours in the same state order as the icons, with the
                                // enabled colour used twice; a missing attribute yields colour 0.
                                mCaption.setTextColor(
                                    ColorStateList(
                                        ViewStateHelper.DEFAULT_STATES,
                                        intArrayOf(
                                            typedArray.getColor(R.styleable.UiKitArrowButtonVariation_uikit_caption_color_enabled, 0),
                                            typedArray.getColor(R.styleable.UiKitArrowButtonVariation_uikit_caption_color_enabled, 0),
                                            typedArray.getColor(R.styleable.UiKitArrowButtonVariation_uikit_caption_color_focused, 0),
                                            typedArray.getColor(R.styleable.UiKitArrowButtonVariation_uikit_caption_color_disabled, 0)
                                        )
                                    )
                                )

                                // The line limit comes from resources rather than the variation,
                                // so every variation shares it.
                                UiKitUtils.setTextMaxLines(mCaption,
                                    resources.getInteger(R.integer.uikit_arrow_button_max_caption_lines))
                            }.also { lParams ->
                                addView(mCaption, lParams)
                            }
                        }
                    }
                }
            }

        // Recycled after every read; the load callbacks capture drawables and views, not the typed
        // array.
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Alpha on the layout dims every child together.
        alpha = if (enabled) mEnabledAlpha else mDisabledAlpha
    }
}
