/*
 * Keeps shared atomic counts of played and requested ads, exposed as Java static fields.
 */
package tv.valvoro.ads.utils

import java.util.concurrent.atomic.AtomicInteger

object AdCounter {
    @JvmField
    val playAdCount: AtomicInteger = AtomicInteger(0)
    @JvmField
    val requestAdCount: AtomicInteger = AtomicInteger(0)
}
