/*
 * Builds a vertical poster tile: a poster area (regular poster, a no-photo person placeholder or a
 * poster plate) above a text section with an optional icon-and-title row, a second title and a
 * status line. Styling comes from three generated style readers and a TypedArray.
 * initWithAttributes fills the layout flags and paddings first and only then calls init, because
 * init decides from those fields which child views exist. Per-state colors are kept as three rows
 * (available, locked, upcoming) picked by getCurrentContentState().ordinal. setLocked,
 * setHasUpcomingOverlay and drawableStateChanged re-apply colors, text-section background, opacity
 * and the title icon from these rows.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.TextUtils.TruncateAt
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import java.util.regex.Pattern
import ru.valvonex.dskt.generated.group.DsSlimPosterBlock
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.generated.stylereaders.slimPosterBlock.UiKitSlimPosterBlockCommonFieldsStyleReader
import ru.valvonex.uikit.generated.stylereaders.slimPosterBlock.UiKitSlimPosterBlockStatusStyleReader
import ru.valvonex.uikit.generated.stylereaders.slimPosterBlock.UiKitSlimPosterBlockTypeStyleReader
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

/**
 * mPosterView, mTitleView, mSubtitleView, mIsLocked, mHasUpcomingOverlay, mAnimationDurations and
 * STATES are not declared in this class; they are inherited and are assigned or read here.
 */
class UiKitSlimPosterBlock : UiKitBasePosterBlock {
    /**
     * Three color keys in the order available, locked, upcoming, indexed by
     * getCurrentContentState().ordinal in applyTitleIcon; set by init, so reading it before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mTitleIconColorKeys: Array<SoleaColors>
    private lateinit var mTextLayout: LinearLayout
    /**
     * Created when the object is built, so initWithAttributes can set its badge, composition and
     * size before init adds it to the layout.
     */
    private val mPosterPlateView: UiKitPosterPlate = UiKitPosterPlate(getContext())
    /**
     * These three flags are defaults for a block built without attributes: a title and a status
     * line, no second title. init reads them to decide which text views to create.
     */
    private var mHasTitle = true
    private var mHasSecondTitle = false
    private var mHasSubtitle = true

    /**
     * Passed to UiKitPoster in init; initWithAttributes replaces it from the type reader, keeping
     * this default when that reader reports 0.
     */
    @StyleRes
    private var mPosterType: Int = 2132019875
    /**
     * Style handed to setSubtitleStyle in init to build the status color rows.
     */
    private var mStatusType: Int = 2132020101

    /**
     * Added to mTextPaddingTop to form the text section's top padding, e.g. offset 4 and pad 8
     * give a top padding of 12.
     */
    private var mTextMarginTop: Int = 0
    private var mTextPaddingX: Int = 0
    private var mTextPaddingTop: Int = 0
    private var mTextPaddingBottom: Int = 0
    /**
     * Alpha per content state for title (also applied to the title icon), second title and status;
     * updateTextOpacity picks one triple.
     */
    private var mAvailableTitleOpacity = 1.0f
    private var mAvailableSecondTitleOpacity = 1.0f
    private var mAvailableExtraOpacity = 1.0f
    private var mLockedTitleOpacity = 1.0f
    private var mLockedSecondTitleOpacity = 1.0f
    private var mLockedExtraOpacity = 1.0f
    private var mUpcomingTitleOpacity = 1.0f
    private var mUpcomingSecondTitleOpacity = 1.0f
    private var mUpcomingExtraOpacity = 1.0f
    /**
     * When false, setLocked leaves text opacity alone and does not use mAppliedLocked.
     */
    private var mHasLockedOverlay = false
    private var mSelectOverlayStyle = 0
    private var mHasTextBadge = false
    private var mHasAuxTextBadge = false
    private var mNoPhotoPersonPoster: UiKitNoPhotoPersonPoster? = null
    private var mSecondTitleView: UiKitTextView? = null

    private var mTitleIconView: AppCompatImageView? = null

    //  Switches the title to marquee scrolling
    private val mTickerRunnable: Runnable = Runnable { applyMarquee(this) }
    private var mUseNoPhotoPersonPoster = false
    private var mNoPhotoPersonPosterStyleId = 2132019325
    /**
     * Last locked value whose opacity was applied; null until the first setLocked call with a
     * locked overlay, so that first call is never skipped.
     */
    private var mAppliedLocked: Boolean? = null


    /**
     * Each of these holds three rows (available, locked, upcoming) of four colors, or stays null
     * when the matching text view is not created.
     */
    private var mTitleTextColorsForState: Array<IntArray?>? = null
    private var mSecondTitleTextColorsForState: Array<IntArray?>? = null
    private var mTextSectionFillColorsForState: Array<IntArray?>? = null
    private var mStatusTextColorsForState: Array<IntArray?>? = null

    //  StyleRes for slim poster status
    @StyleRes
    @Volatile
    private var mIconStatusResId: Int = -1

    /**
     * All three readers get the same attrs, defStyleAttr and defStyleRes as the constructor that
     * created them.
     */
    private val mCommonAttrs: UiKitSlimPosterBlockCommonFieldsStyleReader
    private val mStatusAttrs: UiKitSlimPosterBlockStatusStyleReader
    private val mTypeAttrs: UiKitSlimPosterBlockTypeStyleReader


    /**
     * Without attributes, init runs directly with the field defaults.
     */
    @Suppress("unused")
    constructor(context: Context) : super(context) {
        mCommonAttrs = UiKitSlimPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(null, 0, 0)

        mStatusAttrs = UiKitSlimPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(null, 0, 0)

        mTypeAttrs = UiKitSlimPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(null, 0, 0)

        init(context)
    }

    /**
     * init is not called here; initWithAttributes calls it after reading the attributes.
     */
    @Suppress("unused")
    constructor(context: Context, @Nullable attrs: AttributeSet?) : super(context, attrs) {
        mCommonAttrs = UiKitSlimPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(attrs, 0, 0)

        mStatusAttrs = UiKitSlimPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(attrs, 0, 0)

        mTypeAttrs = UiKitSlimPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, 0, 0)

        if (attrs != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitSlimPosterBlock))
        }
    }

    @Suppress("unused")
    constructor(context: Context, @Nullable attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mCommonAttrs = UiKitSlimPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(attrs, defStyleAttr, 0)

        mStatusAttrs = UiKitSlimPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(attrs, defStyleAttr, 0)

        mTypeAttrs = UiKitSlimPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(attrs, defStyleAttr, 0)

        if (attrs != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitSlimPosterBlock, defStyleAttr, 0))
        }
    }

    /**
     * The one style id is the defStyleRes for all three readers, the style for
     * obtainStyledAttributes and the first mIconStatusResId. A zero id skips attribute reading.
     * When a title row exists, setIconStatus in initWithAttributes later replaces mIconStatusResId
     * unless the attribute resolves to -1.
     */
    @Suppress("unused")
    constructor(context: Context, @StyleRes iconStatusResId: Int) : super(context) {
        mCommonAttrs = UiKitSlimPosterBlockCommonFieldsStyleReader(context)
        mCommonAttrs.initialize(null, 0, iconStatusResId)

        mStatusAttrs = UiKitSlimPosterBlockStatusStyleReader(context)
        mStatusAttrs.initialize(null, 0, iconStatusResId)

        mTypeAttrs = UiKitSlimPosterBlockTypeStyleReader(context)
        mTypeAttrs.initialize(null, 0, iconStatusResId)

        mIconStatusResId = iconStatusResId
        if (iconStatusResId != 0) {
            initWithAttributes(context, context.obtainStyledAttributes(mIconStatusResId, R.styleable.UiKitSlimPosterBlock))
        }
    }

    /**
     * Does nothing when no title row was built. Otherwise the icon is hidden first, and only a
     * status that has a title icon with data other than NOTHING gets it applied again.
     */
    fun applyTitleIcon() {
        val titleIconView = mTitleIconView ?: return

        // Reset first, so a status without an icon leaves no image from an earlier status on
        // screen.
        titleIconView.visibility = GONE
        // Only two style ids map to an icon status; every other id, including -1 and 0, maps to
        // None.
        val iconStatus = when (mIconStatusResId) {
            2132020097 -> DsSlimPosterBlock.IconStatus.Playing
            2132020096 -> DsSlimPosterBlock.IconStatus.Paused
            else -> DsSlimPosterBlock.IconStatus.None
        }

        if (iconStatus.hasTitleIcon) {
            val titleIconData = iconStatus.titleIconData
            if (titleIconData == SoleaTypedItem.NOTHING) {
                return
            }
            val state = getCurrentContentState()
            // Same ordinal indexing as the color rows, so an available content state takes the
            // first key and a locked state the second.
            val color = mTitleIconColorKeys[state.ordinal]

            applySoleaItem(titleIconView, SoleaItem(titleIconData, color), true)
        }
    }

    /**
     * Colors are chosen per content state, so they are re-applied on every drawable state change
     * to follow the state rows.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        setTextColor(mTitleTextColorsForState, mTitleView, "title", true)
        setTextColor(mSecondTitleTextColorsForState, mSecondTitleView, "secondTitle", true)
        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false)
    }

    fun getPosterPlateImageView(): ImageView {
        return mPosterPlateView.imageView
    }

    /**
     * Throws NullPointerException when the poster has no text badge view.
     */
    fun getTextBadge(): UiKitTextBadge {
        return mPosterView.getTextBadgeView()!!
    }

    /** The same text badge as a property, as Kotlin callers read it (getTextBadge() stays for the others). */
    @get:JvmName("textBadge")
    val textBadge: UiKitTextBadge
        get() = getTextBadge()

    /**
     * Builds the child views in a fixed order: poster, no-photo placeholder, poster plate, then
     * the text section. It reads mHasTitle, mHasSecondTitle, mHasSubtitle, mPosterType,
     * mStatusType and the paddings, so those must be set before the call.
     */
    private fun init(context: Context) {
        orientation = VERTICAL

        val titleIconKeys: Array<SoleaColors> = arrayOf(
            soleaColorOf(mCommonAttrs.availableTitleIconColorKey),
            soleaColorOf(mCommonAttrs.lockedTitleIconColorKey),
            soleaColorOf(mCommonAttrs.upcomingTitleIconColorKey),
        )

        // Same layout as the color rows: the focused value fills the first two slots, then
        // pressed, then idle, matching position by position the STATES list used with
        // generateStateList.
        val animationDurations = intArrayOf(
            mCommonAttrs.focusedTransitionDuration,
            mCommonAttrs.focusedTransitionDuration,
            mCommonAttrs.pressedTransitionDuration,
            mCommonAttrs.idleTransitionDuration
        )

        mAvailableTitleOpacity = mCommonAttrs.availableTitleOpacity
        mAvailableSecondTitleOpacity = mCommonAttrs.availableSecondTitleOpacity
        mAvailableExtraOpacity = mCommonAttrs.availableExtraOpacity
        mLockedTitleOpacity = mCommonAttrs.lockedTitleOpacity
        mLockedSecondTitleOpacity = mCommonAttrs.lockedSecondTitleOpacity
        mLockedExtraOpacity = mCommonAttrs.lockedExtraOpacity
        mUpcomingTitleOpacity = mCommonAttrs.upcomingTitleOpacity
        mUpcomingSecondTitleOpacity = mCommonAttrs.upcomingSecondTitleOpacity
        mUpcomingExtraOpacity = mCommonAttrs.upcomingExtraOpacity

        mAnimationDurations = animationDurations
        mTitleIconColorKeys = titleIconKeys

        // Poster
        mPosterView = UiKitPoster(getContext(), mPosterType)
        // Lets the poster take the block's pressed, focused and selected states, so its overlays
        // react with the block.
        mPosterView.setDuplicateParentStateEnabled(true)
        addView(mPosterView, LayoutParams(MATCH_PARENT, MATCH_PARENT))

        //  No poster placeholder
        mNoPhotoPersonPoster = UiKitNoPhotoPersonPoster(getContext(), mNoPhotoPersonPosterStyleId)
        addView(mNoPhotoPersonPoster, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The placeholder starts hidden; setUseNoPhotoPersonPoster switches between it and the
        // poster.
        mNoPhotoPersonPoster!!.visibility = GONE

        // Poster plate
        mPosterPlateView.apply {
            // The qualified receiver is needed because inside apply a bare addView would call the
            // plate's own addView.
            this@UiKitSlimPosterBlock.addView(this, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            visibility = GONE
            // Children of the plate may draw outside its bounds.
            clipChildren = false
        }

        // Texts container
        mTextLayout = LinearLayout(getContext())
        // The text section and its children take the block's state so the state-list background
        // and colors follow focus and press.
        mTextLayout.isDuplicateParentStateEnabled = true
        mTextLayout.orientation = VERTICAL

        // Must be assigned before the text section background below, which dereferences
        // mTextSectionFillColorsForState with !!.
        val sectionFillColors = arrayOfNulls<IntArray>(3)

        // Focused is repeated to fill the first two slots, as in the animation durations.
        sectionFillColors[0] = intArrayOf(
            mCommonAttrs.availableFocusedTextSectionFillColor,
            mCommonAttrs.availableFocusedTextSectionFillColor,
            mCommonAttrs.availablePressedTextSectionFillColor,
            mCommonAttrs.availableIdleTextSectionFillColor
        )
        sectionFillColors[1] = intArrayOf(
            mCommonAttrs.lockedFocusedTextSectionFillColor,
            mCommonAttrs.lockedFocusedTextSectionFillColor,
            mCommonAttrs.lockedPressedTextSectionFillColor,
            mCommonAttrs.lockedIdleTextSectionFillColor
        )
        sectionFillColors[2] = intArrayOf(
            mCommonAttrs.upcomingFocusedTextSectionFillColor,
            mCommonAttrs.upcomingFocusedTextSectionFillColor,
            mCommonAttrs.upcomingPressedTextSectionFillColor,
            mCommonAttrs.upcomingIdleTextSectionFillColor
        )
        mTextSectionFillColorsForState = sectionFillColors

        // Only the current content state's row feeds the state list; setLocked and
        // setHasUpcomingOverlay rebuild it when the state changes.
        val defaultState = getCurrentContentState()
        val textSectionColors = mTextSectionFillColorsForState!![defaultState.ordinal]
        val stateListDrawable = ViewStateHelper.generateStateList(0, 0, STATES, textSectionColors!!, 0)
        mTextLayout.background = stateListDrawable

        // The same horizontal padding is used on both sides.
        mTextLayout.setPadding(mTextPaddingX, mTextPaddingTop + mTextMarginTop, mTextPaddingX, mTextPaddingBottom)

        // Title
        if (mHasTitle) {
            // Horizontal row: optional icon on the left, title filling the rest.
            val row = LinearLayout(getContext())
            row.isDuplicateParentStateEnabled = true
            row.orientation = HORIZONTAL

            mTitleIconView = AppCompatImageView(getContext())
            val iconView = mTitleIconView!!

            iconView.isDuplicateParentStateEnabled = true
            // At build time only upcoming or available opacity is chosen; locked opacity arrives
            // through setLocked.
            iconView.setAlpha(if (mHasUpcomingOverlay) mUpcomingTitleOpacity else mAvailableTitleOpacity)
            iconView.visibility = GONE

            row.addView(
                iconView,
                LinearLayout.LayoutParams(mCommonAttrs.titleIconSize, mCommonAttrs.titleIconSize).apply() {
                    // Moves the icon down by titleIconShiftY and keeps titleIconOffsetRight of
                    // space before the title.
                    topMargin = mCommonAttrs.titleIconShiftY
                    rightMargin = mCommonAttrs.titleIconOffsetRight
                }
            )

            val titleView = UiKitTextView(getContext(), mCommonAttrs.titleTypo)
            mTitleView = titleView
            val titleTextView = mTitleView!!
            titleTextView.isDuplicateParentStateEnabled = true
            titleTextView.setAlpha(if (mHasUpcomingOverlay) mUpcomingTitleOpacity else mAvailableTitleOpacity)
            // Text beyond titleLineCountMax lines ends in an ellipsis.
            UiKitUtils.setTextMaxLines(titleTextView, mCommonAttrs.titleLineCountMax)
            titleTextView.ellipsize = TruncateAt.END

            // Used with a zero width below, so the title takes all row width the icon leaves.
            val widthWeight = 1.0F
            val titleTextColors = arrayOfNulls<IntArray>(3)

            titleTextColors[0] = intArrayOf(
                mCommonAttrs.availableFocusedTitleTextColor,
                mCommonAttrs.availableFocusedTitleTextColor,
                mCommonAttrs.availablePressedTitleTextColor,
                mCommonAttrs.availableIdleTitleTextColor
            )
            titleTextColors[1] = intArrayOf(
                mCommonAttrs.lockedFocusedTitleTextColor,
                mCommonAttrs.lockedFocusedTitleTextColor,
                mCommonAttrs.lockedPressedTitleTextColor,
                mCommonAttrs.lockedIdleTitleTextColor
            )
            titleTextColors[2] = intArrayOf(
                mCommonAttrs.upcomingFocusedTitleTextColor,
                mCommonAttrs.upcomingFocusedTitleTextColor,
                mCommonAttrs.upcomingPressedTitleTextColor,
                mCommonAttrs.upcomingIdleTitleTextColor
            )

            // Stored so later state changes can re-apply colors from these rows.
            mTitleTextColorsForState = titleTextColors
            setTextColor(titleTextColors, mTitleView, "title", true)

            row.addView(mTitleView, LinearLayout.LayoutParams(0, WRAP_CONTENT, widthWeight))
            mTextLayout.addView(row, MATCH_PARENT, WRAP_CONTENT)
        }

        // Second Tittle (for additional text)
        if (mHasSecondTitle) {
            // Created only for types whose reader sets hasSecondTitle; setSecondTitle and
            // setTextOpacity rely on it existing when the flag is true.
            mSecondTitleView = UiKitTextView(getContext(), mCommonAttrs.secondTitleTypo)
            val secondTitleTextView = mSecondTitleView!!

            secondTitleTextView.isDuplicateParentStateEnabled = true
            secondTitleTextView.setAlpha(if (mHasUpcomingOverlay) mUpcomingSecondTitleOpacity else mAvailableSecondTitleOpacity)

            UiKitUtils.setTextMaxLines(secondTitleTextView, mCommonAttrs.secondTitleLineCountMax)
            secondTitleTextView.ellipsize = TruncateAt.END

            val titleTextColors = arrayOfNulls<IntArray>(3)

            titleTextColors[0] = intArrayOf(
                mCommonAttrs.availableFocusedSecondTitleTextColor,
                mCommonAttrs.availableFocusedSecondTitleTextColor,
                mCommonAttrs.availablePressedSecondTitleTextColor,
                mCommonAttrs.availableIdleSecondTitleTextColor
            )
            titleTextColors[1] = intArrayOf(
                mCommonAttrs.lockedFocusedSecondTitleTextColor,
                mCommonAttrs.lockedFocusedSecondTitleTextColor,
                mCommonAttrs.lockedPressedSecondTitleTextColor,
                mCommonAttrs.lockedIdleSecondTitleTextColor
            )
            titleTextColors[2] = intArrayOf(
                mCommonAttrs.upcomingFocusedSecondTitleTextColor,
                mCommonAttrs.upcomingFocusedSecondTitleTextColor,
                mCommonAttrs.upcomingPressedSecondTitleTextColor,
                mCommonAttrs.upcomingIdleSecondTitleTextColor
            )

            mSecondTitleTextColorsForState = titleTextColors
            // Colors are applied right after the view joins the text section.
            mTextLayout.addView(secondTitleTextView, MATCH_PARENT, WRAP_CONTENT)
            setTextColor(titleTextColors, mSecondTitleView, "secondTitle", true)
        }

        // Status
        if (mHasSubtitle) {
            // Status line uses the extraTypo style and the extra opacity values.
            mSubtitleView = UiKitStatus(getContext(), mCommonAttrs.extraTypo)

            val statusTextView = mSubtitleView!!
            statusTextView.isDuplicateParentStateEnabled = true
            statusTextView.setAlpha(if (mHasUpcomingOverlay) mUpcomingExtraOpacity else mAvailableExtraOpacity)

            UiKitUtils.setTextMaxLines(statusTextView, mCommonAttrs.extraLineCountMax)
            statusTextView.ellipsize = TruncateAt.END
            // Builds mStatusTextColorsForState from mStatusType and applies it.
            setSubtitleStyle(mStatusType)

            mTextLayout.addView(mSubtitleView, MATCH_PARENT, WRAP_CONTENT)
        }

        // Text section goes last, so it sits below the poster area in the vertical layout.
        addView(mTextLayout, MATCH_PARENT, WRAP_CONTENT)
        // Both off, so children that extend past the block's bounds or padding are still drawn.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Reads every attribute into locals and fields, recycles the array, calls init, then pushes
     * the values through the public setters, which need the views init created. Numeric indices
     * are positions in R.styleable.UiKitSlimPosterBlock and must follow that array's order.
     */
    private fun initWithAttributes(context: Context, a: TypedArray) {
        val title: String?
        val secondTitle: String?
        val status: String?
        val posterBackground: Drawable?
        val poster: Drawable?
        val showChecked: Boolean
        val progressPercents: Int
        val ageRating: Int
        val amountBadge: Int
        val textBadge: String?
        val textBadgeStyle: Int
        val auxTextBadge: String?
        val auxTextBadgeStyle: Int
        val locked: Boolean
        val iconStatusType: Int
        val usePosterPlate: Boolean

        val isHasAgeBadge: Boolean
        val hasAmountBadge: Boolean
        val hasBackPosters: Boolean
        val hasCurrentContentOverlay: Boolean
        val touchUi: Boolean
        val hasProgressOverlay: Boolean
        val hasFloodProgressOverlay: Boolean
        val hasBroadcastOverlay: Boolean

        val upcomingTitle: CharSequence?
        val upcomingSubtitle: CharSequence?
        val currentContentText: CharSequence?
        try {
            title = a.getString(56)
            secondTitle = a.getString(46)
            status = a.getString(49)
            posterBackground = a.getDrawable(30)
            poster = a.getDrawable(29)
            progressPercents = a.getInteger(45, 0)
            // Both default to -1 when the attribute is absent.
            ageRating = a.getInteger(0, -1)
            amountBadge = a.getInteger(1, -1)
            textBadge = a.getString(50)
            // The same badge text reaches the plate here and the poster later through
            // setTextBadge.
            mPosterPlateView.setTextBadge(textBadge)
            textBadgeStyle = a.getResourceId(51, 0)
            auxTextBadge = a.getString(2)
            auxTextBadgeStyle = a.getResourceId(3, 0)
            locked = a.getBoolean(31, false)
            showChecked = a.getBoolean(9, false)
            // Defaults to a style resource, so setIconStatus receives -1 only when the attribute
            // holds it.
            iconStatusType = a.getResourceId(28, R.style.ui_kit_slim_poster_block_icon_status_type)
            mUseNoPhotoPersonPoster = a.getBoolean(65, false)
            // Read before init, which builds the placeholder with this style.
            mNoPhotoPersonPosterStyleId = a.getResourceId(37, 2132019325)
            // Applied after init, which creates the poster view.
            usePosterPlate = a.getBoolean(66, false)
            // Possible before init because the plate view already exists.
            setPosterPlateComposition(a.getResourceId(38, 2132019820))
            setPosterPlateSize(a.getResourceId(39, 2132019825))

            //  styles
            mPosterType = if (mTypeAttrs.posterType == 0) 2132019875 else mTypeAttrs.posterType
            // Only the poster type falls back when the reader reports 0; the status style comes
            // straight from the attribute.
            mStatusType = a.getResourceId(48, 2132020101)
            mHasTitle = mTypeAttrs.hasTitle
            // Title and second title flags come from the type reader, the status flag from the
            // attribute array.
            mHasSubtitle = a.getBoolean(23, true)
            mHasSecondTitle = mTypeAttrs.hasSecondTitle
            mTextMarginTop = mTypeAttrs.textSectionOffsetTop

            mTextPaddingX = mTypeAttrs.textSectionPadX
            mTextPaddingTop = mTypeAttrs.textSectionPadTop
            mTextPaddingBottom = mTypeAttrs.textSectionPadBottom

            isHasAgeBadge = a.getBoolean(13, false)
            hasAmountBadge = a.getBoolean(14, false)
            mHasTextBadge = a.getBoolean(24, false)
            mHasAuxTextBadge = a.getBoolean(15, false)

            mHasLockedOverlay = a.getBoolean(20, false)
            hasBackPosters = a.getBoolean(16, false)
            hasProgressOverlay = a.getBoolean(21, false)
            hasFloodProgressOverlay = a.getBoolean(19, false)
            mHasUpcomingOverlay = a.getBoolean(27, false)
            mSelectOverlayStyle = a.getResourceId(47, 0)

            upcomingTitle = a.getText(63)
            upcomingSubtitle = a.getText(62)

            touchUi = UiKitUtils.isTouchUi(context)
            hasCurrentContentOverlay = a.getBoolean(18, false)
            currentContentText = a.getText(12)
            hasBroadcastOverlay = a.getBoolean(17, false)
        } finally {
            // Recycled in finally so the array is returned even when a getter throws; nothing
            // reads it after this.
            a.recycle()
        }

        // Must follow the attribute block, since the view tree depends on the flags just read.
        init(context)
        mPosterView.setHasAgeBadge(isHasAgeBadge)
        mPosterView.setHasAmountBadge(hasAmountBadge)
        mPosterView.setHasBackPosters(hasBackPosters)
        mPosterView.setHasLockedOverlay(mHasLockedOverlay)

        mPosterView.setHasCurrentContentOverlay(hasCurrentContentOverlay)
        mPosterView.setHasProgressOverlay(hasProgressOverlay)
        mPosterView.setHasFloodProgressOverlay(hasFloodProgressOverlay)

        mPosterView.setHasUpcomingOverlay(mHasUpcomingOverlay)
        mPosterView.setHasTextBadge(mHasTextBadge)
        mPosterView.setHasAuxTextBadge(mHasAuxTextBadge)
        mPosterView.setHasBroadcastOverlay(hasBroadcastOverlay)
        mPosterView.setSelectOverlayStyle(mSelectOverlayStyle)

        // getImageView() may return null, in which case background and image are skipped.
        if (posterBackground != null) mPosterView.getImageView()?.setBackground(posterBackground)
        if (poster != null) mPosterView.getImageView()?.setImageDrawable(poster)

        // These setters ignore their input for text views the type leaves out.
        setTitle(title)
        setSecondTitle(secondTitle)
        setSubtitle(status)
        setProgress(progressPercents)
        setAgeRating(ageRating)

        setAmountBadge(amountBadge)
        setTextBadge(textBadge)
        setTextBadgeStyle(textBadgeStyle)
        setAuxTextBadge(auxTextBadge)
        setAuxTextBadgeStyle(auxTextBadgeStyle)
        setLocked(locked)
        setChecked(showChecked)
        // Applied after the poster flags, so the placeholder choice is last to set poster
        // visibility before the plate check.
        setUseNoPhotoPersonPoster(mUseNoPhotoPersonPoster)
        // Only a plate is applied here: init already shows the poster, and setUsePosterPlate(false)
        // would show it over the no-photo placeholder.
        if (usePosterPlate) setUsePosterPlate(true)


        // Called again after setLocked so opacity, colors and the title icon reflect both flags.
        setHasUpcomingOverlay(mHasUpcomingOverlay)
        setUpcomingTitle(upcomingTitle)
        setUpcomingSubtitle(upcomingSubtitle)

        setCurrentContentText(currentContentText)
        // Runs after setLocked, so the icon color uses the final content state.
        setIconStatus(iconStatusType)

        // The click transformer is attached only on touch UIs; elsewhere any touch listener is
        // cleared.
        setOnTouchListener(if (touchUi) UiKitClickTransformer() else null)
    }

    /**
     * True when either badge flag from the attributes is set.
     */
    override fun isHasTextBadges(): Boolean {
        return mHasTextBadge || mHasAuxTextBadge
    }

    fun setBroadcastOverlayExtra(currentProgramExtra: String?) {
        mPosterView.setBroadcastOverlayExtra(currentProgramExtra)
    }

    fun setBroadcastOverlayTitle(currentChannelTitle: String?) {
        mPosterView.setBroadcastOverlayTitle(currentChannelTitle)
    }

    fun setChecked(checked: Boolean) {
        mPosterView.setChecked(checked)
    }

    fun setHasBroadcastOverlay(hasBroadcastOverlay: Boolean) {
        mPosterView.setHasBroadcastOverlay(hasBroadcastOverlay)
    }

    fun setHasTextBadge(hasTextBadge: Boolean) {
        mPosterView.setHasTextBadge(hasTextBadge)
    }

    /**
     * Locked takes precedence in updateTextOpacity, so on a locked block this keeps locked
     * opacity. Colors, background and icon are rebuilt for the new state.
     */
    fun setHasUpcomingOverlay(hasUpcomingOverlay: Boolean) {
        mHasUpcomingOverlay = hasUpcomingOverlay
        mPosterView.setHasUpcomingOverlay(hasUpcomingOverlay)
        updateTextOpacity(mIsLocked, mHasUpcomingOverlay)

        setTextColor(mTitleTextColorsForState, mTitleView, "title", true)

        setTextColor(mSecondTitleTextColorsForState, mSecondTitleView, "secondTitle", true)

        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false)

        val state = getCurrentContentState()
        val textSectionColors = mTextSectionFillColorsForState!![state.ordinal]
        val stateListDrawable = ViewStateHelper.generateStateList(0, 0, STATES, textSectionColors!!, 0)
        mTextLayout.background = stateListDrawable

        applyTitleIcon()
    }

    /**
     * Ignored when no title row exists or for -1; any other id is stored and mapped in
     * applyTitleIcon, unknown ids hiding the icon.
     */
    fun setIconStatus(@StyleRes iconStatus: Int) {
        if (mTitleIconView == null) {
            return
        }
        if (iconStatus == -1) {
            return
        }
        mIconStatusResId = iconStatus

        applyTitleIcon()
    }

    /**
     * With a locked overlay, repeating the last applied value returns right after super.setLocked,
     * skipping the color, background and icon refresh. E.g. setLocked(true) twice runs the refresh
     * only once. Without the overlay, opacity is untouched but colors still refresh on every call.
     */
    override fun setLocked(locked: Boolean) {
        super.setLocked(locked)
        if (mHasLockedOverlay) {
            val lastLocked = mAppliedLocked
            if (lastLocked != null && lastLocked == locked) {
                return
            }

            mAppliedLocked = locked
            updateTextOpacity(locked, mHasUpcomingOverlay)
        }

        // Colors and background are re-picked because the content state may have changed with the
        // lock.
        setTextColor(mTitleTextColorsForState, mTitleView, "title", true)

        setTextColor(mSecondTitleTextColorsForState, mSecondTitleView, "secondTitle", true)

        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false)

        val state = getCurrentContentState()
        val textSectionColors = mTextSectionFillColorsForState!![state.ordinal]
        val stateListDrawable = ViewStateHelper.generateStateList(0, 0, STATES, textSectionColors!!, 0)
        mTextLayout.background = stateListDrawable

        applyTitleIcon()
    }

    fun setPosterAlpha(alpha: Float) {
        mPosterView.setAlpha(alpha)
    }

    /**
     * Stored on the plate; it takes effect when the plate is shown through setUsePosterPlate.
     */
    fun setPosterPlateComposition(@StyleRes compositionStyle: Int) {
        mPosterPlateView.posterPlateComposition = compositionStyle
    }

    fun setPosterPlateSize(@StyleRes sizeStyle: Int) {
        mPosterPlateView.posterPlateSize = sizeStyle
    }

    fun setPosterPlateTextBadge(textBadge: CharSequence?) {
        mPosterPlateView.setTextBadge(textBadge)
    }

    /**
     * Resolves the string from resources; an unknown id throws Resources.NotFoundException.
     */
    fun setSecondTitle(@StringRes secondTitleText: Int) {
        setSecondTitle(resources.getString(secondTitleText))
    }

    fun setSecondTitle(secondTitleText: CharSequence?) {
        if (mHasSecondTitle) {
            // Ignored when the type has no second title. Null or empty text becomes a non-breaking
            // space, so the view never holds empty text.
            mSecondTitleView!!.text = if (TextUtils.isEmpty(secondTitleText)) "\u00a0" else secondTitleText
        }
    }

    fun setSelectOverlayCaption(caption: String) {
        mPosterView.setSelectOverlayCaption(caption)
    }

    fun setSelectOverlayCaption(@StringRes captionRes: Int) {
        mPosterView.setSelectOverlayCaption(captionRes)
    }

    fun setSelectOverlayStyle(selectOverlayStyle: Int) {
        mSelectOverlayStyle = selectOverlayStyle
        mPosterView.setSelectOverlayStyle(selectOverlayStyle)
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
    }

    /**
     * Dropped when the status line was not created, so the base setter never sees a missing view.
     */
    override fun setSubtitle(status: CharSequence?) {
        if (mHasSubtitle) {
            super.setSubtitle(status)
        }
    }

    /**
     * Re-reads the status reader from the given style, ignoring layout attributes, and rebuilds
     * the three status color rows. Without a status line nothing changes and
     * mStatusTextColorsForState stays as it was.
     */
    fun setSubtitleStyle(@StyleRes subtitleStyle: Int) {
        if (mHasSubtitle) {
            val textColors = arrayOfNulls<IntArray>(3)
            textColors[0] = IntArray(4)
            textColors[1] = IntArray(4)
            textColors[2] = IntArray(4)

            // Re-initializing replaces the values read in the constructor, so the rows below
            // reflect subtitleStyle only.
            mStatusAttrs.initialize(null, 0, subtitleStyle)

            textColors[0] = intArrayOf(
                mStatusAttrs.availableFocusedExtraTextColor,
                mStatusAttrs.availableFocusedExtraTextColor,
                mStatusAttrs.availablePressedExtraTextColor,
                mStatusAttrs.availableIdleExtraTextColor
            )
            textColors[1] = intArrayOf(
                mStatusAttrs.lockedFocusedExtraTextColor,
                mStatusAttrs.lockedFocusedExtraTextColor,
                mStatusAttrs.lockedPressedExtraTextColor,
                mStatusAttrs.lockedIdleExtraTextColor
            )
            textColors[2] = intArrayOf(
                mStatusAttrs.upcomingFocusedExtraTextColor,
                mStatusAttrs.upcomingFocusedExtraTextColor,
                mStatusAttrs.upcomingPressedExtraTextColor,
                mStatusAttrs.upcomingIdleExtraTextColor
            )

            // Stored before applying so later state changes reuse the same rows.
            mStatusTextColorsForState = textColors
            setTextColor(textColors, mSubtitleView, "statusText", false)
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (mHasTitle) {
            super.setTitle(title)
        }
    }

    /**
     * Switches poster and placeholder so exactly one of the two is visible; the poster plate is
     * not touched.
     */
    fun setUseNoPhotoPersonPoster(useNoPhotoPersonPoster: Boolean) {
        mUseNoPhotoPersonPoster = useNoPhotoPersonPoster
        if (useNoPhotoPersonPoster) {
            mPosterView.visibility = GONE
            mNoPhotoPersonPoster!!.visibility = VISIBLE
        } else {
            mNoPhotoPersonPoster!!.visibility = GONE
            mPosterView.visibility = VISIBLE
        }
    }

    /**
     * Switches plate and poster; the placeholder keeps its visibility.
     */
    fun setUsePosterPlate(usePosterPlate: Boolean) {
        ViewUtils.setViewVisible(mPosterPlateView, usePosterPlate)
        ViewUtils.setViewVisible(mPosterView, !usePosterPlate)
    }

    /**
     * Locked wins over upcoming: with both true the locked triple is used; with both false, the
     * available triple.
     */
    private fun updateTextOpacity(locked: Boolean, upcoming: Boolean) {
        if (locked) {
            setTextOpacity(mLockedTitleOpacity, mLockedSecondTitleOpacity, mLockedExtraOpacity)
        } else if (upcoming) {
            setTextOpacity(mUpcomingTitleOpacity, mUpcomingSecondTitleOpacity, mUpcomingExtraOpacity)
        } else {
            setTextOpacity(mAvailableTitleOpacity, mAvailableSecondTitleOpacity, mAvailableExtraOpacity)
        }
    }

    /**
     * Each flag guards a view that init creates only when the flag is true, which the !! relies
     * on.
     */
    private fun setTextOpacity(titleOpacity: Float, secondTitleOpacity: Float, extraOpacity: Float) {
        if (mHasTitle) {
            mTitleView!!.setAlpha(titleOpacity)
            // The icon always shares the title's opacity.
            val view = mTitleIconView
            view?.setAlpha(titleOpacity)
        }
        if (mHasSecondTitle) {
            mSecondTitleView!!.setAlpha(secondTitleOpacity)
        }
        if (mHasSubtitle) {
            mSubtitleView!!.setAlpha(extraOpacity)
        }
    }

    /**
     * Both patterns are compiled with LITERAL, so the dot in ".xml" matches only a real dot.
     */
    companion object {
        private val URL_PATTERN: Pattern
        private val SD_PATTERN: Pattern

        init {
            URL_PATTERN = Pattern.compile("res/drawable/", Pattern.LITERAL)
            SD_PATTERN = Pattern.compile(".xml", Pattern.LITERAL)
        }

        /**
         * Switches the title from end ellipsis to marquee and lets its text extend past the view
         * width with fading edges; a block without a title is left unchanged.
         */
        private fun applyMarquee(slimPosterBlock: UiKitSlimPosterBlock) {
            if (slimPosterBlock.mTitleView != null) {
                val textView = slimPosterBlock.mTitleView!!
                textView.ellipsize = TruncateAt.MARQUEE
                slimPosterBlock.mTitleView!!.isHorizontalFadingEdgeEnabled = true
                slimPosterBlock.mTitleView!!.setHorizontallyScrolling(true)
            }
        }
    }
}
