/*
 * Formats a Float with four decimals, using the default locale's decimal separator.
 */
@file:JvmName("MeasurerInfoKt")

package ru.valvonex.appcore.benchmark

import java.util.Locale

fun Float.format(): String = "%.4f".format(Locale.getDefault(), this)
