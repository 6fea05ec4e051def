/*
 * Shows a checkable tile: an outer FrameLayout holds a box with a caption and a picture, and each
 * click flips the checked state. Every size, gravity, offset, color, gradient and shadow comes
 * from UiKitPictureTileStyleReader, which must be initialized before any of its values is read.
 * For each entry of STATES the constructor builds one box background layer and one caption color.
 * The box and the caption copy the tile's drawable state, so setChecked and onCreateDrawableState
 * switch both between their checked and unchecked looks.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ru.valvonex.uikit.generated.stylereaders.UiKitPictureTileStyleReader

class UiKitPictureTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {

    private val mAttrs = UiKitPictureTileStyleReader(context)
    private var mIsChecked: Boolean = false
    private val mBox: FrameLayout
    val picture: ImageView
    /**
     * mGradients, mShadows and mColors run parallel to STATES, so entry i styles the layer for
     * STATES[i].
     */
    private val mGradients: Array<UiKitGradientDrawable2.GradientParams?>
    private val mShadows: Array<ShadowDrawableWrapper.Parameters?>
    private val mColors: IntArray
    private val mCaptionText: UiKitTextView


    var caption: CharSequence?
        get() = mCaptionText.text
        set(text) {
            mCaptionText.text = text
        }

    @get:DrawableRes
    var imgSrc: Int
        get() = 0
        set(@DrawableRes resId) {
            picture.setImageResource(resId)
        }

    init {
        mAttrs.initialize(attrs, defStyleAttr, defStyleRes)
        mBox = FrameLayout(context)
        picture = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // In touch mode a tap clicks at once instead of first taking focus.
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true
        clipChildren = false

        // Indices 0 and 1 share the focused entry, 2 is pressed and 3 is default, then 4 to 7
        // repeat this pattern for the unselected set; any index past 7 gets null.
        mGradients = arrayOfNulls(STATES.size)

        for (i in mGradients.indices) {
            mGradients[i] = when (i) {
                0, 1 -> mAttrs.selectedFocusedBoxOverlayGradient
                2 -> mAttrs.selectedPressedBoxOverlayGradient
                3 -> mAttrs.selectedDefaultBoxOverlayGradient
                4, 5 -> mAttrs.unselectedFocusedBoxOverlayGradient
                6 -> mAttrs.unselectedPressedBoxOverlayGradient
                7 -> mAttrs.unselectedDefaultBoxOverlayGradient
                else -> null
            }
        }

        mShadows = arrayOfNulls(STATES.size)

        for (i in mShadows.indices) {
            mShadows[i] = when (i) {
                0, 1 -> mAttrs.selectedFocusedBoxShadow
                2 -> mAttrs.selectedPressedBoxShadow
                3 -> mAttrs.selectedDefaultBoxShadow
                4, 5 -> mAttrs.unselectedFocusedBoxShadow
                6 -> mAttrs.unselectedPressedBoxShadow
                7 -> mAttrs.unselectedDefaultBoxShadow
                else -> null
            }
        }

        // Holds eight fills in the same order as the gradients; the layer builder reads mColors[i]
        // for every state, so STATES must not be longer than eight.
        mColors = intArrayOf(
            mAttrs.selectedFocusedBoxFillColor,
            mAttrs.selectedFocusedBoxFillColor,
            mAttrs.selectedPressedBoxFillColor,
            mAttrs.selectedDefaultBoxFillColor,
            mAttrs.unselectedFocusedBoxFillColor,
            mAttrs.unselectedFocusedBoxFillColor,
            mAttrs.unselectedPressedBoxFillColor,
            mAttrs.unselectedDefaultBoxFillColor
        )

        // Caption colors follow the same state order and become a ColorStateList keyed by STATES.
        val captionColors = intArrayOf(
            mAttrs.selectedFocusedCaptionTextColor,
            mAttrs.selectedFocusedCaptionTextColor,
            mAttrs.selectedPressedCaptionTextColor,
            mAttrs.selectedDefaultCaptionTextColor,
            mAttrs.unselectedFocusedCaptionTextColor,
            mAttrs.unselectedFocusedCaptionTextColor,
            mAttrs.unselectedPressedCaptionTextColor,
            mAttrs.unselectedDefaultCaptionTextColor
        )

        mCaptionText = UiKitTextView(context, mAttrs.captionTextTypo)

        mCaptionText.apply {
            // Copies mBox's state, which in turn copies the tile's, so the caption color follows
            // the tile's checked state.
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, mAttrs.captionTextLineCount)
            setTextColor(ColorStateList(STATES, captionColors))
            ellipsize = TextUtils.TruncateAt.END
        }

        val captionGravity = mAttrs.captionGravityY
        mBox.addView(mCaptionText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, captionGravity))

        (mCaptionText.layoutParams as LayoutParams).apply {
            marginEnd = mAttrs.captionOffsetRight
            marginStart = mAttrs.captionOffsetLeft

            // Only an exact Gravity.TOP puts the offset in the top margin; any other vertical
            // gravity, such as CENTER_VERTICAL, puts it in the bottom margin.
            if (captionGravity == Gravity.TOP) {
                topMargin = mAttrs.captionOffsetY
            } else {
                bottomMargin = mAttrs.captionOffsetY
            }
        }

        mBox.addView(picture, LayoutParams(LayoutParams.WRAP_CONTENT, mAttrs.pictureHeight, mAttrs.pictureGravityX or mAttrs.pictureGravityY))

        (picture.layoutParams as LayoutParams).apply {
            if (mAttrs.pictureGravityY == Gravity.TOP) {
                topMargin = mAttrs.pictureOffsetY
            } else {
                bottomMargin = mAttrs.pictureOffsetY
            }

            // Only Gravity.START sends the offset to the start margin; Gravity.LEFT (3) is not
            // equal to START (0x800003), so it takes the end branch.
            if (mAttrs.pictureGravityX == Gravity.START) {
                marginStart = mAttrs.pictureOffsetX
            } else {
                marginEnd = mAttrs.pictureOffsetX
            }
        }

        mBox.apply {
            isDuplicateParentStateEnabled = true
        }

        val boxGravity = mAttrs.boxGravityY

        addView(mBox, LayoutParams(LayoutParams.MATCH_PARENT, mAttrs.boxHeight, boxGravity))
        (mBox.layoutParams as LayoutParams).apply {
            if (boxGravity == Gravity.TOP) {
                topMargin = mAttrs.boxOffsetY
            } else {
                bottomMargin = mAttrs.boxOffsetY
            }

            marginEnd = mAttrs.boxOffsetRight
            marginStart = mAttrs.boxOffsetLeft
        }


        // Clicks change the checked state only through this listener, so a listener set later by
        // callers replaces the toggling.
        setOnClickListener {
            isChecked = !isChecked
        }

        // The tile's own height defaults to the picture height, not the box height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mAttrs.pictureHeight)

        // Read without defStyleAttr or defStyleRes, so caption and imgSrc come only from the tag,
        // its style attribute or the theme.
        val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitPictureTile)
        caption = array.getString(R.styleable.UiKitPictureTile_caption)
        imgSrc = array.getResourceId(R.styleable.UiKitPictureTile_imgSrc, 0)
        array.recycle()

        // For each state a gradient takes precedence over the plain fill; the result is wrapped in
        // a shadow when one is defined, and every layer uses boxRounding.
        val layers = Array<Drawable>(STATES.size) { i ->
            val rounding = mAttrs.boxRounding

            (mGradients[i]?.let { UiKitGradientDrawable2(it, rounding) }
                ?: ViewStateHelper.createDrawable(0, mColors[i], rounding))
                .let { drawable ->
                    mShadows[i]?.let {
                        ShadowDrawableWrapper(drawable).apply {
                            setShadow(it)
                        }
                    } ?: drawable
                }
        }

        // Set on mBox, which copies the tile's state, so the shown layer changes whenever
        // isChecked changes.
        mBox.background = ViewStateHelper.generateStateList(
            0,
            0,
            STATES,
            layers
        )
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * refreshDrawableState rebuilds the state through onCreateDrawableState, which is where
     * state_checked gets added.
     */
    override fun setChecked(checked: Boolean) {
        mIsChecked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !mIsChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for mergeDrawableStates to write state_checked into; without it
        // the array would have no room for it.
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    companion object {

        private val STATES = ViewStateHelper.DEFAULT_CHECKED_STATES

        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
