package ru.valvonex.tools.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

import ru.valvonex.tools.SimpleAnimationListener
import ru.valvonex.utils.CollapseExpandAnimation
import ru.valvonex.utils.ViewUtils

/**
 * Скролл поведение для View, изнутри которого происходит сворачиваение/разворачивание котрола,
 * в анимированном режиме
 */
open class ExpandCollapseScrollBehavior : AppBarLayout.ScrollingViewBehavior {
    /**
     * Флаг для проверки, что contentview находится в развернутом состоянии
     */
    private var mIsExpanded = true

    /**
     * Id view, которое нужно развернуть или свернуть
     */
    private var mExpandId: Int = 0

    /**
     * Флаг, разрешающий запуск анимации сворачивания/разворачивания
     */
    private var mCanAnimate = true

    @Suppress("unused")
    constructor() : super()

    /**
     * Констуктор, необходимый для создания через xml
     */
    @Suppress("unused")
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Сворачивает или разворачивает view перед contentView, когда скролл превышает порог,
     * избавляемся от ненужных вызовов при скролле ""дергания
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // True only when the scroll would change the state: upward (dy < 0) while collapsed
        // expands, downward while expanded collapses; repeated scrolls in the same direction are
        // ignored.
        val canAnimateByStates = dy < 0 == !mIsExpanded
        // Steps of 30 px or less are treated as jitter, and no new animation starts while one is
        // running.
        if (!canAnimateByStates || !mCanAnimate || abs(dy) <= THRESHOLD) {
            return
        }
        // The new state is stored before the sibling lookup.
        mIsExpanded = dy < 0

        val targetGroupViewParent = (target.parent as ViewGroup)

        // The animated view is the sibling placed just before target in its parent; if target is
        // the first child, nothing is animated.
        var currentView: View? = null
        //ищем элемент, который нужно развернуть/свернуть
        for (i in 0 until targetGroupViewParent.childCount) {
            val nextView = targetGroupViewParent.getChildAt(i)
            if (nextView == target) {
                if (currentView == null) {
                    return
                }
                mExpandId = currentView.id
                //явно блочим для того, чтобы точно не было заваленой анимации
                mCanAnimate = false
                // Measured first so measuredHeight is the full height used as the animation's
                // maxHeight.
                ViewUtils.measureView(currentView)
                //ставим флаг видимости
                ViewUtils.setViewVisible(currentView, true)
                val currentVoiceToSearchLayoutParams = currentView.layoutParams

                if (mIsExpanded) {
                    // Expansion starts from a 1 px height and grows to the measured height.
                    currentVoiceToSearchLayoutParams.height = 1
                }
                val animation = CollapseExpandAnimation(
                    expand = mIsExpanded,
                    view = currentView,
                    layoutParams = currentVoiceToSearchLayoutParams,
                    measuredHeight = currentView.measuredHeight
                ).apply {
                    duration = ANIMATION_TIME_DEFAULT_MS
                    setAnimationListener(object : SimpleAnimationListener() {
                        override fun onAnimationEnd(animation: Animation) {
                            mCanAnimate = true
                        }
                    })
                }
                currentView.startAnimation(animation)
                return
            }
            currentView = nextView
        }
    }

    /**
     * После пересоздания у сохраненнной view восстанавливаем состояние и проверяем
     * необходимость его установки
     */
    override fun onRestoreInstanceState(
        parent: CoordinatorLayout,
        child: View,
        state: Parcelable
    ) {
        // State must be the SavedState from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        val savedState = state as SavedState
        mIsExpanded = savedState.isExpanded
        //устанавливаем значения
        mExpandId = savedState.expandId

        // An expanded view needs no change, so only the collapsed state is applied.
        if (mIsExpanded) {
            return
        }

        // The view is looked up by the saved id among child's parent views; if it is not found,
        // nothing changes.
        val targetGroupViewParent = child.parent as ViewGroup
        //и только если isExpanded == false (состояние когда свернуто список) и запоняем значение высоты view
        targetGroupViewParent.findViewById<View>(mExpandId)?.layoutParams?.height = 0
    }

    /**
     * Запоминаем свернуто состояние или развернуто и Id вьюхи, которую нужно свернуть
     * и он попадет в поле, при восстановлении состояния
     */
    override fun onSaveInstanceState(parent: CoordinatorLayout, child: View) =
        SavedState(AbsSavedState.EMPTY_STATE, mIsExpanded, mExpandId)

    /**
     * Реагируем только на вертикальный вложенный скролл
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    /**
     * Fields are written and read in the same order, isExpanded as 1/0 and then expandId; both
     * sides must change together.
     */
    open class SavedState : androidx.customview.view.AbsSavedState {
        var isExpanded = false
        var expandId = 0

        constructor(
            superState: Parcelable,
            isExpanded: Boolean,
            @IdRes expandId: Int
        ) : super(superState) {
            this.isExpanded = isExpanded
            this.expandId = expandId
        }

        constructor(source: Parcel) : this(source, null)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Any positive value counts as expanded.
            isExpanded = source.readInt() > 0
            expandId = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(if (isExpanded) 1 else 0)
            dest.writeInt(expandId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(
                        parcel: Parcel,
                        loader: ClassLoader?
                    ): SavedState = SavedState(parcel, loader)

                    override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }

    private companion object {
        /**
         * Время анимации сворачивания/разворачивания
         */
        private const val ANIMATION_TIME_DEFAULT_MS = 500L

        /**
         * Отступ, при котором анимация начинает работать
         */
        private const val THRESHOLD = 30L
    }
}
