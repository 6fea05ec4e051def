/*
 * Maps a Person to a PersonItemState for a person list item, taking the image from PosterUtils and
 * the role from the person's first type string.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Person
import ru.valvonex.models.screen.state.PersonItemState

class PersonItemStateFactory {
    companion object {
        @JvmStatic
        fun create(person: Person): PersonItemState {
            return PersonItemState().apply {
                this.id = person.id
                this.viewType = RecyclerViewTypeImpl.PERSON_ITEM.viewType
                this.imageUrl = PosterUtils.getPersonUrl(person)
                this.role = person.firstPersonTypeString
                // The first name becomes the main title and the last name the secondary title.
                this.title = person.firstName
                this.secondaryTitle = person.lastName
            }
        }
    }
}
