/*
 * Implements SoleaPrefetcher by passing each item to SoleaLoader.load with the activity and the
 * empty listener, so no result comes back.
 */
package ru.valvonex.uikit

import android.app.Activity
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader

class SoleaPrefetcherImpl(private val activity: Activity) : SoleaPrefetcher {
    override fun prefetch(item: SoleaItem) {
        SoleaLoader.load(activity, item, false, SoleaLoader.EMPTY_LOADER_LISTENER)
    }
}
