/*
 * Holds two settable global slots, an assertion callback and display metrics, both null until
 * assigned.
 */
package ru.valvonex.utils

import android.util.DisplayMetrics

object ImageValidator {
    @JvmField
    var actualAssertInvoker: (() -> Unit)? = null

    @JvmField
    var actualDisplayMetrics: DisplayMetrics? = null
}
