/*
 * True when the memory cache holds a bitmap for key. No usage is recorded.
 */
package ru.valvonex.tools.imagefetcher

internal class ContainsKeyAction(private val pool: BitmapCacheAndPool, private val key: String?) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val bitmap = pool.mCache[key]
        return bitmap != null
    }
}
