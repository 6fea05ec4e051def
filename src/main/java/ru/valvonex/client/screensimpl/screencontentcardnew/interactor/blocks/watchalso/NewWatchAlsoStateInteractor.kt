package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.watchalso

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.watchalso.NewWatchAlsoBlockState

@BasePresenterScope
class NewWatchAlsoStateInteractor @Inject constructor (
    contentParamsHolder: ContentParamsHolder,
    private val resources: ResourcesWrapper
) : BaseStateBlockInteractor<NewWatchAlsoBlockState>(contentParamsHolder) {

    /**
     * Returns a new NewWatchAlsoBlockState on every call, so state is never shared between calls.
     */
    override fun stateFactory(): NewWatchAlsoBlockState =
        NewWatchAlsoBlockState()

}
