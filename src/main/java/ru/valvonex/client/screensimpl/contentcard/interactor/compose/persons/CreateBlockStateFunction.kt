/*
 * Fills a PersonsBlockState from a list of PersonsData. The block is visible when any group has
 * persons. Each group becomes an item state whose persons are mapped through
 * CreatorsItemStateFactory, and the tab name comes from string resources.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import ru.valvonex.client.R

import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsItemStateFactory
import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState
import ru.valvonex.models.screen.state.contentcard.persons.PersonsItemState

internal class CreateBlockStateFunction(
    private val persons: List<PersonsData>,
    private val interactor: PersonsStateInteractor,
) : (PersonsBlockState) -> Unit {
    override fun invoke(blockState: PersonsBlockState) {
        blockState.isVisible = persons.any { it.persons.isNotEmpty() }
        // Groups without persons are dropped, so three groups with one empty give two item states.
        blockState.states = persons.mapNotNull {
            PersonsItemState().apply {
                title = it.title
                this.persons = it.persons.map(CreatorsItemStateFactory::createItemState).toTypedArray()
            }.takeIf { state -> state.persons.isNotEmpty() }
        }.toTypedArray()
        blockState.tabName = interactor.mStrings.getString(R.string.page_bottom_navigation_staff)
    }
}
