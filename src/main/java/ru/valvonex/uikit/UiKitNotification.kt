/*
 * Builds a checkable notification card in code. A vertical column holds a title and an HTML extra
 * line at the top start, a caption sits at the bottom start, and an image sits in an aspect-ratio
 * box at the end side. Each constructor either reads UiKitNotification attributes and calls
 * initWithAttributes, which builds the layout and then applies texts, image and the read flag, or
 * only builds the layout. The checked flag is the read flag: onCreateDrawableState adds
 * state_checked, and every child copies the parent state, so text colours and the background state
 * list follow it.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import ru.valvonex.dskt.DsGravity
import ru.valvonex.utils.ViewUtils

/**
 * Компонент для отображения уведомлений системы.
 * Содержит заголовок, подзаголовок и блок для изображения.
 */
class UiKitNotification : FrameLayout, Checkable {
    /**
     * Backs isChecked and onCreateDrawableState. It starts false, so it stays false on every path
     * except the attribute path, where the read flag defaults to true.
     */
    private var mChecked = false
    /**
     * These lateinit views are assigned in initLayout, which each constructor reaches on every
     * branch. Setters called before construction finishes would throw.
     */
    private lateinit var mCaptionView: UiKitTextView
    private lateinit var mTitleView: UiKitTextView
    private lateinit var mExtraView: UiKitHtmlTextView
    private lateinit var mImageView: ImageView

    /**
     * Exposes the inner ImageView so callers can set the picture. initWithAttributes fills this
     * same view.
     */
    val imageView: ImageView
        get() = mImageView

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            // The TypedArray is not recycled here; initWithAttributes recycles it in its finally
            // block.
            val attrArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitNotification)
            initWithAttributes(context, attrArray)
        } else {
            initLayout(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            // defStyleRes is 0, so only the theme style named by defStyleAttr can supply defaults
            // beyond the XML attributes.
            val attrArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitNotification, defStyleAttr, 0)
            initWithAttributes(context, attrArray)
        } else {
            initLayout(context)
        }
    }

    constructor(context: Context, @StyleRes style: Int) : super(context) {
        // A style of 0 skips attribute reading, leaving empty texts, no image and the card
        // unchecked.
        if (style != 0) {
            val attrArray = context.obtainStyledAttributes(style, R.styleable.UiKitNotification)
            initWithAttributes(context, attrArray)
        } else {
            initLayout(context)
        }
    }

    /**
     * Pushes the current state set into the background and redraws it, so checked and pressed
     * colours show as soon as the state changes.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        background?.let {
            it.state = drawableState
            invalidate()
        }
    }

    /**
     * Creates every child view and the background. The setters and imageView depend on the fields
     * assigned here.
     */
    private fun initLayout(context: Context) {
        val res = context.resources

        val textContainer = LinearLayout(context).apply {
            isDuplicateParentStateEnabled = true
            orientation = LinearLayout.VERTICAL
        }
        val sizeImageContainer = res.getDimensionPixelSize(R.dimen.notification_image_container_size)
        val widthImageMargin = res.getDimensionPixelSize(R.dimen.notification_image_view_margin_width)
        // The text column ends before the image: with a 100 px container and a 16 px gap, its
        // right edge stops 116 px inside the card's right padding.
        val imageContainerParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.START
            rightMargin = sizeImageContainer + widthImageMargin
            bottomMargin = res.getDimensionPixelSize(R.dimen.notification_image_container_margin_bottom)
        }
        addView(textContainer, imageContainerParams)

        // title text
        mTitleView = UiKitTextView(context, R.style.UiKitTextView_Text).apply {
            isDuplicateParentStateEnabled = true
            // The line limit comes from resources. When it is 1, single-line mode is used; a value
            // of 2 lets the title wrap once before the END ellipsis.
            val maxLines = res.getInteger(R.integer.max_lines_notification_title)
            isSingleLine = maxLines == 1
            setMaxLines(maxLines)
            ellipsize = TextUtils.TruncateAt.END
            // The colours pair by index with ViewStateHelper.DEFAULT_CHECKED_STATES, so this array
            // must keep the same length and order as that table.
            setTextColor(
                ColorStateList(
                    ViewStateHelper.DEFAULT_CHECKED_STATES,
                    intArrayOf(
                        res.getColor(R.color.notification_title_text_color),
                        res.getColor(R.color.notification_title_text_color),
                        res.getColor(R.color.notification_title_text_color_disabled),
                        res.getColor(R.color.notification_title_text_color_checked),
                        res.getColor(R.color.notification_title_text_color),
                        res.getColor(R.color.notification_title_text_color),
                        res.getColor(R.color.notification_title_text_color_disabled),
                        res.getColor(R.color.notification_title_text_color_checked)
                    )
                )
            )
        }
        // The bottom margin sets the gap between the title and the extra line.
        val textLineParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = res.getDimensionPixelSize(R.dimen.notification_title_margin_bottom)
        }
        textContainer.addView(mTitleView, textLineParams)

        // extra text
        mExtraView = UiKitHtmlTextView(context, R.style.UiKitTextView_Subheader).apply {
            isDuplicateParentStateEnabled = true
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(
                ColorStateList(
                    ViewStateHelper.DEFAULT_CHECKED_STATES,
                    intArrayOf(
                        res.getColor(R.color.notification_extra_text_color),
                        res.getColor(R.color.notification_extra_text_color),
                        res.getColor(R.color.notification_extra_text_color_disabled),
                        res.getColor(R.color.notification_extra_text_color_checked),
                        res.getColor(R.color.notification_extra_text_color),
                        res.getColor(R.color.notification_extra_text_color),
                        res.getColor(R.color.notification_extra_text_color_disabled),
                        res.getColor(R.color.notification_extra_text_color_checked)
                    )
                )
            )
        }
        // The bottom margin sets the gap below the extra line inside the column.
        val extraLineParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = res.getDimensionPixelSize(R.dimen.notification_extra_margin_bottom)
        }
        textContainer.addView(mExtraView, extraLineParams)

        // caption text
        mCaptionView = UiKitTextView(context, R.style.UiKitTextView_Caption)
        mCaptionView.isDuplicateParentStateEnabled = true
        // This follows the same rule as the title: a limit of 1 switches to single-line mode, and
        // larger values wrap up to that count.
        val captionMaxLines = res.getInteger(R.integer.max_lines_notification_caption)
        mCaptionView.isSingleLine = captionMaxLines == 1
        mCaptionView.setMaxLines(captionMaxLines)
        mCaptionView.ellipsize = TextUtils.TruncateAt.END
        mCaptionView.setTextColor(
            ColorStateList(
                ViewStateHelper.DEFAULT_CHECKED_STATES,
                intArrayOf(
                    res.getColor(R.color.notification_caption_text_color),
                    res.getColor(R.color.notification_caption_text_color),
                    res.getColor(R.color.notification_caption_text_color_disabled),
                    res.getColor(R.color.notification_caption_text_color_checked),
                    res.getColor(R.color.notification_caption_text_color),
                    res.getColor(R.color.notification_caption_text_color),
                    res.getColor(R.color.notification_caption_text_color_disabled),
                    res.getColor(R.color.notification_caption_text_color_checked)
                )
            )
        )

        // The caption is a direct child pinned to the bottom. It gets the same right margin, so it
        // also stops short of the image.
        val captionParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.START
            rightMargin = sizeImageContainer + widthImageMargin
        }
        addView(mCaptionView, captionParams)

        // image
        val aspectRation = 1.54f
        // The box width is fixed at sizeImageContainer and its height is wrap-content.
        // UiKitAspectRatioLayout receives the ratio value.
        val aspeectRatioLayout = UiKitAspectRatioLayout(context, null, 0, aspectRation).apply {
            isDuplicateParentStateEnabled = true
        }
        // Vertical placement comes from the global_gravity string parsed by
        // DsGravity.parseGravityY. Horizontally the box is always at END.
        val gravityPack = res.getString(R.string.global_gravity)
        val layoutParams = LayoutParams(
            sizeImageContainer,
            LayoutParams.WRAP_CONTENT,
            DsGravity.parseGravityY(gravityPack) or Gravity.END
        )
        addView(aspeectRatioLayout, layoutParams)

        mImageView = ImageView(context).apply {
            isDuplicateParentStateEnabled = true
        }
        // The image fills the ratio box, so its size is whatever the box settles on.
        val imageLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        aspeectRatioLayout.addView(mImageView, imageLayoutParams)

        // background
        val offsetHorizontal = res.getDimensionPixelSize(R.dimen.notification_content_padding_horizontal)
        val offsetVertical = res.getDimensionPixelSize(R.dimen.notification_content_padding_vertical)
        // Padding applies to the whole frame, so every child and its margins sit inside it. The
        // minimum height keeps short content from shrinking the card.
        setPadding(offsetHorizontal, offsetVertical, offsetHorizontal, offsetVertical)
        minimumHeight = res.getDimensionPixelSize(R.dimen.notification_minimum_height)
        // The background is a state list from ViewStateHelper built from the two alpha integers,
        // the same state table, eight colours in index order and a corner radius.
        background = ViewStateHelper.generateStateList(
            res.getInteger(R.integer.pressed_state_alpha),
            res.getInteger(R.integer.disabled_state_alpha),
            ViewStateHelper.DEFAULT_CHECKED_STATES,
            intArrayOf(
                res.getColor(R.color.notification_normal_color),
                res.getColor(R.color.notification_normal_color),
                res.getColor(R.color.notification_disabled_color),
                res.getColor(R.color.notification_normal_color_checked),
                res.getColor(R.color.notification_pressed_color),
                res.getColor(R.color.notification_pressed_color),
                res.getColor(R.color.notification_pressed_disabled_color),
                res.getColor(R.color.notification_pressed_color_checked)
            ),
            res.getDimensionPixelSize(R.dimen.notification_content_round)
        )
    }

    /**
     * Builds the layout first because the setters below write into the lateinit views.
     */
    private fun initWithAttributes(context: Context, attrArray: TypedArray) {
        initLayout(context)
        // The values are declared outside try so they can be used after finally. If a read throws,
        // the exception propagates and nothing is applied.
        var titleText: String?
        var extraText: String?
        var captionText: String?
        var isRead: Boolean
        var image: Drawable?
        try {
            titleText = attrArray.getString(R.styleable.UiKitNotification_ds_notificationTitle)
            extraText = attrArray.getString(R.styleable.UiKitNotification_ds_notificationExtraText)
            captionText = attrArray.getString(R.styleable.UiKitNotification_ds_notificationCaption)
            image = attrArray.getDrawable(R.styleable.UiKitNotification_ds_notificationImage)
            // A missing attribute counts as read, so an inflated card is checked unless the XML
            // sets the flag to false.
            isRead = attrArray.getBoolean(R.styleable.UiKitNotification_ds_notificationIsRead, true)
        } finally {
            // The finally block releases the TypedArray even when a read fails.
            attrArray.recycle()
        }
        setTitle(titleText)
        setExtra(extraText)
        setCaption(captionText)
        setIsRead(isRead)
        imageView.setImageDrawable(image)
    }

    /**
     * Установка заголовка уведомления
     * @param title - заголовок
     */
    fun setTitle(title: CharSequence?) {
        mTitleView.text = title
        // Null or empty text passes false to ViewUtils.setViewVisible. The extra and caption
        // setters do not change visibility.
        ViewUtils.setViewVisible(mTitleView, !TextUtils.isEmpty(title))
    }

    /**
     * Установка описания уведомления
     * @param extraText - описатель
     */
    fun setExtra(extraText: CharSequence?) {
        mExtraView.text = extraText
    }

    /**
     * Установка подписи уведомления
     * @param caption - подпись уведомления
     */
    fun setCaption(caption: CharSequence?) {
        mCaptionView.text = caption
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        // State is refreshed only on a real change, so repeated calls with the same value do no
        // redraw work.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!mChecked)
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    /**
     * Устанавливает непрочитанность/прочитанность сообщения
     * @param isRead - флаг прочитанности/непрочитанности сообщения
     */
    fun setIsRead(isRead: Boolean) {
        // Read maps to checked, so read cards get the checked colours from each state list.
        isChecked = isRead
    }

    /**
     * Установка кликабельности компонента
     * Некликабельный компонент отображается с полупрозрачным фоном
     * @param clickable - признак кликабельности компонента
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // A clickable card gets full alpha, 255 * 1 = 255. A non-clickable one gets (255 *
        // 0.32).toInt() = 81.
        val alpha = if (clickable) 1F else .32F
        val alphaMultiplier = (255 * alpha).toInt()
        // Mutating first keeps the alpha change from reaching other drawables that share this
        // background's state. The background built in initLayout must exist by the time this runs.
        val mutableBackground = background.mutate()
        mutableBackground.setAlpha(alphaMultiplier)
        background = mutableBackground
    }

    /**
     * Установка заголовка уведомления
     * @param resId - id строкового ресурса
     */
    fun setTitle(@StringRes resId: Int) {
        // The resource is resolved and passed to the text overload, so the empty-title hiding rule
        // still applies.
        setTitle(resources.getString(resId))
    }

    /**
     * Установка описания уведомления
     * @param resId - id строкового ресурса
     */
    fun setExtra(@StringRes resId: Int) {
        setExtra(resources.getString(resId))
    }

    /**
     * Установка поясняющего текста уведомления
     * @param resId - id строкового ресурса
     */
    fun setCaption(@StringRes resId: Int) {
        setCaption(resources.getString(resId))
    }

    companion object {
        @JvmField
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
        @JvmField
        val STATES = ViewStateHelper.DEFAULT_CHECKED_STATES
    }
}
