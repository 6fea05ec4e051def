/*
 * Draws a placeholder poster for a person with no photo: a frame with a filled background, an
 * icon, and an optional amount badge, whose height follows its width by an aspect ratio. Each
 * constructor first sets up the generated style reader from the same attributes or style. Then,
 * when attributes or a nonzero style are given, it calls initWithAttributes, which reads the icon
 * size, icon, amount and badge flag before running init; otherwise the first three constructors
 * call init directly. init turns the reader's values into the shared m-fields and adds the child
 * views, and setAmount and setHasAmountBadge later act on the same badge field.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StyleRes
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.generated.stylereaders.UiKitNoPhotoPersonPosterStyleReader
import ru.valvonex.utils.ViewUtils

class UiKitNoPhotoPersonPoster : FrameLayout {
    @JvmField
    val mAttrs: UiKitNoPhotoPersonPosterStyleReader
    /**
     * Height-to-width factor used by onMeasure; it stays 1.0 (square) until init copies the
     * reader's value.
     */
    @JvmField
    var mAspectRatio = 1.0f
    /**
     * Width and height in pixels of the icon's square layout params; it stays 32 unless
     * initWithAttributes reads the reader's icon size before init.
     */
    @JvmField
    var mIconSize = 32
    @JvmField
    var mIcon: Drawable? = null
    @JvmField
    var mIconGravity = Gravity.CENTER
    /**
     * init creates the badge only when this is already true, so initWithAttributes sets it before
     * calling init.
     */
    @JvmField
    var mHasAmountBadge = false
    @JvmField
    var mAmountBadgeGravity = 0
    /**
     * Applied to both the left and right margins, so the offset holds whichever side the badge
     * gravity picks.
     */
    @JvmField
    var mAmountBadgeMarginX = 0
    @JvmField
    var mAmountBadgeMarginY = 0
    /**
     * Null until addAmountBadgeView runs.
     */
    @JvmField
    var mAmountBadgeView: UiKitAmountBadge? = null

    constructor(context: Context) : super(context) {
        mAttrs = UiKitNoPhotoPersonPosterStyleReader(context)
        // With no attributes and no style, the reader supplies only its defaults.
        mAttrs.initialize(null, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mAttrs = UiKitNoPhotoPersonPosterStyleReader(context)
        mAttrs.initialize(attrs, 0, 0)
        if (attrs != null) {
            // The TypedArray is recycled inside initWithAttributes.
            initWithAttributes(context.obtainStyledAttributes(attrs, R.styleable.UiKitNoPhotoPersonPoster))
        } else {
            init()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mAttrs = UiKitNoPhotoPersonPosterStyleReader(context)
        mAttrs.initialize(attrs, defStyle, 0)
        if (attrs != null) {
            initWithAttributes(
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.UiKitNoPhotoPersonPoster,
                    defStyle,
                    0,
                )
            )
        } else {
            init()
        }
    }

    constructor(context: Context, @StyleRes style: Int) : super(context) {
        mAttrs = UiKitNoPhotoPersonPosterStyleReader(context)
        mAttrs.initialize(null, 0, style)
        if (style != 0) {
            // Attributes come straight from the style resource, with no AttributeSet.
            initWithAttributes(context.obtainStyledAttributes(style, R.styleable.UiKitNoPhotoPersonPoster))
        }
    }

    fun init() {
        mAspectRatio = mAttrs.aspectRatio
        val bgFillColor = mAttrs.bgFillColor
        // Or-ing merges the horizontal and vertical gravity flags into one value, for example END
        // with BOTTOM.
        mIconGravity = mAttrs.iconGravityX or mAttrs.iconGravityY
        mAmountBadgeMarginX = mAttrs.amountBadgeOffsetX
        mAmountBadgeMarginY = mAttrs.amountBadgeOffsetY
        mAmountBadgeGravity = mAttrs.amountBadgeGravityX or mAttrs.amountBadgeGravityY
        background = ViewStateHelper.createDrawable(1, bgFillColor, 0)
        val iconLp = LayoutParams(mIconSize, mIconSize)
        iconLp.gravity = mIconGravity
        val ivIcon = ImageView(context)
        // Custom icon is used whenever one is set
        if (mIcon != null) {
            ivIcon.setImageDrawable(mIcon)
        } else {
            ivIcon.setImageResource(R.drawable.uikit_ic_person_placeholder_default)
        }
        // The icon is added before the badge, so the badge draws above it in the frame.
        addView(ivIcon, iconLp)
        if (mHasAmountBadge) {
            addAmountBadgeView()
        }
    }

    /**
     * Creates a new badge on every call and stores it in mAmountBadgeView; setHasAmountBadge
     * checks for an existing one before calling this.
     */
    fun addAmountBadgeView() {
        val badgeLp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        badgeLp.gravity = mAmountBadgeGravity
        badgeLp.leftMargin = mAmountBadgeMarginX
        badgeLp.rightMargin = mAmountBadgeMarginX
        badgeLp.topMargin = mAmountBadgeMarginY
        badgeLp.bottomMargin = mAmountBadgeMarginY
        mAmountBadgeView = UiKitAmountBadge(context)
        mAmountBadgeView!!.sizeRes = mAttrs.amountBadgeSize
        addView(mAmountBadgeView, badgeLp)
    }

    /**
     * Reads the per-instance attributes, releases the array, builds the views and then applies the
     * amount.
     */
    fun initWithAttributes(a: TypedArray) {
        mIconSize = mAttrs.iconSize
        mIcon = mAttrs.icon

        // -1 means no amount, and setAmount keeps the badge hidden for it.
        var amount = -1
        try {
            amount = a.getInteger(R.styleable.UiKitNoPhotoPersonPoster_uikitAmount, -1)
            mHasAmountBadge = a.getBoolean(R.styleable.UiKitNoPhotoPersonPoster_uikitHasAmountBadge, false)
        } finally {
            a.recycle()
        }

        // Must follow the reads above, since init uses mIcon, mIconSize and mHasAmountBadge.
        init()
        // Runs after init so the badge view already exists.
        setAmount(amount)
    }

    // Height is derived from width by the aspect ratio
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: width 300 with ratio 1.5 gives height 450 (toInt truncates). Both specs are
        // forced to EXACTLY, so the parent's height spec is ignored.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = (widthSize * mAspectRatio).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The badge shows only when flagged and the amount is not -1; for example 0 or 5 show, -1
     * hides.
     */
    fun setAmount(amount: Int) {
        if (mHasAmountBadge && mAmountBadgeView != null) {
            mAmountBadgeView!!.setAmountBadge(amount)
        }
        ViewUtils.setViewVisible(mAmountBadgeView, mHasAmountBadge && amount != -1)
    }

    /**
     * Creates the badge lazily the first time the flag is turned on. Turning the flag off only
     * changes the flag, and visibility follows on the next setAmount.
     */
    fun setHasAmountBadge(hasAmountBadge: Boolean) {
        mHasAmountBadge = hasAmountBadge
        if (mHasAmountBadge && mAmountBadgeView == null) {
            addAmountBadgeView()
        }
    }
}
