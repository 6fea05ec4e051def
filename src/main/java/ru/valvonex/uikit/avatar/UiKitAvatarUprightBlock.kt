/*
 * Builds a vertical tile from a focus frame and a title below it. The focus frame draws a
 * state-dependent border around an inner frame that stacks an avatar, an add-more view and a stub.
 * Init reads all styling from one TypedArray, creates the views, and then applies the title, type
 * and badge. setAvatarUprightBlockType decides which inner view and whether the title are visible,
 * and it adjusts the frame padding. The selected, focused and pressed states spread from the block
 * to the frames and the title through duplicated parent state, which drives the state-list border,
 * text colors and title background.
 */
package ru.valvonex.uikit.avatar

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAddMore
import ru.valvonex.uikit.UiKitStub
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.getScreenWidth
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class UiKitAvatarUprightBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The ordinal must match the integer type attribute, which init uses as an index. Value 0 is
     * AVATAR, 1 is ADD_MORE and 2 is STUB, so reordering the entries changes what XML values mean.
     */
    enum class Type {
        AVATAR,
        ADD_MORE,
        STUB
    }

    private val mAvatarView: UiKitAvatar

    /**
     * Read-only access to the inner avatar, so callers can configure it beyond the title and badge
     * setters.
     */
    val avatar: UiKitAvatar
        get() = mAvatarView

    private val mAvatarBlockView: FrameLayout
    private val mFocusView: FrameLayout
    private val mAddMoreView: UiKitAddMore
    private val mTextView: UiKitTextView
    private val mStubView: UiKitStub
    /**
     * Keeps the styled focus padding so a type change can add the extra 1 dp for ADD_MORE and
     * later remove it.
     */
    private var mFocusPaddingBase: Int = 0

    init {
        // Shared by the focus border, the title colors and the title background. A state list
        // takes its first matching entry, so selected wins over focused and pressed. The empty set
        // matches any state, so it must stay last as the default.
        val stateListStates = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_pressed), intArrayOf())
        orientation = VERTICAL
        // A block created from XML reads its attributes directly. Only a block created without
        // attrs falls back to the UiKit_Block_Upright_Regular style.
        val typedArray: TypedArray = if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.UiKitAvatarUprightBlock)
        } else {
            context.obtainStyledAttributes(R.style.UiKit_Block_Upright_Regular, R.styleable.UiKitAvatarUprightBlock)
        }
        clipChildren = false
        clipToPadding = false
        val avatarBlockContentSize = typedArray.getResourceId(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_avatar_size, UiKitAvatar.DEFAULT_SIZE)
        val addMoreBlockContentSize = typedArray.getResourceId(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_add_more_size, R.style.UiKit_AddMoreVariation_Regular)
        typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_android_maxWidth, 0)
        typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_android_maxHeight, 0)
        // Adds 4 px to the styled size, so a 100 px width gives an inner frame 104 px wide.
        val blockWidth = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_android_width, 0) + 4
        val blockHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_android_height, 0) + 4
        val durationBlockFrom = this.resources.getInteger(R.integer.uikit_upright_block_avatar_border_transition_duration)
        val durationBlockTo = this.resources.getInteger(R.integer.uikit_upright_block_avatar_border_transition_duration)
        val stubWidth = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_stub_width, 0)
        val stubHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_stub_height, 0)
        val stubBG = typedArray.getResourceId(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_stub_res_id, 0)
        val isFullyRoundedCorner = typedArray.getBoolean(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_fully_rounded, false)
        val titleTextAppearanceId = typedArray.getResourceId(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_style, 0)
        val titlePaddingTop = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_padding_top, 0)
        val titlePaddingBottom = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_padding_bottom, 0)
        val titlePaddingRight = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_padding_right, 0)
        val titlePaddingLeft = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_padding_left, 0)
        val titleHeight = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_height, 0)
        val title = typedArray.getString(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title)
        val blockType = typedArray.getInt(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_type, 0)
        val badgeText = typedArray.getString(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_badge_text)
        // The attribute value is used as an index into Style.values(). The default 0 picks the
        // first style, and a value past the last style throws.
        val badgeStyle = UiKitTextBadge.Style.values()[typedArray.getInt(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_badge_style, 0)]

        // avatar view
        val borderColor = typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_avatar_border_color, 0)
        val borderWidth = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_avatar_border_width, 0)
        val borderRadius = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_avatar_border_radius, 0)
        // Рамка вокруг аватара, показывается в выбранном и сфокусированном состоянии
        val borderDrawable = GradientDrawable()
        borderDrawable.shape = GradientDrawable.RECTANGLE
        borderDrawable.cornerRadius = borderRadius.toFloat()
        borderDrawable.setColor(Color.TRANSPARENT)
        borderDrawable.setStroke(borderWidth, borderColor)
        mAvatarBlockView = FrameLayout(this.context)
        // mFocusView takes its state from the block, and this frame takes its state from
        // mFocusView, so selecting, focusing or pressing the block reaches the avatar frame.
        mAvatarBlockView.isDuplicateParentStateEnabled = true
        mAvatarBlockView.clipChildren = true
        mAvatarBlockView.clipToPadding = true
        // avatar item
        mAvatarView = UiKitAvatar(this.context, null, 0, false, false, false, true)
        mAvatarView.isClickable = false
        mAvatarView.isFocusable = false
        mAvatarView.clipChildren = false
        mAvatarView.clipToPadding = false
        mAvatarView.isFullyRounded = isFullyRoundedCorner
        mAvatarView.size = avatarBlockContentSize
        mAvatarView.setPressedEnabled(true)
        gravity = Gravity.CENTER
        mAvatarView.setPadding(ViewUtils.pxFromDp(this.resources, 2f), ViewUtils.pxFromDp(this.resources, 2f), 0, 0)
        val avatarLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        avatarLayoutParams.gravity = Gravity.CENTER
        mAvatarBlockView.addView(mAvatarView, avatarLayoutParams)
        // add more
        mAddMoreView = UiKitAddMore(this.context)
        mAddMoreView.isClickable = false
        mAddMoreView.isFocusable = false
        mAddMoreView.clipChildren = false
        mAddMoreView.clipToPadding = false
        // Unlike the other views here, the add-more view does not follow its parent's pressed or
        // focused state.
        mAddMoreView.isDuplicateParentStateEnabled = false
        gravity = Gravity.CENTER
        mAddMoreView.setPressedEnabled(false)
        mAddMoreView.variation = addMoreBlockContentSize
        val addMoreLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addMoreLayoutParams.gravity = Gravity.CENTER
        addMoreLayoutParams.setMargins(ViewUtils.pxFromDp(this.resources, 1f), ViewUtils.pxFromDp(this.resources, 1f), 0, 0)
        mAvatarBlockView.addView(mAddMoreView, addMoreLayoutParams)
        // stub
        mStubView = UiKitStub(this.context, stubBG, false, null)
        mStubView.alpha = ResourceUtils.readFloatFromResource(this.resources, R.integer.uikit_upright_block_stub_alpha)
        // Размеры stub не относятся к размерам UiKitAvatar. Они не скейлятся и не делаются относительно размера самого аватара.
        val stubLayoutParams = LayoutParams(stubWidth, stubHeight)
        stubLayoutParams.gravity = Gravity.CENTER
        mAvatarBlockView.addView(mStubView, stubLayoutParams)
        // focus container
        mFocusView = FrameLayout(this.context)
        mFocusView.isDuplicateParentStateEnabled = true
        mFocusView.clipChildren = true
        mFocusView.clipToPadding = true
        // The inner frame takes the padded block size, and mFocusView wraps it plus its own
        // padding on every side.
        val focusBackgroundLayoutParams = LayoutParams(blockWidth, blockHeight)
        focusBackgroundLayoutParams.gravity = Gravity.CENTER
        mFocusView.addView(mAvatarBlockView, focusBackgroundLayoutParams)
        val container = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mFocusView.layoutParams = container
        val paddingFocusBackground = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_focus_padding, 0)
        mFocusPaddingBase = paddingFocusBackground
        mFocusView.setPadding(paddingFocusBackground, paddingFocusBackground, paddingFocusBackground, paddingFocusBackground)
        gravity = Gravity.CENTER
        // The border fade durations come from the design-system block chosen by screen width. The
        // title background uses the integer resource read earlier instead.
        val posterBlock = DsPosterUprightBlock.byWidth(getScreenWidth(this.resources))
        // The entries follow stateListStates. Selected and focused show the border, while pressed
        // and default get an empty GradientDrawable, so pressing alone shows no border.
        val focusBackground = ViewStateHelper.generateStateList(posterBlock.focusedTransitionDuration, posterBlock.idleTransitionDuration, stateListStates, arrayOf<Drawable>(
            borderDrawable,
            borderDrawable,
            GradientDrawable(),
            GradientDrawable(),
        ))
        mFocusView.background = focusBackground
        this.addView(mFocusView, mFocusView.layoutParams)
        // title
        mTextView = UiKitTextView(this.context, titleTextAppearanceId)
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, titleHeight)
        titleLayoutParams.topMargin = typedArray.getDimensionPixelSize(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_margin, 0)
        mTextView.maxLines = this.resources.getInteger(R.integer.uikit_upright_block_title_max_line)
        mTextView.isSingleLine = mTextView.maxLines == 1
        // setSingleLine(false) resets maxLines to unlimited, so the resource value is applied
        // again after the single-line choice.
        mTextView.maxLines = this.resources.getInteger(R.integer.uikit_upright_block_title_max_line)
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.setPadding(titlePaddingLeft, titlePaddingTop, titlePaddingRight, titlePaddingBottom)
        mTextView.isDuplicateParentStateEnabled = true
        mTextView.gravity = DsGravity.parseGravityX(this.resources.getString(R.string.uikit_text_gravity_default))
        this.addView(mTextView, titleLayoutParams)
        // The entries follow stateListStates. A selected title keeps the default color, and a
        // focused one uses the touch variant only on touch UI. For example, a view that is
        // selected and pressed shows the default color, not the pressed one.
        val textColor = intArrayOf(
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_color_default, 0),
            if (UiKitUtils.isTouchUi(this.context)) {
                typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_color_focused_touch, 0)
            } else {
                typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_color_focused, 0)
            },
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_color_pressed, 0),
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_color_default, 0),
        )
        mTextView.setTextColor(ColorStateList(stateListStates, textColor))

        // Uses the same state order and touch-UI choice as the text colors.
        val background = ViewStateHelper.generateStateList(durationBlockFrom, durationBlockTo, stateListStates, intArrayOf(
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_background_default, 0),
            if (UiKitUtils.isTouchUi(this.context)) {
                typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_background_focused_touch, 0)
            } else {
                typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_background_focused, 0)
            },
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_background_pressed, 0),
            typedArray.getColor(R.styleable.UiKitAvatarUprightBlock_UiKitAvatarUprightBlock_title_background_default, 0),
        ), 0)
        mTextView.background = background
        // Runs after every child view exists, because each setter writes into mTextView,
        // mAvatarView or mFocusView.
        setTitle(title)
        // The stored integer is used as an index into Type, so the default 0 gives AVATAR, and an
        // out-of-range value throws.
        setAvatarUprightBlockType(Type.values()[blockType])
        setBadgeStyle(badgeStyle)
        setBadgeText(badgeText)
        typedArray.recycle()
    }

    /**
     * Passing null hides the avatar, add-more and stub views but keeps the title visible, since
     * null is not STUB. It also restores the base padding.
     */
    fun setAvatarUprightBlockType(type: Type?) {
        // взаимное включение-исключение происходит только здесь.
        ViewUtils.setViewVisible(mAvatarView, type == Type.AVATAR)
        ViewUtils.setViewVisible(mAddMoreView, type == Type.ADD_MORE)
        ViewUtils.setViewVisible(mStubView, type == Type.STUB)
        ViewUtils.setViewVisible(mTextView, type != Type.STUB)
        if (type == Type.ADD_MORE) {
            // Adds 1dp to the styled focus padding on every side. With 6 px padding at density 2,
            // it becomes 8 px.
            val paddingWithBorder = mFocusPaddingBase + ViewUtils.pxFromDp(this.resources, 1f)
            mFocusView.setPadding(paddingWithBorder, paddingWithBorder, paddingWithBorder, paddingWithBorder)
        } else {
            // Every type other than ADD_MORE restores the styled padding, so switching away from
            // ADD_MORE removes the extra 1 dp.
            mFocusView.setPadding(mFocusPaddingBase, mFocusPaddingBase, mFocusPaddingBase, mFocusPaddingBase)
        }
    }

    /**
     * The badge belongs to the avatar view, so it is hidden along with the avatar for ADD_MORE and
     * STUB.
     */
    fun setBadgeStyle(style: UiKitTextBadge.Style?) {
        mAvatarView.setBadgeStyle(style)
    }

    fun setBadgeText(text: CharSequence?) {
        mAvatarView.setBadgeText(text)
    }

    /**
     * The same text goes to both the visible title and the avatar, which keeps the two in sync on
     * every call.
     */
    fun setTitle(text: String?) {
        mTextView.text = text
        mAvatarView.setText(text)
    }
}
