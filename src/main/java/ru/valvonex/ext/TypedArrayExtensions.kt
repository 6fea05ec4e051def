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
