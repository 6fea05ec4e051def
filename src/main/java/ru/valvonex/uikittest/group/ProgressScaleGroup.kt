/*
 * Builds three UiKitProgressScale samples for the design test screen. All three use the same
 * six-item list and differ only in which item is selected and whether the scale is enabled. One
 * shared click listener moves the clicked scale's selection forward and wraps it back to the
 * start, so a sample can be stepped through by tapping.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.valvonex.uikit.UiKitProgressScale
import ru.valvonex.uikittest.BaseUiKitTestGroup
import ru.valvonex.uikittest.annotation.DesignTest
import ru.valvonex.uikittest.annotation.DesignTestContainer

class ProgressScaleGroup : BaseUiKitTestGroup(
    title = "ProgressScale",
    description = "Блок шкалы прогресса (например, достижения процента кешбека)",
) {

    companion object {
        /**
         * Six entries, each a value label and a two-line caption split by \n. The tests compute
         * their indices from this list's size, so changing its length moves the selected item in
         * test2 and test3.
         */
        val ITEMS_DATA = listOf(
            UiKitProgressScale.ItemData("0%", "нет\nподписки"),
            UiKitProgressScale.ItemData("3%", "с 1-го дня\nподписки"),
            UiKitProgressScale.ItemData("5%", "1 месяц\nв подписке"),
            UiKitProgressScale.ItemData("10%", "2 месяца\nв подписке"),
            UiKitProgressScale.ItemData("15%", "5 месяцев\nв подписке"),
            UiKitProgressScale.ItemData("20%", "11 и более\nмесяцев")
        )
    }

    // Cycles the selected item on each click
    val mOnClickListener = View.OnClickListener { view ->
        (view as UiKitProgressScale).run {
            // The zero check avoids a modulo by zero, which would throw. With six items, index 5
            // wraps to (5 + 1) % 6 = 0. The listener reads and writes only the clicked view, so
            // one instance serves all three samples.
            if (itemsCount > 0) currentIndex = (currentIndex + 1) % itemsCount
        }
    }

    @DesignTest(
        title = "first item selected",
    )
    @DesignTestContainer(
        widthDp = ViewGroup.LayoutParams.MATCH_PARENT,
    )
    fun test1(ctx: Context, root: ViewGroup): UiKitProgressScale {
        return UiKitProgressScale(ctx).apply {
            setItems(ITEMS_DATA, currentIndex = 0)
            setOnClickListener(mOnClickListener)
        }
    }

    @DesignTest(
        title = "middle item selected",
    )
    @DesignTestContainer(
        widthDp = ViewGroup.LayoutParams.MATCH_PARENT,
    )
    fun test2(ctx: Context, root: ViewGroup): UiKitProgressScale {
        return UiKitProgressScale(ctx).apply {
            // Integer division gives 6 / 2 - 1 = 2, the third item. With seven items it would also
            // give 3 - 1 = 2.
            setItems(ITEMS_DATA, currentIndex = ITEMS_DATA.size / 2 - 1)
            setOnClickListener(mOnClickListener)
        }
    }

    @DesignTest(
        title = "last item selected, disabled",
    )
    @DesignTestContainer(
        widthDp = ViewGroup.LayoutParams.MATCH_PARENT,
    )
    fun test3(ctx: Context, root: ViewGroup): UiKitProgressScale {
        return UiKitProgressScale(ctx).apply {
            setItems(ITEMS_DATA)
            // The items are set without an index, and the last one (6 - 1 = 5) is then selected
            // through the property.
            currentIndex = ITEMS_DATA.size - 1
            setOnClickListener(mOnClickListener)
            // The scale is disabled after the listener is attached, and the listener itself never
            // checks isEnabled.
            isEnabled = false
        }
    }

}
