/*
 * Turns a LightContent page item into its default image link through the getImageUrl extension in
 * CollectionItemStateFactory.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

internal class ContentPrefetchPagesInteractor(
    prefetcher: Prefetcher
) : BasePrefetchPagesInteractor<LightContent>(prefetcher) {

    override fun getLink(position: Int, item: Any?): String? {
        // This throws on null or on any item that is not a LightContent, so only LightContent
        // items may be passed.
        val content = item as LightContent
        return with(CollectionItemStateFactory) { content.getImageUrl() }
    }

    private companion object
}
