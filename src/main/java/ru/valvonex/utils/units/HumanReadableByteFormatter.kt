/*
 * Formats byte counts as text in units of 1024, with two decimals in the given locale. formatBytes
 * picks one unit by size, formatBytesToFullInfo shows megabytes, kilobytes and bytes together, and
 * the two unit-text helpers choose singular, plural or short names.
 */
package ru.valvonex.utils.units

import java.util.Locale

import kotlin.math.abs

fun Long.formatBytes(locale: Locale = Locale.US) = when {
    // Negative counts also land here, since every value below 1024 does; -1 gives "-1 byte".
    this < 1024L -> {
        "$this " + if (abs(this) == 1L) "byte" else "bytes"
    }

    this < 1024L * 1024 -> {
        // For example, 1536 gives 1.5, which is shown as "1.50 kilobytes".
        val sizeInKilobytes = this.toFloat() / 1024
        val rounded = String.format(locale, "%.2f", sizeInKilobytes)
        rounded + " " + sizeInKilobytes.kilobyteUnitText(needShort = false)
    }

    else -> {
        val sizeInMegabytes = this.toFloat() / (1024 * 1024)
        val rounded = String.format(locale, "%.2f", sizeInMegabytes)
        rounded + " " + sizeInMegabytes.megabyteUnitText(needShort = false)
    }
}

fun Long.formatBytesToFullInfo(locale: Locale = Locale.US): String {
    val sizeInKilobytes = this.toFloat() / 1024
    val sizeInMegabytes = this.toFloat() / (1024 * 1024)
    return "${String.format(locale, "%.2f", sizeInMegabytes)} ${
        sizeInMegabytes.megabyteUnitText(needShort = true)
    } | ${
        String.format(locale, "%.2f", sizeInKilobytes)
    } ${sizeInKilobytes.kilobyteUnitText(needShort = true)} | $this B"
}

fun Float.kilobyteUnitText(needShort: Boolean): String {
    val measurement = abs(this)
    return when {
        needShort -> KB
        // Values between 0 and 1, and values within 0.0001 of 1, are singular, so 0.5 reads
        // "kilobyte"; 0 reads "kilobytes".
        measurement > 0 && measurement < 1 || abs(measurement - 1) < 0.0001f -> "kilobyte"
        else -> "kilobytes"
    }
}

fun Float.megabyteUnitText(needShort: Boolean): String {
    val number = abs(this)
    return when {
        needShort -> MB
        number > 0 && number < 1 || abs(number - 1) < 0.0001f -> "megabyte"
        else -> "megabytes"
    }
}

const val KB = "KB"
const val MB = "MB"
