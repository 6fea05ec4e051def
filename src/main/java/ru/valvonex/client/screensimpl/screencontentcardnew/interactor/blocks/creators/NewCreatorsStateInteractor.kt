/*
 * Gives the creators block the shared base state handling, built on the content params holder; the
 * only part specific to this block is the factory for an empty state.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.creators.NewCreatorsBlockState

@BasePresenterScope
class NewCreatorsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder
) : BaseStateBlockInteractor<NewCreatorsBlockState>(contentParamsHolder) {
    /**
     * Each call creates a new, empty instance, so no two callers share one state object.
     */
    override fun stateFactory(): NewCreatorsBlockState = NewCreatorsBlockState()

    companion object
}
