/*
 * Turns a LightContent page item into an image link, choosing the horizontal poster URL or the
 * default image URL from CollectionItemStateFactory by a flag fixed at construction.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.imagefetcher.Prefetcher

internal class CollectionPrefetchPagesInteractor(
    prefetcher: Prefetcher,
    private val mIsHorizontalPoster: Boolean = false,
) : BasePrefetchPagesInteractor<LightContent>(
    prefetcher
) {
    override fun getLink(position: Int, item: Any?): String? {
        // Any item that is not a LightContent, null included, makes this cast throw.
        val content: LightContent = item as LightContent
        return if (mIsHorizontalPoster) {
            CollectionItemStateFactory.getHorizontalImageUrl(content.posters)
        } else {
            with(CollectionItemStateFactory) { content.getImageUrl() }
        }
    }
}
