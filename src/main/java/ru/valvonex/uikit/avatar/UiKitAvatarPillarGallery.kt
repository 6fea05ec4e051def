/*
 * Arranges UiKitAvatarPillar children in a horizontal flexbox row and gives them all the same
 * size, width bounds, height and left gap, taken from one size style. Setting size copies that
 * style into the cached item fields and applies them to each current child through updateItem.
 * onViewAdded does the same for children added later. For focus, an up or down move lands on the
 * gallery as one target, and focus then goes to the checked pillar.
 */
package ru.valvonex.uikit.avatar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.uikit.R

/**
 * Галерея элементов UiKitAvatarPillar
 */
@StabilityInferred(parameters = 0)
class UiKitAvatarPillarGallery @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Set to true in init and never changed, so addFocusables only uses its up/down branch.
     */
    private val mPersistFocusVertical: Boolean
    private var mItemSize = 0
    private var mItemWidthMax = 0
    private var mItemWidthMin = 0
    private var mItemHeight = 0
    private var mItemGapX = 0

    var size = DEFAULT_SIZE
        /**
         * Размер элемента галереи
         */
        set(value) {
            field = value
            val a = context.obtainStyledAttributes(field, R.styleable.UiKitAvatarPillarGallerySize)
            mItemSize = a.getResourceId(R.styleable.UiKitAvatarPillarGallerySize_size, R.style.UiKit_Text_ExtraSmall)
            mItemWidthMax = a.getDimensionPixelSize(R.styleable.UiKitAvatarPillarGallerySize_uikitMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            mItemWidthMin = a.getDimensionPixelSize(R.styleable.UiKitAvatarPillarGallerySize_uikitMinWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            mItemHeight = a.getDimensionPixelSize(R.styleable.UiKitAvatarPillarGallerySize_uikitHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
            mItemGapX = a.getDimensionPixelSize(R.styleable.UiKitAvatarPillarGallerySize_uikitLayout_marginLeft, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Applies the new values to children already attached; children added later get them
            // in onViewAdded.
            ViewExtensions.forEachChild(this) { child: View -> updateItem(child) }
            a.recycle()
        }

    init {
        setFlexDirection(FlexDirection.ROW)
        setClipToPadding(false)
        setClipChildren(false)
        // If the size attribute is missing, DEFAULT_SIZE is used. Assigning size here runs its
        // setter, so the item fields are filled before any child arrives.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitAvatarPillarGallery, defStyleAttr, 0)
        mPersistFocusVertical = true
        size = a.getResourceId(R.styleable.UiKitAvatarPillarGallery_size, DEFAULT_SIZE)
        a.recycle()
    }

    /**
     * Counts the children of the first child. With no children, getChildAt(0) returns null and the
     * count is 0.
     */
    private val grandChildCount: Int
        private get() = (getChildAt(0) as ViewGroup?)?.getChildCount() ?: 0

    /**
     * While the gallery lacks focus and has content, an up or down search gets the gallery itself
     * instead of its items. Once focused, or for left and right moves, the normal per-child
     * collection applies.
     */
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        if (!hasFocus() && grandChildCount != 0
            && (mPersistFocusVertical && (direction == FOCUS_UP || direction == FOCUS_DOWN)
                    || !mPersistFocusVertical && (direction == FOCUS_LEFT || direction == FOCUS_RIGHT))
        ) {
            views.add(this)
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    /**
     * Focuses the first checked, focusable pillar and returns true whatever requestFocus returns.
     * If no pillar is checked, the default search picks the target.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        for (i in 0 until getChildCount()) {
            val child = getChildAt(i)
            if (child is UiKitAvatarPillar && child.mIsChecked && child.isFocusable) {
                child.requestFocus(direction, previouslyFocusedRect)
                return true
            }
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        updateItem(child)
    }

    /**
     * Every child must be a UiKitAvatarPillar with flexbox params, or the casts throw. Only
     * children after index 0 get the gap, so with an 8 px gap three items get margins 0, 8 and 8.
     */
    fun updateItem(child: View) {
        (child as UiKitAvatarPillar).size = mItemSize
        val layoutParams = child.getLayoutParams() as LayoutParams
        layoutParams.minWidth = mItemWidthMin
        layoutParams.maxWidth = mItemWidthMax
        layoutParams.height = mItemHeight
        if (indexOfChild(child) != 0) {
            (child.getLayoutParams() as MarginLayoutParams).leftMargin = mItemGapX
        }
    }

    companion object {
        /**
         * Размер по умолчанию
         */
        @JvmField
        val DEFAULT_SIZE = R.style.UiKit_UiKitAvatarPillarGallerySize_ExtraSmall
    }
}
