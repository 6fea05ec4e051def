/*
 * Keeps a Prefetcher for subclasses and maps a page item to an image link, null by default.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.tools.imagefetcher.Prefetcher

abstract class BasePrefetchPagesInteractor<Content>(val mPrefetcher: Prefetcher) {
    open fun getLink(
        position: Int,
        item: Any?
    ): String? = null
}
