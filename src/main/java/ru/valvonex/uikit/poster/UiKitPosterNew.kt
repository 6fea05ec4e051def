/*
 * A poster card view: a FrameLayout that inflates one layout holding an image and a fixed set of
 * optional badges and overlays, then places each piece using the sizing data in posterType and the
 * extras data in posterExtrasMode. Each optional piece has an mHas flag. The matching setHas
 * method stores the flag and, when true, calls an add method that builds fresh FrameLayout params
 * from posterType's offsets, gravity and rounding, then shows the view. Most content setters write
 * only when their flag is on, so enable a piece before pushing its text or values. Assigning
 * posterType re-runs the add method for every enabled piece. onMeasure derives the height from the
 * width.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.uikit.screenWidth
import ru.valvonex.utils.ViewUtils

class UiKitPosterNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The custom setter keeps the payment badge's visibility in step with the flag on every write.
     * Its first write happens in init, after findViewById has filled mPaymentBadgeView.
     */
    private var mHasPaymentBadge: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(
                mPaymentBadgeView,
                value
            )
        }
    /**
     * The setter has four independent blocks (fade, fade footer, logo area, place number). Each
     * runs only when its gating value is non-zero, so a mode with a zero there leaves that view's
     * previous params in place. The initializer does not run the setter, so none of the default
     * mode's layout is applied until the property is assigned.
     */
    var posterExtrasMode: DsPoster.ExtrasMode.BaseExtrasMode = DsPoster.ExtrasMode.Lu
        set(value) {
            field = value
            // imageFadeAspectRatio only decides whether the fade view is configured here. The
            // ratio itself is not applied to any size.
            if (posterExtrasMode.imageFadeAspectRatio != 0f) {
                // A new params object replaces whatever the inflated layout gave the fade view.
                // Only the three margins are set: the size is WRAP_CONTENT and no gravity is set.
                val paramsImageFadeView = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageFadeOffsetBottom)
                    leftMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageFadeOffsetLeft)
                    rightMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageFadeOffsetRight)
                }
                mImageFadeView.run {
                    // The gradient drawable receives the first and last entries of startPoint,
                    // then the first and last entries of endPoint, as floats. It then receives the
                    // start and end colors converted from Compose Color to ARGB ints.
                    background = UiKitGradientDrawable2(
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.startPoint.first()
                            .toFloat(),
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.startPoint.last()
                            .toFloat(),
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.endPoint.first()
                            .toFloat(),
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.endPoint.last()
                            .toFloat(),
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.startColor.toArgb(),
                        this@UiKitPosterNew.posterExtrasMode.imageFadeFillGradient.endColor.toArgb()
                    )
                    layoutParams = paramsImageFadeView
                }
            }
            // Only the footer's height comes from the mode, converted to px. The width stays
            // WRAP_CONTENT.
            if (posterExtrasMode.imageFadeFooterHeight.value != 0f) {
                val paramsImageFadeFooterView = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    height = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageFadeFooterHeight)
                }
                mImageFadeFooterView.layoutParams = paramsImageFadeFooterView
            }
            // The logo area is gated on its height percentage, but only its bottom, left and right
            // offsets are applied.
            if (posterExtrasMode.imageLogoAreaHeightPercentage != 0f) {
                val paramsImageLogoView = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageLogoAreaOffsetBottom)
                    leftMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageLogoAreaOffsetLeft)
                    rightMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.imageLogoAreaOffsetRight)
                }
                mImageLogoView.layoutParams = paramsImageLogoView
            }
            // The place-number view gets a fixed px height and a bottom margin, both converted
            // from the mode's Dp values.
            if (posterExtrasMode.placeNumberHeight.value != 0f) {
                val paramsPlaceNumberDigitView = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    height = dpToPx(this@UiKitPosterNew.posterExtrasMode.placeNumberHeight)
                    bottomMargin = dpToPx(this@UiKitPosterNew.posterExtrasMode.placeNumberOffsetBottom)
                }
                mPlaceNumberDigitView.layoutParams = paramsPlaceNumberDigitView
            }
        }
    /**
     * The default type is picked from the screen width. Like any Kotlin initializer it skips the
     * setter, so init applies the image rounding itself.
     */
    var posterType: DsPoster.Type.BaseType = DsPoster.Type.Poster.byWidth(resources.screenWidth)
        set(value) {
            field = value
            mImageView.run {
                // Fully rounded types pass Int.MAX_VALUE as the rounding. Otherwise the top-left
                // rounding's dp number is truncated and passed without dpToPx; for example, 12.5
                // dp gives 12.
                if (value.imageIsFullyRounded) setRounding(Int.MAX_VALUE)
                else setRounding(this@UiKitPosterNew.posterType.imageRoundingTopLeft.value.toInt())
            }
            // Each enabled piece is repositioned from the new type, and disabled pieces are left
            // untouched. Every add method touches only its own view, apart from the image alpha
            // reset done by the current-content, locked and upcoming overlays. So the order of
            // these calls does not change the final layout.
            if (mHasAgeBadge) addAgeBadge()
            if (mHasAmountBadge) addAmountBadge()
            if (mHasAuxTextBadge) addAuxTextBadge()
            if (mHasBackPosters) addBackPosters()
            if (mHasBroadcastOverlay) addBroadcastOverlay()
            if (mHasCurrentContentOverlay) addCurrentContentOverlay()
            if (mHasDateBadge) addDateBadge()
            if (mHasLockedOverlay) addLockedOverlay()
            if (mHasModeBadge) addModeBadge()
            if (mHasPaymentBadge) addPaymentBadge()
            if (mHasProgressOverlay) addProgressOverlay()
            if (mHasRatingBadge) addRatingBadge()
            if (mHasSelectOverlay) addSelectOverlay()
            if (mHasTextBadge) addTextBadge()
            if (mHasUpcomingOverlay) addUpcomingOverlay()
        }

    /**
     * The child views are looked up once in init from the inflated layout and reused by every add
     * and set method.
     */
    private val mBackPostersView: UiKitBackPosters
    private val mImageView: RoundedImageView
    private val mImageLogoView: ImageView
    private val mPlaceNumberDigitView: ImageView
    private val mImageFadeView: ImageView
    private val mImageFadeFooterView: View
    private val mAgeBadgeView: UiKitAgeRating
    private val mAmountBadgeView: UiKitAmountBadge
    private val mBroadcastOverlayView: UiKitBroadcastOverlay
    private val mCurrentContentOverlayView: UiKitCurrentContentOverlay
    private val mProgressOverlayView: UiKitProgressOverlay
    private val mCompletedOverlayView: UiKitCompletedOverlay
    private val mUpcomingOverlayView: UiKitUpcomingOverlay
    private val mLockedOverlayView: UiKitLockedOverlay
    private val mSelectOverlayView: UiKitSelectOverlay
    private val mTextBadgeView: UiKitTextBadge
    private val mAuxTextBadgeView: UiKitTextBadge
    private val mDateTextBadgeView: UiKitTextBadge
    private val mModeTextBadgeView: UiKitTextBadge
    private val mRatingTextBadgeView: UiKitTextBadge
    private val mPaymentBadgeView: UiKitSubscriptionBadge
    private var mHasAgeBadge: Boolean = false
    private var mHasCurrentContentOverlay: Boolean = false
    private var mHasDateBadge: Boolean = false
    /**
     * Mode and rating flags are vals, set only from XML attributes. No method can turn these two
     * badges on or off after construction.
     */
    private val mHasModeBadge: Boolean
    private val mHasRatingBadge: Boolean
    private var mHasLockedOverlay: Boolean = false
    private var mHasTextBadge: Boolean = false
    private var mHasAuxTextBadge: Boolean = false
    private var mHasAmountBadge: Boolean = false
    private var mHasBackPosters: Boolean = false
    private var mHasUpcomingOverlay: Boolean = false
    private var mHasProgressOverlay: Boolean = false
    private var mHasBroadcastOverlay: Boolean = false
    /**
     * Style resource for the select overlay. A value of 0 means no select overlay, and
     * mHasSelectOverlay is always derived from it.
     */
    private var mSelectOverlayStyle: Int = 0
    private var mHasSelectOverlay: Boolean = false
    /**
     * A gravity for the date badge given from attributes or setDateBadgeGravity.
     * Gravity.NO_GRAVITY (0) means the date badge uses posterType's date gravity instead.
     */
    private var mDateBadgeGravityFromAttrs: Int = 0

    /**
     * Converts a Compose Dp to whole pixels with this view's resources. Every offset taken from
     * posterType or posterExtrasMode goes through it.
     */
    fun dpToPx(dp: Dp): Int = ViewUtils.pxFromDp(resources, dp.value)

    init {
        // The layout is inflated into this view before any findViewById, because the lookups below
        // search the inflated children.
        inflate(context, R.layout.ds_poster_new, this)

        mBackPostersView = findViewById(R.id.banners_block)
        mImageView = findViewById(R.id.image_view)
        mImageLogoView = findViewById(R.id.image_logo_view)
        mPlaceNumberDigitView = findViewById(R.id.place_number_digit_view)
        mImageFadeView = findViewById(R.id.image_fade_view)
        mImageFadeFooterView = findViewById(R.id.image_fade_footer_view)
        mAgeBadgeView = findViewById(R.id.age_rating)
        mAmountBadgeView = findViewById(R.id.amount_badge)
        mBroadcastOverlayView = findViewById(R.id.broadcast_overlay)
        mCurrentContentOverlayView = findViewById(R.id.current_content_overlay)
        mProgressOverlayView = findViewById(R.id.progress_overlay)
        mCompletedOverlayView = findViewById(R.id.completed_overlay)
        mUpcomingOverlayView = findViewById(R.id.upcoming_overlay)
        mLockedOverlayView = findViewById(R.id.locked_overlay)
        mSelectOverlayView = findViewById(R.id.select_overlay)
        mTextBadgeView = findViewById(R.id.poster_text_badge)
        mAuxTextBadgeView = findViewById(R.id.poster_aux_text_badge)
        mDateTextBadgeView = findViewById(R.id.poster_date_text_badge)
        mModeTextBadgeView = findViewById(R.id.poster_mode_text_badge)
        mRatingTextBadgeView = findViewById(R.id.poster_rating_text_badge)
        mPaymentBadgeView = findViewById(R.id.subscription_badge)

        // All attributes are read before array.recycle() below. The array must not be used after
        // that call.
        val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitPosterNew)
        // -1 marks an absent age rating or amount. setAmount treats -1 as "hide the badge".
        val ageRating = array.getInteger(R.styleable.UiKitPosterNew_posterAgeRating, -1)
        val amount = array.getInteger(R.styleable.UiKitPosterNew_posterAmountBadgeValue, -1)
        val textBadge = array.getString(R.styleable.UiKitPosterNew_posterTextBadgeText)
        val locked = array.getBoolean(18, false)
        // Despite its name this holds the Drawable from the posterImage attribute, or null when
        // that attribute is absent. It is applied as the last step of init.
        val imageResId = array.getDrawable(R.styleable.UiKitPosterNew_posterImage)

        mHasAgeBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasAgeBadge, false)
        mHasDateBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasDateBadge, false)
        mHasModeBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasModeBadge, false)
        mHasRatingBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasRatingBadge, false)
        // This assignment runs the property setter, so the payment badge is shown or hidden right
        // away from the attribute.
        mHasPaymentBadge =
            array.getBoolean(R.styleable.UiKitPosterNew_posterHasSubscriptionBadge, false)
        mHasLockedOverlay =
            array.getBoolean(R.styleable.UiKitPosterNew_posterHasLockedOverlay, false)
        mHasTextBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasTextBadge, false)
        mHasAuxTextBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasAuxTextBadge, false)
        mHasAmountBadge = array.getBoolean(R.styleable.UiKitPosterNew_posterHasAmountBadge, false)
        mHasBackPosters = array.getBoolean(R.styleable.UiKitPosterNew_posterHasBackPosters, false)
        mHasUpcomingOverlay =
            array.getBoolean(R.styleable.UiKitPosterNew_posterHasUpcomingOverlay, false)
        mHasProgressOverlay =
            array.getBoolean(R.styleable.UiKitPosterNew_posterHasProgressOverlay, false)
        mHasBroadcastOverlay =
            array.getBoolean(R.styleable.UiKitPosterNew_posterHasBroadcastOverlay, false)
        mSelectOverlayStyle =
            array.getResourceId(R.styleable.UiKitPosterNew_posterSelectOverlayStyle, 0)
        // The select overlay is enabled only when a non-zero style resource was supplied.
        mHasSelectOverlay = mSelectOverlayStyle != 0

        // The date-badge gravity strings are parsed only if at least one of them is non-empty.
        // Otherwise mDateBadgeGravityFromAttrs stays NO_GRAVITY and addDateBadge falls back to
        // posterType.
        val gravityX = array.getString(R.styleable.UiKitPosterNew_posterDateBadge_gravityX)
        val gravityY = array.getString(R.styleable.UiKitPosterNew_posterDateBadge_gravityY)

        if (!gravityX.isNullOrEmpty() || !gravityY.isNullOrEmpty()) {
            mDateBadgeGravityFromAttrs = DsGravity.parseGravity(gravityX, gravityY)
        }

        array.recycle()

        // Turning clipping off lets child views draw outside their own bounds instead of being cut
        // at them.
        clipChildren = false

        // Back posters are set up before the image params because the image's top margin reads
        // mBackPostersView.offsetTop.
        if (mHasBackPosters) addBackPosters()

        mImageView.run {
            // The image fills the poster. With back posters it is pushed down by offsetTop, the
            // same amount onMeasure adds to the height.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                if (mHasBackPosters) topMargin = mBackPostersView.offsetTop
            }
            setRounding(if (posterType.imageIsFullyRounded) Int.MAX_VALUE else posterType.imageRoundingTopLeft.value.toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(2131108200)
        }

        // These add calls use the default posterType, since no type has been assigned yet. The
        // content setters further down depend on these flags already being set.
        if (mHasAgeBadge) addAgeBadge()
        if (mHasAmountBadge) addAmountBadge()
        if (mHasModeBadge) addModeBadge()
        if (mHasPaymentBadge) addPaymentBadge()
        if (mHasRatingBadge) addRatingBadge()
        if (mHasLockedOverlay) addLockedOverlay()
        if (mHasProgressOverlay) addProgressOverlay()
        if (mHasUpcomingOverlay) addUpcomingOverlay()
        if (mHasTextBadge) addTextBadge()
        if (mHasAuxTextBadge) addAuxTextBadge()
        if (mHasDateBadge) addDateBadge()
        if (mHasCurrentContentOverlay) addCurrentContentOverlay()
        if (mHasSelectOverlay) addSelectOverlay()
        if (mHasBroadcastOverlay) addBroadcastOverlay()

        // Content from attributes is applied after the flags. Each setter checks its flag, and a
        // null text badge or an amount of -1 leaves that badge hidden.
        setAgeRating(ageRating)
        setAmount(amount)
        setLocked(locked)
        setTextBadge(textBadge)

        if (imageResId != null) mImageView.setImageDrawable(imageResId)
    }

    /**
     * The accessors hand out the inner views directly, so callers can change them outside this
     * class's layout logic.
     */
    fun getFadedOverlayView(): ImageView = mImageFadeView

    fun getImageView(): ImageView = mImageView

    val subscriptionBadge: UiKitSubscriptionBadge get() = mPaymentBadgeView

    fun getTextBadgeView(): UiKitTextBadge = mTextBadgeView

    /**
     * The incoming height spec is ignored, and the height is the width divided by the type's
     * aspect ratio. For example, a width of 300 px and a ratio of 0.75 give 400 px; with back
     * posters whose offsetTop is 16 px, that becomes 416 px. Both sizes are passed on as EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = (widthSize.toFloat() / posterType.aspectRatio).toInt()

        if (mHasBackPosters) {
            heightSize += mBackPostersView.offsetTop
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * With the flag on, the badge is shown for any value, including -1. With the flag off, the
     * call does nothing.
     */
    fun setAgeRating(ageRating: Int) {
        if (mHasAgeBadge) {
            mAgeBadgeView.setAgeRating(ageRating)
            ViewUtils.setViewVisible(
                mAgeBadgeView,
                true
            )
        }
    }

    /**
     * Alpha goes only to the image, the age badge and the text badge. super is not called, so the
     * poster's own alpha, the other badges and the overlays keep their current alpha.
     */
    override fun setAlpha(alpha: Float) {
        mImageView.setAlpha(alpha)
        mAgeBadgeView.setAlpha(alpha)
        mTextBadgeView.setAlpha(alpha)
    }

    /**
     * Visibility is always recomputed: the badge shows only when the flag is on and the value is
     * not -1. For example, 3 shows it, while -1, or any value with the flag off, hides it.
     */
    fun setAmount(amountBadgeValue: Int) {
        if (mHasAmountBadge) {
            mAmountBadgeView.setAmountBadge(amountBadgeValue)
        }
        ViewUtils.setViewVisible(
            mAmountBadgeView,
            mHasAmountBadge && amountBadgeValue != -1
        )
    }

    /**
     * Null or empty text hides the aux badge, and so does a cleared flag. The text itself is
     * stored only while the flag is on.
     */
    fun setAuxTextBadge(textBadge: CharSequence?) {
        if (mHasAuxTextBadge) {
            mAuxTextBadgeView.text = textBadge
        }
        ViewUtils.setViewVisible(
            mAuxTextBadgeView,
            mHasAuxTextBadge && !TextUtils.isEmpty(textBadge)
        )
    }

    /**
     * The style is ignored while the aux text badge is disabled.
     */
    fun setAuxTextBadgeStyle(textBadgeStyle: Int) {
        if (mHasAuxTextBadge) {
            mAuxTextBadgeView.setBadgeStyle(textBadgeStyle)
        }
    }

    /**
     * The broadcast overlay's extra and title setters have no flag check. They write to the
     * overlay whether or not it has been added.
     */
    fun setBroadcastOverlayExtra(text: String?) {
        mBroadcastOverlayView.setExtra(text)
    }

    fun setBroadcastOverlayTitle(text: String?) {
        mBroadcastOverlayView.setTitle(text)
    }

    /**
     * Forwarded to the select overlay without checking mHasSelectOverlay.
     */
    fun setChecked(isChecked: Boolean) {
        mSelectOverlayView.setChecked(isChecked)
    }

    /**
     * The completed overlay belongs to the progress feature: addProgressOverlay positions it and
     * setProgress shows it. That is why its caption is gated on the progress flag.
     */
    fun setCompleteText(completeText: CharSequence?) {
        if (mHasProgressOverlay) {
            mCompletedOverlayView.caption = completeText
        }
    }

    /**
     * The same Y offset goes to the top and bottom margins, and the same X offset to left and
     * right. Whichever edges the gravity picks get the offset. For example, gravity bottom and end
     * with an 8 dp Y offset puts the badge 8 dp above the bottom edge. The badge is shown whatever
     * the current rating.
     */
    fun addAgeBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.ageBadgeOffsetY)
            topMargin = dpToPx(posterType.ageBadgeOffsetY)
            leftMargin = dpToPx(posterType.ageBadgeOffsetX)
            rightMargin = dpToPx(posterType.ageBadgeOffsetX)
            gravity = DsGravity.parseGravity(posterType.ageBadgeGravityX, posterType.ageBadgeGravityY)
        }
        mAgeBadgeView.run {
            layoutParams = params
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    fun addAmountBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.amountBadgeOffsetY)
            topMargin = dpToPx(posterType.amountBadgeOffsetY)
            leftMargin = dpToPx(posterType.amountBadgeOffsetX)
            rightMargin = dpToPx(posterType.amountBadgeOffsetX)
            gravity = DsGravity.parseGravity(posterType.amountBadgeGravityX, posterType.amountBadgeGravityY)
        }
        mAmountBadgeView.run {
            // Sets the amount badge's size to a fixed style, regardless of the poster type.
            sizeRes = R.style.UiKitPosterAmountBadgeSize
            layoutParams = params
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    fun addAuxTextBadge() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = dpToPx(posterType.auxTextBadgeOffsetY)
            topMargin = dpToPx(posterType.auxTextBadgeOffsetY)
            leftMargin = dpToPx(posterType.auxTextBadgeOffsetX)
            rightMargin = dpToPx(posterType.auxTextBadgeOffsetX)
            gravity = DsGravity.parseGravity(posterType.auxTextBadgeGravityX, posterType.auxTextBadgeGravityY)
        }
        mAuxTextBadgeView.run {
            layoutParams = params
            // The badge size comes from the type's aux size key. The badge is shown here even
            // before any text is set.
            setBadgeSize(posterType.auxTextBadgeSizeKey)
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    /**
     * The back posters fill the poster and are inset on each side by the type's four offsets.
     */
    fun addBackPosters() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.backPostersOffsetBottom)
            topMargin = dpToPx(posterType.backPostersOffsetTop)
            leftMargin = dpToPx(posterType.backPostersOffsetLeft)
            rightMargin = dpToPx(posterType.backPostersOffsetRight)
        }
        mBackPostersView.run {
            layoutParams = params
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    fun addBroadcastOverlay() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.broadcastOverlayOffsetBottom)
            topMargin = dpToPx(posterType.broadcastOverlayOffsetTop)
            leftMargin = dpToPx(posterType.broadcastOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.broadcastOverlayOffsetRight)
        }
        mBroadcastOverlayView.run {
            layoutParams = params
            // Fully rounded types use Int.MAX_VALUE as the radius. Otherwise the dp number is
            // truncated and passed without dpToPx.
            setRadius(if (posterType.broadcastOverlayIsFullyRounded) Int.MAX_VALUE else posterType.broadcastOverlayRounding.value.toInt())
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    /**
     * This overlay takes its margins from the broadcast overlay's offsets and gets no radius of
     * its own.
     */
    fun addCurrentContentOverlay() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.broadcastOverlayOffsetBottom)
            topMargin = dpToPx(posterType.broadcastOverlayOffsetTop)
            leftMargin = dpToPx(posterType.broadcastOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.broadcastOverlayOffsetRight)
        }
        mCurrentContentOverlayView.run {
            layoutParams = params
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
        // Showing an overlay resets the image alpha to fully opaque through updateImageOpacity.
        updateImageOpacity()
    }

    fun addDateBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.dateTextBadgeOffsetY)
            topMargin = dpToPx(posterType.dateTextBadgeOffsetY)
            leftMargin = dpToPx(posterType.dateTextBadgeOffsetX)
            rightMargin = dpToPx(posterType.dateTextBadgeOffsetX)
            // An explicit date gravity wins over the type's. Only NO_GRAVITY falls back to the
            // gravity parsed from posterType.
            gravity = if (mDateBadgeGravityFromAttrs == Gravity.NO_GRAVITY)
                DsGravity.parseGravity(posterType.dateTextBadgeGravityX, posterType.dateTextBadgeGravityY)
            else
                mDateBadgeGravityFromAttrs
        }
        mDateTextBadgeView.run {
            layoutParams = params
            setBadgeSize(posterType.dateTextBadgeSizeKey)
            setBadgeStyle(posterType.dateTextBadgeStyleKey)
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    fun setDateBadge(dateBadge: CharSequence?) {
        if (mHasDateBadge) {
            mDateTextBadgeView.text = dateBadge
        }
        ViewUtils.setViewVisible(
            mDateTextBadgeView,
            mHasDateBadge && !TextUtils.isEmpty(dateBadge)
        )
    }

    /**
     * This only stores the gravity. It takes effect on the next addDateBadge or
     * setDateBadgeOffset, for example through setHasDateBadge(true) or a new posterType.
     */
    fun setDateBadgeGravity(dateBadgeGravity: Int) {
        mDateBadgeGravityFromAttrs = dateBadgeGravity
    }

    /**
     * One dimension resource, read in pixels, sets all four margins. These margins last until the
     * next addDateBadge, which restores the type's offsets.
     */
    fun setDateBadgeOffset(@DimenRes dimen: Int) {
        val dimenPx = resources.getDimensionPixelSize(dimen)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dimenPx
            topMargin = dimenPx
            leftMargin = dimenPx
            rightMargin = dimenPx
            gravity = if (mDateBadgeGravityFromAttrs == Gravity.NO_GRAVITY)
                DsGravity.parseGravity(posterType.dateTextBadgeGravityX, posterType.dateTextBadgeGravityY)
            else
                mDateBadgeGravityFromAttrs
        }
        mDateTextBadgeView.layoutParams = params
    }

    /**
     * The date badge's size and style setters apply whether or not the date badge is enabled.
     */
    fun setDateBadgeSize(@StyleRes size: Int) {
        mDateTextBadgeView.setBadgeSize(size)
    }

    fun setDateBadgeStyle(@StyleRes style: Int) {
        mDateTextBadgeView.setBadgeStyle(style)
    }

    /**
     * The locked overlay is positioned and shown here. Its later visibility comes from setLocked.
     */
    fun addLockedOverlay() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.lockedOverlayOffsetBottom)
            topMargin = dpToPx(posterType.lockedOverlayOffsetTop)
            leftMargin = dpToPx(posterType.lockedOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.lockedOverlayOffsetRight)
        }
        mLockedOverlayView.run {
            layoutParams = params
            setRadius(if (posterType.lockedOverlayIsFullyRounded) Int.MAX_VALUE else posterType.lockedOverlayRounding.value.toInt())
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
        updateImageOpacity()
    }

    fun addModeBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.modeTextBadgeOffsetY)
            topMargin = dpToPx(posterType.modeTextBadgeOffsetY)
            leftMargin = dpToPx(posterType.modeTextBadgeOffsetX)
            rightMargin = dpToPx(posterType.modeTextBadgeOffsetX)
            gravity =
                DsGravity.parseGravity(posterType.modeTextBadgeGravityX, posterType.modeTextBadgeGravityY)
        }
        mModeTextBadgeView.run {
            layoutParams = params
            setBadgeSize(posterType.modeTextBadgeSizeKey)
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    /**
     * If the type's payment size key equals "sili", the size data is skipped and the badge keeps
     * its current size. For any other key, setSizeDs applies the type's size data.
     */
    fun addPaymentBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.paymentBadgeOffsetY)
            topMargin = dpToPx(posterType.paymentBadgeOffsetY)
            leftMargin = dpToPx(posterType.paymentBadgeOffsetX)
            rightMargin = dpToPx(posterType.paymentBadgeOffsetX)
            gravity =
                DsGravity.parseGravity(posterType.paymentBadgeGravityX, posterType.paymentBadgeGravityY)
        }
        mPaymentBadgeView.run {
            layoutParams = params
            if (posterType.paymentBadgeSizeKey != "sili") {
                setSizeDs(posterType.paymentBadgeSizeData)
            }
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    /**
     * Both the progress and completed overlays are positioned here, but neither is made visible.
     * setProgress decides which one shows. The bar colors fall back to transparent when the style
     * data or a color is null.
     */
    fun addProgressOverlay() {
        val progressParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.progressOverlayOffsetBottom)
            topMargin = dpToPx(posterType.progressOverlayOffsetTop)
            leftMargin = dpToPx(posterType.progressOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.progressOverlayOffsetRight)
        }
        mProgressOverlayView.run {
            layoutParams = progressParams
            setRadius(if (posterType.progressOverlayIsFullyRounded) Int.MAX_VALUE else posterType.progressOverlayRounding.value.toInt())
            mProgressView.progressDrawable = UiKitProgressOverlay.createProgressDrawable(
                posterType.progressOverlayStyleData?.barFillColor?.toArgb() ?: Color.Transparent.toArgb(),
                posterType.progressOverlayStyleData?.barValueFillColor?.toArgb() ?: Color.Transparent.toArgb()
            )
        }

        val completeParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.completedOverlayOffsetBottom)
            topMargin = dpToPx(posterType.completedOverlayOffsetTop)
            leftMargin = dpToPx(posterType.completedOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.completedOverlayOffsetRight)
        }
        mCompletedOverlayView.run {
            layoutParams = completeParams
            setRadius(if (posterType.completedOverlayIsFullyRounded) Int.MAX_VALUE else posterType.completedOverlayRounding.value.toInt())
        }
    }

    fun addRatingBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.ratingTextBadgeOffsetY)
            topMargin = dpToPx(posterType.ratingTextBadgeOffsetY)
            leftMargin = dpToPx(posterType.ratingTextBadgeOffsetX)
            rightMargin = dpToPx(posterType.ratingTextBadgeOffsetX)
            gravity =
                DsGravity.parseGravity(posterType.ratingTextBadgeGravityX, posterType.ratingTextBadgeGravityY)
        }
        mRatingTextBadgeView.run {
            layoutParams = params
            setBadgeSize(posterType.ratingTextBadgeSizeKey)
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    /**
     * The guard repeats the style check, so calling this directly while no style is set does
     * nothing. setStyle runs after the rounding.
     */
    fun addSelectOverlay() {
        if (mSelectOverlayStyle != 0) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                bottomMargin = dpToPx(posterType.selectOverlayOffsetBottom)
                topMargin = dpToPx(posterType.selectOverlayOffsetTop)
                leftMargin = dpToPx(posterType.selectOverlayOffsetLeft)
                rightMargin = dpToPx(posterType.selectOverlayOffsetRight)
            }
            mSelectOverlayView.run {
                layoutParams = params
                setRounding(if (posterType.selectOverlayIsFullyRounded) Int.MAX_VALUE else posterType.selectOverlayRounding.value.toInt())
                setStyle(mSelectOverlayStyle)
                ViewUtils.setViewVisible(
                    this,
                    true
                )
            }
        }
    }

    /**
     * true leaves the fade view's visibility as it is, and false hides it. Both branches reset the
     * image alpha to 1.
     */
    fun setHasImageFade(hasImageFade: Boolean) {
        if (hasImageFade) {
            updateImageOpacity()
        } else {
            ViewUtils.setViewVisible(
                mImageFadeView,
                false
            )
            updateImageOpacity()
        }
    }

    /**
     * Forwarded to the progress overlay without checking the progress flag.
     */
    fun setHasFloodProgressOverlay(hasFloodProgressOverlay: Boolean) {
        mProgressOverlayView.setHasFlood(hasFloodProgressOverlay)
    }

    /**
     * Like the other setHas methods without an else branch, false only clears the flag. A view
     * that is already shown stays visible, and later posterType changes skip it.
     */
    fun setHasBroadcastOverlay(hasBroadcastOverlay: Boolean) {
        mHasBroadcastOverlay = hasBroadcastOverlay
        if (hasBroadcastOverlay) addBroadcastOverlay()
    }

    fun setHasAgeBadge(hasAgeBadge: Boolean) {
        mHasAgeBadge = hasAgeBadge
        if (hasAgeBadge) addAgeBadge()
    }

    fun setHasAmountBadge(hasAmountBadge: Boolean) {
        mHasAmountBadge = hasAmountBadge
        if (hasAmountBadge) addAmountBadge()
    }

    fun setHasAuxTextBadge(hasTextBadge: Boolean) {
        mHasAuxTextBadge = hasTextBadge
        if (hasTextBadge) addAuxTextBadge()
    }

    /**
     * The top margin here goes to the image's parent, which must be a FrameLayout with FrameLayout
     * params, or the casts throw. onMeasure adds the same offsetTop to the height once the flag is
     * set.
     */
    fun setHasBackPosters(hasBackPosters: Boolean) {
        mHasBackPosters = hasBackPosters
        if (hasBackPosters) {
            addBackPosters()
            val imageContainerView = mImageView.parent as FrameLayout
            val imageContainerParams = imageContainerView.layoutParams as LayoutParams
            imageContainerParams.topMargin = mBackPostersView.offsetTop
            imageContainerView.layoutParams = imageContainerParams
        }
    }

    /**
     * Disabling hides the overlay and resets the image alpha. Enabling runs
     * addCurrentContentOverlay, which also resets the alpha.
     */
    fun setHasCurrentContentOverlay(hasCurrentContentOverlay: Boolean) {
        mHasCurrentContentOverlay = hasCurrentContentOverlay
        if (hasCurrentContentOverlay) addCurrentContentOverlay()
        else {
            ViewUtils.setViewVisible(
                mCurrentContentOverlayView,
                false
            )
            updateImageOpacity()
        }
    }

    fun setHasDateBadge(hasDateBadge: Boolean) {
        mHasDateBadge = hasDateBadge
        if (hasDateBadge) addDateBadge()
    }

    fun setHasLockedOverlay(hasLockedOverlay: Boolean) {
        mHasLockedOverlay = hasLockedOverlay
        if (hasLockedOverlay) addLockedOverlay()
    }

    fun setHasProgressOverlay(hasProgressOverlay: Boolean) {
        mHasProgressOverlay = hasProgressOverlay
        if (hasProgressOverlay) addProgressOverlay()
    }

    /**
     * The flag's setter already shows or hides the badge. addPaymentBadge then positions it, and
     * the else branch hides it again explicitly.
     */
    fun setHasSubscriptionBadge(hasSubscriptionBadge: Boolean) {
        mHasPaymentBadge = hasSubscriptionBadge
        if (hasSubscriptionBadge) {
            addPaymentBadge()
        } else {
            ViewUtils.setViewVisible(
                mPaymentBadgeView,
                false
            )
        }
    }

    fun setHasTextBadge(hasTextBadge: Boolean) {
        mHasTextBadge = hasTextBadge
        if (hasTextBadge) {
            addTextBadge()
        } else {
            ViewUtils.setViewVisible(
                mTextBadgeView,
                false
            )
        }
    }

    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        mHasUpcomingOverlay = hasUpcomingOverlay
        if (hasUpcomingOverlay) {
            addUpcomingOverlay()
        } else {
            ViewUtils.setViewVisible(
                mUpcomingOverlayView,
                false
            )
            updateImageOpacity()
        }
    }

    /**
     * Reaches straight into the overlay's inner image and text views. The call does nothing while
     * the overlay is disabled.
     */
    fun setCurrentContentOverlayHasIcon(state: Boolean) {
        if (mHasCurrentContentOverlay) ViewUtils.setViewVisible(
            mCurrentContentOverlayView.mImageView,
            state
        )
    }

    fun setCurrentContentOverlayHasCaption(state: Boolean) {
        if (mHasCurrentContentOverlay) ViewUtils.setViewVisible(
            mCurrentContentOverlayView.mTextView,
            state
        )
    }

    fun setCurrentContentOverlayText(currentContentText: CharSequence?) {
        if (mHasCurrentContentOverlay) {
            mCurrentContentOverlayView.setCurrentContentText(currentContentText)
        }
    }

    /**
     * While the locked overlay is disabled this does nothing. Otherwise it shows or hides the
     * overlay and resets the image alpha.
     */
    fun setLocked(isLocked: Boolean) {
        if (mHasLockedOverlay) {
            ViewUtils.setViewVisible(
                mLockedOverlayView,
                isLocked
            )
            updateImageOpacity()
        }
    }

    /**
     * Progress ranges: 1 to 99 shows the bar, 100 and above shows the completed overlay, and 0 or
     * below hides both. For example, 50 shows the bar and hides the completed overlay, while 100
     * does the reverse.
     */
    fun setProgress(progress: Int) {
        if (mHasProgressOverlay) {
            mProgressOverlayView.run {
                setProgress(progress)
                ViewUtils.setViewVisible(
                    this,
                    progress in 1..99
                )
            }
            ViewUtils.setViewVisible(
                mCompletedOverlayView,
                progress >= 100
            )
        }
    }

    fun setSelectOverlayCaption(text: String?) {
        mSelectOverlayView.setCaptionText(text)
    }

    /**
     * The string-resource overload passes the resource id through for the select overlay to
     * resolve.
     */
    fun setSelectOverlayCaption(@StringRes text: Int) {
        mSelectOverlayView.setCaptionText(text)
    }

    /**
     * A style of 0 clears the flag but does not hide an overlay that is already shown. A non-zero
     * style is positioned and applied at once.
     */
    fun setSelectOverlayStyle(styleRes: Int) {
        mSelectOverlayStyle = styleRes
        mHasSelectOverlay = styleRes != 0
        if (mHasSelectOverlay) addSelectOverlay()
    }

    /**
     * The style-resource size applies only while the payment badge is enabled.
     */
    fun setSubscriptionBadgeSize(@StyleRes size: Int) {
        if (mHasPaymentBadge) {
            mPaymentBadgeView.setSize(size)
        }
    }

    /**
     * Same rule as the aux badge: the text is stored only while the flag is on, and null or empty
     * text hides the badge.
     */
    fun setTextBadge(textBadge: CharSequence?) {
        if (mHasTextBadge) {
            mTextBadgeView.text = textBadge
        }
        ViewUtils.setViewVisible(
            mTextBadgeView,
            mHasTextBadge && !TextUtils.isEmpty(textBadge)
        )
    }

    /**
     * This overload takes a Size value, while addTextBadge sizes the badge from posterType's text
     * size key. Whichever runs last decides the size.
     */
    fun setTextBadgeSize(size: UiKitTextBadge.Size) {
        if (mHasTextBadge) {
            mTextBadgeView.setBadgeSize(size)
        }
    }

    fun setTextBadgeStyle(@StyleRes textBadgeStyle: Int) {
        if (mHasTextBadge) {
            mTextBadgeView.setBadgeStyle(textBadgeStyle)
        }
    }

    /**
     * Positions the main text badge from the type's text offsets and gravity, then shows it.
     * setTextBadge may hide it again when the text is empty.
     */
    fun addTextBadge() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dpToPx(posterType.textBadgeOffsetY)
            topMargin = dpToPx(posterType.textBadgeOffsetY)
            leftMargin = dpToPx(posterType.textBadgeOffsetX)
            rightMargin = dpToPx(posterType.textBadgeOffsetX)
            gravity = DsGravity.parseGravity(posterType.textBadgeGravityX, posterType.textBadgeGravityY)
        }
        mTextBadgeView.run {
            layoutParams = params
            setBadgeSize(posterType.textBadgeSizeKey)
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
    }

    fun setUpcomingSubtitle(upcomingSubtitle: CharSequence?) {
        if (mHasUpcomingOverlay) {
            mUpcomingOverlayView.subtitle = upcomingSubtitle
        }
    }

    fun setUpcomingTitle(upcomingTitle: CharSequence?) {
        if (mHasUpcomingOverlay) {
            mUpcomingOverlayView.title = upcomingTitle
        }
    }

    /**
     * A null type, or a disabled upcoming overlay, leaves the current type unchanged.
     */
    fun setUpcomingType(type: UiKitUpcomingOverlay.Type?) {
        if (mHasUpcomingOverlay && type != null) {
            mUpcomingOverlayView.type = type
        }
    }

    /**
     * Upcoming overlay: positioned and rounded from posterType, then shown, and the image alpha is
     * reset.
     */
    fun addUpcomingOverlay() {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = dpToPx(posterType.upcomingOverlayOffsetBottom)
            topMargin = dpToPx(posterType.upcomingOverlayOffsetTop)
            leftMargin = dpToPx(posterType.upcomingOverlayOffsetLeft)
            rightMargin = dpToPx(posterType.upcomingOverlayOffsetRight)
        }
        mUpcomingOverlayView.run {
            layoutParams = params
            setRadius(if (posterType.upcomingOverlayIsFullyRounded) Int.MAX_VALUE else posterType.upcomingOverlayRounding.value.toInt())
            ViewUtils.setViewVisible(
                this,
                true
            )
        }
        updateImageOpacity()
    }

    /**
     * Sets the image alpha to fully opaque, whichever overlays are showing. It also overrides any
     * alpha set on the image by setAlpha.
     */
    fun updateImageOpacity() {
        mImageView.alpha = 1f
    }
}
