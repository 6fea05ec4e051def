/*
 * Builds a block header as a RelativeLayout with an optional image at the start, a vertical text
 * column of over-title, title and subtitle, and an optional chevron at the end. The constructor
 * creates every child once. setSizeStyle then attaches them with sizes, margins and text styles
 * from a size style, and can run again to re-attach the same views under another style. Each text
 * setter hides its line when the text is null or empty, and the title setter hides the whole
 * header the same way. With the title-arrow flag on, setTitle appends a suffix and ArrowIconSpan
 * draws a chevron over one of its characters.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.utils.ViewUtils

/**
 * Виджет, используемый для отображения заголовка блока
 */
class UiKitBlockHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, defSize: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mTitleView: UiKitTextView
    private val mSubtitleView: UiKitTextView
    private val mOverTitleView: UiKitTextView
    private val mImageView: RoundedImageView
    private val mArrowView: ImageView
    private val mTextBlockLayout: LinearLayout
    /**
     * Only setTitle reads this flag, so a change affects the next setTitle call and not the title
     * already shown.
     */
    private var mIsTitleArrowVisible = false
    /**
     * Holds the minimum height from the last size style; only setIsImageVisible applies it to the
     * header.
     */
    private var mMinTextBlockHeight = 0
    fun setOverTitle(text: String?) {
        mOverTitleView.text = text
        // The text is assigned even when the view is hidden, so an empty string leaves an empty,
        // gone view.
        ViewUtils.setViewVisible(mOverTitleView, text != null && text.length > 0)
    }

    fun setSubtitle(text: String?) {
        mSubtitleView.text = text
        ViewUtils.setViewVisible(mSubtitleView, text != null && text.length > 0)
    }

    fun setTitle(title: String?) {
        // A null or empty title hides the entire header, including the image, arrow and other
        // texts, not only the title line.
        ViewUtils.setViewVisible(this, title != null && title.length > 0)
        if (mIsTitleArrowVisible && title != null) {
            // The suffix is four characters long and the span covers the one at index 1 of it; for
            // "News" the spanned text has length 8, and the span runs from 8 - 4 + 1 = 5 to 6.
            val textToSpan = title + SPAN_DEFAULT_TEXT
            val spannableString = SpannableString(textToSpan)
            // A new span is built on each call, with offsets read from dimension resources.
            spannableString.setSpan(
                    ArrowIconSpan(context, R.drawable.ic_chevron_right_32, resources.getDimensionPixelSize(R.dimen.block_header_arrow_offset_y), resources.getDimensionPixelSize(R.dimen.block_header_arrow_offset_x)),
                    spannableString.length - SPAN_DEFAULT_TEXT.length + 1,
                    spannableString.length - SPAN_DEFAULT_TEXT.length + 2,
                    0) // the arrow icon replaces the '#' placeholder
            mTitleView.text = spannableString
        } else {
            // Reached when the flag is off or the title is null; a null title clears the text.
            mTitleView.text = title
        }
    }

    /**
     * These overloads pass the id to getString, which throws for an id that does not exist, such
     * as 0.
     */
    fun setOverTitle(@StringRes textResId: Int) {
        setOverTitle(resources.getString(textResId))
    }

    fun setSubtitle(@StringRes textResId: Int) {
        setSubtitle(resources.getString(textResId))
    }

    fun setTitle(@StringRes textResId: Int) {
        setTitle(resources.getString(textResId))
    }

    fun getImageView(): ImageView {
        return mImageView
    }

    /** The same image view as a property, as Kotlin callers read it (getImageView() stays for the others). */
    @get:JvmName("imageView")
    val imageView: ImageView
        get() = mImageView

    fun setIsArrowVisible(isVisible: Boolean) {
        ViewUtils.setViewVisible(mArrowView, isVisible)
    }

    fun setIsImageVisible(isVisible: Boolean) {
        ViewUtils.setViewVisible(mImageView, isVisible)
        mTextBlockLayout.layoutParams
        // Hiding the image drops the minimum height to 0. A later setSizeStyle does not reapply
        // the new value until this is called again.
        setMinimumHeight(if (isVisible) mMinTextBlockHeight else 0)
    }

    fun setIsTitleArrowVisible(isVisible: Boolean) {
        mIsTitleArrowVisible = isVisible
    }

    fun setSizeStyle(@StyleRes style: Int) {
        // removeAllViews clears only this layout's direct children, so the text views stay inside
        // mTextBlockLayout. Each view is therefore passed to ViewUtils.removeParent before
        // addView, because addView rejects a view that already has a parent.
        removeAllViews()
        val typedArray = context.obtainStyledAttributes(style, R.styleable.UiKitBlockHeaderSize)
        // Attributes missing from the style read as 0; for example, an absent imageWidth gives a
        // zero-width image slot.
        mMinTextBlockHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_minTextBlockHeight, 0)
        val imageViewLayoutParams = LayoutParams(
                typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_imageWidth, 0),
                typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_imageHeight, 0))
        imageViewLayoutParams.rightMargin = typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_imageRightMargin, 0)
        ViewUtils.removeParent(mImageView)
        // The image gets no position rules, so RelativeLayout places it at the top start corner.
        addView(mImageView, imageViewLayoutParams)
        mOverTitleView.setStyle(typedArray.getResourceId(R.styleable.UiKitBlockHeaderSize_overTitleStyle, 0))
        // Unlike the title and subtitle, the over-title line count comes from an integer resource,
        // not from the size style.
        UiKitUtils.setTextMaxLines(mOverTitleView, mOverTitleView.getResources().getInteger(R.integer.block_header_over_title_max_lines))
        val overTitleLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        overTitleLayoutParams.bottomMargin = typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_overTitleBottomMargin, 0)
        ViewUtils.removeParent(mOverTitleView)
        // The order of these addView calls fixes the column order: over-title, title, subtitle.
        mTextBlockLayout.addView(mOverTitleView, overTitleLayoutParams)
        mTitleView.setStyle(typedArray.getResourceId(R.styleable.UiKitBlockHeaderSize_titleStyle, 0))
        UiKitUtils.setTextMaxLines(mTitleView, typedArray.getInteger(R.styleable.UiKitBlockHeaderSize_titleMaxLines, 0))
        ViewUtils.removeParent(mTitleView)
        mTextBlockLayout.addView(mTitleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        mSubtitleView.setStyle(typedArray.getResourceId(R.styleable.UiKitBlockHeaderSize_subtitleStyle, 0))
        UiKitUtils.setTextMaxLines(mSubtitleView, typedArray.getInteger(R.styleable.UiKitBlockHeaderSize_subtitleMaxLines, 0))
        val subtitleLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        subtitleLayoutParams.topMargin = typedArray.getDimensionPixelSize(R.styleable.UiKitBlockHeaderSize_subtitleTopMargin, 0)
        ViewUtils.removeParent(mSubtitleView)
        mTextBlockLayout.addView(mSubtitleView, subtitleLayoutParams)
        val arrowParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The arrow margin is a fixed dimension, not part of the size style.
        arrowParams.leftMargin = mArrowView.resources.getDimensionPixelSize(R.dimen.block_header_arrow_margin)
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        arrowParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        ViewUtils.removeParent(mArrowView)
        addView(mArrowView, arrowParams)
        val textParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // These rules reference the ids generated in init and keep the text column between the
        // image and the arrow.
        textParams.addRule(RelativeLayout.END_OF, mImageView.id)
        textParams.addRule(RelativeLayout.START_OF, mArrowView.id)
        ViewUtils.removeParent(mTextBlockLayout)
        addView(mTextBlockLayout, textParams)
        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read.
        typedArray.recycle()
    }

    init {
        mTextBlockLayout = LinearLayout(context)
        // The image, arrow and text block get generated ids because the RelativeLayout rules in
        // setSizeStyle refer to siblings by id. Title and subtitle use fixed ids from resources
        // instead.
        mTextBlockLayout.id = View.generateViewId()
        mTextBlockLayout.orientation = LinearLayout.VERTICAL
        mTextBlockLayout.gravity = Gravity.CENTER_VERTICAL
        mImageView = RoundedImageView(context)
        mImageView.id = View.generateViewId()
        // A solid placeholder color fills the image until a caller sets its own image through
        // getImageView.
        mImageView.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_background)))
        mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The image, subtitle, over-title and arrow start gone; the setters below set their
        // visibility from the attributes.
        mImageView.visibility = View.GONE
        mTitleView = UiKitTextView(context)
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.text_alpha_90))
        mTitleView.ellipsize = TextUtils.TruncateAt.END
        mTitleView.id = R.id.ui_kit_block_header_text_title
        mSubtitleView = UiKitTextView(context)
        mSubtitleView.setTextColor(ContextCompat.getColor(context, R.color.text_alpha_56))
        mSubtitleView.visibility = View.GONE
        mSubtitleView.ellipsize = TextUtils.TruncateAt.END
        mSubtitleView.id = R.id.ui_kit_block_header_text_subtitle
        mOverTitleView = UiKitTextView(context)
        mOverTitleView.setTextColor(ContextCompat.getColor(context, R.color.text_alpha_40))
        mOverTitleView.visibility = View.GONE
        mOverTitleView.ellipsize = TextUtils.TruncateAt.END
        mArrowView = ImageView(context)
        mArrowView.id = View.generateViewId()
        mArrowView.setImageResource(R.drawable.ic_chevron_right_24)
        mArrowView.visibility = View.GONE
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitBlockHeader, defStyleAttr, defStyleRes)
        // setSizeStyle must run before the setters because it attaches the child views. defSize is
        // the fallback size style when the attribute is absent.
        setSizeStyle(typedArray.getResourceId(R.styleable.UiKitBlockHeader_uiKitBlockHeaderSize, defSize))
        setTitle(typedArray.getString(R.styleable.UiKitBlockHeader_uiKitBlockHeaderTitle))
        setSubtitle(typedArray.getString(R.styleable.UiKitBlockHeader_uiKitBlockHeaderSubtitle))
        setOverTitle(typedArray.getString(R.styleable.UiKitBlockHeader_uiKitBlockHeaderOverTitle))
        setIsArrowVisible(typedArray.getBoolean(R.styleable.UiKitBlockHeader_uiKitBlockHeaderArrowVisible, false))
        setIsTitleArrowVisible(typedArray.getBoolean(R.styleable.UiKitBlockHeader_uiKitBlockHeaderTitleArrowVisible, false))
        setIsImageVisible(typedArray.getBoolean(R.styleable.UiKitBlockHeader_uiKitBlockHeaderImageVisible, false))
        typedArray.recycle()
    }

    /**
     * Draws the drawable at its own position with fixed pixel offsets, replacing the placement
     * that ImageSpan would use.
     */
    private class ArrowIconSpan constructor(context: Context, @DrawableRes drawableRes: Int, private val mOffsetY: Int, private val mOffsetX: Int) : ImageSpan(context, drawableRes) {
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, left: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val newLeft = left + mOffsetX
            // Centers the drawable on the line box, then shifts it by mOffsetY. For top 0, bottom
            // 40 and a 32 px drawable, this gives 20 - 16 = 4 before the offset; height / 2 is
            // integer division, so a 33 px drawable also subtracts 16.
            val newTop = ((bottom - top) / 2.0f + top - drawable.bounds.height() / 2) + mOffsetY
            // save and restore keep the translation from moving anything the text layout draws
            // after this span.
            canvas.save()
            canvas.translate(newLeft, newTop)
            drawable.draw(canvas)
            canvas.restore()
        }

    }

    companion object {
        /**
         * Its length, 4, is what setTitle subtracts to find the character the arrow span covers.
         */
        private const val SPAN_DEFAULT_TEXT = "\uFEFF#\u00A0\u00A0"
    }
}
