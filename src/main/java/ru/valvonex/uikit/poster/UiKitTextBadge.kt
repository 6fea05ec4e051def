/*
 * Renders a text badge whose rounded background, padding, text style and colors come from style
 * resources, with an optional shadow. A size and a style can be chosen as enum constants, as names
 * or as style resource ids. The enum and name overloads recase the name into a key, look it up in
 * the generated tables and pass the result to the matching overload. Applying a size sets corner
 * radii, padding and case flags, and applying a style sets the fill, text color and shadow
 * parameters. Both wrap the same GradientDrawable in a new ShadowDrawableWrapper, so the shadowed
 * background appears only after a style has been applied.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StyleRes
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.generated.UiKitTextBadgeSize
import ru.valvonex.uikit.generated.UiKitTextBadgeStyle
import ru.valvonex.utils.Assert

@Deprecated("")
class UiKitTextBadge @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UiKitTextView(context, attributeSet, defStyleAttr) {

    /**
     * Constant names are recased and looked up in UiKitTextBadgeSize.ITEMS, so renaming one breaks
     * that lookup at runtime; the XML ui_size integer is an index into this order.
     */
    enum class Size {
        KLEMUD,
        DOKUTA,
        DOBRA,
        BLASOR,
        NOKRO,
        RUPO,
        DADOM,
    }

    /**
     * Names are looked up in UiKitTextBadgeStyle.ITEMS and the ui_style integer indexes this
     * order; index 5, DOR, is the fallback for a null style.
     */
    enum class Style {
        MISC,
        RESH,
        SURIN,
        PRIOR,
        RIGAN,
        DOR,
        HITH,
        ALLI,
        MUL,
        GUDI,
        TRUL,
        CORIN,
        CULLER,
        ROLIN,
        DAN,
        DALE,
        LAM,
    }

    /**
     * Null until setBadgeStyle runs; setBadgeSize checks it to decide whether to rebuild the
     * shadowed background.
     */
    private var mShadowParameters: ShadowDrawableWrapper.Parameters? = null

    /**
     * Shared by both paths: a size writes its corner radii and a style writes its fill color, and
     * every wrapper created wraps this same instance.
     */
    private val mBackgroundDrawable = GradientDrawable()
    /**
     * Set from the size resource and read only in setText, where lowercase wins if both flags are
     * true.
     */
    private var isUpperCase = false
    private var isLowerCase = false

    init {
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.UiKitTextBadge)
            // A missing attribute gives index 0, which is KLEMUD or MISC; an integer outside the
            // enum's range throws ArrayIndexOutOfBoundsException.
            val size = Size.values()[typedArray.getInt(R.styleable.UiKitTextBadge_ui_size, 0)]
            val style = Style.values()[typedArray.getInt(R.styleable.UiKitTextBadge_ui_style, 0)]
            typedArray.recycle()

            // Size goes first and finds no shadow parameters yet, so it is the style call that
            // installs the shadowed background; without an AttributeSet neither runs and no
            // background is set.
            setBadgeSize(size)
            setBadgeStyle(style)
        }

        // Single line mode only when the configured max lines is one.
        isSingleLine = resources.getInteger(R.integer.ui_kit_text_badge_max_lines) == 1
        // If the resource is 2, single-line mode is off and text wraps to two lines before ending
        // in an ellipsis.
        maxLines = resources.getInteger(R.integer.ui_kit_text_badge_max_lines)
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setBadgeSize(size: Size?) {
        // The null fallback still runs after the assertion, so a null size becomes DADOM.
        Assert.assertNotNull(size)
        val sizeName = size?.name ?: Size.DADOM.name
        // Recasing turns DADOM into "dadom" and then "Dadom"; a key missing from ITEMS makes the
        // !! throw NullPointerException.
        val generatedSize = UiKitTextBadgeSize.ITEMS[sizeName.lowercase().replaceFirstChar { it.titlecase() }]!!
        setBadgeSize(generatedSize)
    }

    fun setBadgeStyle(style: Style?) {
        Assert.assertNotNull(style)
        val styleName = style?.name ?: Style.values()[5].name
        val generatedStyle = UiKitTextBadgeStyle.ITEMS[styleName.lowercase().replaceFirstChar { it.titlecase() }]!!
        setBadgeStyle(generatedStyle)
    }

    /**
     * Any casing works, since "blasor" and "BLASOR" both become "Blasor"; a name absent from ITEMS
     * throws.
     */
    fun setBadgeSize(size: String?) {
        val sizeName = size ?: Size.DADOM.name
        val generatedSize = UiKitTextBadgeSize.ITEMS[sizeName.lowercase().replaceFirstChar { it.titlecase() }]!!
        setBadgeSize(generatedSize)
    }

    fun setBadgeStyle(style: String?) {
        val styleName = style ?: Style.values()[5].name
        val generatedStyle = UiKitTextBadgeStyle.ITEMS[styleName.lowercase().replaceFirstChar { it.titlecase() }]!!
        setBadgeStyle(generatedStyle)
    }

    /**
     * The TypedArray is recycled at the end, so every attribute must be read before that call.
     */
    fun setBadgeSize(@StyleRes styleId: Int) {
        val style = context.obtainStyledAttributes(styleId, R.styleable.UiKitTextBadge)
        val topLeftCornerRadius = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_corner_top_left, 0).toFloat()
        val topRightCornerRadius = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_corner_top_right, 0).toFloat()
        val bottomLeftCornerRadius = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_corner_bottom_left, 0).toFloat()
        val bottomRightCornerRadius = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_corner_bottom_right, 0).toFloat()
        // GradientDrawable takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each radius appears twice and bottom-right comes before bottom-left.
        mBackgroundDrawable.cornerRadii = floatArrayOf(
            topLeftCornerRadius, topLeftCornerRadius,
            topRightCornerRadius, topRightCornerRadius,
            bottomRightCornerRadius, bottomRightCornerRadius,
            bottomLeftCornerRadius, bottomLeftCornerRadius
        )

        setStyle(style.getResourceId(R.styleable.UiKitTextBadge_ui_text_style, 0))

        val paddingHorizontal = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_padding_horizontal, 0)
        val paddingVertical = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_padding_vertical, 0)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        // Rewrapping here lets a size change made after a style keep the shadow that setBadgeStyle
        // set up.
        if (mShadowParameters != null) {
            val shadowDrawable = ShadowDrawableWrapper(mBackgroundDrawable)
            shadowDrawable.setShadow(mShadowParameters!!)
            background = shadowDrawable
        }

        // New case flags affect only text passed to setText later; the text already shown is not
        // recased.
        isUpperCase = style.getBoolean(R.styleable.UiKitTextBadge_ui_all_upper_case, false)
        isLowerCase = style.getBoolean(R.styleable.UiKitTextBadge_ui_all_lower_case, false)

        style.recycle()
    }

    fun setBadgeStyle(@StyleRes styleId: Int) {
        val style = context.obtainStyledAttributes(styleId, R.styleable.UiKitTextBadge)
        mBackgroundDrawable.setColor(style.getColor(R.styleable.UiKitTextBadge_ui_elevation_fill, 0))

        val shadowColor = style.getColor(R.styleable.UiKitTextBadge_ui_elevation_shadow_color, 0)
        val shadowRadius = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_elevation_radius, 0)
        val shadowDx = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_elevation_dx, 0)
        val shadowDy = style.getDimensionPixelSize(R.styleable.UiKitTextBadge_ui_elevation_dy, 0)
        // Each missing attribute reads as 0 for the color, the radius and both offsets.
        mShadowParameters = ShadowDrawableWrapper.Parameters(shadowColor, shadowRadius, shadowDx, shadowDy)
        setTextColor(style.getColor(R.styleable.UiKitTextBadge_ui_color_text, 0))

        if (mShadowParameters != null) {
            val shadowDrawable = ShadowDrawableWrapper(mBackgroundDrawable)
            shadowDrawable.setShadow(mShadowParameters!!)
            background = shadowDrawable
        }

        style.recycle()
    }

    /**
     * When a case flag is set, the text goes through toString, so spans are dropped; with
     * isUpperCase, "New" becomes "NEW". Null text passes through unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var newText = text
        text?.toString()?.let {
            if (isLowerCase) {
                newText = it.lowercase()
            } else if (isUpperCase) {
                newText = it.uppercase()
            }
        }
        super.setText(newText, type)
    }
}
