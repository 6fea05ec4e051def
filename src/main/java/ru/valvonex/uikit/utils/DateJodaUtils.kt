package ru.valvonex.uikit.utils

import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Time-label formatters for player and seek-bar positions: the pattern is picked from the
 * duration given, so labels of one timeline share it. A duration of an hour or more prints
 * "h:mm:ss", a shorter one "mm:ss".
 */
object DateJodaUtils {

    private const val HOUR_MS = 60L * 60L * 1000L

    private val HOURS_FORMATTER: PeriodFormatter = PeriodFormatterBuilder()
        .printZeroAlways()
        .appendHours()
        .appendSeparator(":")
        .minimumPrintedDigits(2)
        .printZeroAlways()
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    private val MINUTES_FORMATTER: PeriodFormatter = PeriodFormatterBuilder()
        .minimumPrintedDigits(2)
        .printZeroAlways()
        .appendMinutes()
        .appendSeparator(":")
        .appendSeconds()
        .toFormatter()

    @JvmStatic
    fun getPeriodFormatter(durationMs: Long): PeriodFormatter =
        if (durationMs >= HOUR_MS) HOURS_FORMATTER else MINUTES_FORMATTER

    @JvmStatic
    fun getPeriodFormatter(durationMs: Int): PeriodFormatter = getPeriodFormatter(durationMs.toLong())
}
