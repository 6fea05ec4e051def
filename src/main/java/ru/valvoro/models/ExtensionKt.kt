/*
 * Lenient converters from raw strings to numbers, flags and timestamps; each returns a fallback
 * value instead of throwing.
 */
@file:JvmName("ExtensionKt")

package ru.valvoro.models

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

/**
 * Reads colon-separated parts from the right as seconds, minutes and hours: "01:02:03.5" gives 3.5
 * + 120 + 3600 = 3723.5. Blank text gives null; more than three parts or any non-number gives 0.0.
 */
internal fun String.timeInterval(): Double? {
    var res: Double
    if (isBlank()) {
        return null
    }
    val scaleTable = arrayOf(1.0/*1 секунда*/, 60.0/*1 минута*/, 3600.0/*1 час*/)
    val s = split(":").asReversed()
    if (s.size > 3) {
        return 0.0
    }

    res = 0.0

    for (index in s.indices) {
        try {
            res += s[index].toDouble() * scaleTable[index]
        } catch (e: Exception) {
            return 0.0
        }
    }

    return res
}

/**
 * The match is exact and case-sensitive, so "TRUE" or " 1" gives false.
 */
internal fun String.toBool(): Boolean = when(this) {
    "1" ->  true
    "true" -> true
    "yes" -> true
    else -> false
}

internal fun String.toDoubleSafety(): Double {
    if (isBlank()) {
        return 0.0
    }
    return try {
        toDouble()
    } catch (e: Exception) {
        0.0
    }
}

internal fun String.toIntSafety(): Int {
    if (isBlank()) {
        return 0
    }
    return try {
        toInt()
    } catch (e: Exception) {
        0
    }
}

// yyyy-MM-dd'T'HH:mm:ssZ
@SuppressLint("SimpleDateFormat")
internal fun String.toTimeStampISO8601(): Long {
    val f = "yyyy-MM-dd'T'HH:mm:ssZ"
    // A fresh formatter is built on each call, so no instance is shared between threads;
    // unparseable text gives 0.
    val format = SimpleDateFormat(f)
    return try {
        val date = format.parse(this)
        date?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
