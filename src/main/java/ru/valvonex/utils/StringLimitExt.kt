@file:JvmName("StringLimitExt")

package ru.valvonex.utils

/**
 * The string cut to [maxLength] characters with [suffix] after the cut, for values quoted in
 * error messages; a string that fits is returned as it is.
 */
fun String.limitLengthWithSuffix(maxLength: Int = 50, suffix: String = "…"): String =
    if (length <= maxLength) this else take(maxLength) + suffix
