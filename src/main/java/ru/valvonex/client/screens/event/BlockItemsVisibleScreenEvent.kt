package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.utils.Assert

/**
 * Текущее состояние скролла блока.
 *
 * @param blockPosition позиция блока @IntRange(from = 0)
 * @param scrollEvent является ли событие событием самого скролла
 * @param fromPosition первая видимая позиция items @IntRange(from = 0)
 * @param toPosition последняя видимая позиция items @IntRange(from = 0)
 */
class BlockItemsVisibleScreenEvent(
		@JvmField val blockPosition: Int,
		@JvmField val scrollEvent: Boolean,
		@JvmField  val fromPosition: Int,
		@JvmField val toPosition: Int
) : ScreenEvent() {

	/**
	 * Positions must be non-negative, and fromPosition must not exceed toPosition. One visible
	 * item gives equal values, e.g. 3..3.
	 */
	init {
		Assert.assertTrue(blockPosition >= 0)
		Assert.assertTrue(fromPosition >= 0)
		Assert.assertTrue(toPosition >= 0)
		if (fromPosition > toPosition) Assert.fail("fromPosition > toPosition, fromPosition = $fromPosition, toPosition = $toPosition")
	}
}
