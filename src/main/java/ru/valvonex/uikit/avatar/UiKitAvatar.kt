/*
 * Builds an avatar view that stacks several children inside an aspect-ratio layout: a
 * center-cropped rounded image, a one-letter text label, optional edit, select and focus overlays,
 * and an optional text badge. The constructor reads styled attributes to decide which optional
 * children exist, and creates them only there. Assigning `size` a style resource runs
 * setSizeInner, which reads dimensions, rounding, aspect ratio and child styles and margins from
 * that style, then requests layout. onMeasure forces the stored width and height when both are
 * non-zero. setEnabled and setIsTaken write the same alpha values, so whichever runs last decides
 * the opacity.
 */
package ru.valvonex.uikit.avatar

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import java.util.Locale

import ru.valvonex.dskt.DsGravity
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitFocusOverlay
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.poster.UiKitEditOverlay
import ru.valvonex.uikit.poster.UiKitSelectOverlay
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Each hasX argument is used only as the fallback when the matching XML attribute is absent. XML
 * always takes precedence when it is present.
 */
class UiKitAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
                                            hasEditOverlay: Boolean = false, hasSelectOverlay: Boolean = false,
                                            hasFocusOverlay: Boolean = false,
                                            hasTextBadge: Boolean = false) : UiKitAspectRatioLayout(context, attrs, defStyle) {
    /**
     * The initializer assigns the field directly and does not run the setter. The first real
     * application happens in init, after mProfileView exists.
     */
    var isFullyRounded = false
        set(value) {
            field = value
            // True passes Int.MAX_VALUE to the image instead of mRounding, and false restores
            // mRounding. When init sets this, mRounding is still 0, so setSizeInner applies the
            // rounding again once the size style has been read.
            val rounding = if (field) {
                Int.MAX_VALUE
            } else {
                mRounding
            }

            mProfileView.setRounding(rounding)
        }

    /**
     * The placeholder color resource is shown until an image is set through setAvatarImageResource
     * or getProfileImageView.
     */
    private val mProfileView: RoundedImageView = RoundedImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.color.bg_placeholder_avatar)
    }

    private val mTextView: UiKitTextView = UiKitTextView(context).apply {
        // Horizontal text gravity is parsed from a string resource, so the design resources decide
        // the alignment.
        gravity = DsGravity.parseGravityX(resources.getString(R.string.ds_poster_text_gravity))
        setTextColor(ContextCompat.getColor(context, R.color.white))
        // The text follows the avatar's pressed and focused states rather than tracking its own.
        isDuplicateParentStateEnabled = true
        includeFontPadding = false
    }

    /**
     * These stay null unless enabled at construction, and every later use is a null-safe call that
     * does nothing when the child is absent.
     */
    private var mEditOverlay: UiKitEditOverlay? = null
    var mSelectOverlay: UiKitSelectOverlay? = null
    private var mFocusOverlay: UiKitFocusOverlay? = null
    var mTextBadgeView: UiKitTextBadge? = null

    /**
     * Pixel sizes from the current size style. If either one is 0, onMeasure passes the parent's
     * specs through unchanged.
     */
    var mWidth: Int = 0
    var mHeight: Int = 0
    /**
     * Corner radius in pixels from the size style. The overlays always receive it, even when
     * isFullyRounded is true.
     */
    var mRounding: Int = 0

    /**
     * The initializer does not run the setter, so DEFAULT_SIZE is not applied until init assigns
     * size explicitly.
     */
    var size: Int = DEFAULT_SIZE
        /**
         * Задает внешний вид аватара через стиль.
         *
         * @param value стиль с внешним видом аватара.
         */
        @UiKitUtils.MakeItPublic
        set(@StyleRes value) {
            field = value
            setSizeInner(value)
        }

    /**
     * setPressed reads this flag.
     */
    private var mIsPressedEnabled = true

    /**
     * Children are added in z-order, from bottom to top: image, text, edit, select, focus, badge.
     * They must exist before size is set so that setSizeInner can reach them and their layout
     * params.
     */
    init {
        UiKitUtils.setTextMaxLines(mTextView, resources.getInteger(R.integer.ds_poster_text_max_lines))
        addView(mProfileView, LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        addView(mTextView, LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT).apply {
            gravity = DsGravity.parseGravity(resources.getString(R.string.ds_poster_text_gravity),
                resources.getString(R.string.ds_poster_text_gravity_y))
        })
        // Reads attributes from the XML and defStyle. These are separate from the size style that
        // setSizeInner reads later.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitAvatar, defStyle, 0)
        val editOverlayEnabled = a.getBoolean(R.styleable.UiKitAvatar_uikitEditOverlayEnabled, hasEditOverlay)
        val selectOverlayEnabled = a.getBoolean(R.styleable.UiKitAvatar_uikitSelectOverlayEnabled, hasSelectOverlay)
        val focusOverlayEnabled = a.getBoolean(R.styleable.UiKitAvatar_uikitFocusOverlayEnabled, hasFocusOverlay)
        val textBadgeEnabled = a.getBoolean(R.styleable.UiKitAvatar_uikitTextBadgeEnabled, hasTextBadge)

        isFullyRounded = a.getBoolean(R.styleable.UiKitAvatar_uikitRoundingCorner, false)

        if (editOverlayEnabled) {
            mEditOverlay = UiKitEditOverlay(context).apply { isDuplicateParentStateEnabled = true }
            addView(mEditOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        if (selectOverlayEnabled) {
            mSelectOverlay = UiKitSelectOverlay(context).apply { isDuplicateParentStateEnabled = true }
            // This style comes from the constructor attributes. setSizeInner calls setStyle again
            // with the value from the size style.
            mSelectOverlay?.run { setStyle(a.getResourceId(R.styleable.UiKitAvatar_uikitSelectOverlayStyle, 0)) }
            addView(mSelectOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        if (focusOverlayEnabled) {
            mFocusOverlay = UiKitFocusOverlay(context).apply { isDuplicateParentStateEnabled = true }
            addView(mFocusOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        if (textBadgeEnabled) {
            mTextBadgeView = UiKitTextBadge(context)
            addView(mTextBadgeView, LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravity(a.resources.getString(R.string.ds_avatar_badge_gravity),
                    a.resources.getString(R.string.ds_avatar_badge_gravity_y))
            })
        }
        // Runs setSizeInner with the XML size style, or the default one, after all optional
        // children have been added.
        this.size = a.getResourceId(R.styleable.UiKitAvatar_uikitSize, DEFAULT_SIZE)
        setText(a.getString(R.styleable.UiKitAvatar_uikitText))

        // The attribute value is used as an index into Style.values(), so it must be a valid
        // ordinal. The default 0 selects the first constant.
        setBadgeStyle(UiKitTextBadge.Style.values()[a.getInt(R.styleable.UiKitAvatar_uikitBadgeStyle, 0)])
        // A null or empty string hides the badge.
        setBadgeText(a.getString(R.styleable.UiKitAvatar_uikitBadgeText))
        a.recycle()
    }

    /**
     * Задает размер аватара.
     *
     * @param name размер.
     */
    @UiKitUtils.MakeItPublic
    fun setSize(name: String?) {
        // Null, empty and blank names are ignored. Otherwise, for example, "Large" resolves the
        // style named "avatar_size_large", because Kotlin's lowercase() uses the root locale.
        if (name.isNullOrBlank()) return

        size = ResourceUtils.getStyleId(context, "avatar_size_${name.lowercase()}")
    }

    /**
     * Внутренний метод для задания внешнего вида аватара через стиль.
     *
     * @param value стиль с параметрами.
     */
    private fun setSizeInner(@StyleRes value: Int) {
        // Reads the attributes directly from the given style resource, not from the theme or the
        // XML.
        val a = context.obtainStyledAttributes(value, R.styleable.UiKitAvatar)
        mWidth = a.getDimensionPixelSize(R.styleable.UiKitAvatar_uikitWidth, 0)
        mHeight = a.getDimensionPixelSize(R.styleable.UiKitAvatar_uikitHeight, 0)
        mRounding = a.getDimensionPixelSize(R.styleable.UiKitAvatar_uikitRounding, 0)
        val aspectRatio = a.getFloat(R.styleable.UiKitAvatar_uikitAspectRatio, 1f)
        val textStyle = a.getResourceId(R.styleable.UiKitAvatar_uikitTextStyle, 0)
        val badgeStyle = a.getResourceId(R.styleable.UiKitAvatar_uikitBadgeSize, 0)
        val badgeMarginLeft = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitBadgeStyleMarginLeft, 0)
        val badgeMarginRight = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitBadgeStyleMarginRight, 0)
        val badgeMarginTop = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitBadgeStyleMarginTop, 0)
        val editOverlayStyle = a.getResourceId(R.styleable.UiKitAvatar_uikitEditOverlaySize, 0)
        val editMarginBottom = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitEditMarginBottom, 0)
        val editMarginTop = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitEditMarginTop, 0)
        val editMarginRight = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitEditMarginRight, 0)
        val editMarginLeft = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitEditMarginLeft, 0)
        val selectOverlayStyle = a.getResourceId(R.styleable.UiKitAvatar_uikitSelectOverlayStyle, 0)
        val selectOverlayMarginTop = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitSelectOverlayMarginTop, 0)
        val selectOverlayMarginRight = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitSelectOverlayMarginRight, 0)
        val selectOverlayMarginBottom = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitSelectOverlayMarginBottom, 0)
        val selectOverlayMarginLeft = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitSelectOverlayMarginLeft, 0)
        val focusOverlayMarginTop = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitFocusOverlayMarginTop, 0)
        val focusOverlayMarginRight = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitFocusOverlayMarginRight, 0)
        val focusOverlayMarginBottom = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitFocusOverlayMarginBottom, 0)
        val focusOverlayMarginLeft = a.getDimensionPixelOffset(R.styleable.UiKitAvatar_uikitFocusOverlayMarginLeft, 0)
        // Every value has already been copied into locals, so recycling here is done before any
        // child is touched.
        a.recycle()
        setAspectHeightRatio(aspectRatio)
        mTextView.setStyle(textStyle)
        mTextBadgeView?.setBadgeSize(badgeStyle)
        // Applies the rounding again so that a new mRounding respects the current isFullyRounded
        // flag.
        mProfileView.setRounding(if (isFullyRounded) Int.MAX_VALUE else mRounding)

        // Нижний отступ бейджа совпадает с верхним
        (mTextBadgeView?.layoutParams as? MarginLayoutParams)?.apply {
            // The layout params are changed in place, so the new margins take effect only through
            // the requestLayout at the end of this method.
            leftMargin = badgeMarginLeft
            topMargin = badgeMarginTop
            rightMargin = badgeMarginRight
            bottomMargin = badgeMarginTop
        }

        mEditOverlay?.run {
            setSize(editOverlayStyle)
            // The edit overlay gets the plain corner radius as a float, whatever the value of
            // isFullyRounded.
            setRounding(mRounding.toFloat())
        }

        (mEditOverlay?.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = editMarginLeft
            topMargin = editMarginTop
            rightMargin = editMarginRight
            bottomMargin = editMarginBottom
        }

        mSelectOverlay?.run {
            setRounding(mRounding)
            setStyle(selectOverlayStyle)
        }

        (mSelectOverlay?.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = selectOverlayMarginLeft
            topMargin = selectOverlayMarginTop
            rightMargin = selectOverlayMarginRight
            bottomMargin = selectOverlayMarginBottom
        }

        (mFocusOverlay?.layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = focusOverlayMarginLeft
            topMargin = focusOverlayMarginTop
            rightMargin = focusOverlayMarginRight
            bottomMargin = focusOverlayMarginBottom
        }

        // Required because the margins, aspect ratio and fixed size may all have changed without
        // any view being re-added.
        requestLayout()
    }

    @UiKitUtils.MakeItPublic
    fun getProfileImageView(): ImageView = mProfileView

    /**
     * Example: with mWidth = 96 and mHeight = 96, both specs become EXACTLY 96 whatever the parent
     * offers. With mWidth = 0, the parent's specs are used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidth != 0 && mHeight != 0) {
            val measuredWidthSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY)
            val measuredHeightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)

            super.onMeasure(measuredWidthSpec, measuredHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Задает изображение для аватара из ресурсов.
     *
     * @param imgResourceId id ресурса с изображением.
     */
    @UiKitUtils.MakeItPublic
    fun setAvatarImageResource(@DrawableRes imgResourceId: Int) {
        // Clears the letter so that it does not draw over the new image.
        mProfileView.setImageResource(imgResourceId)
        mTextView.text = null
    }

    /**
     * Показывать или скрывать плашку для текста поверх аватара.
     *
     * @param isSolid true - показать, false - скрыть.
     */
    @UiKitUtils.MakeItPublic
    fun setAvatarSolid(isSolid: Boolean) {
        // Only shows or hides the letter view. setText still controls what it contains.
        ViewUtils.setViewVisible(mTextView, isSolid)
    }

    /**
     * A null style is ignored, and the call does nothing when the badge was not enabled at
     * construction.
     */
    fun setBadgeStyle(badgeStyle: UiKitTextBadge.Style?) {
        if (badgeStyle != null) {
            mTextBadgeView?.setBadgeStyle(badgeStyle)
        }
    }

    fun setBadgeText(text: CharSequence?) {
        mTextBadgeView?.text = text

        ViewUtils.setViewVisible(mTextBadgeView, !text.isNullOrEmpty())
    }

    fun setChecked(checked: Boolean) {
        // Does nothing when the select overlay was not enabled at construction.
        mSelectOverlay?.isChecked = checked
    }

    @UiKitUtils.MakeItPublic
    fun setEditOverlayVisible(isVisible: Boolean) {
        ViewUtils.setViewVisible(mEditOverlay, isVisible)
    }

    /**
     * Задает состояние активности аватара.
     *
     * @param enabled - активен или неактивен.
     */
    override fun setEnabled(enabled: Boolean) {
        // The alpha values are read from integer resources as floats. The badge uses its own pair
        // of resources, so it can fade differently from the image and the letter.
        super.setEnabled(enabled)
        // При изменении alpha в состоянии не-enabled компонента возможно регулировать через ui_ds_strict_disabled_opacity.
        val opacity = ResourceUtils.readFloatFromResource(resources,
            if (enabled) R.integer.ds_disabled_default_opacity else R.integer.ds_disabled_strict_opacity)
        mProfileView.alpha = opacity
        mTextView.alpha = opacity
        mTextBadgeView?.alpha = ResourceUtils.readFloatFromResource(resources,
            if (enabled) R.integer.ds_avatar_badge_default_opacity else R.integer.ds_avatar_badge_strict_opacity)
    }

    fun setIsTaken(isTaken: Boolean) {
        // Writes the same alpha as setEnabled, so calling setEnabled after this call overrides the
        // taken opacity.
        val opacity = ResourceUtils.readFloatFromResource(resources,
            if (isTaken) R.integer.ds_avatar_taken_opacity else R.integer.ds_disabled_default_opacity)
        mProfileView.alpha = opacity
        mTextView.alpha = opacity
        mTextBadgeView?.alpha = ResourceUtils.readFloatFromResource(resources,
            if (isTaken) R.integer.ds_avatar_badge_taken_opacity else R.integer.ds_avatar_badge_default_opacity)

        if (isTaken) {
            val matrix = ColorMatrix().apply {
                // Saturation 0 turns the image grayscale while the avatar is marked as taken.
                setSaturation(0f)
            }
            mProfileView.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            // Removing the filter brings back the image's original colors.
            mProfileView.colorFilter = null
        }
    }

    fun setPressedEnabled(pressedEnabled: Boolean) {
        // Управляет реакцией на нажатие
        mIsPressedEnabled = pressedEnabled
    }

    /**
     * While the flag is false, the pressed state is never passed to super, so children that
     * duplicate the parent state do not show a pressed look.
     */
    override fun setPressed(pressed: Boolean) {
        if (mIsPressedEnabled) {
            super.setPressed(pressed)
        }
    }

    /**
     * Задает текст для плашки.
     *
     * @param value текст.
     */
    @UiKitUtils.MakeItPublic
    fun setText(value: CharSequence?) {
        // Keeps only the first UTF-16 char, uppercased in the device locale. For example, "maria"
        // becomes "M", and null or "" clears the label.
        val to: CharSequence? = if (value.isNullOrEmpty()) {
            null
        } else {
            value.subSequence(0, 1).toString().uppercase(Locale.getDefault())
        }
        mTextView.text = to
    }

    companion object {
        /**
         * JvmField exposes the value to Java as a static field. It is also the fallback for the
         * uikitSize attribute.
         */
        @StyleRes
        @JvmField
        val DEFAULT_SIZE = R.style.UiKitAvatar_Size_Default
    }
}
