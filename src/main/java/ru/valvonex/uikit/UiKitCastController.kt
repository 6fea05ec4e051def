/*
 * A rounded cast control that layers a progress fill under a horizontal row. The row holds a
 * picture button with a play or pause icon, and a column with a title and extra text lines. The
 * init block builds and nests every child view first, then applies styled attributes, because
 * initWithAttributes resizes and restyles those children through their layout params; setStyle
 * repeats that attribute step later. Progress is clamped into min..max, turned into a 0..1
 * fraction by updateProgressDrawable and handed to the progress drawable, which widens its
 * gradient to match. A bitmap for the button goes to the picture drawable, and taps on the button
 * reach the listener set through setOnButtonClickListener.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.Assert

class UiKitCastController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = DEFAULT_STYLE) : FrameLayout(context, attrs, defStyleAttr) {

    //cache

    val mExtraColor: Int
    /**
     * Full-size layer added first, so it is drawn beneath the content row; its background is the
     * progress drawable.
     */
    val mProgressBlock: FrameLayout
    val mContentBlock: LinearLayout
    /**
     * Holds the icon and uses the picture drawable as background; taps on it go to onClickButton.
     */
    val mButtonBlock: FrameLayout
    val mIcon: AppCompatImageView
    val mTextBlock: LinearLayout
    val mTitleTxt: UiKitTextView
    /**
     * Row of extra text views; setExtras rebuilds it and initWithAttributes restyles it.
     */
    val mExtraBlock: LinearLayout

    var mOnButtonClickListener: OnClickListener? = null
    var mPictureDrawable: UiKitCastControllerPictureDrawable? = null
    var mProgressDrawable: UiKitCastControllerProgressDrawable? = null

    //set by xml
    var mWidth = 0
    /**
     * With mWidth and mHeight at 0, onMeasure leaves sizing to the parent; positive values force
     * an exact size.
     */
    var mHeight = 0
    var mExtraTypo = 0
    /**
     * Lines allowed for each extra text view; defaults to 1.
     */
    var mExtraLineCount = 1
    var mExtraGapX = 0

    //value
    var min = 0
        set(value) {
            // Fails the assertion when the new min equals max. Otherwise it stores min, re-clamps
            // progress and redraws, because the fraction changes with min even when progress stays
            // put.
            Assert.assertFalse("don't pass min == max, min= $value, max= $max", value == max)
            field = value
            setProgressInner(progress)
            updateProgressDrawable()
        }
    var max = 100
        set(value) {
            // Rejects a max equal to or below min before storing it. Example: with min 0 and
            // progress 80, setting max to 50 clamps progress to 50.
            Assert.assertFalse("don't pass min == max, min= $min, max= $value", min == value)
            Assert.assertFalse("don't pass min > max, min= $min, max= $value", min>value)
            field = value
            setProgressInner(progress)
            updateProgressDrawable()
        }

    /**
     * Clamps into min..max (150 with range 0..100 becomes 100) and redraws only when the clamped
     * value differs from the stored one.
     */
    private fun setProgressInner(value: Int) {
        val progress = Math.min(Math.max(value, min), max)
        if (mProgress != progress) {
            mProgress = progress
            updateProgressDrawable()
        }
    }

    /**
     * Backing value for progress; writes through progress are clamped by setProgressInner.
     */
    var mProgress: Int = 0

    var progress: Int
        get() = mProgress
        set(value) {
            setProgressInner(value)
        }

    var title: CharSequence?
        get() = mTitleTxt.text
        set(value) {
            mTitleTxt.text = value
        }

    /**
     * Views are created and nested before attributes are read, because initWithAttributes writes
     * into their layoutParams, which exist only after each addView.
     */
    init {
        val resources = resources
        mExtraColor = ContextCompat.getColor(context, R.color.ds_cast_controller_text_extra)

        mProgressBlock = FrameLayout(context)
        addView(mProgressBlock, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        mContentBlock = LinearLayout(context).apply {
            this.orientation = LinearLayout.HORIZONTAL
        }
        addView(mContentBlock, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        mButtonBlock = FrameLayout(context)
        // The stored listener receives mButtonBlock as the clicked view, not this controller.
        mButtonBlock.setOnClickListener{ onClickButton() }
        mContentBlock.addView(mButtonBlock)

        mIcon = AppCompatImageView(context)
        val iconParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        iconParams.gravity = Gravity.CENTER
        mButtonBlock.addView(mIcon, iconParams)

        mTextBlock = LinearLayout(context)
        mTextBlock.orientation = LinearLayout.VERTICAL
        val textBlockParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Only the vertical gravity parsed from the resource string places the text block within
        // the row.
        textBlockParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ds_cast_controller_text_block_gravit))
        mContentBlock.addView(mTextBlock, textBlockParams)

        mTitleTxt = UiKitTextView(context)
        mTextBlock.addView(mTitleTxt, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        mExtraBlock = LinearLayout(context)
        mExtraBlock.orientation = LinearLayout.HORIZONTAL
        mTextBlock.addView(mExtraBlock, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Starts out showing the play icon.
        setPlaying(false)

        // defStyleRes, which is DEFAULT_STYLE unless given, supplies the values that attrs and
        // defStyleAttr leave unset.
        val array = context.obtainStyledAttributes(attrs,
                R.styleable.UiKitCastController,
                defStyleAttr, defStyleRes)
        initWithAttributes(array)
        array.recycle()
    }

    /**
     * Applies one styled attribute set to every part: size, extra-line settings, background with
     * shadow, paddings, button size, margins and text styles. It creates a new progress drawable
     * and a new picture drawable on each call, so a bitmap set earlier through setPictureBitmap is
     * not carried into the new picture drawable.
     */
    fun initWithAttributes(array: TypedArray) {
        mWidth = array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_width, 0)
        mHeight = array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_height, 0)
        mExtraTypo = array.getResourceId(R.styleable.UiKitCastController_ds_extra_typo, 0)
        mExtraLineCount = array.getInteger(R.styleable.UiKitCastController_ds_extra_line_count, 1)
        mExtraGapX = array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_extra_gap, 0)

        ViewStateHelper.createDrawable(Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.ds_cast_controller_bg),
                array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_rounding, 0))
                .let {
                    val shadowParams = ShadowDrawableWrapper.createShadowParams(R.style.ds_cast_controller_shadow, context)
                    val backgroundDrawable = ShadowDrawableWrapper(it)
                    backgroundDrawable.setShadow(shadowParams)
                    background = backgroundDrawable
                }

        // createGradientParams must return non-null for this style; a null result throws here.
        val gradientParams = UiKitGradientDrawable2.createGradientParams(R.style.ds_cast_controller_progress_gradient, context)!!

        mProgressDrawable = UiKitCastControllerProgressDrawable(gradientParams,
                array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_rounding, 0))
        // Pushes the current fraction into the new drawable before it becomes the progress layer's
        // background.
        updateProgressDrawable()
        mProgressBlock.background = mProgressDrawable

        mContentBlock.setPadding(
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_paddingLeft, 0),
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_paddingTop, 0),
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_paddingRight, 0),
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_paddingBottom, 0))

        mPictureDrawable = UiKitCastControllerPictureDrawable(
            ContextCompat.getColor(context, R.color.ds_cast_controller_btn_picture_bg),
            ContextCompat.getColor(context, R.color.ds_cast_controller_btn_picture_overlay),
            array.getDimensionPixelSize(1, 0))

        mButtonBlock.background = mPictureDrawable
        mButtonBlock.layoutParams.width =
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_btn_width, 0)

        mButtonBlock.layoutParams.height =
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_btn_height, 0)

        (mTextBlock.layoutParams as MarginLayoutParams).leftMargin =
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_text_block_margin_left, 0)

        (mExtraBlock.layoutParams as MarginLayoutParams).topMargin =
            array.getDimensionPixelSize(R.styleable.UiKitCastController_ds_extra_top_margin, 0)

        // A missing ds_text_typo gives 0, which is passed to setStyle as is.
        val textTypo = array.getResourceId(R.styleable.UiKitCastController_ds_text_typo, 0)
        mTitleTxt.setStyle(textTypo)

        mTitleTxt.setTextColor(ContextCompat.getColor(mTitleTxt.context, R.color.ds_cast_controller_text))
        setTextMaxLines(mTitleTxt, array.getInteger(R.styleable.UiKitCastController_ds_text_line_count, 1))
        mTitleTxt.ellipsize = TextUtils.TruncateAt.END

        // Existing extras pick up the current typo, line count and gap. Each child is cast to
        // UiKitTextView and its params to MarginLayoutParams, which holds for the views setExtras
        // adds.
        for (i in 0 until mExtraBlock.childCount) {
            (mExtraBlock.getChildAt(i) as UiKitTextView).apply {
                setStyle(mExtraTypo)
                setTextMaxLines(this, mExtraLineCount)
                ellipsize = TextUtils.TruncateAt.END
                (layoutParams as MarginLayoutParams).rightMargin = mExtraGapX
            }
        }
    }

    /**
     * Example: mWidth 300 makes the width exactly 300 px, while mWidth 0 keeps the parent's width
     * spec.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpec = if (mWidth > 0) {
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        val hSpec = if (mHeight > 0) {
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(wSpec, hSpec)
    }

    /**
     * Replaces all extra lines. null clears the row and null entries are dropped. Each remaining
     * text becomes a UiKitTextView with the extra typo, color, line limit and a right margin of
     * mExtraGapX.
     */
    fun setExtras(extras: Array<CharSequence>?) {
        mExtraBlock.removeAllViews()

        (extras?.filterNotNull()?.map {
            UiKitTextView(context, mExtraTypo).apply {
                setTextColor(mExtraColor)
                setTextMaxLines(this, mExtraLineCount)
                ellipsize = TextUtils.TruncateAt.END
                text = it
            }
        })?.forEach { tView ->
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
                it.rightMargin = mExtraGapX
                mExtraBlock.addView(tView, it)
            }
        }
    }

    fun setOnButtonClickListener(listener: OnClickListener?) {
        mOnButtonClickListener = listener
    }

    /**
     * Does nothing before initWithAttributes has created the picture drawable. A null bitmap
     * clears the picture, so only the base color is drawn. Otherwise a clamped shader is built
     * around the bitmap before updateScaleMatrix fits it to the current bounds, which needs that
     * shader.
     */
    fun setPictureBitmap(bitmap: Bitmap?) {
        if (mPictureDrawable == null) {
            return
        }

        mPictureDrawable!!.mPictureBitmap = bitmap
        if (bitmap == null) {
            return
        }

        val mBitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).also {
            mPictureDrawable!!.mBitmapShader = it
        }
        mPictureDrawable!!.mPaintShader.shader = mBitmapShader

        mPictureDrawable!!.updateScaleMatrix()
    }

    fun setPlaying(playing: Boolean) {
        mIcon.setImageResource(if (playing) PAUSE_ICON else PLAY_ICON)
    }

    private fun onClickButton() {
        mOnButtonClickListener?.onClick(mButtonBlock)
    }

    /**
     * Re-runs initWithAttributes with the style's values only; no layout attributes or default
     * style take part.
     */
    fun setStyle(@StyleRes style: Int) {
        val array = context.obtainStyledAttributes(style, R.styleable.UiKitCastController)
        initWithAttributes(array)
        array.recycle()
    }

    /**
     * Maps progress to a 0..1 fraction: min 20, max 120 and progress 70 give 0.5. When max is not
     * above min the fraction is 0. Before the drawable exists, the fraction is computed and
     * dropped.
     */
    fun updateProgressDrawable() {
        val progressF = if (max > min) {
                (progress - min).toFloat() / (max - min)
            } else {
                0f
            }

        mProgressDrawable?.let {
            it.progress = progressF
            it.updateProgressRect()
            it.invalidateSelf()
        }
    }

    /**
     * DEFAULT_STYLE is the constructor's default defStyleRes; the two icons are the resources
     * setPlaying switches between.
     */
    companion object {
        val DEFAULT_STYLE = R.style.ds_cast_controller_classic
        val PLAY_ICON = R.drawable.ds_ic_cast_controller_play_vd
        val PAUSE_ICON = R.drawable.ds_ic_cast_controller_pause_vd

    }

}
