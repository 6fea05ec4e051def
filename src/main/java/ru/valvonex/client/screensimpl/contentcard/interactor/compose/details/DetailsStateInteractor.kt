package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.DetailsBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Presenter-scoped state interactor for the Details block; mStrings is public because the state
 * lambdas read the tab title through it.
 */
@BasePresenterScope
class DetailsStateInteractor @Inject constructor(
    val mStrings: StringResourceWrapper,
    contentParamsHolder: ContentParamsHolder,
) : BaseStateInteractor<DetailsBlockState>(
    PapirusBlockType.Details,
    contentParamsHolder,
) {
}
