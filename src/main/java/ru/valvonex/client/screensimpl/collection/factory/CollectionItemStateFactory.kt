/*
 * Builds the arrays of poster states for a collection screen. Each single state is made by the
 * arch-level factory, either from content or as a stub.
 */
package ru.valvonex.client.screensimpl.collection.factory

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory as ArchCollectionItemStateFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Фабрики для создания стейтов постеров на экране Раздела.
 */
object CollectionItemStateFactory {
    fun create(
        content: Array<LightContent>,
        isAddStub: Boolean,
        isUserHasSubscription: Boolean,
        stringResourceWrapper: StringResourceWrapper,
    ): CollectionScreenItemsState =
        CollectionScreenItemsState().apply {
            // The size is content.size, plus one when isAddStub is set. The extra index has no
            // content, so getOrNull returns null and a stub is made there. For example, 3 items
            // with isAddStub give 4 states, and the last one is a stub.
            items = Array<CollectionItemState>(content.size + if (isAddStub) 1 else 0) { position ->
                val lightContent = content.getOrNull(position)
                lightContent?.let {
                    ArchCollectionItemStateFactory.create(lightContent, isUserHasSubscription, stringResourceWrapper)
                } ?: ArchCollectionItemStateFactory.createStub()
            }
        }

    fun createStubs(): CollectionScreenItemsState =
        CollectionScreenItemsState().apply {
            // This always makes 20 stubs, the same size as one page loaded by
            // CollectionItemsInteractor.
            items = Array<CollectionItemState>(20) { ArchCollectionItemStateFactory.createStub() }
        }
}
