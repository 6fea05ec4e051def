package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.models.content.Person
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class MetaPersonsItemStateInteractor @Inject constructor(
    private val mStrings: StringResourceWrapper,
) {

    /**
     * The names shown in the main block's persons line, in the creators' order. A person listed
     * in several roles is named once, and blank names are left out; the block is visible only
     * when a name remains.
     */
    fun createBlockState(creators: List<CreatorModel>): MetaPersonsItemState =
        MetaPersonsItemState().apply {
            persons = creators
                .distinctBy { it.person.id }
                .mapNotNull { it.person.name?.takeIf { name -> name.isNotBlank() } }
                .toTypedArray()
            isVisible = persons.isNotEmpty()
        }

    companion object {
        /**
         * Persons of the first pack whose lowercased title is in titles, so titles must be
         * lowercase; null when nothing matches.
         */
        fun List<PersonsPack>.getPersons(vararg titles: String): Array<Person>? =
            this.firstOrNull { titles.contains(it.title.lowercase()) }?.persons
    }
}
