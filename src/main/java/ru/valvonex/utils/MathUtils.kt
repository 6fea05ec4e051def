package ru.valvonex.utils

object MathUtils {
	
	/**
	 * Значение этой дроби всегда будет результат деления, округлённый вверх до меньшего целого, большего либо ровного. Иными словами,
	 * 1.1 превратится в 2, 0.9 превратится в 1, 1.0 останется 1. Результаты с отрицательными значениями не поддерживаются.
	 *
	 * @param dividend делимое
	 * @param divider делитель
	 *
	 * @return результат деления [dividend] на [divider], округлённый до бОльшего.
	 */
	@JvmStatic
	fun divideAndCeil(dividend: Int, divider: Int): Int {
		// A zero divider asserts and then returns 0 instead of throwing.
		Assert.assertTrue("Don't divide by zero", divider != 0)
		if (divider == 0) return 0
		val res = dividend / divider
		Assert.assertTrue("must be >= 0", res >= 0)
		// Adds one to the truncated quotient whenever there is a remainder, so 7 / 2 gives 3 plus
		// 1, which is 4; this holds only for non-negative quotients.
		return if (dividend % divider == 0) {
			res
		} else res + 1
	}
	
	/**
	 * Значение этой дроби всегда будет результат деления, округлённый вверх до меньшего целого, большего либо ровного. Иными словами,
	 * 1.1 превратится в 2, 0.9 превратится в 1, 1.0 останется 1.
	 *
	 * @param dividend делимое
	 * @param divider делитель
	 *
	 * @return результат деления [dividend] на [divider], округлённый до бОльшего.
	 */
	fun divideAndCeil(dividend: Long, divider: Int): Long {
		// Same rules as the Int overload, with a Long dividend.
		Assert.assertTrue("Don't divide by zero", divider != 0)
		if (divider == 0) return 0
		val res = dividend / divider
		Assert.assertTrue("must be >= 0", res >= 0)
		return if (dividend % divider == 0L) {
			res
		} else res + 1
	}
}
