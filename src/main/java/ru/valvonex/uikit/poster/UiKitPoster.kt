package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import ru.valvonex.dskt.DsGravity
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitSubscriptionBadge
import ru.valvonex.utils.ViewUtils

/**
 * Unified poster view.
 *
 * Note: all checks of the current view state occur only when some related
 * data changes.
 */
class UiKitPoster : FrameLayout {
    @JvmField
    var mFadedOverlayView: ImageView? = null

    @JvmField
    var mImageView: RoundedImageView? = null

    /** Inverted aspect ratio  */
    @JvmField
    var mAspectHeightRatio = 1f

    /** Whether this view is always round  */
    @JvmField
    var mIsFullyRounded = false

    /** Default rounding. In pixels  */
    @JvmField
    var mRounding = 0

    @JvmField
    var mHasAgeBadge = false

    /** Gravity for age badge  */
    @JvmField
    var mAgeBadgeGravity = 0

    /** Age badge x margin  */
    @JvmField
    var mAgeBadgeMarginX = 0

    /** Age badge y margin  */
    @JvmField
    var mAgeBadgeMarginY = 0

    @JvmField
    var mHasAmountBadge = false

    /** Gravity for amount badge  */
    @JvmField
    var mAmountBadgeGravity = 0

    /** Amount badge x margin  */
    @JvmField
    var mAmountBadgeMarginX = 0

    /** Amount badge y margin  */
    @JvmField
    var mAmountBadgeMarginY = 0

    @JvmField
    var mHasTextBadge = false
    @JvmField
    var mHasAuxTextBadge = false

    /** Gravity for text badge  */
    @JvmField
    var mTextBadgeGravity = 0

    /** Text badge x margin  */
    @JvmField
    var mTextBadgeMarginX = 0

    /** Text badge y margin  */
    @JvmField
    var mTextBadgeMarginY = 0

    /** Text badge size  */
    @StyleRes
    @JvmField
    var mTextBadgeSize = R.style.UiKit_Components_Badge_Size_Medium

    /** Gravity for aux text badge  */
    @JvmField
    var mAuxTextBadgeGravity = 0

    /** Aux text badge x margin  */
    @JvmField
    var mAuxTextBadgeMarginX = 0

    /** Aux text badge y margin  */
    @JvmField
    var mAuxTextBadgeMarginY = 0

    /** Aux text badge size  */
    @StyleRes
    @JvmField
    var mAuxTextBadgeSize = R.style.UiKit_Components_Badge_Size_Medium

    @JvmField
    var mHasLockedOverlay = false
    @JvmField
    var mHasBackPosters = false
    @JvmField
    var mHasProgressOverlay = false
    @JvmField
    var mHasUpcomingOverlay = false
    @JvmField
    var mHasFadedOverlay = false
    @JvmField
    var mHasCurrentContentOverlay = false
    @JvmField
    var mHasSelectOverlay = false
    @JvmField
    var mHasBroadcastOverlay = false
    /**
     * Starts true, so a poster built with only a Context adds a subscription badge in init.
     */
    @JvmField
    var mHasSubscriptionBadge = true
    @JvmField
    var mSubscriptionBadgeGravity = 0
    @JvmField
    var mSubscriptionBadgeMarginX = 0
    @JvmField
    var mSubscriptionBadgeMarginY = 0
    @StyleRes
    @JvmField
    var mSubscriptionBadgeSize = R.style.UiKit_Components_Badge_Size_Large

    @JvmField
    var mHasImageTitle = false

    @JvmField
    var mImageTitleParentMarginBottom = 0
    @JvmField
    var mImageTitleParentMarginLeft = 0
    @JvmField
    var mImageTitleParentMarginRight = 0

    @JvmField
    var mImageTitlePercentWidth = 100.0f
    @JvmField
    var mImageTitlePercentHeight = 100.0f
    @JvmField
    var mImageTitleGravity = 0

    @StyleRes
    @JvmField
    var mSelectOverlayStyle = 0

    /**
     * Every opacity field keeps 1 until init loads the value from resources.
     */
    @JvmField
    var mLockedImageOpacity = 1f
    @JvmField
    var mLockedAgeBadgeOpacity = 1f
    @JvmField
    var mLockedAmountBadgeOpacity = 1f
    @JvmField
    var mLockedTextBadgeOpacity = 1f
    @JvmField
    var mLockedBackPostersOpacity = 1f
    @JvmField
    var mLockedProgressOverlayOpacity = 1f
    @JvmField
    var mLockedCompletedOverlayOpacity = 1f
    @JvmField
    var mLockedUpcomingOverlayOpacity = 1f
    @JvmField
    var mLockedSelectOverlayOpacity = 1f

    @JvmField
    var mUpcomingImageOpacity = 1f
    @JvmField
    var mFadedImageOpacity = 1f

    @JvmField
    var mAgeRatingView: UiKitAgeRating? = null
    @JvmField
    var mAmountBadgeView: UiKitAmountBadge? = null

    @JvmField
    var mLockedOverlay: UiKitLockedOverlay? = null
    @JvmField
    var mTextBadgeView: UiKitTextBadge? = null
    @JvmField
    var mAuxTextBadgeView: UiKitTextBadge? = null
    @JvmField
    var mBackPostersView: UiKitBackPosters? = null
    @JvmField
    var mProgressOverlayView: UiKitProgressOverlay? = null
    @JvmField
    var mCompleteOverlayView: UiKitCompletedOverlay? = null
    @JvmField
    var mUpcomingOverlayView: UiKitUpcomingOverlay? = null
    @JvmField
    var mCurrentContentOverlay: UiKitCurrentContentOverlay? = null
    @JvmField
    var mSelectOverlayView: UiKitSelectOverlay? = null

    @JvmField
    var mBroadcastOverlay: UiKitBroadcastOverlay? = null

    @JvmField
    var mSubscriptionBadge: UiKitSubscriptionBadge? = null

    @JvmField
    var mImageTitle: ImageView? = null

    /** Whether content is locked  */
    @JvmField
    var mIsLocked = false

    /**
     * Creates new poster.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Creates new poster.
     *
     *
     * The following attributes can be specified:
     *
     *
     * `android:aspectRatio`: describes the width-height ratio of the
     * poster. `1.0` means that width and height are the same, `1.5`
     * means that width is 1.5 times bigger than height, `0.5` means
     * that height is two times bigger than width. The given value is used to
     * draw the poster e.g `247f / 362f`. By default the aspect ratio is `1.0`,.<br></br>
     * `app:rounding`: rounding for the poster in pixels.
     *
     * `app:isFullyRounded`: Use this attribute if the poster has
     * rounding on all corners.
     * By default it's set to `false`, and thus rounding is taken from
     * `rounding` attribute.<br></br>
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attributeSet The attributes of the XML tag that is inflating the
     * view.
     */
    constructor(context: Context, @Nullable attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attributeSet, R.styleable.UiKitPoster))
        } else {
            init(context)
        }
    }

    /**
     * Creates new poster.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attributeSet The attributes of the XML tag that is inflating the
     * view.
     * @param defStyle An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     */
    constructor(context: Context, @Nullable attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        if (attributeSet != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attributeSet, R.styleable.UiKitPoster, defStyle, 0))
        } else {
            init(context)
        }
    }

    /**
     * Creates new poster from the given style resource.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param styleRes The style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     */
    constructor(context: Context, @StyleRes styleRes: Int) : super(context) {
        if (styleRes != 0) {
            initWithAttributes(context, context.obtainStyledAttributes(styleRes, R.styleable.UiKitPoster))
        } else {
            init(context)
        }
    }

    /** Creates and adds age badge  */
    fun addAgeRatingView() {
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        // The x margin goes on both sides, so it applies whichever horizontal edge the gravity
        // selects; the y margin likewise.
        params.gravity = mAgeBadgeGravity
        params.leftMargin = mAgeBadgeMarginX
        params.rightMargin = mAgeBadgeMarginX
        params.topMargin = mAgeBadgeMarginY
        params.bottomMargin = mAgeBadgeMarginY

        mAgeRatingView = UiKitAgeRating(context)
        addView(mAgeRatingView, params)
    }

    /** Creates and adds amount badge  */
    fun addAmountBadgeView() {
        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        params.gravity = mAmountBadgeGravity
        params.leftMargin = mAmountBadgeMarginX
        params.rightMargin = mAmountBadgeMarginX
        params.topMargin = mAmountBadgeMarginY
        params.bottomMargin = mAmountBadgeMarginY

        mAmountBadgeView = UiKitAmountBadge(context)
        // The amount badge always uses the small size, whatever the poster's configuration.
        mAmountBadgeView?.sizeRes = R.style.UiKit_Components_AmountBadge_Size_Small
        addView(mAmountBadgeView, params)
    }

    fun addAuxTextBadge() {
        // if it is already added - return
        if (mAuxTextBadgeView != null) {
            return
        }

        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        params.gravity = mAuxTextBadgeGravity
        params.leftMargin = mAuxTextBadgeMarginX
        params.rightMargin = mAuxTextBadgeMarginX
        params.topMargin = mAuxTextBadgeMarginY
        params.bottomMargin = mAuxTextBadgeMarginY

        mAuxTextBadgeView = UiKitTextBadge(context).apply {
            setBadgeSize(mAuxTextBadgeSize)
            addView(this, params)
        }
    }

    fun addCompleteOverlay() {
        mCompleteOverlayView = UiKitCompletedOverlay(context)

        // The complete overlay is wrapped in a RoundedFrameLayout with the same radius rule as the
        // image, so it is clipped to the poster's corners.
        RoundedFrameLayout(context).apply {
            setRadius(if (mIsFullyRounded) Integer.MAX_VALUE else mRounding)
            addView(mCompleteOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // Hidden until setProgress receives 100 or more.
        mCompleteOverlayView?.also {
            ViewUtils.setViewVisible(it, false)
        }
    }

    fun addImageTitle() {
        // if it is already added or default values are not set
        if (mImageView == null || mImageTitle != null || mImageTitlePercentHeight == 0.0f ||
                mImageTitlePercentWidth == 0.0f || mImageTitleGravity == Gravity.NO_GRAVITY) {
            return
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.gravity = mImageTitleGravity
        params.leftMargin = mImageTitleParentMarginLeft
        params.rightMargin = mImageTitleParentMarginRight
        params.bottomMargin = mImageTitleParentMarginBottom

        mImageTitle = ImageView(context).apply {
            // FIT_CENTER keeps the whole title drawable visible inside the margins given above.
            scaleType = ImageView.ScaleType.FIT_CENTER
            addView(this, params)
        }
    }

    /**
     * Needs a non-zero style, which is passed to the overlay's constructor.
     */
    fun addSelectOverlay() {
        // if default style is not set
        if (mSelectOverlayStyle == 0) {
            return
        }
        mSelectOverlayView = UiKitSelectOverlay(context, null, 0, mSelectOverlayStyle)
        addView(mSelectOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addSubscriptionBadge() {
        // if it is already added - return
        if (mSubscriptionBadge != null) {
            return
        }

        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        params.gravity = mSubscriptionBadgeGravity
        params.leftMargin = mSubscriptionBadgeMarginX
        params.rightMargin = mSubscriptionBadgeMarginX
        params.topMargin = mSubscriptionBadgeMarginY
        params.bottomMargin = mSubscriptionBadgeMarginY

        mSubscriptionBadge = UiKitSubscriptionBadge(context).apply {
            // The size is applied before the badge is attached.
            setSize(mSubscriptionBadgeSize)
            // Index -1 appends the badge, so it draws above every child added earlier.
            this@UiKitPoster.addView(this, -1, params)
        }
    }

    fun addTextBadge() {
        // if it is already added - return
        if (mTextBadgeView != null) {
            return
        }

        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)

        params.gravity = mTextBadgeGravity
        params.leftMargin = mTextBadgeMarginX
        params.rightMargin = mTextBadgeMarginX
        params.topMargin = mTextBadgeMarginY
        params.bottomMargin = mTextBadgeMarginY

        mTextBadgeView = UiKitTextBadge(context).apply {
            setBadgeSize(mTextBadgeSize)
            addView(this, params)
        }
    }

    fun getFadedOverlayView(): ImageView? {
        return mFadedOverlayView
    }

    fun getImageTitleView(): ImageView? {
        return mImageTitle
    }

    fun getImageView(): ImageView? {
        return mImageView
    }

    /** The same image view as a property, as Kotlin callers read it (getImageView() stays for the others). */
    @get:JvmName("imageView")
    val imageView: ImageView?
        get() = mImageView

    /**
     * @return Default poster rounding
     */
    fun getRounding(): Int {
        return mRounding
    }

    fun getTextBadgeView(): UiKitTextBadge? {
        return mTextBadgeView
    }

    fun init(context: Context) {
        // Lets children draw outside this view's bounds instead of being clipped to them.
        clipChildren = false

        val resources = context.resources
        val value = TypedValue()
        // Opacities are stored as dimen resources and read as floats. The single TypedValue is
        // reused for every lookup.
        resources.getValue(R.dimen.opacity_poster_locked_image, value, true)
        mLockedImageOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_age_badge, value, true)
        mLockedAgeBadgeOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_amount_badge, value, true)
        mLockedAmountBadgeOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_text_badge, value, true)
        mLockedTextBadgeOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_back_posters, value, true)
        mLockedBackPostersOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_progress_overlay, value, true)
        mLockedProgressOverlayOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_completed_overlay, value, true)
        mLockedCompletedOverlayOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_upcoming_overlay, value, true)
        mLockedUpcomingOverlayOpacity = value.float
        resources.getValue(R.dimen.opacity_poster_locked_select_overlay, value, true)
        mLockedSelectOverlayOpacity = value.float

        resources.getValue(R.dimen.opacity_poster_upcoming_image, value, true)
        mUpcomingImageOpacity = value.float
        // The faded state dims the image by the same amount as the upcoming state.
        mFadedImageOpacity = mUpcomingImageOpacity

        // Index 0 puts back posters below every other child. The image frame created next is
        // shifted down by their offsetTop, and onMeasure adds the same offset to the height.
        if (mHasBackPosters) {
            mBackPostersView = UiKitBackPosters(context).apply {
                // set back posters behind the image
                this@UiKitPoster.addView(this, 0, LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT))
            }
        }

        val mImageViewParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)

        if (mHasBackPosters) {
            mBackPostersView?.also {
                mImageViewParams.topMargin = it.offsetTop
            }
        }
        mImageView = RoundedImageView(context)
        // MAX_VALUE is passed when fully rounded; otherwise the configured pixel rounding is used.
        mImageView?.setRounding(if (mIsFullyRounded) Integer.MAX_VALUE else mRounding)
        mImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        // A placeholder is shown until a real image is set.
        mImageView?.setImageResource(R.drawable.bkg_c_placeholder)

        // The image is wrapped in its own FrameLayout. setHasBackPosters later moves this wrapper
        // by changing its layout params, and it relies on mImageView's parent being this
        // FrameLayout.
        val imageFrame = FrameLayout(context).apply {
            addView(mImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // Children added after this draw above the image in order of addition. That gives badges,
        // locked overlay, progress/complete, upcoming, text badges, current content, select,
        // broadcast, image title, then subscription badge on top.
        addView(imageFrame, mImageViewParams)

        if (mHasAgeBadge) {
            addAgeRatingView()
        }

        if (mHasAmountBadge) {
            addAmountBadgeView()
        }

        if (mHasLockedOverlay) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mLockedOverlay = UiKitLockedOverlay(context)
            addView(mLockedOverlay, params)
        }

        if (mHasProgressOverlay) {
            mProgressOverlayView = UiKitProgressOverlay(context, mRounding)
            mProgressOverlayView?.also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                // Hidden until setProgress receives a value from 1 to 99.
                ViewUtils.setViewVisible(it, false)
            }

            // A complete overlay is always created together with the progress overlay, because
            // setProgress toggles both.
            addCompleteOverlay()
        }

        if (mHasUpcomingOverlay && mUpcomingOverlayView == null) {
            mUpcomingOverlayView = UiKitUpcomingOverlay(context).apply {
                this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            // Recomputes image alpha now that mHasUpcomingOverlay applies.
            updateImageOpacity()
        }

        if (mHasTextBadge) {
            addTextBadge()
        }

        if (mHasAuxTextBadge) {
            addAuxTextBadge()
        }

        if (mHasCurrentContentOverlay && mCurrentContentOverlay == null) {
            mCurrentContentOverlay = UiKitCurrentContentOverlay(context).apply {
                this@UiKitPoster.addView(this, LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT))
            }
            updateImageOpacity()
        }

        if (mHasSelectOverlay) {
            addSelectOverlay()
        }

        if (mHasBroadcastOverlay) {
            mBroadcastOverlay = UiKitBroadcastOverlay(context, null, 0).apply {
                this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        if (mHasImageTitle) {
            addImageTitle()
        }

        if (mHasSubscriptionBadge) {
            addSubscriptionBadge()
        }
    }

    fun initWithAttributes(context: Context, array: TypedArray) {
        // -1 means "no value". setAmount(-1) hides the amount badge, and a null textBadge hides
        // the text badge.
        var ageRating = -1
        var amount = -1
        var isLocked = false
        var textBadge: String? = null
        var image: Drawable? = null
        var imageTitle: Drawable? = null

        try {
            // Stores the inverse of the width-to-height ratio so onMeasure can multiply the width
            // by it. For example, aspectRatio 0.5 gives 2.0, so a 200 px wide poster is 400 px
            // tall. With the default 1.0, height equals width.
            mAspectHeightRatio = 1f / array.getFloat(R.styleable.UiKitPoster_aspectRatio, 1.0f)
            mIsFullyRounded = array.getBoolean(R.styleable.UiKitPoster_isFullyRounded, false)
            mRounding = array.getDimensionPixelSize(R.styleable.UiKitPoster_rounding, 0)

            mAgeBadgeMarginX = array.getDimensionPixelSize(R.styleable.UiKitPoster_age_margin_x, 0)
            mAgeBadgeMarginY = array.getDimensionPixelSize(R.styleable.UiKitPoster_age_margin_y, 0)
            mAgeBadgeGravity = DsGravity.parseGravity(
                    array.getString(R.styleable.UiKitPoster_ageGravity),
                    array.getString(R.styleable.UiKitPoster_ageGravityRelative))

            mAmountBadgeMarginX = array.getDimensionPixelSize(R.styleable.UiKitPoster_amountBadgeMarginX, 0)
            mAmountBadgeMarginY = array.getDimensionPixelSize(R.styleable.UiKitPoster_amountBadgeMarginY, 0)
            mAmountBadgeGravity = DsGravity.parseGravity(
                    array.getString(R.styleable.UiKitPoster_amountBadgeGravity),
                    array.getString(R.styleable.UiKitPoster_amountBadgeGravityRelative))

            mTextBadgeMarginX = array.getDimensionPixelSize(R.styleable.UiKitPoster_textBadgeMarginX, 0)
            mTextBadgeMarginY = array.getDimensionPixelSize(R.styleable.UiKitPoster_textBadgeMarginY, 0)
            mTextBadgeGravity = DsGravity.parseGravity(
                    array.getString(R.styleable.UiKitPoster_textBadgeGravity),
                    array.getString(R.styleable.UiKitPoster_textBadgeGravityRelative))
            mTextBadgeSize = array.getResourceId(R.styleable.UiKitPoster_textBadgeSize, R.style.UiKit_Components_Badge_Size_Medium)

            mAuxTextBadgeMarginX = array.getDimensionPixelSize(R.styleable.UiKitPoster_auxTextBadgeMarginX, 0)
            mAuxTextBadgeMarginY = array.getDimensionPixelSize(R.styleable.UiKitPoster_auxTextBadgeMarginY, 0)
            mAuxTextBadgeGravity = DsGravity.parseGravity(
                    array.getString(R.styleable.UiKitPoster_auxTextBadgeGravity),
                    array.getString(R.styleable.UiKitPoster_auxTextBadgeGravityRelative))
            mAuxTextBadgeSize = array.getResourceId(R.styleable.UiKitPoster_auxTextBadgeSize, R.style.UiKit_Components_Badge_Size_Medium)

            ageRating = array.getInteger(R.styleable.UiKitPoster_ageRating, -1)
            amount = array.getInteger(R.styleable.UiKitPoster_amount, -1)
            textBadge = array.getString(R.styleable.UiKitPoster_textBadge)
            isLocked = array.getBoolean(R.styleable.UiKitPoster_isLocked, false)
            image = array.getDrawable(R.styleable.UiKitPoster_pic)

            mHasAgeBadge = array.getBoolean(R.styleable.UiKitPoster_hasAgeBadge, false)
            mHasLockedOverlay = array.getBoolean(R.styleable.UiKitPoster_hasLockedOverlay, false)
            mHasTextBadge = array.getBoolean(R.styleable.UiKitPoster_hasTextBadge, false)
            mHasAuxTextBadge = array.getBoolean(R.styleable.UiKitPoster_hasAuxTextBadge, false)
            mHasAmountBadge = array.getBoolean(R.styleable.UiKitPoster_hasAmountBadge, false)
            mHasBackPosters = array.getBoolean(R.styleable.UiKitPoster_hasBackPosters, false)
            mHasUpcomingOverlay = array.getBoolean(R.styleable.UiKitPoster_hasUpcomingOverlay, false)
            mHasProgressOverlay = array.getBoolean(R.styleable.UiKitPoster_hasProgressOverlay, false)
            mHasBroadcastOverlay = array.getBoolean(R.styleable.UiKitPoster_hasBroadcastOverlay, false)
            mSelectOverlayStyle = array.getResourceId(R.styleable.UiKitPoster_selectOverlayAppearance, 0)
            // The select overlay is enabled exactly when a non-zero style resource is given.
            mHasSelectOverlay = mSelectOverlayStyle != 0

            // The attribute defaults to false, while the field starts as true. A poster built from
            // attributes gets no subscription badge unless the attribute is set; one built with
            // only a Context does get it.
            mHasSubscriptionBadge = array.getBoolean(R.styleable.UiKitPoster_hasSubscriptionBadge, false)
            mSubscriptionBadgeGravity = DsGravity.parseGravity(
                    array.getString(R.styleable.UiKitPoster_subscriptionBadgeGravity),
                    array.getString(R.styleable.UiKitPoster_subscriptionBadgeGravityRelative))
            mSubscriptionBadgeMarginX = array.getDimensionPixelSize(R.styleable.UiKitPoster_subscriptionBadgeMarginX, 0)
            mSubscriptionBadgeMarginY = array.getDimensionPixelSize(R.styleable.UiKitPoster_subscriptionBadgeMarginY, 0)
            // The fallback here is Medium, while the field's initial value is Large.
            mSubscriptionBadgeSize = array.getResourceId(R.styleable.UiKitPoster_subscriptionBadgeSize, R.style.UiKit_Components_Badge_Size_Medium)

            mHasImageTitle = array.getBoolean(R.styleable.UiKitPoster_hasImageTitle, false)
            val gravityString: String? = array.getString(R.styleable.UiKitPoster_image_title_gravity)
            val gravityStringRelative: String? = array.getString(R.styleable.UiKitPoster_image_title_gravityRelative)
            // Gravity is parsed only when both strings are given. Otherwise it stays 0
            // (Gravity.NO_GRAVITY), and addImageTitle then adds nothing.
            if (gravityString != null && gravityStringRelative != null) mImageTitleGravity = DsGravity.parseGravity(gravityString, gravityStringRelative)
            mImageTitleParentMarginBottom = array.getDimensionPixelSize(R.styleable.UiKitPoster_image_title_parentMarginBottom, 0)
            mImageTitleParentMarginLeft = array.getDimensionPixelSize(R.styleable.UiKitPoster_image_title_parentMarginLeft, 0)
            mImageTitleParentMarginRight = array.getDimensionPixelSize(R.styleable.UiKitPoster_image_title_parentMarginRight, 0)
            mImageTitlePercentWidth = array.getFloat(R.styleable.UiKitPoster_image_title_percentWidth, 100.0f)
            mImageTitlePercentHeight = array.getFloat(R.styleable.UiKitPoster_image_title_percentHeight, 100.0f)
            imageTitle = array.getDrawable(R.styleable.UiKitPoster_image_title)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            array.recycle()
        }

        // Children are created only now, after all mHas* flags are read, because init decides from
        // those flags which views to add. The setters below need those views, so the attribute
        // values were kept in locals until this point.
        init(context)

        setAgeRating(ageRating)
        setAmount(amount)
        setLocked(isLocked)
        setTextBadge(textBadge)

        image?.let { mImageView?.setImageDrawable(it) }
        imageTitle?.also { mImageTitle?.setImageDrawable(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height comes only from the width spec's size, whatever its mode; the incoming height
        // spec is ignored. For example, width 300 with mAspectHeightRatio 1.5 gives 450. When back
        // posters are shown, their offsetTop is added, so a 20 px offset makes 470.
        var height = (width.toFloat() * mAspectHeightRatio).toInt()
        if (mHasBackPosters && mBackPostersView != null) {
            height += mBackPostersView!!.offsetTop
        }
        // Both specs are forced to EXACTLY, so children sized MATCH_PARENT fill exactly the
        // computed box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Set age limit for a poster
     *
     * @param rating A valid age limit value, e.g. 0
     */
    fun setAgeRating(rating: Int) {
        // Needs both the flag and the view; otherwise the rating is dropped, not stored for later.
        if (mHasAgeBadge && mAgeRatingView != null) {
            mAgeRatingView?.setAgeRating(rating)
        }
    }

    /**
     * super.setAlpha is not called, so the poster's own alpha stays unchanged. Only the image, age
     * badge and text badge receive the value. A later setLocked or updateImageOpacity overwrites
     * these alphas.
     */
    override fun setAlpha(alpha: Float) {
        mImageView?.alpha = alpha
        if (mAgeRatingView != null) {
            mAgeRatingView!!.alpha = alpha
        }
        if (mTextBadgeView != null) {
            mTextBadgeView!!.alpha = alpha
        }
    }

    /**
     * Set amount
     *
     * @param value Number or -1 (no number)
     */
    fun setAmount(value: Int) {
        if (mHasAmountBadge && mAmountBadgeView != null) {
            mAmountBadgeView?.setAmountBadge(value)
        }
        // Hidden when the flag is off or the value is -1; any other value shows the badge.
        ViewUtils.setViewVisible(mAmountBadgeView, mHasAmountBadge && value != -1)
    }

    fun setAuxTextBadge(badgeText: CharSequence?) {
        if (mHasAuxTextBadge && mAuxTextBadgeView != null) {
            mAuxTextBadgeView?.text = badgeText
        }
        // Hidden when the flag is off or the text is null or empty.
        ViewUtils.setViewVisible(mAuxTextBadgeView, mHasAuxTextBadge && !TextUtils.isEmpty(badgeText))
    }

    fun setAuxTextBadgeStyle(@StyleRes style: Int) {
        if (mHasAuxTextBadge && mAuxTextBadgeView != null) {
            mAuxTextBadgeView?.setBadgeStyle(style)
        }
    }

    fun setBroadcastOverlayExtra(extra: String?) {
        if (mBroadcastOverlay != null) {
            mBroadcastOverlay?.setExtra(extra)
        }
    }

    fun setBroadcastOverlayTitle(title: String?) {
        if (mBroadcastOverlay != null) {
            mBroadcastOverlay?.setTitle(title)
        }
    }

    fun setChecked(checked: Boolean) {
        if (mSelectOverlayView != null) {
            mSelectOverlayView!!.setChecked(checked)
        }
    }

    /**
     * Set complete text.
     *
     * @param text Complete text.
     */
    fun setCompleteText(text: CharSequence?) {
        // Applies only while progress overlays are enabled; otherwise the caption is dropped.
        if (mHasProgressOverlay && mCompleteOverlayView != null) {
            mCompleteOverlayView!!.caption = text
        }
    }

    fun setCurrentContentOverlayHasCaption(hasCaption: Boolean) {
        // Current content setters act only while the flag is on and the overlay exists.
        if (mHasCurrentContentOverlay && mCurrentContentOverlay != null) {
            ViewUtils.setViewVisible(mCurrentContentOverlay!!.mTextView, hasCaption)
        }
    }

    fun setCurrentContentOverlayHasIcon(hasIcon: Boolean) {
        if (mHasCurrentContentOverlay && mCurrentContentOverlay != null) {
            ViewUtils.setViewVisible(mCurrentContentOverlay!!.mImageView, hasIcon)
        }
    }

    fun setCurrentContentOverlayText(title: CharSequence?) {
        if (mHasCurrentContentOverlay && mCurrentContentOverlay != null) {
            mCurrentContentOverlay!!.setCurrentContentText(title)
        }
    }

    /**
     * Make view to show/hide age badge.
     * Add to view hierarchy if not added.
     *
     * @param hasAgeBadge Whether to show age badge.
     */
    fun setHasAgeBadge(hasAgeBadge: Boolean) {
        // Passing false keeps any existing badge view in place, but setAgeRating ignores later
        // calls while the flag is off.
        mHasAgeBadge = hasAgeBadge
        if (hasAgeBadge && mAgeRatingView == null) {
            addAgeRatingView()
        }
    }

    /**
     * Make view to show/hide amount badge.
     * Add to view hierarchy if not added.
     *
     * @param hasAmountBadge Whether to show amount badge.
     */
    fun setHasAmountBadge(hasAmountBadge: Boolean) {
        // Passing false keeps the existing view, and setAmount then hides it.
        mHasAmountBadge = hasAmountBadge
        if (hasAmountBadge && mAmountBadgeView == null) {
            addAmountBadgeView()
        }
    }

    /**
     * Make view to show/hide aux text badge.
     * Add to view hierarchy if not added.
     *
     * @param hasAuxTextBadge Whether to show aux text badge.
     */
    fun setHasAuxTextBadge(hasAuxTextBadge: Boolean) {
        mHasAuxTextBadge = hasAuxTextBadge
        if (hasAuxTextBadge && mAuxTextBadgeView == null) {
            addAuxTextBadge()
        }
    }

    /**
     * Make view to show/hide back posters.
     * Add to view hierarchy if not added.
     *
     * @param hasBackPosters Whether to show back posters
     */
    fun setHasBackPosters(hasBackPosters: Boolean) {
        // Passing false keeps the existing back posters and image offset, but onMeasure stops
        // adding offsetTop to the height.
        mHasBackPosters = hasBackPosters
        if (hasBackPosters && mBackPostersView == null) {
            mBackPostersView = UiKitBackPosters(context).apply {
                // set back posters behind the image
                this@UiKitPoster.addView(this, 0, LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT))

                // Requires init to have run, so that mImageView exists and sits inside the
                // FrameLayout wrapper. Assigning the params back triggers a new layout with the
                // image pushed down by offsetTop.
                val imageParent = this@UiKitPoster.mImageView!!.parent as FrameLayout
                val params = imageParent.layoutParams as LayoutParams
                params.topMargin = offsetTop
                imageParent.layoutParams = params
            }
        }
    }

    /**
     * Make view to show/hide broadcast overlay.
     * Add to view hierarchy if not added.
     *
     * @param hasBroadcastOverlay Whether to show broadcast overlay.
     */
    fun setHasBroadcastOverlay(hasBroadcastOverlay: Boolean) {
        mHasBroadcastOverlay = hasBroadcastOverlay
        if (hasBroadcastOverlay && mBroadcastOverlay == null) {
            mBroadcastOverlay = UiKitBroadcastOverlay(context, null, 0).apply {
                this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
    }

    /**
     * Make view to show/hide current content overlay.
     * Add to view hierarchy if not added.
     *
     * @param hasCurrentContentOverlay Whether to show current content overlay
     */
    fun setHasCurrentContentOverlay(hasCurrentContentOverlay: Boolean) {
        // Unlike most other flags, false removes the overlay view, so enabling it again creates a
        // fresh one.
        mHasCurrentContentOverlay = hasCurrentContentOverlay
        if (hasCurrentContentOverlay) {
            if (mCurrentContentOverlay == null) {
                mCurrentContentOverlay = UiKitCurrentContentOverlay(context).apply {
                    this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }
                updateImageOpacity()
            }
        } else {
            mCurrentContentOverlay?.also {
                removeView(it)
                mCurrentContentOverlay = null
            }
            updateImageOpacity()
        }
    }

    /**
     * False removes the overlay view, and the image alpha is recomputed either way.
     */
    fun setHasFadedOverlay(hasFadedOverlay: Boolean) {
        mHasFadedOverlay = hasFadedOverlay
        if (hasFadedOverlay) {
            if (mFadedOverlayView == null) {
                mFadedOverlayView = ImageView(context)
                addView(mFadedOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                updateImageOpacity()
            }
        } else {
            mFadedOverlayView?.also {
                removeView(it)
                mFadedOverlayView = null
            }
            updateImageOpacity()
        }
    }

    /**
     * @param hasFlood enable flood progress overlay
     */
    fun setHasFloodProgressOverlay(hasFlood: Boolean) {
        if (mProgressOverlayView != null) {
            mProgressOverlayView?.setHasFlood(hasFlood)
        }
    }

    fun setHasImageTitle(hasImageTitle: Boolean) {
        mHasImageTitle = hasImageTitle
        if (hasImageTitle) {
            addImageTitle()
        }
    }

    /**
     * Make view to show/hide locked overlay.
     * Add to view hierarchy if not added.
     *
     * @param hasLockedOverlay Whether to show locked overlay.
     */
    fun setHasLockedOverlay(hasLockedOverlay: Boolean) {
        mHasLockedOverlay = hasLockedOverlay
        if (hasLockedOverlay && mLockedOverlay == null) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mLockedOverlay = UiKitLockedOverlay(context)
            addView(mLockedOverlay, params)
        }
    }

    /**
     * Make view to show/hide progress overlay.
     * Add to view hierarchy if not added.
     *
     * @param hasProgressOverlay Whether to show progress overlay.
     */
    fun setHasProgressOverlay(hasProgressOverlay: Boolean) {
        // Passing false keeps both views, but setProgress and setCompleteText ignore calls while
        // the flag is off.
        mHasProgressOverlay = hasProgressOverlay
        if (hasProgressOverlay) {
            if (mProgressOverlayView == null) {
                mProgressOverlayView = UiKitProgressOverlay(context, mRounding)
                mProgressOverlayView?.also {
                    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    ViewUtils.setViewVisible(it, false)
                }
            }
            // The complete overlay is checked separately, so a missing one is added even when the
            // progress view already exists.
            if (mCompleteOverlayView == null) {
                addCompleteOverlay()
            }
        }
    }

    /**
     * Make view to show/hide subscription badge.
     * Add to view hierarchy if not added.
     *
     * @param hasSubscriptionBadge Whether to show subscription badge.
     */
    fun setHasSubscriptionBadge(hasSubscriptionBadge: Boolean) {
        // addSubscriptionBadge itself skips creation when a badge already exists, so repeated true
        // calls add only one.
        mHasSubscriptionBadge = hasSubscriptionBadge
        if (hasSubscriptionBadge) {
            addSubscriptionBadge()
        }
    }

    /**
     * Make view to show/hide text badge.
     * Add to view hierarchy if not added.
     *
     * @param hasTextBadge Whether to show text badge.
     */
    fun setHasTextBadge(hasTextBadge: Boolean) {
        mHasTextBadge = hasTextBadge
        if (hasTextBadge && mTextBadgeView == null) {
            addTextBadge()
        }
    }

    /**
     * Make view to show/hide upcoming overlay.
     * Add to view hierarchy if not added.
     *
     * @param hasUpcomingOverlay Whether to show upcoming overlay
     */
    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        // False removes the overlay view, so the upcoming setters do nothing until it is enabled
        // again.
        mHasUpcomingOverlay = hasUpcomingOverlay
        if (hasUpcomingOverlay) {
            if (mUpcomingOverlayView == null) {
                mUpcomingOverlayView = UiKitUpcomingOverlay(context).apply {
                    this@UiKitPoster.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }
                updateImageOpacity()
            }
        } else {
            mUpcomingOverlayView?.also {
                removeView(it)
                mUpcomingOverlayView = null
            }
            updateImageOpacity()
        }
    }

    /**
     * Set locked state for a poster
     *
     * @param isLocked Whether lock overlay must be shown over the
     * poster
     */
    fun setLocked(isLocked: Boolean) {
        // Without a locked overlay this call does nothing; mIsLocked and all child alphas keep
        // their previous values. Unlocking resets each listed child to alpha 1.0.
        if (mHasLockedOverlay) {
            mIsLocked = isLocked
            ViewUtils.setViewVisible(mLockedOverlay, isLocked)
            // Called after mIsLocked is updated, because updateImageOpacity reads it.
            updateImageOpacity()

            if (mAgeRatingView != null) {
                mAgeRatingView!!.alpha = if (isLocked) mLockedAgeBadgeOpacity else 1.0f
            }

            if (mAmountBadgeView != null) {
                mAmountBadgeView!!.alpha = if (isLocked) mLockedAmountBadgeOpacity else 1.0f
            }

            if (mTextBadgeView != null) {
                mTextBadgeView!!.alpha = if (isLocked) mLockedTextBadgeOpacity else 1.0f
            }

            if (mBackPostersView != null) {
                mBackPostersView!!.alpha = if (isLocked) mLockedBackPostersOpacity else 1.0f
            }

            if (mProgressOverlayView != null) {
                mProgressOverlayView!!.alpha = if (isLocked) mLockedProgressOverlayOpacity else 1.0f
            }

            if (mCompleteOverlayView != null) {
                mCompleteOverlayView!!.alpha = if (isLocked) mLockedCompletedOverlayOpacity else 1.0f
            }

            if (mUpcomingOverlayView != null) {
                mUpcomingOverlayView!!.alpha = if (isLocked) mLockedUpcomingOverlayOpacity else 1.0f
            }

            if (mSelectOverlayView != null) {
                mSelectOverlayView!!.alpha = if (isLocked) mLockedSelectOverlayOpacity else 1.0f
            }
        }
    }

    /**
     * Set progress value.
     * 
     * @param value Progress in percent. If value is in range (0,100), progress
     * overlay is shown. If it is 100 or more, complete overlay is shown.
     */
    fun setProgress(value: Int) {
        if (mHasProgressOverlay) {
            // Values outside 1 to 99 are still passed to the progress view even though it is
            // hidden.
            mProgressOverlayView?.setProgress(value)

            // Progress shows only for 1 to 99, and complete only for 100 or more. For example, 50
            // shows progress only, 100 shows complete only, and 0 or a negative value hides both.
            ViewUtils.setViewVisible(mProgressOverlayView, value in 1..99)

            ViewUtils.setViewVisible(mCompleteOverlayView, value >= 100)
        }
    }

    /**
     * Set the select overlay style.
     * If 0 passed, no select overlay is added.
     *
     * @param style A style resource to apply.
     */
    fun setSelectOverlayStyle(style: Int) {
        // Style 0 disables the overlay. A non-zero style only takes effect when no select overlay
        // exists yet; an existing one keeps its style.
        mSelectOverlayStyle = style
        mHasSelectOverlay = style != 0
        if (mHasSelectOverlay && (mSelectOverlayView == null)) {
            addSelectOverlay()
        }
    }

    fun setSelectOverlayCaption(caption: String?) {
        if (mSelectOverlayView != null) {
            mSelectOverlayView!!.setCaptionText(caption)
        }
    }

    fun setSelectOverlayCaption(@StringRes caption: Int) {
        if (mSelectOverlayView != null) {
            mSelectOverlayView!!.setCaptionText(caption)
        }
    }

    fun setSubscriptionBadgeSize(@StyleRes badgeSize: Int) {
        // Applies only while the subscription badge flag is on and the badge exists.
        if (mHasSubscriptionBadge && mSubscriptionBadge != null) {
            mSubscriptionBadge?.setSize(badgeSize)
        }
    }

    /**
     * Set text for text badge
     *
     * @param badgeText Text badge text.
     */
    fun setTextBadge(badgeText: CharSequence?) {
        if (mHasTextBadge && mTextBadgeView != null) {
            mTextBadgeView?.text = badgeText
        }
        // Hidden when the flag is off or the text is null or empty.
        ViewUtils.setViewVisible(mTextBadgeView, mHasTextBadge && !TextUtils.isEmpty(badgeText))
    }

    /**
     * Set text badge's style.
     *
     * @param style A style resource to apply.
     */
    fun setTextBadgeStyle(@StyleRes style: Int) {
        if (mHasTextBadge && mTextBadgeView != null) {
            mTextBadgeView?.setBadgeStyle(style)
        }
    }

    /**
     * Sets upcoming subtitle.
     *
     * @param subtitle Upcoming subtitle.
     */
    fun setUpcomingSubtitle(subtitle: CharSequence?) {
        // Upcoming setters act only while the flag is on and the overlay exists; otherwise the
        // value is dropped.
        if (mHasUpcomingOverlay && mUpcomingOverlayView != null) {
            mUpcomingOverlayView!!.subtitle = subtitle
        }
    }

    /**
     * Sets upcoming title.
     *
     * @param title Upcoming title.
     */
    fun setUpcomingTitle(title: CharSequence?) {
        if (mHasUpcomingOverlay && mUpcomingOverlayView != null) {
            mUpcomingOverlayView!!.title = title
        }
    }

    /**
     * Sets upcoming type, see [UiKitUpcomingOverlay.Type].
     *
     * @param type @see [UiKitUpcomingOverlay.Type].
     */
    fun setUpcomingType(type: UiKitUpcomingOverlay.Type?) {
        // A null type keeps the overlay's current type.
        if (mHasUpcomingOverlay && mUpcomingOverlayView != null && type != null) {
            mUpcomingOverlayView!!.type = type
        }
    }

    /**
     * Does nothing unless the title view already exists.
     */
    fun setImageTitle(drawable: Drawable?) {
        if (mImageTitle != null) {
            addImageTitle()
            mImageTitle?.setImageDrawable(drawable)
        }
    }

    /**
     * Does nothing unless the title view already exists.
     */
    fun setImageTitle(@DrawableRes drawableRes: Int) {
        if (mImageTitle != null) {
            addImageTitle()
            mImageTitle?.setImageResource(drawableRes)
        }
    }

    /**
     * Precedence is locked, then upcoming, then faded, then fully opaque. A poster both locked and
     * upcoming uses mLockedImageOpacity. mImageView must already exist, which is only after init.
     */
    fun updateImageOpacity() {
        mImageView!!.alpha = when {
            mIsLocked -> mLockedImageOpacity
            mHasUpcomingOverlay -> mUpcomingImageOpacity
            mHasFadedOverlay -> mFadedImageOpacity
            else -> 1f
        }
    }
}
