/*
 * A vertical pillar widget that stacks an avatar block, a title and a coloured stripe, and acts as
 * a Checkable. The avatar block shows one of three children: an avatar, an add-more view or a
 * stub. A size style resource fills per-state tables, and the constructor fills per-state tables
 * of opacities, colours and durations. Each drawable-state change looks up the matching state row
 * and animates avatar alpha, text colour and stripe colour toward that row's values. It also swaps
 * the avatar size, the rounding and the add-more variation for the matching size row. setChecked
 * feeds the checked flag into the drawable state, which starts this cycle.
 */
package ru.valvonex.uikit.avatar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StyleRes

import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitAddMore
import ru.valvonex.uikit.UiKitStub
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Checked, pressed, focused and enabled each change the drawable state, and drawableStateChanged
 * turns each change into animated visuals.
 */
class UiKitAvatarPillar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), Checkable {
    enum class Type {
        AVATAR, ADD_MORE, STUB
    }

    /**
     * Backing flag for Checkable. onCreateDrawableState reads it, so a change only shows once
     * refreshDrawableState runs, as setChecked does.
     */
    var mIsChecked = false
    /**
     * Each animator slot keeps the running animation so the next state change can cancel it before
     * starting a new one.
     */
    private var mAvatarOpacityValueAnimator: ValueAnimator? = null
    private var mTextValueAnimator: ValueAnimator? = null
    private var mStripeValueAnimator: ValueAnimator? = null
    /**
     * Exact pixel height from the size style. At 0, onMeasure uses the parent's height spec
     * unchanged.
     */
    private var mHeight = 0
    /**
     * Assigning a size style rereads every size-dependent dimension through setSizeInner.
     */
    var size = DEFAULT_SIZE
        set(styleRes) {
            field = styleRes
            setSizeInner(styleRes)
        }
    private val mAvatarView: UiKitAvatar
    private val mAddMoreView: UiKitAddMore
    private val mStubView: UiKitStub
    private val mTextView: UiKitTextView
    private val mAvatarBlockView: FrameLayout
    private val mStripe: View
    private val mTextBlockView: FrameLayout
    /**
     * These three tables are indexed like SIZE_STATES: 0 for checked, 1 for enabled, 2 for the
     * fallback. setSizeInner fills them and drawableStateChanged reads them.
     */
    private val mAddMoreVariations = IntArray(3)
    private val mAvatarSizes = IntArray(3)
    private val mAvatarIsFullyRounded = BooleanArray(3)

    // Per-state values, indexed in the order of STATES
    private val mAvatarOpacityColors: FloatArray
    /**
     * Text and stripe colours hold nine entries each, indexed like STATES.
     */
    private val mTextColors: IntArray
    private val mStripeColors: IntArray
    /**
     * Animation length per STATES row. All three property animations of one transition share it.
     */
    private val mAnimationDurations: IntArray

    /**
     * The pillar is clickable and focusable itself, so pressed and focused states land here and
     * not on the children. Unclipped children and padding let children draw outside their bounds.
     */
    init {
        isEnabled = true
        isClickable = true
        isFocusable = true
        clipToPadding = false
        clipChildren = false
        orientation = VERTICAL

        // UiKitAvatar takes no design-system-vision flag, so the pillar's boolean resource for it
        // is not read here.
        mAvatarView = UiKitAvatar(context)

        mAddMoreView = UiKitAddMore(context)

        mStubView = UiKitStub(
            context,
            resources.getBoolean(2131034124),
            null,
        )

        mTextView = UiKitTextView(context)

        mAvatarBlockView = FrameLayout(context)
        mStripe = View(context)
        mTextBlockView = FrameLayout(context)


        // Target avatar alpha per STATES row, read as floats from resources.
        mAvatarOpacityColors = intArrayOf(
            2131427376,
            2131427377,
            2131427375,
            2131427379,
            2131427380,
            2131427378,
            2131427386,
            2131427387,
            2131427385
        ).map { ResourceUtils.readFloatFromResource(resources, it) }.toFloatArray()

        mTextColors = ResourceUtils.readColorArrayFromResources(
            context,
            intArrayOf(
                2131100105,
                2131100107,
                2131100103,
                2131100111,
                2131100113,
                2131100109,
                2131100117,
                2131100119,
                2131100115
            )
        )

        mStripeColors = ResourceUtils.readColorArrayFromResources(
            context,
            intArrayOf(
                2131100104,
                2131100106,
                2131100102,
                2131100110,
                2131100112,
                2131100108,
                2131100116,
                2131100118,
                2131100114
            )
        )

        mAnimationDurations = intArrayOf(
            resources.getInteger(2131427383),
            resources.getInteger(2131427383),
            resources.getInteger(2131427384),
            resources.getInteger(2131427383),
            resources.getInteger(2131427383),
            resources.getInteger(2131427384),
            resources.getInteger(2131427383),
            resources.getInteger(2131427383),
            resources.getInteger(2131427384)
        )

        // The add-more view ignores clicks and copies the pillar's drawable state, so touches
        // reach the pillar while the add-more view still reflects pressed and checked.
        mAddMoreView.style = 2132018670
        mAddMoreView.isClickable = false
        mAddMoreView.isDuplicateParentStateEnabled = true

        // The stub keeps one fixed alpha. Unlike the avatar, no state change animates it.
        mStubView.alpha = ResourceUtils.readFloatFromResource(
            mStubView.resources, 2131427381
        )

        var lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = DsGravity.parseGravity(
            mAvatarBlockView.resources.getString(2131951786),
            mAvatarBlockView.resources.getString(2131951787)
        )
        mAvatarBlockView.addView(mAvatarView, lp)
        // The stub gets default frame parameters here. setSizeInner replaces them with sized,
        // gravity-aligned ones.
        mAvatarBlockView.addView(mStubView)
        lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = DsGravity.parseGravity(
            mAvatarBlockView.resources.getString(2131951783),
            mAvatarBlockView.resources.getString(2131951784)
        )
        mAvatarBlockView.addView(mAddMoreView, lp)
        addView(mAvatarBlockView)

        mTextView.maxLines = mTextView.resources.getInteger(R.integer.ui_kit_avatar_pillar_max_lines)
        mTextView.ellipsize = TextUtils.TruncateAt.END
        mTextView.includeFontPadding = false
        // A limit of exactly one line switches the text view to single-line mode.
        mTextView.setSingleLine(mTextView.maxLines == 1)
        // setSingleLine(false) on a TextView resets maxLines to unlimited, so the limit is read
        // again after that call.
        mTextView.maxLines = mTextView.resources.getInteger(R.integer.ui_kit_avatar_pillar_max_lines)
        mTextBlockView.addView(
            mTextView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        val textBlockLp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Only the horizontal gravity from the string resource is used to place the text block
        // within the vertical layout.
        textBlockLp.gravity = DsGravity.parseGravityX(resources.getString(2131951790))
        addView(mTextBlockView, textBlockLp)

        // The stripe spans the full width, takes its thickness from a dimension, and has left,
        // right and bottom margins.
        val stripeLp: MarginLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(2131165316)
        )
        stripeLp.setMargins(
            resources.getDimensionPixelSize(2131165314),
            0,
            resources.getDimensionPixelSize(2131165315),
            resources.getDimensionPixelSize(2131165313)
        )
        addView(mStripe, stripeLp)

        // Attribute indices refer to entries of the UiKitAvatarPillar styleable. The checked flag
        // is stored first and applied at the end.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitAvatarPillar, defStyle, 0)
        mIsChecked = a.getBoolean(3, false)
        // The integer attribute picks a Type by declaration order: 0 AVATAR, 1 ADD_MORE, 2 STUB.
        // Values outside 0 to 2 fail the array lookup.
        setAvatarPillarType(Type.values()[a.getInt(2, 0)])
        setTitle(a.getString(5))
        // This must come after the text block and text view are added. setSizeInner casts the text
        // block's layout params and edits the text view's params, and both are null before
        // addView.
        size = a.getResourceId(1, DEFAULT_SIZE)
        isEnabled = a.getBoolean(0, true)
        a.recycle()

        // Assigning the property runs setChecked, which passes the stored flag to the text view
        // and refreshes the drawable state.
        isChecked = mIsChecked
    }

    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(@StyleRes styleRes: Int) {
        val attrs = context.obtainStyledAttributes(styleRes, R.styleable.UiKitAvatarPillarSize)

        // Add-more variations fall back to UiKitAddMore.DEFAULT_VARIATION. Avatar sizes fall back
        // to 0, and rounding flags fall back to false.
        var param = attrs.getResourceId(
            4,
            UiKitAddMore.DEFAULT_VARIATION
        )
        mAddMoreVariations[0] = param
        param = attrs.getResourceId(
            11,
            UiKitAddMore.DEFAULT_VARIATION
        )
        mAddMoreVariations[1] = param
        param = attrs.getResourceId(
            29,
            UiKitAddMore.DEFAULT_VARIATION
        )
        mAddMoreVariations[2] = param

        param = attrs.getResourceId(
            8, 0
        )
        mAvatarSizes[0] = param
        param = attrs.getResourceId(
            15, 0
        )
        mAvatarSizes[1] = param
        param = attrs.getResourceId(
            33, 0
        )
        mAvatarSizes[2] = param

        var paramBool = attrs.getBoolean(
            7, false
        )
        mAvatarIsFullyRounded[0] = paramBool
        paramBool = attrs.getBoolean(
            14, false
        )
        mAvatarIsFullyRounded[1] = paramBool
        paramBool = attrs.getBoolean(
            32, false
        )
        mAvatarIsFullyRounded[2] = paramBool

        // For example, a style height of 120 px makes onMeasure force an exact 120 px height,
        // whatever the parent offers.
        var paramSize = attrs.getDimensionPixelSize(
            2, 0
        )
        mHeight = paramSize
        var paramWidth = attrs.getDimensionPixelSize(1, 0)
        var paramHeight = attrs.getDimensionPixelSize(0, 0)
        // The avatar block gets new LinearLayout parameters with fixed width and height, so a
        // missing attribute gives it zero size.
        mAvatarBlockView.layoutParams =
            LayoutParams(paramWidth, paramHeight).apply {
                gravity = DsGravity.parseGravityX(attrs.resources.getString(R.string.ui_kit_avatar_pillar_gravity))
            }
        // Setting x moves the whole pillar horizontally by a dimension resource.
        x = attrs.resources.getDimension(2131165312)

        paramWidth = attrs.getDimensionPixelSize(20, 0)
        paramHeight = attrs.getDimensionPixelSize(17, 0)
        mStubView.layoutParams = FrameLayout.LayoutParams(paramWidth, paramHeight).apply {
            gravity = DsGravity.parseGravity(
                mStubView.resources.getString(2131951788),
                mStubView.resources.getString(2131951789)
            )
        }
        mStubView.setRoundingMode(
            attrs.getResourceId(
                19,
                2132020143
            )
        )

        // The cast holds because the text block was added with LinearLayout params in the
        // constructor.
        val lp = mTextBlockView.layoutParams as MarginLayoutParams
        lp.height = attrs.getDimensionPixelSize(21, 0)
        lp.topMargin = attrs.getDimensionPixelSize(22, 0)
        // Left and right padding both come from one attribute, so horizontal padding is always
        // symmetric.
        mTextBlockView.setPadding(
            attrs.getDimensionPixelSize(25, 0),
            attrs.getDimensionPixelSize(24, 0),
            attrs.getDimensionPixelSize(25, 0),
            attrs.getDimensionPixelSize(23, 0)
        )

        mStubView.setRoundingMode(
            attrs.getResourceId(
                19,
                2132020143
            )
        )
        // This applies the first rounding entry straight away. The next drawable-state change
        // replaces it with the entry for the matching size row.
        mAvatarView.isFullyRounded = attrs.getBoolean(
            7,
            false
        )

        mTextView.layoutParams.height = attrs.getDimensionPixelSize(
            26, 0
        )
        mTextView.setStyle(
            attrs.getResourceId(
                27,
                0
            )
        )

        attrs.recycle()
    }

    val avatar: UiKitAvatar
        get() = mAvatarView

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // The first matching row wins, so the more specific rows come first. The last row is empty
        // and matches any state, so targetState is always found. Example: checked, enabled and
        // pressed skips row 0, which needs focused, and matches row 1.
        var targetState = -1
        for (i in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[i], this.drawableState)) {
                targetState = i
                break
            }
        }

        // A running animation is cancelled and loses its listener so it cannot keep writing over
        // the new one.
        if (mAvatarOpacityValueAnimator != null && mAvatarOpacityValueAnimator!!.isStarted) {
            mAvatarOpacityValueAnimator!!.cancel()
            mAvatarOpacityValueAnimator!!.removeAllUpdateListeners()
        }

        // The animation starts from the current alpha, so a transition cut off mid-way continues
        // from the value reached.
        val avatarAnimator = ValueAnimator.ofFloat(mAvatarView.alpha, mAvatarOpacityColors[targetState])
        mAvatarOpacityValueAnimator = avatarAnimator
        if (avatarAnimator != null) {
            avatarAnimator.duration = mAnimationDurations[targetState].toLong()
            avatarAnimator.addUpdateListener { valueAnimator ->
                mAvatarView.alpha = valueAnimator.animatedValue as Float
            }
            avatarAnimator.interpolator = LinearInterpolator()
            avatarAnimator.start()
        }

        if (mTextValueAnimator != null && mTextValueAnimator!!.isStarted) {
            mTextValueAnimator!!.cancel()
            mTextValueAnimator!!.removeAllUpdateListeners()
        }

        val textAnimator =
            ValueAnimator.ofArgb(mTextView.currentTextColor, mTextColors[targetState])
        mTextValueAnimator = textAnimator
        if (textAnimator != null) {
            textAnimator.duration = mAnimationDurations[targetState].toLong()
            textAnimator.addUpdateListener { valueAnimator ->
                mTextView.setTextColor(valueAnimator.animatedValue as Int)
            }
            textAnimator.interpolator = LinearInterpolator()
            textAnimator.start()
        }

        if (mStripeValueAnimator != null && mStripeValueAnimator!!.isStarted) {
            mStripeValueAnimator!!.cancel()
            mStripeValueAnimator!!.removeAllUpdateListeners()
        }

        // The stripe's background starts as no ColorDrawable, so the first animation starts from
        // transparent.
        val stripeAnimator = ValueAnimator.ofArgb(
            (mStripe.background as? ColorDrawable)?.color ?: Color.TRANSPARENT,
            mStripeColors[targetState]
        )
        mStripeValueAnimator = stripeAnimator
        if (stripeAnimator != null) {
            stripeAnimator.duration = mAnimationDurations[targetState].toLong()
            stripeAnimator.addUpdateListener { valueAnimator ->
                mStripe.setBackgroundColor(
                    valueAnimator.animatedValue as Int
                )
            }
            stripeAnimator.interpolator = LinearInterpolator()
            stripeAnimator.start()
        }

        // Size rows are checked before enabled, so a checked pillar uses the checked size even
        // when disabled. The empty row catches the disabled, unchecked case.
        var sizeTargetState = -1
        for (i in SIZE_STATES.indices) {
            if (StateSet.stateSetMatches(SIZE_STATES[i], this.drawableState)) {
                sizeTargetState = i
                break
            }
        }

        // These values are set at once, with no animation, unlike the colour and alpha changes
        // above.
        mAddMoreView.variation = mAddMoreVariations[sizeTargetState]
        mAvatarView.size = mAvatarSizes[sizeTargetState]
        mAvatarView.isFullyRounded = mAvatarIsFullyRounded[sizeTargetState]
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Extra room is reserved for CHECKED_STATE so mergeDrawableStates has space to append it.
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    /**
     * A non-zero mHeight replaces the parent's height spec with EXACTLY mHeight. The width spec
     * always passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mHeight != 0) {
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    mHeight,
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Only STUB hides the title. A null type hides all three avatar-block children but keeps the
     * title visible.
     */
    fun setAvatarPillarType(avatarType: Type?) {
        ViewUtils.setViewVisible(mAvatarView, (avatarType == Type.AVATAR))
        ViewUtils.setViewVisible(mAddMoreView, (avatarType == Type.ADD_MORE))
        ViewUtils.setViewVisible(mStubView, (avatarType == Type.STUB))
        ViewUtils.setViewVisible(mTextView, (avatarType != Type.STUB))
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * refreshDrawableState rebuilds the state through onCreateDrawableState, which in turn calls
     * drawableStateChanged and starts the animations.
     */
    override fun setChecked(checked: Boolean) {
        mIsChecked = checked
        mTextView.setChecked(mIsChecked)
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !mIsChecked
    }

    /**
     * One title goes to both the label and the avatar.
     */
    fun setTitle(title: String?) {
        mTextView.text = title
        mAvatarView.setText(title)
    }

    companion object {
        /**
         * Rows run from most to least specific, so checked rows come before unchecked ones. Within
         * each group, focused comes before pressed, and the bare state comes after both.
         */
        private val STATES = arrayOf(
            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_enabled,
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_enabled,
                android.R.attr.state_pressed
            ),
            intArrayOf(
                android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        private val SIZE_STATES = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )

        /**
         * Size style used when the layout gives no size attribute.
         */
        private const val DEFAULT_SIZE = 2132018672
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
