/*
 * A badge view that shows an optional icon, picture and text inside a rounded, optionally stroked
 * and shadowed container. It inflates its layout, then reads XML attributes for names, text, a
 * shadow flag and two style resources. A size style fills the dimension fields and an appearance
 * style fills the color, stroke and shadow fields. Both then run updateViews, which pushes those
 * fields into layout params and text styling and ends by rebuilding the container background.
 * Public setters cache the last value and redraw only the affected part when that value actually
 * changes.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding

import java.util.Locale

import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Текстовый бейдж.
 * Состоит из 3 элементов - иконки, картинки, текста.
 * Допускается использование только одного элемента или любой их комбинации.
 */
class UiKitTextBadgeNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Размерные параметры
    private var height: Int = 0
    /**
     * Pixel values read from the size style in setUiKitSize; each stays 0 until a size is applied,
     * and updateViews writes them into padding, margins, view heights and corner radii.
     */
    private var iconHeight: Int = 0
    private var iconOffsetRight: Int = 0
    private var iconOffsetTop: Int = 0
    private var iconWidth: Int = 0
    private var padX: Int = 0
    private var padY: Int = 0
    private var pictureHeight: Int = 0
    private var pictureOffsetRight: Int = 0
    private var pictureOffsetTop: Int = 0
    private var roundingBottomLeft: Int = 0
    private var roundingBottomRight: Int = 0
    private var roundingTopLeft: Int = 0
    private var roundingTopRight: Int = 0
    /**
     * Only "upper" and "lower" change the text in updateText; null or any other value shows the
     * text unchanged.
     */
    private var textCaseTransform: String? = null
    private var textHeight: Int = 0
    private var textLetterSpacing: Float = 0f
    private var textOffsetTop: Int = 0
    /**
     * Style resource id handed to mTextView.setStyle; 0 when the size style does not define it.
     */
    private var textTypo: Int = 0
    // endregion

    // region Общие цвета
    private var strokeColor: Int = 0
    /**
     * A stroke is drawn only when both this thickness and strokeColor are non-zero.
     */
    private var strokeThickness: Int = 0
    // endregion

    // region Параметры фона
    private var shadowWhenEnabled: Int = 0
    /**
     * Solid fill, used only when fillGradient is 0; a non-zero fillGradient is a resource id
     * turned into gradient parameters in updateBackground.
     */
    private var fillColor: Int = 0
    private var fillGradient: Int = 0
    // endregion

    // region Параметры иконки
    private var iconColorKey: String? = null
    // endregion

    // region Параметры картинки
    private var pictureColorKey: String? = null
    // endregion

    // region Параметры текста
    private var textColor: Int = 0
    // endregion

    // region UI элементы
    private val mContainerView: LinearLayout
    private val mIconView: ImageView
    private val mPictureView: ImageView
    private val mTextView: UiKitTextView
    // endregion

    // region Кешированные значения
    @Volatile
    private var mUiKitSize: Int? = null
    /**
     * The two style ids start as null so the first setUiKitSize or setUiKitStyle call always
     * applies, even for the same id.
     */
    @Volatile
    private var mUiKitStyle: Int? = null
    @Volatile
    private var mIconName: String? = null
    @Volatile
    private var mIsShadowEnabled = false
    @Volatile
    private var mPictureName: String? = null
    @Volatile
    private var mText: String? = null
    // endregion

    init {
        // Read before inflation and passed to the text view right after it is found.
        val maxLines = resources.getInteger(R.integer.ui_kit_text_badge_new_max_lines)
        // Attaches the inflated layout to this view, so every findViewById below must come after
        // it.
        View.inflate(context, R.layout.ui_kit_text_badge_new, this)
        // Lets children draw outside their own bounds and outside this view's padding.
        clipChildren = false
        clipToPadding = false
        mContainerView = findViewById(R.id.uikit_text_badge_new_linear_layout_container)
        mIconView = findViewById(R.id.uikit_text_badge_new_image_view_icon)
        mPictureView = findViewById(R.id.uikit_text_badge_new_image_view_picture)
        mTextView = findViewById(R.id.uikit_text_badge_new_ui_kit_text_view_text)
        setTextMaxLines(mTextView, maxLines)

        // Attributes are read by index in the order of the UiKitTextBadgeNew styleable.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTextBadgeNew)
        // Names and text are stored before size and style are applied, so the update calls inside
        // setUiKitSize and setUiKitStyle render them. The text appears only once a size is
        // applied, and the icon and picture only once a style is applied.
        mIconName = attributeArray.getString(0)
        mPictureName = attributeArray.getString(2)
        mText = attributeArray.getString(3)
        mIsShadowEnabled = attributeArray.getBoolean(1, false)
        // region Параметры размерного стиля
        attributeArray.getResourceId(4, 0).takeIf { it != 0 }?.let { size ->
            setUiKitSize(size)
        }
        // endregion
        // region Параметры стилевого стиля
        attributeArray.getResourceId(5, 0).takeIf { it != 0 }?.let { style ->
            setUiKitStyle(style)
        }
        // endregion
        attributeArray.recycle()
    }

    // region Публичные поля
    fun setIconName(iconName: String?) {
        // Case-sensitive, null-aware comparison: null against null counts as equal, so nothing is
        // redrawn.
        if (!mIconName.equals(iconName, ignoreCase = false)) {
            mIconName = iconName
            updateIcon(iconName, iconColorKey)
        }
    }

    /**
     * The shadow flag affects only the background, so only the background is rebuilt.
     */
    fun setIsShadowEnabled(isShadowEnabled: Boolean) {
        if (mIsShadowEnabled != isShadowEnabled) {
            mIsShadowEnabled = isShadowEnabled
            updateBackground()
        }
    }

    fun setPictureName(pictureName: String?) {
        if (!mPictureName.equals(pictureName, ignoreCase = false)) {
            mPictureName = pictureName
            updatePicture(pictureName, pictureColorKey)
        }
    }

    /**
     * Builds a style resource name from the prefix and the name passed through
     * StringUtils.capitalizeFirst, looks up its id and applies it. Null or blank names are
     * ignored.
     */
    fun setSize(name: String?) {
        if (!name.isNullOrBlank()) {
            setUiKitSize(
                ResourceUtils.getStyleId(context, "textBadgeNewSize" + StringUtils.capitalizeFirst(name))
            )
        }
    }

    /**
     * Same lookup as setSize, but with the appearance-style prefix and setUiKitStyle.
     */
    fun setStyle(name: String?) {
        if (!name.isNullOrBlank()) {
            setUiKitStyle(
                ResourceUtils.getStyleId(context, "textBadgeNewStyle" + StringUtils.capitalizeFirst(name))
            )
        }
    }

    fun setText(text: String?) {
        if (!mText.equals(text, ignoreCase = false)) {
            mText = text
            updateText(text, textCaseTransform)
        }
    }

    /**
     * Reloads every size field from the style, relays out the views and re-renders the text.
     */
    fun setUiKitSize(@StyleRes uiKitSize: Int) {
        if (mUiKitSize == null || mUiKitSize != uiKitSize) {
            mUiKitSize = uiKitSize

            val attributeArray = context.obtainStyledAttributes(uiKitSize, R.styleable.UiKitTextBadgeNewSize)
            height = attributeArray.getDimensionPixelSize(0, 0)
            iconHeight = attributeArray.getDimensionPixelSize(1, 0)
            iconOffsetRight = attributeArray.getDimensionPixelSize(2, 0)
            iconOffsetTop = attributeArray.getDimensionPixelSize(3, 0)
            iconWidth = attributeArray.getDimensionPixelSize(4, 0)
            padX = attributeArray.getDimensionPixelSize(10, 0)
            padY = attributeArray.getDimensionPixelSize(11, 0)
            pictureHeight = attributeArray.getDimensionPixelSize(12, 0)
            pictureOffsetRight = attributeArray.getDimensionPixelSize(13, 0)
            pictureOffsetTop = attributeArray.getDimensionPixelSize(14, 0)
            roundingBottomLeft = attributeArray.getDimensionPixelSize(15, 0)
            roundingBottomRight = attributeArray.getDimensionPixelSize(16, 0)
            roundingTopLeft = attributeArray.getDimensionPixelSize(17, 0)
            roundingTopRight = attributeArray.getDimensionPixelSize(18, 0)
            textCaseTransform = attributeArray.getString(22)
            textHeight = attributeArray.getDimensionPixelSize(23, 0)
            textLetterSpacing = attributeArray.getFloat(24, 0f)
            textOffsetTop = attributeArray.getDimensionPixelSize(25, 0)
            textTypo = attributeArray.getResourceId(26, 0)
            attributeArray.recycle()

            // Must run after all fields are read, since it copies them into the views.
            updateViews()
            // The text is re-rendered because the new size style may carry a different case
            // transform.
            updateText(mText, textCaseTransform)
        }
    }

    /**
     * Reloads the fill, stroke, shadow, text color and color keys from the style, then refreshes
     * the views, icon and picture.
     */
    fun setUiKitStyle(@StyleRes uiKitStyle: Int) {
        if (mUiKitStyle == null || mUiKitStyle != uiKitStyle) {
            mUiKitStyle = uiKitStyle

            val attributeArray = context.obtainStyledAttributes(uiKitStyle, R.styleable.UiKitTextBadgeNewStyle)
            // region Параметры фона
            fillColor = attributeArray.getColor(1, 0)
            fillGradient = attributeArray.getResourceId(2, 0)
            // endregion
            iconColorKey = attributeArray.getString(3)
            pictureColorKey = attributeArray.getString(5)
            // region Параметры тени
            shadowWhenEnabled = attributeArray.getResourceId(6, 0)
            // endregion
            // region Общие цвета
            strokeColor = attributeArray.getColor(9, 0)
            strokeThickness = attributeArray.getDimensionPixelSize(10, 0)
            // endregion
            textColor = attributeArray.getColor(11, 0)
            attributeArray.recycle()

            // Applies the new text color and rebuilds the background with the new fill, stroke and
            // shadow.
            updateViews()
            // The icon and picture are reloaded because their color keys may have changed.
            updateIcon(mIconName, iconColorKey)
            updatePicture(mPictureName, pictureColorKey)
        }
    }
    // endregion

    fun updateBackground() {
        // Радиусы скругления
        // Порядок должен быть такой: левый верхний, левый верхний, правый верхний, правый верхний, правый нижний, правый нижний, левый нижний, левый нижний
        val cornerRadiis = floatArrayOf(
            roundingTopLeft.toFloat(), roundingTopLeft.toFloat(),
            roundingTopRight.toFloat(), roundingTopRight.toFloat(),
            roundingBottomRight.toFloat(), roundingBottomRight.toFloat(),
            roundingBottomLeft.toFloat(), roundingBottomLeft.toFloat()
        )
        // Тень
        val shadowParams = if (mIsShadowEnabled
            && shadowWhenEnabled != 0
        ) {
            // A shadow is built only when the flag is on and the style gives a non-zero shadow
            // resource.
            ShadowDrawableWrapper.createShadowParams(shadowWhenEnabled, context)
        } else {
            null
        }
        // Параметры заполнения
        val fillParams = if (fillGradient != 0) {
            // A gradient takes precedence over fillColor.
            UiKitGradientDrawable2.createGradientParams(fillGradient, context)
        } else {
            null
        }
        // Кисть обводки
        val strokeBrush = if (strokeThickness != 0
            && strokeColor != 0
        ) {
            // The outline layer has a transparent fill and the same radii, so only the stroke
            // shows over the fill and its corners match.
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, android.R.color.transparent))
                cornerRadii = cornerRadiis
                setStroke(strokeThickness, strokeColor)
            }
        } else {
            null
        }

        // Кисть заполнения
        var backgroundBrush: Drawable = if (fillParams != null) {
            // Gradient fill with the same corner radii as the stroke layer.
            UiKitGradientDrawable2(fillParams, cornerRadiis)
        } else {
            GradientDrawable().apply {
                setColor(fillColor)
                cornerRadii = cornerRadiis
            }
        }

        // Layer order puts the fill at the bottom and the stroke on top. For example, with a 2px
        // stroke and no gradient, this gives LayerDrawable(solid GradientDrawable, stroke
        // GradientDrawable).
        strokeBrush?.let { backgroundBrush = LayerDrawable(arrayOf(backgroundBrush, strokeBrush)) }
        // The shadow wraps the whole fill-plus-stroke drawable as the outermost layer.
        shadowParams?.let { backgroundBrush = ShadowDrawableWrapper(backgroundBrush).apply { setShadow(shadowParams) } }
        // The background goes on the inner container, not on this FrameLayout.
        mContainerView.background = backgroundBrush
    }

    /**
     * Both the icon name and the color key must be non-blank. The key is resolved with
     * soleaColorOf and combined with the name by SoleaItem.iconOf; otherwise the icon view is
     * hidden.
     */
    fun updateIcon(iconName: String?, iconColor: String?) {
        if (!iconName.isNullOrBlank() && !iconColor.isNullOrBlank()) {
            soleaColorOf(iconColor).let { color ->
                SoleaItem.iconOf(iconName, color)
            }.let { icon ->
                applySoleaItem(mIconView, icon, true)
            }
        } else {
            ViewUtils.setViewVisible(mIconView, false)
        }
    }

    /**
     * Same rule as updateIcon: a picture needs both a name and a color key, otherwise its view is
     * hidden.
     */
    fun updatePicture(pictureName: String?, pictureColor: String?) {
        if (!pictureName.isNullOrBlank() && !pictureColor.isNullOrBlank()) {
            soleaColorOf(pictureColor).let { color ->
                SoleaItem.pictureOf(pictureName, color)
            }.let { picture ->
                applySoleaItem(mPictureView, picture, true)
            }
        } else {
            ViewUtils.setViewVisible(mPictureView, false)
        }
    }

    /**
     * Locale.ROOT keeps the case mapping the same on every device locale. For example, "new" with
     * "upper" becomes "NEW", and null text stays null.
     */
    fun updateText(text: String?, textCaseTransform: String?) {
        mTextView.text = when (textCaseTransform) {
            "upper" -> text?.uppercase(Locale.ROOT)
            "lower" -> text?.lowercase(Locale.ROOT)
            else -> text
        }
    }

    fun updateViews() {
        (mContainerView.layoutParams as FrameLayout.LayoutParams).height = height
        mContainerView.updatePadding(
            left = padX,
            top = padY,
            right = padX,
            bottom = padY
        )
        // Иконка
        (mIconView.layoutParams as LinearLayout.LayoutParams).apply {
            width = iconWidth
            height = iconHeight
            setMargins(0, iconOffsetTop, iconOffsetRight, 0)
        }
        // Иллюстрация
        (mPictureView.layoutParams as LinearLayout.LayoutParams).apply {
            // Only the picture's height is set; its width stays as the layout defines it.
            height = pictureHeight
            setMargins(0, pictureOffsetTop, pictureOffsetRight, 0)
        }
        // Текст
        (mTextView.layoutParams as LinearLayout.LayoutParams).apply {
            // The qualified reference reads the badge's field while the receiver is the text
            // view's LayoutParams.
            height = this@UiKitTextBadgeNew.textHeight
            setMargins(0, textOffsetTop, 0, 0)
        }
        // Text color and letter spacing are set after the typography style, so their values are
        // the last ones written.
        mTextView.setStyle(textTypo)
        mTextView.setTextColor(textColor)
        mTextView.setLetterSpacing(textLetterSpacing)

        // Runs last because the corner radii, fill and stroke it uses come from the fields applied
        // above.
        updateBackground()
    }

    companion object
}
