package ru.valvonex.utils

import java.util.Objects

/**
 * Null-safe equality and hash of single values.
 */
object ObjectUtils {

    @JvmStatic
    fun equals(first: Any?, second: Any?): Boolean = Objects.equals(first, second)

    @JvmStatic
    fun hashCode(value: Any?): Int = Objects.hashCode(value)
}
