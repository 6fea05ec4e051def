/*
 * Builds the popup content for a seek bar, a vertical column with an image slot above a caption,
 * and reports a popup size and offset derived from the current frame mode. setWithContent loads
 * two styles: one for frame sizes and shifts, and one for whether the image is shown and which
 * shadow wraps it. setImageDrawable then wraps the picture in UiKitSeekBarFrameDrawable, adding a
 * ShadowDrawableWrapper when a shadow is set. The flag and shadow are read at that call, so the
 * mode should be set before the picture.
 */
package ru.valvonex.uikit.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * Рамка с картинкой и подписью для всплывающего окна полосы прокрутки.
 * mContent - элемент, позволяющий отобразить в рамке любую картинку
 */
@SuppressLint("ViewConstructor")
class UiKitSeekBarFrame(context: Context) : LinearLayout(context), UiKitSeekBar.PopupContent {

    companion object

    private val mContent: ImageView
    private val mCaption: UiKitTextView
    private var mFrameWidth: Int = 0
    private var mFrameHeight: Int = 0
    private var mFrameShiftLeft: Int = 0
    private var mFrameOffsetTop: Int = 0
    private var mHasContent = true
    private var mContentDrawable: Drawable? = null
    private var mShadow: ShadowDrawableWrapper.Parameters? = null

    var caption: CharSequence?
        get() = mCaption.text
        set(value) {
            mCaption.text = value
        }

    /**
     * Example: a frame shift of 10 px gives an offset of 10 - 50 = -40 px.
     */
    override val offsetX: Int get() = mFrameShiftLeft - 50
    override val offsetY: Int get() = mFrameOffsetTop
    /**
     * Example: a 200 x 120 frame gives a 300 x 170 popup. Before setWithContent all frame fields
     * are 0, so the popup is 100 x 50 at offset -50, 0.
     */
    override val popupWidth: Int get() = mFrameWidth + 100
    override val popupHeight: Int get() = mFrameHeight + 50

    fun setImageDrawable(drawable: Drawable?) {
        // While the image is hidden, the picture is dropped and not remembered.
        if (!mHasContent) {
            return
        }

        // mContentDrawable keeps the unwrapped source while the image view holds the wrapper.
        // Passing the same drawable again after a mode change therefore keeps the old wrapper and
        // shadow.
        val contentDrawable = mContentDrawable

        // Same drawable is already shown, only redraw it
        if (contentDrawable == drawable && mContent.drawable != null) {
            mContent.invalidate()
            return
        }

        mContentDrawable = drawable
        // Building the wrapper sets SRC_IN on the paint of SpriteRectDrawable, SpriteRectDrawable2
        // and BitmapDrawable, which changes the passed drawable itself.
        val newDrawable = UiKitSeekBarFrameDrawable(context, drawable)
        if (mShadow != null) {
            val shadowWrapper = ShadowDrawableWrapper(newDrawable)
            shadowWrapper.setShadow(mShadow)
            mContent.setImageDrawable(shadowWrapper)
        } else {
            mContent.setImageDrawable(newDrawable)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setContentMode(@StyleRes modeResId: Int) {
        val a = context.obtainStyledAttributes(
            modeResId, R.styleable.UiKitSeekBarFrameContentMode)
        mHasContent = a.getBoolean(R.styleable.UiKitSeekBarFrameContentMode_ukSbfcm_hasContent, true)
        val shadowStyle = a.getResourceId(R.styleable.UiKitSeekBarFrameContentMode_ukSbfcm_shadow, 0)
        // A shadow style id of 0 means no shadow, and a missing hasContent attribute means the
        // image is shown.
        mShadow = if (shadowStyle != 0) {
            ShadowDrawableWrapper.createShadowParams(shadowStyle, context)
        } else {
            null
        }
        a.recycle()
        // Switching to no content hides an image already set, while mContentDrawable still holds
        // it.
        ViewUtils.setViewVisible(mContent, mHasContent)
    }

    @SuppressLint("CustomViewStyleable")
    private fun setFrameMode(@StyleRes modeResId: Int) {
        val a = context.obtainStyledAttributes(
            modeResId, R.styleable.UiKitSeekBarFrameMode)
        // Missing dimensions read as 0 and go straight into the popup size and offsets.
        mFrameWidth = a.getDimensionPixelSize(R.styleable.UiKitSeekBarFrameMode_ukSbf_frameWidth, 0)
        mFrameHeight = a.getDimensionPixelSize(R.styleable.UiKitSeekBarFrameMode_ukSbf_frameHeight, 0)
        mFrameShiftLeft = a.getDimensionPixelSize(R.styleable.UiKitSeekBarFrameMode_ukSbf_frameShiftLeft, 0)
        mFrameOffsetTop = a.getDimensionPixelSize(R.styleable.UiKitSeekBarFrameMode_ukSbf_frameOffsetTop, 0)
        a.recycle()
    }

    fun setWithContent(value: Boolean) {
        setFrameMode(if (value) R.style.Widget_uikit_seekBar2Frame_mode_withContent else R.style.Widget_uikit_seekBar2Frame_mode_noContent)
        setContentMode(if (value) R.style.Widget_uikit_seekBar2Frame_contentMode_withContent else R.style.Widget_uikit_seekBar2Frame_contentMode_noContent)
    }

    init {
        // Clipping is off for children and padding, so drawing beyond a child's bounds stays
        // visible.
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // ImageView
        mContent = ImageView(context)
        mContent.isDuplicateParentStateEnabled = true
        mContent.scaleType = ImageView.ScaleType.CENTER_CROP
        mContent.id = R.id.uikit_seek_bar_frame_image
        addView(
            mContent, LayoutParams(
                resources.getDimensionPixelSize(R.dimen.uikit_seek_bar_frame_image_width),
                resources.getDimensionPixelSize(R.dimen.uikit_seek_bar_frame_image_height)))
        // Caption
        mCaption = UiKitTextView(context, R.style.Widget_uikit_seekBar2Frame_caption)
        mCaption.isDuplicateParentStateEnabled = true
        mCaption.setTextColor(ContextCompat.getColor(context, R.color.uikit_seek_bar_frame_caption))
        mCaption.id = R.id.uikit_seek_bar_frame_text
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = resources.getDimensionPixelSize(R.dimen.uikit_seek_bar_frame_text_margin)
        // The caption's horizontal gravity is parsed by DsGravity from a string resource, so it
        // can differ per resource configuration.
        params.gravity = DsGravity.parseGravityX(resources.getString(R.string.uikit_seek_bar_frame_text_gravity))
        addView(mCaption, params)
    }
}
