/*
 * Fills a creators block state from a list of creator models. CreatorsBlockInteractor passes it to
 * createVisibleState. It makes the block visible only when the list is not empty.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsItemStateFactory
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState

internal class CreatorsStateInteractorCreateBlockState1(private val contents: List<CreatorModel>) :
    (CreatorsBlockState) -> Unit {
    override fun invoke(state: CreatorsBlockState) {
        state.isVisible = contents.isNotEmpty()
        // One item state per creator, in list order: three models give a three-element array, and
        // an empty list gives an empty array.
        state.states = Array(contents.size) { i ->
            CreatorsItemStateFactory.createItemState(contents[i])
        }
    }
}
