/*
 * Turns the light contents of a collection block into poster item states and emits them as a flow.
 * If contents for the block id are already held, they are mapped and emitted once without a
 * request. Otherwise the repository result is unwrapped, stored under the block id and then
 * mapped. The holder is shared by every call on the same instance, so a later call for a block
 * that has loaded before skips the repository.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

@StabilityInferred(parameters = 0)
class InfinityCollectionInteractor @Inject constructor(
    private val repository: InfinityCollectionRepository,
    private val subscriptionController: SubscriptionController,
) : FlowInteractor<InfinityCollectionInteractor.Params, Array<CollectionItemState>> {

    /**
     * Keyed by block id. Only non-null results are stored, and this class never removes an entry,
     * so it grows by one entry per distinct block id.
     */
    private val contentHolder: MutableMap<Int, Array<LightContent>> = mutableMapOf()

    override fun doBusinessLogic(params: Params): Flow<Array<CollectionItemState>> {
        // A cached hit gives a flow with exactly one emission, while the repository path emits
        // once for each result it delivers.
        return contentHolder[params!!.blockId]?.let {
            it.map { lightContent -> lightContent.toItemState() }
                    .toTypedArray().let { result -> flowOf(result) }

        } ?: repository.request(params)
                .map { it.get() }
                .map {
                    // When get() yields null, the earlier entry stays and is used for the mapping
                    // below.
                    if (it != null) contentHolder[params.blockId] = it
                    // Without contents in the response the last loaded contents of the block are used
                    (it ?: contentHolder[params.blockId] ?: emptyArray()).map { lightContent -> lightContent.toItemState() }.toTypedArray()
                }
    }

    /**
     * A null restrict becomes an ageRating of -1.
     */
    private fun LightContent.toItemState() =
            CollectionItemStateFactory.createModernVerticalPoster(this, subscriptionController)
                    .also { it.ageRating = restrict ?: -1 }

    @StabilityInferred(parameters = 0)
    data class Params(
            val blockId: Int,
            val requestParams: Map<String, String>?,
    )
}
