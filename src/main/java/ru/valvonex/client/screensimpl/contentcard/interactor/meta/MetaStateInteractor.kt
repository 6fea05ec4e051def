package ru.valvonex.client.screensimpl.contentcard.interactor.meta

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.MetaBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Взаимодействие с UI для информации о ролике
 */
@BasePresenterScope
class MetaStateInteractor @Inject constructor(
        contentParamsHolder: ContentParamsHolder,
        val mStrings: StringResourceWrapper
) : BaseStateInteractor<MetaBlockState>(PapirusBlockType.Meta, contentParamsHolder) {

}
