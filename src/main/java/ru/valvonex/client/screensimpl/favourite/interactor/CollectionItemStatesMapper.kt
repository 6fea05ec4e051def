/*
 * Turns each emitted array of collection contents into horizontal poster states, and first stores
 * that array as the interactor's shared contents.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState

internal class CollectionItemStatesMapper(
    private val interactor: CollectionItemsInteractor,
) {

    operator fun invoke(flow: Flow<Array<LightContent>>): Flow<Array<CollectionItemState>> = with(interactor) {
        flow.map { contents ->
            this@with.contents = contents.toList()
            contents.map {
                CollectionItemStateFactory.createHorizontalPoster(it, subscriptionController, true)
            }.toTypedArray()
        }
    }
}
