/*
 * Builds a caption strip made of an icon and a text view inside an inner horizontal block with a
 * gradient background, all configured from resources. The constructor creates the three views,
 * nests the icon and caption in the inner block and adds it to this layout, then applies XML
 * attributes that switch the icon and caption on or off. On every measure pass, onMeasure resizes
 * the inner block to a fixed percentage of the offered width before the normal measurement runs.
 * The caption property and setCurrentContentText both write to the same text view.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.utils.ViewUtils

class UiKitCurrentContentOverlay @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
    ): LinearLayout(context, attrs, defStyleAttr) {

    val mTextView: UiKitTextView
    val mImageView: ImageView
    private val mLinearLayout: LinearLayout
    /**
     * Share of the offered width, in percent, given to the inner caption block; it is read once
     * from resources and applied in every onMeasure call.
     */
    private val mCaptionBlockWidthPercentage: Int

    var caption: CharSequence?
        get() = mTextView.text
        set(caption) {
            mTextView.text = caption
        }

    init {
        mTextView = UiKitTextView(getContext())
        mImageView = ImageView(getContext())
        mLinearLayout = LinearLayout(getContext())

        mCaptionBlockWidthPercentage = resources.getInteger(R.integer.current_content_overlay_caption_block_width_percentage)

        // Only the vertical gravity is parsed from the resource string; it aligns the inner block
        // inside this layout and is used again below to offset the block's params.
        val gravity = DsGravity.parseGravityY(resources.getString(R.string.kit_current_content_overlay_gravity_y))
        setGravity(gravity)

        with(mLinearLayout) {
            orientation = HORIZONTAL
            // The !! turns a null result from createGradientParams into a NullPointerException
            // during construction.
            background = UiKitGradientDrawable2(UiKitGradientDrawable2.createGradientParams(R.style.bg_gradient_tile, context)!!)
            setPadding(
                    resources.getDimensionPixelSize(R.dimen.current_content_overlay_caption_block_padding_left),
                    resources.getDimensionPixelSize(R.dimen.current_content_overlay_caption_block_padding_top),
                    resources.getDimensionPixelSize(R.dimen.current_content_overlay_caption_block_padding_right),
                    resources.getDimensionPixelSize(R.dimen.current_content_overlay_caption_block_padding_bottom))
        }

        with(mTextView) {
            // This height matches the one in the text view's layout params below; with maxLines
            // and END truncation, longer captions are cut off with an ellipsis.
            height = resources.getDimensionPixelSize(R.dimen.current_content_overlay_text_view_height)
            maxLines = resources.getInteger(R.integer.current_content_overlay_text_view_max_lines)
            ellipsize = TextUtils.TruncateAt.END
            setStyle(R.style.UiKitCaption_C5)
            setTextColor(ContextCompat.getColor(context, R.color.bright_gray))
        }

        with(mImageView) {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_4k_match_parent))
        }

        val imageViewLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(R.dimen.current_content_overlay_image_view_width),
                resources.getDimensionPixelSize(R.dimen.current_content_overlay_image_view_height)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.current_content_overlay_image_view_top_margin)
            rightMargin = resources.getDimensionPixelSize(R.dimen.current_content_overlay_image_view_right_margin)
        }
        // The icon is added before the text view, so in the horizontal block it sits left of the
        // caption, and its right margin forms the gap between them.
        mLinearLayout.addView(mImageView, imageViewLayoutParams)

        val textViewLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.current_content_overlay_text_view_height)
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.current_content_overlay_caption_block_top_margin)
        }
        mLinearLayout.addView(mTextView, textViewLayoutParams)

        val linearLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.current_content_overlay_content_block_height)
        ).apply {
            // UiKitUtils.setOffsetY adjusts these params by the poster offset according to the
            // parsed vertical gravity.
            UiKitUtils.setOffsetY(gravity, resources.getDimensionPixelSize(R.dimen.poster_tile_transform_offset_y), this)
        }

        addView(mLinearLayout, linearLayoutParams)

        // Runs last because it toggles the visibility of children that must already exist.
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitCurrentContentOverlay)
        // Both flags default to false, so the icon and the caption stay hidden unless the
        // ukcco_rhombus and ukcco_progress attributes are set.
        val isImageViewVisible = ta.getBoolean(R.styleable.UiKitCurrentContentOverlay_ukcco_rhombus, false)
        ViewUtils.setViewVisible(mImageView, isImageViewVisible)
        val isTextViewVisible = ta.getBoolean(R.styleable.UiKitCurrentContentOverlay_ukcco_progress, false)
        ViewUtils.setViewVisible(mTextView, isTextViewVisible)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Replaces the block's MATCH_PARENT width before super measures the children, using
        // integer math: a 999px spec at 33 percent gives 999*33/100 = 329px. These params are the
        // ones attached by addView in init.
        mLinearLayout.layoutParams.width = width * mCaptionBlockWidthPercentage / 100

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Has the same effect as assigning caption.
     */
    fun setCurrentContentText(currentContentText: CharSequence?) {
        mTextView.text = currentContentText
    }

}
