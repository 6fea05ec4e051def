@file:JvmName("TypedArrayExtensions")

package ru.valvonex.ext

import android.content.res.TypedArray

/**
 * Result keeps the order of ids. An attribute without a value gives 0.
 */
fun TypedArray.getColorArray(
    vararg ids: Int
): IntArray = IntArray(ids.size) { getColor(ids[it], 0) }

/**
 * Result keeps the order of ids. An attribute without a value gives 0.
 */
fun TypedArray.getDimensionPixelSizeArray(
    vararg ids: Int
): IntArray = IntArray(ids.size) { getDimensionPixelSize(ids[it], 0) }

/**
 * Result keeps the order of ids. An attribute without a value gives 0.
 */
fun TypedArray.getResourceIdArray(
    vararg ids: Int
): IntArray = IntArray(ids.size) { getResourceId(ids[it], 0) }

/**
 * Opacities (0..1, [default] where unset) of the attributes as alphas 0..255, in the order of ids.
 */
fun TypedArray.getAlphaArray(
    default: Float,
    ids: IntArray
): IntArray = IntArray(ids.size) { (getFloat(ids[it], default) * 255).toInt() }
