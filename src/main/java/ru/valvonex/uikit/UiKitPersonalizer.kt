/*
 * A card-like FrameLayout that stacks a title and description block above an image block, with a
 * block of buttons laid over the frame and pinned to its bottom. The first init builds the view
 * tree and applies the common style. The second init runs after the properties are declared and
 * feeds XML attributes through their setters: composition first, then size, then texts and the
 * single-button flag. The composition and size setters each read a style resource passed as
 * defStyleRes. Most setters end in calculatePosterBlockHeight, which gives the image block
 * whatever height is left once padding, the capped title block, the button block and the image
 * margins are subtracted from the height in the size style.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmOverloads
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.generated.stylereaders.personalizer.UiKitPersonalizerCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.personalizer.UiKitPersonalizerCompositionStyleReader
import ru.valvonex.uikit.generated.stylereaders.personalizer.UiKitPersonalizerSizeStyleReader
import ru.valvonex.utils.ViewUtils

/**
 * Персонализатор: заголовок, описание, картинка и блок кнопок внизу.
 */
@StabilityInferred(parameters = 0)
@SuppressLint("CustomViewStyleable")
class UiKitPersonalizer @JvmOverloads constructor(
    context: Context, private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, mAttrs, mDefStyleAttr)
{
    /**
     * Read once in init from the constructor's attrs, defStyleAttr and defStyleRes; setters later
     * reuse values from it, such as buttonGapX.
     */
    private val mCommonAttrs: UiKitPersonalizerCommonFieldsStyleReader
    private val mImageBlock: FrameLayout
    private val mTitleView: UiKitTextView
    private val mDescriptionView: UiKitTextView
    private val mImageView: RoundedImageView
    private val mLeftButton: UiKitButton
    private val mRightButton: UiKitButton
    private val mExtraButton: UiKitButton
    /**
     * Holds the title and description; calculatePosterBlockHeight and onMeasure may replace its
     * WRAP_CONTENT height with mTitleBlockHeightMax.
     */
    private val mTitleBlock = LinearLayout(context)
    private val mButtonBlock = LinearLayout(context)

    /**
     * Fixed height from the size style; it forces an EXACTLY spec in onMeasure and is the total
     * the image height is carved from, and it stays 0 until personalizerSize is set.
     */
    private var mHeight = 0
    /**
     * Title block cap from the composition style; every check requires it to be above 0, so 0
     * means no cap.
     */
    private var mTitleBlockHeightMax = 0
    /**
     * Set from the composition style; the description shows only when this is true and its text is
     * non-empty, and both setters involved check both.
     */
    private var mHasDescription = false
    /**
     * From the size style; always subtracted in the image height, but written into the button
     * block's params only when positive.
     */
    private var mButtonBlockHeight = 0

    init {
        val stackLayout = LinearLayout(context)
        val mainLayout = LinearLayout(context)
        mImageBlock = FrameLayout(context)
        mTitleView = UiKitTextView(context)
        mDescriptionView = UiKitTextView(context)
        mImageView = RoundedImageView(context)
        mLeftButton = UiKitButton(context)
        mRightButton = UiKitButton(context)
        mExtraButton = UiKitButton(context)
        // Unlike the size and composition readers, which take the setter's value as defStyleRes,
        // this reader uses the constructor's defStyleRes.
        mCommonAttrs = UiKitPersonalizerCommonFieldsStyleReader(context).apply {
            initialize(
                /* attrs = */ mAttrs,
                /* defStyleAttr = */ mDefStyleAttr,
                /* defStyleRes = */ defStyleRes
            )
        }

        mainLayout.orientation = LinearLayout.VERTICAL
        background = ViewStateHelper.createDrawable(
            /* skinId = */ 0,
            /* color = */ mCommonAttrs.fillColor,
            /* rounding = */ mCommonAttrs.rounding
        )
        setPadding(
            /* left = */ mCommonAttrs.padLeft,
            /* top = */ mCommonAttrs.padTop,
            /* right = */ mCommonAttrs.padRight,
            /* bottom = */ mCommonAttrs.padBottom
        )

        // начало лейаутов
        mTitleBlock.orientation = LinearLayout.VERTICAL
        mButtonBlock.orientation = LinearLayout.VERTICAL
        stackLayout.orientation = LinearLayout.HORIZONTAL
        stackLayout.weightSum = 1f
        // конец лейаутов
        mTitleBlock.addView(mTitleView)
        mTitleBlock.addView(
            mDescriptionView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = mCommonAttrs.descriptionOffsetTop
            }
        )
        mImageBlock.addView(
            mImageView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Only TOP and BOTTOM get a margin; for any other gravity the offset is ignored,
                // e.g. BOTTOM with imageOffsetY 8 leaves the image 8 px above the block's bottom
                // edge.
                when (mCommonAttrs.imageGravityY) {
                    Gravity.TOP -> topMargin = mCommonAttrs.imageOffsetY
                    Gravity.BOTTOM -> bottomMargin = mCommonAttrs.imageOffsetY
                }
            }
        )
        // Both buttons take weights from personalizerIsSingleButton, and weightSum 1 makes those
        // weights fractions of the row: 1 for the left button alone, 0.5 each otherwise.
        stackLayout.addView(mLeftButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        stackLayout.addView(mRightButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mButtonBlock.addView(stackLayout)
        mButtonBlock.addView(
            mExtraButton,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = mCommonAttrs.extraButtonOffsetTop
            }
        )

        mainLayout.addView(mTitleBlock)
        mainLayout.addView(
            mImageBlock,
            LinearLayout.LayoutParams(
                /* width = */ LinearLayout.LayoutParams.MATCH_PARENT,
                /* height = */ LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = mCommonAttrs.imageBlockOffsetTop
                bottomMargin = mCommonAttrs.imageBlockOffsetBottom
            }
        )
        this.addView(mainLayout)
        // Added after mainLayout, so it draws above it; it spans the whole frame until
        // personalizerSize writes a positive buttonBlockHeight, after which BOTTOM gravity pins it
        // to the bottom.
        this.addView(
            mButtonBlock,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.BOTTOM }
        )

        //стилим вьюхи
        mTitleView.setTextColor(mCommonAttrs.titleTextColor)
        mTitleView.setStyle(mCommonAttrs.titleTypo)
        mTitleView.gravity = mCommonAttrs.titleTextGravityX
        mDescriptionView.setTextColor(mCommonAttrs.descriptionTextColor)
        mDescriptionView.setStyle(mCommonAttrs.descriptionTypo)
        mDescriptionView.gravity = mCommonAttrs.descriptionTextGravityX
        mLeftButton.btnStyle = mCommonAttrs.buttonStyleData
        mLeftButton.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_CENTER
        mRightButton.btnStyle = mCommonAttrs.buttonStyleData
        mRightButton.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_CENTER
        mExtraButton.btnStyle = mCommonAttrs.extraButtonStyleData
        mExtraButton.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_CENTER
        mImageView.setRounding(mCommonAttrs.imageRounding)
        mImageView.adjustViewBounds = true
        (mImageView.layoutParams as LayoutParams).gravity = Gravity.CENTER_HORIZONTAL or mCommonAttrs.imageGravityY
    }

    /**
     * Before the first layout, width is 0, so calls made from setters during construction measure
     * with no usable width; onSizeChanged runs this again once the width is known. Example:
     * mHeight 400, padTop and padBottom 16 each, title measured 140 with a cap of 100, button
     * block 80 and image offsets 8 and 12 give 400 - 32 - 100 - 80 - 20 = 168 for the image block.
     */
    fun calculatePosterBlockHeight() {
        val width = width
        // The title block is measured directly, with the width inside the horizontal padding and
        // no height limit. So the measured height is the content height, which the cap then
        // limits, and the cap that onMeasure writes into the title block's layout params does not
        // enter this measurement.
        mTitleBlock.measure(
            MeasureSpec.makeMeasureSpec(
                width - mCommonAttrs.padLeft - mCommonAttrs.padRight,
                MeasureSpec.AT_MOST
            ),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The cap applies only when it is positive and exceeded, so an uncapped title keeps its
        // measured height.
        val titleHeight = if (mTitleBlockHeightMax > 0 && mTitleBlock.measuredHeight > mTitleBlockHeightMax) {
            mTitleBlockHeightMax
        } else {
            mTitleBlock.measuredHeight
        }
        // The title block gets a fixed height only when its height equals the cap, which covers a
        // title clipped by the cap and one that measures exactly the cap; otherwise it goes back
        // to WRAP_CONTENT.
        mTitleBlock.layoutParams.height =
            if (mTitleBlockHeightMax > 0 && titleHeight == mTitleBlockHeightMax) mTitleBlockHeightMax else LayoutParams.WRAP_CONTENT
        val allOffsets = mCommonAttrs.padTop + mCommonAttrs.padBottom
        val allImageBlockOffsets = mCommonAttrs.imageBlockOffsetBottom + mCommonAttrs.imageBlockOffsetTop
        val imageHeight = mHeight - allOffsets - titleHeight - mButtonBlockHeight - allImageBlockOffsets
        mImageBlock.layoutParams.height = imageHeight
        // requestLayout propagates up the tree, so the title block's new height from above is
        // applied in the same pass.
        mImageBlock.requestLayout()
    }

    /**
     * Null or empty hides the title view and leaves its old text in place; the block height is
     * then recomputed because the title's height changes.
     */
    var personalizerTitle: CharSequence? = null
        set(value) {
            field = value
            val textView = mTitleView
            if (!value.isNullOrEmpty()) {
                ViewUtils.setViewVisible(textView, true)
                textView.text = value
            } else {
                ViewUtils.setViewVisible(textView, false)
            }

            calculatePosterBlockHeight()
        }

    /**
     * The text is always stored and assigned even when hidden, so a later composition that enables
     * the description can show it without setting the text again.
     */
    var personalizerDescription: CharSequence? = null
        set(value) {
            field = value
            val textView = mDescriptionView
            textView.text = value

            if (mHasDescription && !value.isNullOrEmpty()) {
                ViewUtils.setViewVisible(textView, true)
            } else {
                ViewUtils.setViewVisible(textView, false)
            }

            calculatePosterBlockHeight()
        }

    /**
     * Button texts only forward to the buttons and skip any recalculation, since the button
     * block's height comes from the size style.
     */
    var personalizerLeftButtonText: CharSequence? = null
        set(value) {
            field = value
            mLeftButton.setTitle(value)
        }

    var personalizerRightButtonText: CharSequence? = null
        set(value) {
            field = value
            mRightButton.setTitle(value)
        }

    var personalizerExtraButtonText: CharSequence? = null
        set(value) {
            field = value
            mExtraButton.setTitle(value)
        }

    /**
     * Если true, то правая кнопка пропадает, а левая занимает всю ширину.
     */
    var personalizerIsSingleButton = false
        set(value) {
            field = value
            val rightButton = mRightButton
            val leftButton = mLeftButton
            if (value) {
                (leftButton.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (leftButton.layoutParams as MarginLayoutParams).rightMargin = 0
                (rightButton.layoutParams as MarginLayoutParams).leftMargin = 0
                ViewUtils.setViewVisible(rightButton, false)
            } else {
                (leftButton.layoutParams as LinearLayout.LayoutParams).weight = 0.5f
                (leftButton.layoutParams as MarginLayoutParams).rightMargin = mCommonAttrs.buttonGapX / 2
                (rightButton.layoutParams as LinearLayout.LayoutParams).weight = 0.5f
                (rightButton.layoutParams as MarginLayoutParams).leftMargin = mCommonAttrs.buttonGapX / 2
                ViewUtils.setViewVisible(rightButton, true)
            }

            calculatePosterBlockHeight()
        }

    var personalizerSize = 0
        set(value) {
            field = value

            // value is a style resource id and goes in as defStyleRes, so the selected size style
            // supplies values that the XML attributes do not set.
            val sizeStyleReader = UiKitPersonalizerSizeStyleReader(context).apply {
                initialize(
                    /* attrs = */ mAttrs,
                    /* defStyleAttr = */ mDefStyleAttr,
                    /* defStyleRes = */ value
                )
            }

            mButtonBlockHeight = sizeStyleReader.buttonBlockHeight
            if (mButtonBlockHeight > 0) {
                mButtonBlock.layoutParams.height = mButtonBlockHeight
            }
            mLeftButton.size = sizeStyleReader.buttonSizeData
            mRightButton.size = sizeStyleReader.buttonSizeData
            mExtraButton.size = sizeStyleReader.extraButtonSizeData
            // This height both fixes the view in onMeasure and bounds the image area; the image
            // view's own min and max heights come from the same style.
            mHeight = sizeStyleReader.height
            val imageMinHeight: Int = sizeStyleReader.imageHeightMin
            mImageView.minimumHeight = imageMinHeight
            mImageView.maxHeight = sizeStyleReader.imageHeightMax

            calculatePosterBlockHeight()
        }

    var personalizerComposition = 0
        set(value) {
            field = value

            // Same pattern as the size setter; value is the composition style resource used as
            // defStyleRes.
            val compositionStyleReader = UiKitPersonalizerCompositionStyleReader(context).apply {
                initialize(
                    /* attrs = */ mAttrs,
                    /* defStyleAttr = */ mDefStyleAttr,
                    /* defStyleRes = */ value
                )
            }

            mHasDescription = compositionStyleReader.hasDescription
            // Reads the stored description, so visibility follows the newly chosen composition
            // without resetting the text.
            if (mHasDescription && !personalizerDescription.isNullOrEmpty()) {
                ViewUtils.setViewVisible(mDescriptionView, true)
            } else {
                ViewUtils.setViewVisible(mDescriptionView, false)
            }
            mDescriptionView.maxHeight = compositionStyleReader.descriptionHeightMax
            UiKitUtils.setTextMaxLines(mDescriptionView, compositionStyleReader.descriptionLineCountMax)
            mDescriptionView.ellipsize = TextUtils.TruncateAt.END

            if (compositionStyleReader.hasExtraButton) {
                ViewUtils.setViewVisible(mExtraButton, true)
            } else {
                ViewUtils.setViewVisible(mExtraButton, false)
            }

            // Only stored here; it takes effect in calculatePosterBlockHeight below and in
            // onMeasure.
            mTitleBlockHeightMax = compositionStyleReader.titleBlockHeightMax
            mTitleView.maxHeight = compositionStyleReader.titleHeightMax
            UiKitUtils.setTextMaxLines(mTitleView, compositionStyleReader.titleLineCountMax)
            mTitleView.ellipsize = TextUtils.TruncateAt.END

            calculatePosterBlockHeight()
        }

    fun getImageView(): RoundedImageView = mImageView

    /** The same image view as a property, as Kotlin callers read it (getImageView() stays for the others). */
    @get:JvmName("imageView")
    val imageView: RoundedImageView
        get() = mImageView

    /**
     * Only width enters the title measurement, so only width changes trigger a recalculation;
     * posting delays it until after the current layout, when width already holds the new value.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            post { calculatePosterBlockHeight() }
        }
    }

    /**
     * A positive mHeight from the size style overrides whatever height the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mHeight > 0) {
            // высота из стиля размера важнее той, что предлагает родитель
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // Catches a title block that grew past the cap after measuring, for example cap 100 and
        // measured 140 sets its height to 100 and schedules another pass. Once capped, it measures
        // at most 100, so this does not repeat.
        if (mTitleBlockHeightMax > 0 && mTitleBlock.measuredHeight > mTitleBlockHeightMax) {
            mTitleBlock.layoutParams.height = mTitleBlockHeightMax

            mTitleBlock.requestLayout()
        }
    }

    // Runs after the properties above are declared, so their setters apply the XML attributes.
    init {
        // defStyleRes is 0 here, so missing attributes fall back to the default composition and
        // size styles given below.
        val a = context.obtainStyledAttributes(mAttrs, R.styleable.UiKitPersonalizerCustom, mDefStyleAttr, 0)
        // Composition is applied before the texts so mHasDescription is already set when the
        // description setter decides visibility.
        personalizerComposition = a.getResourceId(
            R.styleable.UiKitPersonalizerCustom_uikitPersonalizerComposition,
            DEFAULT_COMPOSITION
        )
        personalizerSize = a.getResourceId(
            R.styleable.UiKitPersonalizerCustom_uikitPersonalizerSize,
            DEFAULT_SIZE
        )
        // getString returns null for an absent attribute, which the title and description setters
        // treat as hidden.
        personalizerTitle = a.getString(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerTitle)
        personalizerDescription = a.getString(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerDescription)
        personalizerLeftButtonText = a.getString(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerLeftButtonText)
        personalizerRightButtonText =
            a.getString(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerRightButtonText)
        personalizerExtraButtonText =
            a.getString(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerExtraButtonText)
        // The setter runs even for the default false, so the two-button weights and margins are
        // always set here.
        personalizerIsSingleButton =
            a.getBoolean(R.styleable.UiKitPersonalizerCustom_uikitPersonalizerIsSingleButton, false)
        // Recycled only after all reads, since the values come from this TypedArray.
        a.recycle()
    }

    /**
     * Click listeners and loading state forward straight to the matching button; null clears a
     * listener as in View.setOnClickListener.
     */
    fun setExtraButtonClickListener(clickListener: OnClickListener?) = mExtraButton.setOnClickListener(clickListener)
    fun setExtraButtonLoading(isLoading: Boolean) = mExtraButton.setLoading(isLoading)
    fun setLeftButtonClickListener(clickListener: OnClickListener?) = mLeftButton.setOnClickListener(clickListener)
    fun setRightButtonClickListener(clickListener: OnClickListener?) = mRightButton.setOnClickListener(clickListener)

    /**
     * Fallback style resources used when the XML omits a composition or size; JvmField exposes
     * them to Java as static fields.
     */
    companion object {
        @JvmField
        val DEFAULT_SIZE = R.style.ui_kit_personalizer_default_size
        @JvmField
        val DEFAULT_COMPOSITION = R.style.ui_kit_personalizer_default_composition
    }
}
