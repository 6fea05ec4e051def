/*
 * Ceiling division for non-negative results: 7.divideAndCeil(2) gives 3, plus 1 for the remainder,
 * so 4. A zero divisor asserts and returns 0.
 */
package ru.valvonex.utils

fun Int.divideAndCeil(divider: Int): Int {
    Assert.assertTrue("Don't divide by zero", divider != 0)
    if (divider == 0) return 0
    val res = this / divider
    Assert.assertTrue("must be >= 0", res >= 0)
    return if (this % divider == 0) {
        res
    } else res + 1
}

/**
 * Here the receiver is the divisor, so 3.divideAndCeil(10L) gives 4.
 */
fun Int.divideAndCeil(divider: Long): Long {
    Assert.assertTrue("Don't divide by zero", this != 0)
    if (this == 0) return 0
    val res = divider / this
    Assert.assertTrue("must be >= 0", res >= 0)
    return if (divider % this == 0L) {
        res
    } else res + 1
}
