package ru.valvonex.client.media

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The player's bottom-sheet behaviour, which the user's touches can be kept from moving.
 *
 * While [mLockTouch] is set (the player sets it during an advertisement), touches reach neither
 * the drag handling nor the nested scrolling of the sheet, so the sheet stays where it is; state
 * changes made in code still apply.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    @JvmField
    var mLockTouch = false

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !mLockTouch && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        !mLockTouch && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = !mLockTouch && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean = !mLockTouch && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
}
