/*
 * String extension helpers that turn text into seconds, numbers, booleans and epoch milliseconds,
 * mostly returning a fallback value on bad input instead of throwing.
 */
package ru.valvoro.tvis.utils

import java.text.SimpleDateFormat

internal object ParseUtils {

    /**
     * Reads "hh:mm:ss", "mm:ss" or "ss" as seconds by reversing the parts and weighting them 1, 60
     * and 3600, so "1:02:03" gives 3 + 2*60 + 1*3600 = 3723.0. Blank input gives null, and more
     * than three parts or any non-numeric part gives 0.0.
     */
    fun String.timeInterval(): Double? {
        if (isBlank()) return null
        val coefficients = doubleArrayOf(1.0, 60.0, 3600.0)

        val split = this.split(":").reversed()
        return if (split.size > coefficients.size) {
            0.0
        } else
            try {
                split.reduceIndexed { index, acc, s -> "${acc.toDouble() + s.toDouble() * coefficients[index]}" }
                    .toDouble()
            } catch (e: Exception) {
                0.0
            }
    }

    /**
     * Only lowercase "1", "true" or "yes" count as true, so "TRUE" is false.
     */
    fun String.toBool(): Boolean {
        return this == "1" || this == "true" || this == "yes"
    }

    fun String.toDoubleSafety(): Double {
        if (isBlank())
            return 0.0
        var v = 0.0
        try {
            v = this.toDouble()
        } catch (ignore: Exception) {

        }
        return v
    }

    fun String.toIntSafety(): Int {
        if (isBlank())
            return 0
        var v = 0
        try {
            v = this.toInt()
        } catch (ignore: Exception) {

        }
        return v
    }

    /**
     * Tries the pattern without milliseconds first, then with them, and an exception from the
     * second attempt reaches the caller.
     */
    @Suppress("SimpleDateFormat")
    fun String.toTimeStampISO8601(): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(this).time
        } catch (e: Exception) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(this).time
        }
    }
}
