/*
 * Draws a placeholder skeleton of a poster card: a poster stub followed by up to three text-line
 * stubs, all inflated from a layout. The chosen DsBlankPosterUprightBlock type drives the layout.
 * Its setter writes the stubs' top margins and rounding, and onMeasure reads its aspect ratio and
 * width percentages on every pass to size the stubs from the container width. Visibility and
 * blinking of the stubs are switched through their own properties, all set from XML attributes in
 * init.
 */
package ru.valvonex.uikit.poster

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsBlankPosterUprightBlock
import ru.valvonex.tools.view.RoundedLinearLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitStub
import ru.valvonex.utils.ViewUtils

class UiKitBlankPosterUprightBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RoundedLinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stub views are found in init after inflation; every setter below touches them, so they must
     * be assigned before any setter runs.
     */
    val mPosterStubView: UiKitStub
    val mTitleStubView: UiKitStub
    val mSecondTitleStubView: UiKitStub
    val mExtraStubView: UiKitStub
    /**
     * The initializer stores HorizontalPoster without calling the setter, so margins and rounding
     * are first applied when init assigns the type.
     */
    var type: DsBlankPosterUprightBlock.Type.BaseType = DsBlankPosterUprightBlock.Type.HorizontalPoster
        set(value) {
            field = value
            (mTitleStubView.layoutParams as MarginLayoutParams).topMargin =
                dpToPx(value.titleOffsetTop)
            (mSecondTitleStubView.layoutParams as MarginLayoutParams).topMargin =
                dpToPx(value.secondTitleOffsetTop)
            (mExtraStubView.layoutParams as MarginLayoutParams).topMargin =
                dpToPx(value.extraOffsetTop)
            updateViews()
        }
    /**
     * Pushes one flag to all four stubs, so they never differ after this setter runs.
     */
    var stubHasBlinkAnimation = false
        set(value) {
            field = value
            mPosterStubView.setHasBlinkAnimation(value)
            mTitleStubView.setHasBlinkAnimation(value)
            mSecondTitleStubView.setHasBlinkAnimation(value)
            mExtraStubView.setHasBlinkAnimation(value)
        }
    var hasTitle = false
        set(value) {
            field = value
            // Only the title stub's visibility changes here; the poster stub has no such switch.
            ViewUtils.setViewVisible(mTitleStubView, value)
        }
    var hasSecondTitle = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mSecondTitleStubView, value)
        }
    var hasExtra = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mExtraStubView, value)
        }

    /**
     * Converts by passing the raw float of the Dp together with this view's resources.
     */
    private fun dpToPx(dp: Dp): Int {
        return ViewUtils.pxFromDp(resources, dp.value)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size part of the width spec is used, whatever its mode, and every stub size
        // below derives from it.
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val posterStubLayoutParams = mPosterStubView.layoutParams
        if (posterStubLayoutParams != null) {
            // Height follows width: with a 300 px container and an aspect ratio of 1.5, the poster
            // stub gets 200 px.
            posterStubLayoutParams.height =
                (containerWidth / type.posterAspectRatio).toInt()
        }
        val titleLayoutParams = mTitleStubView.layoutParams
        if (titleLayoutParams != null) {
            // Width is a percentage of the container: 300 px at 60 gives 180 px, and the float
            // product is truncated toward zero.
            titleLayoutParams.width =
                (containerWidth * type.titleWidthPercentage / 100).toInt()
        }
        val secondTitleLayoutParams = mSecondTitleStubView.layoutParams
        if (secondTitleLayoutParams != null) {
            secondTitleLayoutParams.width =
                (containerWidth * type.secondTitleWidthPercentage / 100).toInt()
        }
        val extraLayoutParams = mExtraStubView.layoutParams
        if (extraLayoutParams != null) {
            extraLayoutParams.width =
                (containerWidth * type.extraWidthPercentage / 100).toInt()
        }
        // Called last so the parent measures its children with the sizes just written into their
        // layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Applies the type's top-left radius as the rounding of all four stubs; when the type has no
     * rounding data, each stub keeps its current rounding.
     */
    private fun updateViews() {
        val roundingModeData = type.posterRoundingModeData
        if (roundingModeData != null) {
            mPosterStubView.setRounding(
                dpToPx(roundingModeData.roundingTopLeft)
            )
        }
        if (roundingModeData != null) {
            mTitleStubView.setRounding(
                dpToPx(roundingModeData.roundingTopLeft)
            )
        }
        if (roundingModeData != null) {
            mSecondTitleStubView.setRounding(
                dpToPx(roundingModeData.roundingTopLeft)
            )
        }
        if (roundingModeData != null) {
            mExtraStubView.setRounding(
                dpToPx(roundingModeData.roundingTopLeft)
            )
        }
    }

    init {
        // Inflates the layout with this view as parent, so the stubs below are found among its
        // children.
        inflate(context, R.layout.ui_kit_blank_poster_upright_block, this)
        isFocusable = false
        isFocusableInTouchMode = false
        mPosterStubView = findViewById(R.id.poster)
        mTitleStubView = findViewById(R.id.title)
        mSecondTitleStubView = findViewById(R.id.second_title)
        mExtraStubView = findViewById(R.id.extra)
        // One animator instance is created here and later shared by all four stubs.
        val animator = UiKitStub.createAnimator(resources)

        // Attributes are read by index into the R.styleable.UiKitBlankPosterUprightBlock array, so
        // changing that declaration changes what each index reads.
        @SuppressLint("Recycle") val a =
            context.obtainStyledAttributes(attrs, R.styleable.UiKitBlankPosterUprightBlock, defStyleAttr, 0)
        // A type name not found in the map falls back to HorizontalPoster, and a missing attribute
        // is looked up as an empty string. Assigning through the setter also applies margins and
        // rounding.
        type = DsBlankPosterUprightBlock.Type.all.getOrDefault(
            a.getString(1).orEmpty(),
            DsBlankPosterUprightBlock.Type.HorizontalPoster
        )
        stubHasBlinkAnimation =
            a.getBoolean(0, false)
        // These assignments go through the setters, which apply visibility immediately.
        hasTitle = a.getBoolean(4, false)
        hasSecondTitle =
            a.getBoolean(3, false)
        hasExtra = a.getBoolean(2, false)
        a.recycle()
        mPosterStubView.setAnimator(animator)
        // The blink flag is applied again after each stub receives the shared animator.
        mPosterStubView.setHasBlinkAnimation(stubHasBlinkAnimation)
        mTitleStubView.setAnimator(animator)
        mTitleStubView.setHasBlinkAnimation(stubHasBlinkAnimation)
        // Heights are fixed constants here, while widths are set in onMeasure from the type.
        mTitleStubView.layoutParams.height =
            dpToPx(DsBlankPosterUprightBlock.titleHeight)
        mSecondTitleStubView.setAnimator(animator)
        mSecondTitleStubView.setHasBlinkAnimation(stubHasBlinkAnimation)
        mSecondTitleStubView.layoutParams.height =
            dpToPx(DsBlankPosterUprightBlock.secondTitleHeight)
        mExtraStubView.setAnimator(animator)
        mExtraStubView.setHasBlinkAnimation(stubHasBlinkAnimation)
        mExtraStubView.layoutParams.height =
            dpToPx(DsBlankPosterUprightBlock.extraHeight)
        updateViews()
    }
}
