/*
 * Contract for anything that can prefetch a given SoleaItem.
 */
package ru.valvonex.tools.imagefetcher

import ru.valvonex.uikit.utils.SoleaItem

public interface SoleaPrefetcher {
    public fun prefetch(item: SoleaItem)
}
