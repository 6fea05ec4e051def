/*
 * Keeps the tags that still use each bitmap key and reports when a release leaves none.
 */
package ru.valvonex.tools.imagefetcher

import kotlin.math.min
import ru.valvonex.utils.Assert

class BitmapUsages {
    private val mBitmapsUsages: MutableMap<Int /*uniq key*/, MutableCollection<String>> =
        HashMap()

    fun decreaseUsedAndGetIsUnused(key: Int, tag: String): Boolean {
        if (key == -11) {
            Assert.fail("invalid key null")
        }
        if (key == -22) {
            Assert.fail("invalid key recycled")
        }
        val bitmapUsages = getBitmapUsages(key)
        // A missing tag gives min(0, size), which is at most 0, so the method returns true; e.g.
        // {a} minus b returns true.
        return (if (!bitmapUsages.remove(tag)) min(0, bitmapUsages.size) else bitmapUsages.size) <= 0
    }

    /**
     * The first lookup of a key stores an empty collection.
     */
    fun getBitmapUsages(key: Int) =
        mBitmapsUsages.getOrPut(key) { ArrayDeque() }
}
