/*
 * Prepares the loading state of the persons block, which only sets its tab name from the
 * interactor's string resources.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.contentcard.persons.PersonsBlockState

internal class CreateLoadingBlockStateFunction(
    private val interactor: PersonsStateInteractor
) : (PersonsBlockState) -> Unit {
    override fun invoke(blockState: PersonsBlockState) {
        blockState.tabName = interactor.mStrings.getString(R.string.page_bottom_navigation_staff)
    }
}
