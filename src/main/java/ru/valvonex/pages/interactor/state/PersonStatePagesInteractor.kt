/*
 * Converts an array of Person models into the display states of a person block, one
 * PersonItemState per person. The base header interactor receives STUB_SLIM_POSTER_PERSON as its
 * stub view type. The image URL comes from PersonPrefetchPagesInteractor.getImageUrl.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.Person
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.pages.interactor.prefetcher.PersonPrefetchPagesInteractor

open class PersonStatePagesInteractor(
    block: Block,
    viewType: RecyclerViewTypeImpl,
    loadingViewType: RecyclerViewTypeImpl,
    resources: ResourcesWrapper,
) : BaseBlockHeaderStatePagesInteractor<Person>(
    block,
    viewType,
    loadingViewType,
    RecyclerViewTypeImpl.STUB_SLIM_POSTER_PERSON,
    resources = resources
) {
    final override fun setItems(items: Array<Person>, blockState: BlockState) {
        // The new array has the input's length and order, so items[i] yields state i, and an empty
        // input gives an empty items array.
        blockState!!.items = Array(items!!.size) { index ->
            val person = items[index]
            PersonItemState().apply {
                id = person!!.id
                viewType = RecyclerViewTypeImpl.PERSON_ITEM.viewType
                imageUrl = PersonPrefetchPagesInteractor.getImageUrl(person)
                // Only the first person type is shown as the role, and the role is null when the
                // person has no types.
                role = person.person_types.firstOrNull()?.title
                title = person.firstName
                secondaryTitle = person.lastName
            }
        }
    }
}
