/*
 * A FrameLayout button that stacks a state-driven background, a content column holding an icon,
 * rating graph, title, badge and subtitle, two indicator bulbs and a centred progress spinner. Its
 * look comes from three style resources. The mode, style and size setters each reread one
 * styleable and push the values into the child views. The style setter also stores eight-entry
 * colour and bulb-style arrays indexed like STATES. The child views duplicate the button's
 * drawable state, and drawableStateChanged picks the first matching STATES entry to restyle the
 * bulbs and recolour strikethrough spans in the title. Mode must be set before size, and style
 * before title or icon, which initStyleAttributes and the init block follow.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.generated.UiKitLocalIcons
import ru.valvonex.uikit.rating.UiKitRatingGraph
import ru.valvonex.uikit.rating.UiKitRatingState
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Attributes resolve against the UiKitButton styleable using defStyleAttr and defStyleRes;
 * defStyleRes is used only for that lookup and is not passed to FrameLayout.
 */
class UiKitButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passes styleRes as defStyleRes, then assigns textAlign after the init block has run, so the
     * argument overrides any textAlignment read from the style.
     */
    @Deprecated("")
    constructor(context: Context, @StyleRes styleRes: Int, textAlign: TextAlign) :
            this(context, null, 0, styleRes) {
        this.textAlign = textAlign
    }

    /**
     * Only these two values exist; the init block maps the textAlignment attribute onto them by
     * ordinal, so 0 gives left and 1 gives centre.
     */
    enum class TextAlign { TEXT_ALIGN_LEFT, TEXT_ALIGN_CENTER }

    /**
     * Read by setSizeInner to decide whether the image keeps its end margin; when false the icon
     * gets no gap before the content.
     */
    private var hasPrimaryText: Boolean = true

    /** The resource to be loaded for icons. No image will be assigned if a loading result with a different icon resource is delivered. */
    @Volatile
    private var mIconResToLoad = -1

    /**
     * Corner radius in pixels, written by setSizeInner and used for both background layers in
     * updateBackground.
     */
    @Volatile
    private var mBgRounding: Int = 0

    /**
     * The eight-entry arrays below are indexed like STATES and filled only by setStyleInner;
     * updateBackground, setTitleInner and drawableStateChanged dereference them with !!, so a
     * style must be applied before those run.
     */
    private var mBgFillColors: IntArray? = null
    /**
     * Gradient drawable resource ids per state; a non-zero first entry makes updateBackground
     * build the extra gradient layer.
     */
    private var mBgFillGradientResIds: IntArray? = null
    private var mBgStrokeSize: Int = 0
    private var mBgStrokeColors: IntArray? = null
    /**
     * Text and line colours for strikethrough spans in the title; index 3 is used when the title
     * is set, other entries as the drawable state changes.
     */
    private var mStrikedTextColors: IntArray? = null
    private var mStrikedLineColors: IntArray? = null
    /**
     * Bulb style resource ids per state, applied by updateBulbStyles.
     */
    private var mGlobalBulbStyles: IntArray? = null
    private var mIconBulbStyles: IntArray? = null

    /**
     * Alpha used when disabled; it stays 0 unless a style supplies buttonDisabledOpacity, so a
     * disabled button without that value becomes fully transparent.
     */
    private var mDisabledOpacity = 0f
    private var mEnabledOpacity = 1f

    /**
     * Read once at construction and handed to every state-list drawable built here and to icon
     * loading.
     */
    private val mTransitionDurationIn: Int = resources.getInteger(R.integer.ui_kit_button_transition_duration_in)
    private val mTransitionDurationOut: Int = resources.getInteger(R.integer.ui_kit_button_transition_duration_out)

    /**
     * When true, updateBackground reuses the enabled gradient for the focused states.
     */
    private var mIsFocusedBackgroundGradient = false


    /**
     * Assigning any of these three resource ids rereads the matching styleable at once; see
     * initStyleAttributes for the order they need.
     */
    var btnMode = 0
        set(value) {
            field = value
            setMode(value)
        }

    /**
     * Setting the style rebuilds the text colours, badge, bulb styles, icon colour keys,
     * backgrounds and alpha from the UiKitButtonStyle styleable.
     */
    var btnStyle = 0
        set(uiKitStyle) {
            field = uiKitStyle
            setStyleInner(uiKitStyle)
        }

    /**
     * Setting the size reapplies paddings, text appearances, image and bulb geometry, rounding and
     * stroke, then rebuilds the background.
     */
    var size = 0
        set(uiKitSize) {
            field = uiKitSize
            setSizeInner(uiKitSize)
        }

    /**
     * View tree: the button holds mGradient, mContentContainer, mGlobalBulbView and mProgressView
     * in that drawing order. The content column holds the title row and subtitle, and the title
     * row holds the image container, rating graph, title and badge.
     */
    private val mGradient: LinearLayout
    private val mContentContainer: LinearLayout
    private val mTitleContainer: LinearLayout
    private val mImageContainer: RelativeLayout
    private val mIconView: ImageView
    private val mIconBulbView: UiKitBulb
    private val mRatingGraph: UiKitRatingGraph
    private val mTitleView: UiKitTextView
    private val mBadgeView: UiKitTextView
    private val mSubtitleView: UiKitTextView
    private val mGlobalBulbView: UiKitBulb

    /**
     * The two bulbs are exclusive, so turning one on turns the other off. Turning the icon bulb
     * off from here does not call back into this setter, so there is no loop.
     */
    var isBulbVisible: Boolean = false
        set(isVisible) {
            field = isVisible
            if (isVisible) {
                isIconBulbVisible = false
            }
            ViewUtils.setViewVisible(mGlobalBulbView, visible = isVisible)
        }

    /**
     * The icon bulb also depends on the icon being shown, so its visibility is resolved in
     * updateIconVisibility instead of being set directly.
     */
    var isIconBulbVisible: Boolean = false
        set(value) {
            field = value
            if (value) isBulbVisible = false
            updateIconVisibility()
        }
    private val mProgressView: ProgressBar

    /**
     * Horizontal shift for the subtitle when a left-aligned icon is shown, read from the size
     * style.
     */
    private var mIconSpaceX = 0
    /**
     * Per-state colour keys for local icons, filled by setStyleInner and passed to
     * SoleaItem.iconsOf; setStyleInner does not reload an icon already set, so that icon keeps the
     * keys that were current when it loaded.
     */
    private var mIconColorKeys: List<SoleaColors> = emptyList()

    /**
     * A non-null rating shows the graph and hides the icon container, since updateIconVisibility
     * requires ratingState to be null.
     */
    var ratingState: UiKitRatingState? = null
        set(value) {
            field = value
            mRatingGraph.setRatingState(value)
            ViewUtils.setViewVisible(mRatingGraph, visible = value != null)
            updateIconVisibility()
        }

    /**
     * Changing alignment moves the title row and subtitle within the content column and recomputes
     * the subtitle indent.
     */
    var textAlign = DEFAULT_TEXT_ALIGN
        set(textAlignValue) {
            field = textAlignValue
            setTextAlignInner(textAlignValue)
        }

    init {
        // Clipping is turned off here and in every nested container, so children such as the bulbs
        // can draw past their parent's bounds.
        clipChildren = false
        clipToPadding = false

        // Full-size layer added first, so it draws beneath the content; it carries the optional
        // gradient background and mirrors the button's state, so its state list switches with the
        // button.
        mGradient = LinearLayout(context).also {
            it.isDuplicateParentStateEnabled = true
            it.clipChildren = false
            it.clipToPadding = false
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        // Vertical column, centred vertically; its padding and fixed height come from the size
        // style.
        mContentContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            isDuplicateParentStateEnabled = true
            clipChildren = false
            clipToPadding = false
            this@UiKitButton.addView(
                this,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
            )
        }

        mTitleContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isDuplicateParentStateEnabled = true
            clipChildren = false
            clipToPadding = false
            mContentContainer.addView(
                this,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            )
        }

        // Wraps the icon so the icon bulb can be pinned to its right edge; its square size is set
        // per size style.
        mImageContainer = RelativeLayout(context).apply {
            clipChildren = false
            clipToPadding = false
            isDuplicateParentStateEnabled = true
            mTitleContainer.addView(
                this,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        mIconView = ImageView(context).also {
            it.isDuplicateParentStateEnabled = true
            mImageContainer.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Unlike the other children, the rating graph does not duplicate the parent's state; it
        // starts hidden until ratingState is assigned.
        mRatingGraph = UiKitRatingGraph(
            context, defStyleRes = R.style.SkyGrey_400_PoppinsMedium_16_008000000000
        ).apply {
            ViewUtils.setViewVisible(this, visible = false)
            mTitleContainer.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_button_rating_graph_view_end_margin)
            })
        }

        // When only one line is allowed, single-line mode is also set, so the title ellipsizes at
        // the end instead of wrapping.
        val titleViewMaxLines = resources.getInteger(R.integer.ui_kit_button_title_max_lines)
        mTitleView = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
            maxLines = titleViewMaxLines
            isSingleLine = titleViewMaxLines == 1
            ellipsize = TextUtils.TruncateAt.END
            mTitleContainer.addView(
                this,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
        }

        // Hidden until setBadgeValue receives non-empty text; its background comes from the style
        // and its paddings and height from the size.
        mBadgeView = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.ui_kit_button_text_badge_view_max_lines))
            gravity = Gravity.CENTER
            mTitleContainer.addView(
                this,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            )
        }

        val subtitleViewMaxLines = resources.getInteger(R.integer.ui_kit_button_subtitle_max_lines)
        mSubtitleView = UiKitTextView(context).apply {
            isDuplicateParentStateEnabled = true
            maxLines = subtitleViewMaxLines
            isSingleLine = subtitleViewMaxLines == 1
            ellipsize = TextUtils.TruncateAt.END
            mContentContainer.addView(
                this,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
        }

        // Floats over the whole button; its corner position comes from two string resources parsed
        // into a gravity.
        mGlobalBulbView = UiKitBulb(context).also {
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.isShadowEnabled = it.resources.getBoolean(R.bool.ui_kit_button_global_bulb_shadow_enabled)
            it.uiKitSize = R.style.UiKitBulbSize_M
            (it.layoutParams as LayoutParams).gravity = DsGravity.parseGravity(
                it.resources.getString(R.string.ui_kit_button_global_bulb_vertical_align),
                it.resources.getString(R.string.ui_kit_button_global_bulb_horizontal_align),
            )
        }

        // Sits in the image container aligned to its right; its margins are set per size.
        mIconBulbView = UiKitBulb(context).also {
            mImageContainer.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.isShadowEnabled = it.resources.getBoolean(R.bool.ui_kit_button_icon_bulb_shadow_enabled)
            it.uiKitSize = R.style.UiKitBulbSize_S
            (it.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        // A 20dp square, centred, shown only while loading; its tint follows the style's enabled
        // title colour.
        mProgressView = View.inflate(context, R.layout.ui_kit_button_progress, null) as ProgressBar
        val size = ResourceUtils.dipToPx(resources, 20f)
        addView(mProgressView, LayoutParams(size, size, Gravity.CENTER))

        // Values come from the XML first, then the default attribute, then defStyleRes.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitButton, defStyleAttr, defStyleRes)

        // Mode, style and size are applied before any text or icon, because setTitleInner needs
        // the strikethrough colour arrays and icon loading needs the colour keys.
        initStyleAttributes(a)

        // Falls back to the current alignment's ordinal; a value above 1 would index past
        // TextAlign.entries and throw.
        val textAlignIndex = a.getInteger(R.styleable.UiKitButton_android_textAlignment, textAlign.ordinal)
        textAlign = TextAlign.entries[textAlignIndex]

        setTitle(a.getString(R.styleable.UiKitButton_android_text))
        setSubtitle(a.getString(R.styleable.UiKitButton_android_subtitle))
        setBadgeValue(a.getString(R.styleable.UiKitButton_android_badge))
        // A missing icon attribute gives 0, which clears the icon.
        setIcon(a.getResourceId(R.styleable.UiKitButton_android_icon, 0))
        isBulbVisible = a.getBoolean(R.styleable.UiKitButton_android_bulbVisible, false)
        // Applied after isBulbVisible, so if both attributes are true only the icon bulb stays on.
        isIconBulbVisible = a.getBoolean(R.styleable.UiKitButton_android_iconBulbVisible, false)
        // Applied after the bulbs, so a true value hides them again.
        setLoading(a.getBoolean(R.styleable.UiKitButton_android_loading, false))
        // Goes through the overridden setEnabled, which sets alpha from the opacities read from
        // the style.
        isEnabled = a.getBoolean(R.styleable.UiKitButton_android_enabled, true)

        a.recycle()
    }

    /**
     * Applies the style before the icon, so local icons load with that style's colour keys.
     */
    constructor(context: Context, @StyleRes uiKitStyle: Int, @DrawableRes icon: Int) : this(context) {
        setStyle(uiKitStyle)
        setIcon(icon)
    }

    /**
     * Null or empty text hides the badge instead of showing an empty background.
     */
    fun setBadgeValue(value: CharSequence?) {
        mBadgeView.text = value
        ViewUtils.setViewVisible(mBadgeView, visible = !value.isNullOrEmpty())
    }

    fun setBadgeValue(@StringRes badgeValue: Int) {
        // Resource id 0 is treated as no badge.
        setBadgeValue(badgeValue.takeIf { it != 0 }?.let(resources::getString))
    }

    fun setIcon(
        value: Drawable?,
    ) {
        // Visibility of the icon container and icon bulb follows whether a drawable is now
        // present.
        mIconView.setImageDrawable(value)
        updateIconVisibility()
    }

    /**
     * Tints the icon with a single colour, in place of the per-state colour keys.
     */
    fun setIconColor(@ColorInt color: Int) {
        mIconView.setColorFilter(color)
    }

    fun setSubtitle(value: CharSequence?) {
        mSubtitleView.text = value
        // As with the badge, null or empty text hides the subtitle; a size style can also hide it,
        // and whichever call runs later wins.
        ViewUtils.setViewVisible(mSubtitleView, visible = !value.isNullOrEmpty())
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        setSubtitle(subtitle.takeIf { it != 0 }?.let(resources::getString))
    }

    fun setTitle(value: CharSequence?) {
        setTitleInner(value)
    }

    fun setTitle(@StringRes titleRes: Int) =
            setTitle(if (titleRes != 0) resources.getString(titleRes) else null)

    /**
     * Same as the callback overload with a callback that does nothing.
     */
    fun setIcon(@DrawableRes icon: Int) = setIcon(icon) {  }

    fun setIcon(
        @DrawableRes icon: Int,
        onIconLoaded: () -> Unit,
    ) {
        // Recorded first, so an asynchronous result for an earlier id can tell that it is stale.
        mIconResToLoad = icon
        // Both -1 and 0 mean no icon; the callback still fires so callers can rely on it.
        if (icon == -1 || icon == 0) {
            setIcon(null)
            onIconLoaded()
        } else {
            // Only ids registered in UiKitLocalIcons go through the state-list loader; any other
            // id is loaded at once as a plain drawable.
            val foundIcon = UiKitLocalIcons.RES_TO_ICON[icon]
            if (foundIcon == null) {
                setIcon(ResourceUtils.getDrawable(context, icon))
                onIconLoaded()
            } else {
                // Builds a state list with one entry per STATES item from the current colour keys;
                // the callback may arrive later.
                loadStateListDrawable(
                    context,
                    mTransitionDurationIn,
                    STATES,
                    SoleaItem.iconsOf(foundIcon, mIconColorKeys), null
                ) {
                    // Example: setIcon(A) then setIcon(B) before A finishes leaves mIconResToLoad
                    // = B, so A's result is dropped here and B's is applied; onIconLoaded still
                    // runs for both.
                    if (icon == mIconResToLoad) {
                        setIcon(it)
                    }
                    onIconLoaded()
                }
            }
        }
    }

    private fun setIsLoadingInner(value: Boolean) {
        // INVISIBLE keeps the content's space, so the button does not shrink while the spinner
        // shows.
        ViewUtils.setViewVisible(mContentContainer, View.INVISIBLE, !value)
        // The global bulb comes back only if it was requested; the icon bulb is restored through
        // updateIconVisibility when loading ends.
        ViewUtils.setViewVisible(mGlobalBulbView, visible = !value && isBulbVisible)
        if (value) {
            ViewUtils.setViewVisible(mIconBulbView, visible = false)
        } else {
            updateIconVisibility()
        }
        ViewUtils.setViewVisible(mProgressView, visible = value)
    }

    private fun setMode(uiKitMode: Int) {
        // Only buttonHasPrimaryText is read; it takes effect on the next size assignment, since
        // setSizeInner is what reads it.
        val uiKitModeArgs = context.obtainStyledAttributes(uiKitMode, R.styleable.UiKitButtonMode)
        hasPrimaryText = uiKitModeArgs.getBoolean(R.styleable.UiKitButtonMode_buttonHasPrimaryText, true)
        uiKitModeArgs.recycle()
    }

    private fun setSizeInner(uiKitSize: Int) {
        val uiKitSizeArgs = context.obtainStyledAttributes(uiKitSize, R.styleable.UiKitButtonSize)

        // The same horizontal padding goes on both sides.
        val hPadding = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonPaddingHorizontal, 0)
        val tPadding = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonPaddingTop, 0)
        val bPadding = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonPaddingBottom, 0)
        mContentContainer.setPadding(hPadding, tPadding, hPadding, bPadding)

        // Overrides visibility set by setSubtitle, so a size with buttonSubtitleVisible false
        // hides even a non-empty subtitle until setSubtitle runs again.
        ViewUtils.setViewVisible(mSubtitleView, visible = uiKitSizeArgs.getBoolean(R.styleable.UiKitButtonSize_buttonSubtitleVisible, true))
        mTitleView.setStyle(uiKitSizeArgs.getResourceId(R.styleable.UiKitButtonSize_buttonTextTextAppearance, 0))
        mSubtitleView.setStyle(uiKitSizeArgs.getResourceId(R.styleable.UiKitButtonSize_buttonSubtitleTextAppearance, 0))
        mBadgeView.setStyle(uiKitSizeArgs.getResourceId(R.styleable.UiKitButtonSize_buttonBadgeTextAppearance, 0))

        // Badge padding: top is a fixed 2dp and bottom 0; the horizontal values come from the size
        // style.
        mBadgeView.setPadding(
            uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonBadgePaddingEnd, 0),
            ResourceUtils.dipToPx(context, 2f),
            uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonBadgePaddingStart, 0),
            0,
        )

        (mBadgeView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonBadgeHeight, 0)
            leftMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_button_badge_start_margin)
        }

        // One square size drives both the container and the icon; 0 means the size style has no
        // icon slot.
        val imageSize = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonImageSize, 0)
        (mImageContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = imageSize
            height = imageSize
            // The gap between icon and title is dropped when the mode has no primary text.
            rightMargin = if (hasPrimaryText) uiKitSizeArgs.getDimensionPixelSize(
                R.styleable.UiKitButtonSize_buttonImageMagrinEnd,
                0
            ) else 0
        }
        // isEnabled on the icon view serves as a flag: with imageSize 0 it is false, and
        // updateIconVisibility keeps the image container hidden even when a drawable is set.
        mIconView.isEnabled = imageSize > 0
        (mIconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            width = imageSize
            height = imageSize
        }

        // Recomputes icon and bulb visibility now that the image size is known.
        updateIconVisibility()

        (mIconBulbView.layoutParams as RelativeLayout.LayoutParams).apply {
            setMarginEnd(uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonIconBulbMarginEnd, 0))
            topMargin = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonIconBulbMarginTop, 0)
        }
        mIconSpaceX = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonSubtitleShiftX, 0)

        (mGlobalBulbView.layoutParams as LayoutParams).apply {
            setMarginEnd(uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonGlobalBulbMarginEnd, 0))
            topMargin = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonGlobalBulbMarginTop, 0)
        }
        // The size's minimum height is applied as a fixed height on the content column.
        mContentContainer.layoutParams.height = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonMinHeight, 0)

        // Rounding and stroke width are stored for updateBackground, which then rebuilds both
        // layers.
        mBgRounding = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonBackgroundRounding, 0)
        mBgStrokeSize = uiKitSizeArgs.getDimensionPixelSize(R.styleable.UiKitButtonSize_buttonBackgroundStrokeSize, 0)
        updateBackground()

        uiKitSizeArgs.recycle()
    }

    private fun setStyleInner(uiKitStyle: Int) {
        // Each array has one slot per STATES entry, index for index.
        val fillResIds = IntArray(8)
        val fillColors = IntArray(8)
        val strokeColors = IntArray(8)
        val strikedTextColors = IntArray(8)
        val strikedLineColors = IntArray(8)
        val globalBulbStyles = IntArray(8)
        val iconBulbStyles = IntArray(8)
        val iconColors = Array(8) { null as String? }
        val badgeBgColors = IntArray(8)

        val a = context.obtainStyledAttributes(uiKitStyle, R.styleable.UiKitButtonStyle)

        // Applied as the whole button's alpha by setEnabled and at the end of this method.
        mEnabledOpacity = a.getFloat(R.styleable.UiKitButtonStyle_buttonEnabledOpacity, 1f)
        mDisabledOpacity = a.getFloat(R.styleable.UiKitButtonStyle_buttonDisabledOpacity, 0f)

        // Colour order matches STATES: enabled with focused, selected and pressed, plain enabled,
        // then the same three without enabled, then the default. A missing colour reads as 0,
        // which is fully transparent.
        mTitleView.setTextColor(ColorStateList(STATES, intArrayOf(
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_FocusedEnabled, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_SelectedEnabled, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_PressedEnabled, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_Enabled, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_Focused, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_Selected, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_Pressed, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor, 0))))

        mSubtitleView.setTextColor(ColorStateList(STATES, intArrayOf(
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_EnabledFocused, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_EnabledSelected, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_EnabledPressed, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_Enabled, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_Focused, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_Selected, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor_Pressed, 0),
            a.getColor(R.styleable.UiKitButtonStyle_buttonSubtitleTextColor, 0))))

        badgeBgColors[0] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_FocusedEnabled, 0)
        badgeBgColors[1] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_SelectedEnabled, 0)
        badgeBgColors[2] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_PressedEnabled, 0)
        badgeBgColors[3] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_Enabled, 0)
        badgeBgColors[4] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_Focused, 0)
        badgeBgColors[5] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_Selected, 0)
        badgeBgColors[6] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground_Pressed, 0)
        badgeBgColors[7] = a.getColor(R.styleable.UiKitButtonStyle_buttonBadgeBackground, 0)

        // The badge background is a rounded-rectangle state list that animates between states with
        // the in and out durations.
        mBadgeView.background = ViewStateHelper.generateStateList(
            mTransitionDurationIn, mTransitionDurationOut, STATES,
            badgeBgColors, resources.getDimensionPixelSize(R.dimen.ui_kit_button_badge_round_rect_corner_radius))

        val badgeTextColor = ContextCompat.getColor(context, R.color.ui_kit_white)
        val badgeTextColorDisabled = ContextCompat.getColor(context, R.color.ui_kit_tosca)
        // White on the four enabled entries; the tosca colour on the rest, including the disabled
        // fallback.
        val badgeTextColors = intArrayOf(
            badgeTextColor,
            badgeTextColor,
            badgeTextColor,
            badgeTextColor,
            badgeTextColorDisabled,
            badgeTextColorDisabled,
            badgeTextColorDisabled,
            badgeTextColorDisabled,
        )
        mBadgeView.setTextColor(ColorStateList(STATES, badgeTextColors))

        // The spinner takes the enabled title colour, drawn with SRC_IN so only its shape is
        // tinted.
        mProgressView.indeterminateDrawable.setColorFilter(a.getColor(R.styleable.UiKitButtonStyle_buttonTextColor_Enabled, 0), PorterDuff.Mode.SRC_IN)

        fillColors[0] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_FocusedEnabled, 0)
        fillColors[1] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_SelectedEnabled, 0)
        fillColors[2] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_PressedEnabled, 0)
        fillColors[3] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_Enabled, 0)
        fillColors[4] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_Focused, 0)
        fillColors[5] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_Selected, 0)
        fillColors[6] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill_Pressed, 0)
        fillColors[7] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundFill, 0)
        mBgFillColors = fillColors

        fillResIds[0] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_FocusedEnabled, 0)
        fillResIds[1] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_SelectedEnabled, 0)
        fillResIds[2] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_PressedEnabled, 0)
        fillResIds[3] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_Enabled, 0)
        fillResIds[4] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_Focused, 0)
        fillResIds[5] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_Selected, 0)
        fillResIds[6] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId_Pressed, 0)
        fillResIds[7] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonBackgroundFillResId, 0)
        mBgFillGradientResIds = fillResIds

        strokeColors[0] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_FocusedEnabled, 0)
        strokeColors[1] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_SelectedEnabled, 0)
        strokeColors[2] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_PressedEnabled, 0)
        strokeColors[3] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_Enabled, 0)
        strokeColors[4] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_Focused, 0)
        strokeColors[5] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_Selected, 0)
        strokeColors[6] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke_Pressed, 0)
        strokeColors[7] = a.getColor(R.styleable.UiKitButtonStyle_buttonBackgroundStroke, 0)
        mBgStrokeColors = strokeColors

        strikedTextColors[0] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_FocusedEnabled, 0)
        strikedTextColors[1] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_SelectedEnabled, 0)
        strikedTextColors[2] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_PressedEnabled, 0)
        strikedTextColors[3] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_Enabled, 0)
        strikedTextColors[4] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_Focused, 0)
        strikedTextColors[5] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_Selected, 0)
        strikedTextColors[6] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor_Pressed, 0)
        strikedTextColors[7] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedTextColor, 0)
        mStrikedTextColors = strikedTextColors

        strikedLineColors[0] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_FocusedEnabled, 0)
        strikedLineColors[1] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_SelectedEnabled, 0)
        strikedLineColors[2] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_PressedEnabled, 0)
        strikedLineColors[3] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_Enabled, 0)
        strikedLineColors[4] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_Focused, 0)
        strikedLineColors[5] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_Selected, 0)
        strikedLineColors[6] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor_Pressed, 0)
        strikedLineColors[7] = a.getColor(R.styleable.UiKitButtonStyle_buttonTextStrikedLineColor, 0)
        mStrikedLineColors = strikedLineColors

        // Only focused, pressed and default bulb styles are read, so each enabled slot and its
        // plain counterpart get the same value.
        globalBulbStyles[0] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Focused, 0)
        globalBulbStyles[1] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Focused, 0)
        globalBulbStyles[2] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Pressed, 0)
        globalBulbStyles[3] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle, 0)
        globalBulbStyles[4] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Focused, 0)
        globalBulbStyles[5] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Focused, 0)
        globalBulbStyles[6] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle_Pressed, 0)
        globalBulbStyles[7] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonGlobalBulbStyle, 0)
        mGlobalBulbStyles = globalBulbStyles

        iconBulbStyles[0] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Focused, 0)
        iconBulbStyles[1] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Focused, 0)
        iconBulbStyles[2] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Pressed, 0)
        iconBulbStyles[3] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle, 0)
        iconBulbStyles[4] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Focused, 0)
        iconBulbStyles[5] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Focused, 0)
        iconBulbStyles[6] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle_Pressed, 0)
        iconBulbStyles[7] = a.getResourceId(R.styleable.UiKitButtonStyle_buttonIconBulbStyle, 0)
        mIconBulbStyles = iconBulbStyles

        iconColors[0] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_FocusedEnabled)
        iconColors[1] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_SelectedEnabled)
        iconColors[2] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_PressedEnabled)
        iconColors[3] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_Enabled)
        iconColors[4] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_Focused)
        iconColors[5] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_Selected)
        iconColors[6] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey_Pressed)
        iconColors[7] = a.getString(R.styleable.UiKitButtonStyle_buttonIconColorKey)
        // Each key string becomes a SoleaColors entry; a missing attribute falls back to the fixed
        // "bypass" key.
        mIconColorKeys = iconColors.map {
            soleaColorOf(it ?: "bypass")
        }

        // During init, size is still 0 here, so updateBackground returns at once; the background
        // is first built when size is assigned.
        updateBackground()
        updateBulbStyles()

        // Alpha is refreshed because the opacities may have changed.
        alpha = if (isEnabled) mEnabledOpacity else mDisabledOpacity

        a.recycle()
    }

    private fun setTextAlignInner(textAlignValue: TextAlign) {
        // Gravity is set on the children's layout params inside the vertical content column, so it
        // only places them horizontally.
        when (textAlignValue) {
            TextAlign.TEXT_ALIGN_LEFT -> {
                (mTitleContainer.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
                (mSubtitleView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            }
            TextAlign.TEXT_ALIGN_CENTER -> {
                (mTitleContainer.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
                (mSubtitleView.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        // The subtitle indent applies only to left alignment, so it is recomputed.
        updateSubtitleMargin()
    }

    private fun setTitleInner(title: CharSequence?) {
        // A null title stays null; otherwise the text is copied into a SpannableString so its
        // spans can be swapped.
        mTitleView.text = title?.let { text ->
            SpannableString(text).also {
                // Spans start with the STATE_ENABLED colours; drawableStateChanged recolours them
                // for the actual state.
                val colorIndex = STATE_ENABLED

                // Each plain StrikethroughSpan is replaced by a UiKitStrikethroughSpan with a 1dp
                // line, over the same range and with the same flags.
                val spans = it.getSpans(0, it.length, StrikethroughSpan::class.java)
                spans.forEach { span ->
                    val start = it.getSpanStart(span)
                    val end = it.getSpanEnd(span)
                    val flags = it.getSpanFlags(span)
                    it.removeSpan(span)

                    // The !! throws if no style has been applied yet; the init order prevents
                    // that.
                    val uiKitStrikethroughSpan = UiKitStrikethroughSpan(
                        mStrikedTextColors?.get(colorIndex)!!,
                        mStrikedLineColors?.get(colorIndex)!!,
                        ResourceUtils.dipToPx(resources, 1f),
                    )
                    it.setSpan(uiKitStrikethroughSpan, start, end, flags)
                }
            }
        }
        mTitleView.requestLayout()
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Bulb styles follow state changes as well.
        updateBulbStyles()

        val spannable = mTitleView.text
        if (spannable !is Spannable) return

        // Find the first match state in predefined state lists
        val foundStateIndex = STATES.indexOfFirst {
            StateSet.stateSetMatches(it, drawableState)
        }
        // The empty last STATES entry matches any state set, so a match is found whenever a
        // drawable state exists.
        if (foundStateIndex != -1) {
            spannable.getSpans(0, spannable.length, UiKitStrikethroughSpan::class.java).forEach {
                // The spans are changed in place, so the title needs an invalidate instead of new
                // text.
                it.mTextColor = mStrikedTextColors?.get(foundStateIndex)!!
                it.mLineColor = mStrikedLineColors?.get(foundStateIndex)!!
            }
            mTitleView.invalidate()
        }
    }


    fun getBadgeValue(): CharSequence? {
        return mBadgeView.text
    }

    fun getIcon(): Drawable? {
        return mIconView.drawable
    }

    fun getSubtitle(): CharSequence? {
        return mSubtitleView.text
    }

    fun getTitle(): CharSequence? {
        return mTitleView.text
    }

    /**
     * Order matters: mode first, since setSizeInner reads hasPrimaryText; style before size, so
     * the updateBackground run by setSizeInner sees both resources. A missing attribute assigns 0
     * and still reruns its setter.
     */
    fun initStyleAttributes(styleArgs: TypedArray) {
        btnMode = styleArgs.getResourceId(R.styleable.UiKitButton_buttonMode, 0)
        btnStyle = styleArgs.getResourceId(R.styleable.UiKitButton_buttonStyle, 0)
        size = styleArgs.getResourceId(R.styleable.UiKitButton_buttonSize, 0)
    }

    fun setButtonStyle(uiKitStyle: Int) {
        // Unlike setStyle, this also requests a layout after the new paddings and sizes are
        // applied.
        val uiKitStyleArgs = context.obtainStyledAttributes(uiKitStyle, R.styleable.UiKitButton)
        initStyleAttributes(uiKitStyleArgs)
        requestLayout()
        uiKitStyleArgs.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Uses the opacities from the last style; without a style, disabling gives alpha 0.
        alpha = if (isEnabled) mEnabledOpacity else mDisabledOpacity
    }

    /** The same, fading to the new opacity when [animate] is set. */
    fun setEnabled(enabled: Boolean, animate: Boolean) {
        if (!animate) return setEnabled(enabled)
        super.setEnabled(enabled)
        // Only the alpha fades; the state-list backgrounds switch through their own transitions.
        animate().alpha(if (isEnabled) mEnabledOpacity else mDisabledOpacity)
    }

    fun setIsFocusedBackgroundGradient(value: Boolean) {
        mIsFocusedBackgroundGradient = value
        updateBackground()
    }

    fun setIsLoading(value: Boolean) {
        setLoading(value)
    }

    fun setLoading(value: Boolean) {
        setIsLoadingInner(value)
    }

    /**
     * Changes only alpha, not the enabled state, so clicks and drawable state are unaffected.
     */
    fun setOpacity(isEnabled: Boolean) {
        setAlpha(if (isEnabled) mEnabledOpacity else mDisabledOpacity)
    }

    fun setStyle(@StyleRes styleResId: Int) {
        val a = context.obtainStyledAttributes(styleResId, R.styleable.UiKitButton)
        initStyleAttributes(a)
        a.recycle()
    }


    fun updateBackground() {
        // Both style and size must be set: the colours come from the style, the rounding and
        // stroke from the size.
        if (btnStyle == 0 || size == 0) return

        // The gradient layer is rebuilt only when the focused-enabled slot has a gradient;
        // otherwise mGradient keeps whatever background it already had.
        if (mBgFillGradientResIds!!.first() != 0) {
            // With the focused-gradient flag, both focused slots (0 and 4) take the enabled
            // gradient at index 3, so focus shows the enabled gradient.
            val backgroundDrawables: Array<Drawable> = if (mIsFocusedBackgroundGradient) {
                arrayOf(
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![3], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![1], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![2], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![3], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![3], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![5], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![6], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![7], mBgRounding),
                )
            } else {
                arrayOf(
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![0], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![1], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![2], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![3], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![4], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![5], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![6], mBgRounding),
                    getGradientOrTransparentDrawable(context, mBgFillGradientResIds!![7], mBgRounding),
                )
            }
            // Placed on the child layer, which shares the button's state and draws above the
            // button's own fill and stroke background.
            mGradient.background =
                ViewStateHelper.generateStateList(
                    mTransitionDurationIn,
                    mTransitionDurationOut,
                    STATES,
                    backgroundDrawables,
                )
        }

        // The button's own background combines per-state fill colours with per-state stroke
        // colours and stroke width, all at the same rounding.
        val buttonBackgroundDrawable = ViewStateHelper.generateStateList(
            0, mTransitionDurationIn, mTransitionDurationOut, STATES, mBgFillColors!!, mBgRounding,
            mBgStrokeColors, mBgStrokeSize, mBgRounding, 0
        )
        background = buttonBackgroundDrawable

        // Trigger jumping to the current matched state without waiting for a transition animation to finish
        buttonBackgroundDrawable.jumpToCurrentState()
    }

    /**
     * Example: an enabled, pressed button fails entries 0 and 1, which need focused or selected,
     * and matches entry 2, so both bulbs take their pressed styles.
     */
    fun updateBulbStyles() {
        // Find the first match state in predefined state lists
        val foundStateIndex = STATES.indexOfFirst {
            StateSet.stateSetMatches(it, drawableState)
        }
        if (foundStateIndex != -1) {
            val globalBulbStyle = mGlobalBulbStyles!![foundStateIndex]
            mGlobalBulbView.uiKitStyle = globalBulbStyle

            val iconBulbStyle = mIconBulbStyles!![foundStateIndex]
            mIconBulbView.uiKitStyle = iconBulbStyle
        }
    }

    fun updateIconVisibility() {
        // The icon shows only with a drawable, a non-zero image size (tracked through isEnabled)
        // and no rating.
        val willIconBeVisible = mIconView.drawable != null && mIconView.isEnabled && ratingState == null
        ViewUtils.setViewVisible(mImageContainer, visible = willIconBeVisible)
        ViewUtils.setViewVisible(mIconBulbView, visible = willIconBeVisible && isIconBulbVisible)

        // The subtitle indent depends on whether the image container is visible, so it is updated
        // next.
        updateSubtitleMargin()
    }

    /**
     * Example: with buttonSubtitleShiftX of 24px, a left-aligned button showing an icon indents
     * the subtitle by 24px; with centre alignment or no icon the indent is 0.
     */
    fun updateSubtitleMargin() {
        (mSubtitleView.layoutParams as LinearLayout.LayoutParams).apply {
            // Shift the subtitle under the title text when a left-aligned icon is shown
            leftMargin = if (textAlign == TextAlign.TEXT_ALIGN_LEFT && ViewUtils.isVisible(mImageContainer)) {
                mIconSpaceX
            } else {
                0
            }
        }
    }

    companion object {
        /**
         * Entries are tested in order and the first match wins, so combined states come before
         * single ones, and the empty disabled entry, which matches anything, comes last. Every
         * per-state array in this class uses the same indexes.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused), // STATE_ENABLED_FOCUSED = 0
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), // STATE_ENABLED_SELECTED = 1
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), // STATE_ENABLED_PRESSED = 2
            intArrayOf(android.R.attr.state_enabled), // STATE_ENABLED = 3
            intArrayOf(android.R.attr.state_focused), // STATE_FOCUSED = 4
            intArrayOf(android.R.attr.state_selected), // STATE_SELECTED = 5
            intArrayOf(android.R.attr.state_pressed), // STATE_PRESSED = 6
            intArrayOf(), // STATE_DISABLED = 7
        )

        /**
         * Index of the plain enabled entry, used for the spans created in setTitleInner.
         */
        private const val STATE_ENABLED = 3

        /**
         * Left alignment is used when no textAlignment attribute is given.
         */
        @JvmField
        val DEFAULT_TEXT_ALIGN = TextAlign.TEXT_ALIGN_LEFT
    }
}
