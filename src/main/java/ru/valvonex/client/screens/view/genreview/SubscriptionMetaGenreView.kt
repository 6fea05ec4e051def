/*
 * Builds a rounded genre card with an image at the back, the selection overlay over it, and a
 * one-line title at the bottom-left on top. Title, image and checked state can come from XML
 * attributes. Checking and enabling are passed straight to the overlay, which owns the selection
 * state and its animation. The image view holds either a picture, cropped to fill, or a named
 * icon, centered, and hasIcon switches between the two.
 */
package ru.valvonex.client.screens.view.genreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem

class SubscriptionMetaGenreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {

    private val mImageView = ImageView(context)
    private val mTitleView = UiKitTextView(context)

    private val mSelectOverlayView = SubscriptionMetaGenreOverlay(context)

    @Suppress("MemberVisibilityCanBePrivate")
    var title: String? = null
        set(value) {
            field = value
            mTitleView.text = field
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var image: Drawable? = null
        set(value) {
            field = value
            mImageView.setImageDrawable(value)
        }

    @Suppress("PropertyName")
    val imageView: ImageView get() = mImageView

    /**
     * Only takes effect while hasIcon is true; otherwise the name is just stored until hasIcon is
     * turned on.
     */
    var iconName: String? = "ui_kit_genres_32" //if you need to show icon - it should have name. In other cases - no!
        set(value) {
            field = value
            if (hasIcon && value != null) {
                applySoleaItem(mImageView, SoleaItem.iconOf(value, SoleaColors.red), true)
            }
        }

    /**
     * Turning this on applies the stored iconName, so iconName and hasIcon may be set in either
     * order.
     */
    var hasIcon = false
        set(value) {
            field = value
            mImageView.scaleType = if (hasIcon) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
            if (hasIcon) {
                iconName?.let { applySoleaItem(mImageView, SoleaItem.iconOf(it, SoleaColors.red), true) }
            }
        }

    init {
        setRadius(resources.getDimensionPixelSize(R.dimen.ui_kit_card_radius_default_dskt))
        mImageView.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_kit_card_color_background_default_dskt))
        addView(mImageView)

        mTitleView.setStyle(R.style.UiKitTextView_Footnote)
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_text_color_content_primary_dskt))
        mTitleView.setSingleLine()
        mTitleView.maxLines = 1
        mTitleView.ellipsize = TextUtils.TruncateAt.END

        // Added after the image and before the title, so the overlay covers the picture while the
        // title stays drawn above it.
        addView(mSelectOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        params.leftMargin = resources.getDimensionPixelSize(R.dimen.dsdk_spacing_s)
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.dsdk_spacing_xs)
        addView(mTitleView, params)

        val a = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionMetaGenreView, defStyle, 0)
        title = a.getString(R.styleable.SubscriptionMetaGenreView_genre_title)
        image = a.getDrawable(R.styleable.SubscriptionMetaGenreView_genre_image)
        // The overlay is still enabled at this point, so a checked attribute is accepted and plays
        // the show animation.
        setChecked(a.getBoolean(R.styleable.SubscriptionMetaGenreView_checked, false))
        a.recycle()
    }

    /**
     * Same 3:2 rule as the placeholder: a 240 px width yields an exact 160 px height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * 2 / 3f
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun setChecked(value: Boolean) {
        mSelectOverlayView.isChecked = value
    }

    /**
     * Forwarded so that a disabled card also stops the overlay from changing its checked state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mSelectOverlayView.isEnabled = enabled
    }
}
