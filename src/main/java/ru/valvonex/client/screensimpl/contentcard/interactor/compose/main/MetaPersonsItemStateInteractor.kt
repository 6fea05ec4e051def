package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.Person
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class MetaPersonsItemStateInteractor @Inject constructor(
    private val mStrings: StringResourceWrapper,
) {

    companion object {
        /**
         * Persons of the first pack whose lowercased title is in titles, so titles must be
         * lowercase; null when nothing matches.
         */
        fun List<PersonsPack>.getPersons(vararg titles: String): Array<Person>? =
            this.firstOrNull { titles.contains(it.title.lowercase()) }?.persons
    }
}
