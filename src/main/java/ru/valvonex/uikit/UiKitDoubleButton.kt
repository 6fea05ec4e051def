/*
 * Builds a horizontal pair of clickable blocks: a weighted main block holding a loader icon and a
 * caption, and an extra block showing either its own caption or an icon. Construction reads
 * colours, corner radius, transition durations and caption line counts from a generated style
 * reader. It builds rounded state-list backgrounds for the container and both blocks, adds the
 * children, then reads title, extra caption, title padding, size style and icon flag from a styled
 * attribute array. Each assignment to size re-reads a size style through setSizeInner and rebuilds
 * the layout params, paddings and caption typography of both blocks. Because setSizeInner pads the
 * title with mTitlePaddingStart, that padding must be set before size.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

import ru.valvonex.uikit.generated.stylereaders.UiKitDoubleButtonStyleReader

class UiKitDoubleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, @StyleRes styleRes: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Initialised first in init with the same attrs, defStyle and styleRes. It supplies every fill
     * colour, the corner radius, the transition durations and the caption line counts used below.
     */
    private val mAttrs: UiKitDoubleButtonStyleReader
    private val mMainButtonBlock: LinearLayout
    private val mExtraButtonBlock: LinearLayout
    private val mTitle: UiKitTextView
    private val mExtra: UiKitTextView
    private val mLoaderIcon: ImageView
    private val mTitleExtra: UiKitTextView
    private val mIconExtra: ImageView
    private val typedArray: TypedArray
    /**
     * Eight corner radii, two per corner, shared by every rounded background built in init.
     */
    private val mRadii: FloatArray
    /**
     * Caption typography and height caps come from the current size style; setSizeInner refreshes
     * them, and each is 0 when that style lacks the attribute.
     */
    private var mCaptionTypo = 0
    private var mExtraCaptionTypo = 0
    private var mCaptionHeightMax = 0
    private var mExtraCaptionHeightMax = 0
    /**
     * Start padding of the main caption. setSizeInner applies it, so changing it has no visible
     * effect until size is assigned again.
     */
    private var mTitlePaddingStart = 0

    /**
     * Holds a style resource id rather than a dimension. Every assignment, even of the same value,
     * re-runs setSizeInner and replaces the layout params of both blocks and their children.
     */
    var size: Int = DEFAULT_SIZE
        set(size) {
            field = size
            setSizeInner(size)
        }

    /**
     * requestLayout makes the wrap-content caption measure again for the new text.
     */
    var title: CharSequence? = null
        set(title) {
            field = title
            mTitle.text = title
            mTitle.requestLayout()
        }

    var extra: CharSequence? = null
        set(extra) {
            field = extra
            mExtra.text = extra
            mExtra.requestLayout()
        }

    /**
     * Caption of the extra block; it is visible only while hasIcon is false.
     */
    var titleOther: CharSequence? = null
        set(titleOther) {
            field = titleOther
            mTitleExtra.text = titleOther
            mTitleExtra.requestLayout()
        }

    /**
     * After each assignment exactly one of the extra icon and the extra caption is visible: true
     * shows the icon, false shows the caption.
     */
    var hasIcon: Boolean = false
        set(hasIcon) {
            field = hasIcon
            if (hasIcon) {
                mIconExtra.visibility = VISIBLE
                mTitleExtra.visibility = GONE
            } else {
                mIconExtra.visibility = GONE
                mTitleExtra.visibility = VISIBLE
            }
        }

    /**
     * Setting a drawable also switches the extra block to icon mode, hiding the caption, without
     * changing the stored hasIcon value.
     */
    var extraIcon: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ui_kit_double_button_extra_icon, null)
        set(icon) {
            field = icon
            mIconExtra.setImageDrawable(icon)
            mIconExtra.visibility = VISIBLE
            mTitleExtra.visibility = GONE
        }

    /**
     * Shows the loader, which init leaves GONE. The new drawable keeps its own level until
     * loaderLevel is assigned again.
     */
    var loaderIcon: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ui_kit_double_button_loader_icon, null)
        set(icon) {
            field = icon
            mLoaderIcon.setImageDrawable(icon)
            mLoaderIcon.visibility = VISIBLE
        }

    /**
     * Passed to Drawable.setLevel on the current loader drawable, skipped when that drawable is
     * null. Each assignment also makes the loader visible.
     */
    var loaderLevel: Int = 100
        set(level) {
            field = level
            if (loaderIcon != null)
                loaderIcon!!.level = level
            mLoaderIcon.visibility = VISIBLE
        }

    init {
        mAttrs = UiKitDoubleButtonStyleReader(context).also {
            it.initialize(attrs, defStyle, styleRes)
        }
        mMainButtonBlock = LinearLayout(context)
        mExtraButtonBlock = LinearLayout(context)
        mTitle = UiKitTextView(context)
        mExtra = UiKitTextView(context)
        mLoaderIcon = ImageView(context)
        mTitleExtra = UiKitTextView(context)
        mIconExtra = ImageView(context)
        // Takes the value of size before any attribute is read, which is DEFAULT_SIZE. It serves
        // as the fallback when the size attribute is absent.
        val size = size
        // Kept as a field; it stays unrecycled until the end of this block, and the caption
        // padding for setSizeInner is read from it here.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitDoubleButton, defStyle, DEFAULT_STYLE)
        isClickable = true
        isClickable = false
        // The divider is drawn only between the two blocks. Its colour comes from the attribute
        // array and is 0 when that attribute is unset.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ColorDrawable(typedArray.getColor(58, 0))
        orientation = LinearLayout.HORIZONTAL
        // every corner gets the same radius
        mRadii = FloatArray(8)
        // All eight entries take the same value, so every corner is drawn with an equal x and y
        // radius.
        var i = 0
        val len = mRadii.size
        while (i < len) {
            mRadii[i] = mAttrs.mainButtonRoundingBottomLeft.toFloat()
            i++
        }

        // These four drawables form the container's own background. The same hovered, focused,
        // pressed, idle order is passed for all three backgrounds.
        var drawable = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonHoveredFillColor)
        var drawableFocused = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonFocusedFillColor)
        var drawablePressed = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonPressedFillColor)
        var drawableIdle = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonIdleFillColor)
        background = ViewStateHelper.generateStateList(mAttrs.focusedTransitionDuration, mAttrs.idleTransitionDuration, ViewStateHelper.DEFAULT_STATES,
                arrayOf<Drawable>(drawable, drawableFocused, drawablePressed, drawableIdle)
        )


        // The main block is made clickable so it receives its own pressed state and its state-list
        // background reacts apart from the container.
        this.mMainButtonBlock.isEnabled = true
        this.mMainButtonBlock.isClickable = true
        this.mMainButtonBlock.orientation = LinearLayout.HORIZONTAL

        drawable = createShapeDrawable(mRadii, mAttrs.enabledMainButtonHoveredFillColor)
        drawableFocused = createShapeDrawable(mRadii, mAttrs.enabledMainButtonFocusedFillColor)
        drawablePressed = createShapeDrawable(mRadii, mAttrs.enabledMainButtonPressedFillColor)
        drawableIdle = createShapeDrawable(mRadii, mAttrs.enabledMainButtonIdleFillColor)
        this.mMainButtonBlock.background = ViewStateHelper.generateStateList(mAttrs.focusedTransitionDuration, mAttrs.idleTransitionDuration, ViewStateHelper.DEFAULT_STATES,
                arrayOf<Drawable>(drawable, drawableFocused, drawablePressed, drawableIdle)
        )

        this.addView(mMainButtonBlock)

        // The current level is applied before the drawable is shown. The loader then stays GONE
        // until loaderIcon or loaderLevel is assigned.
        if (loaderIcon != null)
            loaderIcon!!.level = loaderLevel
        mLoaderIcon.setImageDrawable(loaderIcon)
        mLoaderIcon.visibility = GONE
        this.gravity = Gravity.CENTER
        val lpIconLoader = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.gravity = Gravity.CENTER
        lpIconLoader.gravity = Gravity.CENTER
        mLoaderIcon.layoutParams = lpIconLoader
        mMainButtonBlock.addView(mLoaderIcon)

        mTitle.setTextColor(mAttrs.enabledMainButtonIdleMainButtonCaptionTextColor)
        // With a line count of 1 the caption is single-line. Otherwise setLines fixes it at that
        // many lines, and any overflow is ellipsized at the end.
        mTitle.isSingleLine = mAttrs.mainButtonCaptionLineCount == 1
        mTitle.setLines(mAttrs.mainButtonCaptionLineCount)
        mTitle.ellipsize = TextUtils.TruncateAt.END
        mTitle.setStyle(mAttrs.mainButtonCaptionTypo)
        mTitle.gravity = Gravity.CENTER
        mMainButtonBlock.addView(mTitle)


        this.mExtraButtonBlock.isEnabled = true
        this.mExtraButtonBlock.isClickable = true
        this.mExtraButtonBlock.orientation = LinearLayout.HORIZONTAL

        drawable = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonHoveredFillColor)
        drawableFocused = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonFocusedFillColor)
        drawablePressed = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonPressedFillColor)
        drawableIdle = createShapeDrawable(mRadii, mAttrs.enabledExtraButtonIdleFillColor)
        this.mExtraButtonBlock.background = ViewStateHelper.generateStateList(mAttrs.focusedTransitionDuration, mAttrs.idleTransitionDuration, ViewStateHelper.DEFAULT_STATES,
                arrayOf<Drawable>(drawable, drawableFocused, drawablePressed, drawableIdle)
        )

        this.addView(mExtraButtonBlock)

        // The extra caption and the extra icon both start GONE; the hasIcon assignment at the end
        // of init decides which one appears.
        mTitleExtra.setEnabled(true)
        mTitleExtra.setTextColor(mAttrs.enabledExtraButtonIdleExtraButtonCaptionTextColor)
        mTitleExtra.setSingleLine(mAttrs.extraButtonCaptionLineCount == 1)
        mTitleExtra.setLines(mAttrs.extraButtonCaptionLineCount)
        mTitleExtra.ellipsize = TextUtils.TruncateAt.END
        mTitleExtra.text = titleOther
        mTitleExtra.visibility = GONE
        mExtraButtonBlock.addView(mTitleExtra)

        mIconExtra.isEnabled = true
        mIconExtra.setImageDrawable(extraIcon)
        mIconExtra.visibility = GONE
        mExtraButtonBlock.addView(mIconExtra)

        // These go through the property setters, so the views get the text at once. A missing
        // attribute gives null.
        title = typedArray.getString(94)
        titleOther = typedArray.getString(95)
        // Must be read before size is assigned on the next line, because setSizeInner pads the
        // title with it.
        mTitlePaddingStart = typedArray.getDimensionPixelSize(92, 0)
        // This assignment is the first call to setSizeInner, which gives the blocks and captions
        // their layout params. The value is the size style from the attributes, or the snapshot
        // when that attribute is absent.
        this.size = typedArray.getResourceId(0, size)
        // Always assigned, even when false, so the extra block ends up showing exactly one of
        // caption or icon.
        hasIcon = typedArray.getBoolean(76, false)

        // Recycled after the last read; the field must not be read after this point.
        typedArray.recycle()
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = R.style.ui_kit_double_button_default_style
        @JvmField
        val DEFAULT_SIZE = R.style.ui_kit_double_button_default_size

        /**
         * The same radii serve as outer and inner radii. With a null inset no inner cut-out is
         * drawn, so the result is a solid rounded rectangle filled with the given colour.
         */
        private fun createShapeDrawable(radii: FloatArray?, color: Int): ShapeDrawable {
            return ShapeDrawable().apply{
                shape = RoundRectShape(radii, null, radii)
                paint.color = color
            }
        }
    }


    /**
     * Reads values straight from the size style, not from the view's XML attributes, and each
     * missing dimension becomes 0.
     */
    private fun setSizeInner(@StyleRes size: Int) {
        val arr = context.obtainStyledAttributes(size, R.styleable.UiKitDoubleButton)

        mCaptionTypo = arr.getResourceId(80, 0)
        mExtraCaptionTypo = arr.getResourceId(72, 0)
        mCaptionHeightMax = arr.getDimensionPixelSize(78, 0)
        mExtraCaptionHeightMax = arr.getDimensionPixelSize(71, 0)

        // Width 0 with a weight leaves the main block the width the extra block and the margins
        // don't use. For example, a 360 px container with an 80 px extra block and 4 px margins
        // gives 360 − 80 − 4 − 4 = 272 px.
        val leftButtonLp = LayoutParams(0,
                arr.getDimensionPixelSize(77, 0)
        )
        this.mMainButtonBlock.setPadding(
                arr.getDimensionPixelSize(90, 0),
                0,
                arr.getDimensionPixelSize(90, 0),
                0
        )


        // 2dp gap between the two blocks
        val dp2 = 2 * mMainButtonBlock.resources.displayMetrics.density

        // At density 2.0, dp2 is 4f and toInt gives 4 px; this right margin and the extra block's
        // left margin are each that size.
        leftButtonLp.rightMargin = dp2.toInt()
        leftButtonLp.gravity = Gravity.CENTER
        this.mMainButtonBlock.gravity = Gravity.CENTER
        leftButtonLp.weight = 0.99f

        this.mMainButtonBlock.layoutParams = leftButtonLp

        // The extra block wraps its content, so its width follows the caption or the icon it
        // shows.
        val rightButtonLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                arr.getDimensionPixelSize(73, 0)
        )
        rightButtonLp.leftMargin = dp2.toInt()
        this.mExtraButtonBlock.layoutParams = rightButtonLp

        // The caption's layout height and its max height below read the same attribute, so the two
        // agree.
        val captionLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                arr.getDimensionPixelSize(78, 0)
        )
        mTitle.setStyle(mCaptionTypo)
        mTitle.setMaxHeight(mCaptionHeightMax)
        this.mTitle.setPadding(
                mTitlePaddingStart,
                0, 0, 0
        )
        this.mTitle.gravity = Gravity.CENTER
        captionLp.gravity = Gravity.CENTER
        this.mTitle.layoutParams = captionLp


        // The extra caption also uses one attribute for both its layout height and its max height.
        val extraCaptionLp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                arr.getDimensionPixelSize(71, 0)
        )
        mTitleExtra.setStyle(mExtraCaptionTypo)
        mTitleExtra.setMaxHeight(mExtraCaptionHeightMax)
        mTitleExtra.setPadding(
                arr.getDimensionPixelSize(74, 0),
                0,
                arr.getDimensionPixelSize(75, 0),
                0
        )
        extraCaptionLp.gravity = Gravity.CENTER
        this.mTitleExtra.gravity = Gravity.CENTER
        this.mTitleExtra.layoutParams = extraCaptionLp

        // The icon takes the extra caption's start padding as its own padding, and the caption's
        // end padding as its right margin.
        val layoutParamsIcon = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        mIconExtra.setPadding(arr.getDimensionPixelSize(74, 0), 0, 0, 0)
        layoutParamsIcon.rightMargin = arr.getDimensionPixelSize(75, 0)
        layoutParamsIcon.gravity = Gravity.CENTER
        this.gravity = Gravity.CENTER
        mIconExtra.layoutParams = layoutParamsIcon

        // Recycled once all size values have been read.
        arr.recycle()
    }
}
