/*
 * Builds screen state for a cloud block of cards. createDefault turns each card into a card state
 * that shows either a sized, compressed image or just its title. createLoadingCollection builds a
 * placeholder collection of loading items for the card the user picked. The two functions share no
 * state and can be called in any order. resourcesWrapper supplies the window width and the button
 * text.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.models.papirus.infinity.InfinityCloudCard
import ru.valvonex.models.papirus.infinity.InfinityCloudData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCardState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCollection
import ru.valvonex.models.screen.state.infinity.InfinityCloudDefault
import ru.valvonex.utils.ScreenUtils

object InfinityCloudStateFactory {

    fun createDefault(data: InfinityCloudData, blockTitle: String?, resourcesWrapper: ResourcesWrapper): InfinityCloudDefault {
        val collection = InfinityCloudDefault()
        collection.blockTitle = blockTitle.orEmpty()
        collection.items = data.cards.map { card ->
            val image = card.picture?.takeIf { it.isNotEmpty() }?.let {
                // Wider windows get the larger thumbnail. The URL becomes
                // picture/size/compression, for example base/168x168/level.
                val size = if (ScreenUtils.isWindowWidth600dp(resourcesWrapper)) "168x168" else "144x144"
                val compression = PosterUtilsKt.getImageCompressionLevel(true)
                "$it/$size/$compression"
            }
            InfinityCloudCardState().also { state ->
                state.title = card.title
                state.image = image
                // The type follows the built image and not the raw picture, so both a missing
                // picture and an empty one give TITLE.
                state.type = if (image.isNullOrEmpty()) {
                    InfinityCloudCardState.Type.TITLE
                } else {
                    InfinityCloudCardState.Type.IMAGE
                }
            }
        }.toTypedArray()
        return collection
    }

    fun createLoadingCollection(card: InfinityCloudCard, resourcesWrapper: ResourcesWrapper): InfinityCloudCollection {
        val collection = InfinityCloudCollection()
        collection.selectedTitle = card.title
        collection.chooseAnotherButtonText = resourcesWrapper.getString(R.string.infinity_cloud_choose_another_collection)
        // Twenty placeholder items with ids 0 through 19 are created, all marked as loading, until
        // the real collection arrives.
        collection.collectionItems = Array(20) { index ->
            CollectionItemState().also {
                it.id = index
                it.isLoading = true
            }
        }
        collection.isLoading = true
        return collection
    }
}
