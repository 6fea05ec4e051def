/*
 * Fills a loading details block by setting only its tab name to the about string; the argument
 * must be a DetailsBlockState or the cast throws.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.contentcard.DetailsBlockState

internal class DetailsLoadingStateLambda(
    private val interactor: DetailsStateInteractor): (Any?) -> Any? {
    override fun invoke(blockState: Any?): Any? {
        with((blockState as DetailsBlockState)) {
            tabName = interactor.mStrings.getString(R.string.about)
        }
        return Unit
    }
}
