/*
 * Builds one banner slide as a vertical stack: a logo, an image in an aspect-ratio container, a
 * text badge, a fixed-height block of title, subtitle and status, and a full-width button. The
 * constructor creates and places all children, reading sizes, margins, line limits and gravities
 * from resources. The gravities are parsed from string resources through DsGravity. The public
 * methods only forward texts and styles to those children, and the image, logo and button views
 * are exposed so callers can fill or handle them.
 */
package ru.valvonex.uikit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity.Companion.parseGravityX
import ru.valvonex.dskt.DsGravity.Companion.parseGravityY
import ru.valvonex.uikit.poster.UiKitStatus
import ru.valvonex.uikit.poster.UiKitTextBadge

/**
 * Слайд из карусели баннеров рекламной страницы телеканала
 */
class UiKitBroadcastPromoSlide @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val mLogoView: ImageView
    private val mImageView: ImageView
    private val mTitleView: UiKitTextView
    private val mSubtitleView: UiKitTextView
    private val mStatusView: UiKitStatus
    private val mButtonView: UiKitButton
    private val mTextBadge: UiKitTextBadge

    /**
     * Returned as a plain View, so callers get no UiKitButton methods through it.
     */
    fun getButtonView(): View {
        return mButtonView
    }

    fun getImageView(): ImageView {
        return mImageView
    }

    val logoImageView: ImageView
        get() = mLogoView

    /**
     * Status style and text are forwarded unchanged to the UiKitStatus child.
     */
    fun setStatusStyle(@StyleRes statusStyle: Int) {
        mStatusView.setStatusStyle(statusStyle)
    }

    fun setStatusText(includeText: String?) {
        mStatusView.text = includeText
    }

    fun setTextBadgeStyle(@StyleRes uiKitTextBadgeStyle: Int) {
        mTextBadge.setBadgeStyle(uiKitTextBadgeStyle)
    }

    fun setTextBadgeText(text: String?) {
        mTextBadge.text = text
    }

    fun setButtonTitle(@StringRes buttonTitle: Int) {
        mButtonView.setTitle(buttonTitle)
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        // Id 0 means "no subtitle" and clears the text, because TextView.setText with resource id
        // 0 would throw.
        if (subtitle != 0) {
            mSubtitleView.setText(subtitle)
        } else {
            setSubtitle(null as String?)
        }
    }

    fun setTitle(@StringRes title: Int) {
        // Same rule as the subtitle: 0 clears the title instead of resolving a resource.
        if (title != 0) {
            mTitleView.setText(title)
        } else {
            setTitle(null as String?)
        }
    }

    fun setButtonTitle(buttonTitle: String?) {
        mButtonView.setTitle(buttonTitle)
    }

    fun setSubtitle(subtitle: String?) {
        mSubtitleView.text = subtitle
    }

    fun setTitle(title: String?) {
        mTitleView.text = title
    }

    init {
        orientation = VERTICAL
        // Lets children draw past their own bounds without this layout cutting them off.
        clipChildren = false
        mLogoView = ImageView(context)
        // FIT_END keeps the logo's aspect ratio and aligns it to the end of its fixed-height
        // strip.
        mLogoView.scaleType = ImageView.ScaleType.FIT_END
        val logoLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.banners_logo_height))
        logoLayoutParams.gravity = parseGravityX(resources.getString(R.string.dsk_banners_logoGravity))
        logoLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.banners_logo_margin_bottom)
        addView(mLogoView, logoLayoutParams)
        mImageView = ImageView(context)
        val value = TypedValue()
        // resolveRefs true follows references to the final value. The value is read as a float and
        // inverted, so a stored 1.5 passes about 0.667 to the container, together with a maximum
        // image height.
        resources.getValue(R.integer.banners_aspect_ratio, value, true)
        val imageContainerLayout = UiKitAspectRatioLayout(context, null, 0, 1.0f / value.float, resources.getDimensionPixelSize(R.dimen.banners_image_max_height))
        // FIT_XY stretches the image to fill the container without keeping the image's own ratio,
        // so the container decides the shape.
        mImageView.scaleType = ImageView.ScaleType.FIT_XY
        imageContainerLayout.addView(mImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = parseGravityX(resources.getString(R.string.dsk_banners_gravity))
        addView(imageContainerLayout, layoutParams)
        mTextBadge = UiKitTextBadge(context)
        // The badge height is fixed by a dimension, while its width wraps the text.
        mTextBadge.setBadgeSize(R.style.UiKitTextBadge_S_Normal)
        val textBadgeLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.badge_height))
        textBadgeLayoutParams.gravity = parseGravityX(resources.getString(R.string.dsk_banners_badgeGravity))
        textBadgeLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.banners_badge_margin_top)
        addView(mTextBadge, textBadgeLayoutParams)
        val descriptionContainerLayout = LinearLayout(context)
        // The vertical gravity positions the title, subtitle and status inside the block's fixed
        // height.
        descriptionContainerLayout.gravity = parseGravityY(resources.getString(R.string.dsk_banners_descriptionContainerGravity))
        descriptionContainerLayout.orientation = VERTICAL
        mTitleView = UiKitTextView(context, R.style.UiKitBroadcastPromoSlideTitle)
        mTitleView.setTextColor(ContextCompat.getColor(context, R.color.text_alpha_86))
        // The horizontal gravity comes from a resource and is combined with CENTER_VERTICAL.
        mTitleView.setGravity(parseGravityX(resources.getString(R.string.dsk_banners_titleGravity)) or Gravity.CENTER_VERTICAL)
        UiKitUtils.setTextMaxLines(mTitleView, resources.getInteger(R.integer.banners_description_title_max_lines))
        mTitleView.ellipsize = TextUtils.TruncateAt.END
        descriptionContainerLayout.addView(mTitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mSubtitleView = UiKitTextView(context, R.style.UiKitBroadcastPromoSlideSubtitle)
        mSubtitleView.setTextColor(ContextCompat.getColor(context, R.color.text_alpha_72))
        mSubtitleView.setGravity(parseGravityX(resources.getString(R.string.dsk_banners_subtitleGravity)))
        UiKitUtils.setTextMaxLines(mSubtitleView, resources.getInteger(R.integer.banners_description_subtitle_max_lines))
        mSubtitleView.ellipsize = TextUtils.TruncateAt.END
        val subtitleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        subtitleLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.banners_label_margin)
        descriptionContainerLayout.addView(mSubtitleView, subtitleLayoutParams)
        mStatusView = UiKitStatus(context, R.style.UiKitStatus_L)
        mStatusView.gravity = parseGravityX(resources.getString(R.string.dsk_bannerStatusGravity))
        val statusLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        statusLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.banners_status_margin_top)
        descriptionContainerLayout.addView(mStatusView, statusLayoutParams)
        // The description block has a fixed height, so longer texts are held to their max line
        // counts and ellipsis instead of growing the slide.
        val descriptionContainerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.banners_description_container_optimized_height))
        descriptionContainerLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.banners_description_container_margin_top)
        addView(descriptionContainerLayout, descriptionContainerLayoutParams)
        val buttonViewParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        buttonViewParams.topMargin = resources.getDimensionPixelSize(R.dimen.banners_button_margin_top)
        // The start and end margins come from two separate dimensions, so the button can be inset
        // unevenly.
        buttonViewParams.leftMargin = resources.getDimensionPixelSize(R.dimen.banners_small_buttons_margin_side)
        buttonViewParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.banners_small_buttons_margin_bottom)
        buttonViewParams.rightMargin = resources.getDimensionPixelSize(R.dimen.banners_small_buttons_margin_side_end)
        mButtonView = UiKitButton(context, R.style.UiKitButton_L_Primary, UiKitButton.TextAlign.TEXT_ALIGN_CENTER)
        addView(mButtonView, buttonViewParams)
        // Only slides inflated from XML read these attributes. A slide created in code gets no
        // title, subtitle or button title here.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitBroadcastPromoSlide)
            setTitle(typedArray.getString(R.styleable.UiKitBroadcastPromoSlide_uiKitBroadcastPromoSlideTitle))
            setSubtitle(typedArray.getString(R.styleable.UiKitBroadcastPromoSlide_uiKitBroadcastPromoSlideSubtitle))
            // Only String values are read, so these calls go through the String overloads, and a
            // missing attribute yields null.
            setButtonTitle(typedArray.getString(R.styleable.UiKitBroadcastPromoSlide_uiKitBroadcastPromoSlideButtonTitle))
            typedArray.recycle()
        }
    }
}
