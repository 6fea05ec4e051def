/*
 * Slices after clamping the range to the list's indices, so for size 3 the range -2..10 takes
 * 0..2.
 */
package ru.valvonex.utils

fun <T> List<T>.getRange(range: IntRange): List<T> {
	return slice(range.first.coerceAtLeast(0)..range.last.coerceAtMost(lastIndex))
}
