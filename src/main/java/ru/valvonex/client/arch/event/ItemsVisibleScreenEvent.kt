package ru.valvonex.client.arch.event

import ru.valvonex.utils.Assert

/**
 * Событие для отслеживания видимого диапазона элементов в ленте
 * @param fromPosition позиция первого видимого элемента
 * @param toPosition позиция последнего видимого элемента
 * @param extraTopItemsBeforeGrid дополнительные верхние элементы перед гридом, нужно когда они есть
 */
class ItemsVisibleScreenEvent(
    val fromPosition: Int,
    val toPosition: Int,
    val extraTopItemsBeforeGrid: Int = 0
) : ScreenEvent() {

    /**
     * Position 0 stays 0 instead of going below zero. For example, with 2 extra top items, from=5
     * gives 3 and to=7 gives 5.
     */
    val fromPositionWithExtraTopItem = if (fromPosition == 0) {
        0
    } else {
        fromPosition - extraTopItemsBeforeGrid
    }

    val toPositionWithExtraTopItem = toPosition - extraTopItemsBeforeGrid

    /**
     * Only the raw positions are checked here. The shifted values are derived after subtracting
     * extraTopItemsBeforeGrid.
     */
    init {
        Assert.assertTrue(fromPosition >= 0)
        Assert.assertTrue(toPosition >= 0)
        Assert.assertTrue(fromPosition <= toPosition)
    }

    /**
     * Equality uses just the three constructor values, since the shifted positions follow from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemsVisibleScreenEvent) return false

        if (fromPosition != other.fromPosition) return false
        if (toPosition != other.toPosition) return false
        return extraTopItemsBeforeGrid == other.extraTopItemsBeforeGrid
    }

    override fun hashCode(): Int {
        var result = fromPosition.hashCode()
        result = 31 * result + toPosition.hashCode()
        result = 31 * result + extraTopItemsBeforeGrid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemsVisibleScreenEvent(" +
                "fromPosition=$fromPosition, " +
                "toPosition=$toPosition, " +
                "extraTopItemsBeforeGrid=$extraTopItemsBeforeGrid)"
    }
}
