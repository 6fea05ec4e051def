/*
 * Builds a collection item as a modern vertical poster through CollectionItemStateFactory. It then
 * sets the item's ageRating from the content's restrict value, using -1 when restrict is null.
 */
package ru.valvonex.client.screensimpl.infinity.factory

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

object InfinityCollectionItemStateFactory {

    fun createCollectionItemState(
            content: LightContent,
            controller: SubscriptionController): CollectionItemState {
        val item = CollectionItemStateFactory.createModernVerticalPoster(content, controller)
        item.ageRating = content.restrict ?: -1
        return item
    }
}
