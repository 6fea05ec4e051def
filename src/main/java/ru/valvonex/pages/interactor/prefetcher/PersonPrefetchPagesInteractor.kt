/*
 * Builds a Person's image link: getLink casts the item and delegates to the companion's
 * getImageUrl, which can also be called without an instance.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Person
import ru.valvonex.tools.imagefetcher.Prefetcher

internal class PersonPrefetchPagesInteractor(
    prefetcher: Prefetcher,
) : BasePrefetchPagesInteractor<Person>(
    prefetcher
) {

    override fun getLink(position: Int, item: Any?): String? {
        val content = item as Person
        return getImageUrl(content)
    }

    companion object {
        fun getImageUrl(content: Person): String? {
            val images = content.images

            // The fallback order is the portrait inside images, then the person's own portrait,
            // then the plain image. For example, if images is null and portrait is set, portrait
            // is picked.
            val portraitImage = images?.imagePortrait
                ?: content.portrait
                ?: images?.image
            // Without a path, null is returned rather than a bare suffix.
            val imageUrl = portraitImage?.path ?: return null
            return imageUrl + "/149x149/" + PosterUtils.getImageCompressionLevel(true)
        }
    }
}
