/*
 * Builds a placeholder skeleton of a slim poster card in code: a poster stub, optionally set
 * inside a frame over a back-poster backing, then up to three text-line stubs stacked vertically
 * beneath it. XML attributes decide which stubs exist, the poster's aspect ratio and each line's
 * width percentage. On every pass, onMeasure turns those into pixel sizes from the container
 * width. All stubs share one animator and take the blink flag when they are created.
 */
package ru.valvonex.uikit.poster

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitStub

class UiKitBlankSlimPosterBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Width percentages default to 100, the full container width, when the attribute is absent.
     */
    private val mTitleWidthPercentage: Int
    private val mSecondTitleWidthPercentage: Int
    private val mExtraWidthPercentage: Int
    private var mPosterAspectRatio = 1f
    private val mStubAnimator: ValueAnimator
    /**
     * Always assigned in init; the three text stubs stay null when their attributes leave them
     * off.
     */
    private val mPosterStubView: UiKitStub?
    private var mTitleStubView: UiKitStub? = null
    private var mSecondTitleStubView: UiKitStub? = null
    private var mExtraStubView: UiKitStub? = null
    /**
     * The setter first runs in init before any stub exists, so the null checks let it just store
     * the flag; stubs created later take it through their constructor.
     */
    var stubHasBlinkAnimation = false
        set(value) {
            field = value
            if (mPosterStubView != null) {
                mPosterStubView!!.setHasBlinkAnimation(value)
            }
            if (mTitleStubView != null) {
                mTitleStubView!!.setHasBlinkAnimation(value)
            }
            if (mSecondTitleStubView != null) {
                mSecondTitleStubView!!.setHasBlinkAnimation(value)
            }
            if (mExtraStubView != null) {
                mExtraStubView!!.setHasBlinkAnimation(value)
            }
        }

    /**
     * Appends a stub at the bottom of this vertical layout, so call order sets the stacking order.
     * The MATCH_PARENT width is only initial, because onMeasure replaces it with a percentage;
     * START gravity keeps the narrower stub at the start edge.
     */
    private fun addStub(res: Int, height: Int, topMargin: Int): UiKitStub {
        // Passes the current blink flag and the shared animator at construction.
        val posterStubView = UiKitStub(context, res, stubHasBlinkAnimation, mStubAnimator)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        )
        layoutParams.gravity = Gravity.START
        layoutParams.setMargins(0, topMargin, 0, 0)
        addView(posterStubView, layoutParams)
        return posterStubView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        var layoutParams = (mPosterStubView?.layoutParams)
        if (layoutParams != null) {
            // Float division: a 320 px container with aspect ratio 0.7 gives 457 px after
            // truncation.
            layoutParams.height = (containerWidth / mPosterAspectRatio).toInt()
        }
        layoutParams = mTitleStubView?.layoutParams
        if (layoutParams != null) {
            // Integer arithmetic multiplies before dividing, so 320 at 45 gives 14400 / 100 = 144
            // without an early division losing precision.
            layoutParams.width = containerWidth * mTitleWidthPercentage / 100
        }
        layoutParams = mSecondTitleStubView?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = containerWidth * mSecondTitleWidthPercentage / 100
        }
        layoutParams = mExtraStubView?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = containerWidth * mExtraWidthPercentage / 100
        }
        // Runs after the params are updated so children are measured with the new sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        orientation = VERTICAL
        isFocusable = false
        isFocusableInTouchMode = false
        @SuppressLint("Recycle") val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitBlankSlimPosterBlock,
            defStyleAttr,
            defStyleRes
        )
        val footerHeight = resources.getDimensionPixelSize(R.dimen.ui_kit_blank_slim_poster_block_footer_height)
        // Bottom padding reserves the footer height below the last stub.
        setPadding(0, 0, 0, footerHeight)
        // The ratio defaults to 1, giving a square poster stub.
        mPosterAspectRatio = a.getFloat(0, 1f)
        stubHasBlinkAnimation = a.getBoolean(10, false)
        mTitleWidthPercentage = a.getInteger(12, 100)
        mSecondTitleWidthPercentage = a.getInteger(9, 100)
        mExtraWidthPercentage = a.getInteger(2, 100)
        // Created before any stub so every stub below can share it.
        mStubAnimator = UiKitStub.createAnimator(resources)
        // With this flag set, the poster stub is wrapped in a FrameLayout above a UiKitBackPosters
        // view.
        if (a.getBoolean(3, false)) {
            val posterBackLayout = FrameLayout(context)
            val backPoster = UiKitBackPosters(context)
            // Задняя подложка
            posterBackLayout.addView(backPoster, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mPosterStubView = UiKitStub(context, a.getResourceId(7, 0), stubHasBlinkAnimation, mStubAnimator)
            // Заглушка постера. Выступает вперёд относительно задней подложки.
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // A top margin equal to the backing's offsetTop pushes the poster down so the backing
            // shows above it; because it is added after the backing, the poster draws over it.
            layoutParams.setMargins(0, backPoster.offsetTop, 0, 0)
            posterBackLayout.addView(mPosterStubView, layoutParams)
            addView(posterBackLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            mPosterStubView = UiKitStub(context, a.getResourceId(7, 0), stubHasBlinkAnimation, mStubAnimator)
            addView(mPosterStubView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        // Each optional stub's pair of dimension ids gives its height and then its top margin,
        // following addStub's argument order.
        if (a.getBoolean(6, false)) {
            mTitleStubView = addStub(
                a.getResourceId(11, 0),
                resources.getDimensionPixelSize(2131165397),
                resources.getDimensionPixelSize(2131165398)
            )
        }
        if (a.getBoolean(5, false)) {
            mSecondTitleStubView = addStub(
                a.getResourceId(8, 0),
                resources.getDimensionPixelSize(2131165395),
                resources.getDimensionPixelSize(2131165396)
            )
        }
        if (a.getBoolean(4, false)) {
            mExtraStubView = addStub(
                a.getResourceId(1, 0),
                resources.getDimensionPixelSize(2131165392),
                resources.getDimensionPixelSize(2131165393)
            )
        }
        a.recycle()
    }
}
