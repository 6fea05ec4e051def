/*
 * Takes the main block's state handling from BaseStateBlockInteractor, with stateFactory supplying
 * a blank NewMainBlockState. It also exposes resources, which NewMainBlockInteractor reads when it
 * resolves the title image URL.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.main

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState

@BasePresenterScope
class NewMainBlockStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val resources: ResourcesWrapper
) : BaseStateBlockInteractor<NewMainBlockState>(contentParamsHolder) {

    override fun stateFactory(): NewMainBlockState = NewMainBlockState()

    companion object
}
