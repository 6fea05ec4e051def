package ru.valvonex.tools.imagefetcher

import android.graphics.Bitmap

class ImageCacheChecker private constructor(bitmap: Bitmap?) {

    companion object {
        /**
         * Always returns the same shared instance, which was built with a null bitmap.
         */
        @JvmStatic
        fun of(): ImageCacheChecker {
            return EMPTY_IMAGE_CACHE_CHECKER
        }

        val EMPTY_IMAGE_CACHE_CHECKER: ImageCacheChecker = ImageCacheChecker(null)
    }

    // The shared checker is the empty one (built with no bitmap): it keeps no record of the
    // bitmaps and tasks the image cache reports to it.

    fun addInCache(url: String?, bitmap: Bitmap?) {
    }

    fun addScrap(url: String?, bitmap: Bitmap?) {
    }

    fun incUseWaitTasks() {
    }

    fun decUseWaitTasks() {
    }
}
