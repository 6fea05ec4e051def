/*
 * Finds a SoleaColors entry by its key, ignoring case, through a map built on first use; an
 * unknown key gives SoleaColors.bypass.
 */
@file:JvmName("SoleaColorsKt")

package ru.valvonex.dskt.generated.solea

val KEY_TO_SOLEA_COLOR by lazy { SoleaColors.values().associateBy { it.key.lowercase() } }

fun soleaColorOf(key: String): SoleaColors {
    return KEY_TO_SOLEA_COLOR[key.lowercase()] ?: SoleaColors.bypass
}

/** Extension forms of soleaColorOf for keys written as strings. */
@JvmName("soleaColorOfKey")
fun String.soleaColorOf(): SoleaColors = soleaColorOf(this)

fun String.toSoleaColorsKey(): SoleaColors = soleaColorOf(this)
