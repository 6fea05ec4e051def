/*
 * Turns a bitmap into BlurHashData: computeHash scales wide bitmaps down to 53 pixels wide via
 * ImageUtils, picks component counts from the resulting bitmap's orientation, encodes with
 * BlurHash.encode and reports that bitmap's size.
 */
package ru.valvonex.tools.blurhash

import android.graphics.Bitmap
import com.vanniktech.blurhash.BlurHash
import ru.valvonex.tools.imagefetcher.ImageUtils
import ru.valvonex.utils.Assert

/**
 * Генератор blur хэшей на основе исходной картинки.
 */
object BlurHashProcessor {

    private const val BLUR_HASH_IMG_WIDTH_PIX = 53

    private const val NUM_COMPONENTS_MIN = 3
    private const val NUM_COMPONENTS_MAX = 4

    /**
     * Создаёт blur хэш на основе переданной исходной картинки.
     */
    fun computeHash(sourceBitmap: Bitmap): BlurHashData {
        // Only bitmaps wider than 53 pixels are scaled; narrower or equal ones are encoded as
        // given, so the recorded width and height are those of the encoded bitmap, not of a larger
        // original.
        val bitmap = if (sourceBitmap.width > BLUR_HASH_IMG_WIDTH_PIX) {
            ImageUtils.scaleDownToWidth(
                sourceBitmap,
                BLUR_HASH_IMG_WIDTH_PIX,
            )
        } else sourceBitmap

        val (numHorizontalComponents, numVerticalComponents) =
            getBlurHashNumComponents(
                srcWidthPix = bitmap.width,
                srcHeightPix = bitmap.height,
            )

        val hash = BlurHash.encode(
            bitmap,
            numHorizontalComponents,
            numVerticalComponents,
        )

        return BlurHashData(
            hash = hash,
            sourceBitmapWidth = bitmap.width,
            sourceBitmapHeight = bitmap.height,
        )
    }

    /**
     * Большее число компонент отдаётся более длинной стороне картинки.
     */
    private fun getBlurHashNumComponents(srcWidthPix: Int, srcHeightPix: Int): Pair<Int, Int> {
        // Checks only the two constants, keeping both inside the 1..9 range.
        Assert.assertTrue(
            "The value of the 'component' variable must be between 1 and 9 (inclusive)",
            NUM_COMPONENTS_MIN in 1..9 && NUM_COMPONENTS_MAX in 1..9,
        )
        return when {
            // For example, a 53x30 bitmap gets 4 horizontal and 3 vertical components, and a
            // square one gets 3 by 3.
            srcWidthPix > srcHeightPix -> NUM_COMPONENTS_MAX to NUM_COMPONENTS_MIN
            srcHeightPix > srcWidthPix -> NUM_COMPONENTS_MIN to NUM_COMPONENTS_MAX
            else -> NUM_COMPONENTS_MIN to NUM_COMPONENTS_MIN
        }
    }
}
