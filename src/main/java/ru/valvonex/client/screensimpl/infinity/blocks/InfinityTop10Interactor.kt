/*
 * Turns each catalogue result into an array of CollectionItemState for the top-10 block.
 * doBusinessLogic maps the repository flow. On every emission it first stores the raw Content
 * array in contentHolder, then builds one state per item. When the result holds no array, it emits
 * an empty array instead of null.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.state.CollectionItemState

@BasePresenterScope
class InfinityTop10Interactor @Inject constructor(
    private val repository: InfinityTop10Repository,
) : FlowInteractor<InfinityTop10Interactor.Params, Array<CollectionItemState>> {

    data class Params(
        val requestParams: Map<String, String>?,
    )

    /**
     * Replaced on every emission, so it holds the contents behind the most recently emitted
     * states.
     */
    var contentHolder: Array<Content>? = null

    override fun doBusinessLogic(params: Params): Flow<Array<CollectionItemState>> =
        repository.request(params)
            .map { requestResult ->
                contentHolder = requestResult.get()

                contentHolder?.map { content ->
                    CollectionItemState().apply {
                        contentId = content.id
                        // Joins id and kind as text before hashing, so the same content id with a
                        // different kind gets a different id.
                        id = ("" + content.id + content.kind).hashCode()
                        title = content.title
                        imageUrl = CollectionItemStateFactory.getTop10ImageUrl(content)
                        // Takes the first promo image whose format matches exactly; stays null
                        // when promo_images is null or no image matches.
                        imageId = content.promo_images?.firstOrNull {
                            it.content_format == "Top10Image-912x1860"
                        }?.id
                        isCompilation = content.isCompilation
                        // Only the first title image is used, with the compression suffix
                        // appended; stays null when the list is empty or the URL is null.
                        titleImageUrl = content.title_image.firstOrNull()?.url?.let {
                            it + PosterUtils.getImageCompressionLevel(true)
                        }
                    }
                }?.toTypedArray() ?: emptyArray()
            }
}
