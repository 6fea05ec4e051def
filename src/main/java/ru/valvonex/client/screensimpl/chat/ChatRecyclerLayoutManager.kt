package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.R

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.Recycler
import kotlin.math.abs

/**
 * Layout manager для списка сообщений чата: размещает элементы вертикально друг под другом.
 */
internal class ChatRecyclerLayoutManager(
    context: Context,
) : LayoutManager() {

    companion object {
        private const val BUNDLE_CURRENT_SNAP_OFFSET = "BUNDLE_CURRENT_SNAP_OFFSET"
        private const val BUNDLE_CURRENT_TOP_OFFSET = "BUNDLE_CURRENT_TOP_OFFSET"
        private const val BUNDLE_KEYBOARD_OPENED_OFFSET = "BUNDLE_KEYBOARD_OPENED_OFFSET"
    }

    /**
     * Вертикальный отступ под последним баблом
     */
    private val mVerticalSpace = context.resources.getDimensionPixelSize(R.dimen.chat_message_vertical_offset)

    private val magicSnapOffset = context.resources.getDimensionPixelSize(R.dimen.chat_message_list_snap_offset)

    /**
     * Смещение снаппинга, используется для стартовой позиции списка
     */
    private var mCurrentSnapOffset = 0

    /**
     * Общее смещение списка по оси Y (для клавиатуры)
     */
    private var mKeyboardOpenedOffset = 0

    /**
     * Используется для сохранения текущей позиции списка при сохранении/восстановлении состояния
     */
    private var mCurrentTopOffset: Int? = null

    /**
     * Хранит в себе индекс снаппнутого бабла, или -1 если нет
     */
    @IntRange(from = -1) private var mSnappedBubbleIndex = -1

    /**
     * true если можно скроллить
     */
    private var mIsScrollEnabled = true

    /**
     * true если включено автоматическое перемещение последнего дочернего элемента в
     * видимую зону экрана в случае, если его нижняя граница выходит за нижнюю границу
     * recyclerView
     */
    var mIsScrollToBottomEnabled = true

    var currentTopOffset: Int?
        get() = mCurrentTopOffset
        set(value) {
            mCurrentTopOffset = value
        }

    var isScrollEnabled: Boolean
        get() = mIsScrollEnabled
        set(value) {
            mIsScrollEnabled = value
        }

    fun setCurrentSnapOffset(offset: Int) {
        mCurrentSnapOffset = offset
    }

    fun setKeyboardOpenedOffset(offset: Int) {
        mKeyboardOpenedOffset = offset
    }

    /**
     * @return Экземпляр [LayoutParams]
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Удаляет все дочерние views при смене адаптера
     */
    override fun onAdapterChanged(oldAdapter: Adapter<*>?, newAdapter: Adapter<*>?) {
        // Убираем все вьюхи, если изменился адаптер
        removeAllViews()
    }

    /**
     * Основной метод для размещения дочерних элементов в [RecyclerView].
     * Вызывается автоматически при изменении состава дочерних элементов.
     *
     * @see [RecyclerView.LayoutManager.onLayoutChildren]
     */
    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        // With no items the views already attached are removed and recycled, and nothing is laid out.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Открепляем все дочерние вьюхи
        detachAndScrapAttachedViews(recycler)

        // Стартовая позиция первого элемента с учетом смещения для клавиатуры
        val currentTopOffset = mCurrentTopOffset
        // A saved top offset wins. Otherwise the list starts at the snap offset raised by the
        // keyboard offset: snap 40 and keyboard 300 put the first item at -260.
        var currentTopOffsetValue = 0
        if (currentTopOffset != null) {
            currentTopOffsetValue = currentTopOffset
        } else {
            currentTopOffsetValue = mCurrentSnapOffset - mKeyboardOpenedOffset;
        }

        // Every adapter position is laid out on each pass, not only the visible ones, so the cost
        // grows with the item count.
        for (i in 0..<itemCount) {

            // Получаем уже созданный ViewHolder или создаём новый
            val view = recycler.getViewForPosition(i)

            // Добавляем вью
            addView(view)

            // Измеряем размеры переданной View. Обязательно нужно учитывать отступы
            measureChildWithMargins(view, 0, 0)

            val child = view

            // Размещаем вьюху под предыдущей с учетом декораций
            val right = getDecoratedMeasuredWidth(child)
            // Items are always left-aligned at x = 0 and keep their own measured width.
            val bottom = currentTopOffsetValue + getDecoratedMeasuredHeight(child)

            layoutDecorated(
                child,
                0,
                currentTopOffsetValue,
                right,
                bottom
            )
            // The next item starts at this item's decorated bottom, so items stack with only their
            // decoration insets between them.
            currentTopOffsetValue = getDecoratedBottom(child)
        }

        // Удаляем все View, которые не использовались
        recycler.clear()
    }

    /**
     * @see LayoutManager.onRestoreInstanceState
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Restore the current scroll offset using saved parcelable
        if (state is Bundle) {
            val bundle = state as Bundle
            mCurrentSnapOffset = bundle.getInt(BUNDLE_CURRENT_SNAP_OFFSET)
            // getInt returns 0 for a missing key, so after any restore mCurrentTopOffset is
            // non-null. Layout then uses it instead of the snap and keyboard formula.
            mCurrentTopOffset = bundle.getInt(BUNDLE_CURRENT_TOP_OFFSET)
            // смещение списка для клавиатуры
            mKeyboardOpenedOffset = bundle.getInt(BUNDLE_KEYBOARD_OPENED_OFFSET)

            // Scroll to the restored offset
            val restoredOffset = mCurrentTopOffset
            if (restoredOffset != null) {
                // This shifts the children that are attached now by the restored offset, relative
                // to where they already sit.
                offsetChildrenVertical(restoredOffset)
            }
        }
    }

    /**
     * @see LayoutManager.onSaveInstanceState
     */
    override fun onSaveInstanceState(): Parcelable {
        // Save the current scroll offset as a parcelable
        // берем все смещения, которые сохраняем
        val bundle = Bundle()
        bundle.putInt(BUNDLE_KEYBOARD_OPENED_OFFSET, mKeyboardOpenedOffset)
        bundle.putInt(BUNDLE_CURRENT_SNAP_OFFSET, mCurrentSnapOffset)
        val currentTopOffset = mCurrentTopOffset
        // Before any scroll, the snap offset is saved as the top offset. The restored list then
        // starts at the snap offset without subtracting the keyboard offset.
        bundle.putInt(
            BUNDLE_CURRENT_TOP_OFFSET, currentTopOffset ?: mCurrentSnapOffset
        )

        return bundle
    }

    /**
     * @see RecyclerView.LayoutManager.requestChildRectangleOnScreen
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
    ): Boolean {
        // Any child's request is turned into showing the bottom of the last child. The rect and
        // immediate flags are not used.
        return scrollToBottom(parent)
    }

    /**
     * Works in screen coordinates. The visible display frame shrinks when the soft keyboard covers
     * the window. Returns false while the list is moving, when the last bottom plus mVerticalSpace
     * is already above the frame bottom, or when the feature is off.
     */
    fun scrollToBottom(recyclerView: RecyclerView): Boolean {
        val recyclerViewRect = Rect()
        recyclerView.getWindowVisibleDisplayFrame(recyclerViewRect)
        val lastChild = getChildAt(childCount - 1)
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
            || lastChild == null && mVerticalSpace < recyclerViewRect.bottom
            || lastChild != null && getBottomOfView(lastChild) + mVerticalSpace < recyclerViewRect.bottom
            || !mIsScrollToBottomEnabled
        ) {
            return false
        }

        // нижняя граница последнего элемента на экране
        val containerBottom =
            if (lastChild != null) getBottomOfView(lastChild) else 0

        // Last bottom 1500, frame bottom 1200 and space 24 give diff 324, so the content moves up
        // by 324.
        val diff = containerBottom - recyclerViewRect.bottom + mVerticalSpace
        val newOffset = mKeyboardOpenedOffset + diff
        // The keyboard offset is only updated while the new value stays below the frame bottom.
        if (newOffset < recyclerViewRect.bottom) mKeyboardOpenedOffset = newOffset

        recyclerView.smoothScrollBy(0, diff)
        return true
    }

    // Нижняя граница вьюхи в координатах экрана
    private fun getBottomOfView(view: View): Int {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        // Screen y of the view's top plus its height. Decorations and margins are not included.
        return location[1] + view.height
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: Recycler,
        state: RecyclerView.State,
    ): Int {
        if (childCount == 0 || !mIsScrollEnabled) {
            return 0
        }

        val topView = getChildAt(0)
        val bottomView = getChildAt(childCount - 1)

        // обработка пересмотра сообщений вверх
        // запрещаем скролить выше верхнего дочернего элемента
        var delta = dy
        if (topView != null && delta < 0) {
            val topBoundary = getDecoratedTop(topView) // с учетом декоратора
            // Clamps upward scrolling so the first item's decorated top ends at 0. For example,
            // top -50 and dy -80 give delta -50.
            if (topBoundary >= delta) delta = topBoundary
        } else if (topView != null && bottomView != null && delta > 0) {
            // ограничиваем скроллинг вниз
            val contentHeight = getDecoratedBottom(bottomView) - getDecoratedTop(topView)
            val requiredHeight = getHeight()
            // No extra room is added only when content is taller than the list and no keyboard
            // offset is set. Otherwise the height shortfall is added.
            val minDy =
                if (contentHeight > requiredHeight && mKeyboardOpenedOffset == 0) 0
                else requiredHeight - contentHeight
            // Remaining downward distance. Bottom 2000, height 1000, content 2000, keyboard 0 and
            // snap 0 give 1000, so dy 1500 becomes 1000.
            val bottomBoundary =
                getDecoratedBottom(bottomView) + minDy + mKeyboardOpenedOffset - getHeight() + abs(
                    mCurrentSnapOffset
                )
            if (bottomBoundary <= delta) delta = bottomBoundary
        } else {
            delta = 0
        }

        // A positive delta moves content up, so children are shifted by its negation.
        offsetChildrenVertical(-delta)

        if (delta != 0) {
            val view = getChildAt(0)
            // Remembering the first item's top keeps the scroll position across later layout
            // passes and state saves.
            mCurrentTopOffset = if (view != null) getDecoratedTop(view) else null
        }

        // отдаем обратно
        return delta
    }
}
