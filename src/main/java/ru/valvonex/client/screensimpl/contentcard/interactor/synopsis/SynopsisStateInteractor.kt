/*
 * Turns a content card model into the synopsis block state, building on BaseStateInteractor set up
 * with the Synopsis block type.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState

@BasePresenterScope
class SynopsisStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
) : BaseStateInteractor<SynopsisBlockState>(PapirusBlockType.Synopsis, contentParamsHolder) {

    fun createBlockState(model: ContentCardModel): SynopsisBlockState {
        return createVisibleState {
            val blockState = this
            val cardSynopsis = model.synopsis
            blockState.text = cardSynopsis
            // This overrides the visible flag from createVisibleState: the block shows only for a
            // non-null, non-empty synopsis. A blank string such as " " still counts as visible,
            // because isEmpty does not trim.
            blockState.isVisible = !(cardSynopsis == null || cardSynopsis.isEmpty())
        }
    }
}
