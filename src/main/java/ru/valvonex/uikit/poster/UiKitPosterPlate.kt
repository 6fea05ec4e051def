/*
 * Builds a poster plate: an aspect-ratio layout holding a rounded container with a fill colour, an
 * image in its own aspect-ratio box, and a genre icon, plus a text badge offset from its top-left
 * corner. Three generated readers are re-initialised from a style resource whenever
 * posterPlateComposition, posterPlateSize or posterPlateStyle is set. They decide which children
 * are visible, the icon size and the fill colour. A common-fields reader supplies gravities and
 * offsets once in init. init first builds the view tree and only then sets those properties from
 * XML, because the size setter writes to mIconView's layout params, which exist only after the
 * icon has been added.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StyleRes
import ru.valvonex.dskt.generated.organism.DsPosterPlate
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.generated.stylereaders.posterPlate.UiKitPosterPlateCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterPlate.UiKitPosterPlateCompositionStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterPlate.UiKitPosterPlateSizeStyleReader
import ru.valvonex.uikit.generated.stylereaders.posterPlate.UiKitPosterPlateStyleStyleReader
import ru.valvonex.utils.ViewUtils

class UiKitPosterPlate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : UiKitAspectRatioLayout(context, attrs, defStyle) {
    /**
     * Inner frame that holds the image box and the icon and carries the fill colour; init wraps it
     * in a rounded container.
     */
    @JvmField
    val mContainer: FrameLayout = FrameLayout(context)
    /**
     * Gives the image its own ratio, separate from the plate's ratio.
     */
    @JvmField
    val mImageAspectRatioLayout: UiKitAspectRatioLayout = UiKitAspectRatioLayout(context)
    @JvmField
    val mImageView: ImageView = ImageView(context)
    @JvmField
    val mIconView: ImageView = ImageView(context)
    @JvmField
    val mTextBadgeView: UiKitTextBadge = UiKitTextBadge(context)
    @JvmField
    val mCompositionStyleReader: UiKitPosterPlateCompositionStyleReader
    @JvmField
    val mSizeStyleReader: UiKitPosterPlateSizeStyleReader
    @JvmField
    val mStyleReader: UiKitPosterPlateStyleStyleReader

    /**
     * Re-reads the composition style on each set. It toggles the icon and image and replaces the
     * icon drawable, so it overrides any drawable passed earlier to setGenreIcon.
     */
    var posterPlateComposition: Int = DEFAULT_COMPOSITION
        get() = field
        set(composition) {
            field = composition
            mCompositionStyleReader.initialize(null, 0, composition)
            ViewUtils.setViewVisible(mIconView, mCompositionStyleReader.hasIcon)
            ViewUtils.setViewVisible(mImageAspectRatioLayout, mCompositionStyleReader.hasImage)
            mIconView.setImageDrawable(mCompositionStyleReader.iconData)
        }

    /**
     * Requires mIconView to already be attached, since it writes to its layout params directly.
     */
    var posterPlateSize: Int = DEFAULT_SIZE
        get() = field
        set(size) {
            field = size
            mSizeStyleReader.initialize(null, 0, size)
            mIconView.layoutParams.width = mSizeStyleReader.iconWidth
            mIconView.layoutParams.height = mSizeStyleReader.iconHeight
            mIconView.requestLayout()
        }

    /**
     * Changes only the container's fill colour.
     */
    var posterPlateStyle: Int = DEFAULT_STYLE
        get() = field
        set(style) {
            field = style
            mStyleReader.initialize(null, 0, style)
            mContainer.setBackgroundColor(mStyleReader.fillColor)
        }

    val imageView: ImageView
        get() = mImageView

    init {
        val container = RoundedFrameLayout(context)
        val cfnAttrs = UiKitPosterPlateCommonFieldsStyleReader(context)
        mCompositionStyleReader = UiKitPosterPlateCompositionStyleReader(context)
        mSizeStyleReader = UiKitPosterPlateSizeStyleReader(context)
        mStyleReader = UiKitPosterPlateStyleStyleReader(context)

        // The defaults are captured before the attributes are read and serve as fallbacks for
        // getResourceId below.
        val composition = posterPlateComposition
        val size = posterPlateSize
        val style = posterPlateStyle
        // These are aliases of the size and style readers, so the reads further down reflect
        // whatever style the XML attributes selected.
        val imgAttrs = mSizeStyleReader
        val iconAttrs = mStyleReader

        // Common fields are read once from the attributes and defStyle, with no style resource.
        cfnAttrs.initialize(attrs, defStyle, 0)

        // Children are not clipped to their bounds, so children with negative offsets can draw
        // past them.
        clipChildren = false

        mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        mImageAspectRatioLayout.addView(mImageView)
        mContainer.addView(
            mImageAspectRatioLayout,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                cfnAttrs.imageGravityY
            )
        )
        mContainer.addView(
            mIconView,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                cfnAttrs.iconGravityX or cfnAttrs.iconGravityY
            )
        )

        // The badge is added after the rounded container, so it draws above it and outside its
        // rounding.
        container.addView(mContainer)
        addView(container)
        addView(mTextBadgeView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        var genreIconUrl: String? = null

        // The values go through the property setters, so each one also reconfigures the children.
        context.obtainStyledAttributes(attrs, R.styleable.UiKitPosterPlate, defStyle, 0).let {
            posterPlateComposition = it.getResourceId(
                R.styleable.UiKitPosterPlate_uikitComposition,
                composition
            )
            posterPlateSize = it.getResourceId(R.styleable.UiKitPosterPlate_uikitPlateSize, size)
            posterPlateStyle = it.getResourceId(R.styleable.UiKitPosterPlate_uikitPlateStyle, style)
            genreIconUrl = it.getString(R.styleable.UiKitPosterPlate_uikitGenreIconUrl)
            it.recycle()
        }

        // A null or empty string hides the badge.
        setTextBadge(genreIconUrl)

        // The reader's ratio is inverted before it is passed on; for example, 2.0 becomes 0.5.
        setAspectHeightRatio(1.0f / imgAttrs.aspectRatio)
        container.setRadius(imgAttrs.rounding)
        mContainer.setBackgroundColor(iconAttrs.fillColor)

        // The cast holds because FrameLayout.LayoutParams extends MarginLayoutParams.
        val iconLp = mIconView.layoutParams as MarginLayoutParams
        val iconGravityX = cfnAttrs.iconGravityX
        val iconOffsetX = cfnAttrs.iconOffsetX
        // The sign of the offset picks the side. For START or CENTER_HORIZONTAL, 8 gives
        // marginStart 8 and -8 gives marginEnd -8; END works the other way round. Any other value,
        // such as LEFT, sets no horizontal margin.
        when (iconGravityX) {
            Gravity.CENTER_HORIZONTAL, Gravity.START -> if (iconOffsetX > 0) {
                iconLp.setMarginStart(iconOffsetX)
            } else {
                iconLp.setMarginEnd(iconOffsetX)
            }

            Gravity.END -> if (iconOffsetX > 0) {
                iconLp.setMarginEnd(iconOffsetX)
            } else {
                iconLp.setMarginStart(iconOffsetX)
            }
        }
        UiKitUtils.setOffsetY(cfnAttrs.iconGravityY, cfnAttrs.iconOffsetY, iconLp)
        // The image box ratio is inverted in the same way as the plate ratio.
        mImageAspectRatioLayout.setAspectHeightRatio(1f / imgAttrs.imageAspectRatio)
        val imageLp = mImageAspectRatioLayout.layoutParams as MarginLayoutParams
        imageLp.leftMargin = imgAttrs.imageOffsetLeft
        imageLp.rightMargin = imgAttrs.imageOffsetRight
        UiKitUtils.setOffsetY(cfnAttrs.imageGravityY, cfnAttrs.imageOffsetY, imageLp)

        // Only the left and top margins are set, which positions the badge from the top-left
        // corner.
        val textBadgeLayoutParams = mTextBadgeView.layoutParams as MarginLayoutParams
        textBadgeLayoutParams.leftMargin = cfnAttrs.textBadgeOffsetLeft
        textBadgeLayoutParams.topMargin = cfnAttrs.textBadgeOffsetTop
        mTextBadgeView.setBadgeSize(cfnAttrs.textBadgeSizeData)
        mTextBadgeView.setBadgeStyle(UiKitTextBadge.Style.RESH)
    }

    /**
     * The next posterPlateComposition set replaces this drawable.
     */
    fun setGenreIcon(icon: Drawable) {
        mIconView.setImageDrawable(icon)
    }

    /**
     * Only Kairat has its own style; every other base style falls back to the default style.
     */
    fun setStyleDs(style: DsPosterPlate.Style.BaseStyle) {
        posterPlateStyle = if (style == DsPosterPlate.Style.Kairat) {
            R.style.UiKitPosterPlateStyle_Kairat
        } else {
            R.style.UiKitPosterPlateStyle_Default
        }
    }

    fun setTextBadge(genreIconUrl: CharSequence?) {
        mTextBadgeView.text = genreIconUrl
        ViewUtils.setViewVisible(mTextBadgeView, !TextUtils.isEmpty(genreIconUrl))
    }

    /**
     * Style resources used when the XML gives no composition, size or style.
     */
    companion object {
        @JvmField
        @StyleRes
        val DEFAULT_COMPOSITION = R.style.UiKitPosterPlateComposition_SubscriptionOnlyIcon

        @JvmField
        @StyleRes
        val DEFAULT_SIZE = R.style.UiKitPosterPlateSize_Size112x63

        @JvmField
        @StyleRes
        val DEFAULT_STYLE = R.style.UiKitPosterPlateStyle_Default
    }
}
