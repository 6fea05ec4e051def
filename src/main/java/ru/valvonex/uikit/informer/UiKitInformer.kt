/*
 * Builds a card-style informer view in code: a vertical content column with an icon row (title,
 * subtitle and cashback texts) and a full-width button, plus a progress strip and a trailing
 * proceed icon layered over it in the outer frame. Two style resources drive it. The size style
 * sets paddings, text styles, icon and button sizes, corner radii and background-picture geometry.
 * The status style sets text colours, the solid or gradient fill and the shadowed background.
 * Setters hide empty parts, and init applies XML attributes in the order the setters depend on:
 * size, then status, then content and the background picture.
 */
package ru.valvonex.uikit.informer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.ShadowDrawableWrapper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitInformerBgImageDrawable
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Extends FrameLayout so the progress bar and proceed icon can sit over the content column;
 * defStyleRes is used only when init reads the UiKitInformer attributes.
 */
class UiKitInformer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Marker span with no behaviour: spans of this type in a subtitle are found by type and
     * replaced with a colour span when the subtitle is set.
     */
    class ExtraSpan

    /**
     * Informer status, its style resource is read with UiKitInformerStyle
     */
    enum class Status(@StyleRes val styleRes: Int) {
        DEFAULT(2132019379),
        SUCCESS(R.style.ui_kit_informer_success),
        WARNING(R.style.ui_kit_informer_warning),
        ERROR(R.style.ui_kit_informer_error);
    }

    /**
     * Holds the icon row and the button, and carries the informer background; the outer frame's
     * own background is only ever the shadow or null.
     */
    private val mContentRoot: LinearLayout
    private val mIcon: ImageView
    private val mTitle: UiKitTextView
    private val mSubtitle: UiKitInformerSubtitleView
    private val mCashback: UiKitTextView
    private val mButton: UiKitButton
    private val mProgressBar: ProgressBar
    /**
     * Drawn at the end edge of the outer frame and shown only while isLink is true; its drawable,
     * size and margin come from the size style.
     */
    private val mProceedIcon: ImageView
    /**
     * Read once in init; a positive radius makes every background refresh put a shadow around the
     * fill shape on the outer frame.
     */
    private val mShadowParams: ShadowDrawableWrapper.Parameters?

    private val mBgRadii = FloatArray(8)

    /**
     * Both come from the size style; isLink picks which one becomes the content column's right
     * padding.
     */
    private var mPadRight = 0
    private var mProceedIconSpaceX = 0
    /**
     * Corner radius in pixels from the size style, copied into mBgRadii only for corners whose
     * bool resource is true.
     */
    private var mRounding = 0

    /**
     * Read when the subtitle is set, so a later status change does not recolour text already
     * shown.
     */
    private var mExtraTextColor = 0

    /**
     * Paint colour of mBgDrawable, replaced on every status change.
     */
    private var mBgFillColor = 0

    private var mBgPictureGravity = 0

    /**
     * When non-null and no picture is set, a gradient drawable over mBgRadii replaces the solid
     * fill.
     */
    private var mBgFillGradientParams: UiKitGradientDrawable2.GradientParams? = null

    private var mBgPictureGradientParams: UiKitGradientDrawable2.GradientParams? = null

    /**
     * The picture geometry fields are written by setSizeInner but used only when a picture
     * background is built, so a size change reaches the picture only when a picture is set again.
     */
    private var mBgPictureWidthPercent = 0

    private var mBgPictureHeightPercent = 0

    private var mBgPictureOffsetX = 0

    /**
     * Built by setStatusInner and null before the first status is applied; it is the plain
     * background, the base layer under a picture and the shape the shadow wraps.
     */
    private var mBgDrawable: ShapeDrawable? = null
    /**
     * Applies the size style at once but does not rebuild the background; setStatusInner builds a
     * fresh fill shape from the current radii.
     */
    var size: Int = DEFAULT_SIZE
        set(@StyleRes size) {
            field = size
            setSizeInner(size)
        }

    /**
     * The status rebuild also resets the background without a picture, so bgPicture must be set
     * again after a status change.
     */
    var status: Status = DEFAULT_STATUS
        set(status) {
            field = status
            setStatusInner(status.styleRes)
        }

    var buttonStyle: Int = 0
        set(style) {
            field = style
            mButton.btnStyle = style
        }

    /**
     * @param isLink if true, paddingRight is set to proceed icon space
     */
    var isLink: Boolean = false
        set(isLink) {
            field = isLink
            ViewUtils.setViewVisible(mProceedIcon, isLink)
            // Example: with mPadRight 16 and mProceedIconSpaceX 48, turning isLink on widens the
            // content column's right padding from 16 to 48 px, while left, top and bottom padding
            // stay as they are.
            val paddingRight = if (field) mProceedIconSpaceX else mPadRight
            mContentRoot.setPadding(
                mContentRoot.paddingLeft, mContentRoot.paddingTop,
                paddingRight, mContentRoot.paddingBottom
            )
        }

    var title: CharSequence?
        get() = mTitle.text
        set(title) {
            mTitle.text = title
        }

    var subtitle: CharSequence?
        get() = mSubtitle.text
        set(subtitle) {
            // Null stays null and clears the text; otherwise the text is copied into a
            // SpannableString, so markers are replaced without changing the caller's object.
            var newText: SpannableString? = null
            if (subtitle != null) {
                newText = SpannableString(subtitle)
                // extra spans are replaced with the status extra text color
                val spans = newText.getSpans(0, newText.length, ExtraSpan::class.java)
                for (span in spans) {
                    val start = newText.getSpanStart(span)
                    val end = newText.getSpanEnd(span)
                    val flags = newText.getSpanFlags(span)
                    newText.removeSpan(span)
                    // Keeps the marker's start, end and flags, so the colour span covers exactly
                    // the same characters.
                    newText.setSpan(ForegroundColorSpan(mExtraTextColor), start, end, flags)
                }
            }
            mSubtitle.setText(newText)
            // Visibility follows the incoming text, so an empty string hides the view just as null
            // does.
            ViewUtils.setViewVisible(mSubtitle, !TextUtils.isEmpty(subtitle))
        }

    var cashback: CharSequence?
        get() = mCashback.text
        set(highlight) {
            mCashback.text = highlight
            ViewUtils.setViewVisible(mCashback, !TextUtils.isEmpty(highlight))
        }

    /**
     * @param res 0 or -1 removes the picture
     */
    var bgPicture: Int
        get() = 0
        set(@DrawableRes res) = setBgDrawableInner(res)

    var bgPictureDrawable: Drawable?
        get() = null
        set(drawable) = setBgDrawableInner(drawable)

    fun setBgPictureBitmap(bitmap: Bitmap?) {
        // Wrapping with this view's resources gives the drawable the screen density; null removes
        // the picture.
        bgPictureDrawable = if (bitmap != null) BitmapDrawable(resources, bitmap) else null
    }

    var progress: Int
        get() = mProgressBar.progress
        set(progress) {
            mProgressBar.progress = progress
            // The strip is hidden at 0 or below, so progress 0 removes it instead of showing an
            // empty track.
            ViewUtils.setViewVisible(mProgressBar, progress > 0)
        }

    var buttonText: CharSequence?
        get() = mButton.getTitle()
        set(text) {
            mButton.setTitle(text)
            ViewUtils.setViewVisible(mButton, !TextUtils.isEmpty(text))
        }

    /**
     * @param res 0 or -1 removes the icon
     */
    var icon: Int
        get() = 0
        set(@DrawableRes res) = setIconInner(res)

    var iconDrawable: Drawable?
        get() = null
        set(drawable) = setIconInner(drawable)

    var soleaItem: SoleaItem?
        get() = null
        set(soleaItem) = setIconInner(soleaItem)

    private fun setBgDrawableInner(@DrawableRes res: Int) {
        // Resolves the id and assigns bgPictureDrawable, whose setter calls the Drawable overload
        // below.
        val drawable = if ((res != 0 && res != -1)) ResourceUtils.getDrawable(context, res) else null
        bgPictureDrawable = drawable
    }

    private fun setIconInner(@DrawableRes res: Int) {
        val drawable = if ((res != 0 && res != -1)) ResourceUtils.getDrawable(context, res) else null
        iconDrawable = drawable
    }

    /**
     * Chooses the content column background by precedence: picture first, then the fill gradient,
     * then the plain rounded fill. It then refreshes the shadow on the outer frame.
     */
    private fun setBgDrawableInner(drawable: Drawable?) {
        val bgView: View = mContentRoot
        val fillGradientParams = mBgFillGradientParams
        if (drawable != null) {
            bgView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            bgView.background = UiKitInformerBgImageDrawable(
                mBgDrawable,
                drawable,
                mBgPictureWidthPercent,
                mBgPictureHeightPercent,
                mBgPictureOffsetX,
                mBgPictureGravity,
                mBgPictureGradientParams
            )
        } else if (fillGradientParams != null) {
            bgView.background = UiKitGradientDrawable2(fillGradientParams, mBgRadii)
        } else {
            bgView.background = mBgDrawable
        }

        // apply shadow if it is set
        val shadowParams = mShadowParams
        // The shadow wraps mBgDrawable rather than the picture or gradient, so its outline follows
        // the rounded fill shape.
        if (shadowParams != null && shadowParams.radius > 0) {
            val shadow = ShadowDrawableWrapper(mBgDrawable)
            shadow.setShadow(shadowParams)
            this.background = shadow
        } else {
            // Without a positive shadow radius the frame background is cleared.
            this.background = null
        }
    }

    private fun setIconInner(soleaItem: SoleaItem?) {
        applySoleaItem(mIcon, soleaItem, true)
    }

    private fun setIconInner(drawable: Drawable?) {
        val iconView = mIcon
        iconView.setImageDrawable(drawable)
        // The icon is hidden whenever the drawable is null.
        ViewUtils.setViewVisible(iconView, drawable != null)
    }

    /**
     * Reads the UiKitInformerSize style and lays out the children from it. The integers passed to
     * the getters are positions in that styleable. Missing values fall back to 0, except cashback
     * max lines, which default to 1.
     */
    private fun setSizeInner(@StyleRes style: Int) {
        val ta = context.obtainStyledAttributes(style, R.styleable.UiKitInformerSize)
        mPadRight = ta.getDimensionPixelSize(
            28,
            0
        )
        mProceedIconSpaceX = ta.getDimensionPixelSize(
            35,
            0
        )
        val padLeft = ta.getDimensionPixelSize(
            27,
            0
        )
        val padTop = ta.getDimensionPixelSize(
            29,
            0
        )
        val padBottom = ta.getDimensionPixelSize(
            26,
            0
        )
        // Sets all four paddings first, then the next call swaps the right one for the link
        // spacing, so a size change keeps the current isLink state.
        mContentRoot.setPadding(padLeft, padTop, mPadRight, padBottom)
        val paddingRight = if (this.isLink) mProceedIconSpaceX else mPadRight
        mContentRoot.setPadding(
            mContentRoot.paddingLeft, mContentRoot.paddingTop,
            paddingRight, mContentRoot.paddingBottom
        )
        mTitle.setStyle(
            ta.getResourceId(
                40,
                0
            )
        )
        val textStyle =
            ta.getResourceId(21, 0)
        mSubtitle.setStyle(textStyle)
        // Layout params are changed in place; the casts hold because init adds the subtitle,
        // cashback, icon and button to LinearLayouts.
        var params = mSubtitle.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ta.getDimensionPixelSize(
            18,
            0
        )
        mCashback.setStyle(
            ta.getResourceId(
                9,
                0
            )
        )
        UiKitUtils.setTextMaxLines(
            mCashback,
            ta.getInteger(7, 1)
        )
        params = mCashback.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ta.getDimensionPixelSize(
            8,
            0
        )
        val iconParams = mIcon.layoutParams as LinearLayout.LayoutParams
        iconParams.rightMargin = ta.getDimensionPixelSize(
            22,
            0
        )
        // The icon's vertical gravity in its row comes from a string resource, not from the size
        // style.
        iconParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_informer_icon_gravity))
        val iconSize = ta.getDimensionPixelSize(
            24,
            0
        )
        // The icon is square: width and height take the same size value.
        iconParams.height = iconSize
        iconParams.width = iconSize
        val iconProceedView = mProceedIcon
        iconProceedView.setImageDrawable(ta.getDrawable(30))
        val proceedIconLayout = iconProceedView.layoutParams as FrameLayout.LayoutParams
        proceedIconLayout.rightMargin = ta.getDimensionPixelSize(
            33,
            0
        )
        // Pins the proceed icon to the end edge; its vertical position is parsed from a string
        // resource.
        proceedIconLayout.gravity =
            DsGravity.parseGravityY(resources.getString(2131953389)) or Gravity.END
        proceedIconLayout.width = ta.getDimensionPixelSize(
            37,
            0
        )
        proceedIconLayout.height = ta.getDimensionPixelSize(
            31,
            0
        )
        val btnStyle =
            ta.getResourceId(5, 0)
        mButton.size = btnStyle
        mButton.textAlign = UiKitButton.TextAlign.TEXT_ALIGN_CENTER
        val buttonParams = mButton.layoutParams as LinearLayout.LayoutParams
        buttonParams.topMargin = ta.getDimensionPixelSize(
            3,
            0
        )
        buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mRounding = ta.getDimensionPixelSize(
            39,
            0
        )
        val resources = resources
        // Each corner's x and y radius gets mRounding or 0, depending on its bool resource.
        // Example: mRounding 16 with only the top corners enabled gives [16,16,16,16,0,0,0,0].
        mBgRadii[TOP_LEFT] = if (resources.getBoolean(R.bool.ui_kit_informer_round_top_left)
        ) mRounding.toFloat() else 0f
        mBgRadii[TOP_LEFT_Y] = mBgRadii[TOP_LEFT]
        mBgRadii[TOP_RIGHT] = if (resources.getBoolean(R.bool.ui_kit_informer_round_top_right)
        ) mRounding.toFloat() else 0f
        mBgRadii[TOP_RIGHT_Y] = mBgRadii[TOP_RIGHT]
        mBgRadii[BOTTOM_RIGHT] = if (resources.getBoolean(R.bool.ui_kit_informer_round_bottom_right)
        ) mRounding.toFloat() else 0f
        mBgRadii[BOTTOM_RIGHT_Y] = mBgRadii[BOTTOM_RIGHT]
        mBgRadii[BOTTOM_LEFT] = if (resources.getBoolean(R.bool.ui_kit_informer_round_bottom_left)
        ) mRounding.toFloat() else 0f
        mBgRadii[BOTTOM_LEFT_Y] = mBgRadii[BOTTOM_LEFT]
        val progressParams = mProgressBar.layoutParams as LayoutParams
        progressParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_informer_progress_gravity))
        progressParams.height = ta.getDimensionPixelSize(
            38,
            0
        )
        // Insets the strip by half the radius of the corners on the edge it sits on. Gravity
        // exactly TOP uses the top corners and any other value the bottom ones. A 16 px radius
        // gives an 8 px margin, and 15.0 gives 7 after integer division.
        val progressBarRadiusIndex =
            if (progressParams.gravity == Gravity.TOP) TOP_LEFT else BOTTOM_LEFT
        progressParams.leftMargin = mBgRadii[progressBarRadiusIndex].toInt() / 2
        val progressBarRadiusIndexR =
            if (progressParams.gravity == Gravity.TOP) TOP_RIGHT else BOTTOM_RIGHT
        progressParams.rightMargin = mBgRadii[progressBarRadiusIndexR].toInt() / 2
        // Stored for the picture background; they are not applied until a picture is set.
        mBgPictureWidthPercent = ta.getInteger(
            2,
            0
        )
        mBgPictureHeightPercent = ta.getInteger(
            0,
            0
        )
        mBgPictureOffsetX = ta.getDimensionPixelSize(
            1,
            0
        )
        ta.recycle()
    }

    /**
     * Reads the status style: text and link colours, the extra-span colour, the fill colour and
     * two gradients. It then builds a new rounded fill from the current mBgRadii and resets the
     * background without a picture.
     */
    private fun setStatusInner(@StyleRes style: Int) {
        var ta = context.obtainStyledAttributes(style, R.styleable.UiKitInformerStyle)
        mTitle.setTextColor(
            ta.getColor(
                8,
                0
            )
        )
        val subtitleColor =
            ta.getColor(3, 0)
        mSubtitle.setTextColor(subtitleColor)
        mSubtitle.setLinkTextColor(
            ta.getColor(
                2,
                0
            )
        )
        mExtraTextColor =
            ta.getColor(4, 0)
        mBgFillColor =
            ta.getColor(5, 0)
        val bgFillGradientGID = ta.getResourceId(
            6,
            0
        )
        mBgFillGradientParams =
            UiKitGradientDrawable2.createGradientParams(bgFillGradientGID, context)
        val bgPictureGradientGID = ta.getResourceId(
            0,
            0
        )
        mBgPictureGradientParams =
            UiKitGradientDrawable2.createGradientParams(bgPictureGradientGID, context)
        // Parsed from two string resources and recomputed on each status change, though it does
        // not come from the status style.
        mBgPictureGravity = DsGravity.parseGravity(
            resources.getString(2131953385),
            resources.getString(2131953386)
        )
        val d = ShapeDrawable()
        d.shape = RoundRectShape(mBgRadii, null, mBgRadii)
        d.paint.color = mBgFillColor
        mBgDrawable = d
        // Null rebuilds the column background from the new fill and gradient, which drops any
        // picture.
        setBgDrawableInner(null)
        // A style id from the status style is opened as a second TypedArray after the first is
        // recycled; it supplies the subtitle's selection highlight colour.
        val btnStyle =
            ta.getResourceId(1, 0)
        ta.recycle()
        ta = context.obtainStyledAttributes(btnStyle, R.styleable.UiKitLinkColor)
        mSubtitle.highlightColor =
            ta.getColor(1, 0)
        ta.recycle()
    }

    fun setButtonClickListener(listener: OnClickListener?) {
        mButton.setOnClickListener(listener)
    }

    companion object {
        /** A clickable link span for an informer's text that hands the tapped view to [onClick]. */
        @JvmStatic
        fun createLinkTextSpan(onClick: (View) -> Unit): UiKitInformerLinkSpan = UiKitInformerLinkSpan(onClick)

        @JvmField
        @StyleRes
        val DEFAULT_SIZE: Int = R.style.ui_kit_informer_default_size

        @JvmField
        val DEFAULT_STATUS: Status = Status.DEFAULT

        // indices in the background corner radii array
        private const val TOP_LEFT = 0
        /**
         * Pairs of x and y radius per corner, clockwise from top-left, in the layout
         * RoundRectShape expects.
         */
        private const val TOP_LEFT_Y = 1
        private const val TOP_RIGHT = 2
        private const val TOP_RIGHT_Y = 3
        private const val BOTTOM_RIGHT = 4
        private const val BOTTOM_RIGHT_Y = 5
        private const val BOTTOM_LEFT = 6
        private const val BOTTOM_LEFT_Y = 7
    }

    /**
     * Builds the whole view tree first, since every setter touches these children, and only then
     * applies XML attributes.
     */
    init {
        var mSize = DEFAULT_SIZE
        mContentRoot = LinearLayout(context)
        mContentRoot.id = R.id.sC3P
        mContentRoot.orientation = LinearLayout.VERTICAL
        // Children mirror the informer's pressed and focused states; the button does not, so it
        // keeps its own state.
        mContentRoot.isDuplicateParentStateEnabled = true
        this.addView(mContentRoot, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val cont = LinearLayout(context)
        cont.orientation = LinearLayout.HORIZONTAL
        cont.isDuplicateParentStateEnabled = true
        mContentRoot.addView(
            cont,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mIcon = ImageView(context)
        mIcon.isDuplicateParentStateEnabled = true
        cont.addView(
            mIcon,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val titleLayout = LinearLayout(context)
        titleLayout.orientation = LinearLayout.VERTICAL
        titleLayout.isDuplicateParentStateEnabled = true
        // Zero width with weight 1 gives the text column all the row width left after the icon.
        cont.addView(
            titleLayout,
            LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        )
        mTitle = UiKitTextView(context)
        mTitle.id = R.id.sC3R
        mTitle.isDuplicateParentStateEnabled = true
        titleLayout.addView(
            mTitle,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        mSubtitle = UiKitInformerSubtitleView(context)
        mSubtitle.id = R.id.sC3Q
        mSubtitle.isDuplicateParentStateEnabled = true
        // Lets ClickableSpan links, such as UiKitInformerLinkSpan, respond to taps in the
        // subtitle.
        mSubtitle.movementMethod = LinkMovementMethod.getInstance()
        titleLayout.addView(
            mSubtitle,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        mCashback = UiKitTextView(context)
        mCashback.isDuplicateParentStateEnabled = true
        titleLayout.addView(
            mCashback,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        mButton = UiKitButton(context)
        mButton.isFocusable = true
        mButton.id = R.id.sC3N
        mContentRoot.addView(
            mButton,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        mProgressBar.isDuplicateParentStateEnabled = true
        val progressDrawable = mProgressBar.progressDrawable as LayerDrawable
        // mutate keeps the replaced layers from spreading to other progress bars that share the
        // same drawable state.
        progressDrawable.mutate()
        progressDrawable.setDrawableByLayerId(
            android.R.id.background,
            ColorDrawable(ContextCompat.getColor(context, 2131102550))
        )
        // The progress layer is a colour clipped horizontally from the start edge, so the bar's
        // level reveals it from that edge.
        progressDrawable.setDrawableByLayerId(
            android.R.id.progress,
            ClipDrawable(
                ColorDrawable(ContextCompat.getColor(context, 2131102551)),
                Gravity.START, ClipDrawable.HORIZONTAL
            )
        )
        mProgressBar.progressDrawable = progressDrawable
        // Added to the outer frame after the content column, so it draws on top of it.
        this.addView(
            mProgressBar,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        mProceedIcon = ImageView(context)
        mProceedIcon.isDuplicateParentStateEnabled = true
        this.addView(
            mProceedIcon,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        mShadowParams = ShadowDrawableWrapper.createShadowParams(
            2132019374,
            context
        )
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.UiKitInformer, defStyleAttr, defStyleRes)
        // Size goes before status because setStatusInner builds the fill shape from the radii that
        // setSizeInner computes.
        size = ta.getResourceId(5, mSize)
        val sIndex = ta.getInteger(
            6,
            status.ordinal
        )
        // The attribute must be 0 to 3, and any other value throws ArrayIndexOutOfBoundsException.
        // When the attribute is absent, DEFAULT's ordinal 0 is used.
        status = Status.values()[sIndex]
        buttonStyle =
            ta.getResourceId(1, 0)
        icon = ta.getResourceId(4, 0)
        title = ta.getString(10)
        subtitle = ta.getString(9)
        cashback = ta.getString(3)
        progress = ta.getInteger(
            8,
            0
        )
        buttonText = ta.getString(2)
        // Applied after status, since the status setter clears any picture.
        bgPicture = ta.getResourceId(
            0,
            0
        )
        // Set after size, so a link overrides the right padding that the size style set.
        isLink =
            ta.getBoolean(7, false)
        ta.recycle()
    }
}
