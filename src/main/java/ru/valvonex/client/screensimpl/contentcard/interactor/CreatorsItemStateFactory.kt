/*
 * Builds a person row state from a creator model. It derives the row id, copies the name parts and
 * role, picks a portrait image and turns its path into a sized image URL.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Person
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState

object CreatorsItemStateFactory {

    @JvmStatic
    fun createItemState(model: CreatorModel): CreatorsItemState {
        val itemState = CreatorsItemState()
        val id = model.person.id
        // Mixes the role type into the row id so that one person in two roles gets two rows. For
        // example, person 10 with type 2 gives 312.
        itemState.id = id * 31 + model.personTypeId
        itemState.personId = id
        itemState.viewType = RecyclerViewTypeImpl.PERSON_ITEM.viewType
        val person: Person = model.person
        itemState.title = person.firstName
        itemState.secondTitle = person.lastName
        // Tries the portrait from the images set first, then the person's own portrait, then the
        // generic image.
        val image = person.images?.imagePortrait
            ?: person.portrait
            ?: person.images?.image
        itemState.imageUrl = image?.path?.let { "$it/162x162/${PosterUtils.getImageCompressionLevel(true)}" }
        itemState.subtitle = model.personRole
        // The no-photo poster is used only when none of the images had a path.
        itemState.isUseNoPhotoPersonPoster = itemState.imageUrl == null
        return itemState
    }
}
