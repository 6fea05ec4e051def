/*
 * Draws a fixed-size subscription badge: a rounded ShapeDrawable background with a logo ImageView
 * inside it. Three style resources drive it. The size style sets the badge dimensions, corner
 * radius and logo box. The style sets the background colour and the name of the logo colour. The
 * brand sets the icon name. updateImage combines the stored icon name and colour, so style and
 * brand can be applied in either order. The String overloads build a style name from a prefix and
 * the given name, then apply it through the Int overloads.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StyleRes

import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.StringUtils

class UiKitSubscriptionBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * onMeasure forces these exact sizes, so the badge measures 0 by 0 until a non-zero size style
     * is applied.
     */
    private var mWidth: Int = 0

    private var mHeight: Int = 0

    private val mBackgroundShapeDrawable = ShapeDrawable()

    private val mLogoImageView: ImageView

    /**
     * Only the colour name is kept here; updateImage converts it with soleaColorOf each time it
     * runs.
     */
    private var mLogoColor: String? = null

    private var mIconName: String? = null

    /**
     * Set by the first non-zero setStyle call. A later setStyle(0) falls back to it.
     */
    @StyleRes
    private var mInitialStyleRes: Int = 0

    /**
     * Blank names are ignored. Otherwise the name goes through StringUtils.capitalizeFirst and is
     * appended to the prefix to look up a style id.
     */
    fun setBrand(brandName: String) {
        if (!brandName.isBlank()) {
            setBrand(ResourceUtils.getStyleId(context, "subscriptionBadgeBrand" + StringUtils.capitalizeFirst(brandName)))
        }
    }

    fun setStyle(styleName: String) {
        if (!styleName.isBlank()) {
            setStyle(ResourceUtils.getStyleId(context, "subscriptionBadgeStyle" + StringUtils.capitalizeFirst(styleName)))
        }
    }

    init {
        background = mBackgroundShapeDrawable
        mLogoImageView = ImageView(context)
        addView(mLogoImageView)

        // Unlike the storage block, this passes defStyleRes through as the default style.
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.UiKitSubscriptionBadge, defStyleAttr,
            defStyleRes)
        val brandStyle = typedArray.getResourceId(R.styleable.UiKitSubscriptionBadge_ui_kit_subscriptionBadgeBrand, 0)
        val sizeStyle = typedArray.getResourceId(R.styleable.UiKitSubscriptionBadge_ui_kit_subscriptionBadgeSizeStyle, 0)
        val styleRes = typedArray.getResourceId(R.styleable.UiKitSubscriptionBadge_ui_kit_subscriptionBadgeStyle, 0)
        // Size is applied first, then style, then brand; attributes missing from XML arrive as 0,
        // which setSize and setBrand skip.
        setSize(sizeStyle)
        setStyle(styleRes)
        setBrand(brandStyle)
        typedArray.recycle()
    }


    fun setBrand(@StyleRes brand: Int) {
        // The array is obtained even for brand 0 but is only read for a non-zero brand; it is
        // recycled in both cases.
        val typedArray = context.obtainStyledAttributes(brand, R.styleable.UiKitSubscriptionBadgeBrand)
        if (brand != 0) {
            mIconName = typedArray.getString(R.styleable.UiKitSubscriptionBadgeBrand_ui_kit_subscriptionBadgeBrandIconName)
                ?.removePrefix("ui_kit_")

            // Redraws the logo with the new icon and whatever logo colour the current style set.
            updateImage()
        }
        typedArray.recycle()
    }

    fun setStyle(@StyleRes style: Int) {
        if (mInitialStyleRes == 0) {
            mInitialStyleRes = style
        }
        // For example, setStyle(A) stores A as the initial style and uses it; setStyle(B) then
        // uses B, and setStyle(0) goes back to A. If the first call passes 0, the first later
        // non-zero style becomes the initial one.
        val styleRes = if (style != 0) style else mInitialStyleRes

        if (styleRes != 0) {
            val typedArray = context.obtainStyledAttributes(styleRes, R.styleable.UiKitSubscriptionBadgeStyle)

            val backgroundColor = typedArray.getColor(R.styleable.UiKitSubscriptionBadgeStyle_ui_kit_subscriptionBadgeStyleBackgroundColor, Color.TRANSPARENT)

            mLogoColor = typedArray.getString(R.styleable.UiKitSubscriptionBadgeStyle_ui_kit_subscriptionBadgeStyleLogoColor)
            // Changing the paint colour does not trigger a redraw by itself, hence the
            // invalidateSelf call below.
            mBackgroundShapeDrawable.paint?.color = backgroundColor

            updateImage() //logo color applied in the updateImage method
            background.invalidateSelf()  //makes changes of the shape & background visible
            typedArray.recycle()
        }
    }

    /**
     * Ignores the parent's constraints entirely; the badge is always exactly mWidth by mHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setSize(@StyleRes size: Int) {
        val typedArray = context.obtainStyledAttributes(size, R.styleable.UiKitSubscriptionBadgeSize)

        if (size != 0) {
            // These reads use raw indices into R.styleable.UiKitSubscriptionBadgeSize, so they
            // depend on the attribute order of that array.
            val logoHeightPx = typedArray.getDimensionPixelSize(1, 0)
            val logoWidthPx = typedArray.getDimensionPixelSize(4, 0)
            val logoMarginTopPx = typedArray.getDimensionPixelSize(3, 0)
            val logoMarginLeftPx = typedArray.getDimensionPixelSize(2, 0)

            mLogoImageView.layoutParams = LayoutParams(logoWidthPx, logoHeightPx).apply {
                setMargins(logoMarginLeftPx, logoMarginTopPx, 0, 0)
            }
            mWidth = typedArray.getDimensionPixelSize(6, 0)
            mHeight = typedArray.getDimensionPixelSize(0, 0)
            val cornerRadiusPx = typedArray.getDimensionPixelSize(5, 0).toFloat()

            // All four corners get the same radius, taken from the size style.
            mBackgroundShapeDrawable.shape = RoundRectShape(
                floatArrayOf(cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx),
                null,
                floatArrayOf(cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx))
            background.invalidateSelf()
        }
        typedArray.recycle()
    }

    /**
     * Maps a design-system size to a size style. Null and any size not listed fall back to the
     * Alors style.
     */
    fun setSizeDs(size: DsSubscriptionBadge.Size.BaseSize?) {
        val style = when (size) {
            DsSubscriptionBadge.Size.Azom   -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsAzom
            DsSubscriptionBadge.Size.Okita  -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsOkita
            DsSubscriptionBadge.Size.Rasro  -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsRasro
            DsSubscriptionBadge.Size.Shutu  -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsShutu
            DsSubscriptionBadge.Size.Alors  -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsAlors
            else                            -> R.style.UiKitSubscriptionBadgeSizeSubscriptionDsAlors
        }

        setSize(style)
    }

    fun updateImage() {
        val iconName = mIconName
        // With no icon name, for example before any brand is set, the logo is cleared instead of
        // drawn.
        if (iconName.isNullOrBlank()) {
            mLogoImageView.setImageDrawable(null)
            return
        }
        // logoColor stays null when the current style names no logo colour.
        val logoColor = mLogoColor?.let { soleaColorOf(it) }
        mLogoImageView.applySoleaItem(SoleaItem.pictureOf(iconName, logoColor), true)
    }
}
