/*
 * Builds a selectable package tile: it inflates a fixed layout into this FrameLayout, then fills
 * it from XML attributes, a size style resource and a look style resource. The uiKitSize setter
 * copies pixel sizes, text style ids and a line count into public properties, and updateViews
 * pushes them onto the children's layout params. The uiKitStyle setter builds backgrounds and
 * ColorStateLists whose four entries line up by index with DEFAULT_STATES. Content setters each
 * write text into one child and toggle its visibility, while isCurrent decides which of caption,
 * badge, badge caption and price info may show. Size must be applied before style, because the
 * style's drawables read rounding when they are built.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ViewUtils

class UiKitPackageTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Child views are looked up once in init from the inflated layout. init assigns all of them
     * before it calls any setter, because every setter below writes to them directly.
     */
    private val mMainView: RelativeLayout
    private val mMainGradientView: View
    private val mTermView: UiKitTextView
    private val mBadgeBlockView: LinearLayout
    private val mBadgeView: UiKitTextBadge
    private val mBadgeCaptionView: UiKitTextView
    private val mPriceBlockView: LinearLayout
    private val mPriceInfoView: UiKitTextView
    private val mPriceView: UiKitTextView
    private val mLongPriceView: UiKitTextView
    private val mPriceNoteView: UiKitTextView
    /**
     * Unlike the other children, this one is public, so outside code can reach the detail block
     * directly.
     */
    val mDetailBlockView: RelativeLayout
    private val mAccentedDetailView: UiKitTextView
    private val mDetailView: UiKitTextView
    private val mCaptionView: UiKitTextView
    /**
     * Badge style resource ids, indexed in parallel with DEFAULT_STATES; drawableStateChanged
     * applies the entry at the index of the first matching state set. The third entry depends on
     * isTouchUi and is fixed at construction.
     */
    private val mBadgeStyles: IntArray
    /**
     * Alpha for mMainView, read from the style resource. A style without this attribute leaves it
     * at 0f, which makes the main view fully transparent.
     */
    private var mMainOpacity = 0f

    //region === UiKit size attributes ===
    var rounding: Int = 0
    /**
     * These hold pixel sizes, except the Typo fields, which are style ids passed to setStyle,
     * badgeSize, a resource id passed to setBadgeSize, and priceInfoLineCountMax, a line count.
     * rounding is never read by updateViews; it only shapes drawables built in the uiKitStyle
     * setter. Writing any of these directly has no visible effect until updateViews runs, and only
     * the two style setters call it.
     */
    var mainHeight: Int = 0
    var termTypo: Int = 0
    var termHeight: Int = 0
    var termOffsetTop: Int = 0
    var termOffsetRight: Int = 0
    var badgeBlockHeight: Int = 0
    var badgeBlockOffsetLeft: Int = 0
    var badgeBlockOffsetTop: Int = 0
    var badgeBlockOffsetRight: Int = 0
    var badgeSize: Int = 0
    var badgeHeight: Int = 0
    var badgeCaptionTypo: Int = 0
    var badgeCaptionOffsetLeft: Int = 0
    var priceBlockOffsetLeft: Int = 0
    var priceBlockOffsetTop: Int = 0
    var priceBlockOffsetRight: Int = 0
    var priceInfoTypo: Int = 0
    var priceInfoLineCountMax: Int = 0
    var priceTypo: Int = 0
    var priceHeight: Int = 0
    var longPriceTypo: Int = 0
    var longPriceHeight: Int = 0
    var priceNoteTypo: Int = 0
    var priceNoteHeight: Int = 0
    var detailBlockOffsetLeft: Int = 0
    var detailBlockOffsetRight: Int = 0
    var detailBlockOffsetBottom: Int = 0
    var accentedDetailOffsetBottom: Int = 0
    var detailTypo: Int = 0
    var captionOffsetLeft: Int = 0
    var captionOffsetTop: Int = 0
    var captionOffsetRight: Int = 0

    /**
     * Setting a size resource id copies all of its attributes into the properties above, then
     * reapplies them through updateViews. Setting null stores null but changes nothing, so the
     * previous sizes stay in effect.
     */
    @IdRes
    var uiKitSize: Int? = null
        set(@IdRes uiKitSize) {
            field = uiKitSize
            if (uiKitSize == null) return
            // Any attribute missing from the resource falls back to 0. For a height this collapses
            // the child to zero pixels; for a Typo or badgeSize, resource id 0 is passed on.
            val a = context.obtainStyledAttributes(uiKitSize, R.styleable.UiKitPackageTileSize)
            rounding = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeRounding, 0)
            mainHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeMainHeight, 0)
            termTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeTermTypo, 0)
            termHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeTermHeight, 0)
            termOffsetTop = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeTermOffsetTop, 0)
            termOffsetRight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeTermOffsetRight, 0)
            badgeBlockHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeBlockHeight, 0)
            badgeBlockOffsetLeft = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeBlockOffsetLeft, 0)
            badgeBlockOffsetTop = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeBlockOffsetTop, 0)
            badgeBlockOffsetRight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeBlockOffsetRight, 0)
            badgeSize = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeSize, 0)
            badgeHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeHeight, 0)
            badgeCaptionTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeCaptionTypo, 0)
            badgeCaptionOffsetLeft = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeBadgeCaptionOffsetLeft, 0)
            priceBlockOffsetLeft = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceBlockOffsetLeft, 0)
            priceBlockOffsetTop = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceBlockOffsetTop, 0)
            priceBlockOffsetRight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceBlockOffsetRight, 0)
            priceInfoTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceInfoTypo, 0)
            // Read with getInteger, not as a dimension, because it is a line count that
            // updateViews hands to setTextMaxLines for mPriceInfoView.
            priceInfoLineCountMax = a.getInteger(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceInfoLineCountMax, 0)
            priceTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceTypo, 0)
            priceHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceHeight, 0)
            longPriceTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeLongPriceTypo, 0)
            longPriceHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeLongPriceHeight, 0)
            priceNoteTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceNoteTypo, 0)
            priceNoteHeight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizePriceNoteHeight, 0)
            detailBlockOffsetLeft = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeDetailBlockOffsetLeft, 0)
            detailBlockOffsetRight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeDetailBlockOffsetRight, 0)
            detailBlockOffsetBottom = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeDetailBlockOffsetBottom, 0)
            accentedDetailOffsetBottom = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeAccentedDetailOffsetBottom, 0)
            detailTypo = a.getResourceId(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeDetailTypo, 0)
            captionOffsetLeft = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeCaptionOffsetLeft, 0)
            captionOffsetTop = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeCaptionOffsetTop, 0)
            captionOffsetRight = a.getDimensionPixelSize(R.styleable.UiKitPackageTileSize_uiKitPackageTileSizeCaptionOffsetRight, 0)
            // Recycled only after every value has been copied out; nothing after this line reads
            // the TypedArray.
            a.recycle()
            // A new rounding value is not pushed into backgrounds that already exist, because
            // those are built only in the uiKitStyle setter. After changing the size, set the
            // style again for new corners to show.
            updateViews()
        }

    //endregion
    //region === UiKit style attributes ===
    @IdRes
    var uiKitStyle: Int? = null
        set(@IdRes uiKitStyle) {
            // Builds every colour and background from a style resource, using whatever rounding
            // the current size set. Setting null stores null and leaves the existing look in
            // place.
            field = uiKitStyle
            if (uiKitStyle == null) return
            val a = context.obtainStyledAttributes(uiKitStyle, R.styleable.UiKitPackageTileStyle)
            mMainOpacity = a.getFloat(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainOpacity, 0f)
            // Four backgrounds, each from the style's colour and stroke resource for one state. A
            // missing colour reads as 0, which is fully transparent.
            val mainBackgroundDefaultDrawable = getDrawable(context,
                    a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundDefaultColor, 0),
                    rounding,
                    a.getResourceId(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundDefaultStroke, 0))
            val mainBackgroundSelectedDrawable = getDrawable(context,
                    a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundSelectedColor, 0),
                    rounding,
                    a.getResourceId(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundSelectedStroke, 0))
            val mainBackgroundPressedDrawable = getDrawable(context,
                    a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundPressedColor, 0),
                    rounding,
                    a.getResourceId(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundPressedStroke, 0))
            val mainBackgroundFocusedDrawable = getDrawable(context,
                    a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundFocusedColor, 0),
                    rounding,
                    a.getResourceId(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainBackgroundFocusedStroke, 0))
            // The in and out durations come from shared integer resources rather than from the
            // style, so every style animates its background changes at the same speed.
            val mainBackgroundInDuration = a.resources.getInteger(R.integer.uikit_duration_base)
            val mainBackgroundOutDuration = a.resources.getInteger(R.integer.uikit_duration_long)
            // Order matters because entry i is used for DEFAULT_STATES[i]. The selected drawable
            // fills the first two slots, the third is the focused drawable on touch UI and the
            // pressed one otherwise, and the default drawable is last. Each slot gets its own
            // wrapper, even where the same drawable appears twice.
            val states = arrayOf<Drawable>(
                    SimpleDrawableWrapper(mainBackgroundSelectedDrawable),
                    SimpleDrawableWrapper(mainBackgroundSelectedDrawable),
                    SimpleDrawableWrapper(if (isTouchUi(context)) mainBackgroundFocusedDrawable else mainBackgroundPressedDrawable),
                    SimpleDrawableWrapper(mainBackgroundDefaultDrawable))
            val mainBackground = ViewStateHelper.generateStateList(mainBackgroundInDuration, mainBackgroundOutDuration, DEFAULT_STATES, states)
            mMainView.background = mainBackground

            // If createGradientParams returns null for the style's gradient, let is skipped and
            // the gradient view's background is cleared to null.
            val mainGradientDrawable = UiKitGradientDrawable2.createGradientParams(a.getResourceId(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleMainGradient, 0), context)?.let {
                UiKitGradientDrawable2(it, rounding)
            }
            mMainGradientView.background = mainGradientDrawable
            val termDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleTermDefaultTextColor, 0)
            val termVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleTermVioletTextColor, 0)
            val termOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleTermOrangeTextColor, 0)
            val termOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleTermOrangeTouchTextColor, 0)
            // Every text ColorStateList below uses the same four-slot order as the backgrounds:
            // violet for the first two state sets, orange or its touch variant for the third,
            // default for the last. ColorStateList picks the first state set that matches, so
            // these entries must stay aligned with DEFAULT_STATES.
            val termTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    termVioletTextColor,
                    termVioletTextColor,
                    if (isTouchUi(context)) termOrangeTouchTextColor else termOrangeTextColor,
                    termDefaultTextColor))
            mTermView.setTextColor(termTextColorStateList)
            val badgeCaptionDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleBadgeCaptionDefaultTextColor, 0)
            val badgeCaptionVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleBadgeCaptionVioletTextColor, 0)
            val badgeCaptionOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleBadgeCaptionOrangeTextColor, 0)
            val badgeCaptionOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleBadgeCaptionOrangeTouchTextColor, 0)
            val badgeCaptionTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    badgeCaptionVioletTextColor,
                    badgeCaptionVioletTextColor,
                    if (isTouchUi(context)) badgeCaptionOrangeTouchTextColor else badgeCaptionOrangeTextColor,
                    badgeCaptionDefaultTextColor))
            mBadgeCaptionView.setTextColor(badgeCaptionTextColorStateList)
            // Price info gets a single colour, so unlike the other texts it does not change with
            // the tile's state.
            val priceInfoTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceInfoTextColor, 0)
            mPriceInfoView.setTextColor(priceInfoTextColor)
            val priceDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceDefaultTextColor, 0)
            val priceVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceVioletTextColor, 0)
            val priceOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceOrangeTextColor, 0)
            val priceOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceOrangeTouchTextColor, 0)
            val priceTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    priceVioletTextColor,
                    priceVioletTextColor,
                    if (isTouchUi(context)) priceOrangeTouchTextColor else priceOrangeTextColor,
                    priceDefaultTextColor))
            mPriceView.setTextColor(priceTextColorStateList)
            val longPriceDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleLongPriceDefaultTextColor, 0)
            val longPriceVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleLongPriceVioletTextColor, 0)
            val longPriceOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleLongPriceOrangeTextColor, 0)
            val longPriceOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleLongPriceOrangeTouchTextColor, 0)
            val longPriceTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    longPriceVioletTextColor,
                    longPriceVioletTextColor,
                    if (isTouchUi(context)) longPriceOrangeTouchTextColor else longPriceOrangeTextColor,
                    longPriceDefaultTextColor))
            mLongPriceView.setTextColor(longPriceTextColorStateList)
            val priceNoteDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceNoteDefaultTextColor, 0)
            val priceNoteVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceNoteVioletTextColor, 0)
            val priceNoteOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceNoteOrangeTextColor, 0)
            val priceNoteOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStylePriceNoteOrangeTouchTextColor, 0)
            val priceNoteTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    priceNoteVioletTextColor,
                    priceNoteVioletTextColor,
                    if (isTouchUi(context)) priceNoteOrangeTouchTextColor else priceNoteOrangeTextColor,
                    priceNoteDefaultTextColor))
            mPriceNoteView.setTextColor(priceNoteTextColorStateList)
            // The accented detail colours, and the caption colours further down, come from fixed
            // colour resources, not the style. Switching uiKitStyle leaves them unchanged; only
            // the state selects among them.
            val accentedDetailDefaultTextColor = a.resources.getColor(R.color.uikit_tile_accentedDetail_default_text)
            val accentedDetailVioletTextColor = a.resources.getColor(R.color.uikit_tile_accentedDetail_violet_text)
            val accentedDetailOrangeTextColor = a.resources.getColor(R.color.uikit_tile_accentedDetail_orange_text)
            val accentedDetailOrangeTouchTextColor = a.resources.getColor(R.color.uikit_tile_accentedDetail_orangeTouch_text)
            val accentedDetailTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    accentedDetailVioletTextColor,
                    accentedDetailVioletTextColor,
                    if (isTouchUi(context)) accentedDetailOrangeTouchTextColor else accentedDetailOrangeTextColor,
                    accentedDetailDefaultTextColor))
            mAccentedDetailView.setTextColor(accentedDetailTextColorStateList)
            val detailDefaultTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleDetailDefaultTextColor, 0)
            val detailVioletTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleDetailVioletTextColor, 0)
            val detailOrangeTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleDetailOrangeTextColor, 0)
            val detailOrangeTouchTextColor = a.getColor(R.styleable.UiKitPackageTileStyle_uiKitPackageTileStyleDetailOrangeTouchTextColor, 0)
            val detailTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    detailVioletTextColor,
                    detailVioletTextColor,
                    if (isTouchUi(context)) detailOrangeTouchTextColor else detailOrangeTextColor,
                    detailDefaultTextColor))
            mDetailView.setTextColor(detailTextColorStateList)
            val captionDefaultTextColor = a.resources.getColor(R.color.uikit_tile_caption_default_text)
            val captionVioletTextColor = a.resources.getColor(R.color.uikit_tile_caption_violet_text)
            val captionOrangeTextColor = a.resources.getColor(R.color.uikit_tile_caption_orange_text)
            val captionOrangeTouchTextColor = a.resources.getColor(R.color.uikit_tile_caption_orangeTouch_text)
            val captionTextColorStateList = ColorStateList(
                    DEFAULT_STATES, intArrayOf(
                    captionVioletTextColor,
                    captionVioletTextColor,
                    if (isTouchUi(context)) captionOrangeTouchTextColor else captionOrangeTextColor,
                    captionDefaultTextColor))
            mCaptionView.setTextColor(captionTextColorStateList)
            // The alpha is set on mMainView itself, so it also fades any children that mMainView
            // holds.
            mMainView.alpha = mMainOpacity
            a.recycle()
            // This also reapplies the size values, which the style setter never changes.
            updateViews()
        }

    //endregion
    //region === Attributes ===
    var term: String? = null
        set(term) {
            // The text is written even when blank; null or whitespace-only text hides the term
            // view. Unlike the badge and caption fields, the term ignores isCurrent.
            field = term
            mTermView.text = term
            ViewUtils.setViewVisible(mTermView, term != null && !term.isBlank())
        }

    var badge: String? = null
        set(badge) {
            field = badge
            mBadgeView.text = badge
            // Shown only when the text is not blank and the tile is not current. The isCurrent
            // setter re-evaluates this when the flag changes later.
            ViewUtils.setViewVisible(mBadgeView, badge != null && !badge.isBlank() && !isCurrent)
        }
    var badgeCaption: String? = null
        set(badgeCaption) {
            field = badgeCaption
            mBadgeCaptionView.text = badgeCaption
            ViewUtils.setViewVisible(mBadgeCaptionView, badgeCaption != null && !badgeCaption.isBlank() && !isCurrent)
        }
    /**
     * Typed as CharSequence, unlike the String fields, so styled text can be passed in; isBlank
     * works on any CharSequence.
     */
    var priceInfo: CharSequence? = null
        set(priceInfo) {
            field = priceInfo
            mPriceInfoView.text = priceInfo
            ViewUtils.setViewVisible(mPriceInfoView, priceInfo != null && !priceInfo.isBlank() && !isCurrent)
        }
    var price: String? = null
        set(price) {
            field = price
            if (price != null && !price.isBlank()) {
                // Long prices on narrow screens go to the separate long price view
                val isLongPrice = context.resources.displayMetrics.let { it.widthPixels / it.density <= 600 }
                        && price.length >= 8
                // Example: 1080 px at density 2.625 is about 411 dp, which is at most 600, so a
                // price of 8 or more characters, such as 12 990 ₽, goes to mLongPriceView. On a
                // screen wider than 600 dp the same text stays in mPriceView. The width is read on
                // each set, so a rotation moves nothing until price is set again.
                if (isLongPrice) {
                    mLongPriceView.text = price
                } else {
                    mPriceView.text = price
                }
                // Only the chosen view receives the new text; the other keeps its old text but is
                // hidden. A null or blank price hides both views without clearing either one's
                // text.
                ViewUtils.setViewVisible(mPriceView, !isLongPrice)
                ViewUtils.setViewVisible(mLongPriceView, isLongPrice)
            } else {
                ViewUtils.setViewVisible(mPriceView, false)
                ViewUtils.setViewVisible(mLongPriceView, false)
            }
        }
    /**
     * Like accentedDetail and detail below, the note's visibility depends only on its own text,
     * never on isCurrent.
     */
    var priceNote: String? = null
        set(priceNote) {
            field = priceNote
            mPriceNoteView.text = priceNote
            ViewUtils.setViewVisible(mPriceNoteView, priceNote != null && !priceNote.isBlank())
        }
    var accentedDetail: String? = null
        set(accentedDetail) {
            field = accentedDetail
            mAccentedDetailView.text = accentedDetail
            ViewUtils.setViewVisible(mAccentedDetailView, accentedDetail != null && !accentedDetail.isBlank())
        }
    var detail: CharSequence? = null
        set(detail) {
            field = detail
            mDetailView.text = detail
            ViewUtils.setViewVisible(mDetailView, detail != null && !detail.isBlank())
        }
    var caption: String? = null
        set(caption) {
            field = caption
            mCaptionView.text = caption
            // This is the reverse of the badge fields: the caption shows only while isCurrent is
            // true.
            ViewUtils.setViewVisible(mCaptionView, caption != null && !caption.isBlank() && isCurrent)
        }
    /**
     * Changing the flag re-derives visibility from the text already in each view, not from the
     * stored properties. The caption shows only when current; badge, badge caption and price info
     * show only when not. Term, prices, note and details are untouched.
     */
    var isCurrent = false
        set(current) {
            field = current
            ViewUtils.setViewVisible(mCaptionView, !TextUtils.isEmpty(mCaptionView.text) && current)
            ViewUtils.setViewVisible(mBadgeView, !TextUtils.isEmpty(mBadgeView.text) && !current)
            ViewUtils.setViewVisible(mBadgeCaptionView, !TextUtils.isEmpty(mBadgeCaptionView.text) && !current)
            ViewUtils.setViewVisible(mPriceInfoView, !TextUtils.isEmpty(mPriceInfoView.text) && !current)
        }
    //endregion

    override fun drawableStateChanged() {
        // super runs first so that drawableState holds the new state before it is matched.
        super.drawableStateChanged()
        // Scans DEFAULT_STATES in order and stops at the first state set that matches, so earlier
        // entries win. For example, if both index 0 and index 1 match, index 0's badge style is
        // applied. A match beyond the end of mBadgeStyles applies nothing but still ends the
        // search.
        for (i in DEFAULT_STATES.indices) {
            if (StateSet.stateSetMatches(DEFAULT_STATES[i], drawableState)) {
                if (i >= 0 && i < mBadgeStyles.size) {
                    val badgeStyle = mBadgeStyles[i]
                    mBadgeView.setBadgeStyle(badgeStyle)
                }
                break
            }
        }
    }

    /**
     * Pushes the size properties onto the children's text styles and layout params. It edits the
     * params objects each child already holds, rather than assigning new ones.
     */
    private fun updateViews() {
        //region === UiKit size apply ===
        val mainLayoutParams = mMainView.layoutParams as LayoutParams
        // Inside this class the unqualified LayoutParams is FrameLayout.LayoutParams, so the cast
        // requires mMainView's parent to be a FrameLayout.
        mainLayoutParams.height = mainHeight
        mTermView.setStyle(termTypo)
        // The term, badge block, price block, detail block and accented detail are cast to
        // RelativeLayout params. The badge, badge caption, price, long price and note are cast to
        // LinearLayout params. Each must stay in a parent of that kind in the layout, or its cast
        // throws ClassCastException.
        val termLayoutParams = mTermView.layoutParams as RelativeLayout.LayoutParams
        termLayoutParams.height = termHeight
        // The top margin is termOffsetTop exactly as the size style gives it.
        termLayoutParams.setMargins(0, termOffsetTop, termOffsetRight, 0)
        val badgeBlockLayoutParams = mBadgeBlockView.layoutParams as RelativeLayout.LayoutParams
        badgeBlockLayoutParams.height = badgeBlockHeight
        badgeBlockLayoutParams.setMargins(badgeBlockOffsetLeft, badgeBlockOffsetTop, badgeBlockOffsetRight, 0)
        // badgeSize is a resource id handed to the badge, not a pixel value.
        mBadgeView.setBadgeSize(badgeSize)
        val badgeLayoutParams = mBadgeView.layoutParams as LinearLayout.LayoutParams
        badgeLayoutParams.height = badgeHeight
        mBadgeCaptionView.setStyle(badgeCaptionTypo)
        val captionLayoutParams = mBadgeCaptionView.layoutParams as LinearLayout.LayoutParams
        captionLayoutParams.setMargins(badgeCaptionOffsetLeft, 0, 0, 0)
        val priceBlockLayoutParams = mPriceBlockView.layoutParams as RelativeLayout.LayoutParams
        priceBlockLayoutParams.setMargins(priceBlockOffsetLeft, priceBlockOffsetTop, priceBlockOffsetRight, 0)
        mPriceInfoView.setStyle(priceInfoTypo)
        setTextMaxLines(mPriceInfoView, priceInfoLineCountMax)
        mPriceView.setStyle(priceTypo)
        val priceLayoutParams = mPriceView.layoutParams as LinearLayout.LayoutParams
        priceLayoutParams.height = priceHeight
        mLongPriceView.setStyle(longPriceTypo)
        val longPriceLayoutParams = mLongPriceView.layoutParams as LinearLayout.LayoutParams
        longPriceLayoutParams.height = longPriceHeight
        mPriceNoteView.setStyle(priceNoteTypo)
        val priceNoteLayoutParams = mPriceNoteView.layoutParams as LinearLayout.LayoutParams
        priceNoteLayoutParams.height = priceNoteHeight
        // The detail block is placed only by its left, right and bottom margins; its top margin is
        // forced to 0.
        val detailBlockLayoutParams = mDetailBlockView.layoutParams as RelativeLayout.LayoutParams
        detailBlockLayoutParams.setMargins(detailBlockOffsetLeft, 0, detailBlockOffsetRight, detailBlockOffsetBottom)
        val accentedDetailLayoutParams = mAccentedDetailView.layoutParams as RelativeLayout.LayoutParams
        accentedDetailLayoutParams.setMargins(0, 0, 0, accentedDetailOffsetBottom)
        mDetailView.setStyle(detailTypo)
        // The caption is also cast to FrameLayout params, so its parent must be a FrameLayout,
        // unlike the term and the blocks.
        val captionViewLayoutParams = mCaptionView.layoutParams as LayoutParams
        captionViewLayoutParams.setMargins(captionOffsetLeft, captionOffsetTop, captionOffsetRight, 0)
        //endregion
    }

    companion object {
        /**
         * Shared state sets; every per-state array in this class is matched to them by index.
         */
        private val DEFAULT_STATES = ViewStateHelper.DEFAULT_STATES

        /**
         * init falls back to these two ids when the XML names no size or style.
         */
        @IdRes
        const val DEFAULT_SIZE = R.id.UiKit_Tile_Light_Size_Default

        @IdRes
        const val DEFAULT_STYLE = R.id.UiKit_Tile_Light_Style_Default
    }

    /**
     * The order in init matters. mBadgeStyles and every child lookup come before any setter,
     * because the setters use them. The size comes before the style, because the style reads
     * rounding. isCurrent is set last, because its setter reads the text the content setters have
     * just placed.
     */
    init {
        mBadgeStyles = intArrayOf(
                R.id.UiKit_BadgeSale__Default,
                R.id.UiKit_BadgeSale__Default,
                if (isTouchUi(context)) R.id.UiKit_BadgeSale_Dark_Offset else R.id.UiKit_BadgeSale_Violet,
                R.id.UiKit_BadgeSale_Orange)
        // Inflates with this tile as the parent, so the layout's views are attached under it
        // before the findViewById calls.
        View.inflate(context, R.layout.uikit_tile_package, this)
        mMainView = findViewById(R.id.uikit_tile_package_main_view)
        mMainGradientView = findViewById(R.id.uikit_tile_package_main_gradient_view)
        mTermView = findViewById(R.id.uikit_tile_package_term_view)
        // Line limits for most texts come from integer resources fixed at construction; only the
        // price info limit comes from the size style.
        setTextMaxLines(mTermView, resources.getInteger(R.integer.uikit_tile_term_lineCountMax))
        mBadgeBlockView = findViewById(R.id.uikit_tile_package_badge_block_view)
        mBadgeView = findViewById(R.id.uikit_tile_package_badge_view)
        mBadgeCaptionView = findViewById(R.id.uikit_tile_package_badge_caption_view)
        setTextMaxLines(mBadgeCaptionView, resources.getInteger(R.integer.uikit_tile_badge_caption_lineCountMax))
        mPriceBlockView = findViewById(R.id.uikit_tile_package_price_block_view)
        mPriceInfoView = findViewById(R.id.uikit_tile_package_price_info_view)
        mPriceView = findViewById(R.id.uikit_tile_package_price_view)
        setTextMaxLines(mPriceView, resources.getInteger(R.integer.uikit_tile_price_lineCountMax))
        mLongPriceView = findViewById(R.id.uikit_tile_package_long_price_view)
        setTextMaxLines(mLongPriceView, resources.getInteger(R.integer.uikit_tile_longPrice_lineCountMax))
        mPriceNoteView = findViewById(R.id.uikit_tile_package_price_note_view)
        setTextMaxLines(mPriceNoteView, resources.getInteger(R.integer.uikit_tile_priceNote_lineCountMax))
        mDetailBlockView = findViewById(R.id.uikit_tile_package_detail_block_view)
        mAccentedDetailView = findViewById(R.id.uikit_tile_package_accented_detail_view)
        setTextMaxLines(mAccentedDetailView, resources.getInteger(R.integer.uikit_tile_accentedDetail_lineCountMax))
        mDetailView = findViewById(R.id.uikit_tile_package_detail_view)
        setTextMaxLines(mDetailView, resources.getInteger(R.integer.uikit_tile_detail_lineCountMax))
        mCaptionView = findViewById(R.id.uikit_tile_package_caption_view)
        setTextMaxLines(mCaptionView, resources.getInteger(R.integer.uikit_tile_caption_lineCountMax))
        // When attrs is null, as when the tile is built in code, the lookups below return their
        // defaults: DEFAULT_SIZE, DEFAULT_STYLE, null text and false.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitPackageTile)
        uiKitSize = a.getResourceId(R.styleable.UiKitPackageTile_uiKitPackageTileSize, DEFAULT_SIZE)
        uiKitStyle = a.getResourceId(R.styleable.UiKitPackageTile_uiKitPackageTileStyle, DEFAULT_STYLE)
        // The content setters run while isCurrent is still false, so badge, badge caption and
        // price info may show and the caption stays hidden until the isCurrent line settles
        // visibility.
        term = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileTerm)
        badge = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileBadge)
        badgeCaption = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileBadgeCaption)
        priceInfo = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTilePriceInfo)
        price = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTilePrice)
        priceNote = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTilePriceNote)
        accentedDetail = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileAccentedDetail)
        detail = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileDetail)
        caption = a.getString(R.styleable.UiKitPackageTile_uiKitPackageTileCaption)
        isCurrent = a.getBoolean(R.styleable.UiKitPackageTile_uiKitPackageTileIsCurrent, false)
        a.recycle()
    }
}
