/*
 * Collects image URLs from collection contents and gives them to the prefetcher as two named
 * batches, one of horizontal and one of vertical images; each call builds fresh lists from only
 * the contents passed in.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.pages.interactor.data.CollectionContent
import ru.valvonex.tools.imagefetcher.Prefetcher

class CollectionV2PrefetchPagesInteractor(private val prefetcher: Prefetcher) :
    BasePrefetchPagesInteractor<CollectionContent>(prefetcher) {
    override fun prefetch(contents: Array<CollectionContent>) {
        val sizeHorizontalMap: MutableList<String> = ArrayList()
        val sizeVerticalMap: MutableList<String> = ArrayList()
        for (content in contents) {
            val img = CollectionItemStateFactory.getHorizontalImageUrl(content.content)
            // Null and empty URLs are skipped, so an item with no horizontal image adds nothing
            // here and the two lists can differ in length.
            if (img?.isNotEmpty() == true) sizeHorizontalMap.add(img)
            val img2 = CollectionItemStateFactory.getVerticalImageUrl(content.content.posters)
            if (img2?.isNotEmpty() == true) sizeVerticalMap.add(img2)
        }
        // Batch keys are the full class name plus a suffix, so the two batches stay apart; the
        // horizontal one is registered first.
        prefetcher.registerBatch(
            CollectionV2PrefetchPagesInteractor::class.java.name + "_horizontal",
            sizeHorizontalMap.toTypedArray()
        )
        prefetcher.registerBatch(
            CollectionV2PrefetchPagesInteractor::class.java.name + "_vertical",
            sizeVerticalMap.toTypedArray()
        )
    }
}
