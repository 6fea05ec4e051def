/*
 * Builds a chat message bubble out of a fixed internal layout. The layout has an optional left
 * icon and avatar, a center container with the message texts and blocks added at run time, and an
 * optional right icon and counter. Construction inflates and binds the child views, reads default
 * sizes and padding, and, when XML attributes exist, reads texts, origin and colors. Setters store
 * text or a flag and switch the matching child's visibility, so most parts show only when they
 * have content. The origin style gives the corner radii that, with the fill color, make the
 * rounded background, and onMeasure gives the center container the width the side parts leave
 * over.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import java.util.Locale

import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.generated.UiKitLocalIcons
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils.setViewVisible

/**
 * Every view field is lateinit and bound in inflateLayout, so each constructor runs inflateLayout
 * before any other member touches a child view.
 */
class UiKitChatMessage : LinearLayout {

    /**
     * The ordinal order matters: init maps the XML uikit_origin integer through
     * Origin.values()[ordinal], so 0 is SYSTEM and 1 is USER, and resId names the style that
     * readOriginAttributes reads four corner radii from.
     */
    enum class Origin(
        val resId: Int
    ) {
        SYSTEM(R.style.Widget_UiKitChatMessage_Origin_SystemMessage),
        USER(R.style.Widget_UiKitChatMessage_Origin_UserMessage)
    }

    /**
     * Resource string keys loaded in initDefaultResource; setIconedTexts upper-cases the size key
     * and parses it as UiKitIconedText.Size, and resolves the style key to a style id through
     * ResourceUtils.
     */
    lateinit var mLinkBlockItemSizeKey: String
    lateinit var mLinkBlockItemStyleKey: String

    /**
     * Bound by id in inflateLayout; reading any of these before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLeftIcon: ImageView
    lateinit var mRightIcon: ImageView
    lateinit var mTitle: UiKitTextView
    lateinit var mTitleTail: UiKitTextView
    lateinit var mAvatar: UiKitAvatar
    val avatarView get() = mAvatar
    lateinit var mNotice: UiKitTextView
    lateinit var mSubtitle: UiKitTextView
    lateinit var mCashback: UiKitTextView
    lateinit var mSubtitleStrikeout: UiKitTextView
    lateinit var mExtraBlock: LinearLayout
    lateinit var mSecuritySystemsBlockView: LinearLayout
    /**
     * Read-only accessors let callers fill and show the security block and its three logo views,
     * which invalidateVisibility itself only ever hides.
     */
    val securitySystemsBlockView get() = mSecuritySystemsBlockView
    lateinit var mSecuritySystemsLogoVisaView: ImageView
    val securitySystemsLogoVisaView get() = mSecuritySystemsLogoVisaView
    lateinit var mSecuritySystemsLogoMastercardView: ImageView
    val securitySystemsLogoMastercardView get() = mSecuritySystemsLogoMastercardView
    lateinit var mSecuritySystemsLogoMirView: ImageView
    val securitySystemsLogoMirView get() = mSecuritySystemsLogoMirView
    lateinit var mCounter: UiKitCounter
    lateinit var mDotProgressBar: DotProgressBar

    lateinit var mCenterContainer: LinearLayout

    /**
     * Pixel sizes from dimens; onMeasure measures each side element exactly at this size, or at 0
     * when the element is hidden.
     */
    var mLeftIconSize: Int = 0
    var mAvatarSize: Int = 0
    var mRightIconSize: Int = 0
    var mCounterSize: Int = 0

    /**
     * Resolved color ints, not resource ids, filled by initStyleableAttributes with 0 for any
     * attribute the style lacks; invalidateStyle applies them to the text views.
     */
    var mTitleColor: Int = 0
    var mTitleTailColor: Int = 0
    var mSubtitleStrikeoutColor: Int = 0
    /**
     * The strikeout line color and thickness are passed into UiKitStrikethroughSpan when
     * setSubtitleStrikeout builds the span.
     */
    var mStrikeoutLineColor: Int = 0
    var mStrikeoutLineThickness: Int = 0
    var mSubtitleColor: Int = 0
    var mCashbackColor: Int = 0
    var mExtraColor: Int = 0
    val extraColor get() = mExtraColor
    /**
     * A fill color of 0 makes invalidateOrigin clear the background instead of drawing a rounded
     * shape.
     */
    var mFillColor: Int = 0

    /**
     * Corner radii in pixels from the origin style; invalidateOrigin turns each one into an x/y
     * pair of the background shape.
     */
    var mRoundingTopLeft: Int = 0
    var mRoundingTopRight: Int = 0
    var mRoundingBottomLeft: Int = 0
    var mRoundingBottomRight: Int = 0

    /**
     * Top margins: the first iconed text gets mLinkBlockOffsetTop and later ones
     * mLinkBlockItemGapY, while each extra line after the first gets mExtraBlockItemGapY.
     */
    var mLinkBlockOffsetTop: Int = 0
    var mLinkBlockItemGapY: Int = 0
    var mExtraBlockItemGapY: Int = 0

    /**
     * The one-argument constructor never calls readOriginAttributes, so on that path the radii
     * stay 0 until setOrigin is called.
     */
    var mOriginType = Origin.SYSTEM

    var mIconedTextClickListener: IconedTextClickListener? = null

    /**
     * mHasCounter and mHasAvatarBlock drive both visibility and the widths reserved in onMeasure;
     * mHasDotProgressBar only drives visibility.
     */
    var mHasCounter = false
    var mHasDotProgressBar = false
    var mHasAvatarBlock = false

    /**
     * Programmatic path: no attributes are parsed and invalidateStyle is not called, so colors and
     * fill stay 0 and no background is set until setStyle, setFillColor or setOrigin runs.
     */
    constructor(context: Context) : super(context) {
        inflateLayout(context)
        initDefaultResource(context.resources)
        invalidateVisibility()
    }

    /**
     * Each XML constructor sends the attributes through init.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Passing this as the root attaches the inflated children directly to this LinearLayout, which
     * is why onMeasure can walk them through childCount.
     */
    fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.uikit_chat_message_internal, this)

        mTitle = findViewById(R.id.title)
        mTitleTail = findViewById(R.id.title_tail)
        mSubtitleStrikeout = findViewById(R.id.subtitle_strikeout)
        mSubtitle = findViewById(R.id.subtitle)
        mCashback = findViewById(R.id.cashback)
        mNotice = findViewById(R.id.notice)
        mExtraBlock = findViewById(R.id.extra_block)
        mSecuritySystemsBlockView = findViewById(R.id.security_systems_block)
        mSecuritySystemsLogoVisaView = findViewById(R.id.security_systems_logo_visa)
        mSecuritySystemsLogoMastercardView = findViewById(R.id.security_systems_logo_mastercard)
        mSecuritySystemsLogoMirView = findViewById(R.id.security_systems_logo_mir)
        mLeftIcon = findViewById(R.id.left_icon)
        mRightIcon = findViewById(R.id.right_icon)
        mCounter = findViewById(R.id.counter)
        mDotProgressBar = findViewById(R.id.dots_progress_bar)
        mCenterContainer = findViewById(R.id.center_container)
        mAvatar = findViewById(R.id.avatar)
    }

    /**
     * Order matters: the views must exist before defaults and attributes touch them. Texts are
     * assigned straight to the views rather than through the setters, so visibility is settled
     * once by invalidateVisibility at the end. setExtra builds its lines while mExtraColor is
     * still 0, which is why invalidateStyle later recolors the existing extra children.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        inflateLayout(context)
        initDefaultResource(context.resources)
        if (attrs != null) {
            val a =
                context.obtainStyledAttributes(attrs, R.styleable.UiKitChatMessage)
            // The finally block recycles the TypedArray even when a read throws, for example when
            // uikit_origin is out of range and Origin.values()[ordinal] throws
            // ArrayIndexOutOfBoundsException.
            try {
                mTitle.text = a.getString(R.styleable.UiKitChatMessage_uikit_title)
                mTitleTail.text = a.getString(R.styleable.UiKitChatMessage_uikit_title_tail)
                mSubtitleStrikeout.text =
                    a.getString(R.styleable.UiKitChatMessage_uikit_subtitle_strikeout)
                mSubtitle.text = a.getString(R.styleable.UiKitChatMessage_uikit_subtitle)
                mCashback.text = a.getString(R.styleable.UiKitChatMessage_uikit_cashback)
                mNotice.text = a.getString(R.styleable.UiKitChatMessage_uikit_notice)
                setExtra(a.getString(R.styleable.UiKitChatMessage_uikit_extra))
                val ordinal =
                    a.getInt(R.styleable.UiKitChatMessage_uikit_origin, 0)
                // Example: uikit_origin set to 1 gives USER; with the attribute absent the default
                // 0 gives SYSTEM.
                mOriginType = Origin.values()[ordinal]
                mHasCounter =
                    a.getBoolean(R.styleable.UiKitChatMessage_uikit_hasCounter, false)
                mHasAvatarBlock =
                    a.getBoolean(R.styleable.UiKitChatMessage_uikit_hasAvatarBlock, false)

                // readOriginAttributes must run before invalidateStyle, because invalidateStyle
                // ends in invalidateOrigin, which builds the background from the radii.
                initStyleableAttributes(a)
                readOriginAttributes(context)
                invalidateStyle()
            } finally {
                a.recycle()
            }
        }
        invalidateVisibility()
    }

    /**
     * This runs after the super constructor has applied any XML padding, so the dimen-based
     * padding here replaces it.
     */
    fun initDefaultResource(resources: Resources) {
        val paddingH =
            resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_padding_horizontal)
        val paddingV =
            resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_padding_vertical)
        setPadding(paddingH, paddingV, paddingH, paddingV)

        mLeftIconSize = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_left_icon_size)
        mAvatarSize = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_avatar_size)
        mRightIconSize = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_right_icon_size)
        mCounterSize = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_counter_size)
        mLinkBlockOffsetTop = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_link_block_offset_top)
        mLinkBlockItemGapY = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_link_block_item_gap_y)
        mExtraBlockItemGapY = resources.getDimensionPixelOffset(R.dimen.uikit_chat_message_extra_block_item_gap_y)
        mLinkBlockItemStyleKey = resources.getString(R.string.uikit_chat_message_link_block_item_text_style_key)
        mLinkBlockItemSizeKey =
            resources.getString(R.string.uikit_chat_message_link_block_item_text_size_key)
        // getDimensionPixelSize rounds and turns any nonzero dimension into at least 1 px, so a
        // thin line never collapses to 0 the way a truncating offset could.
        mStrikeoutLineThickness =
            resources.getDimensionPixelSize(R.dimen.uikit_chat_message_subtitle_strikeout_line_thickness)
    }

    /**
     * Does not call super.onMeasure. It measures the four side views as exact squares (0 when
     * hidden), gives the center container the width that is left, and then sums the widths of all
     * non-GONE children with their margins and takes the tallest child for the height.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val isLeftIconVisible = isLeftIconVisible()
        val leftIconSize = if (isLeftIconVisible) mLeftIconSize else 0
        mLeftIcon.measure(
            MeasureSpec.makeMeasureSpec(leftIconSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(leftIconSize, MeasureSpec.EXACTLY)
        )

        val avatarSize = if (mHasAvatarBlock) mAvatarSize else 0
        mAvatar.measure(
            MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)
        )

        val isRightIconVisible = isRightIconVisible()
        val rightIconSize = if (isRightIconVisible) mRightIconSize else 0
        mRightIcon.measure(
            MeasureSpec.makeMeasureSpec(rightIconSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(rightIconSize, MeasureSpec.EXACTLY)
        )

        val counterSize = if (mHasCounter) mCounterSize else 0
        mCounter.measure(
            MeasureSpec.makeMeasureSpec(counterSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(counterSize, MeasureSpec.EXACTLY)
        )

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // Adds suggestedMinimumWidth, the larger of minWidth and the background's minimum width,
        // to the horizontal padding, so that amount is kept out of the center container's width as
        // well.
        val thisHorizontalPadding = suggestedMinimumWidth + paddingStart + paddingEnd
        val thisVerticalPadding = paddingTop + paddingBottom

        // Each side element counts its measured width plus only the margin on the side that faces
        // the center.
        var leftIconTotalWidth = 0
        if (isLeftIconVisible()) {
            val lp = mLeftIcon.layoutParams as LayoutParams
            leftIconTotalWidth += mLeftIcon.measuredWidth + lp.marginEnd
        }
        var avatVarTotalWidth = 0
        if (mHasAvatarBlock) {
            val lp = mAvatar.layoutParams as LayoutParams
            avatVarTotalWidth += mAvatar.measuredWidth + lp.marginEnd
        }

        var rightIconTotalWidth = 0
        if (isRightIconVisible()) {
            val lp = mRightIcon.layoutParams as LayoutParams
            rightIconTotalWidth += mRightIcon.measuredWidth + lp.marginStart
        }
        var counterTotalWidth = 0
        if (mHasCounter) {
            val lp = mCounter.layoutParams as LayoutParams
            counterTotalWidth += mCounter.measuredWidth + lp.marginStart
        }
        // Example: widthSize 400, padding 16 + 16, minimum width 0, a left icon of 24 with
        // marginEnd 8 and nothing else shown gives 400 - 32 - 32 = 336 px. The result can be
        // negative when the side parts are wider than the parent allows.
        val centeredContainerAvailableWidth =
            widthSize - thisHorizontalPadding - leftIconTotalWidth - rightIconTotalWidth - counterTotalWidth-avatVarTotalWidth

        when (widthMode) {
            // With an exact parent width, the center container is forced to the leftover width,
            // and its height is unbounded so its text can wrap onto any number of lines.
            MeasureSpec.EXACTLY -> {
                mCenterContainer.measure(
                    MeasureSpec.makeMeasureSpec(
                        centeredContainerAvailableWidth,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            }
            // With an upper bound, the container is first measured at its natural width. It is
            // measured again at the leftover width only when that width is positive and smaller.
            // Example: natural 500 against 336 available is measured again at 336, while natural
            // 200 keeps 200 so short messages stay narrow.
            MeasureSpec.AT_MOST -> {
                mCenterContainer.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val measuredWidth = mCenterContainer.measuredWidth
                if (centeredContainerAvailableWidth > 0 && centeredContainerAvailableWidth < measuredWidth) {
                    mCenterContainer.measure(
                        MeasureSpec.makeMeasureSpec(
                            centeredContainerAvailableWidth,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                }
            }
            else -> {
                mCenterContainer.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
            }
        }

        // наконец, вычисляем итоговые ширину и высоту
        var childFullWidth = 0
        var maxChildHeight = 0

        // The center container is among these children, so its width from the branch above goes
        // into the total; hidden side views are skipped as GONE.
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)

            // игнорируем невидимые views
            if (child.visibility == GONE) {
                continue
            }

            val lp = child.layoutParams as LayoutParams
            childFullWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin

            val childHeightWithMargins: Int = child.measuredHeight + lp.topMargin + lp.bottomMargin
            maxChildHeight = maxChildHeight.coerceAtLeast(childHeightWithMargins)
        }

        // The height is the tallest child plus vertical padding, because the children sit side by
        // side rather than stacked.
        val selfWidth = childFullWidth + thisHorizontalPadding
        val selfHeight = maxChildHeight + thisVerticalPadding
        setMeasuredDimension(selfWidth, selfHeight)
    }

    //region setters

    fun setLeftIcon(@DrawableRes drawableResourceId: Int) {
        // -1 means no resource and leaves the current icon untouched; otherwise visibility follows
        // whether a background is now set.
        if (drawableResourceId != -1) {
            mLeftIcon.setBackgroundResource(drawableResourceId)
            setViewVisible(mLeftIcon, isLeftIconVisible())
        }
    }

    /**
     * A null drawable clears the background, and that hides the icon.
     */
    fun setLeftIcon(drawable: Drawable?) {
        mLeftIcon.background = drawable
        setViewVisible(mLeftIcon, isLeftIconVisible())
    }

    /**
     * Presence is judged by the background drawable only, and both visibility and the width
     * reserved in onMeasure depend on this check.
     */
    fun isLeftIconVisible(): Boolean {
        return mLeftIcon.background != null
    }

    /**
     * Compares the clicked view with the center container's children from the first iconed text to
     * the end, and calls the listener on a match; the listener gets no index, so it cannot tell
     * which item was tapped.
     */
    private fun onIconedTextClick(message: UiKitChatMessage, iconedText: View?) {
        if (message.mIconedTextClickListener != null){
            for (i in message.getStartIconedPosition() until message.mCenterContainer.childCount) {
                if (iconedText == message.mCenterContainer.getChildAt(i)) {
                    message.mIconedTextClickListener!!.onClick()
                }
            }
        }
    }

    /**
     * Returns the index of the first UiKitIconedText in the center container, or -1 when there is
     * none.
     */
    private fun getStartIconedPosition(): Int{
        for (i in 0 until mCenterContainer.childCount) {
            if (mCenterContainer.getChildAt(i) is UiKitIconedText)
                return i
        }
        return -1
    }

    /**
     * Same rules as setLeftIcon: -1 is ignored, and visibility follows the background.
     */
    fun setRightIcon(@DrawableRes drawableResourceId: Int) {
        if (drawableResourceId != -1) {
            mRightIcon.setBackgroundResource(drawableResourceId)
            setViewVisible(mRightIcon, isRightIconVisible())
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        mRightIcon.background = drawable
        setViewVisible(mRightIcon, isRightIconVisible())
    }

    fun isRightIconVisible(): Boolean {
        return mRightIcon.background != null
    }

    /**
     * -1 is replaced by a fixed fallback string resource rather than clearing the title, and
     * visibility then follows the resolved text.
     */
    fun setTitle(@StringRes resId: Int) {
        mTitle.setText(if (resId == -1) 2131953017 else resId)
        setViewVisible(mTitle, !TextUtils.isEmpty(mTitle.text))
    }

    fun setTitle(text: CharSequence?) {
        mTitle.text = text
        setViewVisible(mTitle, !TextUtils.isEmpty(mTitle.text))
    }

    /**
     * Same -1 fallback and visibility rule as setTitle.
     */
    fun setTitleTail(@StringRes resId: Int) {
        mTitleTail.setText(if (resId == -1) 2131953017 else resId)
        setViewVisible(mTitleTail, !TextUtils.isEmpty(mTitleTail.text))
    }

    fun setTitleTail(text: CharSequence?) {
        mTitleTail.text = text
        setViewVisible(mTitleTail, !TextUtils.isEmpty(mTitleTail.text))
    }

    fun setSubtitle(@StringRes resId: Int) {
        mSubtitle.setText(if (resId == -1) 2131953017 else resId)
        setViewVisible(mSubtitle, !TextUtils.isEmpty(mSubtitle.text))
    }

    fun setSubtitle(text: CharSequence?) {
        mSubtitle.text = text
        setViewVisible(mSubtitle, !TextUtils.isEmpty(mSubtitle.text))
    }

    /**
     * Null or empty text hides the notice.
     */
    fun setNotice(text: CharSequence?) {
        mNotice.text = text
        setViewVisible(mNotice, !TextUtils.isEmpty(mNotice.text))
    }

    /**
     * The color is resolved and applied at once and is not kept in a field, so invalidateStyle
     * never overwrites the notice color.
     */
    fun setNoticeColor(@ColorRes color: Int) {
        mNotice.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setCashback(@StringRes resId: Int) {
        mCashback.setText(if (resId == -1) 2131953017 else resId)
        setViewVisible(mCashback, !TextUtils.isEmpty(mCashback.text))
    }

    fun setCashback(text: CharSequence?) {
        mCashback.text = text
        setViewVisible(mCashback, !TextUtils.isEmpty(text))
    }

    /**
     * -1 leaves the current extras untouched; any other id replaces all extras with a single line.
     */
    fun setExtra(@StringRes resId: Int) {
        if (resId != -1) {
            val extras: MutableList<CharSequence?> =
                arrayListOf(context.resources.getString(resId))
            setExtras(extras)
        }
    }

    /**
     * A null or empty text still goes through setExtras, which removes every line and hides the
     * block.
     */
    fun setExtra(text: CharSequence?) {
        val extras: MutableList<CharSequence?> = ArrayList()
        extras.add(text)
        setExtras(extras)
    }

    /**
     * Rebuilds the whole extra block: each non-empty entry becomes a styled UiKitTextView in the
     * current mExtraColor, with LinkMovementMethod so link spans respond to taps. Empty entries
     * add no view but still use up their index.
     */
    fun setExtras(extras: List<CharSequence?>) {
        mExtraBlock.removeAllViews()

        val context = context

        for (i in extras.indices) {
            val extra = extras[i]
            if (!TextUtils.isEmpty(extra)) {
                val extraTV = UiKitTextView(context)
                extraTV.text = (extra)
                val params = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // The style is applied before setTextColor, so mExtraColor replaces any text color
                // the style brings.
                extraTV.setStyle(R.style.ChatMessageExtraText)
                extraTV.setTextColor(mExtraColor)
                // Only a view added at i == 0 into an empty block gets no top gap. Example: with
                // extras "" and "a", "a" is added at i == 1 and so gets mExtraBlockItemGapY.
                val gap: Int = if (i == 0 && mExtraBlock.childCount == 0) 0 else mExtraBlockItemGapY
                params.setMargins(0, gap, 0, 0)
                extraTV.movementMethod= LinkMovementMethod.getInstance()
                mExtraBlock.addView(extraTV, params)
                invalidate()
            }
        }
        setViewVisible(mExtraBlock, mExtraBlock.childCount != 0)
    }

    /**
     * Wraps the whole text in a strikethrough span built from the colors and thickness current at
     * call time, so a later setStyle changes the text color but not the span already set. Null
     * becomes an empty string, and the view is then hidden.
     */
    fun setSubtitleStrikeout(text: CharSequence?) {
        val spannableString = SpannableString(text ?: "")
        val span = UiKitStrikethroughSpan(
            mSubtitleStrikeoutColor,
            mStrikeoutLineColor,
            mStrikeoutLineThickness
        )
        spannableString.setSpan(
            span,
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSubtitleStrikeout.text = spannableString
        setViewVisible(mSubtitleStrikeout, !TextUtils.isEmpty(text))
    }

    fun setCounterTime(counterTime: Int) {
        mCounter.setTime(counterTime)
    }

    /**
     * onMeasure also reads mHasCounter, so this flag decides the width reserved for the counter as
     * well as its visibility.
     */
    fun setHasCounter(hasCounter: Boolean) {
        mHasCounter=hasCounter
        setViewVisible(mCounter, hasCounter)
    }

    fun setHasDotProgressBar(hasDotProgressBar: Boolean) {
        mHasDotProgressBar = hasDotProgressBar
        setViewVisible(mDotProgressBar,hasDotProgressBar)
    }

    fun setHasAvatarBlock(hasAvatarBlock: Boolean) {
        mHasAvatarBlock = hasAvatarBlock
        setViewVisible(mAvatar, hasAvatarBlock)
    }

    /**
     * Walks backwards so that removing a child does not shift the indices still to be visited. The
     * size comes from a string resource upper-cased and parsed by valueOf, which throws
     * IllegalArgumentException when no constant matches. The template is inserted at fixed index
     * 2, so the container needs at least two children or addView throws IndexOutOfBoundsException.
     */
    fun setPhoneTemplate(template: UiKitPhoneTemplate?) {
        // remove already existing phone templates
        for (i in mCenterContainer.childCount - 1 downTo 0) {
            val child = mCenterContainer.getChildAt(i)
            if (child is UiKitPhoneTemplate)
                mCenterContainer.removeView(child)
        }

        if (template != null) {
            template.size = UiKitPhoneTemplate.Size.valueOf(
                resources.getString(2131952074).uppercase(Locale.ENGLISH)
            )
            val resources = resources
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.uikit_phone_template_phone_info_block_height)
            )
            params.setMargins(
                0, resources.getDimensionPixelSize(R.dimen.uikit_phone_template_margin_top),
                0, 0
            )
            mCenterContainer.addView(template, 2, params)
        }
    }


    /**
     * Same remove-then-insert pattern at fixed index 3. If a phone template is inserted at index 2
     * first, it shifts the later children, so where the card ends up depends on call order.
     */
    fun setBankCard(bankCard: UiKitBankCard?) {
        for (i in mCenterContainer.childCount - 1 downTo 0) {
            val child = mCenterContainer.getChildAt(i)
            if (child is UiKitBankCard) mCenterContainer.removeView(child)
        }

        if (bankCard != null) {
            val resources = resources
            val params =
                LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uikit_bank_card_mime_width),
                    resources.getDimensionPixelSize(R.dimen.uikit_bank_card_height),
            )
            params.setMargins(
                0,
                resources.getDimensionPixelSize(R.dimen.uikit_bank_card_margin_top),
                0, 0
            )
            mCenterContainer.addView(bankCard, 3, params)
        }
    }



    /**
     * Removes all earlier iconed texts and appends one per InitData at the end of the center
     * container. The click listener, the style id and the size are built once and shared by every
     * item. If the size key parses to no constant, SUMI is used and the error goes to
     * Assert.nonFatal.
     */
    fun setIconedTexts(initData: List<UiKitIconedText.InitData>) {
        for (i in mCenterContainer.childCount - 1 downTo 0) {
            val child = mCenterContainer.getChildAt(i)
            if (child is UiKitIconedText)
                mCenterContainer.removeView(child)
        }

        if (!CollectionUtils.isEmpty(initData)) {
            val context = context
            val listener =
                View.OnClickListener { iconedText: View? -> onIconedTextClick(this,iconedText) }
            val styleId = ResourceUtils.getStyleId(context, mLinkBlockItemStyleKey)
            var size: UiKitIconedText.Size
            try {
                size = UiKitIconedText.Size.valueOf(
                    mLinkBlockItemSizeKey.uppercase(Locale.ENGLISH)
                )
            } catch (e: Throwable) {
                size = UiKitIconedText.Size.SUMI
                Assert.nonFatal(e)
            }

            for (i in initData.indices) {
                val iconedText = UiKitIconedText(context)
                val data = initData[i]

                // An icon of -1 is reported through Assert.fail; if that returns, the item is
                // still added without an icon name.
                if (data.icon == -1) {
                    Assert.fail("resource not set for icon. InitData $data")
                } else {
                    try {

                        // An icon resource missing from RES_TO_ICON is named by its resource name, which the
                        // icon loader fetches from the icon server.
                        val item = UiKitLocalIcons.RES_TO_ICON.get(data.icon) as SoleaItem?
                        iconedText.setIconName(if (item == null) resources.getResourceEntryName(data.icon) else item.item.nameAndSize)

                    } catch (e: Resources.NotFoundException) {
                        // getResourceEntryName throws NotFoundException for an id with no
                        // resource, which is reported here while the item is still styled and
                        // added.
                        Assert.fail("resource not found for icon. InitData: $data")
                    }
                }
                iconedText.setStyle(styleId)
                iconedText.setSize(size)
                iconedText.setTitleAndExtra(data)
                iconedText.setOnClickListener(listener)
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // The larger offset above the first item separates the whole link block from the
                // text above it.
                val gap = if (i == 0) mLinkBlockOffsetTop else mLinkBlockItemGapY
                params.setMargins(0, gap, 0, 0)
                mCenterContainer.addView(iconedText, params)
                invalidate()
            }
        }
    }

    /**
     * Only one listener is kept; null turns clicks into no-ops, because onIconedTextClick checks
     * for null first.
     */
    fun setOnIconedTextClickListener(listener: IconedTextClickListener?) {
        mIconedTextClickListener=listener
    }

    /**
     * 0 is ignored. The colors come from a style resource rather than XML attributes, and the
     * origin radii are not read again; invalidateStyle still rebuilds the background from the
     * radii already held.
     */
    fun setStyle(@StyleRes resId: Int) {
        val context = context
        if (resId != 0) {
            val a =
                context.obtainStyledAttributes(resId, R.styleable.UiKitChatMessage)
            initStyleableAttributes(a)
            a.recycle()

            invalidateStyle()
        }
    }

    /**
     * Takes a color resource id; a resolved color of 0 makes invalidateOrigin remove the
     * background.
     */
    fun setFillColor(@ColorRes fillColor: Int) {
        mFillColor = ContextCompat.getColor(context, fillColor)
        invalidateOrigin()
    }

    /**
     * The radii must be read again before invalidateOrigin, which draws with them.
     */
    fun setOrigin(origin: Origin) {
        mOriginType = origin
        readOriginAttributes(context)
        invalidateOrigin()
    }
    //endregion

    //region allInvalidate
    fun initStyleableAttributes(a: TypedArray) {
        // Any attribute the style lacks gives 0.
        mTitleColor = a.getColor(R.styleable.UiKitChatMessage_uikit_titleColor, 0)
        mTitleTailColor = a.getColor(18, 0)
        mSubtitleStrikeoutColor =
            a.getColor(14, 0)
        mStrikeoutLineColor =
            a.getColor(13, 0)
        mSubtitleColor = a.getColor(R.styleable.UiKitChatMessage_uikit_subtitleColor, 0)
        mCashbackColor = a.getColor(R.styleable.UiKitChatMessage_uikit_cashbackColor, 0)
        mExtraColor = a.getColor(R.styleable.UiKitChatMessage_uikit_extraColor, 0)
        mFillColor = a.getColor(R.styleable.UiKitChatMessage_uikit_fillColor, 0)
    }

    /**
     * Reads the style named by the current origin, not XML attributes; a missing radius gives 0, a
     * square corner.
     */
    fun readOriginAttributes(context: Context) {
        val a = context.obtainStyledAttributes(
            mOriginType.resId,
            R.styleable.UiKitChatMessageOrigin
        )
        try {
            mRoundingTopLeft =
                a.getDimensionPixelSize(R.styleable.UiKitChatMessageOrigin_top_left_radius, 0)
            mRoundingTopRight =
                a.getDimensionPixelSize(R.styleable.UiKitChatMessageOrigin_top_right_radius, 0)
            mRoundingBottomLeft =
                a.getDimensionPixelSize(R.styleable.UiKitChatMessageOrigin_bottom_left_radius, 0)
            mRoundingBottomRight =
                a.getDimensionPixelSize(R.styleable.UiKitChatMessageOrigin_bottom_right_radius, 0)
        } finally {
            a.recycle()
        }
    }

    /**
     * Pushes the color fields into the text views, including extra lines already built, and then
     * rebuilds the background.
     */
    fun invalidateStyle() {
        mTitle.setTextColor(mTitleColor)
        mTitleTail.setTextColor(mTitleTailColor)
        mSubtitleStrikeout.setTextColor(mSubtitleStrikeoutColor)
        mSubtitle.setTextColor(mSubtitleColor)
        mCashback.setTextColor(mCashbackColor)
        for (i in 0 until mExtraBlock.childCount) {
            if (mExtraBlock.getChildAt(i) is UiKitTextView)
                (mExtraBlock.getChildAt(i) as UiKitTextView).setTextColor(mExtraColor)
        }
        invalidateOrigin()
    }

    /**
     * RoundRectShape takes eight radii clockwise from the top-left corner, one x/y pair per
     * corner, and a null inset means no inner cutout. Example: top-left 16 with the rest 4 gives
     * [16,16,4,4,4,4,4,4].
     */
    fun invalidateOrigin() {
        if (mFillColor != 0) {

            val radius = floatArrayOf(
                mRoundingTopLeft.toFloat(), mRoundingTopLeft.toFloat(),
                mRoundingTopRight.toFloat(), mRoundingTopRight.toFloat(),
                mRoundingBottomRight.toFloat(), mRoundingBottomRight.toFloat(),
                mRoundingBottomLeft.toFloat(), mRoundingBottomLeft.toFloat()
            )

            val background =
                ShapeDrawable(RoundRectShape(radius, null, null))
            background.paint.color = mFillColor
            setBackground(background)
        } else {
            // Clearing here also removes any background set earlier, whether by this class or by
            // the caller.
            setBackground(null)
        }
    }

    /**
     * Recomputes every child's visibility from the current texts, backgrounds and flags. The
     * security block is always hidden here, so callers show it through its accessor after
     * construction.
     */
    fun invalidateVisibility() {
        setViewVisible(mTitle, !TextUtils.isEmpty(mTitle.text))
        setViewVisible(mTitleTail, !TextUtils.isEmpty(mTitleTail.text))
        setViewVisible(mSubtitleStrikeout, !TextUtils.isEmpty(mSubtitleStrikeout.text))
        setViewVisible(mSubtitle, !TextUtils.isEmpty(mSubtitle.text))
        setViewVisible(mCashback, !TextUtils.isEmpty(mCashback.text))
        setViewVisible(mNotice, !TextUtils.isEmpty(mNotice.text))
        setViewVisible(mExtraBlock, mExtraBlock.childCount != 0)
        setViewVisible(mSecuritySystemsBlockView, false)
        setViewVisible(mLeftIcon, isLeftIconVisible())
        setViewVisible(mRightIcon, isRightIconVisible())
        setViewVisible(mCounter, mHasCounter)
        setViewVisible(mDotProgressBar, mHasDotProgressBar)
        setViewVisible(mAvatar, mHasAvatarBlock)
    }
    //endregion

    interface IconedTextClickListener{

        fun onClick()
    }
}
