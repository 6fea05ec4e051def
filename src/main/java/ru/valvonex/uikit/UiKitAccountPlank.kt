/*
 * A horizontal account row that builds its children once in init: an avatar, a vertical text block
 * with a title row (title plus a child badge) above an extra line, a right-side text badge and a
 * switcher. Sizes, colours, margins and gravities come from the style reader. The public
 * properties and setters then write straight into those children and request layout. The row's
 * background is a set of rounded fills, one per view state, and a single click callback is shared
 * by the row and its switcher.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.generated.stylereaders.UiKitAccountPlankStyleReader
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class UiKitAccountPlank @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    styleRes: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * This must be declared before avatarView and the other children, because Kotlin runs property
     * initializers in declaration order and avatarView's constructor already reads mAttrs.
     */
    private val mAttrs: UiKitAccountPlankStyleReader =
        UiKitAccountPlankStyleReader(context).apply { initialize(attrs, defStyle, styleRes) }
    
    /**
     * The drawable goes to the avatar's inner profile image, and the avatar is re-laid out because
     * the new image may have a different size.
     */
    var avatar: Drawable? = null
        set(value) {
            field = value
            avatarView.getProfileImageView().setImageDrawable(value)
            avatarView.requestLayout()
        }
    val profileImageView: ImageView
        get() = avatarView.getProfileImageView()
    
    var accountActive: Boolean = false
        set(value) {
            field = value
            avatarView.setChecked(value)
            avatarView.requestLayout()
        }
    
    /**
     * The same text goes to the title view and to avatarView.
     */
    var title: CharSequence? = null
        set(title) {
            field = title
            mTitle.setText(title)
            mTitle.requestLayout()
            avatarView.setText(title)
        }
    
    var isChildBadge: CharSequence? = null
        private set
    
    /**
     * The badge is shown only for non-null, non-empty text. So " " shows the badge, while null or
     * "" hides it with ViewUtils. textBadge uses StringUtils.nonBlank for the same decision.
     */
    fun setChildBadge(value: CharSequence?) {
        isChildBadge = value
        mChildBadge.setText(value)
        ViewUtils.setViewVisible(mChildBadge, !(value.isNullOrEmpty()))
        mChildBadge.requestLayout()
    }
    
    var textBadge: CharSequence? = null
        set(value) {
            field = value
            mTextBadge.setText(value)
            ViewUtils.setViewVisible(mTextBadge, StringUtils.nonBlank(value))
            mTextBadge.requestLayout()
        }
    
    var extra: CharSequence? = null
        set(value) {
            field = value
            mExtra.setText(value)
            mExtra.requestLayout()
        }
    
    /**
     * This changes only through setSwitcherChecked. It is not updated from the switcher view's own
     * checked state.
     */
    var isSwitcherChecked = false
        private set
    
    private var mSwitcherClickListener: ((view: View?) -> Unit)? = null
    
    val avatarView: UiKitAvatar = UiKitAvatar(context, attrs, defStyle,
        mAttrs.avatarHasEditOverlay, false, mAttrs.avatarHasFocusOverlay)
    private val mTitle: UiKitTextView = UiKitTextView(context)
    private val mExtra: UiKitTextView = UiKitTextView(context)
    private val mTextBlock: LinearLayout = LinearLayout(context)
    private val mTitleTextBlock: LinearLayout = LinearLayout(context)
    private val mTextBadge: UiKitTextBadge = UiKitTextBadge(context, attrs, defStyle)
    private val mChildBadge: UiKitTextBadge = UiKitTextBadge(context, attrs, defStyle)
    private val mSwitcher: UiKitSwitcher = UiKitSwitcher(context, attrs, defStyle)
    
    init {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        setPadding(0, mAttrs.padTop, 0, mAttrs.padBottom)
        orientation = HORIZONTAL
        
        val radius = mAttrs.rounding
        // All eight entries (an x and a y radius for each of the four corners) get the same value.
        // For example, rounding 12 gives a FloatArray of eight 12f.
        val radii = FloatArray(8) { radius.toFloat() }
        val transDur = mAttrs.focusedTransitionDuration
        val idleDur = mAttrs.idleTransitionDuration
        // The fills are listed in the same order as STATES, so each colour pairs with the state at
        // the same index: hovered, focused, pressed, then the empty default.
        background =
            ViewStateHelper.generateStateList(transDur, idleDur, STATES, arrayOf<Drawable>(
                createShapeDrawable(radii, mAttrs.hoveredFillColor),
                createShapeDrawable(radii, mAttrs.focusedFillColor),
                createShapeDrawable(radii, mAttrs.pressedFillColor),
                createShapeDrawable(radii, mAttrs.idleFillColor),
            ))
        
        // avatar
        avatarView.apply {
            layoutParams = LayoutParams(mAttrs.avatarWidth, mAttrs.avatarHeight).apply {
                leftMargin = mAttrs.avatarOffsetLeft
                rightMargin = mAttrs.avatarOffsetRight
                gravity = mAttrs.avatarGravityY
            }
            isFullyRounded = mAttrs.avatarIsFullyRounded
            size = R.dimen.UiKit_AccountPlankAvatarSize
            this@UiKitAccountPlank.addView(this)
        }
        
        // title
        mTitle.apply {
            // Width 0 with weight 1 lets the title take the spare width of the title row. The
            // right margin keeps a gap before the child badge.
            layoutParams = LayoutParams(0, mAttrs.titleHeight).apply {
                rightMargin = mAttrs.titleBadgeOffsetLeft
                weight = 1f
            }
            setTextColor(mAttrs.titleTextColor)
            setLines(mAttrs.titleLineCount)
            // The view is single-line only when exactly one line is configured. With more lines,
            // END ellipsizing applies to the last of the fixed lines.
            isSingleLine = (mAttrs.titleLineCount == 1)
            ellipsize = TextUtils.TruncateAt.END
            setStyle(mAttrs.titleTypo)
            gravity = mAttrs.titleGravityY
            mTitleTextBlock.addView(this)
        }
        
        // childBadge
        mChildBadge.apply {
            setBadgeStyle(UiKitTextBadge.Style.DAN)
            setBadgeSize(R.dimen.UiKit_AccountPlankBadgeSize)
            // The badge stays hidden until setChildBadge receives non-empty text.
            visibility = GONE
            gravity = mAttrs.titleGravityY
            mTitleTextBlock.addView(this)
        }
        
        // titleTextBlock
        mTitleTextBlock.apply {
            orientation = HORIZONTAL
            gravity = mAttrs.titleGravityY
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            mTextBlock.addView(this)
        }
        
        // extra
        mExtra.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = mAttrs.extraOffsetTop
            }
            setTextColor(mAttrs.extraTextColor)
            maxLines = mAttrs.extraLineCountMax
            isSingleLine = (mAttrs.extraLineCountMax == 1)
            ellipsize = TextUtils.TruncateAt.END
            setStyle(mAttrs.extraTypo)
            mTextBlock.addView(this)
        }
        
        // textBlock
        mTextBlock.apply {
            orientation = VERTICAL
            // This weight works against the two 0.01 gap views added later. With 202 px of spare
            // width, the text block gets 202 × 0.99 / 1.01 = 198 px and each gap gets 2 px. The
            // badge and switcher are therefore pushed to the right edge.
            layoutParams = LayoutParams(0, WRAP_CONTENT).apply {
                rightMargin = mAttrs.textBlockOffsetRight
                gravity =  mAttrs.textBlockGravityY
                weight = 0.99f
            }
            this@UiKitAccountPlank.addView(this)
        }
        
        // badge
        mTextBadge.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, mAttrs.badgeHeight).apply {
                rightMargin = mAttrs.badgeOffsetRight
                gravity = mAttrs.badgeGravityY
            }
            setBadgeStyle(UiKitTextBadge.Style.TRUL)
            setBadgeSize(R.dimen.UiKit_AccountPlankBadgeSize)
            // The badge starts hidden. The textBadge setter shows it once the text passes
            // StringUtils.nonBlank.
            visibility = GONE
        }
        // This empty weighted view sits between the text block and the badge. It absorbs a small
        // share of the spare width, so the badge is pushed to the right edge.
        val mGapBadge = View(context).apply {
            layoutParams = LayoutParams(0, MATCH_PARENT).apply {
                weight = 0.01f
            }
        }
        addView(mGapBadge)
        addView(mTextBadge)
        
        // switcher
        mSwitcher.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                rightMargin = mAttrs.switcherOffsetRight
                val switcherShiftY = mAttrs.switcherShiftY
                // LinearLayout.LayoutParams has no setPadding, so this call resolves to the
                // switcher. It pads the switcher's top and bottom by the same shift.
                setPadding(0, switcherShiftY, 0, switcherShiftY)
                gravity = mAttrs.switcherGravityY
            }
            // The switcher is shown only by setSwitcherChecked, and nothing in this class hides it
            // again.
            visibility = GONE
        }
        val mGapSwitcher = View(context).apply {
            layoutParams = LayoutParams(0, MATCH_PARENT).apply {
                weight = 0.01f
            }
        }
        addView(mGapSwitcher)
        addView(mSwitcher)
    }
    
    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
    }
    
    /**
     * The same callback gets either the row or the switcher as its view argument, so a caller can
     * tell from that argument where the click happened.
     */
    fun setPlankOnClickListener(switcherClickListener: (view: View?) -> Unit) {
        mSwitcherClickListener = switcherClickListener
        setOnClickListener { switcherClickListener(it) }
        mSwitcher.setOnClickListener { switcherClickListener(it) }
    }
    
    /**
     * Any call, even with false, makes the switcher visible. The stored flag and the view's
     * checked state are set together.
     */
    fun setSwitcherChecked(switcherChecked: Boolean) {
        isSwitcherChecked = switcherChecked
        mSwitcher.isChecked = switcherChecked
        mSwitcher.visibility = VISIBLE
    }
    
    /**
     * This changes only whether the switcher can be used. It does not change its visibility or
     * checked state.
     */
    fun setSwitcherEnabled(enabled: Boolean) {
        mSwitcher.isEnabled = enabled
    }
    
    companion object {
        /**
         * The state sets are in the same order as the fills passed in init. The trailing empty
         * array is the fallback for the idle look.
         */
        @JvmField
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(),
        )
        
        @JvmStatic
        fun createShapeDrawable(radii: FloatArray, @ColorInt idle: Int): ShapeDrawable {
            return ShapeDrawable().apply {
                val roundRectShape = RoundRectShape(radii, null, radii)
                shape = roundRectShape
                paint.color = idle
            }
        }
    }
}
