/*
 * Holds a blur hash string with the pixel size of the bitmap it was encoded from.
 */
package ru.valvonex.tools.blurhash

data class BlurHashData(
    val hash: String,
    val sourceBitmapWidth: Int,
    val sourceBitmapHeight: Int,
)
