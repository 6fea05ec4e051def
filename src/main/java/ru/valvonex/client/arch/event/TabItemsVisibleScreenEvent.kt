/*
 * A screen event carrying the first and last visible list positions together with a tab position.
 * Construction checks the range, and equality, hashing and text form all use the same three
 * fields, so two events with equal values count as duplicates.
 */
package ru.valvonex.client.arch.event

import ru.valvonex.utils.Assert

/**
 * Событие для отслеживания видимого диапазона элементов в списке
 * @param fromPosition позиция первого видимого элемента
 * @param toPosition позиция последнего видимого элемента
 * @param tabPosition Позиция вкладки
 */
class TabItemsVisibleScreenEvent(
    val fromPosition: Int,
    val toPosition: Int,
    val tabPosition: Int
) : ScreenEvent() {

    /**
     * Both positions must be zero or more and in order, so 3..7 passes while 5..2 fails the check.
     */
    init {
        Assert.assertTrue(fromPosition >= 0)
        Assert.assertTrue(toPosition >= 0)
        Assert.assertTrue(fromPosition <= toPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItemsVisibleScreenEvent) return false

        if (fromPosition != other.fromPosition) return false
        if (toPosition != other.toPosition) return false
        return tabPosition == other.tabPosition
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so equal events
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = fromPosition.hashCode()
        result = 31 * result + toPosition.hashCode()
        result = 31 * result + tabPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabItemsVisibleScreenEvent(" +
                "fromPosition=$fromPosition, " +
                "toPosition=$toPosition, " +
                "tabPosition=$tabPosition)"
    }
}
