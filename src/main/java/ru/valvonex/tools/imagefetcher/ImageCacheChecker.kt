package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap

class ImageCacheChecker private constructor(bitmap: Bitmap?) {

    companion object {
        /**
         * Always returns the same shared instance, which was built with a null bitmap.
         */
        fun of(): ImageCacheChecker {
            return EMPTY_IMAGE_CACHE_CHECKER
        }

        val EMPTY_IMAGE_CACHE_CHECKER: ImageCacheChecker = ImageCacheChecker(null)
    }
}
