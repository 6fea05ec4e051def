/*
 * Binds the base class's block-state logic to the Creators block type and the content params
 * holder. It adds no behaviour of its own, so its visible and invisible states come from the base
 * class.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState

@BasePresenterScope
class CreatorsStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder
) : BaseStateInteractor<CreatorsBlockState>(PapirusBlockType.Creators, contentParamsHolder)
