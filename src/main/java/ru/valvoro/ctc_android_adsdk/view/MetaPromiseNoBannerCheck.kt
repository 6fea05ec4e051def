/*
 * A predicate object passed to pipeAsync that reports whether a value is NoBannerMeta.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.interfaces.adstate.NoBannerMeta

internal object MetaPromiseNoBannerCheck: (kotlin.Any?) -> Boolean {
    override fun invoke(p1: kotlin.Any?): Boolean {
        // Null and every other type yield false.
        return (p1 is NoBannerMeta)
    }
}
